/*
 * Settings screen for the keyboard: choosing a cropped background image, and three on/off options
 * for touch sounds, vibration and auto-capitalization. Two preference files are used: "MyPref"
 * holds the background URI, written in onActivityResult after the cropper returns, and "myPrefs"
 * holds the three booleans. Each toggle icon keeps its state in its view tag; onCreate seeds icons
 * and tags from the stored values, and each tap flips the tag, the icon and the stored boolean
 * together, committing synchronously. The themes icon opens ThemesActivity.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;
import com.theartofdev.edmodo.cropper.CropImageView;

import unnamed.BaseActivity;
import unnamed.KeyboardSettings;

public class OtherSettings extends BaseActivity {
    /**
     * Editor for "MyPref", created in onCreate before any crop result can arrive; it is used only
     * for the background URI.
     */
    public SharedPreferences.Editor myPrefEditor;
    public boolean autoCapEnabled;
    public ImageView backgroundImage;
    public ImageView capitalizationImage;
    public SharedPreferences.Editor settingsEditor;
    /**
     * The "myPrefs" file, holding the keys touchsounds, vibrate and autocap, each read as false
     * when absent.
     */
    public SharedPreferences settingsPrefs;
    public boolean touchSoundsEnabled;
    public ImageView touchSoundImage;
    public boolean vibrateEnabled;
    public ImageView vibrateImage;
    public ImageView themesImage;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        CropImageView.CropResult result = null;
        super.onActivityResult(requestCode, resultCode, data);
        // 203 is the request code used when launching the cropper below, so only crop results are
        // handled here.
        if (requestCode == 203) {
            if (data != null) {
                // The crop result comes back as a parcelable under this key in the returned
                // intent.
                result = (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT");
            }
            // The URI is stored as a string under "myUri" in "MyPref" so it outlasts the process,
            // and is also kept in KeyboardSettings.backgroundUri for the running one.
            if (resultCode == RESULT_OK) {
                KeyboardSettings.backgroundUri = result.uri;
                this.myPrefEditor.putString("myUri", KeyboardSettings.backgroundUri.toString());
                this.myPrefEditor.commit();
                Toast.makeText(this, "Background set successfully...", Toast.LENGTH_SHORT).show();
            } else if (resultCode == 204) {
                Exception error = result.error;
                Toast.makeText(this, "Background not set: " + error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_settings);
        this.myPrefEditor = getApplicationContext().getSharedPreferences("MyPref", MODE_PRIVATE).edit();
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherSettings.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.textView1)).setTypeface(Typeface.createFromAsset(getAssets(), "SVN_Comic Sans MS.otf"));
        this.backgroundImage = (ImageView) findViewById(R.id.background);
        this.themesImage = (ImageView) findViewById(R.id.themes);
        this.backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // open the cropper to pick a keyboard background
                CropImageOptions options = new CropImageOptions();
                // The crop window is fixed to a 10:6 (5:3) shape, with guidelines shown.
                options.guidelines = CropImageView.Guidelines.ON;
                options.aspectRatioX = 10;
                options.aspectRatioY = 6;
                options.fixAspectRatio = true;
                OtherSettings activity = OtherSettings.this;
                options.validate();
                options.validate();
                Intent intent = new Intent();
                intent.setClass(activity, CropImageActivity.class);
                Bundle bundle = new Bundle();
                // The source is null, and the options travel in the same bundle, which is nested
                // under a single extra.
                bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", null);
                bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                // Started for result with 203, which onActivityResult matches in order to store
                // the URI.
                activity.startActivityForResult(intent, 203);
            }
        });
        this.themesImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OtherSettings.this.startActivity(new Intent(OtherSettings.this.getApplicationContext(), ThemesActivity.class));
            }
        });
        // Opened once here and shared by all three toggle handlers through settingsEditor.
        this.settingsPrefs = getSharedPreferences("myPrefs", MODE_PRIVATE);
        this.settingsEditor = this.settingsPrefs.edit();
        this.touchSoundsEnabled = this.settingsPrefs.getBoolean("touchsounds", false);
        this.vibrateEnabled = this.settingsPrefs.getBoolean("vibrate", false);
        this.autoCapEnabled = this.settingsPrefs.getBoolean("autocap", false);
        this.touchSoundImage = (ImageView) findViewById(R.id.touch_sound_image);
        this.vibrateImage = (ImageView) findViewById(R.id.vibrate_image);
        this.capitalizationImage = (ImageView) findViewById(R.id.capitalization_image);
        // The icons and tags start from the stored booleans, because the click handlers below
        // decide by the view's tag. The layout starts each tag at "off", as getTag() is
        // dereferenced.
        if (this.touchSoundsEnabled) {
            this.touchSoundImage.setImageResource(R.drawable.check);
            this.touchSoundImage.setTag("on");
        } else {
            this.touchSoundImage.setImageResource(R.drawable.uncheck);
        }
        if (this.vibrateEnabled) {
            this.vibrateImage.setImageResource(R.drawable.check);
            this.vibrateImage.setTag("on");
        } else {
            this.vibrateImage.setImageResource(R.drawable.uncheck);
        }
        if (this.autoCapEnabled) {
            this.capitalizationImage.setImageResource(R.drawable.check);
            this.capitalizationImage.setTag("on");
        } else {
            this.capitalizationImage.setImageResource(R.drawable.uncheck);
        }
        // Each tap reads the tag, not the boolean field, so the field keeps its onCreate value
        // while the tag tracks later taps; commit writes synchronously before the icon changes.
        this.touchSoundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OtherSettings.this.touchSoundImage.getTag().equals("on")) {
                    OtherSettings.this.settingsEditor.putBoolean("touchsounds", false);
                    OtherSettings.this.settingsEditor.commit();
                    OtherSettings.this.touchSoundImage.setTag("off");
                    OtherSettings.this.touchSoundImage.setImageResource(R.drawable.uncheck);
                    return;
                }
                // Reached for any tag other than "on", so the option is switched on and stored as
                // true.
                OtherSettings.this.settingsEditor.putBoolean("touchsounds", true);
                OtherSettings.this.settingsEditor.commit();
                OtherSettings.this.touchSoundImage.setTag("on");
                OtherSettings.this.touchSoundImage.setImageResource(R.drawable.check);
            }
        });
        // Same flip as for touch sounds, on the vibrate key.
        this.vibrateImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OtherSettings.this.vibrateImage.getTag().equals("on")) {
                    OtherSettings.this.settingsEditor.putBoolean("vibrate", false);
                    OtherSettings.this.settingsEditor.commit();
                    OtherSettings.this.vibrateImage.setTag("off");
                    OtherSettings.this.vibrateImage.setImageResource(R.drawable.uncheck);
                    return;
                }
                OtherSettings.this.settingsEditor.putBoolean("vibrate", true);
                OtherSettings.this.settingsEditor.commit();
                OtherSettings.this.vibrateImage.setTag("on");
                OtherSettings.this.vibrateImage.setImageResource(R.drawable.check);
            }
        });
        // Same flip again, on the autocap key.
        this.capitalizationImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (OtherSettings.this.capitalizationImage.getTag().equals("on")) {
                    OtherSettings.this.settingsEditor.putBoolean("autocap", false);
                    OtherSettings.this.settingsEditor.commit();
                    OtherSettings.this.capitalizationImage.setTag("off");
                    OtherSettings.this.capitalizationImage.setImageResource(R.drawable.uncheck);
                    return;
                }
                OtherSettings.this.settingsEditor.putBoolean("autocap", true);
                OtherSettings.this.settingsEditor.commit();
                OtherSettings.this.capitalizationImage.setTag("on");
                OtherSettings.this.capitalizationImage.setImageResource(R.drawable.check);
            }
        });
    }
}
