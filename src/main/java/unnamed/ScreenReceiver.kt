package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.services.WhatsappChatService

/** Screen-off and closing system dialogs hide the chat widget and overlay. */
class ScreenReceiver(val service: WhatsappChatService) : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        service.hideChatWidget()
    }
}
