package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGallerySelectLanguageActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.multiplaelanguagedata.MultiLanguageActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Locale;

import translationserver.TranslationServer;
import unnamed.AlternateMediationAd;
import unnamed.KeyboardSettings;
import unnamed.SpeechManager;

/** Issue 6: the translator's landing screen, text translation, language picker and app language. */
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

    private static String opened(Activity a, int buttonId) {
        a.findViewById(buttonId).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void landingAppliesStoredLanguageAndOpensEveryFeature() {
        speck().edit().putString("mylang", "fr").commit();
        LandingActivity a = landing();
        assertEquals("fr", a.getResources().getConfiguration().locale.getLanguage());
        assertNotNull(SpeechManager.instance.textToSpeech);
        assertEquals(CameraGalleryTranslateActivity.class.getName(), opened(a, R.id.imgLanguageTranslator));
        assertEquals(VoiceTranslatorActivity.class.getName(), opened(a, R.id.imgVoiceTranslator));

        a.findViewById(R.id.imgWATranslate).performClick();
        Intent guide = shadowOf(a).getNextStartedActivity();
        assertEquals(UserGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals(0, guide.getIntExtra("screen", -1));
        KeyboardSettings.getPreferences(a).edit().putInt("IsAppFirstTime", 1).commit();
        assertEquals(WAChatActivity.class.getName(), opened(a, R.id.imgWATranslate));

        a.findViewById(R.id.imgGalleryTranslator).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        Uri image = Uri.parse("content://media/external/images/media/7");
        shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, new Intent().setData(image));
        assertNull(shadowOf(a).getNextStartedActivity());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(CropActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(image, LandingActivity.galleryImageUri);
    }

    @Test
    public void adsNeverBecomeReadyAndAClosedAdOpensTheChosenScreen() {
        speck().edit().putString("Mediation", "1").commit();
        LandingActivity a = landing();
        AlternateMediationAd ad = (AlternateMediationAd) a.mediationHandler;
        assertEquals(VoiceTranslatorActivity.class.getName(), opened(a, R.id.imgVoiceTranslator));

        ad.callback.onAdClosed();
        assertEquals(VoiceTranslatorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.selectedFeature = 1;
        ad.callback.onAdClosed();
        assertEquals(CameraGalleryTranslateActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.selectedFeature = 3;
        ad.callback.onAdClosed();
        assertEquals(0, shadowOf(a).getNextStartedActivity().getIntExtra("screen", -1));
        a.selectedFeature = 0;
        ad.callback.onAdClosed();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void translatesTypedTextThroughTheServer() throws Exception {
        CameraGalleryTranslateActivity t = translator();
        // English -> Hindi by default; commas, periods and newlines do not reach the server.
        assertEquals("सुप्रभात दोस्त", translate(t, "Good morning,\nfriend."));
        t.inputText.setText("");
        assertEquals("सुप्रभात दोस्त", t.resultText.getText().toString());
        t.translateButton.performClick();
        assertEquals("", t.resultText.getText().toString());
    }

    @Test
    public void copyShareSpeakClearAndSwapActOnInputAndResult() throws Exception {
        CameraGalleryTranslateActivity t = translator();
        translate(t, "thank you");
        ClipboardManager clipboard = (ClipboardManager) t.getSystemService(Context.CLIPBOARD_SERVICE);
        t.copyResultView.performClick();
        assertEquals("धन्यवाद", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        t.shareInputView.performClick();
        Intent chooser = shadowOf(t).getNextStartedActivity();
        assertEquals("thank you", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        ShadowTextToSpeech tts = shadowOf(t.textToSpeech);
        t.speakResultView.performClick();
        assertEquals("धन्यवाद", tts.getLastSpokenText());
        assertEquals("Hindi Language is Not Supported", ShadowToast.getTextOfLatestToast());
        ShadowTextToSpeech.addLanguageAvailability(new Locale("hi"));
        ShadowToast.reset();
        t.speakInputView.performClick();
        assertEquals("thank you", tts.getLastSpokenText());
        assertNull(ShadowToast.getTextOfLatestToast());

        t.clearResultView.performClick();
        assertEquals("", t.resultText.getText().toString());
        t.copyResultView.performClick();
        assertEquals("धन्यवाद", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        translate(t, "water");
        t.inputText.append(" please");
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
    public void pickedLanguageReplacesTheChosenSideAndItsCode() throws Exception {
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
    public void chosenAppLanguageIsStoredAndAppliedByLanding() {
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
