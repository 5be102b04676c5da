/*
 * Subclasses LinearLayoutManager with its two constructors passed straight through; the only
 * change in behaviour is that predictive item animations are turned off.
 */
package com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.helper;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;

public class LinearLayoutManagerWrapper extends LinearLayoutManager {

   public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout) {
       super(context, orientation, reverseLayout);
   }

   /**
    * Returning false makes RecyclerView skip the predictive pre-layout pass, so changes to the
    * adapter are animated only from the final layout.
    */
   @Override
   public boolean supportsPredictiveItemAnimations() {
       return false;
   }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs,
                                      int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
}
