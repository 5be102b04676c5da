/*
 * Turns the typed text into glitch text by stacking random combining marks on each character, and
 * shows the result live. Every input edit, seek bar move and change of the three check boxes calls
 * updatePreview, which regenerates the whole string from scratch with a time-seeded generator, so
 * the marks change on every update. The seek bar sets the upper bound on marks per group, and the
 * check boxes pick which groups (up, middle, down) are added. On resume any plain-text clipboard
 * content is pasted into the input, which in turn refreshes the preview; sharing sends the last
 * previewed string.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.Random;

import unnamed.BaseActivity;
import unnamed.GlitchChars;

public class GlitchTextActivity extends BaseActivity {
    public EditText inputEditText;
    public CheckBox downCheck;
    public CheckBox midCheck;
    public SeekBar seekBar;
    public TextView previewText;
    /**
     * Last generated text as shown in the preview; it is null until updatePreview first runs.
     */
    public String previewString;
    public ClipboardManager clipboard;
    public CheckBox upCheck;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.activity_glitch_text);
        this.inputEditText = (EditText) findViewById(R.id.input_edittext);
        this.previewText = (TextView) findViewById(R.id.preview_text);
        this.seekBar = (SeekBar) findViewById(R.id.seekBar);
        this.upCheck = (CheckBox) findViewById(R.id.up_check);
        this.midCheck = (CheckBox) findViewById(R.id.mid_check);
        this.downCheck = (CheckBox) findViewById(R.id.down_check);
        ((TextView) findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));
        this.clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        this.inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // afterTextChanged fires once per edit, after the Editable holds its final
                // content, so the preview reads the finished text.
                GlitchTextActivity.this.updatePreview();
            }
        });
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Fires for user drags and programmatic changes alike; the fromUser flag is
                // ignored.
                GlitchTextActivity.this.updatePreview();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.upCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                GlitchTextActivity.this.updatePreview();
            }
        });
        this.midCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                GlitchTextActivity.this.updatePreview();
            }
        });
        this.downCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                GlitchTextActivity.this.updatePreview();
            }
        });
        findViewById(R.id.share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares the preview string, the generated text without the "Preview: " label.
                intent.putExtra(Intent.EXTRA_TEXT, GlitchTextActivity.this.previewString);
                GlitchTextActivity.this.startActivity(Intent.createChooser(intent, "Share via"));
            }
        });
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GlitchTextActivity.this.onBackPressed();
            }
        });
    }

    public void updatePreview() {
        // The generated text is formatted into the preview_text resource, then every occurrence of
        // "Preview: " is removed so the field holds the text alone; that phrase is also removed if
        // it appears unbroken in the output.
        this.previewString = getString(R.string.preview_text, generateGlitchText());
        this.previewString = this.previewString.replace("Preview: ", "");
        this.previewText.setText(this.previewString);
    }

    public String generateGlitchText() {
        String input = this.inputEditText.getText().toString();
        // The +2 keeps the bound at 2 or more, so nextInt always gets a positive argument. With
        // progress 3 the bound is 5 and each enabled group adds 0 to 4 marks per character; a
        // disabled group gets bound 0 and adds none.
        int maxVertChar = this.seekBar.getProgress() + 2;
        int upVertChar = (this.upCheck.isChecked() ? maxVertChar : 0);
        int midVertChar = (this.midCheck.isChecked() ? maxVertChar : 0);
        int downVertChar = (this.downCheck.isChecked() ? maxVertChar : 0);

        char[] middles = GlitchChars.midChars;
        char[] downcaptions = GlitchChars.downChars;
        char[] upcaptions = GlitchChars.upChars;

        StringBuilder sb = new StringBuilder();
        // Seeded from the clock, so calls in different milliseconds give different marks for the
        // same input; the preview and the copy made in test are separate draws.
        Random random = new Random(System.currentTimeMillis());
        for (int i = 0; i < input.length(); i++) {
            int count;
            char currentChar = input.charAt(i);
            // characters that are already glitch marks are dropped
            boolean zalgo = false;
            for (char c : upcaptions) {
                if (currentChar == c) {
                    zalgo = true;
                    break;
                }
            }
            if (!zalgo) {
                for (char c : downcaptions) {
                    if (currentChar == c) {
                        zalgo = true;
                        break;
                    }
                }
                if (!zalgo) {
                    // count is shared with the append loops below; here it only indexes the scan
                    // over the middle marks.
                    for (count = 0; count < middles.length; count++) {
                        if (currentChar == middles[count]) {
                            zalgo = true;
                            break;
                        }
                    }
                }
            }
            // A kept character is written first and its marks follow it in the order up, down,
            // middle, because combining marks attach to the character before them.
            if (!zalgo) {
                sb.append(input.charAt(i));
                // Each count is drawn from 0 to bound minus 1, so even with a group enabled a
                // character may get no marks from it.
                int numUpChars = upVertChar > 0 ? random.nextInt(upVertChar) : 0;
                int numDownChars = downVertChar > 0 ? random.nextInt(downVertChar) : 0;
                int numMidChars = midVertChar > 0 ? random.nextInt(midVertChar) : 0;
                for (count = 0; count < numUpChars; count++) {
                    // Each mark is picked uniformly from its table, and repeats are allowed.
                    sb.append(upcaptions[random.nextInt(upcaptions.length)]);
                }
                for (count = 0; count < numDownChars; count++) {
                    sb.append(downcaptions[random.nextInt(downcaptions.length)]);
                }
                for (count = 0; count < numMidChars; count++) {
                    sb.append(middles[random.nextInt(middles.length)]);
                }
            }
        }
        return sb.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only plain-text clips are pasted, and only the first item is read; setting the text
        // replaces what was typed and fires the watcher, so the preview is rebuilt.
        if (this.clipboard.hasPrimaryClip() && this.clipboard.getPrimaryClipDescription().hasMimeType("text/plain")) {
            this.inputEditText.setText(this.clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        }
    }

    public void test(View view) {
        // Copies a fresh generation rather than previewString, so the copied marks can differ from
        // what the preview shows; the View parameter is the form a layout click handler takes.
        this.clipboard.setPrimaryClip(ClipData.newPlainText("Zalgo Text", generateGlitchText()));
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
    }
}
