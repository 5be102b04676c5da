package unnamed;

/** One emoji of the keyboard's emoji tab. */
public class EmojiItem {
    public String text;

    public EmojiItem(String text) {
        this.text = text;
    }
}
