/*
 * Carries the voice translator activity that TtsInitListener uses for its failure toast.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class TtsReadyCallback {
	public final VoiceTranslatorActivity activity;

	public TtsReadyCallback(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}
}
