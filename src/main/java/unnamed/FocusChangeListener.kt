/*
 * On gaining focus, lets the overlay window take input and shows the soft keyboard for the focused
 * view; losing focus changes nothing.
 */
package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

class FocusChangeListener(val overlay: ChatOverlay) :
    View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            // Dropping FLAG_NOT_FOCUSABLE lets the keyboard attach; updateViewLayout applies the
            // new flags to the attached window.
            overlay.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            overlay.windowManager.updateViewLayout(overlay.chatView, overlay.layoutParams)
            val imm =
                overlay.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
            Log.d("", "")
        }
    }
}
