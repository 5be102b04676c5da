/*
 * Shows the same popup layout as SM_SetInputMethodActivity, with the button animation on the popup
 * and the asset font on both texts. Its button opens the system input method picker. It has no
 * focus check and no back handling of its own, so it stays open after a keyboard is chosen until
 * the user leaves it.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

public class SM_SwitchKeyboard extends Activity {


    public Button inputMethodButton;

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
				// If the manager is null, the picker is not shown and an Error toast appears
				// instead.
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


    
}
