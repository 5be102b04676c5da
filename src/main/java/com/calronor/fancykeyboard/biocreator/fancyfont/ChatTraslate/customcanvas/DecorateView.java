/*
 * View whose hook methods do nothing or return fixed values: it is not selectable, its angle is -2
 * and it has no data. The setters for selection, matrix and touch-up listener ignore their
 * arguments.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.customcanvas;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DecorateView extends View {

    public DecorateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DecorateView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDecorateViewSelected(boolean selected) {

    }

    public boolean isSelectable() {
        return false;
    }

    public float getAngle() {
        return -2;
    }

    public BaseData getData() {
        return null;
    }

    public void setMatrix(MyMatrix matrix) {

    }

    public void setOnDecorateViewTouchUp(
            OnDecorateViewTouchUpListener onDecorateViewTouchUpListener) {
    }


    /**
     * Declares no methods, so a listener passed to setOnDecorateViewTouchUp carries no callbacks.
     */
    public interface OnDecorateViewTouchUpListener {
    }
}
