package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

/** Puts the clipboard's text in the translator's text field. */
public class PasteClickListener implements View.OnClickListener {
    public final VoiceTranslatorActivity activity;

    public PasteClickListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() > 0) {
            CharSequence text = clip.getItemAt(0).coerceToText(activity);
            activity.searchEditText.setText(text);
            activity.searchEditText.setSelection(text.length());
        }
    }
}
