package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import translationserver.TranslationServer;
import unnamed.SpeechManager;

/** Issue 7: the voice translator, its entries' actions and its language picker. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTranslatorTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TranslationServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Each test is a new start of the app; the shared speech manager outlives tests.
        SpeechManager.instance.initialized = false;
    }

    private LandingActivity landing;
    private ActivityController<VoiceTranslatorActivity> screen;

    /** Opens the voice translator from the translator's landing screen. */
    private VoiceTranslatorActivity open() {
        if (landing == null) {
            landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        }
        landing.findViewById(R.id.imgVoiceTranslator).performClick();
        screen = Robolectric.buildActivity(VoiceTranslatorActivity.class, shadowOf(landing).getNextStartedActivity());
        screen.setup();
        idle();
        return screen.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(VoiceTranslatorActivity a, String text) {
        a.searchEditText.setText(text);
        a.findViewById(R.id.translate_btn).performClick();
        idle();
    }

    /** The row of the entry list at position, laid out. */
    private static View row(VoiceTranslatorActivity a, int position) {
        RecyclerView rv = a.recyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(VoiceTranslatorActivity a, int position) {
        return ((TextView) row(a, position).findViewById(R.id.record_text)).getText().toString();
    }

    private SharedPreferences prefs() {
        return app.getSharedPreferences("voice_translator", Context.MODE_PRIVATE);
    }

    @Test
    public void spokenTextIsTranslatedIntoAnEntryThatIsSavedAndShownAgain() {
        VoiceTranslatorActivity a = open();
        assertEquals("English", text(a, R.id.trans_from_txtv));
        assertEquals("French", text(a, R.id.trans_to_txtv));
        assertEquals(View.VISIBLE, a.pressMicText.getVisibility());

        a.findViewById(R.id.from_mic_btn).performClick();
        Intent recognize = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        assertEquals("en_US", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        Intent heard = new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS,
                new ArrayList<>(Arrays.asList("good morning", "good mourning")));
        shadowOf(a).receiveResult(recognize, Activity.RESULT_OK, heard);
        idle();

        assertEquals(View.GONE, a.pressMicText.getVisibility());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals("Good morning", rowText(a, 0));
        assertEquals("bonjour", rowText(a, 1));
        assertTrue(prefs().getString("saved_translation_data", "").contains("bonjour"));

        VoiceTranslatorActivity again = open();
        assertEquals(View.VISIBLE, again.recyclerView.getVisibility());
        assertEquals("Good morning", rowText(again, 0));
        row(again, 0).performClick();
        assertEquals("bonjour", rowText(again, 1));
    }

    @Test
    public void theToSideMicListensInTheToLanguageAndTranslatesBack() {
        VoiceTranslatorActivity a = open();
        a.findViewById(R.id.tomic_btn).performClick();
        Intent recognize = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("fr_FR", recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(a).receiveResult(recognize, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("bonjour"))));
        idle();
        View spoken = row(a, 0), translated = row(a, 1);
        assertEquals("French", ((TextView) spoken.findViewById(R.id.record_language)).getText().toString());
        assertEquals("bonjour", rowText(a, 0));
        assertEquals("English", ((TextView) translated.findViewById(R.id.record_language)).getText().toString());
        assertEquals("Good morning", rowText(a, 1));
    }

    @Test
    public void pasteTranslateSwapKeyboardActionAndClearHistory() {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("t", "good morning"));
        VoiceTranslatorActivity a = open();
        a.findViewById(R.id.paste_imgbtn).performClick();
        assertEquals("good morning", a.searchEditText.getText().toString());
        a.findViewById(R.id.translate_btn).performClick();
        idle();
        assertEquals("bonjour", rowText(a, 1));

        a.findViewById(R.id.language_swap_btn).performClick();
        assertEquals("French", text(a, R.id.trans_from_txtv));
        assertEquals("English", text(a, R.id.trans_to_txtv));
        a.searchEditText.setText("bonjour");
        a.searchEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        assertEquals(2, a.recordItems.size());
        assertEquals("Good morning", rowText(a, 2));

        a.findViewById(R.id.imgClearHistory).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, a.pressMicText.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
        assertEquals(0, a.recyclerView.getAdapter().getItemCount());
        assertEquals("", prefs().getString("saved_translation_data", null));
    }

    @Test
    public void entryActionsSpeakDeleteCopyAndShare() throws Exception {
        VoiceTranslatorActivity a = open();
        type(a, "good morning");
        type(a, "thank you");
        TextToSpeech tts = SpeechManager.instance.textToSpeech;
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);

        // Rows: entry 0, entry 1 and its translation (the newest entry is expanded).
        row(a, 2).findViewById(R.id.record_speak).performClick();
        assertEquals("merci", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.FRANCE, shadowOf(tts).getCurrentLanguage());

        // The engine lacks English: the audio comes from the translation server.
        ArrayList<DataSource> sources = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        row(a, 1).findViewById(R.id.record_speak).performClick();
        idle();
        String url = app.getString(R.string.translate_server_url) + "speech?lang=en&text=Thank%20you";
        assertEquals(Arrays.asList(DataSource.toDataSource(url)), sources);
        assertTrue(SpeechManager.instance.mediaPlayer.isPlaying());
        try (InputStream in = new URL(url).openStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }

        row(a, 2).findViewById(R.id.record_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("merci", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row(a, 0).findViewById(R.id.record_share).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Good morning", share.getStringExtra(Intent.EXTRA_TEXT));

        row(a, 0).findViewById(R.id.record_delete).performClick();
        assertEquals(1, a.recordItems.size());
        assertEquals("Thank you", rowText(a, 0));
        String saved = prefs().getString("saved_translation_data", "");
        assertTrue(saved.contains("merci") && !saved.contains("bonjour"));
        row(a, 0).findViewById(R.id.record_delete).performClick();
        assertEquals(View.VISIBLE, a.pressMicText.getVisibility());

        // Urdu is never spoken.
        a.onRecordAction(1, 0, new chat_Record("x", new LanguageModel(61, "ur", "PK", "a_urdu", "Urdu", false)));
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

        // Leaving shuts the engine down; the next visit speaks through a new one.
        screen.destroy();
        open();
        assertFalse(shadowOf(SpeechManager.instance.textToSpeech).isShutdown());
    }

    @Test
    public void pickedLanguagesAreSavedAndShown() {
        VoiceTranslatorActivity a = open();
        a.findViewById(R.id.from_lang_layout).performClick();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        VoiceSelectLanguageActivity picker = Robolectric.buildActivity(VoiceSelectLanguageActivity.class, open)
                .setup().get();
        idle();
        // The recent from-language (English, chosen) heads the list, then all languages.
        assertEquals("English", picker.languageAdapter.items.get(0).displayName);
        assertEquals("Afrikaans", picker.languageAdapter.items.get(1).displayName);
        assertEquals(21, picker.languageAdapter.selectedId);

        picker.searchView.setQuery("ger", false);
        ListView results = picker.recordsList;
        assertEquals(View.VISIBLE, results.getVisibility());
        assertEquals(View.GONE, picker.dataRecyclerView.getVisibility());
        shadowOf(results).populateItems();
        results.getChildAt(0).performClick();
        assertEquals("German", picker.recentFromLanguages.get(0).displayName);
        picker.findViewById(R.id.imgBack).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("German", text(a, R.id.trans_from_txtv));

        a.findViewById(R.id.to_lang_layout).performClick();
        open = shadowOf(a).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(VoiceSelectLanguageActivity.class, open).setup().get();
        idle();
        assertEquals("French", picker.languageAdapter.items.get(0).displayName);
        RecyclerView rv = picker.dataRecyclerView;
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals("Afrikaans", picker.languageAdapter.items.get(0).displayName);
        picker.findViewById(R.id.imgBack).performClick();
        shadowOf(a).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("Afrikaans", text(a, R.id.trans_to_txtv));
        assertEquals("German", text(a, R.id.trans_from_txtv));
        // The recent lists were saved: the next picker lists both recent to-languages first.
        a.findViewById(R.id.to_lang_layout).performClick();
        open = shadowOf(a).getNextStartedActivityForResult().intent;
        picker = Robolectric.buildActivity(VoiceSelectLanguageActivity.class, open).setup().get();
        idle();
        assertEquals("Afrikaans", picker.languageAdapter.items.get(0).displayName);
        assertEquals("French", picker.languageAdapter.items.get(1).displayName);
    }
}
