/*
 * Fixed, statically shared table of eight face and gesture emoji items.
 */
package unnamed;

public class PeopleEmojis {
    public static final EmojiItem[] items = {
        new EmojiItem("😀"), new EmojiItem("😂"), new EmojiItem("😊"), new EmojiItem("😍"),
        new EmojiItem("😎"), new EmojiItem("😢"), new EmojiItem("😡"), new EmojiItem("👍")
    };
}
