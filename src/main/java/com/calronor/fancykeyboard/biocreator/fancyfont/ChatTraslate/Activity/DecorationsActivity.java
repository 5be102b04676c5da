/*
 * Shows a list of decorated versions of whatever the user types. The two string arrays from
 * resources are handed to the adapter once, and each edit of the input field replaces the
 * adapter's text and forces a full rebind, so every row is redrawn from the current input. The
 * back icon closes the screen.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import unnamed.DecorationAdapter;
import unnamed.BaseActivity;

public class DecorationsActivity extends BaseActivity {
    public EditText inputEditText;
    public RecyclerView recyclerView;
    public DecorationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_decorations);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DecorationsActivity.this.finish();
            }
        });
        ((TextView) findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));
        String[] decorate1 = getResources().getStringArray(R.array.decorate1);
        String[] decorate2 = getResources().getStringArray(R.array.decorate2);
        inputEditText = (EditText) findViewById(R.id.inputText);
        recyclerView = (RecyclerView) findViewById(R.id.decRecycler);
        // The adapter starts with an empty string, so the rows are bound before any input arrives.
        adapter = new DecorationAdapter("", decorate1, decorate2, this);
        recyclerView.setAdapter(adapter);
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every change, deletions included; the text goes straight into the
                // adapter's public field and notifyDataSetChanged rebinds all rows, since no range
                // of changed items is computed.
                adapter.text = charSequence.toString();
                adapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }
}
