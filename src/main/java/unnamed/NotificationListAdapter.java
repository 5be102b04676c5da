package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

import java.util.ArrayList;

/** Swipe-to-dismiss: a row dragged past half the list's width slides out and collapses. */
public class NotificationListAdapter implements View.OnTouchListener {
    public static RemovalListener removalListener;

    public final ListView listView;
    public final long animationDuration;
    public final ArrayList<PendingRemoval> items = new ArrayList<>();
    public int pendingCount;

    private final int touchSlop;
    private View downView;
    private int downPosition;
    private float downX;
    private float downY;
    private boolean swiping;

    public NotificationListAdapter(ListView listView, RemovalListener listener) {
        this.listView = listView;
        removalListener = listener;
        animationDuration = listView.getResources().getInteger(android.R.integer.config_shortAnimTime);
        touchSlop = ViewConfiguration.get(listView.getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downView = null;
                Rect rect = new Rect();
                for (int i = 0; i < listView.getChildCount(); i++) {
                    View child = listView.getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        downView = child;
                        downPosition = listView.getPositionForView(child);
                        downX = event.getRawX();
                        downY = event.getRawY();
                        break;
                    }
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (downView == null) {
                    return false;
                }
                float deltaX = event.getRawX() - downX;
                if (!swiping && Math.abs(deltaX) > touchSlop && Math.abs(event.getRawY() - downY) < Math.abs(deltaX) / 2) {
                    swiping = true;
                    listView.requestDisallowInterceptTouchEvent(true);
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    listView.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    downView.setTranslationX(deltaX);
                    downView.setAlpha(Math.max(0f, 1f - Math.abs(deltaX) / listView.getWidth()));
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (downView == null) {
                    return false;
                }
                View row = downView;
                float distance = event.getRawX() - downX;
                boolean handled = swiping;
                downView = null;
                swiping = false;
                if (handled && event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(distance) > listView.getWidth() / 2f) {
                    pendingCount++;
                    row.animate().translationX(distance > 0 ? listView.getWidth() : -listView.getWidth()).alpha(0f)
                            .setDuration(animationDuration)
                            .setListener(new CollapseAnimationListener(this, row, row.getHeight(), row.getLayoutParams(), downPosition));
                } else if (handled) {
                    row.animate().translationX(0f).alpha(1f).setDuration(animationDuration).setListener(null);
                }
                return handled;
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
            return other.position - position;
        }
    }

    public interface RemovalListener {
    }
}
