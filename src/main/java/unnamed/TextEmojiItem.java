package unnamed;

/** One text emoticon of the keyboard's emoticon tab. */
public class TextEmojiItem {
    public String text;

    public TextEmojiItem(String text) {
        this.text = text;
    }
}
