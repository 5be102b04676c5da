/*
 * Starts a translation of the search field's text when tapped: the swapped flag is cleared and the
 * trimmed text is stored in spokenText before translate runs with the prompt string as its
 * argument.
 */
package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class TranslateClickListener implements View.OnClickListener {
	public final VoiceTranslatorActivity activity;

	public TranslateClickListener(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.swapped = false;
		// Trimming means text made only of spaces becomes empty.
		activity.spokenText = activity.searchEditText.getText().toString().trim();
		activity.translate("Please enter text to translate");
	}
}
