package com.github.mylibrary.Notification.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.*;
import android.view.*;
import android.widget.*;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.github.mylibrary.Notification.Database.NotificationDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.time.Duration;
import java.util.*;

import unnamed.NotificationItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    private static List<String> shown(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((NotificationItem) list.getAdapter().getItem(i)).title);
        }
        return titles;
    }

    private static void swipe(ListView list, int position) {
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] xs = {10, 60, list.getWidth() * 0.5f, list.getWidth() * 0.9f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0));
        }
    }

    @Test
    public void inboxListsAndSwipeDeletes() {
        SQLiteDatabase db = new NotificationDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        String[][] rows = {{"-1", "Pinned"}, {"1", "Bottom"}, {"2", "Keep"}, {"3", "Top"}};
        for (String[] row : rows) {
            ContentValues values = new ContentValues();
            values.put("id", Integer.parseInt(row[0]));
            values.put("title", row[1]);
            db.insert("News", null, values);
        }
        db.close();
        Notification_MainActivity activity = Robolectric.buildActivity(Notification_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.notification_list);
        assertEquals("Top", ((TextView) list.getChildAt(0).findViewById(R.id.notification_title)).getText().toString());
        assertEquals(List.of("Top", "Keep", "Bottom", "Pinned"), shown(list));

        // rows swiped before the first collapse ends go together, the highest position first
        swipe(list, 0);
        swipe(list, 2);
        swipe(list, 3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(List.of("Keep", "Pinned"), shown(list));
        List<String> stored = new ArrayList<>();
        for (NotificationItem item : new NotificationDbHelper(activity).getNotifications()) stored.add(item.title);
        assertEquals(List.of("Keep", "Pinned"), stored);
    }
}
