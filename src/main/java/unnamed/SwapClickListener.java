/*
 * Swaps the source and target languages: the current target's fields are saved as the source and
 * the current source's as the target, and the activity then reloads both from preferences. Each
 * save commits synchronously, so the reload sees both new values.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;

public class SwapClickListener implements View.OnClickListener {
	public final VoiceTranslatorActivity activity;

	public SwapClickListener(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		LanguageModel from = activity.fromLanguage, to = activity.toLanguage;
		PreferencesManager manager = PreferencesManager.getInstance(activity);
		// Values follow the order of PreferencesManager's KEYS.
		manager.saveFromLanguage(String.valueOf(to.id), to.name, to.code, to.speechCode, to.displayName);
		manager.saveToLanguage(String.valueOf(from.id), from.name, from.code, from.speechCode, from.displayName);
		activity.loadLanguagePreferences();
	}
}
