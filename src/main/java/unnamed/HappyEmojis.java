/*
 * A fixed set of eight happy text emoticons, each wrapped in a TextEmojiItem and exposed through a
 * static array.
 */
package unnamed;

public class HappyEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem(":-)"), new TextEmojiItem(":D"), new TextEmojiItem("^_^"), new TextEmojiItem("(^o^)"),
        new TextEmojiItem("(◕‿◕)"), new TextEmojiItem("XD"), new TextEmojiItem(";-)"), new TextEmojiItem("(⌒‿⌒)")
    };
}
