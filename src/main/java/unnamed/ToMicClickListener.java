package unnamed;

import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class ToMicClickListener implements View.OnClickListener {
    public final VoiceTranslatorActivity activity;

    public ToMicClickListener(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.swapped = true;
        activity.startSpeechRecognition();
    }
}
