package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.Language;
import unnamed.SelectLanguageBackListener;

/**
 * This class implements a simple Activity for selecting a language.
 * It creates a ListView and populates it with a list of languages to choose from.
 * When a language is selected, the class finishes the Activity and returns to the
 * parent Activity, passing the selected language in the result Intent.
 */
public class CameraGallerySelectLanguageActivity extends BaseActivity {

    /**
     * Request code 11 is only used by this class's own screens; its result shape is set in
     * onItemClick below.
     */
    public Context context = this;
    public ArrayList<Language> languages;
    public ListView listView;

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery_select_language);

        findViewById(R.id.imgBack).setOnClickListener(new SelectLanguageBackListener(this));

        listView = (ListView) findViewById(R.id.listlang);

        // Fills the shared list once, when it is missing or has no entries. Names and codes are
        // paired by index, so languageCodes must be at least as long as languageNames.
        if (LandingActivity.translators == null || LandingActivity.translators.size() <= 0) {
            LandingActivity.translators = new ArrayList<>();
            for (int i = 0; i < LandingActivity.languageNames.length; i++) {
                LandingActivity.translators.add(new Language(LandingActivity.languageNames[i], LandingActivity.languageCodes[i]));
            }
        }

        // The adapter and the click handler both use this same shared list object, not a copy.
        languages = LandingActivity.translators;
        LanguageAdapter adapter = new LanguageAdapter(context, languages);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(context, CameraGalleryTranslateActivity.class);

                // The picked Language travels as an extra. "which" is copied from the request so
                // the caller knows which slot to fill (0 source, 1 target). A missing extra counts
                // as 0.
                intent.putExtra("lang", languages.get(position));
                intent.putExtra("which", getIntent().getIntExtra("which", 0));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /**
     * LanguageAdapter class that extends BaseAdapter to display a list of
     * languages. It acts as an adapter for the ListView.
     */
    public class LanguageAdapter extends BaseAdapter {

        public Context context;
        public ArrayList<Language> languages;

        /**
         * The constructor for the LanguageAdapter class that takes in a Context and an
         * ArrayList of languages.
         *
         * @param context the context object that represents the environment for the Adapter.
         * @param languages an ArrayList of Language objects that contain the language name and code.
         */
        public LanguageAdapter(Context context, ArrayList<Language> languages) {
            this.context = context;
            this.languages = languages;
        }

        /** {@inheritDoc} */
        @Override
        public int getCount() {
            return languages.size();
        }

        /** {@inheritDoc} */
        @Override
        public long getItemId(int position) {
            // Item ids are just positions, so they are stable only while the list order stays the
            // same.
            return position;
        }

        /** {@inheritDoc} */
        @Override
        public Object getItem(int position) {
            return languages.get(position);
        }

        /** {@inheritDoc} */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = LayoutInflater.from(context).inflate(R.layout.row_cam_gallery_language, parent, false);
            // The row is sized against a 1080x1920 layout. On a 720x1280 screen it becomes
            // 720*1036/1080 = 690 px wide and 1280*200/1920 = 133 px high. Multiplying before
            // dividing keeps the integer result close.
            view.findViewById(R.id.laymain).setLayoutParams(new LinearLayout.LayoutParams(context.getResources().getDisplayMetrics().widthPixels * 1036 / 1080, context.getResources().getDisplayMetrics().heightPixels * 200 / 1920));
            TextView tvLang = (TextView) view.findViewById(R.id.setlang);
            tvLang.setText(languages.get(position).name);
            return view;
        }
    }
}
