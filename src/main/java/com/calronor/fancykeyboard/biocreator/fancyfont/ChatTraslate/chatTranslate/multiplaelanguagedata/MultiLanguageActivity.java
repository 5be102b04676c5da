/*
 * Shows a screen with a vertical list of fixed language names and a back button. On creation it
 * builds a list of 31 names in alphabetical order and gives it to MultiLanguageAdapter together
 * with the device's current language code. It also opens the "speckTranslate" preferences and
 * keeps an editor for them in a field. Taps on list rows go through a RecyclerClickListener
 * attached to the RecyclerView.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.multiplaelanguagedata;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.MultiLanguageAdapter;
import unnamed.RecyclerClickListener;

public class MultiLanguageActivity extends BaseActivity {
    public List<String> languages;
    public RecyclerView recyclerView;
    /**
     * Starts as "en", but onCreate replaces it with the default Locale's language code before the
     * adapter is built, so the adapter never receives this starting value.
     */
    public String language = "en";

    public SharedPreferences.Editor editor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multi_language);

        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        recyclerView =  findViewById(R.id.rvMultipleLanguage);
        // Locale.getLanguage returns a short code such as "en" or "fr", not a display name like
        // the entries in languages, so the adapter receives two different kinds of value.
        language = Locale.getDefault().getLanguage();
        SharedPreferences sharedPreferences = getSharedPreferences("speckTranslate", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The order of these adds is the order of the rows, so the row index lines up with the
        // index of the name in this list.
        languages = new ArrayList<>();
        languages.add("Arabic");
        languages.add("Croatian");
        languages.add("Czech");
        languages.add("Dutch");
        languages.add("English");
        languages.add("Filipino");
        languages.add("French");
        languages.add("German");
        languages.add("Gujarati");
        languages.add("Hindi");
        languages.add("Indonesian");
        languages.add("Italian");
        languages.add("Kannada");
        languages.add("Korean");
        languages.add("Malay");
        languages.add("Malayalam");
        languages.add("Marathi");
        languages.add("Polish");
        languages.add("Portuguese");
        languages.add("Russian");
        languages.add("Serbian");
        languages.add("Slovak");
        languages.add("Slovenian");
        languages.add("Spanish");
        languages.add("Swedish");
        languages.add("Tamil");
        languages.add("Telugu");
        languages.add("Thai");
        languages.add("Turkish");
        languages.add("Urdu");
        languages.add("Vietnamese");

        // A GridLayoutManager with a span count of 1 lays out one item per row, so together with
        // the VERTICAL orientation it works as a plain vertical list.
        LinearLayoutManager linearLayoutManager = new GridLayoutManager(getApplicationContext(), 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        MultiLanguageAdapter languageAdapter = new MultiLanguageAdapter(languages, language);
        recyclerView.setAdapter(languageAdapter);
        recyclerView.addOnItemTouchListener(new RecyclerClickListener(MultiLanguageActivity.this, new RecyclerClickListener.RecyclerClickCallback() {

        }
        ));

    }
}
