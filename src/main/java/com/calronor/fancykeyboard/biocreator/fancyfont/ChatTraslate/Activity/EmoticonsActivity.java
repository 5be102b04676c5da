/*
 * Presents four emoticon pages in a swipeable pager, with a row of four category buttons kept in
 * step with it. The pager adapter's fragment and title lists are filled in parallel before the
 * adapter is attached, so list position is the page index that the buttons and the page listener
 * rely on: 0 Happy, 1 Sad, 2 Love (the romance button), 3 Angry. A button tap moves the pager and
 * highlights that button. A swipe reaches onPageSelected, which applies the same highlighting, so
 * either route leaves exactly one button pressed.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import unnamed.AngryFragment;
import unnamed.BaseActivity;
import unnamed.EmoticonPagerAdapter;
import unnamed.HappyFragment;
import unnamed.LoveFragment;
import unnamed.SadFragment2;

public class EmoticonsActivity extends BaseActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emoticons);
        this.viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Each fragment is added together with its title, so both lists keep the same length and
        // the same order.
        EmoticonPagerAdapter adapter = new EmoticonPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new HappyFragment());
        adapter.titles.add("Happy");
        adapter.fragments.add(new SadFragment2());
        adapter.titles.add("Sad");
        adapter.fragments.add(new LoveFragment());
        adapter.titles.add("Love");
        adapter.fragments.add(new AngryFragment());
        adapter.titles.add("Angry");
        // The adapter is attached only after all four pages are in its lists, so the pager sees
        // the full count from the start.
        this.viewPager.setAdapter(adapter);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes through onBackPressed rather than a direct finish, so any back
                // handling in the activity chain also runs.
                EmoticonsActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));
        // The buttons are final locals so the anonymous listeners below can capture them; every
        // listener sets all four backgrounds, giving btn_press to one button and btn_unpress to
        // the other three.
        final Button happy = (Button) findViewById(R.id.happy);
        final Button sad = (Button) findViewById(R.id.sad);
        final Button romance = (Button) findViewById(R.id.romance);
        final Button angry = (Button) findViewById(R.id.angry);
        happy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Page 0 is the Happy fragment, the first one added above.
                EmoticonsActivity.this.viewPager.setCurrentItem(0);
                happy.setBackgroundResource(R.drawable.btn_press);
                sad.setBackgroundResource(R.drawable.btn_unpress);
                romance.setBackgroundResource(R.drawable.btn_unpress);
                angry.setBackgroundResource(R.drawable.btn_unpress);
            }
        });
        sad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmoticonsActivity.this.viewPager.setCurrentItem(1);
                happy.setBackgroundResource(R.drawable.btn_unpress);
                sad.setBackgroundResource(R.drawable.btn_press);
                romance.setBackgroundResource(R.drawable.btn_unpress);
                angry.setBackgroundResource(R.drawable.btn_unpress);
            }
        });
        romance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Index 2 is the Love page; this button's id is romance.
                EmoticonsActivity.this.viewPager.setCurrentItem(2);
                happy.setBackgroundResource(R.drawable.btn_unpress);
                sad.setBackgroundResource(R.drawable.btn_unpress);
                romance.setBackgroundResource(R.drawable.btn_press);
                angry.setBackgroundResource(R.drawable.btn_unpress);
            }
        });
        angry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EmoticonsActivity.this.viewPager.setCurrentItem(3);
                happy.setBackgroundResource(R.drawable.btn_unpress);
                sad.setBackgroundResource(R.drawable.btn_unpress);
                romance.setBackgroundResource(R.drawable.btn_unpress);
                angry.setBackgroundResource(R.drawable.btn_press);
            }
        });
        // Keeps the buttons in step when the page changes by swiping; a button tap that moves to a
        // different page also reports here.
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Each branch mirrors the matching button handler; any index outside 0 to 3
                // changes nothing, which fits the four pages added.
                if (i == 0) {
                    EmoticonsActivity.this.viewPager.setCurrentItem(0);
                    happy.setBackgroundResource(R.drawable.btn_press);
                    sad.setBackgroundResource(R.drawable.btn_unpress);
                    romance.setBackgroundResource(R.drawable.btn_unpress);
                    angry.setBackgroundResource(R.drawable.btn_unpress);
                } else if (i == 1) {
                    EmoticonsActivity.this.viewPager.setCurrentItem(1);
                    happy.setBackgroundResource(R.drawable.btn_unpress);
                    sad.setBackgroundResource(R.drawable.btn_press);
                    romance.setBackgroundResource(R.drawable.btn_unpress);
                    angry.setBackgroundResource(R.drawable.btn_unpress);
                } else if (i == 2) {
                    EmoticonsActivity.this.viewPager.setCurrentItem(2);
                    happy.setBackgroundResource(R.drawable.btn_unpress);
                    sad.setBackgroundResource(R.drawable.btn_unpress);
                    romance.setBackgroundResource(R.drawable.btn_press);
                    angry.setBackgroundResource(R.drawable.btn_unpress);
                } else if (i == 3) {
                    EmoticonsActivity.this.viewPager.setCurrentItem(3);
                    happy.setBackgroundResource(R.drawable.btn_unpress);
                    sad.setBackgroundResource(R.drawable.btn_unpress);
                    romance.setBackgroundResource(R.drawable.btn_unpress);
                    angry.setBackgroundResource(R.drawable.btn_press);
                }
            }
        });
    }
}
