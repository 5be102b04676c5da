package unnamed;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.multiplaelanguagedata.MultiLanguageActivity;

/** A tapped language of MultiLanguageActivity is stored as "mylang" and the screen finishes with RESULT_OK. */
public class RecyclerClickListener implements RecyclerView.OnItemTouchListener {

	public interface RecyclerClickCallback {
	}

	public final MultiLanguageActivity activity;
	public final GestureDetector gestureDetector;

	public RecyclerClickListener(MultiLanguageActivity activity, RecyclerClickCallback callback) {
		this.activity = activity;
		gestureDetector = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onSingleTapUp(MotionEvent e) {
				return true;
			}
		});
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
		View child = rv.findChildViewUnder(e.getX(), e.getY());
		if (child != null && gestureDetector.onTouchEvent(e)) {
			int position = rv.getChildAdapterPosition(child);
			activity.editor.putString("mylang", MultiLanguageAdapter.codes[position]);
			activity.editor.commit();
			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			return true;
		}
		return false;
	}

	@Override
	public void onTouchEvent(RecyclerView rv, MotionEvent e) {
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
	}
}
