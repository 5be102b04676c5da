/*
 * Click handler that pastes the clipboard's current primary clip into the voice translator's
 * search field, replacing whatever text the field held.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class PasteClickListener implements View.OnClickListener {
	public final VoiceTranslatorActivity activity;

	public PasteClickListener(VoiceTranslatorActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// coerceToText turns the first item into text even when it holds a URI or an intent, so
		// non-text clips still paste something.
		ClipData clip = ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
		// When the clipboard is empty getPrimaryClip returns null and the field keeps its current
		// text.
		if (clip != null) {
			activity.searchEditText.setText(clip.getItemAt(0).coerceToText(activity));
		}
	}
}
