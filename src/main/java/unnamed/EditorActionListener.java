/*
 * Lets the keyboard's action key run the same translate action as the button inherited from
 * TranslateClickListener.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class EditorActionListener extends TranslateClickListener implements TextView.OnEditorActionListener {

	public EditorActionListener(VoiceTranslatorActivity activity) {
		super(activity);
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Soft-keyboard actions come with a null event. For hardware keys only ACTION_DOWN passes,
		// so one Enter press translates once, not twice.
		if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
			onClick(v);
		}
		// Always reports the action as handled, so the default editor behaviour never runs.
		return true;
	}
}
