package unnamed;

import android.content.Intent;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceSelectLanguageActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class FromLanguageClickListener implements View.OnClickListener {
    public final VoiceTranslatorActivity activity;

    public FromLanguageClickListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        AppUtils.isFromMode = true;
        activity.startActivityForResult(new Intent(activity, VoiceSelectLanguageActivity.class), 1221);
    }
}
