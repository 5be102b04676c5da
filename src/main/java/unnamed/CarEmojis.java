/*
 * A fixed set of eight vehicle emoji, each wrapped in an EmojiItem and exposed through a static
 * array.
 */
package unnamed;

public class CarEmojis {
    public static final EmojiItem[] items = {
        new EmojiItem("🚗"), new EmojiItem("🚕"), new EmojiItem("🚌"), new EmojiItem("🚓"),
        new EmojiItem("🚑"), new EmojiItem("🚒"), new EmojiItem("🚲"), new EmojiItem("🚜")
    };
}
