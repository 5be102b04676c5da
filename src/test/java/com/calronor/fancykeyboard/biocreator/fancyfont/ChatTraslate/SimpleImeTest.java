/*
 * Robolectric tests that drive the SM_SimpleIME keyboard service as the framework would. start
 * builds a fresh service, binds it to a single-line EditText through its InputMethod interface and
 * shows the input view. press sends each key code through onPress then onKey. Assertions read the
 * editor text, the first key of the current keyboard and views the service exposes. Preferences
 * must be committed before start, because every start creates a new service.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Vibrator;
import android.view.View;
import android.view.inputmethod.*;
import android.widget.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class SimpleImeTest {
	final Context app = RuntimeEnvironment.getApplication();
	SM_SimpleIME ime;
	EditText editor;

	void start(int action) {
		// A new service per call, so shift state or a chosen font from an earlier start is
		// dropped.
		ime = Robolectric.buildService(SM_SimpleIME.class).create().get();
		editor = new EditText(app);
		editor.setSingleLine(true);
		editor.setImeOptions(action);
		var info = new EditorInfo();
		((InputMethod) ime.onCreateInputMethodInterface()).startInput(editor.onCreateInputConnection(info), info);
		ime.onStartInputView(info, false);
		ime.onWindowShown();
	}

	void press(int... codes) {
		for (int c : codes) {
			ime.onPress(c);
			ime.onKey(c, new int[]{c});
		}
	}

	void type(String s) { press(s.chars().toArray()); }

	String text() { return editor.getText().toString(); }

	int firstKey() { return ime.keyboardView.getKeyboard().getKeys().get(0).codes[0]; }

	SharedPreferences.Editor prefs(String name) { return app.getSharedPreferences(name, 0).edit(); }

	@Test
	public void typing() {
		start(0);
		type("hi");
		press(-4);
		type("yo");
		assertEquals("autocap off when nothing is stored", "hi\nyo", text());
		prefs("myPrefs").putBoolean("autocap", true).putBoolean("vibrate", true).putBoolean("touchsounds", true).commit();
		start(0);
		type("hi");
		press(-1);
		type("ok");
		press(-1);
		type("a");
		// The digits come out only because -9999 has switched layouts first, as the firstKey check
		// shows.
		press(-101, -5, -4, -9999, '1', '2');
		assertEquals('1', firstKey());
		press(-9997);
		assertEquals('~', firstKey());
		press(-9998);
		assertEquals('q', firstKey());
		type("yo");
		// Autocap gives "Hi" and, after the newline, "Yo"; "OK" comes out in capitals after -1,
		// and the typed "a" does not survive the keys after it.
		assertEquals("HiOK\n12Yo", text());
		// The stored vibrate and touch sound settings must give a 100 ms vibration and clickSounds
		// set to true.
		assertEquals(List.of(100L, true), List.of(shadowOf(ime.getSystemService(Vibrator.class)).getMilliseconds(), ime.clickSounds));
		press(-99999);
		assertEquals(View.VISIBLE, ime.tab3Layout.getVisibility());
		// With a search action on the field, key -4 runs the editor action instead of inserting a
		// newline.
		start(EditorInfo.IME_ACTION_SEARCH);
		editor.setOnEditorActionListener((v, id, e) -> {
			v.setText("action " + id);
			return true;
		});
		press(-4);
		assertEquals("action " + EditorInfo.IME_ACTION_SEARCH, text());
	}

	@Test
	public void fancyFonts() {
		start(0);
		ime.fontDialogButton.performClick();
		ListView list = ime.fontPopup.getContentView().findViewById(R.id.listview);
		assertEquals("𝐁𝐨𝐥𝐝", list.getAdapter().getItem(0).toString());
		list.performItemClick(null, 0, 0);
		type("ab");
		press(-9999, '7', -9998);
		ime.simpleTextButton.performClick();
		type("d");
		ime.fancyTextButton.performClick();
		type("e");
		// The bold mapping touches letters only. The digit from the symbol layout and the letter
		// typed in simple mode stay plain, and switching back to fancy restores bold.
		assertEquals("𝐚𝐛7d𝐞", text());
	}

	/**
	 * Opens a tab and clicks each category button. assertSame on item 1 proves the grid adapter
	 * holds that exact array. It then taps item 2 to append it and checks that one backspace
	 * removes `deletes` chars from the end.
	 */
	void tab(View button, GridView grid, int[] buttons, Object[][] sets, int backspace, int deletes) {
		button.performClick();
		for (int i = 0; i < buttons.length; i++) {
			ime.keyboardRoot.findViewById(buttons[i]).performClick();
			assertSame(sets[i][1], grid.getAdapter().getItem(1));
		}
		TextView cell = grid.getAdapter().getView(2, null, grid).findViewById(R.id.emojiicons);
		String t = text() + cell.getText();
		cell.performClick();
		assertEquals(t, text());
		ime.keyboardRoot.findViewById(backspace).performClick();
		assertEquals(t.substring(0, t.length() - deletes), text());
	}

	@Test
	public void emojiAndEmoticonTabs() {
		start(0);
		// Emoji cells take two UTF-16 chars, so backspace must remove both.
		tab(ime.emojiTabButton, ime.emojisPager, new int[]{R.id.emojis_tab_1_people, R.id.emojis_tab_2_nature, R.id.emojis_tab_3_objects,
				R.id.emojis_tab_4_cars, R.id.emojis_tab_5_punctuation}, new Object[][]{PeopleEmojis.items, FlowerEmojis.items,
				FoodEmojis.items, CarEmojis.items, PunctuationEmojis.items}, R.id.emojis_backspace, 2);
		String t = text();
		type("ab");
		ime.keyboardRoot.findViewById(R.id.emojis_backspace).performClick();
		// On typed letters the emoji backspace removes one char per press.
		assertEquals("one letter per press", t + "a", text());
		// Emoticon cells are removed one char per backspace.
		tab(ime.textEmojiButton, ime.textEmojisPager, new int[]{R.id.happycatg, R.id.sadcatg, R.id.angrycatg, R.id.romancecatg},
				new Object[][]{HappyEmojis.items, SadEmojis.items, AngryEmojis.items, RomanticEmojis.items}, R.id.textemojis_backspace, 1);
	}

	@Test
	public void themesAndBackground() {
		for (int n = 1; n <= 10; n++) {
			prefs("MyPref").putInt("key_name", n).commit();
			start(0);
			// Each stored theme number n from 1 to 10 selects drawable theme_n_bg as the keyboard
			// background.
			assertEquals(app.getResources().getIdentifier("theme_" + n + "_bg", "drawable", app.getPackageName()),
					shadowOf(ime.keyboardView.getBackground()).getCreatedFromResId());
		}
		// A stored image uri overrides the theme, checked by the background's intrinsic width.
		prefs("MyPref").putString("myUri", "android.resource://" + app.getPackageName() + "/" + R.drawable.sm_fonts).commit();
		start(0);
		assertEquals(96, ime.keyboardView.getBackground().getIntrinsicWidth());
	}
}
