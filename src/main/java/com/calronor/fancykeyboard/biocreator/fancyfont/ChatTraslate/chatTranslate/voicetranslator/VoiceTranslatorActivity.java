/*
 * Runs a chat-style voice and text translator: text comes from the speech recognizer or the typed
 * box into spokenText, translate sends it to a TranslateTask, and onTranslationReceived turns the
 * source text and the result into two chat_Record entries appended to chatRecords.
 * refreshRecordList then groups those pairs into RecordItemModel rows for the expandable
 * RecordAdapter, and row actions come back through onRecordAction. Languages, recent-language
 * lists and history live in PreferencesManager, with history stored as JSON and reloaded in
 * onCreate. Speech playback goes through the shared SpeechManager, which this activity attaches to
 * in onResume and detaches from in onDestroy.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.helper.LinearLayoutManagerWrapper;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.LanguageModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.RecordItemModel;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.voicetranslator.models.chat_Record;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import unnamed.AppUtils;
import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.ClearHistoryClickListener;
import unnamed.CompletionListener;
import unnamed.ErrorListener;
import unnamed.ExpandState;
import unnamed.EditorActionListener;
import unnamed.FromLanguageClickListener;
import unnamed.FromMicClickListener;
import unnamed.GroupActions;
import unnamed.ItemClickListener;
import unnamed.LayoutListener;
import unnamed.PasteClickListener;
import unnamed.PreferencesManager;
import unnamed.PreparedListener;
import unnamed.RecentLanguages;
import unnamed.RecordActions;
import unnamed.RecordAdapter;
import unnamed.SpeechManager;
import unnamed.SwapClickListener;
import unnamed.ToLanguageClickListener;
import unnamed.ToMicClickListener;
import unnamed.TranslateClickListener;
import unnamed.TranslateTask;
import unnamed.TranslationHistory;
import unnamed.TtsInitListener;
import unnamed.TtsReadyCallback;

/**
 * Acts as the callback for translation results, for per-record actions (speak, delete, copy,
 * share) and for group actions from the adapter.
 */
public class VoiceTranslatorActivity extends BaseActivity implements TranslateTask.Callback, RecordActions.Listener, GroupActions.Listener {
    /**
     * Request codes let onActivityResult tell apart the recognizer, the language picker and the
     * clear-history screen; each must stay distinct.
     */
    private static final int SPEECH_REQUEST_CODE = 1220;
    public static final int LANGUAGE_REQUEST_CODE = 1221;
    private static final int CLEAR_HISTORY_REQUEST_CODE = 1222;
    public ImageView swapButton;
    public ImageView tomicButton;
    public ImageView fromMicButton;
    public ImageView pasteButton;
    public EditText searchEditText;

    public TextView transFromText;
    public TextView transToText;
    public TextView pressMicText;
    public RecyclerView recyclerView;
    public AppCompatButton translateButton;

    public LinearLayout fromLangLayout, toLangLayout;
    public ImageView fromFlagImage, toFlagImage;

    /**
     * Broadcast intent that asks the recognizer for its language details; the reply goes to
     * SupportedLanguagesReceiver.
     */
    public Intent languageIntent;
    /**
     * Both models are filled from preferences by loadLanguagePreferences; the swapped flag decides
     * which of them is the spoken side.
     */
    public LanguageModel fromLanguage;
    public LanguageModel toLanguage;
    /**
     * Display labels for the language bars, cut to their first word when the stored name has a
     * bracket.
     */
    public String fromLanguageName;
    public String toLanguageName;
    public RecordAdapter recordAdapter;
    /**
     * Group that onRecordAction removes from the adapter before deleting an item; it is reset to
     * null after each delete and by clearHistory.
     */
    public ExpandableGroup expandableGroup = null;
    /**
     * Created on the first translate call and reused; onTranslationReceived dismisses it.
     */
    public ProgressDialog progressDialog;

    /**
     * Handlers that do nothing, registered on SpeechManager in onResume so the manager has a
     * listener while this screen is shown.
     */
    public SpeechManager.Callback speechCallback = new SpeechManager.Callback() {
        @Override
        public void onStartListening() {
        }

        @Override
        public void onStopListening() {
        }

        @Override
        public void onSpeakingStart(Locale locale, String text) {
        }

        @Override
        public void onSpeakingStop(Locale locale, String text, SpeechManager.SpeakingType type) {
        }

        @Override
        public void onSpeakingRangeStart(Locale locale, String text, int start, int end) {

        }

        @Override
        public void onSpeakingRangeEnd(Locale locale, String text, int start, int end) {
        }

        @Override
        public void onSpeakingError() {
        }
    };

    /**
     * Set when the user asks to speak a record, and cleared after the Urdu "Coming Soon" toast so
     * that toast appears once per request.
     */
    public boolean speakPending = false;
    /**
     * One entry per translation; entry i stands for chatRecords at indexes 2i and 2i+1.
     */
    public ArrayList<RecordItemModel> recordItems = new ArrayList<>();
    /**
     * Flat list in pairs: each even index holds the spoken text and the next odd index its
     * translation, a layout that refreshRecordList and onRecordAction both depend on.
     */
    public ArrayList<chat_Record> chatRecords = new ArrayList<>();
    /**
     * When true the user speaks in toLanguage and the result is in fromLanguage.
     */
    public boolean swapped = false;
    public boolean keepHistory = true;
    public boolean autoSpeak = true;

    /**
     * Wrapper that is serialized to JSON for the saved history; its records point at chatRecords
     * when saving.
     */
    public TranslationHistory historyHolder = new TranslationHistory();
    /**
     * Source text for the next translation; translate refuses to run while it is empty.
     */
    public String spokenText = "";
    public boolean hasNewTranslation = false;

    /**
     * Builds the pair of records from spokenText and the returned text, appends it, updates the
     * list and saves history; an empty result only shows a toast.
     */
    @Override
    public void onTranslationReceived(String text) {
        try {
            // The dialog exists here because translate creates it before any task starts.
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (TextUtils.isEmpty(text)) {
                AppUtils.showToast(this, "No translation found!");
            } else {
                chat_Record right;
                chat_Record left;
                // Swapped: the spoken text is in toLanguage and the result in fromLanguage. An
                // English side gets its first letter upper-cased, e.g. "hello there" becomes 'H' +
                // "ello there" = "Hello there".
                if (swapped) {
                    if (fromLanguage.name.equalsIgnoreCase("en"))
                        text = text.toUpperCase().charAt(0) + text.substring(1);
                    if (toLanguage.name.equalsIgnoreCase("en"))
                        spokenText = spokenText.toUpperCase().charAt(0) + spokenText.substring(1);
                    right = new chat_Record(spokenText, toLanguage);
                    left = new chat_Record(text, fromLanguage);
                } else {
                    if (fromLanguage.name.equalsIgnoreCase("en"))
                        spokenText = spokenText.toUpperCase().charAt(0) + spokenText.substring(1);
                    if (toLanguage.name.equalsIgnoreCase("en"))
                        text = text.toUpperCase().charAt(0) + text.substring(1);

                    // Not swapped: spoken text is in fromLanguage and the result in toLanguage,
                    // with the same first-letter rule for English.
                    right = new chat_Record(spokenText, fromLanguage);
                    left = new chat_Record(text, toLanguage);
                }
                // Clears the input and hides the soft keyboard once a result has arrived.
                searchEditText.setText("");
                InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                hasNewTranslation = true;
                // Spoken record first, then translation, keeping the even/odd pair order.
                chatRecords.add(right);
                chatRecords.add(left);
                // With items already present this appends only the newest pair as one group.
                refreshRecordList();
                recyclerView.scrollToPosition(chatRecords.size() - 1);
                pressMicText.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Saved after every new pair, subject to the keep-history preference.
                saveTranslationHistory();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a translation of spokenText, showing errorMessage when there is no text and a toast
     * when the network is down.
     */
    public void translate(String errorMessage) {
        if (TextUtils.isEmpty(spokenText)) {
            AppUtils.showToast(this, errorMessage);
        } else if (AppUtils.isNetworkAvailable(this)) {

            // The styled dialog (black text at 1.2 times size) is built once and reused by later
            // calls.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(this);
                progressDialog.setCancelable(false);
                SpannableString spannableString = new SpannableString("Translating. Please Wait...");
                spannableString.setSpan(new ForegroundColorSpan(Color.BLACK), 0, spannableString.length(), 0);
                spannableString.setSpan(new RelativeSizeSpan(1.2f), 0, spannableString.length(), 0);
                progressDialog.setMessage(spannableString);
            }
            try {
                // show can fail, for instance when the window is no longer valid; the failure is
                // only logged and the translation still starts.
                progressDialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Picks source and target by the swapped flag, e.g. from "en" to "fr" with swapped
            // true gives source "fr" and target "en".
            String fromCode = swapped ? toLanguage.name : fromLanguage.name;
            String toCode = swapped ? fromLanguage.name : toLanguage.name;
            // The result arrives through this activity's TranslateTask.Callback,
            // onTranslationReceived.
            TranslateTask task = new TranslateTask(this, this);
            task.text = spokenText;
            task.sourceLanguage = fromCode;
            task.targetLanguage = toCode;
            task.execute("");

        } else {
            AppUtils.showToast(this, "Please connect internet");
        }
    }

    /**
     * Empties both lists and the saved history and shows the placeholder text instead of the list.
     */
    public void clearHistory() {
        chatRecords.clear();
        recordItems.clear();
        expandableGroup = null;
        // commit writes the removal synchronously, so a restart straight after will not reload the
        // old history.
        PreferencesManager.getInstance(this).editor
                .remove("saved_translation_data").commit();
        pressMicText.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the stored source and target languages into the two models, labels and flag images,
     * and seeds each recent-language list when none exists yet.
     */
    public final void loadLanguagePreferences() {
        HashMap<String, String> fromLanguageHashMap = PreferencesManager.getInstance(VoiceTranslatorActivity.this).getFromLanguageMap();
        // parseInt throws NumberFormatException if the stored id is missing or not a number.
        fromLanguage.id = Integer.parseInt(fromLanguageHashMap.get("from_lang_id"));
        fromLanguage.name = fromLanguageHashMap.get("from_lang_code");
        fromLanguage.code = fromLanguageHashMap.get("from_country_code");
        fromLanguage.speechCode = fromLanguageHashMap.get("from_flag");
        fromLanguageName = fromLanguageHashMap.get("from_language");
        fromLanguage.displayName = fromLanguageName;
        // The locale is built from the language code and country code, e.g. "en" and "US" give
        // en_US, used for recognition and speech.
        fromLanguage.locale = new Locale(fromLanguage.name, fromLanguage.code);


        HashMap<String, String> toLanguageHashMap = PreferencesManager.getInstance(VoiceTranslatorActivity.this).getToLanguageMap();
        toLanguage.id = Integer.parseInt(toLanguageHashMap.get("to_lang_id"));
        toLanguage.name = toLanguageHashMap.get("to_lang_code");
        toLanguage.code = toLanguageHashMap.get("to_country_code");
        toLanguage.speechCode = toLanguageHashMap.get("to_flag");
        toLanguageName = toLanguageHashMap.get("to_language");
        toLanguage.displayName = toLanguageName;
        toLanguage.locale = new Locale(toLanguage.name, toLanguage.code);

        // Keep only the first word of names that carry a bracketed suffix
        if (fromLanguageName.contains("(")) {
            String[] s = fromLanguageName.split(" ");
            fromLanguageName = s[0];
        }
        if (toLanguageName.contains("(")) {
            String[] s = toLanguageName.split(" ");
            toLanguageName = s[0];
        }

        transFromText.setText(fromLanguageName);
        transToText.setText(toLanguageName);

        Log.e("getLanguageCode1", toLanguageHashMap.get("to_language"));
        Log.e("getLanguageCode1", fromLanguageHashMap.get("from_language"));

        // Flag drawables are looked up by name as "a_" plus the lower-cased full language name,
        // e.g. "English" gives a_english; getIdentifier returns 0 when no such drawable exists.
        int resid = getResources().getIdentifier("drawable/a_" + toLanguageHashMap.get("to_language").toLowerCase(),
                null, getPackageName());
        toFlagImage.setImageResource(resid);

        resid = getResources().getIdentifier("drawable/a_" + fromLanguageHashMap.get("from_language").toLowerCase(),
                null, getPackageName());
        fromFlagImage.setImageResource(resid);

        String fromRecent = PreferencesManager.getInstance(VoiceTranslatorActivity.this).preferences.getString("from_recent_data", "");
        String toRecent = PreferencesManager.getInstance(VoiceTranslatorActivity.this).preferences.getString("to_recent_data", "");
        ArrayList<LanguageModel> list;

        // Only when no recent data is stored yet does the list start with the current language
        // alone; existing data is left as it is.
        if (TextUtils.isEmpty(fromRecent)) {
            list = new ArrayList<>();
            list.add(fromLanguage);
            RecentLanguages recent = new RecentLanguages();
            recent.languages = list;
            PreferencesManager prefs = PreferencesManager.getInstance(VoiceTranslatorActivity.this);
            String json = AppUtils.toJson(recent);
            prefs.editor.putString("from_recent_data", json);
            prefs.editor.commit();
        }
        if (TextUtils.isEmpty(toRecent)) {
            list = new ArrayList<>();
            list.add(toLanguage);
            RecentLanguages recent = new RecentLanguages();
            recent.languages = list;
            PreferencesManager prefs = PreferencesManager.getInstance(VoiceTranslatorActivity.this);
            String json = AppUtils.toJson(recent);
            prefs.editor.putString("to_recent_data", json);
            prefs.editor.commit();
        }
    }

    /**
     * Creates the speech engine on the manager's context with a fixed engine package; setup
     * finishes asynchronously through TtsInitListener, which holds the manager and a
     * TtsReadyCallback for this activity.
     */
    public final void initTextToSpeech() {
        SpeechManager manager = SpeechManager.instance;
        TtsReadyCallback callback = new TtsReadyCallback(this);
        manager.textToSpeech = new TextToSpeech(manager.context, new TtsInitListener(manager, callback),
                "com.google.android.tts");
    }

    /**
     * Dispatches a row action by which: 1 speaks, 2 deletes item id, 3 copies the text, 4 shares
     * it; any other value does nothing.
     */
    public void onRecordAction(int which, int id, chat_Record record) {

        if (which == 1) {
            speakPending = true;
            speakRecord(record);
        } else if (which == 2) {
            try {
                if (expandableGroup != null) {
                    recordAdapter.removeGroup(expandableGroup);
                }
                recordItems.remove(id);
                // Each item owns two records: the source text and its translation
                chatRecords.remove(id + id + 1);
                chatRecords.remove(id + id);
                if (chatRecords.size() <= 0) {
                    pressMicText.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
                // A new ExpandState sized to the shorter list is set on both the adapter and its
                // controller so they agree on the group count.
                ExpandState state = recordAdapter.expandState = new ExpandState(recordItems);
                recordAdapter.controller.expandState = state;

                expandableGroup = null;

                saveTranslationHistory();
            } catch (Exception e) {
                // Any failure during delete is shown as a toast with the exception text, and the
                // history is not saved.
                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        } else if (which == 3) {
            // The clip label is the record's language code and the clip body is its text.
            String label = record.language.name;
            String text = record.text;
            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(label, text);
            String message;
            if (clipboard != null) {
                clipboard.setPrimaryClip(clip);
                message = "Copied";
            } else {
                message = "Error. Please try again!";
            }
            AppUtils.showToast(this, message);
        } else if (which == 4) {
            String text = record.text;
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Opens the system chooser with the record text as plain text.
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }

    /**
     * Launches the system speech recognizer in the source side's locale; the recognized text comes
     * back to onActivityResult under SPEECH_REQUEST_CODE.
     */
    public void startSpeechRecognition() {
        if (!AppUtils.isNetworkAvailable(this)) {
            AppUtils.showToast(this, getString(R.string.internet_required));
        } else {
            Locale locale = swapped ? toLanguage.locale : fromLanguage.locale;
            // Locale.toString gives a form such as "en_US", which is passed as the recognition
            // language.
            String language = locale.toString();
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                            RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    .putExtra(RecognizerIntent.EXTRA_LANGUAGE, language)
                    .putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));
            try {
                startActivityForResult(intent, SPEECH_REQUEST_CODE);
            } catch (ActivityNotFoundException e) {
                AppUtils.showToast(this, getString(R.string.speech_not_supported_simple));
            }
        }
    }

    /**
     * Writes chatRecords as JSON under "saved_translation_data", but only when the
     * "is_keep_history" preference is true, which it is by default.
     */
    public final void saveTranslationHistory() {
        PreferencesManager manager = PreferencesManager.getInstance(this);
        if (manager.preferences.getBoolean("is_keep_history", true)) {
            historyHolder.records = chatRecords;
            PreferencesManager prefs = PreferencesManager.getInstance(this);
            String json = AppUtils.toJson(historyHolder);
            prefs.editor.putString("saved_translation_data", json);
            prefs.editor.commit();
        }

    }

    /**
     * Has two modes: with items present it appends one group built from the last two records; with
     * none it rebuilds every group from the pairs. Then it creates or updates the adapter and
     * scrolls to the end.
     */
    public void refreshRecordList() {
        Log.e("getDataList", String.valueOf(recordItems.size()));
        Log.e("getDataList", String.valueOf(chatRecords.size()));
        if (recordItems.size() > 0) {
            // Append mode needs at least two records, the newest pair sitting at the last two
            // indexes; the group title is left empty here.
            chat_Record text = chatRecords.get(chatRecords.size() - 1);

            ArrayList<chat_Record> childrenItems = new ArrayList<>();
            childrenItems.add(text);

            recordItems.add(new RecordItemModel("", chatRecords.get(chatRecords.size() - 2), text, childrenItems));
        } else {
            // Rebuild mode steps by pairs, e.g. six records give groups from (0,1), (2,3) and
            // (4,5), each titled with the spoken language's display name; an odd count would throw
            // on the last i + 1.
            for (int i = 0; i < chatRecords.size(); i += 2) {
                chat_Record spoken = chatRecords.get(i);
                chat_Record translated = chatRecords.get(i + 1);

                ArrayList<chat_Record> childrenItems = new ArrayList<>();
                childrenItems.add(translated);
                recordItems.add(new RecordItemModel(spoken.language.displayName, spoken, translated, childrenItems));
            }
        }

        // The first call creates the adapter and wires this activity as its action and group
        // listener.
        if (recordAdapter == null) {
            RecordAdapter adapter = new RecordAdapter(this, recordItems);
            recordAdapter = adapter;
            adapter.actionsListener = this;
            adapter.groupActionListener = this;
            recyclerView.setAdapter(adapter);
            recordAdapter.itemClickListener = new ItemClickListener() {
                @Override
                public void onItemClick() {
                }
            };

            if (recordItems.size() <= 0) {
                return;
            } else {
                Handler handler = new Handler();
                // Scroll to the last group is posted with a 300 ms delay on the main thread
                // instead of run at once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int itemCount = recordItems.size() - 1;
                        recyclerView.scrollToPosition(itemCount);

                    }
                }, 300);

            }
        } else {
            Log.e("getDataList", String.valueOf(recordItems.size()));
            // Expand state is rebuilt so its size matches the new item count before the newest
            // group is toggled open.
            ExpandState state = recordAdapter.expandState = new ExpandState(recordItems);
            recordAdapter.controller.expandState = state;
            if (recordItems.size() <= 0) {
                return;
            } else {
                recordAdapter.controller.toggleGroup(recordItems.size() - 1);

                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        int itemCount = recordItems.size() - 1;
                        recyclerView.scrollToPosition(itemCount);
                    }
                }, 300);
            }
        }
    }

    /**
     * Speaks a record through SpeechManager, via the engine when its language is supported or by
     * streaming audio otherwise; Urdu records only get a toast.
     */
    public void speakRecord(chat_Record item) {
        if (!item.language.displayName.equalsIgnoreCase("Urdu")) {
            SpeechManager speech = SpeechManager.instance;
            // Any speech in progress is stopped first.
            speech.stopSpeaking();
            // Without a ready engine this only starts its setup, and this record is not spoken.
            if (!speech.initialized) {
                try {
                    initTextToSpeech();
                } catch (Exception e) {
                    Log.i("error : ", e.toString());
                }
            } else {
                Locale locale = item.language.locale;
                if (speech.textToSpeech != null) {
                    Locale current = speech.locale;
                    // The language is changed only when it differs from the manager's current
                    // locale; the setLanguage result decides whether the engine can speak it.
                    if (current == null || !current.equals(locale)) {
                        speech.locale = locale;
                        speech.textToSpeech.setLanguage(locale);
                        int result = speech.textToSpeech.setLanguage(locale);
                        boolean supported;
                        if (result != TextToSpeech.LANG_MISSING_DATA && result != TextToSpeech.LANG_NOT_SUPPORTED) {
                            supported = true;
                        } else {
                            Log.e("TTS", "This Language is not supported");
                            supported = false;
                        }
                        speech.languageSupported = supported;
                    }
                }
                // For US English the stored voice is applied again once the engine locale is US.
                Locale us = Locale.US;
                if (locale.equals(us) && speech.textToSpeech != null) {
                    Locale current = speech.locale;
                    if (current != null && current.equals(us)) {
                        speech.textToSpeech.setVoice(speech.voice);
                    }
                }
                String answer = item.text;
                if (speech.languageSupported) {
                    TextToSpeech tts = speech.textToSpeech;
                    if (tts != null) {
                        // QUEUE_FLUSH drops anything queued; the utterance id is made from the
                        // manager's hash code.
                        tts.speak(answer, TextToSpeech.QUEUE_FLUSH, null, "" + speech.hashCode());
                    }
                } else if (AppUtils.isNetworkAvailable(speech.context)) {
                    // Fall back to streaming the speech audio when the engine lacks the language
                    String language = speech.locale.getLanguage();
                    try {
                        speech.mediaPlayer = new MediaPlayer();
                        speech.mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                        speech.mediaPlayer.setDataSource(speech.buildSpeechUrl(answer, language));
                        speech.mediaPlayer.prepareAsync();
                        speech.mediaPlayer.setOnPreparedListener(new PreparedListener(speech));
                        speech.mediaPlayer.setOnErrorListener(new ErrorListener(speech));
                        speech.mediaPlayer.setOnCompletionListener(new CompletionListener(speech));
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    AppUtils.showToast(speech.context, "Internet Connection Required");
                }
            }
        } else {
            // Urdu path: the toast shows only while a speak request is pending.
            if (speakPending) {
                AppUtils.showToast(this, "Coming Soon");
                speakPending = false;
            }
        }
    }

    // ====================================================================================
    // LIFECYCLE CALLBACKS
    // ====================================================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles replies from the recognizer, the language picker and the clear-history screen by
        // request code.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SPEECH_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    ArrayList<String> results = data
                            .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
                    // Only the first recognition result is used; it becomes spokenText and is
                    // translated at once.
                    spokenText = results.get(0);
                    translate(getString(R.string.speech_error));
                } else {
                    AppUtils.showToast(this, getString(R.string.speech_error));
                }
                break;
            case LANGUAGE_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // A successful pick reloads both languages from preferences.
                    loadLanguagePreferences();
                } else {
                    AppUtils.showToast(this, getString(R.string.general_error));
                }
                break;
            case CLEAR_HISTORY_REQUEST_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    // History is cleared only when the returned data says so.
                    boolean cleared = data.getBooleanExtra("IS_CLEARED", false);
                    if (cleared) {
                        clearHistory();
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Finds the views, wires their listeners, loads languages, starts the speech engine if
        // needed and reloads saved history.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_translate);

        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));
        findViewById(R.id.imgClearHistory).setOnClickListener(new ClearHistoryClickListener(this));

        searchEditText = findViewById(R.id.edtxtv_search);
        recyclerView = findViewById(R.id.rv_data);
        fromMicButton = findViewById(R.id.from_mic_btn);
        tomicButton = findViewById(R.id.tomic_btn);
        transFromText = findViewById(R.id.trans_from_txtv);
        transToText = findViewById(R.id.trans_to_txtv);
        pasteButton = findViewById(R.id.paste_imgbtn);
        pressMicText = findViewById(R.id.press_mic_tv);
        swapButton = findViewById(R.id.language_swap_btn);
        toFlagImage = findViewById(R.id.toflag_img);
        toLangLayout = findViewById(R.id.to_lang_layout);
        translateButton = findViewById(R.id.translate_btn);
        fromFlagImage = findViewById(R.id.fromflag_img);
        fromLangLayout = findViewById(R.id.from_lang_layout);
        new Bundle().putString("item_name", "Main Screen");
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        fromLanguage = new LanguageModel();
        toLanguage = new LanguageModel();

        // Query available languages
        languageIntent = new Intent(RecognizerIntent.ACTION_GET_LANGUAGE_DETAILS)
                .setPackage("com.google.android.googlequicksearchbox");
        // Ordered broadcast to the recognizer package asking for its language details;
        // SupportedLanguagesReceiver reads the result extras.
        sendOrderedBroadcast(languageIntent, null, new SupportedLanguagesReceiver(),
                null, Activity.RESULT_OK, null, null);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(this, LinearLayoutManager.VERTICAL, false));
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        // Change animations are turned off so updating a row does not animate the change.
        if (itemAnimator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        fromLangLayout.setOnClickListener(new FromLanguageClickListener(this));
        toLangLayout.setOnClickListener(new ToLanguageClickListener(this));
        swapButton.setOnClickListener(new SwapClickListener(this));
        tomicButton.setOnClickListener(new ToMicClickListener(this));
        fromMicButton.setOnClickListener(new FromMicClickListener(this));
        searchEditText.setOnEditorActionListener(new EditorActionListener(this));
        translateButton.setOnClickListener(new TranslateClickListener(this));
        pasteButton.setOnClickListener(new PasteClickListener(this));

        // Must run after the views and both LanguageModels exist, since it writes into them.
        loadLanguagePreferences();

        SpeechManager manager = SpeechManager.instance;
        if (!manager.initialized) {
            try {
                initTextToSpeech();
            } catch (Exception e) {

                Toast.makeText(this, e.toString(), Toast.LENGTH_LONG).show();
            }
        }
        chatRecords.clear();
        PreferencesManager preferencesManager = PreferencesManager.getInstance(this);
        String json = preferencesManager.preferences.getString("saved_translation_data", "");
        if (!TextUtils.isEmpty(json)) {
            // Saved history replaces chatRecords with the deserialized list, which should still
            // hold records in pairs.
            historyHolder = AppUtils.fromJson(json, TranslationHistory.class);
            chatRecords = historyHolder.records;
        }

        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this));

    }

    @Override
    public void onDestroy() {
        // Detaches from the shared speech manager and frees its engine and media player before the
        // activity goes.
        SpeechManager manager = SpeechManager.instance;
        // The shared manager no longer reports to this activity.
        if (manager.activity == this) {
            manager.activity = null;
            manager.callback = null;
        }
        try {
            TextToSpeech tts = manager.textToSpeech;
            if (tts != null) {
                tts.shutdown();
                // A shut-down engine speaks no more: the next screen starts a new one.
                manager.initialized = false;
            }
            MediaPlayer player = manager.mediaPlayer;
            if (player != null) {
                // The player is paused before it is released. It is released even when it cannot
                // pause, such as while still preparing.
                try {
                    player.pause();
                } finally {
                    manager.mediaPlayer.release();
                }
            }
        } catch (IllegalArgumentException e) {
            // Errors here are only logged so that super.onDestroy is still reached.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Stops any speech when the screen leaves the foreground.
        super.onPause();
        SpeechManager.instance.stopSpeaking();
    }


    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        try {
            super.onRestoreInstanceState(savedInstanceState);
            if (savedInstanceState != null && recordAdapter != null) {
                if (savedInstanceState.containsKey("expandable_recyclerview_adapter_expand_state_map")) {
                    recordAdapter.expandState.expandedGroups =
                            savedInstanceState.getBooleanArray("expandable_recyclerview_adapter_expand_state_map");
                    recordAdapter.notifyDataSetChanged();
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, e.toString(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        SpeechManager manager = SpeechManager.instance;
        manager.callback = speechCallback;
        manager.activity = this;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null && recordAdapter != null) {
            outState.putBooleanArray("expandable_recyclerview_adapter_expand_state_map",
                    recordAdapter.expandState.expandedGroups);
        }
    }
    // ====================================================================================
    // INNER CLASSES
    // ====================================================================================

    public class SupportedLanguagesReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle extras = getResultExtras(true);
            if (extras.containsKey(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE)) {
                extras.getString(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE);
            }
            // The supported-language list is filled only while AppUtils.supportedLanguages is
            // still empty, so a later reply does not replace it.
            if (extras.containsKey(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES)
                    && AppUtils.supportedLanguages.size() == 0) {
                AppUtils.supportedLanguages = extras.getStringArrayList(RecognizerIntent.EXTRA_SUPPORTED_LANGUAGES);
            }
        }
    }
}
