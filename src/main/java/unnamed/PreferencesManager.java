/*
 * Stores the translator's source and target language choices in the private "voice_translator"
 * preferences file. Each side is five strings saved under a prefix, "from_" or "to_", joined to a
 * shared key list, and read back as a map that falls back to fixed defaults for anything never
 * saved. Both reading and writing walk KEYS by index, so the argument order of the public save
 * methods and the defaults must follow KEYS.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class PreferencesManager {
	/**
	 * Position fixes meaning: id, language code, country code, flag, language name.
	 */
	private static final String[] KEYS = {"lang_id", "lang_code", "country_code", "flag", "language"};

	public final SharedPreferences preferences;
	public final SharedPreferences.Editor editor;

	private PreferencesManager(Context context) {
		preferences = context.getSharedPreferences("voice_translator", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	/**
	 * A new manager is built on every call; all of them read and write the same preferences file.
	 */
	public static PreferencesManager getInstance(Context context) {
		return new PreferencesManager(context);
	}

	public HashMap<String, String> getFromLanguageMap() {
		return getLanguageMap("from_", "21", "en", "US", "a_english", "English");
	}

	public HashMap<String, String> getToLanguageMap() {
		return getLanguageMap("to_", "26", "fr", "FR", "a_french", "French");
	}

	public void saveFromLanguage(String id, String languageCode, String countryCode, String flag, String language) {
		saveLanguage("from_", id, languageCode, countryCode, flag, language);
	}

	public void saveToLanguage(String id, String languageCode, String countryCode, String flag, String language) {
		saveLanguage("to_", id, languageCode, countryCode, flag, language);
	}

	private HashMap<String, String> getLanguageMap(String side, String... defaults) {
		HashMap<String, String> map = new HashMap<>();
		for (int i = 0; i < KEYS.length; i++) {
			// Example: side "to_" with nothing stored maps "to_lang_code" to "fr" and
			// "to_language" to "French".
			map.put(side + KEYS[i], preferences.getString(side + KEYS[i], defaults[i]));
		}
		return map;
	}

	private void saveLanguage(String side, String... values) {
		for (int i = 0; i < KEYS.length; i++) {
			editor.putString(side + KEYS[i], values[i]);
		}
		// commit writes synchronously, so a read right after a save sees the new values.
		editor.commit();
	}
}
