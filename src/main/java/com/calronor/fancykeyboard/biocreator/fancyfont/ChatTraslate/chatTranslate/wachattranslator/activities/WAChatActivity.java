/*
 * Settings screen with two switches, three help links and a permission prompt. The translation
 * switch shows the stored "rChatTranslation" flag, and the service switch shows whether
 * ForegroundService is running. toggleService acts on the service switch's current state by
 * writing that flag and starting or stopping the service. Because it reads serviceSwitch, which
 * onCreate assigns, it may only run after onCreate. On creation a PermissionDialog appears when
 * KeyboardSettings reports the permission missing or, on Android 6.0 and later, when drawing over
 * other apps is not allowed.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.ForegroundService;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import unnamed.BackClickListener;
import unnamed.BaseActivity;
import unnamed.HowToEnableClickListener;
import unnamed.HowToUseClickListener;
import unnamed.KeyboardSettings;
import unnamed.NeedHelpClickListener;
import unnamed.PermissionDialog;
import unnamed.ServiceSwitchClickListener;
import unnamed.TranslationSwitchClickListener;

import kotlin.jvm.internal.Intrinsics;

public class WAChatActivity extends BaseActivity implements DialogInterface.OnCancelListener {


    public TextView howToEnableText;
    public TextView howToUseText;
    public TextView needHelpText;
    public SwitchCompat serviceSwitch;
    public SwitchCompat translationSwitch;
    public PermissionDialog permissionDialog;


    /**
     * The checked state decides the direction: checked saves true and starts the service,
     * unchecked stops it and saves false. Preferences are written with apply, which saves
     * asynchronously.
     */
    public final void toggleService() {
        if (this.serviceSwitch.isChecked()) {
            SharedPreferences.Editor editPrefs = KeyboardSettings.getPreferences(this.getApplicationContext()).edit();
            Intrinsics.checkNotNull(editPrefs, "editPrefs");
            editPrefs.putBoolean("rChatTranslation", true);
            editPrefs.apply();
            Intent serviceIntent = new Intent(this, ForegroundService.class);
            // From API 26 the start must go through startForegroundService, and the service then
            // has to call startForeground; ForegroundService does this in onStartCommand.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                this.startForegroundService(serviceIntent);
            } else {
                this.startService(serviceIntent);
            }
        } else {
            // Here the service is stopped before the flag is saved, the reverse of the start
            // branch. Stopping a service that is not running has no effect.
            Intent intent = new Intent(this, ForegroundService.class);
            this.stopService(intent);
            SharedPreferences.Editor editPrefs = KeyboardSettings.getPreferences(this.getApplicationContext()).edit();
            Intrinsics.checkNotNull(editPrefs, "editPrefs");
            editPrefs.putBoolean("rChatTranslation", false);
            editPrefs.apply();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wa_chat);

        findViewById(R.id.imgBack).setOnClickListener(new BackClickListener(this));

        this.permissionDialog = new PermissionDialog(this);
        // Every creation of this screen sets "IsAppFirstTime" to 1.
        SharedPreferences.Editor editPrefs = KeyboardSettings.getPreferences(this).edit();
        Intrinsics.checkNotNull(editPrefs, "editPrefs");
        editPrefs.putInt("IsAppFirstTime", 1);
        editPrefs.apply();
        translationSwitch = findViewById(R.id.switch1);
        serviceSwitch = findViewById(R.id.switch2);
        howToEnableText = findViewById(R.id.tvHowToEnable);
        howToUseText = findViewById(R.id.tvHowToUse);
        needHelpText = findViewById(R.id.tvNeedHelp);

        howToEnableText.setOnClickListener(new HowToEnableClickListener(this));

        howToUseText.setOnClickListener(new HowToUseClickListener(this));

        needHelpText.setOnClickListener(new NeedHelpClickListener(this));

        // The two switches read separate sources, the running service and the stored flag, so each
        // gets its checked state on its own.
        serviceSwitch.setChecked(KeyboardSettings.isServiceRunning(this, ForegroundService.class));

        serviceSwitch.setOnClickListener(new ServiceSwitchClickListener(this));

        translationSwitch.setChecked(KeyboardSettings.getPreferences(this).getBoolean("rChatTranslation", false));

        translationSwitch.setOnClickListener(new TranslationSwitchClickListener(this));
        // At most one dialog is shown, because the overlay check runs only when the first
        // permission check passes.
        if (!KeyboardSettings.isPermissionGranted(this)) {
            PermissionDialog dialog = this.permissionDialog;
            if (dialog != null) {
                dialog.show(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
                throw null;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            PermissionDialog dialog = this.permissionDialog;
            if (dialog != null) {
                dialog.show(this);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionDialog");
                throw null;
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
