/*
 * Subclass of the platform's utterance progress listener whose start, done and error callbacks all
 * return without acting.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;

public class UtteranceProgressListener extends android.speech.tts.UtteranceProgressListener {

	public UtteranceProgressListener(CameraGalleryTranslateActivity activity) {
	}

	@Override
	public void onStart(String utteranceId) {
	}

	@Override
	public void onDone(String utteranceId) {
	}

	@Override
	public void onError(String utteranceId) {
	}
}
