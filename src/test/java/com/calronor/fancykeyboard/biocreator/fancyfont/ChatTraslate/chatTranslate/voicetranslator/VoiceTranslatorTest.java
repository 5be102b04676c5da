package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.LandingActivity;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.*;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.util.*;
import java.util.function.Consumer;

import translationserver.TranslationServer;
import unnamed.SpeechManager;

@RunWith(RobolectricTestRunner.class)
public class VoiceTranslatorTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private LandingActivity landing;

    @Before
    public void setUp() throws Exception {
        TranslationServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SpeechManager.instance.initialized = false;
    }

    private VoiceTranslatorActivity open() {
        if (landing == null) landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.imgVoiceTranslator).performClick();
        VoiceTranslatorActivity a = Robolectric.buildActivity(VoiceTranslatorActivity.class,
                shadowOf(landing).getNextStartedActivity()).setup().get();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int position) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String rowText(VoiceTranslatorActivity a, int position) {
        return ((TextView) row(a.recyclerView, position).findViewById(R.id.record_text)).getText().toString();
    }

    private static void click(VoiceTranslatorActivity a, int position, int id) {
        row(a.recyclerView, position).findViewById(id).performClick();
    }

    /** Answers the recognizer that the mic button started in the given language. */
    private static void speak(VoiceTranslatorActivity a, int mic, String language, String heard) {
        a.findViewById(mic).performClick();
        Intent recognize = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, recognize.getAction());
        assertEquals(language, recognize.getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
        shadowOf(a).receiveResult(recognize, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList(heard, heard + "?"))));
        idle();
    }

    private String saved() {
        return app.getSharedPreferences("voice_translator", 0).getString("saved_translation_data", null);
    }

    @Test
    public void spokenTextBecomesSavedEntry() {
        VoiceTranslatorActivity a = open();
        assertEquals("English", text(a, R.id.trans_from_txtv));
        assertEquals("French", text(a, R.id.trans_to_txtv));
        assertEquals(View.VISIBLE, a.pressMicText.getVisibility());
        speak(a, R.id.from_mic_btn, "en_US", "good morning");
        assertEquals(View.GONE, a.pressMicText.getVisibility());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        assertEquals("Good morning", rowText(a, 0));
        assertEquals("bonjour", rowText(a, 1));
        speak(a, R.id.tomic_btn, "fr_FR", "merci");
        assertEquals("French", ((TextView) row(a.recyclerView, 1).findViewById(R.id.record_language)).getText().toString());
        assertEquals("merci", rowText(a, 1));
        assertEquals("Thank you", rowText(a, 2));
        assertTrue(saved().contains("bonjour"));

        VoiceTranslatorActivity again = open();
        assertEquals(View.VISIBLE, again.recyclerView.getVisibility());
        assertEquals("Good morning", rowText(again, 0));
        row(again.recyclerView, 0).performClick();
        assertEquals("bonjour", rowText(again, 1));
    }

    @Test
    public void pasteTranslateSwapClear() {
        app.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("t", "good morning"));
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
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(View.VISIBLE, a.pressMicText.getVisibility());
        assertEquals(0, a.recyclerView.getAdapter().getItemCount());
        assertEquals("", saved());
    }

    @Test
    public void entryActions() {
        VoiceTranslatorActivity a = open();
        for (String text : new String[]{"good morning", "thank you"}) {
            a.searchEditText.setText(text);
            a.findViewById(R.id.translate_btn).performClick();
            idle();
        }
        TextToSpeech tts = SpeechManager.instance.textToSpeech;
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRANCE);

        // rows: entry 0, entry 1 and its translation (the newest is expanded)
        click(a, 2, R.id.record_speak);
        assertEquals("merci", shadowOf(tts).getLastSpokenText());
        assertEquals(Locale.FRANCE, shadowOf(tts).getCurrentLanguage());
        // the engine lacks English: the audio comes from the translation server
        ArrayList<DataSource> sources = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        click(a, 1, R.id.record_speak);
        idle();
        String url = app.getString(R.string.translate_server_url) + "speech?lang=en&text=Thank%20you";
        assertEquals(List.of(DataSource.toDataSource(url)), sources);
        assertTrue(SpeechManager.instance.mediaPlayer.isPlaying());
        a.onRecordAction(1, 0, new chat_Record("x", new LanguageModel(61, "ur", "PK", "a_urdu", "Urdu", false)));
        assertEquals("Coming Soon", ShadowToast.getTextOfLatestToast());

        click(a, 2, R.id.record_copy);
        assertEquals("merci", app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        click(a, 0, R.id.record_share);
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Good morning", share.getStringExtra(Intent.EXTRA_TEXT));

        click(a, 0, R.id.record_delete);
        assertEquals(1, a.recordItems.size());
        assertEquals("Thank you", rowText(a, 0));
        assertTrue(saved().contains("merci") && !saved().contains("bonjour"));
        click(a, 0, R.id.record_delete);
        assertEquals(View.VISIBLE, a.pressMicText.getVisibility());
    }

    /** Picks a language as pick says and goes back with it. */
    private static VoiceSelectLanguageActivity pick(VoiceTranslatorActivity a, int button, String first,
                                                    Consumer<VoiceSelectLanguageActivity> pick) {
        a.findViewById(button).performClick();
        Intent open = shadowOf(a).getNextStartedActivityForResult().intent;
        VoiceSelectLanguageActivity picker = Robolectric.buildActivity(VoiceSelectLanguageActivity.class, open).setup().get();
        idle();
        assertEquals(first, picker.languageAdapter.items.get(0).displayName);
        pick.accept(picker);
        picker.findViewById(R.id.imgBack).performClick();
        assertTrue(picker.isFinishing());
        shadowOf(a).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    @Test
    public void pickedLanguages() {
        VoiceTranslatorActivity a = open();
        // the recent from-language heads the list, then all languages
        pick(a, R.id.from_lang_layout, "English", picker -> {
            assertEquals("Afrikaans", picker.languageAdapter.items.get(1).displayName);
            assertEquals(21, picker.languageAdapter.selectedId);
            picker.searchView.setQuery("ger", false);
            assertEquals(View.VISIBLE, picker.recordsList.getVisibility());
            assertEquals(View.GONE, picker.dataRecyclerView.getVisibility());
            shadowOf(picker.recordsList).populateItems();
            picker.recordsList.getChildAt(0).performClick();
        });
        assertEquals("German", text(a, R.id.trans_from_txtv));
        pick(a, R.id.to_lang_layout, "French", picker -> row(picker.dataRecyclerView, 1).performClick());
        assertEquals("Afrikaans", text(a, R.id.trans_to_txtv));
        assertEquals("German", text(a, R.id.trans_from_txtv));
        // the recent lists were saved
        VoiceSelectLanguageActivity picker = pick(a, R.id.to_lang_layout, "Afrikaans", p -> { });
        assertEquals("French", picker.languageAdapter.items.get(1).displayName);
    }
}
