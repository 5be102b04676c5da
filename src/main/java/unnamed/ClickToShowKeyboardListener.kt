/*
 * Opens the soft keyboard when the overlay's message field is tapped.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

class ClickToShowKeyboardListener(val overlay: ChatOverlay) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Replacing FLAG_NOT_FOCUSABLE lets the window take focus so the keyboard can attach; the
        // new params apply only through updateViewLayout.
        overlay.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        overlay.layoutParams.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        overlay.windowManager.updateViewLayout(overlay.chatView, overlay.layoutParams)

        val imm =
            overlay.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
    }
}
