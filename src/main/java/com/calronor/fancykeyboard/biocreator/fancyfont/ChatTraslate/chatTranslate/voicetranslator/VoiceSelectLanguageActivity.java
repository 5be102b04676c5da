/*
 * Lets the user pick a voice-translation language for the "from" side or the "to" side;
 * AppUtils.isFromMode decides which side every step works on. A LanguageLoadTask reads the
 * languages.json asset and the saved recent lists off the main thread. Then, on the main thread,
 * it fills a sectioned RecyclerView with the current side's recents followed by all languages, and
 * a search ListView with all languages. A non-empty search query swaps the ListView in place of
 * the RecyclerView. addRecentLanguage stores a chosen language and keeps it at the front of that
 * side's recents. Back saves both recent lists as JSON in preferences and returns RESULT_OK.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.DividerItemDecoration;
import unnamed.LanguageListAdapter;
import unnamed.PreferencesManager;
import unnamed.RecentLanguages;
import unnamed.SearchResultAdapter;
import unnamed.SectionHeaderProvider;
import unnamed.SectionItemDecoration;

public class VoiceSelectLanguageActivity extends BaseActivity implements SearchView.OnQueryTextListener, SearchResultAdapter.SearchResultListener {
    /**
     * Scratch fields that loadLanguages overwrites for each JSON entry before building its
     * LanguageModel; after loading they hold the last entry's values.
     */
    public int languageId;
    public String languageCode, countryCode, flag, languageName;
    public RecyclerView dataRecyclerView;
    public LanguageListAdapter languageAdapter;

    public LanguageListAdapter.LanguageSelectListener languageListener = new LanguageListAdapter.LanguageSelectListener() {

    };
    public ListView recordsList;
    public SearchResultAdapter recordsAdapter;
    public RelativeLayout progressLayout;
    /**
     * The full list from the asset, filled once by loadLanguages on the worker thread; the search
     * adapter is built over this same list.
     */
    public ArrayList<LanguageModel> allLanguages = new ArrayList<>();
    /**
     * True only while refreshLanguageList runs, so the onQueryTextChange fired by its setQuery("")
     * call is ignored.
     */
    public boolean updating = false;
    /**
     * The rows of the RecyclerView: the current side's recents followed by every language. It is
     * cleared and refilled in place and never reassigned, so the SectionHeaderProvider built in
     * onCreate over this instance always sees the current rows.
     */
    public ArrayList<LanguageModel> displayedLanguages = new ArrayList<>();
    /**
     * Starts empty; loadLanguages swaps in the saved list when one exists, and addRecentLanguage
     * inserts at index 0.
     */
    public ArrayList<LanguageModel> recentFromLanguages = new ArrayList<>();
    public boolean searchActive = false;
    /**
     * Stays null until the options menu is created; refreshLanguageList checks for null before it
     * clears the query.
     */
    public SearchView searchView = null;
    public ArrayList<LanguageModel> recentToLanguages = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_select_language);

        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));

        recordsList = (ListView) findViewById(R.id.lv_records);
        dataRecyclerView = (RecyclerView) findViewById(R.id.rv_data);
        progressLayout = (RelativeLayout) findViewById(R.id.layout_progress);

        Bundle bundle = new Bundle();
        bundle.putString("item_name", "Language Selection Screen");

        DividerItemDecoration itemDecorator = new DividerItemDecoration(VoiceSelectLanguageActivity.this, R.drawable.divider);
        dataRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        dataRecyclerView.addItemDecoration(itemDecorator);
        // Section headers are drawn at the height of the _50sdp dimension, with their labels taken
        // from displayedLanguages.
        dataRecyclerView.addItemDecoration(new SectionItemDecoration(getResources().getDimensionPixelSize(R.dimen._50sdp), true, new SectionHeaderProvider(VoiceSelectLanguageActivity.this, displayedLanguages)));
        languageAdapter = new LanguageListAdapter(VoiceSelectLanguageActivity.this, languageListener);
        dataRecyclerView.setAdapter(languageAdapter);

        // The "" argument is never read; doInBackground ignores its parameters.
        new LanguageLoadTask().execute("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_search, menu);
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // This runs each time the menu is prepared, so the icons, text colours, hint and query
        // listener are applied again to the current action view.
        searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        ImageView magImage = (ImageView) searchView.findViewById(R.id.search_button);
        magImage.setImageResource(R.drawable.ic_search);
        ImageView cancelImage = (ImageView) searchView.findViewById(R.id.search_close_btn);
        cancelImage.setImageResource(R.drawable.ic_close_nav);
        AutoCompleteTextView searchTextView = (SearchView.SearchAutoComplete) searchView.findViewById(R.id.search_src_text);
        searchTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        searchTextView.setHintTextColor(ContextCompat.getColor(getApplicationContext(), R.color.off_white));
        searchTextView.setHint(getString(R.string.action_search));
        searchView.setOnQueryTextListener(this);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves a submitted query to the SearchView's default handling; filtering
        // happens only as the text changes.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // refreshLanguageList clears the query itself; that is no search. The results replace the
        // full list while there is a query.
        if (updating || recordsAdapter == null) {
            // recordsAdapter stays null until onPostExecute, so any typing before loading finishes
            // does nothing.
            return false;
        }
        // For example, "fr" gives true: the search adapter filters and the ListView replaces the
        // RecyclerView. Clearing the text gives false: no filtering, and the full list comes back.
        searchActive = !TextUtils.isEmpty(newText);
        if (searchActive) {
            recordsAdapter.filter(newText);
        }
        recordsList.setVisibility(searchActive ? View.VISIBLE : View.GONE);
        dataRecyclerView.setVisibility(searchActive ? View.GONE : View.VISIBLE);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Both recent lists are saved whichever side is active, because either one may have
        // changed during this visit. The result Intent carries no extras.
        saveRecentFromLanguages();
        saveRecentToLanguages();
        Intent returnIntent = new Intent();
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    /**
     * onPreExecute and onPostExecute run on the main thread and doInBackground runs on a worker,
     * so the lists are filled before any view reads them.
     */
    public class LanguageLoadTask extends AsyncTask<String, String, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            progressLayout.setVisibility(View.VISIBLE);

        }

        @Override
        public String doInBackground(String... lst) {
            try {
                // An exception here is only printed. onPostExecute still runs with whatever lists
                // were filled by then.
                loadLanguages();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // The result string is not used by onPostExecute.
            return "";
        }

        @Override
        public void onPostExecute(String result) {
            // -1 is passed as the selected id until refreshLanguageList sets the stored one.
            languageAdapter.setItems(displayedLanguages, -1);
            recordsAdapter = new SearchResultAdapter(getApplicationContext(), allLanguages, VoiceSelectLanguageActivity.this);
            recordsList.setAdapter(recordsAdapter);
            try {
                // refreshLanguageList parses a stored id with Integer.parseInt; a
                // NumberFormatException or any other exception is caught here so the progress
                // layout is still hidden.
                refreshLanguageList();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds the rows for the current side and resets the search UI. The stored ids default to
     * "21" for "from" and "26" for "to".
     */
    public void refreshLanguageList() {
        updating = true;
        int languageId = 0;
        if (AppUtils.isFromMode) {
            languageId = Integer.parseInt(PreferencesManager.getInstance(this)
                    .preferences.getString("from_lang_id", "21"));
            languageAdapter.notifyItemRangeChanged(0, displayedLanguages.size());
            displayedLanguages.clear();
            displayedLanguages.addAll(recentFromLanguages);
        } else {
            languageId = Integer.parseInt(PreferencesManager.getInstance(this)
                    .preferences.getString("to_lang_id", "26"));
            languageAdapter.notifyItemRangeInserted(0, displayedLanguages.size());
            displayedLanguages.clear();
            displayedLanguages.addAll(recentToLanguages);
        }
        // Recents come first and the full list follows, so a recent language appears twice: 3
        // recents and 100 languages give 103 rows.
        displayedLanguages.addAll(allLanguages);
        languageAdapter.setItems(displayedLanguages, languageId);
        // The search results adapter gets the same selected id, so both lists mark the same
        // language.
        recordsAdapter.selectedId = languageId;
        recordsAdapter.notifyDataSetChanged();
        dataRecyclerView.scrollToPosition(0);
        if (searchView != null) {
            // This fires onQueryTextChange with an empty string, which returns at once because
            // updating is still true.
            searchView.setQuery("", false);
            searchView.clearFocus();
        }
        if (recordsList.getVisibility() == View.VISIBLE) {
            recordsList.setVisibility(View.GONE);
            dataRecyclerView.setVisibility(View.VISIBLE);
        }
        updating = false;
    }

    /**
     * Reads the language asset and the saved recents, and must run before onPostExecute reads the
     * lists.
     */
    public void loadLanguages() {
        String json = null;
        try {
            InputStream is = getAssets().open("languages.json");
            // available() is taken as the full length of the asset, and a single read call fills
            // the buffer.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();

        }

        try {
            JSONObject rootJsonObj = new JSONObject(json);
            JSONArray dataJsonArray = rootJsonObj.getJSONArray("data");
            // Each entry needs id, language_code, country_code, flag and language. A missing key
            // throws a JSONException that ends the loop, but entries already added stay in
            // allLanguages.
            for (int i = 0; i < dataJsonArray.length(); i++) {
                JSONObject jsonObj = dataJsonArray.getJSONObject(i);
                languageId = jsonObj.getInt("id");
                languageCode = jsonObj.getString("language_code");
                countryCode = jsonObj.getString("country_code");
                flag = jsonObj.getString("flag");
                languageName = jsonObj.getString("language");
                allLanguages.add(new LanguageModel(languageId, languageCode, countryCode, flag, languageName, false));
            }
        } catch (final JSONException e) {
            e.printStackTrace();
        }

        //from
        String fromRecentDataString = PreferencesManager.getInstance(VoiceSelectLanguageActivity.this)
                .preferences.getString("from_recent_data", "");
        // An empty string means nothing has been saved yet, so the initial empty list is kept.
        if (!TextUtils.isEmpty(fromRecentDataString)) {
            RecentLanguages fromRecentData = AppUtils.fromJson(fromRecentDataString,
                    RecentLanguages.class);
            recentFromLanguages = fromRecentData.languages;
            for (LanguageModel lang : recentFromLanguages) {
                // Loaded recents are marked selected; entries from the asset are created with
                // selected false.
                lang.selected = true;
            }
        }
        //to
        String toRecentDataString = PreferencesManager.getInstance(VoiceSelectLanguageActivity.this)
                .preferences.getString("to_recent_data", "");
        if (!TextUtils.isEmpty(toRecentDataString)) {
            RecentLanguages toRecentData = AppUtils.fromJson(toRecentDataString,
                    RecentLanguages.class);
            recentToLanguages = toRecentData.languages;
            for (LanguageModel lang : recentToLanguages) {
                lang.selected = true;
            }
        }
    }

    /**
     * Copies the language into a new model marked selected, stores it as the current side's
     * choice, and moves it to the front of that side's recents unless a recent with the same id
     * already exists.
     */
    public void addRecentLanguage(LanguageModel language) {
        //add language to recent languages list
        LanguageModel recentLanguage = new LanguageModel();
        recentLanguage.id = language.id;
        recentLanguage.name = language.name;
        recentLanguage.code = language.code;
        recentLanguage.speechCode = language.speechCode;
        recentLanguage.displayName = language.displayName;
        recentLanguage.locale = language.locale;
        recentLanguage.selected = true;
        if (AppUtils.isFromMode) {
            //save selected language
            PreferencesManager.getInstance(this)
                    .saveFromLanguage(String.valueOf(recentLanguage.id),
                            recentLanguage.name, recentLanguage.code, recentLanguage.speechCode, recentLanguage.displayName);
            boolean alreadyInList = false;
            for (int i = 0; i < recentFromLanguages.size(); i++) {
                LanguageModel lm = recentFromLanguages.get(i);
                if (lm.id == recentLanguage.id) {
                    alreadyInList = true;
                    break;
                }
            }
            if (!alreadyInList) {
                //save into recent languages
                if (recentFromLanguages.size() > 2) {
                    recentFromLanguages.remove(2);
                }
                recentFromLanguages.add(0, recentLanguage);

                // Rows are rebuilt the same way as in refreshLanguageList, with recents ahead of
                // all languages.
                languageAdapter.notifyItemRangeChanged(0, displayedLanguages.size());
                displayedLanguages.clear();
                displayedLanguages.addAll(recentFromLanguages);
                displayedLanguages.addAll(allLanguages);


                //refresh language list
                languageAdapter.setItems(displayedLanguages, recentLanguage.id);
                languageAdapter.setSelectedId(recentLanguage.id);
            }
        } else {
            //save new selected language
            PreferencesManager.getInstance(this)
                    .saveToLanguage(String.valueOf(recentLanguage.id),
                            recentLanguage.name, recentLanguage.code, recentLanguage.speechCode, recentLanguage.displayName);
            boolean alreadyInList = false;
            for (int i = 0; i < recentToLanguages.size(); i++) {
                LanguageModel lm = recentToLanguages.get(i);
                if (lm.id == recentLanguage.id) {
                    alreadyInList = true;
                    break;
                }
            }
            if (!alreadyInList) {
                //save into recent languages
                if (recentToLanguages.size() > 2) {
                    recentToLanguages.remove(2);
                }
                recentToLanguages.add(0, recentLanguage);

                languageAdapter.notifyItemRangeChanged(0, displayedLanguages.size());
                displayedLanguages.clear();
                displayedLanguages.addAll(recentToLanguages);
                displayedLanguages.addAll(allLanguages);

                //refresh language list
                languageAdapter.setItems(displayedLanguages, recentLanguage.id);
                languageAdapter.setSelectedId(recentLanguage.id);
            }
        }
        // The adapter is given the chosen id in every case, including when the language was
        // already a recent and the rows were left unchanged.
        languageAdapter.setSelectedId(recentLanguage.id);
        languageAdapter.setSelectedId(recentLanguage.id);
    }

    /**
     * Serialises the "from" recents under "from_recent_data", the key loadLanguages reads; commit
     * writes synchronously before the activity finishes.
     */
    public void saveRecentFromLanguages() {
        RecentLanguages languages = new RecentLanguages();
        languages.languages = recentFromLanguages;
        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
        String json = AppUtils.toJson(languages);
        preferencesManager.editor.putString("from_recent_data", json);
        preferencesManager.editor.commit();
    }

    /**
     * Same as saveRecentFromLanguages, for the "to" recents under "to_recent_data".
     */
    public void saveRecentToLanguages() {
        RecentLanguages languages = new RecentLanguages();
        languages.languages = recentToLanguages;
        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
        String json = AppUtils.toJson(languages);
        preferencesManager.editor.putString("to_recent_data", json);
        preferencesManager.editor.commit();
    }
}
