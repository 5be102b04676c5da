package unnamed;

import android.util.Log;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;

/** Speech progress of the translate screen's TextToSpeech; every utterance there has the id "utteranceId". */
public class UtteranceProgressListener extends android.speech.tts.UtteranceProgressListener {

	public final CameraGalleryTranslateActivity activity;

	public UtteranceProgressListener(CameraGalleryTranslateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String utteranceId) {
		Log.e("AAA", "Speech start : " + utteranceId);
	}

	@Override
	public void onDone(String utteranceId) {
		Log.e("AAA", "Speech done : " + utteranceId);
	}

	@Override
	public void onError(String utteranceId) {
		Log.e("AAA", "Speech error : " + utteranceId);
	}
}
