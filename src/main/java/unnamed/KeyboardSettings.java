/*
 * Keeps theme and locale settings in static fields and offers preference and system-state checks.
 * getString reads the cached static preferences and falls back to the default when none is set.
 * getPreferences and getPreference read the default SharedPreferences for a given context.
 * isServiceRunning and isPermissionGranted ask the system whether a service is running and whether
 * WhatsappChatService is enabled as an accessibility service.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService;

import java.util.Locale;

public class KeyboardSettings {
    /**
     * Process-wide state shared by every caller; it is not saved here and resets when the process
     * restarts.
     */
    public static int themeIndex;
    public static int themeId;
    public static Uri themeUri;
    public static Uri backgroundUri;
    public static SharedPreferences preferences;
    public static Locale locale;

    public static String getString(String key, String defaultValue) {
        // Returns the default until some code assigns preferences, so early callers never touch
        // SharedPreferences.
        return preferences == null ? defaultValue : preferences.getString(key, defaultValue);
    }

    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static String getPreference(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static boolean isServiceRunning(Context context, Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service the platform will report, and entries
        // are matched by fully qualified class name only.
        for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPermissionGranted(Context context) {
        // The setting is one string of enabled component names separated by colons, and it is null
        // when none are enabled.
        String enabled = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        if (enabled == null) {
            return false;
        }
        ComponentName service = new ComponentName(context, WhatsappChatService.class);
        for (String name : enabled.split(":")) {
            // unflattenFromString expands a short form such as "pkg/.Service" to the full class
            // name, so short and full entries both match.
            if (service.equals(ComponentName.unflattenFromString(name))) {
                return true;
            }
        }
        return false;
    }
}
