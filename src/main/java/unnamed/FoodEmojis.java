/*
 * A fixed set of eight food emoji, each wrapped in an EmojiItem and exposed through a static
 * array.
 */
package unnamed;

public class FoodEmojis {
    public static final EmojiItem[] items = {
        new EmojiItem("🍎"), new EmojiItem("🍌"), new EmojiItem("🍉"), new EmojiItem("🍇"),
        new EmojiItem("🍓"), new EmojiItem("🍕"), new EmojiItem("🍔"), new EmojiItem("🍰")
    };
}
