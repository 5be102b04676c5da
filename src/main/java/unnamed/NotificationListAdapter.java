/*
 * Swipe-to-dismiss touch handler for a ListView. On ACTION_DOWN it finds the row under the finger.
 * Horizontal moves then slide that row with the finger. On release the row either flies off, when
 * dragged past half the list width, or slides back. A dismissed row is counted in pendingCount and
 * handed to CollapseAnimationListener with its height, layout params and position.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;

public class NotificationListAdapter implements View.OnTouchListener {
	/**
	 * Static, so each new instance replaces the listener for every instance.
	 */
	public static RemovalListener removalListener;

	public final ListView listView;
	public final long animationDuration = 200;
	public final ArrayList<PendingRemoval> items = new ArrayList<>();
	public int pendingCount;

	private View downView;
	private int downPosition;
	private float downX;
	private float downY;

	public NotificationListAdapter(ListView listView, RemovalListener listener) {
		this.listView = listView;
		removalListener = listener;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// Computed before ACTION_DOWN resets downX, so on a down event it is stale; only the move
		// and release branches use it.
		float deltaX = event.getRawX() - downX;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			// Touching outside any row gives -1, getChildAt then returns null, and the rest of the
			// gesture is ignored.
			downPosition = listView.pointToPosition((int) event.getX(), (int) event.getY());
			downView = listView.getChildAt(downPosition - listView.getFirstVisiblePosition());
			downX = event.getRawX();
			downY = event.getRawY();
		} else if (downView != null && action == MotionEvent.ACTION_MOVE) {
			// The row follows the finger only while horizontal travel beats vertical travel, so
			// vertical scrolling still reaches the ListView.
			if (Math.abs(deltaX) > Math.abs(event.getRawY() - downY)) {
				downView.setTranslationX(deltaX);
				return true;
			}
		} else if (downView != null) {
			View row = downView;
			downView = null;
			// For example, in a list 1080 px wide, a 600 px drag passes the 540 threshold and the
			// row animates to +1080 over 200 ms.
			if (Math.abs(deltaX) > listView.getWidth() / 2f) {
				pendingCount++;
				row.animate().translationX(Math.signum(deltaX) * listView.getWidth()).setDuration(animationDuration)
						.setListener(new CollapseAnimationListener(this, row, row.getHeight(), row.getLayoutParams(), downPosition));
				return true;
			}
			// A short swipe snaps back and returns false, so the ListView still sees the release.
			row.animate().translationX(0);
		}
		return false;
	}

	public class PendingRemoval implements Comparable<PendingRemoval> {
		public final int position;

		public PendingRemoval(int position, View view) {
			this.position = position;
		}

		@Override
		public int compareTo(PendingRemoval other) {
			// Sorts by descending position, so higher rows come first.
			return other.position - position;
		}
	}

	public interface RemovalListener {
	}
}
