/*
 * Layout container for the chat overlay that takes over the back key so it closes the overlay
 * instead of reaching the window.
 */
package unnamed

import android.content.Context
import android.view.KeyEvent
import androidx.constraintlayout.widget.ConstraintLayout

class ChatView(val overlay: ChatOverlay, context: Context) : ConstraintLayout(context) {

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Back is consumed on both key-down and key-up, but hide runs only on key-up, so one press
        // hides the overlay exactly once.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_UP) overlay.hide()
            return true
        }
        return super.dispatchKeyEvent(event)
    }
}
