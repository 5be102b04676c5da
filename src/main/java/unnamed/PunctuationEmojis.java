/*
 * Fixed, statically shared table of eight symbol and badge emoji items.
 */
package unnamed;

public class PunctuationEmojis {
    public static final EmojiItem[] items = {
        new EmojiItem("💯"), new EmojiItem("🔣"), new EmojiItem("🔤"), new EmojiItem("🔢"),
        new EmojiItem("🆗"), new EmojiItem("🆒"), new EmojiItem("🆕"), new EmojiItem("🆘")
    };
}
