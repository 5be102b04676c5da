/*
 * Shows a popup whose button opens the system input method picker, and closes the popup once this
 * app's keyboard has become the default. At creation the popup layout gets the button animation,
 * and both texts get the asset font. Each time the window regains focus, a check runs 500 ms
 * later. It compares the secure default input method setting with SM_SimpleIME and finishes the
 * screen on a match. Backing out also finishes the starting screen held in
 * SM_StartingActivity.instance.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.SM_SimpleIME;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

public class SM_SetInputMethodActivity extends Activity {

    public Button inputMethodButton;

    @Override
    public void onBackPressed() {
        try {
            // The starting screen's onDestroy clears instance, so it can be null here. Any
            // exception from these calls is swallowed, and the back press still reaches super.
            if(SM_StartingActivity.instance != null) {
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
        setContentView(R.layout.sm_activity_set_input_method);
        final Animation anim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.buttonanimation);
        inputMethodButton = (Button) findViewById(R.id.setInputMethodButton);
        LinearLayout vg = findViewById(R.id.popuplayout);
        vg.setAnimation(anim);

        inputMethodButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // If the manager is null, the picker is not shown and only the Error toast appears.
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showInputMethodPicker();
		else
		 {
		 Toast.makeText(getApplicationContext(), "Error",Toast.LENGTH_LONG).show();
		 }
            }
        });

        Typeface tf = Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf");
        ((TextView)findViewById(R.id.switchtext)).setTypeface(tf);
        ((TextView)findViewById(R.id.switchtext1)).setTypeface(tf);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Focus returns, for example, when the picker dialog is dismissed, so the default keyboard
        // is checked again after every return. Losing focus schedules nothing.
        if (hasFocus) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // This matches only when the setting names exactly this package and the
                    // SM_SimpleIME class. Any other keyboard leaves the popup open for another
                    // try.
                    if (new ComponentName(getApplicationContext(), SM_SimpleIME.class).equals(ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))) {
                        finish();
                    }
                }
            }, 500);
        }
        super.onWindowFocusChanged(hasFocus);
    }
   
}
