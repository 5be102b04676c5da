/*
 * Relative layout that measures itself as a square. It picks one side length and passes it as an
 * exact spec for both width and height.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {


	public SquareRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int min = 0;

		// An exact nonzero width wins, then an exact nonzero height, and otherwise the smaller
		// size. For example, width EXACTLY 400 with height AT_MOST 800 gives 400 by 400, and
		// AT_MOST 300 with AT_MOST 500 gives 300.
		if (widthMode == MeasureSpec.EXACTLY && widthSize > 0) {
			min = widthSize;
		} else if (heightMode == MeasureSpec.EXACTLY && heightSize > 0) {
			min = heightSize;
		} else {
			min = widthSize < heightSize ? widthSize : heightSize;
		}

		int finalMeasureSpec = MeasureSpec.makeMeasureSpec(min,
				MeasureSpec.EXACTLY);
		super.onMeasure(finalMeasureSpec, finalMeasureSpec);
	}

}
