/*
 * Holds a single text emoticon string for the emoticon tables.
 */
package unnamed;

public class TextEmojiItem {
    public String text;

    public TextEmojiItem(String text) {
        this.text = text;
    }
}
