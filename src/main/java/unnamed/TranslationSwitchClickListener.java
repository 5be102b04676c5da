/*
 * Saves the activity's translation switch state under "rChatTranslation" on every tap; this is the
 * flag PreferencesProvider.isTranslationEnabled reads back.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;

public class TranslationSwitchClickListener implements View.OnClickListener {
	public final WAChatActivity activity;

	public TranslationSwitchClickListener(WAChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The switch's checked state is read here, after the click has already changed it; apply
		// writes to disk in the background.
		KeyboardSettings.getPreferences(activity).edit()
				.putBoolean("rChatTranslation", activity.translationSwitch.isChecked()).apply();
	}
}
