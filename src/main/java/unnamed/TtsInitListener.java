package unnamed;

import android.app.Activity;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

/** Told when a TextToSpeech engine, a screen's own or SpeechManager's, has started. */
public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final Activity activity;
    public final SpeechManager manager;
    public final TtsReadyCallback callback;

    public TtsInitListener(Activity activity) {
        this.activity = activity;
        this.manager = null;
        this.callback = null;
    }

    public TtsInitListener(SpeechManager manager, TtsReadyCallback callback) {
        this.activity = null;
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onInit(int status) {
        boolean ready = status == TextToSpeech.SUCCESS;
        if (manager != null) {
            manager.initialized = ready;
            manager.locale = null;
            if (manager.voice == null) {
                manager.voice = manager.maleVoice;
            }
        }
        if (callback != null) {
            callback.onTtsReady(ready);
        } else if (activity != null && !ready) {
            Toast.makeText(activity, "Text to speech is not available", Toast.LENGTH_SHORT).show();
        }
    }
}
