/*
 * Vertical list divider that draws the given drawable resource between items instead of the
 * default divider.
 */
package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
	public DividerItemDecoration(Context context, int drawableId) {
		super(context, VERTICAL);
		// The drawable is looked up once at construction, so changing the resource later needs a
		// new decoration.
		setDrawable(ContextCompat.getDrawable(context, drawableId));
	}
}
