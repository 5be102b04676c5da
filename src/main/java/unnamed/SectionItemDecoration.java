/*
 * Draws text headers above the first row of each section that SectionHeaderProvider reports.
 * getItemOffsets leaves headerHeight pixels of space above those rows and onDraw paints the title
 * into that space, so both must use the same section test.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SectionItemDecoration extends RecyclerView.ItemDecoration {
	public final int headerHeight;
	public final SectionHeaderProvider provider;
	public final Paint paint = new Paint();

	public SectionItemDecoration(int headerHeight, boolean sticky, SectionHeaderProvider provider) {
		this.headerHeight = headerHeight;
		this.provider = provider;
		// Text is half the header height; example: a 60-pixel header gives 30-pixel text.
		paint.setTextSize(headerHeight / 2f);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		// Rows that are being removed report NO_POSITION, which is -1, so the check skips them.
		if (position >= 0 && provider.isSectionStart(position)) {
			outRect.top = headerHeight;
		}
	}

	@Override
	public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			int position = parent.getChildAdapterPosition(child);
			if (position >= 0 && provider.isSectionStart(position)) {
				// The baseline sits a third of headerHeight above the row's top; with a 60-pixel
				// header that is 20 pixels above.
				canvas.drawText(provider.getSectionTitle(position), 0, child.getTop() - headerHeight / 3f, paint);
			}
		}
	}
}
