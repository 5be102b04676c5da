/*
 * Microphone click handler that reuses FromMicClickListener, passing true as its second
 * constructor argument.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class ToMicClickListener extends FromMicClickListener {

	public ToMicClickListener(VoiceTranslatorActivity activity) {
		super(activity, true);
	}
}
