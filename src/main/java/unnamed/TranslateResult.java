/*
 * Wraps one translation result text, which is null when the request failed.
 */
package unnamed;

public class TranslateResult {
	public String text;

	public TranslateResult(String text) {
		this.text = text;
	}
}
