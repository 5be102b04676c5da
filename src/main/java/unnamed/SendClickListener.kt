/*
 * Handles the send button: reads the message field, hides the keyboard, then either translates the
 * text first or sends it straight through the overlay's send listener.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.view.inputmethod.InputMethodManager
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService
import com.calronor.fancykeyboard.biocreator.fancyfont.R

class SendClickListener(val overlay: ChatOverlay) : View.OnClickListener {

    override fun onClick(view: View) {
        val etSendMsg = overlay.chatView.findViewById<EditText>(R.id.etSendMsg)
        val message = etSendMsg.text.toString()
        val imm = overlay.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
        // Returns the stored params to non-focusable; they reach the window only on a later
        // updateViewLayout.
        overlay.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        // Non-empty text with translation enabled goes to TranslateTask, and the callback keeps
        // the original message. Otherwise the text is sent unchanged and the field is cleared.
        if (PreferencesProvider.isTranslationEnabled(overlay.context) && message.length > 0) {
            val translationTask = TranslateTask(overlay.context, null)
            // outputLanguageCode is lateinit, so sending with translation on before a language is
            // chosen throws.
            translationTask.translate(message, overlay.outputLanguageCode)
            translationTask.callback = TranslationCallback(overlay, message)
        } else {
            // When set, sendListener must be a WhatsappChatService; a null listener skips sending
            // but the field is still cleared.
            if (overlay.sendListener != null) {
                (overlay.sendListener as WhatsappChatService).sendMessage(message)
            }
            overlay.chatView.findViewById<EditText>(R.id.etSendMsg).setText("")
        }
    }
}
