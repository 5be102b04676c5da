package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.SM_SimpleIME;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import unnamed.KeyboardSettings;
import unnamed.PrimaryAdMediator;
import unnamed.SecondaryAdMediator;

@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest {
    private Application app;
    private String ourIme;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ourIme = new ComponentName(app, SM_SimpleIME.class).flattenToShortString();
        // A device always has some default keyboard; here the system's own one.
        setDefaultIme("com.android.inputmethod.latin/.LatinIME");
    }

    @After
    public void tearDown() {
        KeyboardSettings.preferences = null;
        KeyboardSettings.backgroundUri = null;
        SM_StartingActivity.instance = null;
    }

    private void setDefaultIme(String name) {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, name);
    }

    private void enableOurIme() {
        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(
                new InputMethodInfo(app.getPackageName(), SM_SimpleIME.class.getName(), "Fancy", null)));
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    private static String target(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction();
    }

    private void assertOpens(Activity activity, int viewId, Class<?> expected) {
        activity.findViewById(viewId).performClick();
        assertEquals(expected.getName(), target(next()));
    }

    @Test
    public void homeEntriesOpenTheirScreensAndAskToEnableTheKeyboard() {
        SM_StartingActivity home = Robolectric.buildActivity(SM_StartingActivity.class).setup().get();
        assertEquals(SM_EnableKeyboardActivity.class.getName(), target(next()));
        assertTrue(home.mediator instanceof PrimaryAdMediator);

        home.findViewById(R.id.enable_rel).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, target(next()));
        assertOpens(home, R.id.switch_rel, SM_SwitchKeyboard.class);
        assertOpens(home, R.id.decorations, DecorationsActivity.class);
        assertOpens(home, R.id.emoticons, EmoticonsActivity.class);
        assertOpens(home, R.id.create, CreateActivity.class);
        assertOpens(home, R.id.instaBio, InstaBioAtivity.class);
        assertOpens(home, R.id.switch_other, OtherSettings.class);
        assertEquals(6, home.selectedIndex);
    }

    @Test
    public void homeDoesNotAskOnceTheKeyboardIsEnabled() {
        enableOurIme();
        Robolectric.buildActivity(SM_StartingActivity.class).setup();
        assertNull(next());
    }

    @Test
    public void secondaryMediationAlsoOpensScreensWhenNoAdIsLoaded() {
        KeyboardSettings.preferences = app.getSharedPreferences("mediation", 0);
        KeyboardSettings.preferences.edit().putString("Mediation", "1").commit();
        enableOurIme();
        SM_StartingActivity home = Robolectric.buildActivity(SM_StartingActivity.class).setup().get();
        assertTrue(home.mediator instanceof SecondaryAdMediator);
        assertOpens(home, R.id.emoticons, EmoticonsActivity.class);
        home.findViewById(R.id.enable_rel).performClick();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, target(next()));
    }

    @Test
    public void closedAdOpensTheScreenOfTheTappedEntry() {
        enableOurIme();
        SM_StartingActivity home = Robolectric.buildActivity(SM_StartingActivity.class).setup().get();
        PrimaryAdMediator mediator = (PrimaryAdMediator) home.mediator;

        assertOpens(home, R.id.create, CreateActivity.class);
        mediator.listener.onAdClosed();
        assertEquals(CreateActivity.class.getName(), target(next()));

        home.selectedIndex = 1;
        mediator.listener.onAdClosed();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, target(next()));

        home.selectedIndex = 0;
        mediator.listener.onAdClosed();
        assertNull(next());
    }

    @Test
    public void enableScreenOpensSettingsThenHandsOverToTheChooser() {
        ActivityController<SM_EnableKeyboardActivity> controller =
                Robolectric.buildActivity(SM_EnableKeyboardActivity.class).setup();
        SM_EnableKeyboardActivity screen = controller.get();
        assertNull(next());
        screen.findViewById(R.id.enableKeyboardButton).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, forResult.intent.getAction());
        assertEquals(56, forResult.requestCode);
        assertFalse(screen.isFinishing());

        enableOurIme();
        controller.pause().resume();
        assertEquals(SM_SetInputMethodActivity.class.getName(), target(next()));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void enableScreenStaysWhenOurKeyboardIsAlreadyDefaultAndBackClosesHome() {
        enableOurIme();
        setDefaultIme(ourIme);
        SM_StartingActivity home = Robolectric.buildActivity(SM_StartingActivity.class).setup().get();
        SM_EnableKeyboardActivity screen = Robolectric.buildActivity(SM_EnableKeyboardActivity.class).setup().get();
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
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
    public void bothChooserScreensShowThePicker() {
        PickerShadow.shown = 0;
        Robolectric.buildActivity(SM_SetInputMethodActivity.class).setup().get()
                .findViewById(R.id.setInputMethodButton).performClick();
        Robolectric.buildActivity(SM_SwitchKeyboard.class).setup().get()
                .findViewById(R.id.setInputMethodButton).performClick();
        assertEquals(2, PickerShadow.shown);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void chooserClosesOnlyOnceOurKeyboardIsDefault() {
        SM_SetInputMethodActivity screen = Robolectric.buildActivity(SM_SetInputMethodActivity.class).setup().get();
        screen.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(screen.isFinishing());

        setDefaultIme(ourIme);
        screen.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertTrue(screen.isFinishing());
    }

    private static int icon(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void settingsTogglesFlipTheirStoredValueAndIcon() {
        SharedPreferences prefs = app.getSharedPreferences("myPrefs", 0);
        OtherSettings settings = Robolectric.buildActivity(OtherSettings.class).setup().get();
        int[] ids = {R.id.touch_sound_image, R.id.vibrate_image, R.id.capitalization_image};
        String[] keys = {"touchsounds", "vibrate", "autocap"};
        for (int i = 0; i < ids.length; i++) {
            ImageView toggle = settings.findViewById(ids[i]);
            assertEquals(R.drawable.uncheck, icon(toggle));
            toggle.performClick();
            assertTrue(prefs.getBoolean(keys[i], false));
            assertEquals(R.drawable.check, icon(toggle));
            toggle.performClick();
            assertFalse(prefs.getBoolean(keys[i], true));
            assertEquals(R.drawable.uncheck, icon(toggle));
        }
    }

    @Test
    public void settingsOpenThemesAndStoreTheCroppedBackground() {
        OtherSettings settings = Robolectric.buildActivity(OtherSettings.class).setup().get();
        assertOpens(settings, R.id.themes, ThemesActivity.class);

        settings.findViewById(R.id.background).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(CropImageActivity.class.getName(), target(forResult.intent));
        assertEquals(203, forResult.requestCode);
        Bundle bundle = forResult.intent.getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        CropImageOptions options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        assertEquals(10, options.aspectRatioX);
        assertEquals(6, options.aspectRatioY);

        shadowOf(settings).receiveResult(forResult.intent, Activity.RESULT_CANCELED, null);
        assertNull(KeyboardSettings.backgroundUri);
        assertNull(ShadowToast.getLatestToast());

        Uri cropped = Uri.parse("file:///data/cropped.jpg");
        CropImage.ActivityResult result = new CropImage.ActivityResult(cropped, null);
        shadowOf(settings).receiveResult(forResult.intent, Activity.RESULT_OK,
                new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", result));
        assertEquals(cropped, KeyboardSettings.backgroundUri);
        assertEquals(cropped.toString(), app.getSharedPreferences("MyPref", 0).getString("myUri", null));
        assertEquals("Background set successfully...", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void everyThemeTileStoresItsNumberAndClearsTheBackground() {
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
