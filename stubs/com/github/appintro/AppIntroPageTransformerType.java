// Stand-in for AppIntro's AppIntroPageTransformerType (not served): the one slide transition the app uses.
package com.github.appintro;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class AppIntroPageTransformerType implements ViewPager.PageTransformer {

    public static final class Flow extends AppIntroPageTransformerType {
        public static final Flow INSTANCE = new Flow();

        @Override
        public void transformPage(View page, float position) {
            page.setRotationY(position * -30f);
        }
    }
}
