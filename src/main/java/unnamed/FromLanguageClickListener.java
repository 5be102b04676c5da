/*
 * Opens the voice language picker for a result and records beforehand which side, source or
 * target, is being chosen. The side travels through the static AppUtils.isFromMode, not through
 * the intent. Whoever reads it must do so before another listener overwrites the flag.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceSelectLanguageActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class FromLanguageClickListener implements View.OnClickListener {
	public final VoiceTranslatorActivity activity;
	/**
	 * True for the source language, which the public constructor uses; the package-private
	 * constructor allows false for the target.
	 */
	public final boolean fromMode;

	public FromLanguageClickListener(VoiceTranslatorActivity activity) {
		this(activity, true);
	}

	FromLanguageClickListener(VoiceTranslatorActivity activity, boolean fromMode) {
		this.activity = activity;
		this.fromMode = fromMode;
	}

	@Override
	public void onClick(View v) {
		AppUtils.isFromMode = fromMode;
		// The picker's answer comes back to the activity's onActivityResult under
		// LANGUAGE_REQUEST_CODE.
		activity.startActivityForResult(new Intent(activity, VoiceSelectLanguageActivity.class), VoiceTranslatorActivity.LANGUAGE_REQUEST_CODE);
	}
}
