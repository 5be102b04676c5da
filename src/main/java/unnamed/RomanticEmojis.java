/*
 * Fixed, statically shared table of eight text-based heart and kiss emoticons, each wrapped in a
 * TextEmojiItem.
 */
package unnamed;

public class RomanticEmojis {
    public static final TextEmojiItem[] items = {
        new TextEmojiItem("<3"), new TextEmojiItem("♥"), new TextEmojiItem("♡"), new TextEmojiItem(":-*"),
        new TextEmojiItem("(♥ω♥)"), new TextEmojiItem("(｡♥‿♥｡)"), new TextEmojiItem("(´∀`)♡"), new TextEmojiItem("(^з^)-☆")
    };
}
