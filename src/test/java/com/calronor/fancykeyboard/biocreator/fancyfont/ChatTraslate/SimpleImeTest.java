package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AngryEmojis;
import unnamed.CarEmojis;
import unnamed.FlowerEmojis;
import unnamed.FoodEmojis;
import unnamed.HappyEmojis;
import unnamed.PeopleEmojis;
import unnamed.PunctuationEmojis;
import unnamed.RomanticEmojis;
import unnamed.SadEmojis;

/** The keyboard service, driven as the host drives it, with an EditText standing in for the editor. */
@RunWith(RobolectricTestRunner.class)
public class SimpleImeTest {
    private static final int SHIFT = -1, DELETE = -5, DONE = -4, SYMBOLS = -9999, SYMBOLS_SHIFT = -9997,
            LETTERS = -9998, PICKER = -101, EMOJI = -99999;

    private SM_SimpleIME ime;
    private EditText editor;

    private Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private SharedPreferences.Editor myPrefs() {
        return app().getSharedPreferences("myPrefs", Context.MODE_PRIVATE).edit();
    }

    private SharedPreferences.Editor myPref() {
        return app().getSharedPreferences("MyPref", Context.MODE_PRIVATE).edit();
    }

    /** The host's part: create the service, hand it the editor's connection, start and show the input view. */
    private void start(int imeOptions) {
        ime = Robolectric.buildService(SM_SimpleIME.class).create().get();
        editor = new EditText(app());
        editor.setSingleLine(true);
        editor.setImeOptions(imeOptions);
        EditorInfo info = new EditorInfo();
        InputConnection connection = editor.onCreateInputConnection(info);
        ((InputMethod) ime.onCreateInputMethodInterface()).startInput(connection, info);
        ime.onStartInputView(info, false);
        ime.onWindowShown();
    }

    private void start() {
        start(EditorInfo.IME_ACTION_NONE);
    }

    private void press(int... codes) {
        for (int code : codes) {
            ime.onPress(code);
            ime.onKey(code, new int[] {code});
        }
    }

    private void type(String letters) {
        for (char c : letters.toCharArray()) {
            press(c);
        }
    }

    private String text() {
        return editor.getText().toString();
    }

    private void click(int id) {
        ime.keyboardRoot.findViewById(id).performClick();
    }

    /** Key codes and places, which tell the keyboard XMLs apart. */
    private String layout(Keyboard keyboard) {
        StringBuilder out = new StringBuilder();
        for (Keyboard.Key key : keyboard.getKeys()) {
            out.append(key.codes[0]).append('@').append(key.x).append(',').append(key.y)
                    .append(' ').append(key.width).append('x').append(key.height).append(';');
        }
        return out.toString();
    }

    private String layout(int xml) {
        return layout(new Keyboard(ime, xml));
    }

    private int drawableId(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void typingCommitsLettersShiftDeleteDoneDigitsAndSwitchesKeyboards() {
        myPrefs().putBoolean("autocap", false).commit();
        start();
        assertEquals(layout(R.xml.fancy1), layout(ime.keyboardView.getKeyboard()));

        type("hi");
        press(SHIFT);
        type("ok");
        press(SHIFT);
        type("a");
        assertEquals("hiOKa", text());
        press(DELETE);
        press(DONE);
        assertEquals("hiOK\n", text());

        press(SYMBOLS);
        assertEquals(layout(R.xml.symobls), layout(ime.keyboardView.getKeyboard()));
        press('1', '2');
        assertEquals("hiOK\n12", text());
        press(SYMBOLS_SHIFT);
        assertEquals(layout(R.xml.symobls_shift), layout(ime.keyboardView.getKeyboard()));
        press(LETTERS);
        assertEquals(layout(R.xml.fancy1), layout(ime.keyboardView.getKeyboard()));

        press(PICKER);
        assertEquals("the picker key commits nothing", "hiOK\n12", text());

        press(EMOJI);
        assertEquals(View.VISIBLE, ime.tab3Layout.getVisibility());
        assertEquals(View.GONE, ime.keyboardView.getVisibility());
    }

    @Test
    public void doneKeyRunsTheEditorActionForSearch() {
        start(EditorInfo.IME_ACTION_SEARCH);
        final List<Integer> actions = new ArrayList<>();
        editor.setOnEditorActionListener((view, actionId, event) -> actions.add(actionId));
        type("x");
        press(DONE);
        assertEquals("[" + EditorInfo.IME_ACTION_SEARCH + "]", actions.toString());
        assertEquals("x", text());
    }

    @Test
    public void autocapCapitalisesTheStartOfTheTextAndOfEachLine() {
        myPrefs().putBoolean("autocap", true).commit();
        start();
        type("hi");
        assertEquals("Hi", text());
        press(DONE);
        type("yo");
        assertEquals("Hi\nYo", text());
        press(DELETE, DELETE, DELETE, DELETE, DELETE);
        type("ab");
        assertEquals("deleting to the start arms shift again", "Ab", text());
    }

    @Test
    public void vibrationAndClickSoundsFollowTheSettings() {
        start();
        Vibrator vibrator = (Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE);
        type("a");
        assertFalse(shadowOf(vibrator).isVibrating());
        assertFalse(ime.clickSounds);

        myPrefs().putBoolean("vibrate", true).putBoolean("touchsounds", true).commit();
        start();
        vibrator = (Vibrator) ime.getSystemService(Context.VIBRATOR_SERVICE);
        type("b");
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
        assertTrue(ime.clickSounds);
    }

    @Test
    public void fontChooserListsStyledNamesAndMapsTypedLetters() {
        start();
        ime.fontDialogButton.performClick();
        ListView list = ime.fontPopup.getContentView().findViewById(R.id.listview);
        ListAdapter names = list.getAdapter();
        assertEquals("𝐁𝐨𝐥𝐝", names.getItem(0).toString());
        assertEquals("Ⓒⓘⓡⓒⓛⓔⓓ", names.getItem(3).toString());
        assertEquals("Ｆｕｌｌ Ｗｉｄｔｈ", names.getItem(4).toString());

        list.performItemClick(null, 0, 0);
        assertFalse(ime.fontPopup.isShowing());
        type("ab");
        press(SHIFT);
        type("c");
        press(SHIFT, SYMBOLS, '7');
        assertEquals("digits stay plain", "𝐚𝐛𝐂7", text());

        press(LETTERS);
        ime.simpleTextButton.performClick();
        type("d");
        ime.fancyTextButton.performClick();
        type("e");
        assertEquals("𝐚𝐛𝐂7d𝐞", text());
    }

    @Test
    public void emojiCategoriesFillTheGridAndTapsCommit() {
        start();
        ime.emojiTabButton.performClick();
        assertEquals(View.VISIBLE, ime.tab3Layout.getVisibility());
        assertEquals(View.GONE, ime.keyboardView.getVisibility());
        assertSame(PeopleEmojis.items[0], ime.emojisPager.getAdapter().getItem(0));

        int[] buttons = {R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature, R.id.emojis_tab_3_objects,
                R.id.emojis_tab_4_cars, R.id.emojis_tab_5_punctuation};
        Object[][] sets = {PeopleEmojis.items, FlowerEmojis.items, FoodEmojis.items, CarEmojis.items,
                PunctuationEmojis.items};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(sets[i].length, ime.emojisPager.getAdapter().getCount());
            assertSame(sets[i][1], ime.emojisPager.getAdapter().getItem(1));
        }
        assertEquals(R.drawable.traingle_press,
                drawableId(((ImageView) ime.keyboardRoot.findViewById(R.id.emojis_tab_5_punctuation)).getDrawable()));
        assertEquals(R.drawable.emoji_btn_unpress,
                drawableId(((ImageView) ime.keyboardRoot.findViewById(R.id.emojis_tab_1_people)).getDrawable()));

        click(R.id.emojis_tab_3_objects);
        type("a");
        View cell = ime.emojisPager.getAdapter().getView(2, null, ime.emojisPager);
        cell.findViewById(R.id.emojiicons).performClick();
        assertEquals("a" + FoodEmojis.items[2].text, text());
        click(R.id.emojis_backspace);
        assertEquals("a", text());
    }

    @Test
    public void emoticonCategoriesFillTheGridAndTapsCommit() {
        start();
        ime.textEmojiButton.performClick();
        assertEquals(View.VISIBLE, ime.tab2Layout.getVisibility());
        assertEquals(View.GONE, ime.keyboardView.getVisibility());
        assertSame(HappyEmojis.items[0], ime.textEmojisPager.getAdapter().getItem(0));

        int[] buttons = {R.id.happycatg, R.id.sadcatg, R.id.angrycatg, R.id.romancecatg};
        Object[][] sets = {HappyEmojis.items, SadEmojis.items, AngryEmojis.items, RomanticEmojis.items};
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(sets[i].length, ime.textEmojisPager.getAdapter().getCount());
            assertSame(sets[i][1], ime.textEmojisPager.getAdapter().getItem(1));
        }

        View cell = ime.textEmojisPager.getAdapter().getView(0, null, ime.textEmojisPager);
        cell.findViewById(R.id.emojiicons).performClick();
        assertEquals(RomanticEmojis.items[0].text, text());
        click(R.id.textemojis_backspace);
        assertEquals("<", text());
    }

    @Test
    public void themesPickLayoutKeyboardsAndBackground() throws Exception {
        Object[][] themes = {{2, R.xml.fancy2, R.xml.symobls2, R.drawable.theme_2_bg},
                {7, R.xml.fancy4, R.xml.symobls4, R.drawable.theme_7_bg},
                {5, R.xml.fancy1, R.xml.symobls, R.drawable.theme_5_bg}};
        for (Object[] theme : themes) {
            myPref().putInt("key_name", (Integer) theme[0]).commit();
            start();
            assertEquals(layout((Integer) theme[1]), layout(ime.keyboardView.getKeyboard()));
            assertEquals((int) (Integer) theme[3], drawableId(ime.keyboardView.getBackground()));
            press(SYMBOLS);
            assertEquals(layout((Integer) theme[2]), layout(ime.keyboardView.getKeyboard()));
        }

        File image = new File(app().getCacheDir(), "background.png");
        try (InputStream in = app().getResources().openRawResource(R.drawable.sm_fonts);
             FileOutputStream out = new FileOutputStream(image)) {
            in.transferTo(out);
        }
        myPref().putString("myUri", Uri.fromFile(image).toString()).commit();
        start();
        Drawable background = ime.keyboardView.getBackground();
        assertEquals("the stored image, not theme_5_bg", 96, background.getIntrinsicWidth());
    }
}
