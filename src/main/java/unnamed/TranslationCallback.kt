/*
 * Sends the translated text from the chat overlay, falling back to the original message when the
 * translation is null or empty, and then clears the overlay's message field.
 */
package unnamed

import android.widget.EditText
import com.calronor.fancykeyboard.biocreator.fancyfont.R

class TranslationCallback(val overlay: ChatOverlay, val message: String) : TranslateTask.Callback {
    override fun onTranslationReceived(text: String?) {
        overlay.sendListener?.sendMessage(if (text.isNullOrEmpty()) message else text)
        overlay.chatView.findViewById<EditText>(R.id.etSendMsg).setText("")
    }
}
