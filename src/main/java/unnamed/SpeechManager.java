/*
 * Process-wide holder for speech playback state, shared through the static instance: a
 * text-to-speech engine, an optional media player for audio from the server, and the chosen voices
 * and locale. Callback lists the events a screen can receive while listening and speaking.
 * stopSpeaking halts both output paths, and buildSpeechUrl forms the request for speech generated
 * on the server.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.Locale;

public class SpeechManager {
	/**
	 * Built eagerly when the class loads; context and activity stay null until a caller sets them.
	 */
	public static final SpeechManager instance = new SpeechManager();

	public Context context;
	public Activity activity;
	public Callback callback;
	public TextToSpeech textToSpeech;
	public boolean initialized;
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

	public void stopSpeaking() {
		// Either path may never have been created, so each is checked before use.
		if (textToSpeech != null) {
			textToSpeech.stop();
		}
		if (mediaPlayer != null) {
			mediaPlayer.release();
			// Clearing the field after release means a later stopSpeaking call skips the released
			// player.
			mediaPlayer = null;
		}
	}

	public String buildSpeechUrl(String text, String language) {
		// Example: text "a b" and language "fr" give the configured server URL followed by
		// speech?lang=fr&text=a%20b; context must be set first.
		return context.getString(R.string.translate_server_url) + "speech?lang=" + language + "&text=" + Uri.encode(text);
	}
}
