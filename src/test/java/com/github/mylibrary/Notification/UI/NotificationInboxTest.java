package com.github.mylibrary.Notification.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.github.mylibrary.Notification.Database.NotificationDbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.NotificationItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {

    private static void store(int id, String title) {
        SQLiteDatabase db = new NotificationDbHelper(RuntimeEnvironment.getApplication()).getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("title", title);
        values.put("message", title + " text");
        db.insert("News", null, values);
        db.close();
    }

    private static Notification_MainActivity open() {
        Notification_MainActivity activity = Robolectric.buildActivity(Notification_MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> storedTitles(Notification_MainActivity activity) {
        List<String> titles = new ArrayList<>();
        for (NotificationItem item : new NotificationDbHelper(activity).getNotifications()) {
            titles.add(item.title);
        }
        return titles;
    }

    private static List<String> shownTitles(Notification_MainActivity activity) {
        ListView list = activity.findViewById(R.id.notification_list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.notification_title)).getText().toString());
        }
        return titles;
    }

    /** Drags the row at the given position across the list to the right. */
    private static void swipe(Notification_MainActivity activity, int position) {
        ListView list = activity.findViewById(R.id.notification_list);
        View row = list.getChildAt(position);
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        float[] xs = {10, 60, list.getWidth() * 0.5f, list.getWidth() * 0.9f};
        for (int i = 0; i < xs.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0);
            list.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static void finishAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void inboxListsStoredNotificationsNewestFirst() {
        store(1, "Older");
        store(2, "Newer");

        Notification_MainActivity activity = open();

        assertEquals(List.of("Newer", "Older"), shownTitles(activity));
    }

    @Test
    public void swipedRowsLeaveListAndTable() {
        store(1, "Bottom");
        store(2, "Keep");
        store(3, "Top");
        Notification_MainActivity activity = open();

        // Two rows swiped before the first collapse ends are removed together.
        swipe(activity, 0);
        swipe(activity, 2);
        finishAnimations();

        assertEquals(List.of("Keep"), shownTitles(activity));
        assertEquals(1, activity.notifications.size());
        assertEquals(List.of("Keep"), storedTitles(activity));
    }

    @Test
    public void rowWithIdMinusOneIsKept() {
        store(-1, "Pinned");
        Notification_MainActivity activity = open();

        swipe(activity, 0);
        finishAnimations();

        assertEquals(1, activity.adapter.getCount());
        assertEquals(List.of("Pinned"), storedTitles(activity));
    }
}
