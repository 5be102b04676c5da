/*
 * Click handler that hides the held ChatOverlay on any click, whichever view was tapped.
 */
package unnamed

import android.view.View

class BackNavClickListener(val overlay: ChatOverlay) : View.OnClickListener {
    override fun onClick(v: View?) {
        overlay.hide()
    }
}
