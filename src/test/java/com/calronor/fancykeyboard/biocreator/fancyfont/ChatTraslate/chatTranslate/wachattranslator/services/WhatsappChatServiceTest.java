package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.ForegroundService;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAccessibilityNodeInfo;
import org.robolectric.shadows.ShadowAccessibilityRecord;
import org.robolectric.shadows.ShadowAccessibilityService;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import translationserver.TranslationServer;
import unnamed.ConversationAdapter;
import unnamed.ConversationModel;
import unnamed.KeyboardSettings;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WhatsappChatServiceTest.ConnectedService.class, WhatsappChatServiceTest.HostNode.class})
public class WhatsappChatServiceTest {

    /** The system's side of a bound accessibility service: it keeps the service's info. */
    @Implements(AccessibilityService.class)
    public static class ConnectedService extends ShadowAccessibilityService {
        private AccessibilityServiceInfo info = new AccessibilityServiceInfo();

        @Implementation
        protected AccessibilityServiceInfo getServiceInfo() {
            return info;
        }

        @Implementation
        protected void setServiceInfo(AccessibilityServiceInfo info) {
            this.info = info;
        }
    }

    /** The system's search of a window's nodes by view id. */
    @Implements(AccessibilityNodeInfo.class)
    public static class HostNode extends ShadowAccessibilityNodeInfo {
        @RealObject
        AccessibilityNodeInfo real;

        @Implementation
        protected List<AccessibilityNodeInfo> findAccessibilityNodeInfosByViewId(String viewId) {
            List<AccessibilityNodeInfo> found = new ArrayList<>();
            if (viewId.equals(real.getViewIdResourceName())) {
                found.add(real);
            }
            for (int i = 0; i < real.getChildCount(); i++) {
                found.addAll(real.getChild(i).findAccessibilityNodeInfosByViewId(viewId));
            }
            return found;
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private WhatsappChatService service;
    private AccessibilityNodeInfo root, list, entry, send;

    /** A node of WhatsApp's conversation window; its copies share its performed actions. */
    private static AccessibilityNodeInfo node(String type, String id, String text, AccessibilityNodeInfo... children) {
        AccessibilityNodeInfo node = AccessibilityNodeInfo.obtain();
        node.setClassName(type.equals("ViewGroup") ? "android.view.ViewGroup" : "android.widget." + type);
        node.setViewIdResourceName(id == null ? null : "com.whatsapp:id/" + id);
        node.setText(text);
        for (AccessibilityNodeInfo child : children) {
            shadowOf(node).addChild(child);
        }
        return node;
    }

    @Before
    public void whatsAppConversationIsOpen() {
        // a Spinner reports its selection after layout, with the selected view, as on a device
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ForegroundService.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setServices(List.of(running));
        service = Robolectric.setupService(WhatsappChatService.class);
        service.onServiceConnected();

        list = node("ListView", "list", null,
                node("ViewGroup", null, null,
                        node("LinearLayout", "name_in_group", null, node("ImageView", null, null), node("TextView", null, "Luis")),
                        node("TextView", "message_text", "hello friend"), node("TextView", "date", "10:01")),
                node("ViewGroup", null, null, node("TextView", "message_text", "good morning"),
                        node("TextView", "date", "10:02"), node("ImageView", "status", null)),
                node("ViewGroup", null, null, node("ImageView", "image", null)));
        entry = node("EditText", "entry", null);
        send = node("ImageButton", "send", null);
        root = node("FrameLayout", null, null, node("TextView", "conversation_contact_name", "Maria"), list, entry, send);
        event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.whatsapp.Conversation");
    }

    @After
    public void spinnerAsBefore() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    private void event(int type, String className) {
        AccessibilityEvent event = new AccessibilityEvent(type);
        event.setClassName(className);
        ((ShadowAccessibilityRecord) Shadow.extract(event)).setSourceNode(root);
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<View> windows() {
        return ((ShadowWindowManagerImpl) Shadow.extract(service.getSystemService(WindowManager.class))).getViews();
    }

    private Spinner openOverlay() {
        service.getWidgetView().findViewById(R.id.widgetIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return service.chatLayout.chatView.findViewById(R.id.languageSpinner);
    }

    /** Sends through the overlay; returns what was typed into WhatsApp's entry before its send click. */
    private String sendTyped(String text) {
        ((EditText) service.chatLayout.chatView.findViewById(R.id.etSendMsg)).setText(text);
        service.chatLayout.chatView.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Pair<Integer, Bundle>> typed = shadowOf(entry).getPerformedActionsWithArgs();
        Pair<Integer, Bundle> last = typed.get(typed.size() - 1);
        assertEquals(AccessibilityNodeInfo.ACTION_SET_TEXT, (int) last.first);
        assertEquals(List.of(AccessibilityNodeInfo.ACTION_CLICK), shadowOf(send).getPerformedActions().subList(typed.size() - 1, typed.size()));
        assertEquals("", ((EditText) service.chatLayout.chatView.findViewById(R.id.etSendMsg)).getText().toString());
        return last.second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString();
    }

    @Test
    public void overlayShowsTheChatAndSendsTranslatedMessages() throws Exception {
        assertTrue(windows().contains(service.getWidgetView()));
        Spinner spinner = openOverlay();
        View chat = service.chatLayout.chatView;
        assertTrue(windows().contains(chat));
        assertEquals("Maria", ((TextView) chat.findViewById(R.id.userName)).getText().toString());
        ConversationAdapter adapter = (ConversationAdapter) ((RecyclerView) chat.findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(List.of(new ConversationModel("hello friend", "10:01", "recieved", "Luis"),
                new ConversationModel("good morning", "10:02", "sent", "")), adapter.getConversations());
        assertEquals(41, spinner.getCount());
        assertEquals(14, spinner.getSelectedItemPosition());
        assertEquals("en", service.chatLayout.outputLanguageCode);

        spinner.setSelection(32);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("32", KeyboardSettings.getPreferences(app).getString("Maria", null));
        chat.findViewById(R.id.backNav).performClick();
        assertFalse(windows().contains(chat));
        assertEquals(32, openOverlay().getSelectedItemPosition());

        KeyboardSettings.getPreferences(app).edit().putBoolean("rChatTranslation", true).apply();
        TranslationServer.start();
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        assertEquals("buenos días", sendTyped("good morning"));
        KeyboardSettings.getPreferences(app).edit().putBoolean("rChatTranslation", false).apply();
        assertEquals("good night", sendTyped("good night"));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(windows().contains(chat));
    }

    @Test
    public void scrollRefreshesAndLeavingOrScreenOffHides() {
        openOverlay();
        shadowOf(list).addChild(node("ViewGroup", null, null, node("TextView", "message_text", "thank you")));
        event(AccessibilityEvent.TYPE_VIEW_SCROLLED, "android.widget.ListView");
        RecyclerView messages = service.chatLayout.chatView.findViewById(R.id.recyclerView);
        assertEquals(3, messages.getAdapter().getItemCount());

        event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.whatsapp.HomeActivity");
        assertTrue(windows().isEmpty());
        for (String action : new String[]{Intent.ACTION_SCREEN_OFF, Intent.ACTION_CLOSE_SYSTEM_DIALOGS}) {
            event(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED, "com.whatsapp.Conversation");
            openOverlay();
            assertEquals(2, windows().size());
            app.sendBroadcast(new Intent(action));
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(windows().isEmpty());
        }
    }
}
