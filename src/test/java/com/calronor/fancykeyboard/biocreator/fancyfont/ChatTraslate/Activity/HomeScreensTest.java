package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.*;
import android.widget.ImageView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.SM_SimpleIME;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.List;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private static final String LATIN = "com.android.inputmethod.latin/.LatinIME";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        setDefaultIme(LATIN);
    }

    @After
    public void tearDown() {
        KeyboardSettings.preferences = null;
        SM_StartingActivity.instance = null;
    }

    private void setDefaultIme(String name) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, name);
    }

    private void enableOurIme() {
        shadowOf(app.getSystemService(InputMethodManager.class)).setEnabledInputMethodInfoList(List.of(
                new InputMethodInfo(app.getPackageName(), SM_SimpleIME.class.getName(), "Fancy", null)));
    }

    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private String opened(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        return next();
    }

    private static SM_StartingActivity home() {
        return Robolectric.buildActivity(SM_StartingActivity.class).setup().get();
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        SM_StartingActivity home = home();
        assertEquals(SM_EnableKeyboardActivity.class.getName(), next());
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, opened(home, R.id.enable_rel));
        assertEquals(SM_SwitchKeyboard.class.getName(), opened(home, R.id.switch_rel));
        assertEquals(DecorationsActivity.class.getName(), opened(home, R.id.decorations));
        assertEquals(EmoticonsActivity.class.getName(), opened(home, R.id.emoticons));
        assertEquals(CreateActivity.class.getName(), opened(home, R.id.create));
        assertEquals(InstaBioAtivity.class.getName(), opened(home, R.id.instaBio));
        assertEquals(OtherSettings.class.getName(), opened(home, R.id.switch_other));
    }

    @Test
    public void closedAdOpensTheTappedScreen() {
        enableOurIme();
        SM_StartingActivity home = home();
        assertNull("an enabled keyboard is not asked for", next());
        PrimaryAdMediator primary = (PrimaryAdMediator) home.mediator;
        assertEquals(CreateActivity.class.getName(), opened(home, R.id.create));
        primary.listener.onAdClosed();
        assertEquals(CreateActivity.class.getName(), next());
        home.selectedIndex = 1;
        primary.listener.onAdClosed();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next());
        home.selectedIndex = 0;
        primary.listener.onAdClosed();
        assertNull(next());

        KeyboardSettings.preferences = app.getSharedPreferences("mediation", 0);
        KeyboardSettings.preferences.edit().putString("Mediation", "1").commit();
        home = home();
        assertEquals(EmoticonsActivity.class.getName(), opened(home, R.id.emoticons));
        ((SecondaryAdMediator) home.mediator).listener.onAdClosed();
        assertEquals(EmoticonsActivity.class.getName(), next());
    }

    @Test
    public void enableKeyboardScreen() {
        SM_StartingActivity home = home();
        next();
        ActivityController<SM_EnableKeyboardActivity> controller = Robolectric.buildActivity(SM_EnableKeyboardActivity.class).setup();
        SM_EnableKeyboardActivity screen = controller.get();
        screen.findViewById(R.id.enableKeyboardButton).performClick();
        assertEquals(56, shadowOf(screen).getNextStartedActivityForResult().requestCode);
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, next());

        enableOurIme();
        setDefaultIme(new ComponentName(app, SM_SimpleIME.class).flattenToShortString());
        controller.pause().resume();
        assertNull(next());
        assertFalse(screen.isFinishing());
        setDefaultIme(LATIN);
        controller.pause().resume();
        assertEquals(SM_SetInputMethodActivity.class.getName(), next());
        assertTrue(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(home.isFinishing());
    }

    /** Counts the input-method picker requests, which Robolectric would otherwise drop. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            shown++;
        }
    }

    @Test
    @Config(shadows = PickerShadow.class)
    public void choosersShowThePickerAndCloseOnceOurKeyboardIsDefault() {
        PickerShadow.shown = 0;
        SM_SetInputMethodActivity screen = Robolectric.buildActivity(SM_SetInputMethodActivity.class).setup().get();
        screen.findViewById(R.id.setInputMethodButton).performClick();
        Robolectric.buildActivity(SM_SwitchKeyboard.class).setup().get().findViewById(R.id.setInputMethodButton).performClick();
        assertEquals(2, PickerShadow.shown);

        screen.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(screen.isFinishing());
        setDefaultIme(new ComponentName(app, SM_SimpleIME.class).flattenToShortString());
        screen.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void settingsTogglesAndThemesEntry() {
        SharedPreferences prefs = app.getSharedPreferences("myPrefs", 0);
        OtherSettings settings = Robolectric.buildActivity(OtherSettings.class).setup().get();
        int[] ids = {R.id.touch_sound_image, R.id.vibrate_image, R.id.capitalization_image};
        String[] keys = {"touchsounds", "vibrate", "autocap"};
        for (int i = 0; i < ids.length; i++) {
            ImageView toggle = settings.findViewById(ids[i]);
            for (boolean on : new boolean[]{true, false}) {
                toggle.performClick();
                assertEquals(on, prefs.getBoolean(keys[i], !on));
                assertEquals(on ? R.drawable.check : R.drawable.uncheck, shadowOf(toggle.getDrawable()).getCreatedFromResId());
            }
        }
        assertEquals(ThemesActivity.class.getName(), opened(settings, R.id.themes));
    }

    @Test
    public void themeTilesStoreTheirNumber() {
        int[] tiles = {R.id.ll1, R.id.ll2, R.id.ll3, R.id.ll4, R.id.ll5, R.id.ll6, R.id.ll7, R.id.ll8, R.id.ll9, R.id.ll10};
        SharedPreferences myPref = app.getSharedPreferences("MyPref", 0);
        for (int i = 0; i < tiles.length; i++) {
            myPref.edit().putString("myUri", "file:///old.jpg").commit();
            KeyboardSettings.themeUri = Uri.parse("file:///old.jpg");
            ThemesActivity themes = Robolectric.buildActivity(ThemesActivity.class).setup().get();
            themes.findViewById(tiles[i]).performClick();
            assertEquals(i + 1, myPref.getInt("key_name", -1));
            assertFalse(myPref.contains("myUri"));
            assertEquals(i + 1, KeyboardSettings.themeId);
            assertNull(KeyboardSettings.themeUri);
            assertEquals("Theme changed successfully", ShadowToast.getTextOfLatestToast());
            assertTrue(themes.isFinishing());
        }
    }
}
