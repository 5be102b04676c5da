package unnamed;

/** A translation as the server sent it: a JSON string, still in its quotes. */
public class TranslateResult {
    public String text;

    public TranslateResult(String text) {
        this.text = text;
    }
}
