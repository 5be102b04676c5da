/*
 * A fixed set of eight plant and flower emoji, each wrapped in an EmojiItem and exposed through a
 * static array.
 */
package unnamed;

public class FlowerEmojis {
    public static final EmojiItem[] items = {
        new EmojiItem("🌸"), new EmojiItem("🌹"), new EmojiItem("🌻"), new EmojiItem("🌷"),
        new EmojiItem("🌲"), new EmojiItem("🍀"), new EmojiItem("🍁"), new EmojiItem("🌵")
    };
}
