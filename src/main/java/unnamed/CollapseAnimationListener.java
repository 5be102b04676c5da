/*
 * Removes a list row in two stages. When a first animation ends, the row's first child is dropped
 * and the row's height is animated down to zero. Each finished collapse decrements the adapter's
 * shared pending counter, and the last one runs the batch: it sorts the queued removals, deletes
 * each record from the News table, and removes it from the activity's adapter and list. The
 * adapter's items queue and pendingCount are the state that every such listener shares.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.view.View;
import android.view.ViewGroup;

import com.github.mylibrary.Notification.UI.Notification_MainActivity;
import com.github.mylibrary.Notification.UI.Notification_MainActivity.RemovalHandler;

import java.util.Collections;

/**
 * One instance per removed row. The position is later used as an index into the activity's
 * notifications list.
 */
public class CollapseAnimationListener extends AnimatorListenerAdapter {
    public final int position;
    public final NotificationListAdapter owner;
    public final View itemView;
    public final int startHeight;
    public final ViewGroup.LayoutParams layoutParams;
    public CollapseAnimationListener(NotificationListAdapter owner, View itemView, int startHeight, ViewGroup.LayoutParams layoutParams, int position) {
        this.owner = owner;
        this.itemView = itemView;
        this.startHeight = startHeight;
        this.layoutParams = layoutParams;
        this.position = position;

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        ((ViewGroup)itemView).removeViewAt(0);
        // Animates integer heights from startHeight to 0 over animationDuration milliseconds. For
        // example, 120 goes down to 0, and the update listener below applies each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startHeight, 0).setDuration(owner.animationDuration);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            public void onAnimationEnd(Animator animation) {

                // Only the collapse that brings the counter to zero runs the batch. With two rows
                // pending, the first end leaves 1 and does nothing, and the second reaches 0 and
                // deletes both.
                if (--owner.pendingCount == 0) {
                    // All views have been animated - update our data set

                    Collections.sort(owner.items);
                    // Positions are copied out after sorting, so the deletions run in the queue's
                    // sorted order.
                    int count = owner.items.size();
                    int[] positions = new int[count];
                    for (int i = owner.items.size() - 1; i >= 0; i--){
                        positions[i] = owner.items.get(i).position;
                    }
                    // This cast sits outside the try, so a removal listener that isn't a
                    // RemovalHandler throws here.
                    RemovalHandler handler = (RemovalHandler) NotificationListAdapter.removalListener;
                    // Delete each removed notification from the database and from the list
                    try {
                        for (int i = 0; i < count; i++) {
                            int index = positions[i];
                            // Entries whose id is -1 stay in both the database and the list.
                            if (handler.activity.notifications.get(index).id != -1) {
                                Notification_MainActivity activity = handler.activity;
                                SQLiteOpenHelper dbHelper = activity.dbHelper;
                                NotificationItem item = activity.notifications.get(index);
                                // A writable database is opened and closed for each deleted row.
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                db.delete("News", "id = ?", new String[]{String.valueOf(item.id)});
                                db.close();
                                activity.adapter.remove(activity.notifications.get(index));
                                activity.adapter.notifyDataSetChanged();
                                activity.notifications.remove(index);
                            }
                        }
                    } catch (Exception e) {
                        // An exception ends the loop, so the rows after it are not deleted. The
                        // queue is still cleared below.
                        e.printStackTrace();
                    }
                    // Cleared even after an exception, so the next batch starts from an empty
                    // queue.
                    owner.items.clear();
                }
            }
        });

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame writes the animated value as the row height, then reapplies the
                // params so layout picks up the change.
                layoutParams.height = (Integer) valueAnimator.getAnimatedValue();
                itemView.setLayoutParams(layoutParams);
            }
        });
        // Mark the view as pending collapse
        owner.items.add(owner.new PendingRemoval(position, itemView));

        // Started only after the row is queued, so the final callback's batch includes this row.
        valueAnimator.start();
    }
}
