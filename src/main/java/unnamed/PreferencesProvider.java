/*
 * Static helpers for short toasts, copying to the clipboard, sharing plain text through a chooser,
 * and reading the chat translation switch.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

public class PreferencesProvider {

	public static void showToast(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/**
	 * The copied clip is labelled "text", and a "Copied" toast confirms the copy.
	 */
	public static void copyText(Context context, String text) {
		((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
		showToast(context, "Copied");
	}

	public static void shareText(Context context, String text) {
		Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
		// A null title leaves the chooser with the system's default heading.
		context.startActivity(Intent.createChooser(intent, null));
	}

	public static boolean isTranslationEnabled(Context context) {
		// Reads the "rChatTranslation" flag that TranslationSwitchClickListener writes; when
		// nothing is stored, translation counts as off.
		return getMyPreferences(context).getBoolean("rChatTranslation", false);
	}

	/**
	 * Delegates to KeyboardSettings, so these helpers use the same preferences store as the
	 * keyboard settings.
	 */
	public static SharedPreferences getMyPreferences(Context context) {
		return KeyboardSettings.getPreferences(context);
	}
}
