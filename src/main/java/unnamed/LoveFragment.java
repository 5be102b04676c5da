package unnamed;

/**
 * Gives EmoticonFragment eight love-themed emoticons separated by single spaces.
 */
public class LoveFragment extends EmoticonFragment {
    public LoveFragment() {
        super("(♡°▽°♡) (´♡‿♡`) (◕‿◕)♡ (❤ω❤) (っ´▽`)っ♥ ♡＾▽＾♡ <3 :-*");
    }
}
