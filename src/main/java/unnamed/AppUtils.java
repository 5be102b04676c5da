/*
 * Static helpers and shared state used across screens: JSON conversion with Gson, a network check,
 * and a toast shortcut that forwards to PreferencesProvider.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import java.util.ArrayList;

public class AppUtils {
	/**
	 * Written by FromLanguageClickListener just before it opens the language picker, so the flag
	 * carries the picker mode through static state instead of the intent.
	 */
	public static boolean isFromMode;
	public static ArrayList<String> supportedLanguages = new ArrayList<>();
	public static String prefix = "";

	public static <T> T fromJson(String json, Class<T> type) {
		// A new Gson instance is built on every call; no configuration is shared between calls.
		return new Gson().fromJson(json, type);
	}

	public static String toJson(Object object) {
		return new Gson().toJson(object);
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		// Returns false when there is no active network at all, because getActiveNetworkInfo then
		// gives null.
		return info != null && info.isConnected();
	}

	public static void showToast(Context context, String message) {
		PreferencesProvider.showToast(context, message);
	}
}
