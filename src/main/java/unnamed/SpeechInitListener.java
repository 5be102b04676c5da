/*
 * Text-to-speech init listener that passes its manager and callback straight to TtsInitListener.
 */
package unnamed;

public class SpeechInitListener extends TtsInitListener {
	public SpeechInitListener(SpeechManager manager, TtsReadyCallback callback) {
		super(manager, callback);
	}
}
