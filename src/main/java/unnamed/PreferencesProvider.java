package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

/** Toast, clipboard and share helpers of the translator, and its preference store. */
public class PreferencesProvider {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void copyText(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        showToast(context, "Copied");
    }

    public static void shareText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(intent, "Share via");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }

    public static boolean isTranslationEnabled(Context context) {
        return getMyPreferences(context).getBoolean("rChatTranslation", false);
    }

    public static SharedPreferences getMyPreferences(Context context) {
        return KeyboardSettings.getPreferences(context);
    }

    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return KeyboardSettings.getPreferences(context);
    }
}
