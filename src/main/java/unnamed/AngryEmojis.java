/*
 * A fixed set of eight text emoticons, each wrapped in a TextEmojiItem and shared through a static
 * array whose elements can still be reassigned.
 */
package unnamed;

public class AngryEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem(">:("), new TextEmojiItem(">_<"), new TextEmojiItem("ಠ_ಠ"), new TextEmojiItem("(¬_¬)"),
        new TextEmojiItem("(눈_눈)"), new TextEmojiItem("(｀Д´)"), new TextEmojiItem("(╬ಠ益ಠ)"), new TextEmojiItem("(ノಠ益ಠ)ノ")
    };
}
