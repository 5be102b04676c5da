/*
 * Shows an image-only slide walkthrough, choosing one of two slide sets from the launching intent.
 * Whether the user leaves by back, skip or done, it returns to WAChatActivity.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.github.appintro.AppIntro2;
import com.github.appintro.AppIntroFragment;
import com.github.appintro.AppIntroPageTransformerType;

public class UserGuideActivity extends AppIntro2 {

    @Override
    public void onBackPressed() {
        // Back does not return to the previous screen: it starts WAChatActivity and finishes this
        // one.
        startActivity(new Intent(getApplicationContext(), WAChatActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // A missing "screen" extra counts as 0. Only 1 selects the five-slide set; any other value
        // selects the four-slide set.
        int iType = getIntent().getIntExtra("screen",0);
        AppIntroFragment.Companion companion = AppIntroFragment.Companion;
        if (iType == 1) {


            // Title and description are null and the trailing arguments are all 0, so each slide
            // shows just its drawable.
            addSlide(companion.newInstance(null, null, R.drawable.img_one, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_two, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_three, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_four, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_five, 0, 0, 0,0,0));
        }
        else {
            addSlide(companion.newInstance(null, null, R.drawable.img_perone, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_pertwo, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_perthree, 0, 0, 0,0,0));
            addSlide(companion.newInstance(null, null, R.drawable.img_perfour, 0, 0, 0,0,0));
        }

        setTransformer(AppIntroPageTransformerType.Flow.INSTANCE);
    }

    @Override
    protected void onSkipPressed(@Nullable Fragment currentFragment) {
        // The parent handler runs first, then onBackPressed leaves for WAChatActivity.
        // onDonePressed follows the same order.
        super.onSkipPressed(currentFragment);
        onBackPressed();
    }

    @Override
    protected void onDonePressed(@Nullable Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        onBackPressed();
    }
}
