package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.Locale;

/**
 * The app's one text-to-speech engine and, for languages the engine lacks, a player for speech
 * audio from the translation server. LandingActivity sets it up; the voice translator speaks
 * through it.
 */
public class SpeechManager {
    public static final SpeechManager instance = new SpeechManager();

    public Context context;
    public Activity activity;
    public Callback callback;
    public TextToSpeech textToSpeech;
    /** True once the engine reported a successful start. */
    public boolean initialized;
    /** The language last set on the engine, and whether the engine has it. */
    public Locale locale;
    public boolean languageSupported;
    public Voice voice, maleVoice, femaleVoice;
    public String provider;
    public MediaPlayer mediaPlayer;

    public enum SpeakingType {
        TTS, AUDIO
    }

    public interface Callback {
        void onStartListening();

        void onStopListening();

        void onSpeakingStart(Locale locale, String text);

        void onSpeakingStop(Locale locale, String text, SpeakingType type);

        void onSpeakingRangeStart(Locale locale, String text, int start, int end);

        void onSpeakingRangeEnd(Locale locale, String text, int start, int end);

        void onSpeakingError();
    }

    /** Stops the engine and any audio still playing. */
    public void stopSpeaking() {
        if (textToSpeech != null) {
            textToSpeech.stop();
        }
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
                mediaPlayer.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            mediaPlayer = null;
        }
    }

    /** The translation server's speech audio of text in the given language. */
    public String buildSpeechUrl(String text, String language) {
        return context.getString(R.string.translate_server_url) + "speech?lang=" + Uri.encode(language)
                + "&text=" + Uri.encode(text);
    }
}
