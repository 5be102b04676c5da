/*
 * Fetches a translation from the configured server on a background thread and hands it to a
 * Callback. The request is a GET to the server URL with translate?sl=…&tl=…&q=… appended, and the
 * whole response body is parsed as a JSON string. Each result is reported twice: raw through
 * onTranslationReceived and in quotes through onResult. An optional ProgressDialog is shown while
 * the request runs.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;

public class TranslateTask extends AsyncTask<String, Void, String> {

	public interface Callback {
		/**
		 * Both callback methods default to doing nothing, so an implementer overrides only the one
		 * it needs.
		 */
		default void onTranslationReceived(String text) {
		}

		default void onResult(TranslateResult result, Boolean success) {
		}
	}

	public String text;
	/**
	 * "auto" unless the five-argument constructor sets a source language.
	 */
	public String sourceLanguage = "auto";
	public String targetLanguage;
	public Callback callback;
	public ProgressDialog progressDialog;
	public final String serverUrl;

	public TranslateTask(Context context, Callback callback) {
		this.serverUrl = context.getString(R.string.translate_server_url);
		this.callback = callback;
	}

	public TranslateTask(ProgressDialog dialog, String sourceLanguage, String targetLanguage, String text, Callback callback) {
		this(dialog.getContext(), callback);
		this.progressDialog = dialog;
		this.sourceLanguage = sourceLanguage;
		this.targetLanguage = targetLanguage;
		this.text = text;
	}

	public void translate(String text, String targetLanguage) {
		this.text = text;
		this.targetLanguage = targetLanguage;
		// An AsyncTask can run only once, so each translation needs a new TranslateTask; a second
		// execute throws IllegalStateException.
		execute();
	}

	@Override
	protected void onPreExecute() {
		if (progressDialog != null) {
			progressDialog.show();
		}
	}

	@Override
	protected String doInBackground(String... params) {
		String query = "translate?sl=" + sourceLanguage + "&tl=" + targetLanguage + "&q=" + Uri.encode(text);
		try (InputStream in = new URL(serverUrl + query).openStream()) {
			// The \A delimiter matches only at the start of the input, so next returns the entire
			// body as one token.
			return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		} catch (IOException e) {
			// Any IO failure becomes a null body, which is reported as a failed translation.
			return null;
		}
	}

	@Override
	protected void onPostExecute(String body) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// Example: the body "bonjour" in JSON quotes parses to bonjour.
		String translation = body == null ? null : new Gson().fromJson(body, String.class);
		callback.onTranslationReceived(translation);
		// Continuing the example, onResult receives the text wrapped in quotes with success true;
		// on failure both the text and success are null and false.
		callback.onResult(new TranslateResult(translation == null ? null : '"' + translation + '"'), translation != null);
	}
}
