package unnamed;

public class HappyFragment extends EmoticonFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(◕‿◕)", "(｡◕‿◕｡)", "ʘ‿ʘ", "(ᵔᴥᵔ)", "(^_^)", "(^‿^)", "(≧◡≦)", "ヽ(•‿•)ノ", "(*^▽^*)", "(✿◠‿◠)", "٩(◕‿◕｡)۶", "(⌒‿⌒)", "\\(^o^)/", "ᕕ( ᐛ )ᕗ", ":-)", ":D"};
    }
}
