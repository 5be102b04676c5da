/*
 * Tests the notification inbox against rows written straight into the News table. The activity
 * must list them, and swipes must remove rows from both the list and the database, except one row
 * that resists deletion. titles joins item titles with a trailing space, so list order and stored
 * order compare as single strings.
 */
package com.github.mylibrary.Notification.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.*;
import android.view.MotionEvent;
import android.widget.ListView;
import com.calronor.fancykeyboard.biocreator.fancyfont.R;
import com.github.mylibrary.Notification.Database.NotificationDbHelper;
import java.time.Duration;
import java.util.List;
import java.util.function.IntFunction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import unnamed.NotificationItem;

@RunWith(RobolectricTestRunner.class)
public class NotificationInboxTest {
	static String titles(int n, IntFunction<Object> item) {
		String s = "";
		for (int i = 0; i < n; i++) s += ((NotificationItem) item.apply(i)).title + " ";
		return s;
	}

	@Test
	public void inboxListsAndSwipeDeletes() {
		var db = new NotificationDbHelper(RuntimeEnvironment.getApplication());
		db.getWritableDatabase().execSQL("INSERT INTO News (id, title) VALUES (?, ?), (?, ?), (?, ?), (?, ?)",
				new Object[]{-1, "Pinned", 1, "Bottom", 2, "Keep", 3, "Top"});
		ListView list = Robolectric.buildActivity(Notification_MainActivity.class).setup().get().findViewById(R.id.notification_list);
		shadowOf(Looper.getMainLooper()).idle();
		// Rows are listed by id, highest first, so the id -1 row comes last.
		assertEquals("Top Keep Bottom Pinned ", titles(list.getCount(), list::getItemAtPosition));
		long t = SystemClock.uptimeMillis();
		for (int row : new int[]{0, 2, 3}) {
			float[] xs = {10, 60, 300, 700};
			for (int i = 0; i < 4; i++) {
				// Each swipe is down, move, move, up (actions 0, 2, 2, 1), 20 ms apart, sweeping x
				// from 10 to 700 at the row's height. All three use the rows as laid out before
				// any removal.
				list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, i == 0 ? 0 : i == 3 ? 1 : 2, xs[i], list.getChildAt(row).getTop() + 5, 0));
			}
		}
		// Two seconds of looper time let the dismiss animations and deletes finish.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		// Rows 0 and 2 are gone, but the id -1 row stays despite its swipe.
		assertEquals("Keep Pinned ", titles(list.getCount(), list::getItemAtPosition));
		List<NotificationItem> stored = db.getNotifications();
		assertEquals("Keep Pinned ", titles(stored.size(), stored::get));
	}
}
