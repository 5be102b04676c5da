/*
 * Mutable holder for one emoji string.
 */
package unnamed;

public class EmojiItem {
    public String text;

    public EmojiItem(String text) {
        this.text = text;
    }
}
