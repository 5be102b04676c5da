package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.ForegroundService;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import unnamed.KeyboardSettings;
import unnamed.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class WaChatScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void grantAccessibility() {
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                new ComponentName(app, WhatsappChatService.class).flattenToString());
    }

    @Test
    public void serviceSwitchStartsNotifyingServiceAndStopsIt() {
        grantAccessibility();
        ShadowSettings.setCanDrawOverlays(true);
        WAChatActivity activity = Robolectric.buildActivity(WAChatActivity.class).setup().get();
        SharedPreferences prefs = KeyboardSettings.getPreferences(activity);
        assertEquals(1, prefs.getInt("IsAppFirstTime", 0));
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.switch2).performClick();
        assertTrue(prefs.getBoolean("rChatTranslation", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());

        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertEquals(posted, shadowOf(service).getLastForegroundNotification());
        assertEquals("chattranslatechannel", posted.getChannelId());
        assertEquals(WAChatActivity.class.getName(),
                shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        activity.findViewById(R.id.switch2).performClick();
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("rChatTranslation", true));

        activity.findViewById(R.id.switch1).performClick();
        assertTrue(prefs.getBoolean("rChatTranslation", false));
        activity.findViewById(R.id.switch1).performClick();
        assertFalse(prefs.getBoolean("rChatTranslation", true));
    }

    @Test
    public void helpLinksOpenTheGuide() {
        WAChatActivity activity = Robolectric.buildActivity(WAChatActivity.class).setup().get();
        int[] links = {R.id.tvHowToEnable, R.id.tvHowToUse, R.id.tvNeedHelp};
        int[] screens = {0, 1, -1};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(UserGuideActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(screens[i], intent.getIntExtra("screen", -1));
        }
    }

    @Test
    public void permissionDialogOpensTheMissingSetting() {
        WAChatActivity activity = Robolectric.buildActivity(WAChatActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog && dialog.isShowing());
        dialog.findViewById(R.id.btnPermissionSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        grantAccessibility();
        ShadowSettings.setCanDrawOverlays(false);
        activity = Robolectric.buildActivity(WAChatActivity.class).setup().get();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btnPermissionSettings).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void guideShowsItsSlidesAndReturnsToSettings() {
        // no "screen" extra: the four enabling slides, left by skip; screen 1: five, left by done
        int[][] sets = {{R.drawable.img_perone, 4}, {R.drawable.img_one, 5}};
        for (int screen = 0; screen < 2; screen++) {
            Intent intent = new Intent(app, UserGuideActivity.class);
            UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class,
                    screen == 0 ? intent : intent.putExtra("screen", 1)).setup().get();
            ViewGroup root = (ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
            ViewPager pager = (ViewPager) root.getChildAt(0);
            assertEquals(sets[screen][1], pager.getAdapter().getCount());
            ImageView image = (ImageView) pager.getChildAt(0);
            assertEquals(sets[screen][0], shadowOf(image.getDrawable()).getCreatedFromResId());
            // the button bar: skip, next, done
            ((ViewGroup) root.getChildAt(1)).getChildAt(screen == 0 ? 0 : 2).performClick();
            assertEquals(WAChatActivity.class.getName(),
                    shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }
    }
}
