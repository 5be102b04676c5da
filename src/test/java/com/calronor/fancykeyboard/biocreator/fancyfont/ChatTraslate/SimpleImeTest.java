package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.*;
import android.widget.*;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.io.*;
import java.util.*;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class SimpleImeTest {
    private static final int SHIFT = -1, DELETE = -5, DONE = -4, SYMBOLS = -9999, LETTERS = -9998;
    private final Context app = RuntimeEnvironment.getApplication();
    private SM_SimpleIME ime;
    private EditText editor;

    private SharedPreferences.Editor prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }

    private void start(int imeOptions) {
        ime = Robolectric.buildService(SM_SimpleIME.class).create().get();
        editor = new EditText(app);
        editor.setSingleLine(true);
        editor.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
    }

    private void press(int... codes) {
        for (int code : codes) {
            ime.onPress(code);
            ime.onKey(code, new int[]{code});
        }
    }

    private void type(String letters) {
        press(letters.chars().toArray());
    }

    private String text() {
        return editor.getText().toString();
    }

    private void click(int id) {
        ime.keyboardRoot.findViewById(id).performClick();
    }

    /** Key codes and places, which tell the keyboard XMLs apart. */
    private static String keys(Keyboard keyboard) {
        StringBuilder out = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) out.append(key.codes[0]).append('@').append(key.x).append(',').append(key.y).append(';');
        return out.toString();
    }

    private void assertKeyboard(int xml) {
        assertEquals(keys(new Keyboard(ime, xml)), keys(ime.keyboardView.getKeyboard()));
    }

    @Test
    public void typing() {
        prefs("myPrefs").putBoolean("autocap", false).commit();
        start(EditorInfo.IME_ACTION_NONE);
        assertKeyboard(R.xml.fancy1);
        type("hi");
        press(SHIFT);
        type("ok");
        press(SHIFT);
        type("a");
        press(DELETE, DONE, SYMBOLS, '1', '2');
        assertEquals("hiOK\n12", text());
        assertKeyboard(R.xml.symobls);
        press(-9997);
        assertKeyboard(R.xml.symobls_shift);
        press(LETTERS, -101);
        assertKeyboard(R.xml.fancy1);
        assertEquals("the picker key commits nothing", "hiOK\n12", text());
        assertFalse(shadowOf(ime.getSystemService(Vibrator.class)).isVibrating());
        assertFalse(ime.clickSounds);
        press(-99999);
        assertEquals(View.VISIBLE, ime.tab3Layout.getVisibility());
        assertEquals(View.GONE, ime.keyboardView.getVisibility());

        start(EditorInfo.IME_ACTION_SEARCH);
        List<Integer> actions = new ArrayList<>();
        editor.setOnEditorActionListener((view, actionId, event) -> actions.add(actionId));
        type("x");
        press(DONE);
        assertEquals(List.of(EditorInfo.IME_ACTION_SEARCH), actions);
        assertEquals("x", text());
    }

    @Test
    public void autocapVibrationAndSounds() {
        prefs("myPrefs").putBoolean("autocap", true).putBoolean("vibrate", true).putBoolean("touchsounds", true).commit();
        start(EditorInfo.IME_ACTION_NONE);
        type("hi");
        assertEquals(100, shadowOf(ime.getSystemService(Vibrator.class)).getMilliseconds());
        assertTrue(ime.clickSounds);
        press(DONE);
        type("yo");
        assertEquals("Hi\nYo", text());
        press(DELETE, DELETE, DELETE, DELETE, DELETE);
        type("ab");
        assertEquals("deleting to the start arms shift again", "Ab", text());
    }

    @Test
    public void fancyFonts() {
        start(EditorInfo.IME_ACTION_NONE);
        ime.fontDialogButton.performClick();
        ListView list = ime.fontPopup.getContentView().findViewById(R.id.listview);
        assertEquals("𝐁𝐨𝐥𝐝", list.getAdapter().getItem(0).toString());
        list.performItemClick(null, 0, 0);
        assertFalse(ime.fontPopup.isShowing());
        type("ab");
        press(SHIFT);
        type("c");
        press(SHIFT, SYMBOLS, '7', LETTERS);
        ime.simpleTextButton.performClick();
        type("d");
        ime.fancyTextButton.performClick();
        type("e");
        assertEquals("digits stay plain", "𝐚𝐛𝐂7d𝐞", text());
    }

    /** Taps each category, then the last one's third cell, then backspace. */
    private void assertCategories(GridView grid, int[] buttons, Object[][] sets, String tapped, int backspace, int deletes) {
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(sets[i].length, grid.getAdapter().getCount());
            assertSame(sets[i][1], grid.getAdapter().getItem(1));
        }
        type("ab");
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.emojiicons).performClick();
        assertEquals("ab" + tapped, text());
        click(backspace);
        assertEquals(("ab" + tapped).substring(0, 2 + tapped.length() - deletes), text());
    }

    @Test
    public void emojiTab() {
        start(EditorInfo.IME_ACTION_NONE);
        ime.emojiTabButton.performClick();
        assertEquals(View.VISIBLE, ime.tab3Layout.getVisibility());
        assertCategories(ime.emojisPager, new int[]{R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature,
                        R.id.emojis_tab_3_objects, R.id.emojis_tab_4_cars, R.id.emojis_tab_5_punctuation},
                new Object[][]{PeopleEmojis.items, FlowerEmojis.items, FoodEmojis.items, CarEmojis.items,
                        PunctuationEmojis.items}, PunctuationEmojis.items[2].text, R.id.emojis_backspace, 2);
    }

    @Test
    public void emoticonTab() {
        start(EditorInfo.IME_ACTION_NONE);
        ime.textEmojiButton.performClick();
        assertEquals(View.VISIBLE, ime.tab2Layout.getVisibility());
        assertCategories(ime.textEmojisPager, new int[]{R.id.happycatg, R.id.sadcatg, R.id.angrycatg, R.id.romancecatg},
                new Object[][]{HappyEmojis.items, SadEmojis.items, AngryEmojis.items, RomanticEmojis.items},
                RomanticEmojis.items[2].text, R.id.textemojis_backspace, 1);
    }

    @Test
    public void themesAndBackground() throws Exception {
        int[][] themes = {{2, R.xml.fancy2, R.xml.symobls2, R.drawable.theme_2_bg},
                {7, R.xml.fancy4, R.xml.symobls4, R.drawable.theme_7_bg}, {5, R.xml.fancy1, R.xml.symobls, R.drawable.theme_5_bg}};
        for (int[] theme : themes) {
            prefs("MyPref").putInt("key_name", theme[0]).commit();
            start(EditorInfo.IME_ACTION_NONE);
            assertKeyboard(theme[1]);
            assertEquals(theme[3], shadowOf(ime.keyboardView.getBackground()).getCreatedFromResId());
            press(SYMBOLS);
            assertKeyboard(theme[2]);
        }
        File image = new File(app.getCacheDir(), "background.png");
        try (InputStream in = app.getResources().openRawResource(R.drawable.sm_fonts);
             FileOutputStream out = new FileOutputStream(image)) {
            in.transferTo(out);
        }
        prefs("MyPref").putString("myUri", Uri.fromFile(image).toString()).commit();
        start(EditorInfo.IME_ACTION_NONE);
        assertEquals("the stored image, not theme_5_bg", 96, ime.keyboardView.getBackground().getIntrinsicWidth());
    }
}
