/*
 * Handles the text-to-speech engine's init result. With a manager, it records whether the engine
 * is ready, clears the locale and selects the male voice. On failure it shows a toast when an
 * activity is known. One constructor sets only the activity; the other sets the manager and takes
 * the activity from the callback when one is given.
 */
package unnamed;

import android.app.Activity;
import android.speech.tts.TextToSpeech;

public class TtsInitListener implements TextToSpeech.OnInitListener {
	public Activity activity;
	public SpeechManager manager;

	public TtsInitListener(Activity activity) {
		this.activity = activity;
	}

	public TtsInitListener(SpeechManager manager, TtsReadyCallback callback) {
		this.manager = manager;
		if (callback != null) {
			activity = callback.activity;
		}
	}

	@Override
	public void onInit(int status) {
		boolean ready = status == TextToSpeech.SUCCESS;
		if (manager != null) {
			manager.initialized = ready;
			// Clearing the locale means a language has to be set again after initialization.
			manager.locale = null;
			manager.voice = manager.maleVoice;
		}
		if (!ready && activity != null) {
			PreferencesProvider.showToast(activity, "Text to speech is not available");
		}
	}
}
