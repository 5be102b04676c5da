package unnamed;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;

public class TtsReadyCallback {
    public final VoiceTranslatorActivity activity;

    public TtsReadyCallback(VoiceTranslatorActivity activity) {
        this.activity = activity;
    }

    public void onTtsReady(boolean ready) {
        if (!ready) {
            AppUtils.showToast(activity, "Text to speech is not available");
        }
    }
}
