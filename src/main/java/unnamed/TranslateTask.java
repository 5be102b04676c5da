package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The app's translation client, asking the translation server (R.string.translate_server_url). */
public class TranslateTask extends AsyncTask<String, Void, String> {

    public interface Callback {
        default void onTranslationReceived(String text) {
        }

        default void onResult(TranslateResult result, Boolean success) {
        }
    }

    public String text;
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
        String url = Uri.parse(serverUrl + "translate").buildUpon()
                .appendQueryParameter("sl", languageCode(sourceLanguage))
                .appendQueryParameter("tl", languageCode(targetLanguage))
                .appendQueryParameter("q", text)
                .build().toString();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(30000);
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                return out.toString(StandardCharsets.UTF_8.name());
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(String body) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String translation = null;
        try {
            translation = body == null ? null : new Gson().fromJson(body, String.class);
        } catch (JsonParseException e) {
            body = null;
        }
        if (callback != null) {
            callback.onTranslationReceived(translation);
            callback.onResult(new TranslateResult(body), translation != null);
        }
    }

    static String languageCode(String language) {
        if (language == null || language.isEmpty()) {
            return "auto";
        }
        return language.split("[-_]")[0].toLowerCase();
    }
}
