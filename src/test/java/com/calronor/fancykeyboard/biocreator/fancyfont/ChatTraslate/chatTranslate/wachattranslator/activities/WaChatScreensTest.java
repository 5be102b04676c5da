package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.ForegroundService;
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import unnamed.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
public class WaChatScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private WAChatActivity open(boolean accessibility, boolean overlay) {
        if (accessibility) {
            Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                    new ComponentName(app, WhatsappChatService.class).flattenToString());
        }
        ShadowSettings.setCanDrawOverlays(overlay);
        return Robolectric.buildActivity(WAChatActivity.class).setup().get();
    }

    @Test
    public void switchesAndForegroundService() {
        WAChatActivity activity = open(true, true);
        SharedPreferences prefs = KeyboardSettings.getPreferences(activity);
        assertEquals(1, prefs.getInt("IsAppFirstTime", 0));
        assertNull(ShadowDialog.getLatestDialog());

        activity.findViewById(R.id.switch2).performClick();
        assertTrue(prefs.getBoolean("rChatTranslation", false));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        Notification posted = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
        assertNotNull(posted);
        assertEquals(posted, shadowOf(service).getLastForegroundNotification());

        activity.findViewById(R.id.switch2).performClick();
        assertEquals(ForegroundService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("rChatTranslation", true));
        activity.findViewById(R.id.switch1).performClick();
        assertTrue(prefs.getBoolean("rChatTranslation", false));
        activity.findViewById(R.id.switch1).performClick();
        assertFalse(prefs.getBoolean("rChatTranslation", true));
    }

    @Test
    public void helpLinksAndPermissionDialog() {
        WAChatActivity activity = open(false, false);
        int[] links = {R.id.tvHowToEnable, R.id.tvHowToUse, R.id.tvNeedHelp};
        for (int i = 0; i < links.length; i++) {
            activity.findViewById(links[i]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(UserGuideActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(i < 2 ? i : -1, intent.getIntExtra("screen", -1));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnPermissionSettings).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        activity = open(true, false);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPermissionSettings).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
    }

    @Test
    public void guideSlides() {
        // no "screen" extra: four enabling slides, left by skip; screen 1: five, left by done
        int[][] sets = {{R.drawable.img_perone, 4}, {R.drawable.img_one, 5}};
        for (int screen = 0; screen < 2; screen++) {
            Intent intent = new Intent(app, UserGuideActivity.class);
            UserGuideActivity guide = Robolectric.buildActivity(UserGuideActivity.class,
                    screen == 0 ? intent : intent.putExtra("screen", 1)).setup().get();
            ViewGroup root = (ViewGroup) ((ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0);
            ViewPager pager = (ViewPager) root.getChildAt(0);
            assertEquals(sets[screen][1], pager.getAdapter().getCount());
            assertEquals(sets[screen][0], shadowOf(((ImageView) pager.getChildAt(0)).getDrawable()).getCreatedFromResId());
            ((ViewGroup) root.getChildAt(1)).getChildAt(screen * 2).performClick();
            assertEquals(WAChatActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
            assertTrue(guide.isFinishing());
        }
    }
}
