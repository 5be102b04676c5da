package unnamed

import android.widget.EditText
import com.calronor.fancykeyboard.biocreator.fancyfont.R

/**
 * Sends the translated message into the chat and clears the overlay's text field. When no
 * translation comes back, the original message is sent as typed.
 */
class TranslationCallback(val overlay: ChatOverlay, val message: String) : TranslateTask.Callback {
    override fun onTranslationReceived(text: String?) {
        overlay.sendListener?.sendMessage(if (text.isNullOrEmpty()) message else text)
        overlay.chatView.findViewById<EditText>(R.id.etSendMsg).setText("")
    }
}
