/*
 * Robolectric tests for the home, keyboard setup, settings and theme screens. Each test clicks
 * views and checks the next started activity intent. next takes that intent and shortens it to a
 * simple class name or, for action intents, the last part of the action, so both kinds compare as
 * plain strings. home first sets a different default input method, which makes the home screen
 * open SM_EnableKeyboardActivity on launch.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.provider.Settings;
import android.view.inputmethod.*;
import android.view.ViewGroup;
import android.widget.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.SM_SimpleIME;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
	final Application app = RuntimeEnvironment.getApplication();

	void ime(String name) { Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, name); }

	SM_StartingActivity home() {
		ime("com.android.inputmethod.latin/.LatinIME");
		return Robolectric.buildActivity(SM_StartingActivity.class).setup().get();
	}

	String next() {
		Intent i = shadowOf(app).getNextStartedActivity();
		// Example: android.settings.INPUT_METHOD_SETTINGS becomes INPUT_METHOD_SETTINGS, because
		// the greedy pattern strips everything up to the last dot.
		return i == null ? null : (i.getComponent() == null ? i.getAction() : i.getComponent().getClassName()).replaceAll(".*\\.", "");
	}

	String tap(Activity a, int id) {
		a.findViewById(id).performClick();
		return next();
	}

	@Test
	public void homeAndAds() {
		var home = home();
		assertEquals("SM_EnableKeyboardActivity", next());
		int[] ids = {R.id.enable_rel, R.id.switch_rel, R.id.decorations, R.id.emoticons, R.id.create, R.id.instaBio};
		String[] opens = {"INPUT_METHOD_SETTINGS", "SM_SwitchKeyboard", "DecorationsActivity", "EmoticonsActivity", "CreateActivity", "InstaBioAtivity"};
		for (int i = 0; i < 6; i++) {
			// Each tap must start its screen at once and again when the ad listener reports the ad
			// closed; the expected names follow PrimaryAdListener's indices 1 to 6.
			assertEquals(opens[i], tap(home, ids[i]));
			((PrimaryAdMediator) home.mediator).listener.onAdClosed();
			assertEquals(opens[i], next());
		}
		assertEquals("OtherSettings", tap(home, R.id.switch_other));
		// A Mediation value of "1" is planted through KeyboardSettings.preferences before the home
		// screen is rebuilt, and the field is set back to null afterwards.
		KeyboardSettings.preferences = app.getSharedPreferences("m", 0);
		KeyboardSettings.preferences.edit().putString("Mediation", "1").commit();
		home = home();
		KeyboardSettings.preferences = null;
		// With that setting, create still opens CreateActivity right away.
		assertEquals(List.of("SM_EnableKeyboardActivity", "CreateActivity"), List.of(next(), tap(home, R.id.create)));
	}

	/**
	 * Shadow that counts showInputMethodPicker calls; the counter is static, so it adds up across
	 * the whole test.
	 */
	@Implements(InputMethodManager.class)
	public static class Picker extends ShadowInputMethodManager {
		static int shown;
		@Implementation protected void showInputMethodPicker() { shown++; }
	}

	@Test
	@Config(shadows = Picker.class)
	public void enableAndChooseKeyboard() {
		var home = home();
		var enable = Robolectric.buildActivity(SM_EnableKeyboardActivity.class).setup();
		next();
		assertEquals("INPUT_METHOD_SETTINGS", tap(enable.get(), R.id.enableKeyboardButton));
		// Once this app's IME is listed as enabled, resuming the enable screen moves on to
		// SM_SetInputMethodActivity and finishes the enable screen.
		shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(List.of(
				new InputMethodInfo(app.getPackageName(), SM_SimpleIME.class.getName(), "", null)));
		enable.pause().resume();
		assertEquals("SM_SetInputMethodActivity", next());
		assertTrue(enable.get().isFinishing());
		// Backing out of the enable screen also finishes the home activity.
		enable.get().onBackPressed();
		assertTrue(home.isFinishing());

		var set = Robolectric.buildActivity(SM_SetInputMethodActivity.class).setup().get();
		set.findViewById(R.id.setInputMethodButton).performClick();
		Robolectric.buildActivity(SM_SwitchKeyboard.class).setup().get().findViewById(R.id.setInputMethodButton).performClick();
		// One picker call from each of the two setInputMethodButton clicks.
		assertEquals(2, Picker.shown);
		// While another IME is the default, regaining focus leaves the set screen open; once this
		// app's IME is the default, it finishes.
		for (boolean ours : new boolean[]{false, true}) {
			if (ours) ime(new ComponentName(app, SM_SimpleIME.class).flattenToShortString());
			set.onWindowFocusChanged(true);
			ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
			assertEquals(ours, set.isFinishing());
		}
	}

	@Test
	public void settingsAndThemes() {
		var s = Robolectric.buildActivity(OtherSettings.class).setup().get();
		int[] ids = {R.id.touch_sound_image, R.id.vibrate_image, R.id.capitalization_image};
		String[] keys = {"touchsounds", "vibrate", "autocap"};
		String[] labels = {"Touch sounds", "Vibrate", "Auto capitals"};
		for (int i = 0; i < 3; i++) {
			ImageView t = s.findViewById(ids[i]);
			// The label is the second child of the icon's parent row.
			assertEquals(labels[i], ((TextView) ((ViewGroup) t.getParent()).getChildAt(1)).getText().toString());
			for (boolean on : new boolean[]{true, false}) {
				t.performClick();
				// The fallback !on makes a missing key fail the check, so only a stored value can
				// pass.
				assertEquals(on, app.getSharedPreferences("myPrefs", 0).getBoolean(keys[i], !on));
				assertEquals(on ? R.drawable.check : R.drawable.uncheck, shadowOf(t.getDrawable()).getCreatedFromResId());
			}
			// A third tap switches the option back on.
			t.performClick();
		}
		// reopened with all three on: one tap switches each off
		s = Robolectric.buildActivity(OtherSettings.class).setup().get();
		for (int i = 0; i < 3; i++) {
			ImageView t = s.findViewById(ids[i]);
			assertEquals(R.drawable.check, shadowOf(t.getDrawable()).getCreatedFromResId());
			t.performClick();
			assertFalse(app.getSharedPreferences("myPrefs", 0).getBoolean(keys[i], true));
			assertEquals(R.drawable.uncheck, shadowOf(t.getDrawable()).getCreatedFromResId());
		}
		assertEquals("ThemesActivity", tap(s, R.id.themes));
		var p = app.getSharedPreferences("MyPref", 0);
		// For each theme row ll1 to ll10, a tap must store n under key_name and in
		// KeyboardSettings.themeId, remove myUri and finish the screen.
		for (int n = 1; n <= 10; n++) {
			// myUri is written again each round so that its removal is checked every time.
			p.edit().putString("myUri", "x").commit();
			var t = Robolectric.buildActivity(ThemesActivity.class).setup().get();
			t.findViewById(t.getResources().getIdentifier("ll" + n, "id", app.getPackageName())).performClick();
			assertEquals(List.of(n, n, false, true), List.of(p.getInt("key_name", 0), KeyboardSettings.themeId, p.contains("myUri"), t.isFinishing()));
		}
		// Only the last toast is checked, once all ten themes have been applied.
		assertEquals("Theme changed successfully", ShadowToast.getTextOfLatestToast());
	}
}
