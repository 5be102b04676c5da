package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.*;
import android.app.*;
import android.content.*;
import android.os.*;
import android.util.Pair;
import android.view.*;
import android.view.accessibility.*;
import android.widget.*;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.foreground.ForegroundService;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.*;

import java.util.*;

import translationserver.TranslationServer;
import unnamed.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {WhatsappChatServiceTest.ConnectedService.class, WhatsappChatServiceTest.HostNode.class})
public class WhatsappChatServiceTest {

    /** The host's parts: a bound service keeps its info; a window's nodes are searched by view id. */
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
        // a Spinner reports its selection after layout, as on a device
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

    /** Sends through the overlay; returns the text set into WhatsApp's entry. */
    private String sendTyped(String text) {
        ((EditText) service.chatLayout.chatView.findViewById(R.id.etSendMsg)).setText(text);
        service.chatLayout.chatView.findViewById(R.id.sendButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Pair<Integer, Bundle>> typed = shadowOf(entry).getPerformedActionsWithArgs();
        assertEquals(typed.size(), shadowOf(send).getPerformedActions().size());
        return typed.get(typed.size() - 1).second.getCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE).toString();
    }

    @Test
    public void chatOverlay() throws Exception {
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
