/*
 * Starts speech recognition in the voice translator and first records which direction the spoken
 * text goes. The public constructor uses the unswapped direction, and the package-private one
 * allows the reverse.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class FromMicClickListener implements View.OnClickListener {
	public final VoiceTranslatorActivity activity;
	public final boolean swapped;

	public FromMicClickListener(VoiceTranslatorActivity activity) {
		this(activity, false);
	}

	FromMicClickListener(VoiceTranslatorActivity activity, boolean swapped) {
		this.activity = activity;
		this.swapped = swapped;
	}

	@Override
	public void onClick(View v) {
		// Written before startSpeechRecognition, so the activity already holds this button's value
		// when recognition begins.
		activity.swapped = swapped;
		activity.startSpeechRecognition();
	}
}
