/*
 * Prompts the user to enable the app's input method and moves on once it is enabled. The button
 * opens the system input method settings. When the user comes back, onResume checks whether the
 * package appears among the enabled input methods; if it does and it is not yet the default, it
 * opens SM_SetInputMethodActivity and closes this screen. Back also finishes the starting activity
 * held in a static field.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.SM_SimpleIME;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

public class SM_EnableKeyboardActivity extends Activity {
    public Button enableKeyboardButton;
    /**
     * Request code for the settings launch; no result is read here, since the check happens in
     * onResume instead.
     */
    public int requestCode = 56;

    @Override
    public void onBackPressed() {
        try {
            // The static instance may be null when that activity is gone; any exception during the
            // finishes is swallowed, so back handling still goes on.
            if (SM_StartingActivity.instance != null) {
                SM_StartingActivity.instance.finish();
            }
            finish();
        } catch (Exception e) {
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sm_activity_enable_keyboard);
        Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttonanimation);
        this.enableKeyboardButton = (Button) findViewById(R.id.enableKeyboardButton);
        ((LinearLayout) findViewById(R.id.popuplayout)).setAnimation(anim);
        this.enableKeyboardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SM_EnableKeyboardActivity.this.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), SM_EnableKeyboardActivity.this.requestCode);
            }
        });
        Typeface tf = Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf");
        ((TextView) findViewById(R.id.enabletext)).setTypeface(tf);
        ((TextView) findViewById(R.id.enabletext1)).setTypeface(tf);
    }

    @Override
    public void onResume() {
        InputMethodManager imefetcher = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A substring test on the list's text form: it passes when any enabled method's
        // description contains this package name.
        if (imefetcher.getEnabledInputMethodList().toString().contains(getApplicationContext().getPackageName())) {
            // If this app's IME is already the default, the screen simply stays open.
            ComponentName name = ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD));
            ComponentName myimename = new ComponentName(getApplicationContext(), SM_SimpleIME.class);
            if (!myimename.equals(name)) {
                startActivity(new Intent(getApplicationContext(), SM_SetInputMethodActivity.class));
                finish();
            }
        }
        super.onResume();
    }
}
