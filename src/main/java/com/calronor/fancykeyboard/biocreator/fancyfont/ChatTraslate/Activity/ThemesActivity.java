/*
 * Lets the user pick one of ten built-in keyboard themes from tiles ll1 to ll10. Tapping tile N
 * sets KeyboardSettings.themeId to N and clears KeyboardSettings.themeUri in memory. In the MyPref
 * file it removes myUri and stores N under key_name, then closes the screen with a confirmation
 * toast. All ten listeners write through the single editor field created in onCreate.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import unnamed.BaseActivity;
import unnamed.KeyboardSettings;

public class ThemesActivity extends BaseActivity {

    /**
     * Tile k is wired to theme number k, so swapping these lookups or the layout ids changes which
     * theme a tile sets.
     */
    public LinearLayout themeLayout1,themeLayout2,themeLayout3,themeLayout4,themeLayout5,themeLayout6,themeLayout7,themeLayout8,themeLayout9,themeLayout10;
    /**
     * One editor is shared by every listener. Each put is followed by a commit, so no change is
     * left pending in it between taps.
     */
    public SharedPreferences.Editor editor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_themes);

        // "MyPref" is a different file from "myPrefs" used by SM_StartingActivity, because names
        // are case-sensitive.
        editor = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        ((TextView)findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));

        // Backbutton...
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        themeLayout1 = (LinearLayout) findViewById(R.id.ll1);
        themeLayout2 = (LinearLayout) findViewById(R.id.ll2);
        themeLayout3 = (LinearLayout) findViewById(R.id.ll3);
        themeLayout4 = (LinearLayout) findViewById(R.id.ll4);
        themeLayout5 = (LinearLayout) findViewById(R.id.ll5);
        themeLayout6 = (LinearLayout) findViewById(R.id.ll6);
        themeLayout7 = (LinearLayout) findViewById(R.id.ll7);
        themeLayout8 = (LinearLayout) findViewById(R.id.ll8);
        themeLayout9 = (LinearLayout) findViewById(R.id.ll9);
        themeLayout10 = (LinearLayout) findViewById(R.id.ll10);

        themeLayout1.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // Example for tile 1: themeId becomes 1, themeUri becomes null, myUri is removed
                // and key_name becomes 1. The in-memory fields and the stored values are changed
                // in the same tap, so both name the same theme.
                KeyboardSettings.themeId = 1;
                KeyboardSettings.themeUri=null;
                // SharedPreferences treats putting a null string as removing the key, so no custom
                // image URI remains stored next to the built-in theme number.
                editor.putString("myUri",  null);
                // commit writes synchronously before the next put. Two commits per tap mean the
                // file is written twice for one choice.
                editor.commit();
                editor.putInt("key_name", 1);
                editor.commit();
                // finish only asks for the activity to close; the rest of this method, including
                // the toast with this activity as context, still runs.
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();
            }
        });

        themeLayout2.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeId = 2;
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 2);
                editor.commit();
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();
            }
        });

        themeLayout3.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                // For tile 3, themeUri is cleared after finish. That still happens within this
                // same tap, because finish does not return from the method.
                KeyboardSettings.themeId = 3;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 3);
                editor.commit();
                finish();
                KeyboardSettings.themeUri=null;
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();

            }
        });

        themeLayout4.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 4);
                editor.commit();
                // From tile 4 on, themeId is set after the commits rather than first. The values
                // present once the tap ends are the same as for tiles 1 to 3.
                KeyboardSettings.themeId = 4;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();
            }
        });

        themeLayout5.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 5);
                editor.commit();
                KeyboardSettings.themeId = 5;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();

            }
        });

        themeLayout6.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 6);
                editor.commit();
                KeyboardSettings.themeId = 6;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();

            }
        });

        themeLayout7.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 7);
                editor.commit();
                KeyboardSettings.themeId = 7;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();

            }
        });

        themeLayout8.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 8);
                editor.commit();
                KeyboardSettings.themeId = 8;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();

            }
        });

        themeLayout9.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 9);
                editor.commit();
                KeyboardSettings.themeId = 9;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();

            }
        });

        // Tile 10 sets the highest theme number this screen writes; no value above 10 is ever
        // stored under key_name here.
        themeLayout10.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                KeyboardSettings.themeUri=null;
                editor.putString("myUri",  null);
                editor.commit();
                editor.putInt("key_name", 10);
                editor.commit();
                KeyboardSettings.themeId = 10;
                finish();
                Toast.makeText(ThemesActivity.this, "Theme changed successfully", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
