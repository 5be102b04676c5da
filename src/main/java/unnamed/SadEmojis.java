/*
 * Fixed, statically shared table of eight text emoticons showing sadness or tears, each wrapped in
 * a TextEmojiItem.
 */
package unnamed;

public class SadEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem(":-("), new TextEmojiItem(":'("), new TextEmojiItem("T_T"), new TextEmojiItem(";_;"),
        new TextEmojiItem("(._.)"), new TextEmojiItem("(-_-)"), new TextEmojiItem("(╥_╥)"), new TextEmojiItem("(ಥ﹏ಥ)")
    };
}
