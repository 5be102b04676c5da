// Stand-in for AppIntro's AppIntro2 (not served): the added slides in a ViewPager with skip, next and done buttons.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class AppIntro2 extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        LinearLayout bar = new LinearLayout(this);
        // All three buttons show on every slide, and Next does nothing past the last slide;
        // AppIntro instead replaces Next with Done on the last slide.
        for (String label : new String[]{"Skip", "Next", "Done"}) {
            Button button = new Button(this);
            button.setText(label);
            bar.addView(button);
        }
        bar.getChildAt(0).setOnClickListener(v -> onSkipPressed(slides.get(pager.getCurrentItem())));
        bar.getChildAt(1).setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        bar.getChildAt(2).setOnClickListener(v -> onDonePressed(slides.get(pager.getCurrentItem())));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        setContentView(root);
    }

    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
    }

    public void setTransformer(AppIntroPageTransformerType transformer) {
        pager.setPageTransformer(true, transformer);
    }

    protected void onSkipPressed(Fragment currentFragment) {
    }

    protected void onDonePressed(Fragment currentFragment) {
    }
}
