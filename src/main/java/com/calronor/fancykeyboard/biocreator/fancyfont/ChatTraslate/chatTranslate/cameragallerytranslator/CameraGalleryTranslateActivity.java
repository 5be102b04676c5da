/*
 * Runs a two-pane translator: the user types or receives text, picks source and target languages,
 * and shows the translated text with copy, share, clear and speak controls for each pane. Language
 * choices are kept as Language objects, and updateLanguageLabels copies their codes into
 * sourceCode and targetCode, which are what TranslateTask receives. Language picking goes through
 * CameraGallerySelectLanguageActivity via startActivityForResult, and onActivityResult applies the
 * chosen language. The same onActivityResult also takes speech recognizer results for request code
 * 10, fills the input and triggers a translation by clicking the translate button. Text-to-speech
 * is created in onCreate and shut down in onDestroy.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.cameragallerytranslator;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.speech.tts.TextToSpeech;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.Language;
import unnamed.PreferencesProvider;
import unnamed.TranslateBackListener;
import unnamed.TranslateResult;
import unnamed.TranslateTask;
import unnamed.TtsInitListener;
import unnamed.UtteranceProgressListener;

/**
 * This class represents the main activity for the camera and gallery translation feature.
 * It provides the UI for inputting text to be translated, displaying the translated text,
 * and additional features such as copying and sharing text, text-to-speech, and language selection.
 */
public class CameraGalleryTranslateActivity extends BaseActivity {

    /**
     * Both language buttons use this one request code, so onActivityResult cannot tell them apart
     * by code alone and relies on the "which" extra that the selection screen copies back into its
     * result.
     */
    public int requestCode = 11;//language selection request code
    public Context context = this;
    public TextView resultText;
    public EditText inputText;
    public Button translateButton, sourceLangButton, targetLangButton;
    public ImageView swapView, speakResultView, speakInputView, shareInputView, clearInputView, copyResultView,
            copyInputView, shareResultView, clearResultView;
    /**
     * The starting languages must match the starting sourceCode and targetCode below, because
     * those codes are only refreshed from the Language objects inside updateLanguageLabels.
     */
    public Language sourceLanguage = new Language("English", "en");
    public Language targetLanguage = new Language("Hindi", "hi");
    public TextToSpeech textToSpeech;
    public ProgressDialog progressDialog;
    /**
     * sourceText holds the last cleaned-up input handed to TranslateTask.
     */
    public String sourceText, targetCode = "hi", sourceCode = "en";

    /** {@inheritDoc} */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_gallery_translate);
        findViewById(R.id.imgBack).setOnClickListener(new TranslateBackListener(this));

        inputText = (EditText) findViewById(R.id.edtip);
        resultText = (TextView) findViewById(R.id.setop);

        translateButton = (Button) findViewById(R.id.btntranslate);

        sourceLangButton = (Button) findViewById(R.id.btnlang);
        targetLangButton = (Button) findViewById(R.id.btndest);

        swapView = (ImageView) findViewById(R.id.btnswitch);

        speakResultView = (ImageView) findViewById(R.id.btnspeak);
        speakInputView = (ImageView) findViewById(R.id.btnspeak11);
        shareInputView = (ImageView) findViewById(R.id.btnwhats11);
        clearInputView = (ImageView) findViewById(R.id.delete11);
        copyResultView = (ImageView) findViewById(R.id.btncopy);
        copyInputView = (ImageView) findViewById(R.id.btncopy11);
        shareResultView = (ImageView) findViewById(R.id.btnwhats);
        clearResultView = (ImageView) findViewById(R.id.delete);

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("wait...");
        progressDialog.setCancelable(false);

        final TextView txtHeaderStart = (TextView) findViewById(R.id.t1);
        final TextView txtHeaderEnd = (TextView) findViewById(R.id.t2);

        // The engine is set to the device default locale here; each speak button later switches it
        // to the locale of its own pane's language code.
        textToSpeech = new TextToSpeech(context, new TtsInitListener(this));
        textToSpeech.setLanguage(Locale.getDefault());

        textToSpeech.setOnUtteranceProgressListener(new UtteranceProgressListener(this));

        // Queues a single-space utterance at startup under the same utterance id that the speak
        // buttons use.
        textToSpeech.speak(" ", TextToSpeech.QUEUE_FLUSH, null, "utteranceId");

        // A "which" value of 3 means the caller passed text to translate in the "text" extra; the
        // cursor is moved to its end.
        if (getIntent().getIntExtra("which", 0) == 3) {
            String text = getIntent().getStringExtra("text");
            inputText.setText(text);
            inputText.setSelection(text.length());
        }

        translateButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // With empty input nothing is sent and the result pane is cleared instead.
                if (inputText.getText().toString().length() > 0) {

                    sourceText = inputText.getText().toString();
                    // Commas and periods become spaces and line breaks are removed; for example
                    // "Hi,\nyou." becomes "Hi \nyou.", then "Hi you.", then "Hi you ".
                    sourceText = sourceText.replace(",", " ");

                    sourceText = sourceText.replace("\n", "");
                    sourceText = sourceText.replace(".", " ");
                    // The task receives the progress dialog together with the current codes, so a
                    // language change only takes effect after updateLanguageLabels has run.
                    new TranslateTask(progressDialog, sourceCode, targetCode,  sourceText, new TranslateTask.Callback() {
                        @Override
                        public void onResult(TranslateResult result, Boolean success) {
                            if (success) {
                                // On success one character is cut from each end of the returned
                                // text when it is at least 3 characters long; for example a
                                // 6-character result "[abcd]" shows as "abcd", while a 2-character
                                // result is shown unchanged.
                                String newStr = result.text.length() >= 3 ? result.text.substring(1, result.text.length() - 1) : result.text;
                                resultText.setText(newStr);
                            } else {
                                PreferencesProvider.showToast(context, "Try Again...");
                            }
                        }
                    }).execute();

                } else {
                    resultText.setText("");
                }
            }
        });
        sourceLangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in = new Intent(context, CameraGallerySelectLanguageActivity.class);
                // "which" 0 marks a source-language pick; onActivityResult reads it back to decide
                // which side to replace.
                in.putExtra("which", 0);
                startActivityForResult(in, requestCode);
            }
        });

        targetLangButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in = new Intent(context, CameraGallerySelectLanguageActivity.class);
                // "which" 1 marks a target-language pick; any value other than 0 replaces the
                // target.
                in.putExtra("which", 1);
                startActivityForResult(in, requestCode);
            }
        });
        swapView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both panes are cleared, since the existing text would be in the wrong language
                // after the swap; the Language objects are exchanged and updateLanguageLabels then
                // swaps the codes used for the next translation.
                inputText.setText("");
                resultText.setText("");
                Language temp = sourceLanguage;
                sourceLanguage = targetLanguage;
                targetLanguage = temp;
                updateLanguageLabels();
            }
        });
        speakInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps while speech is playing are ignored rather than interrupting it.
                if (!textToSpeech.isSpeaking()) {
                    int result = textToSpeech.setLanguage(new Locale(sourceLanguage.code));
                    // An unsupported or missing language only shows a toast; the text is still
                    // spoken afterwards.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        PreferencesProvider.showToast(context, sourceLanguage.name + " Language is Not Supported");
                    }
                    String s = inputText.getText().toString();
                    if (s.length() > 0) {
                        Log.e("AAA", "Speak : " + s);
                        textToSpeech.speak(s, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                    }
                }
            }
        });
        speakResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the input speaker, but using the target language and the result
                // text.
                if (!textToSpeech.isSpeaking()) {
                    int result = textToSpeech.setLanguage(new Locale(targetLanguage.code));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        PreferencesProvider.showToast(context, targetLanguage.name + " Language is Not Supported");
                    }
                    String s = resultText.getText().toString();
                    if (s.length() > 0) {
                        Log.e("AAA", "Speak : " + s);
                        textToSpeech.speak(s, TextToSpeech.QUEUE_FLUSH, null, "utteranceId");
                    }
                }
            }
        });
        copyResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = resultText.getText().toString();
                if (s.length() > 0) {
                    PreferencesProvider.copyText(context, s);
                }
            }
        });
        copyInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = inputText.getText().toString();
                if (s.length() > 0) {
                    PreferencesProvider.copyText(context, s);
                }
            }
        });
        shareResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = resultText.getText().toString();
                if (s.length() > 0) {
                    PreferencesProvider.shareText(context, s);
                }
            }
        });
        shareInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = inputText.getText().toString();
                if (s.length() > 0) {
                    PreferencesProvider.shareText(context, s);
                }
            }
        });
        clearResultView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing only happens when there is text, so taps on an empty pane do nothing.
                if (resultText.getText().toString().length() > 0) {
                    resultText.setText(null);
                }
            }
        });
        clearInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inputText.getText().toString().length() > 0) {
                    inputText.setText(null);
                }
            }
        });
        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Any non-empty edit wipes the shown translation so it cannot stand beside changed
                // input; emptying the field leaves the result as it is.
                if (editable.length() > 0) {
                    resultText.setText("");
                }
            }
        });
    }

    /**
     * Updates the source and target language labels and codes.
     */
    public void updateLanguageLabels() {
        // Must be called after every change to sourceLanguage or targetLanguage, otherwise the
        // buttons and the codes sent to TranslateTask keep the old values.
        sourceCode = sourceLanguage.code;
        sourceLangButton.setText(sourceLanguage.name);
        targetCode = targetLanguage.code;
        targetLangButton.setText(targetLanguage.name);
    }

    /** {@inheritDoc} */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the dialog if it is still showing when the activity goes away, and releases the
        // speech engine.
        progressDialog.dismiss();
        // Releases the speech engine created in onCreate.
        textToSpeech.shutdown();
    }

    /** {@inheritDoc} */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 10 carries speech recognizer results as a string list under
        // RecognizerIntent.EXTRA_RESULTS.
        if (requestCode == 10 && resultCode == RESULT_OK && data != null) {
            //get text data as array list
            ArrayList<String> results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (results != null) {
                for (String str : results) {
                    Log.e("AAA", str);
                }

                // The first entry is used as the input; setting it fires the text watcher, which
                // clears the old result before performClick starts a new translation.
                String str = results.get(0);
                inputText.setText(str);
                inputText.setSelection(str.length());
                translateButton.performClick();

                Log.e("AAA", results.size() + "");
            }
        } else if (requestCode == this.requestCode && resultCode == RESULT_OK && data != null) {
            // The selection screen returns the chosen Language under "lang" and echoes the "which"
            // value it was started with.
            Language lang = (Language) data.getExtras().get("lang");
            String name = lang.name;
            String code = lang.code;
            if (data.getIntExtra("which", 0) == 0) {
                sourceLanguage = lang;
            } else {
                targetLanguage = lang;
            }
            updateLanguageLabels();
            Log.e("AAA", "Selected : " + name + " : " + code);
        }
    }
}
