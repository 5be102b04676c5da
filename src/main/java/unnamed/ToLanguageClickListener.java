package unnamed;

import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceSelectLanguageActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

/** Opens the language picker for the "to" language; the translator reloads it on RESULT_OK. */
public class ToLanguageClickListener implements View.OnClickListener {
    public final VoiceTranslatorActivity activity;

    public ToLanguageClickListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.isFromMode = false;
        // 1221 is VoiceTranslatorActivity's LANGUAGE_REQUEST_CODE.
        activity.startActivityForResult(new Intent(activity, VoiceSelectLanguageActivity.class), 1221);
    }
}
