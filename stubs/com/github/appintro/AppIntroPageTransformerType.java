/*
 * Stand-in for AppIntro's AppIntroPageTransformerType (com.github.appintro, which no registry here
 * serves): the slide transition, with the one type the app uses.
 */
package com.github.appintro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class AppIntroPageTransformerType implements ViewPager.PageTransformer {

    /** Pages turn about their vertical axis as they slide. */
    public static final class Flow extends AppIntroPageTransformerType {
        public static final Flow INSTANCE = new Flow();

        @Override
        public void transformPage(View page, float position) {
            page.setRotationY(position * -30f);
        }
    }
}
