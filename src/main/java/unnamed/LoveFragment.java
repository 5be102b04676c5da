package unnamed;

public class LoveFragment extends EmoticonFragment {
    @Override
    public String[] getEntries() {
        return new String[]{"(♡°▽°♡)", "(´♡‿♡`)", "(◍•ᴗ•◍)❤", "(◕‿◕)♡", "♡(˃͈ દ ˂͈ ༶ )", "(づ￣ ³￣)づ", "(ɔˆ ³(ˆ⌣ˆc)", "(っ´▽`)っ♥", "(✿ ♥‿♥)", "(❤ω❤)", "( ˘ ³˘)❤", "(∩˃o˂∩)♡", "♡＾▽＾♡", "(ꈍᴗꈍ)♡", "<3", ":-*"};
    }
}
