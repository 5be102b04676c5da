package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** RecyclerView's vertical list divider, drawn with the given drawable. */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int drawableId) {
        super(context, VERTICAL);
        setDrawable(ContextCompat.getDrawable(context, drawableId));
    }
}
