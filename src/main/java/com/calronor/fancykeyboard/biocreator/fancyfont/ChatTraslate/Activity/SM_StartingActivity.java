/*
 * Builds the app's main menu. When this package's keyboard is not among the enabled input methods,
 * it first sends the user to SM_EnableKeyboardActivity. The Mediation setting picks one of two ad
 * mediators; the chosen one is stored in mediator, given a listener built with this activity, and
 * loaded at once. Six tiles each record their number in selectedIndex. If an ad is loaded they
 * show it; otherwise they open their own screen directly. The switch button opens OtherSettings
 * and never involves an ad.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.SM_SimpleIME;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import unnamed.KeyboardSettings;
import unnamed.PrimaryAdListener;
import unnamed.PrimaryAdMediator;
import unnamed.SecondaryAdListener;
import unnamed.SecondaryAdMediator;

public class SM_StartingActivity extends Activity {

    public Button switchButton;
    /**
     * These are the tiles with index 2 and 1. Both are looked up from the layout in onCreate and
     * are null before that.
     */
    public LinearLayout switchLayout, enableLayout;
	/**
	 * Holds the most recently created instance until it is destroyed. The onBackPressed of
	 * SM_SetInputMethodActivity reads it to close this screen as well.
	 */
	public static Activity instance;
	/**
	 * Holds a PrimaryAdMediator or SecondaryAdMediator, matching mediationMode. Every click
	 * handler checks the type before casting, so a mismatch would make a tap do nothing at all.
	 */
	public Object mediator;
	/**
	 * Number of the last tapped ad tile: 1 enable, 2 switch, 3 decorations, 4 emoticons, 5 create,
	 * 6 bio. It stays 0 until one is tapped. It is public, and this activity is passed to both ad
	 * listeners.
	 */
	public int selectedIndex=0;
	
	
	/**
	 * Only the exact string "0" selects the primary mediator; any other value selects the
	 * secondary one. onCreate and every click handler use this same test.
	 */
	public String mediationMode;
	public SharedPreferences pref;
    @Override
    public void onCreate(Bundle savedInstanceState) {
 // This check runs before super.onCreate. The enabled list is turned into one string and searched
 // for the package name, so a match anywhere in that text counts as enabled.
 InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
 if(!imeManager.getEnabledInputMethodList().toString().contains(getApplicationContext().getPackageName()))
		{
			// Starting the enable screen does not stop this method; the menu below is still built
			// and sits behind it.
			startActivity(new Intent(getApplicationContext(), SM_EnableKeyboardActivity.class));
		  if (new ComponentName(getApplicationContext(), SM_SimpleIME.class).equals(ComponentName.unflattenFromString(Settings.Secure.getString(getApplicationContext().getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD)))) {
    }	}
        super.onCreate(savedInstanceState);
		 // Read only here, so a later change to the setting does not affect this screen until it
		 // is created again.
		 mediationMode = KeyboardSettings.getString("Mediation","0"); 
  
		
	
        if(mediationMode.equals("0"))
		{
		
			// Each branch sets the listener before calling load, so the listener is already
			// attached whatever load reports. Both mediators get this activity as context.
			PrimaryAdMediator primaryMediator = new PrimaryAdMediator();
			mediator=primaryMediator;
		
			primaryMediator.listener = new PrimaryAdListener(this);
			primaryMediator.load(this);
		}
			else
		{
			SecondaryAdMediator secondaryMediator = new SecondaryAdMediator();
			mediator=secondaryMediator;
			secondaryMediator.listener = new SecondaryAdListener(this);
			secondaryMediator.load(this);
		}

        int screenwidth;
        int screenheight;
        screenwidth = getResources().getDisplayMetrics().widthPixels;
        screenheight = getResources().getDisplayMetrics().heightPixels;
        setContentView(R.layout.sm_activity_starting);
		// Set after the layout is in place, so any screen that finishes it through instance sees a
		// fully built menu.
		instance = this;
        switchButton = (Button) findViewById(R.id.switch_other);

        Typeface tf = Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf");
        ((TextView)findViewById(R.id.textView1)).setTypeface(tf);

        // Backbutton...
        ((ImageView)findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        {
            pref = getSharedPreferences("myPrefs", MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            boolean touchsound = pref.getBoolean("touchsounds", false);
            boolean vibrate = pref.getBoolean("vibrate", false);
            boolean autocap = pref.getBoolean("autocap", false);


        }

        switchLayout = findViewById(R.id.switch_rel);
        enableLayout = findViewById(R.id.enable_rel);


        switchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				// With mode "0" and a loaded primary ad, the ad is shown and SM_SwitchKeyboard is
				// not started here. With no ad loaded, SM_SwitchKeyboard opens at once. The
				// secondary branch follows the same rule.
				selectedIndex=2;
				 if(mediationMode.equals("0"))
				 {
				  
					if(mediator instanceof PrimaryAdMediator)
					{
					PrimaryAdMediator primaryMediator = (PrimaryAdMediator)mediator;
					if(primaryMediator.isLoaded())
					{
					
					primaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), SM_SwitchKeyboard.class);
                    startActivity(intent);	
					}
					}
				 }	else
    				{
					if(mediator instanceof SecondaryAdMediator)
					{
					SecondaryAdMediator secondaryMediator = (SecondaryAdMediator)mediator;
					if(secondaryMediator.isLoaded())
					{
					
					secondaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), SM_SwitchKeyboard.class);
                    startActivity(intent);	
					}
					}	
					}
                
            }
        });

       
        findViewById(R.id.decorations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
           // Same pattern as the switch tile, with index 3 and DecorationsActivity as the screen
           // opened when no ad is loaded.
           selectedIndex=3;
				 if(mediationMode.equals("0"))
				 {
				  
					if(mediator instanceof PrimaryAdMediator)
					{
					PrimaryAdMediator primaryMediator = (PrimaryAdMediator)mediator;
					if(primaryMediator.isLoaded())
					{
					
					primaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), DecorationsActivity.class);
                    startActivity(intent);
					}
					}
				 }	else
    				{
					if(mediator instanceof SecondaryAdMediator)
					{
					SecondaryAdMediator secondaryMediator = (SecondaryAdMediator)mediator;
					if(secondaryMediator.isLoaded())
					{
					
					secondaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), DecorationsActivity.class);
                    startActivity(intent);					}	
						}
					}
            }
        });
		
		findViewById(R.id.emoticons).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
		
           // Same pattern, with index 4 and EmoticonsActivity as the screen opened when no ad is
           // loaded.
           selectedIndex=4;
				 if(mediationMode.equals("0"))
				 {
				  
					if(mediator instanceof PrimaryAdMediator)
					{
					PrimaryAdMediator primaryMediator = (PrimaryAdMediator)mediator;
					if(primaryMediator.isLoaded())
					{
					
					primaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), EmoticonsActivity.class);
                    startActivity(intent);
					}
					}
				 }	else
    				{
					if(mediator instanceof SecondaryAdMediator)
					{
					SecondaryAdMediator secondaryMediator = (SecondaryAdMediator)mediator;
					if(secondaryMediator.isLoaded())
					{
					
					secondaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), EmoticonsActivity.class);
                    startActivity(intent);					}
					}
				}				   
            }
        });
		
		findViewById(R.id.create).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
			
           // Same pattern, with index 5 and CreateActivity as the screen opened when no ad is
           // loaded.
           selectedIndex=5;
				 if(mediationMode.equals("0"))
				 {
				  
					if(mediator instanceof PrimaryAdMediator)
					{
					PrimaryAdMediator primaryMediator = (PrimaryAdMediator)mediator;
					if(primaryMediator.isLoaded())
					{
					
					primaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), CreateActivity.class);
                    startActivity(intent);
					}
					}
				 }	else
    				{
					if(mediator instanceof SecondaryAdMediator)
					{
					SecondaryAdMediator secondaryMediator = (SecondaryAdMediator)mediator;
					if(secondaryMediator.isLoaded())
					{
					
					secondaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), CreateActivity.class);
                    startActivity(intent);					}
					}
					}
            }
        });

		findViewById(R.id.instaBio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
			
           // Same pattern, with index 6 and InstaBioAtivity as the screen opened when no ad is
           // loaded.
           selectedIndex=6;
				 if(mediationMode.equals("0"))
				 {
				  
					if(mediator instanceof PrimaryAdMediator)
					{
					PrimaryAdMediator primaryMediator = (PrimaryAdMediator)mediator;
					if(primaryMediator.isLoaded())
					{
					
					primaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), InstaBioAtivity.class);
                    startActivity(intent);
					}
					}
				 }	else
    				{
					if(mediator instanceof SecondaryAdMediator)
					{
					SecondaryAdMediator secondaryMediator = (SecondaryAdMediator)mediator;
					if(secondaryMediator.isLoaded())
					{
					
					secondaryMediator.show();					
						

					}
					else
					{
					Intent intent = new Intent(getApplicationContext(), InstaBioAtivity.class);
                    startActivity(intent);					}
					}
					}
            }
        });

        // Unlike the tiles, this button never looks at the mediator or selectedIndex and always
        // opens OtherSettings.
        switchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), OtherSettings.class);
                startActivity(intent);
            }
        });

        enableLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				
           // Index 1. When no ad is loaded, this tile opens the system input method settings
           // screen through Settings.ACTION_INPUT_METHOD_SETTINGS instead of one of the app's own
           // screens.
           selectedIndex=1;
				 if(mediationMode.equals("0"))
				 {
				 
					if(mediator instanceof PrimaryAdMediator)
					{
					PrimaryAdMediator primaryMediator = (PrimaryAdMediator)mediator;
					if(primaryMediator.isLoaded())
					{
					
					primaryMediator.show();	
					}
					else{
					final Intent launch = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
					startActivity(launch);
					}
					}
				 }	else
    				{
					if(mediator instanceof SecondaryAdMediator)
					{
					SecondaryAdMediator secondaryMediator = (SecondaryAdMediator)mediator;
					if(secondaryMediator.isLoaded())
					{
					
					secondaryMediator.show();	
					}
					else{
					final Intent launch = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
					startActivity(launch);
					}
					}
                }
            }
        });

        
    }

    @Override
    protected void onDestroy() {
        // A newer menu may be created before this one is destroyed. In that case instance already
        // points at the newer one, and the identity check keeps that reference.
        super.onDestroy();
        // A destroyed screen is no longer held, so its views can be freed.
        if (instance == this) {
            instance = null;
        }
    }
}
