/*
 * Runs a soft keyboard service with four panels: a letter keyboard that types plain text, the same
 * keyboard typing through a chosen character-substitution font, a grid of emojis, and a grid of
 * text emoticons. onCreateInputView builds everything: it picks a layout and background from the
 * theme stored in the "MyPref" preferences, binds the views through bindViews, loads the font
 * table from the asset data.txt, and wires the tab and picker buttons. onStartInputView calls it
 * again each time input starts, so views and font lists are rebuilt while fields such as
 * selectedFont, savedFont, shifted and capsLock carry over. Key presses arrive in onKey, which
 * swaps key layouts for the negative custom codes and otherwise commits a character, passing it
 * through mapText with the selected font's mapping when selectedFont is not negative.
 * onWindowShown reads the "myPrefs" preferences, which are assigned in onCreateInputView, to set
 * click sounds and the starting shift state.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.FlowerEmojis;
import unnamed.FoodEmojis;
import unnamed.AngryEmojis;
import unnamed.PeopleEmojis;
import unnamed.HappyEmojis;
import unnamed.KeyboardSettings;
import unnamed.CarEmojis;
import unnamed.TextEmojiItem;
import unnamed.PunctuationEmojis;
import unnamed.RomanticEmojis;
import unnamed.EmojiItem;
import unnamed.SadEmojis;

public class SM_SimpleIME extends InputMethodService implements KeyboardView.OnKeyboardActionListener {
    /**
     * Set to this service inside the tab click handlers before building a Keyboard from it; it is
     * the same object as SM_SimpleIME.this.
     */
    public SM_SimpleIME self;
    /**
     * After bindViews this is the same view as keyboardRoot; the emoji grids and the emoji
     * backspace are looked up through it.
     */
    public View rootView;
    public GridView emojisPager;
    public GridView textEmojisPager;

    public LinearLayout tab4Layout;
    public LinearLayout tab3Layout;
    public LinearLayout tab2Layout;
    public LinearLayout tab1Layout;
    public ImageView fontDialogButton;
    /**
     * Index into fontList of the font applied to typed characters; -1, or any negative value,
     * means characters are committed unchanged. The font picker sets it and the simple-text tab
     * clears it.
     */
    public int selectedFont = -1;
    /**
     * Holds the font that was active when the simple-text tab was opened, so that the fancy-text
     * tab can put it back.
     */
    public int savedFont = selectedFont;

    public KeyboardView keyboardView;
    /**
     * keyboard is the layout currently shown and the one whose shift state onKey and onWindowShown
     * change; fancyKeyboard is only a temporary used by the tab handlers before it is copied into
     * keyboard.
     */
    public Keyboard keyboard, fancyKeyboard;
    public ImageView simpleTextButton, textEmojiButton, emojiTabButton, fancyTextButton;

    /**
     * Raw text of the assets/data.txt file, which is read as a JSON object with a "fonts" array;
     * it stays null if the asset could not be read.
     */
    public String dataText = null;
    /**
     * One map per font, with the keys "fontname" (its display name) and "fontvalue" (its mapping
     * JSON as text); list positions match fontNames and selectedFont.
     */
    public ArrayList<HashMap<String,String>> fontList;
    /**
     * Each font's name written in that same font, in the same order as fontList, so a row picked
     * in the font list gives the fontList index directly.
     */
    public ArrayList<String> fontNames;
    public SharedPreferences prefs, appPrefs;
    public int hiddenCount = 1;


    /**
     * True when the next letter should be uppercase. Autocap sets it on its own for one capital,
     * while the shift key also sets capsLock so the uppercase stays on.
     */
    public boolean shifted = false;
    /**
     * clickSounds comes from the "touchsounds" preference in onWindowShown. capsLock is changed
     * only by the shift key, and while it is set, letters stay uppercase and shifted is not
     * cleared after each one.
     */
    public boolean clickSounds = false, capsLock = false;

    /**
     * One-shot auto-capital flag: onKey clears it after the first shifted letter, then reloads it
     * from the "autocap" preference at the end of the default branch.
     */
    public boolean autoCap = true;

    public Dialog fontDialog;
    public LinearLayout customListLayout;

    /**
     * Root of the most recently inflated keyboard layout. It is replaced each time
     * onCreateInputView runs, and every findViewById in the tab handlers searches this tree.
     */
    public View keyboardRoot;
    /**
     * Font picker used on Android P and later; older versions use fontDialog instead.
     */
    public PopupWindow fontPopup;

    public SM_SimpleIME() {
        new Handler();
    }

    /**
     * Points the view fields at the children of keyboardRoot. It must run after every inflation of
     * keyboardRoot; otherwise the fields and the listeners set on them keep referring to the
     * previous layout, which is no longer shown.
     */
    public void bindViews()
    {
        AudioManager audioMan = ((AudioManager) getSystemService(Context.AUDIO_SERVICE));

        rootView=keyboardRoot;

        emojisPager = (GridView) rootView.findViewById(R.id.emojis_pager);
        textEmojisPager = (GridView) rootView.findViewById(R.id.text_emojis_pager);
        keyboardView = (KeyboardView) keyboardRoot.findViewById(R.id.keyboard);
        simpleTextButton = (ImageView) keyboardRoot.findViewById(R.id.simpletextid);
        textEmojiButton = (ImageView) keyboardRoot.findViewById(R.id.textemojiid);
        emojiTabButton = (ImageView) keyboardRoot.findViewById(R.id.emojiid);
        fancyTextButton = (ImageView) keyboardRoot.findViewById(R.id.fancytextid);
        tab1Layout = (LinearLayout) keyboardRoot.findViewById(R.id.tab1);
        tab2Layout = (LinearLayout) keyboardRoot.findViewById(R.id.tab2);
        tab3Layout = (LinearLayout) keyboardRoot.findViewById(R.id.tab3);
        tab4Layout = (LinearLayout) keyboardRoot.findViewById(R.id.tab4);
    }

    /**
     * Rewrites text one char at a time: each char is looked up as a one-character key in the
     * mapping JSON object, and its value is appended if present, else the char itself. Example:
     * mapping {"a":"4","b":"8"} and text "cab" give "c48". If the mapping is not valid JSON or
     * text is null, the exception is swallowed and the text built so far is returned, which is ""
     * because parsing happens first. Because each UTF-16 unit is looked up on its own, a char
     * outside the BMP is looked up as two separate halves.
     */
    public String mapText(String mapping, String text) {
        StringBuilder output = new StringBuilder();

        try {
            JSONObject json = new JSONObject(mapping);

            for (int i = 0; i < text.length(); i++) {
                String letter = String.valueOf(text.charAt(i));

                if (json.has(letter)) {
                    // json.get returns an Object, so non-string values such as numbers are
                    // appended through their string form.
                    output.append(json.get(letter));
                } else {
                    output.append(String.valueOf(text.charAt(i)));
                }
            }
        } catch (Exception e) {
        }

        return output.toString();
    }

    /**
     * Fills the emoji grid with one cell per entry of the given array. Each cell commits its
     * entry's text on tap, and entries whose text ends up empty are hidden rather than removed, so
     * the cell count still equals the array length.
     */
    public void showEmojis(final EmojiItem[] emojis){

        emojisPager.setAdapter(new BaseAdapter()
        {
            @Override
            public int getCount() {
                return emojis.length;
            }

            @Override
            public Object getItem(int position) {
                return emojis[position];
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                // A fresh row view is inflated for every position; convertView is not reused.
                LayoutInflater inflater = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View gridView = inflater.inflate(R.layout.sm_list_row_item, null);

                TextView textView = (TextView) gridView
                        .findViewById(R.id.emojiicons);

                // If setting the text throws, the cell is given empty text so that the check below
                // hides it.
                try {
                    textView.setText(emojis[position].text);
                } catch (Exception e) {
                    textView.setText("");
                    e.printStackTrace();
                }

                // Hidden cells get no click listener, so an empty entry can never commit anything.
                if (textView.getText().equals("")) {
                    gridView.setVisibility(View.GONE);
                } else {

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The new cursor position 1 puts the cursor just after the inserted
                            // emoji.
                            getCurrentInputConnection().commitText(emojis[position].text, 1);
                        }
                    });
                }

                return gridView;
            }
        });

    }

    /**
     * Switches to the emoji panel (tab3) and hides the letter keys. It rewires the backspace and
     * the five category icons each time it runs and starts on the People set. The emoji button and
     * the custom key code -99999 in onKey both lead here.
     */
    public void showEmojiTabs(){
        tab1Layout.setVisibility(View.GONE);
        tab2Layout.setVisibility(View.GONE);
        tab3Layout.setVisibility(View.VISIBLE);
        tab4Layout.setVisibility(View.GONE);
        simpleTextButton.setImageResource(R.drawable.simple_text_unpress);
        fancyTextButton.setImageResource(R.drawable.fancy_text_unpress);
        emojiTabButton.setImageResource(R.drawable.emoji_press);
        textEmojiButton.setImageResource(R.drawable.text_emoji_unpress);
        keyboardView.setVisibility(View.GONE);

        final ImageView people = (ImageView) keyboardRoot.findViewById(R.id.emojis_tab_1_people);
        final ImageView nature = (ImageView) keyboardRoot.findViewById(R.id.emojis_tab_2_nature);
        final ImageView objects = (ImageView) keyboardRoot.findViewById(R.id.emojis_tab_3_objects);

        final ImageView carIcon = (ImageView) keyboardRoot.findViewById(R.id.emojis_tab_4_cars);

        final ImageView punctuationIcon = (ImageView) keyboardRoot.findViewById(R.id.emojis_tab_5_punctuation);
        // This backspace belongs to the emoji panel; the text-emoticon panel has a separate
        // backspace with its own handler.
        ImageView backspace = (ImageView) rootView.findViewById(R.id.emojis_backspace);

        backspace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One press removes one character: two UTF-16 units only when they are an emoji
                // outside the BMP, which must go whole.
                CharSequence before = getCurrentInputConnection().getTextBeforeCursor(2, 0);
                // Example: text ending in a letter followed by one non-BMP emoji returns two
                // surrogates here, so units is 2; text ending in "ab" gives 1. A null result, or
                // fewer than two chars before the cursor, also gives 1.
                int units = before != null && before.length() == 2
                        && Character.isSurrogatePair(before.charAt(0), before.charAt(1)) ? 2 : 1;
                getCurrentInputConnection().deleteSurroundingText(units, 0);
            }
        });

        // The People set is loaded on entry, but the category icon images are left as they were
        // when the panel was last used.
        showEmojis(PeopleEmojis.items);

        // Each category handler marks its own icon as pressed, marks the other four as unpressed,
        // and reloads the grid with its emoji set.
        people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                people.setImageResource(R.drawable.emoji_btn_press);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_unpress);
                carIcon.setImageResource(R.drawable.car_unpress);
                punctuationIcon.setImageResource(R.drawable.traingle_unpress);
                showEmojis(PeopleEmojis.items);
            }
        });
        nature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_press);
                objects.setImageResource(R.drawable.food_unpress);
                carIcon.setImageResource(R.drawable.car_unpress);
                punctuationIcon.setImageResource(R.drawable.traingle_unpress);
                showEmojis(FlowerEmojis.items);
            }
        });
        objects.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_press);
                carIcon.setImageResource(R.drawable.car_unpress);
                punctuationIcon.setImageResource(R.drawable.traingle_unpress); showEmojis(FoodEmojis.items);
            }
        });
        carIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_unpress);
                carIcon.setImageResource(R.drawable.car_press);
                punctuationIcon.setImageResource(R.drawable.traingle_unpress); showEmojis(CarEmojis.items);
            }
        });
        punctuationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                people.setImageResource(R.drawable.emoji_btn_unpress);
                nature.setImageResource(R.drawable.flower_unpress);
                objects.setImageResource(R.drawable.food_unpress);
                carIcon.setImageResource(R.drawable.car_unpress);
                punctuationIcon.setImageResource(R.drawable.traingle_press); showEmojis(PunctuationEmojis.items);
            }
        });

    }

    /**
     * Same grid logic as showEmojis, but for the text-emoticon panel: it uses textEmojisPager and
     * its own row layout. Empty entries are hidden, and a tap commits the entry's text.
     */
    public void showTextEmojis(final TextEmojiItem[] emojis){

        textEmojisPager.setAdapter(new BaseAdapter()
        {
            @Override
            public int getCount() {
                return emojis.length;
            }

            @Override
            public Object getItem(int position) {
                return emojis[position];
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(final int position, View convertView, ViewGroup parent) {

                LayoutInflater inflater = (LayoutInflater) getBaseContext()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View gridView = inflater.inflate(R.layout.sm_list_row_item_text, null);

                TextView textView = (TextView) gridView
                        .findViewById(R.id.emojiicons);

                try {
                    textView.setText(emojis[position].text);
                } catch (Exception e) {
                    textView.setText("");
                    e.printStackTrace();
                }

                // Empty entries are hidden and get no listener, exactly as in showEmojis.
                if (textView.getText().equals("")) {
                    gridView.setVisibility(View.GONE);
                } else {

                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getCurrentInputConnection().commitText(emojis[position].text, 1);
                        }
                    });
                }

                return gridView;
            }
        });

    }

    /**
     * Opens "MyPref", where the theme index and background image URI are stored. onCreateInputView
     * reads it, so it has to be ready before the first input view is built.
     */
    @Override
    public void onCreate()
{
        super.onCreate();
        appPrefs = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appPrefs.edit();
    }

    /**
     * Builds the whole keyboard UI and returns its root. The same root is also passed to
     * setInputView. It runs again on every onStartInputView, so a changed theme, background or
     * font file takes effect the next time input starts. Theme numbers 1 to 10 each choose their
     * own layout and fallback background; any other value, including the default -1, keeps
     * sm_keyboard with the bg_key fallback.
     */
    @Override
    public View onCreateInputView() //<-- that's where the keyboard gets loaded in to the view
    {
Log.e("call","called");
        // The theme index and background URI are written into the static KeyboardSettings fields,
        // and the tab handlers and onKey read them from there later to choose key XML files.
        KeyboardSettings.themeIndex=appPrefs.getInt("key_name", -1);
        KeyboardSettings.backgroundUri= Uri.parse(appPrefs.getString("myUri",""));

        // The default layout is inflated and bound first, even when a theme below inflates a
        // replacement, because keyboardView must exist before its background can be set.
        keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard, null);
        bindViews();

Drawable d;
        // The stored background URI is tried first. If it cannot be opened or read, the catch
        // branch uses the bundled drawable for the current layout. The same pattern is repeated
        // for each theme below.
        try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
            d = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
        } catch (Exception ex) {
            d = getResources().getDrawable(R.drawable.bg_key);
        }

        keyboardView.setBackground(d);
        // Each theme block inflates a new layout and calls bindViews again, so all view fields
        // move to the themed layout; the default layout inflated above is dropped.
        if(KeyboardSettings.themeIndex==1){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard1, null);
            bindViews();
            Drawable d1;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d1 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d1 = getResources().getDrawable(R.drawable.theme_1_bg);
            }
            keyboardView.setBackground(d1);
        }

        if(KeyboardSettings.themeIndex==2){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard2, null);
            bindViews();
            Drawable d2;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d2 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d2 = getResources().getDrawable(R.drawable.theme_2_bg);
            }
            keyboardView.setBackground(d2);
        }

        if(KeyboardSettings.themeIndex==3){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard3, null);
            bindViews();
            Drawable d3;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d3 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d3 = getResources().getDrawable(R.drawable.theme_3_bg);
            }
            keyboardView.setBackground(d3);
        }

        if(KeyboardSettings.themeIndex==4){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard4, null);
            bindViews();
            Drawable d4;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d4 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d4 = getResources().getDrawable(R.drawable.theme_4_bg);
            }
            keyboardView.setBackground(d4);
        }

        if(KeyboardSettings.themeIndex==5){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard5, null);
            bindViews();
            Drawable d5;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d5 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d5 = getResources().getDrawable(R.drawable.theme_5_bg);
            }
            keyboardView.setBackground(d5);
        }

        if(KeyboardSettings.themeIndex==6){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard6, null);
            bindViews();
            Drawable d6;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d6 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d6 = getResources().getDrawable(R.drawable.theme_6_bg);
            }
            keyboardView.setBackground(d6);
        }

        if(KeyboardSettings.themeIndex==7){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard7, null);
            bindViews();
            Drawable d7;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d7 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d7 = getResources().getDrawable(R.drawable.theme_7_bg);
            }
            keyboardView.setBackground(d7);
        }

        if(KeyboardSettings.themeIndex==8){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard8, null);
            bindViews();
            Drawable d8;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d8 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d8 = getResources().getDrawable(R.drawable.theme_8_bg);
            }
            keyboardView.setBackground(d8);
        }

        if(KeyboardSettings.themeIndex==9){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard9, null);
            bindViews();
            Drawable d9;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d9 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d9 = getResources().getDrawable(R.drawable.theme_9_bg);
            }
            keyboardView.setBackground(d9);
        }

        if(KeyboardSettings.themeIndex==10){
            keyboardRoot = ((LayoutInflater) getBaseContext().getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.sm_keyboard10, null);
            bindViews();
            Drawable d10;
            try (InputStream inputStream = getContentResolver().openInputStream(KeyboardSettings.backgroundUri)) {
                d10 = Drawable.createFromStream(inputStream, KeyboardSettings.backgroundUri.toString());
            } catch (Exception ex) {
                d10 = getResources().getDrawable(R.drawable.theme_10_bg);
            }
            keyboardView.setBackground(d10);
        }


        // setInputView is called here, and the same root is also returned. Because
        // onStartInputView passes the result to setInputView again, the view gets set twice.
        setInputView(keyboardRoot);

        // The plain-text tab turns off the font without losing it: for example, with font 3
        // selected, selectedFont becomes -1 and savedFont becomes 3, and the fancy-text tab later
        // restores 3.
        simpleTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleTextButton.setImageResource(R.drawable.simple_text_press);
                fancyTextButton.setImageResource(R.drawable.fancy_text_unpress);
                emojiTabButton.setImageResource(R.drawable.emoji_unpress);
                textEmojiButton.setImageResource(R.drawable.text_emoji_unpress);
                tab1Layout.setVisibility(View.VISIBLE);
                tab2Layout.setVisibility(View.GONE);
                tab3Layout.setVisibility(View.GONE);
                tab4Layout.setVisibility(View.GONE);
                shifted = false;
                savedFont = selectedFont;
                selectedFont = -1;
                keyboardView.setVisibility(View.VISIBLE);
                self = SM_SimpleIME.this;
                // The key XML is chosen from the theme: fancy2 for themes 2 and 3, fancy4 for
                // themes 4, 7 and 10, and fancy1 otherwise. The same choice appears in the
                // fancy-text handler, after the listeners, and in onKey for -9998, and every copy
                // has to be changed together.
                fancyKeyboard = new Keyboard(self, R.xml.fancy1);
                if(KeyboardSettings.themeIndex==2){
                    fancyKeyboard = new Keyboard(self, R.xml.fancy2);
                }
                if(KeyboardSettings.themeIndex==3){
                    fancyKeyboard = new Keyboard(self, R.xml.fancy2);
                }
                if(KeyboardSettings.themeIndex==4){
                    fancyKeyboard = new Keyboard(self, R.xml.fancy4);
                }
                if(KeyboardSettings.themeIndex==7){
                    fancyKeyboard= new Keyboard(self, R.xml.fancy4);
                }
                if(KeyboardSettings.themeIndex==10){
                    fancyKeyboard= new Keyboard(self, R.xml.fancy4);
                }
                // keyboard is replaced with the new layout, so onKey and onWindowShown act on it
                // from now on; the new layout starts unshifted even if shifted is still true.
                self.keyboard = fancyKeyboard;
                keyboardView.setKeyboard(keyboard);
            }
        });

        // Opens the text-emoticon panel (tab2). Each time it is clicked it looks up its four
        // category icons and backspace in the current keyboardRoot and rewires them, then starts
        // on the Happy set.
        textEmojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab1Layout.setVisibility(View.GONE);
                tab2Layout.setVisibility(View.VISIBLE);
                tab3Layout.setVisibility(View.GONE);
                tab4Layout.setVisibility(View.GONE);
                simpleTextButton.setImageResource(R.drawable.simple_text_unpress);
                fancyTextButton.setImageResource(R.drawable.fancy_text_unpress);
                emojiTabButton.setImageResource(R.drawable.emoji_unpress);
                textEmojiButton.setImageResource(R.drawable.text_emoji_press);
                self = SM_SimpleIME.this;
                keyboardView.setVisibility(View.GONE);

                final ImageView happyTab = (ImageView) keyboardRoot.findViewById(R.id.happycatg);
                final ImageView sadTab = (ImageView) keyboardRoot.findViewById(R.id.sadcatg);
                final ImageView angryTab = (ImageView) keyboardRoot.findViewById(R.id.angrycatg);
                final ImageView romanceTab = (ImageView) keyboardRoot.findViewById(R.id.romancecatg);

                showTextEmojis(HappyEmojis.items);

                happyTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        happyTab.setImageResource(R.drawable.happy_emoji_press);
                        sadTab.setImageResource(R.drawable.sad_emoji_unpress);
                        angryTab.setImageResource(R.drawable.angry_emoji_unpress);
                        romanceTab.setImageResource(R.drawable.romantic_emoji_unpress);
                        showTextEmojis(HappyEmojis.items);
                    }
                });
                sadTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        happyTab.setImageResource(R.drawable.happy_emoji_unpress);
                        sadTab.setImageResource(R.drawable.sad_emoji_press);
                        angryTab.setImageResource(R.drawable.angry_emoji_unpress);
                        romanceTab.setImageResource(R.drawable.romantic_emoji_unpress);
                        showTextEmojis(SadEmojis.items);
                    }
                });
                angryTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        happyTab.setImageResource(R.drawable.happy_emoji_unpress);
                        sadTab.setImageResource(R.drawable.sad_emoji_unpress);
                        angryTab.setImageResource(R.drawable.angry_emoji_press);
                        romanceTab.setImageResource(R.drawable.romantic_emoji_unpress);showTextEmojis(AngryEmojis.items);
                    }
                });
                romanceTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        happyTab.setImageResource(R.drawable.happy_emoji_unpress);
                        sadTab.setImageResource(R.drawable.sad_emoji_unpress);
                        angryTab.setImageResource(R.drawable.angry_emoji_unpress);
                        romanceTab.setImageResource(R.drawable.romantic_emoji_press);showTextEmojis(RomanticEmojis.items);
                    }
                });

                // The emoticon backspace removes one UTF-16 unit per press, because the entries
                // here are plain text.
                ImageView backspace = (ImageView) keyboardRoot.findViewById(R.id.textemojis_backspace);

                backspace.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getCurrentInputConnection().deleteSurroundingText(1, 0);
                    }
                });

            }
        });

        // The emoji tab button and the -99999 key both call showEmojiTabs, so the two paths behave
        // the same.
        emojiTabButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEmojiTabs();
            }
        }); 
        // Shows the fancy-text tab (tab4) and puts back the font that the plain-text tab put
        // aside, then loads the same theme-chosen key XML as the plain-text tab.
        fancyTextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                simpleTextButton.setImageResource(R.drawable.simple_text_unpress);
                fancyTextButton.setImageResource(R.drawable.fancy_text_press);
                emojiTabButton.setImageResource(R.drawable.emoji_unpress);
                textEmojiButton.setImageResource(R.drawable.text_emoji_unpress);

                tab1Layout.setVisibility(View.GONE);
                tab2Layout.setVisibility(View.GONE);
                tab3Layout.setVisibility(View.GONE);
                tab4Layout.setVisibility(View.VISIBLE);
                shifted = false;
                selectedFont = savedFont;
                keyboardView.setVisibility(View.VISIBLE);
                self = SM_SimpleIME.this;
                fancyKeyboard = new Keyboard(self, R.xml.fancy1);
                if(KeyboardSettings.themeIndex==2){
                    fancyKeyboard = new Keyboard(self, R.xml.fancy2);
                }
                if(KeyboardSettings.themeIndex==3){
                    fancyKeyboard = new Keyboard(self, R.xml.fancy2);
                }
                if(KeyboardSettings.themeIndex==4){
                    fancyKeyboard = new Keyboard(self, R.xml.fancy4);
                }
                if(KeyboardSettings.themeIndex==7){
                    fancyKeyboard= new Keyboard(self, R.xml.fancy4);
                }
                if(KeyboardSettings.themeIndex==10){
                    fancyKeyboard= new Keyboard(self, R.xml.fancy4);
                }
                self.keyboard = fancyKeyboard;
                keyboardView.setKeyboard(keyboard);
            }
        });


        // "myPrefs" holds the vibrate, autocap and touchsounds switches. It is a different store
        // from appPrefs, and onKey and onWindowShown depend on this assignment having run first.
        prefs = getSharedPreferences("myPrefs", MODE_PRIVATE);

        // A new list is created on each build, so names from an earlier build are not appended
        // twice.
        fontNames = new ArrayList<>();


        // The letter keyboard shown first uses the same theme-to-XML choice as the tab handlers.
        keyboard = new Keyboard(this, R.xml.fancy1);

        if(KeyboardSettings.themeIndex==2){
            keyboard = new Keyboard(this, R.xml.fancy2);
        }
        if(KeyboardSettings.themeIndex==3){
            keyboard = new Keyboard(this, R.xml.fancy2);
        }
        if(KeyboardSettings.themeIndex==4){
            keyboard = new Keyboard(this, R.xml.fancy4);
        }
        if(KeyboardSettings.themeIndex==7){
            keyboard = new Keyboard(this, R.xml.fancy4);
        }
        if(KeyboardSettings.themeIndex==10){
            keyboard = new Keyboard(this, R.xml.fancy4);
        }

        keyboardView.setKeyboard(keyboard);
        // Key events from keyboardView come back to onKey, onPress and the other listener methods
        // of this class.
        keyboardView.setOnKeyboardActionListener(this);

        //get style data
        try {
            InputStream inputStream = getAssets().open("data.txt");

            // available() is taken as the full asset size, and a single read fills the buffer; the
            // bytes are then decoded as UTF-8.
            int size = inputStream.available();
            byte[] buffer = new byte[size];

            inputStream.read(buffer);
            inputStream.close();

            dataText = new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //load font list
        try {
            // Expected shape: {"fonts":[{"name":"...","mappings":"{...}"}, ...]}, where each
            // "mappings" value is itself a JSON object in text form, as mapText expects. A
            // JSONException stops the loop, which keeps the fonts already added.
            JSONArray json = new JSONObject(dataText).getJSONArray("fonts");
            fontList = new ArrayList<>();

            HashMap<String, String> map = null;

            for (int i = 0; i < json.length(); i++) {
                JSONObject style = json.getJSONObject(i);
                String name = style.getString("name");
                String mappings = style.getString("mappings");

                // A new map is created for each font so that the list entries do not share one
                // map.
                map = new HashMap<>();
                map.put("fontname", name);
                map.put("fontvalue", mappings);

                fontList.add(map);

                try {
                    // mapText catches its own errors, so this add always runs after fontList.add,
                    // which keeps the two lists aligned by index.
                    fontNames.add(mapText(mappings, name));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Opens the font picker. On Android versions before P it uses a Dialog attached to the
        // keyboard window; on P and later it uses a PopupWindow. In both cases, choosing row i
        // sets selectedFont to i and closes the picker. The tab icons are changed to show fancy
        // text, but which panel is visible stays the same.
        fontDialogButton = (ImageView) keyboardRoot.findViewById(R.id.dialoger);
        fontDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names are copied into an array when the picker opens, so the list matches
                // the fonts loaded by the latest build.
                CharSequence[] cs = fontNames.toArray(new CharSequence[fontNames.size()]);
                simpleTextButton.setImageResource(R.drawable.simple_text_unpress);
                fancyTextButton.setImageResource(R.drawable.fancy_text_press);
                emojiTabButton.setImageResource(R.drawable.emoji_unpress);
                textEmojiButton.setImageResource(R.drawable.text_emoji_unpress);
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P)

                {

                    // The service is not an Activity, so the dialog gets its window token from
                    // keyboardRoot below and attaches to the keyboard's window as an attached
                    // dialog.
                    fontDialog = new Dialog(SM_SimpleIME.this, R.style.MaterialDialogSheet);
                    fontDialog.setContentView(R.layout.sm_dialog);
                    customListLayout = (LinearLayout) fontDialog.findViewById(R.id.customlistlayout1);
                    ListView listView = (ListView) fontDialog.findViewById(R.id.listview);
                    // Size is scaled from a 1080x1920 design. Example: on a 720x1280 screen, the
                    // width is 798*720/1080 = 532 and the height is 1502*1280/1920 = 1001 (integer
                    // division).
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(798 * getResources().getDisplayMetrics().widthPixels / 1080, 1502 * getResources().getDisplayMetrics().heightPixels / 1920);
                    params.gravity = Gravity.CENTER;
                    customListLayout.setLayoutParams(params);
                    listView.setAdapter(new ArrayAdapter(SM_SimpleIME.this, R.layout.sm_layout, R.id.textview2, cs));
                    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            selectedFont = i;
                            fontDialog.dismiss();
                        }
                    });
                    Window window = fontDialog.getWindow();

                    WindowManager.LayoutParams wlp = window.getAttributes();
                    wlp.token = keyboardRoot.getWindowToken();
                    wlp.type = WindowManager.LayoutParams.TYPE_APPLICATION_ATTACHED_DIALOG;
                    window.setAttributes(wlp);
                    // FLAG_ALT_FOCUSABLE_IM changes how this window interacts with the input
                    // method, so that showing the dialog does not affect the keyboard.
                    window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    fontDialog.show();
                } else

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            LayoutInflater inflater = (LayoutInflater) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            ViewGroup container = (ViewGroup) inflater.inflate(R.layout.sm_dialog, null);
                            // The popup is focusable so the list receives touches.
                            fontPopup = new PopupWindow(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                            LinearLayout customList = (LinearLayout) container.findViewById(R.id.customlistlayout1);
                            // Same scaling with larger factors: on a 1080x1920 screen the list
                            // area is 850x1800 pixels.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(850 * getResources().getDisplayMetrics().widthPixels / 1080, 1800 * getResources().getDisplayMetrics().heightPixels / 1920);
                            params.gravity = Gravity.CENTER;
                            customList.setLayoutParams(params);
                            ListView listView = (ListView) container.findViewById(R.id.listview);
                            // This path uses the platform list row layout instead of sm_layout,
                            // but it fills the list from the same names array cs.
                            listView.setAdapter(new ArrayAdapter(SM_SimpleIME.this, android.R.layout.simple_list_item_1, cs));
                            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                    selectedFont = i;
                                    fontPopup.dismiss();
                                }
                            });
                            // Anchored below the font button, but the popup is given match-parent
                            // width and height.
                            fontPopup.showAsDropDown(fontDialogButton);
                        }
            }
        });


        return keyboardRoot;

    }

    /**
     * Handles each key. If the "vibrate" preference is on, it vibrates first. -101 opens the
     * system keyboard picker, -99999 opens the emoji panel, and -9998/-9997/-9999 switch between
     * the letter, shifted-symbol and symbol layouts. Shift, delete and done are handled as their
     * own cases, and every other code goes to the default branch, which commits a character.
     */
    @Override
    public void onKey(int primaryCode,int[] keyCodes)
    {
        InputConnection inputConnection=getCurrentInputConnection();
        if(prefs.getBoolean("vibrate", false)){
            Vibrator vib = ((Vibrator) getSystemService(Context.VIBRATOR_SERVICE));
            vib.vibrate(100);
        }
        if (primaryCode == -101){
            InputMethodManager imeMan = (InputMethodManager) getApplicationContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imeMan != null) {
                imeMan.showInputMethodPicker();
            }
        }

        if (primaryCode == -99999){
            showEmojiTabs();
            return;
        }

        switch(primaryCode){

            // Back to the letter keys, using the same theme-to-XML choice as the tab buttons.
            case -9998:
                keyboard = new Keyboard(this, R.xml.fancy1);
                if(KeyboardSettings.themeIndex==2){
                    keyboard = new Keyboard(this, R.xml.fancy2);
                }
                if(KeyboardSettings.themeIndex==3){
                    keyboard = new Keyboard(this, R.xml.fancy2);
                }
                if(KeyboardSettings.themeIndex==4){
                    keyboard = new Keyboard(this, R.xml.fancy4);
                }
                if(KeyboardSettings.themeIndex==7){
                    keyboard= new Keyboard(this, R.xml.fancy4);
                }
                if(KeyboardSettings.themeIndex==10){
                    keyboard= new Keyboard(this, R.xml.fancy4);
                }
                keyboardView.setKeyboard(keyboard);
                keyboardView.setOnKeyboardActionListener(this);
                break;

            case -9997:
                keyboard = new Keyboard(this, R.xml.symobls_shift);
                keyboardView.setKeyboard(keyboard);
                keyboardView.setOnKeyboardActionListener(this);
                break;

            // Symbol layouts follow the letter pattern: symobls2 for themes 2 and 3, symobls4 for
            // 4, 7 and 10, and symobls otherwise.
            case -9999:
                keyboard = new Keyboard(this, R.xml.symobls);
                keyboardView.setOnKeyboardActionListener(this);
                if(KeyboardSettings.themeIndex==2){
                    keyboard = new Keyboard(this, R.xml.symobls2);
                }
                if(KeyboardSettings.themeIndex==3){
                    keyboard = new Keyboard(this, R.xml.symobls2);
                }
                if(KeyboardSettings.themeIndex==4){
                    keyboard = new Keyboard(this, R.xml.symobls4);
                }
                if(KeyboardSettings.themeIndex==7){
                    keyboard= new Keyboard(this, R.xml.symobls4);
                }
                if(KeyboardSettings.themeIndex==10){
                    keyboard= new Keyboard(this, R.xml.symobls4);
                }
                keyboardView.setKeyboard(keyboard);
                break;

            case Keyboard.KEYCODE_SHIFT:

                // capsLock always takes the same value as shifted here, so a manual shift keeps
                // letters uppercase until shift is pressed again. Only autocap sets shifted
                // without capsLock, which gives a single capital.
                shifted = !shifted;
                capsLock = shifted;
                keyboard.setShifted(shifted);
                keyboardView.invalidateAllKeys();
                break;

            case Keyboard.KEYCODE_DELETE:
                try{
                    inputConnection.deleteSurroundingText(1, 0);
                    // After deleting, shift turns on again when the cursor now follows a newline
                    // or the field before the cursor is empty. Any exception here, including a
                    // null result from getTextBeforeCursor, is caught and ends the key's handling
                    // quietly.
                    if(inputConnection.getTextBeforeCursor(1,0).equals("\n") || inputConnection.getTextBeforeCursor(Integer.MAX_VALUE,0).length()==0) {
                        if(autoCap) {
                            shifted = true;
                            keyboard.setShifted(shifted);
                            keyboardView.invalidateAllKeys();
                        }
                    }
                }catch ( Exception e){}
                break;

            case Keyboard.KEYCODE_DONE:
                // Fields whose action is GO or SEARCH get that editor action; every other field
                // gets a newline. Both paths then turn shift on when capsLock or autoCap is set.
                int action = getCurrentInputEditorInfo().imeOptions & EditorInfo.IME_MASK_ACTION;
                if(action == EditorInfo.IME_ACTION_GO || action == EditorInfo.IME_ACTION_SEARCH){
                    sendDefaultEditorAction(true);
                } else {
                    inputConnection.commitText("\n",1);
                }
                if(capsLock) {
                    shifted = true;
                    keyboard.setShifted(shifted);
                    keyboardView.invalidateAllKeys();
                }else{
                    if(autoCap){
                        shifted = true;
                        keyboard.setShifted(shifted);
                        keyboardView.invalidateAllKeys();
                    }
                }
                break;

            default:

                // Keys in the default branch are treated as one UTF-16 char taken from the key
                // code.
                char code=(char)primaryCode;
                // Caps lock is checked first and leaves shifted alone. An autocap shift clears
                // itself after the first letter and then sets autoCap to false. Example: autoCap
                // true, shifted true, key 'h' gives "H", and shift goes off.
                if(Character.isLetter(code) && capsLock ){
                    code=Character.toUpperCase(code);
                }
                else if(Character.isLetter(code) && shifted) {
                    code = Character.toUpperCase(code);
                    if(autoCap) {
                        shifted = false;
                        keyboard.setShifted(shifted);
                        keyboardView.invalidateAllKeys();
                        autoCap = false;
                    }
                }

                // Codes 48 to 57 are the digits '0' to '9'; they are always committed as typed and
                // never go through the selected font.
                if(primaryCode >= 48 && primaryCode <= 57){
                    inputConnection.commitText(String.valueOf(code),1);

                } else {
                    if(primaryCode != -101) {
                        String replacedText = String.valueOf(code);

                        // With a font selected, the single char goes through mapText using that
                        // font's mapping; for example, mapping {"a":"4"} turns key 'a' into "4".
                        // An index that is out of range for fontList throws, and the exception is
                        // caught, so nothing is committed.
                        if (selectedFont >= 0) {
                            try {
                                inputConnection.commitText(mapText(fontList.get(selectedFont).get("fontvalue"), String.valueOf(code)), 1);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            inputConnection.commitText(replacedText, 1);
                        }
                    }
                }
                // autoCap is re-read from prefs after every key that reaches the default branch,
                // defaulting to false as in onWindowShown.
                autoCap = prefs.getBoolean("autocap", false);
        }
    }

    @Override
    public void onText(CharSequence text){

    }

    @Override
    public void swipeRight(){

    }

    @Override
    public void swipeLeft(){

    }

    @Override
    public void swipeDown(){

    }

    @Override
    public void swipeUp(){

    }

    /**
     * Plays a click on key-down when clickSounds is set. Space, delete and done each have their
     * own system sound, every other key uses the standard one, and all play at volume 0.9.
     */
    @Override
    public void onPress(int primaryCode)
    {
        if(clickSounds) {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // This starting value is always replaced by one of the switch branches below.
            int sound = AudioManager.FX_KEYPRESS_RETURN;

            switch (primaryCode) {
                case 32:
                    sound = AudioManager.FX_KEYPRESS_SPACEBAR;
                    break;
                case Keyboard.KEYCODE_DELETE:
                    sound = AudioManager.FX_KEYPRESS_DELETE;
                    break;
                case Keyboard.KEYCODE_DONE:
                    sound = AudioManager.FX_KEYPRESS_RETURN;
                    break;
                default:
                    sound = AudioManager.FX_KEYPRESS_STANDARD;
            }
            // 32 is space.
            am.playSoundEffect(sound, 0.9f);
        }
    }

    @Override
    public void onRelease(int primaryCode)
    {
    }

    /**
     * Rebuilds the whole input view each time input starts, so changes to theme, background image
     * or font data show up without restarting the service.
     */
    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        setInputView(onCreateInputView());
    }

    @Override
    public void onWindowHidden() {
        super.onWindowHidden();
        // Incremented each time the keyboard window is hidden; nothing shown here reads it.
        hiddenCount++;
    }

    @Override
    public void onWindowShown() {
        super.onWindowShown();
        // Both switches are read again each time the window is shown, so changes in the settings
        // apply the next time the keyboard opens.
        clickSounds = prefs.getBoolean("touchsounds", false);
        autoCap = prefs.getBoolean("autocap", false);
        // When autocap is on, the keyboard opens shifted for the first letter. capsLock is left
        // unchanged, so the shift is one-shot unless caps lock is already set.
        if(autoCap){
            keyboard.setShifted(autoCap);
            keyboardView.invalidateAllKeys();
            shifted = true;
        }
    }
}
