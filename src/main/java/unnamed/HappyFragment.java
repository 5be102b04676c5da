package unnamed;

/**
 * Happy emoticons of the emoticons screen.
 */
public class HappyFragment extends EmoticonFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(◕‿◕)", "(｡◕‿◕｡)", "ʘ‿ʘ", "(ᵔᴥᵔ)", "(^_^)", "(^‿^)", "(≧◡≦)", "ヽ(•‿•)ノ", "(*^▽^*)", "(✿◠‿◠)", "٩(◕‿◕｡)۶", "(⌒‿⌒)", "\\(^o^)/", "ᕕ( ᐛ )ᕗ", ":-)", ":D"};
    }
}
