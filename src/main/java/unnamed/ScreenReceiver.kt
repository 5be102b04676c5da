/*
 * Broadcast receiver that hides the service's floating chat widget whenever a broadcast it is
 * registered for arrives; the context and intent are not read.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService

class ScreenReceiver(val service: WhatsappChatService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        service.hideChatWidget()
    }
}
