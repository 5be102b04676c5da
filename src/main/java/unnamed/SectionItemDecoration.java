package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Draws a header above each section's first row; when sticky, also the top row's section at the top. */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {
    public final int headerHeight;
    public final boolean sticky;
    public final SectionHeaderProvider provider;
    private final Paint background = new Paint();
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SectionItemDecoration(int headerHeight, boolean sticky, SectionHeaderProvider provider) {
        this.headerHeight = headerHeight;
        this.sticky = sticky;
        this.provider = provider;
        background.setColor(Color.rgb(0xCF, 0xD8, 0xDC));
        text.setColor(Color.rgb(0x26, 0x32, 0x38));
        text.setTextSize(headerHeight * 0.4f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(0, position != RecyclerView.NO_POSITION && provider.isSectionStart(position) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (i == 0 && sticky) {
                drawHeader(canvas, parent, 0, provider.getSectionTitle(position));
            } else if (provider.isSectionStart(position)) {
                drawHeader(canvas, parent, child.getTop() - headerHeight, provider.getSectionTitle(position));
            }
        }
    }

    private void drawHeader(Canvas canvas, RecyclerView parent, int top, String title) {
        canvas.drawRect(0, top, parent.getWidth(), top + headerHeight, background);
        canvas.drawText(title, headerHeight * 0.3f, top + headerHeight * 0.65f, text);
    }
}
