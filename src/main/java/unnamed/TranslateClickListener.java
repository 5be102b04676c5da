package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

/** Translates the typed text from the "from" language into the "to" one, as a spoken text would be. */
public class TranslateClickListener implements View.OnClickListener {
    public final VoiceTranslatorActivity activity;

    public TranslateClickListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapped = false;
        activity.spokenText = activity.searchEditText.getText().toString().trim();
        activity.translate("Please enter text to translate");
    }
}
