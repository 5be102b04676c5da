/*
 * Target-side language click handler that reuses FromLanguageClickListener, passing false as its
 * second constructor argument.
 */
package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class ToLanguageClickListener extends FromLanguageClickListener {

	public ToLanguageClickListener(VoiceTranslatorActivity activity) {
		super(activity, false);
	}
}
