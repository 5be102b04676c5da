package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.net.Uri;
import android.os.*;
import android.view.*;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.multiplaelanguagedata.MultiLanguageActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.Arrays;

import translationserver.TranslationServer;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class TranslatorScreensTest {

    private static SharedPreferences speck() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("speckTranslate", 0);
    }

    private static LandingActivity landing() {
        return Robolectric.buildActivity(LandingActivity.class).setup().get();
    }

    private static CameraGalleryTranslateActivity translator() throws Exception {
        TranslationServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        return Robolectric.buildActivity(CameraGalleryTranslateActivity.class).setup().get();
    }

    private static String translate(CameraGalleryTranslateActivity t, String text) {
        t.inputText.setText(text);
        t.translateButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return t.resultText.getText().toString();
    }

    /** The screen that a started next, with its "screen" extra. */
    private static String next(Activity a) {
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName() + next.getIntExtra("screen", -1);
    }

    private static String opened(Activity a, int buttonId) {
        a.findViewById(buttonId).performClick();
        return next(a);
    }

    @Test
    public void landingOpensEveryFeature() {
        speck().edit().putString("mylang", "fr").commit();
        LandingActivity a = landing();
        assertEquals("fr", a.getResources().getConfiguration().locale.getLanguage());
        assertNotNull(SpeechManager.instance.textToSpeech);
        assertEquals(CameraGalleryTranslateActivity.class.getName() + -1, opened(a, R.id.imgLanguageTranslator));
        assertEquals(VoiceTranslatorActivity.class.getName() + -1, opened(a, R.id.imgVoiceTranslator));
        assertEquals(UserGuideActivity.class.getName() + 0, opened(a, R.id.imgWATranslate));
        KeyboardSettings.getPreferences(a).edit().putInt("IsAppFirstTime", 1).commit();
        assertEquals(WAChatActivity.class.getName() + -1, opened(a, R.id.imgWATranslate));

        a.findViewById(R.id.imgGalleryTranslator).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(image));
        assertNull(next(a));
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(CropActivity.class.getName() + -1, next(a));
        assertEquals(image, LandingActivity.galleryImageUri);
    }

    private static String closedAd(LandingActivity a, int feature) {
        a.selectedFeature = feature;
        ((AlternateMediationAd) a.mediationHandler).callback.onAdClosed();
        return next(a);
    }

    @Test
    public void closedAdOpensTheChosenScreen() {
        speck().edit().putString("Mediation", "1").commit();
        LandingActivity a = landing();
        assertEquals(VoiceTranslatorActivity.class.getName() + -1, opened(a, R.id.imgVoiceTranslator));
        assertEquals(VoiceTranslatorActivity.class.getName() + -1, closedAd(a, a.selectedFeature));
        assertEquals(CameraGalleryTranslateActivity.class.getName() + -1, closedAd(a, 1));
        assertEquals(UserGuideActivity.class.getName() + 0, closedAd(a, 3));
        assertNull(closedAd(a, 0));
    }

    @Test
    public void textTranslation() throws Exception {
        CameraGalleryTranslateActivity t = translator();
        // English -> Hindi by default; commas, periods and newlines do not reach the server.
        assertEquals("सुप्रभात दोस्त", translate(t, "Good morning,\nfriend."));
        assertEquals("", translate(t, ""));
        translate(t, "thank you");
        t.copyResultView.performClick();
        assertEquals("धन्यवाद", t.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        t.shareInputView.performClick();
        Intent chooser = shadowOf(t).getNextStartedActivity();
        assertEquals("thank you", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ShadowTextToSpeech tts = shadowOf(t.textToSpeech);
        t.speakResultView.performClick();
        assertEquals("धन्यवाद", tts.getLastSpokenText());
        assertEquals("Hindi Language is Not Supported", ShadowToast.getTextOfLatestToast());
        t.speakInputView.performClick();
        assertEquals("thank you", tts.getLastSpokenText());
        t.clearResultView.performClick();
        assertEquals("", t.resultText.getText().toString());
        t.clearInputView.performClick();
        assertEquals("", t.inputText.getText().toString());

        translate(t, "water");
        t.swapView.performClick();
        assertEquals("", t.inputText.getText().toString() + t.resultText.getText());
        assertEquals("Hindi", t.sourceLangButton.getText().toString());
        assertEquals("English", t.targetLangButton.getText().toString());
        assertEquals("water", translate(t, "पानी"));
    }

    @Test
    public void pickedLanguage() throws Exception {
        landing();
        CameraGalleryTranslateActivity t = translator();
        t.targetLangButton.performClick();
        Intent request = shadowOf(t).getNextStartedActivity();
        CameraGallerySelectLanguageActivity picker =
                Robolectric.buildActivity(CameraGallerySelectLanguageActivity.class, request).setup().get();
        assertEquals(LandingActivity.languageCodes.length, picker.listView.getAdapter().getCount());
        int spanish = Arrays.asList(LandingActivity.languageCodes).indexOf("es");
        picker.listView.performItemClick(null, spanish, spanish);
        assertTrue(picker.isFinishing());
        shadowOf(t).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Spanish", t.targetLangButton.getText().toString());
        assertEquals("es", t.targetCode);
        assertEquals("English", t.sourceLangButton.getText().toString());
        assertEquals("buenos días", translate(t, "good morning"));
    }

    @Test
    public void appLanguage() {
        LandingActivity a = landing();
        MultiLanguageActivity m = Robolectric.buildActivity(MultiLanguageActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = m.recyclerView;
        assertEquals(31, list.getAdapter().getItemCount());
        View dutch = list.getLayoutManager().findViewByPosition(m.languages.indexOf("Dutch"));
        float x = dutch.getLeft() + dutch.getWidth() / 2f, y = dutch.getTop() + dutch.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("nl", speck().getString("mylang", null));
        assertEquals(Activity.RESULT_OK, shadowOf(m).getResultCode());
        assertTrue(m.isFinishing());

        a.onActivityResult(123, Activity.RESULT_OK, null);
        assertEquals("nl", a.getResources().getConfiguration().locale.getLanguage());
    }
}
