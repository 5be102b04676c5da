package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * The voice translator's store: the chosen from/to languages, the recent picks and the saved
 * history. Without a stored choice the languages are ids 21 (English) and 26 (French) of
 * assets/languages.json, the ids VoiceSelectLanguageActivity falls back to.
 */
public class PreferencesManager {
    private static PreferencesManager instance;

    public final Context context;
    public final SharedPreferences preferences;
    public final SharedPreferences.Editor editor;

    private PreferencesManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences("voice_translator", Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    public static synchronized PreferencesManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new PreferencesManager(app);
        }
        return instance;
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

    private HashMap<String, String> getLanguageMap(String side, String id, String languageCode, String countryCode,
                                                   String flag, String language) {
        HashMap<String, String> map = new HashMap<>();
        map.put(side + "lang_id", preferences.getString(side + "lang_id", id));
        map.put(side + "lang_code", preferences.getString(side + "lang_code", languageCode));
        map.put(side + "country_code", preferences.getString(side + "country_code", countryCode));
        map.put(side + "flag", preferences.getString(side + "flag", flag));
        map.put(side + "language", preferences.getString(side + "language", language));
        return map;
    }

    private void saveLanguage(String side, String id, String languageCode, String countryCode, String flag,
                              String language) {
        editor.putString(side + "lang_id", id);
        editor.putString(side + "lang_code", languageCode);
        editor.putString(side + "country_code", countryCode);
        editor.putString(side + "flag", flag);
        editor.putString(side + "language", language);
        editor.commit();
    }
}
