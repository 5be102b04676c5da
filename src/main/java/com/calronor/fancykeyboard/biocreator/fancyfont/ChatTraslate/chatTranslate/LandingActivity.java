/*
 * Drives the translator landing screen, which applies the saved UI language, sets up a shared
 * text-to-speech manager, preloads an ad and routes taps on four feature tiles. onCreate must run
 * first because it fills KeyboardSettings.preferences, sets mediation and mediationHandler, and
 * registers the click listeners that use them. For three tiles, onClick records selectedFeature
 * and shows the ad if one is ready; otherwise it opens the feature directly. The gallery tile
 * skips the ad and opens an image picker. onActivityResult then passes the chosen image to
 * CropActivity through the static galleryImageUri.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.util.DisplayMetrics;
import android.view.View;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CropActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator.CameraGalleryTranslateActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.VoiceTranslatorActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.UserGuideActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities.WAChatActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Locale;

import unnamed.AlternateAdCallback;
import unnamed.AlternateMediationAd;
import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.DefaultAdCallback;
import unnamed.DefaultMediationAd;
import unnamed.KeyboardSettings;
import unnamed.SpeechInitListener;
import unnamed.SpeechManager;
import unnamed.Language;

public class LandingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Static hand-off of the chosen image: it is set just before CropActivity starts, and that
     * activity is started with no extras.
     */
    public static Uri galleryImageUri;
    public static ArrayList<Language> translators = new ArrayList<>();
    /**
     * Static list of locale codes, mostly two- or three-letter codes plus a few regional forms
     * such as zh-CN and rw_RW; nothing in this class reads it.
     */
    public static String[] languageCodes = {"af", "agq", "ak", "am", "sq", "ar", "hy", "as", "asa", "az", "ksf", "bas", "bem", "bez", "bm", "eu", "bn", "br", "brx", "bs", "be", "bg", "my", "ca", "cgg", "chr", "zh-CN", "zh-TW", "tzm", "kw", "hr", "cs", "da", "nl", "dua", "en", "ebu", "ee", "ewo", "eo", "et", "fil", "fi", "ff", "fo", "fr", "gl", "ka", "de", "el", "gu", "lg", "guz", "ht", "iw", "hi", "ha", "haw", "hu", "is", "id", "ig", "ga", "it", "ln", "lag", "dyo", "ja", "kn", "ko", "nmg", "kok", "km", "kln", "kl", "kk", "ki", "khq", "kea", "kab", "kam", "la", "lv", "lt", "lu", "luo", "luy", "mr", "ml", "mua", "mgh", "mg", "mfe", "mer", "mas", "kde", "jmc", "gv", "mk", "ms", "mt", "naq", "nd", "ne", "nus", "nyn", "nb", "om", "or", "pa", "fa", "pl", "ps", "pt", "rm", "rn", "rof", "ro", "ru", "rw_RW", "rwk", "saq", "sbp", "seh", "sg", "si", "sn", "so", "gsw", "sr", "sk", "sl", "es", "ksb", "ii", "sw", "sv", "teo", "ti", "to", "ta", "te", "th", "tr", "twq", "shi", "dav", "bo", "uk", "ur", "uz", "xog", "vai", "vi", "vun", "cy", "yi", "yav", "yo", "dje", "zu"};
    /**
     * Stays null until onCreate loads it from R.array.language_in.
     */
    public static String[] languageNames;
    /**
     * Typed as Object because it holds either a DefaultMediationAd or an AlternateMediationAd,
     * depending on mediation; onClick tells them apart with instanceof.
     */
    public Object mediationHandler;
    /**
     * 0 until a tile is tapped; then 1 for camera/gallery translate, 2 for voice and 3 for the
     * chat translator. The gallery tile leaves it unchanged. It lives on the activity, and each ad
     * callback is built with a reference to this activity.
     */
    public int selectedFeature = 0;
    /**
     * The value "0" picks the default ad type and any other value the alternate one; it is null
     * before onCreate, so onClick depends on onCreate having run.
     */
    public String mediation;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results fall through and change nothing.
        if (resultCode == RESULT_OK) {
            if (requestCode == 111) {
                galleryImageUri = Uri.fromFile(null);
                startActivity(new Intent(getApplicationContext(), CropActivity.class));
            } else if (requestCode == 123) {
                Resources resources = getResources();
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.locale = new Locale(KeyboardSettings.preferences.getString("mylang", "en"));
                resources.updateConfiguration(configuration, displayMetrics);
            } else if (requestCode == 222 && data != null) {
                galleryImageUri = data.getData();
                startActivity(new Intent(getApplicationContext(), CropActivity.class));
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgGalleryTranslator:
                Intent intent = new Intent("android.intent.action.PICK");
                intent.setType("image/*");
                startActivityForResult(intent, 222);
                return;
            case R.id.imgLanguageTranslator:
                selectedFeature = 1;
                // When the handler's type doesn't match the mediation value, neither branch runs
                // and the tap does nothing; onCreate always creates the matching type.
                if (mediation.equals("0")) {
                    Object handler = mediationHandler;
                    if (handler instanceof DefaultMediationAd) {
                        DefaultMediationAd defaultAd = (DefaultMediationAd) handler;
                        // A ready ad is shown instead of starting the feature, and this method
                        // does not navigate; the feature opens here only when no ad is ready.
                        if (defaultAd.isReady()) {
                            defaultAd.show();
                        } else {
                            startActivity(new Intent(this, CameraGalleryTranslateActivity.class));
                        }
                    }
                } else {
                    Object handler = mediationHandler;
                    if (handler instanceof AlternateMediationAd) {
                        AlternateMediationAd alternateAd = (AlternateMediationAd) handler;
                        if (alternateAd.isReady()) {
                            alternateAd.show();
                        } else {
                            startActivity(new Intent(this, CameraGalleryTranslateActivity.class));
                        }
                    }
                }
                return;
            case R.id.imgVoiceTranslator:
                selectedFeature = 2;
                if (mediation.equals("0")) {
                    Object handler = mediationHandler;
                    if (handler instanceof DefaultMediationAd) {
                        DefaultMediationAd defaultAd = (DefaultMediationAd) handler;
                        if (defaultAd.isReady()) {
                            defaultAd.show();
                        } else {
                            startActivity(new Intent(this, VoiceTranslatorActivity.class));
                        }
                    }
                } else {
                    Object handler = mediationHandler;
                    if (handler instanceof AlternateMediationAd) {
                        AlternateMediationAd alternateAd = (AlternateMediationAd) handler;
                        if (alternateAd.isReady()) {
                            alternateAd.show();
                        } else {
                            startActivity(new Intent(this, VoiceTranslatorActivity.class));
                        }
                    }
                }
                return;
            case R.id.imgWATranslate:
                selectedFeature = 3;
                if (mediation.equals("0")) {
                    Object handler = mediationHandler;
                    if (handler instanceof DefaultMediationAd) {
                        DefaultMediationAd defaultAd = (DefaultMediationAd) handler;
                        if (defaultAd.isReady()) {
                            defaultAd.show();
                        } else if (KeyboardSettings.getPreferences(this).getInt("IsAppFirstTime", 0) == 0) {
                            startActivity(new Intent(this, UserGuideActivity.class).putExtra("screen", 0));
                        } else {
                            startActivity(new Intent(this, WAChatActivity.class));
                        }
                    }
                } else {
                    Object handler = mediationHandler;
                    if (handler instanceof AlternateMediationAd) {
                        AlternateMediationAd alternateAd = (AlternateMediationAd) handler;
                        if (alternateAd.isReady()) {
                            alternateAd.show();
                        } else if (KeyboardSettings.getPreferences(this).getInt("IsAppFirstTime", 0) == 0) {
                            startActivity(new Intent(this, UserGuideActivity.class).putExtra("screen", 0));
                        } else {
                            startActivity(new Intent(this, WAChatActivity.class));
                        }
                    }
                }
                return;
            // Taps on views other than the four tiles are ignored.
            default:
                return;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_landing);
        // Must run before anything reads KeyboardSettings.preferences, including the 123 branch of
        // onActivityResult.
        KeyboardSettings.preferences = getSharedPreferences("speckTranslate", MODE_PRIVATE);
        // The saved language code (default "en") is kept in KeyboardSettings.locale and also
        // pushed into the resources' configuration below.
        KeyboardSettings.locale = new Locale(KeyboardSettings.preferences.getString("mylang", "en"));
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = KeyboardSettings.locale;
        resources.updateConfiguration(configuration, displayMetrics);
        // SpeechManager is a shared singleton, so the context, voices, provider and engine set
        // here are visible to every screen that uses it.
        SpeechManager speechManager = SpeechManager.instance;
        // The manager stores the application context rather than the activity.
        speechManager.context = getApplicationContext().getApplicationContext();
        HashSet<String> maleFeatures = new HashSet<>();
        maleFeatures.add("male");
        Locale locale = Locale.US;
        new Voice("en-us-x-sfg#male_1-local", locale, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, maleFeatures);
        // true marks the voice as needing a network connection.
        speechManager.maleVoice = new Voice("en-us-x-sfg#male_2-local", locale, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, maleFeatures);
        HashSet<String> femaleFeatures = new HashSet<>();
        femaleFeatures.add("female");
        new Voice("en-us-x-sfg#female_1-local", locale, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, femaleFeatures);
        speechManager.femaleVoice = new Voice("en-us-x-sfg#female_2-local", locale, Voice.QUALITY_HIGH, Voice.LATENCY_LOW, true, femaleFeatures);
        // Reads the provider setting under "oprovider"; the default is AppUtils.prefix followed by
        // "About".
        speechManager.provider = KeyboardSettings.getPreference(speechManager.context, "oprovider", AppUtils.prefix + "About");
        // The engine is pinned to the com.google.android.tts package. TextToSpeech starts up
        // asynchronously, so speech is only usable after SpeechInitListener receives the init
        // callback.
        speechManager.textToSpeech = new TextToSpeech(speechManager.context, new SpeechInitListener(speechManager, null), "com.google.android.tts");
        languageNames = getResources().getStringArray(R.array.language_in);
        // "0" selects the default ad mediation, anything else the alternate one
        mediation = KeyboardSettings.getString("Mediation", "0");
        // The ad starts loading here so it may be ready by the time a tile is tapped; each
        // callback is given this activity.
        if (mediation.equals("0")) {
            DefaultMediationAd defaultAd = new DefaultMediationAd();
            mediationHandler = defaultAd;
            defaultAd.callback = new DefaultAdCallback(this);
            defaultAd.load(this);
        } else {
            AlternateMediationAd alternateAd = new AlternateMediationAd();
            mediationHandler = alternateAd;
            alternateAd.callback = new AlternateAdCallback(this);
            alternateAd.load(this);
        }
        // Listeners are registered last, so no tap can reach onClick before mediation and
        // mediationHandler are set.
        findViewById(R.id.imgWATranslate).setOnClickListener(this);
        findViewById(R.id.imgLanguageTranslator).setOnClickListener(this);
        findViewById(R.id.imgVoiceTranslator).setOnClickListener(this);
        findViewById(R.id.imgGalleryTranslator).setOnClickListener(this);
    }
}
