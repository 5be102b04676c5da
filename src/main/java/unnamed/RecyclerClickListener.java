/*
 * Turns a tap on a language list row into a saved choice: the row's code from
 * MultiLanguageAdapter.codes is stored under "mylang", and the activity returns RESULT_OK and
 * finishes.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.multiplaelanguagedata.MultiLanguageActivity;

public class RecyclerClickListener extends RecyclerView.SimpleOnItemTouchListener {

	public interface RecyclerClickCallback {
	}

	public final MultiLanguageActivity activity;

	public RecyclerClickListener(MultiLanguageActivity activity, RecyclerClickCallback callback) {
		this.activity = activity;
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View child = rv.findChildViewUnder(e.getX(), e.getY());
		// Only a finger lift over a row while the list is idle counts as a tap; every other event
		// passes through to the list unchanged.
		if (e.getAction() != MotionEvent.ACTION_UP || child == null || rv.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
			return false;
		}
		activity.editor.putString("mylang", MultiLanguageAdapter.codes[rv.getChildAdapterPosition(child)]).commit();
		activity.setResult(Activity.RESULT_OK);
		activity.finish();
		// Returning true consumes the gesture, so the row's own handlers do not also receive it.
		return true;
	}
}
