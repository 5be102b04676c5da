/*
 * Builds a full-screen translucent accessibility overlay with a conversation list and a message
 * field, and holds the window parameters its listeners change. The constructor inflates the layout
 * into ChatView, gives the list a vertical layout manager, and wires focus, click, back and send
 * listeners. Each listener gets this overlay so it can edit layoutParams, the window and
 * outputLanguageCode. setConversations swaps in a fresh adapter that reports clicks back here, and
 * hide detaches the view only while it is attached.
 */
package unnamed

import android.content.Context
import android.graphics.PixelFormat
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calronor.fancykeyboard.biocreator.fancyfont.ChatTraslate.chatTranslate.wachattranslator.utils.LanguagesModel
import com.calronor.fancykeyboard.biocreator.fancyfont.R

class ChatOverlay(@JvmField val context: Context) :
    ConversationAdapter.ConversationClickListener {

    interface ChatSendListener {
        fun sendMessage(msg: String)
    }

    /**
     * Shared with the listeners, which call updateViewLayout on it after changing layoutParams.
     */
    @JvmField val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    @JvmField val chatView: ConstraintLayout
    @JvmField var layoutParams: WindowManager.LayoutParams
    var conversationAdapter: ConversationAdapter? = null
    @JvmField var isShown = false
    /**
     * lateinit, so reading it before a language is chosen throws; LanguageSelectListener sets it
     * from the selected entry of languages.
     */
    lateinit var outputLanguageCode: String
    var sendListener: ChatSendListener? = null
    @JvmField var languages: List<LanguagesModel>? = null

    init {
        layoutParams = WindowManager.LayoutParams()

        chatView = ChatView(this, context)

        // TYPE_ACCESSIBILITY_OVERLAY exists from API 22; on older versions the default type of a
        // new LayoutParams is left in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
        }
        layoutParams.format = PixelFormat.TRANSLUCENT
        // Starts without key focus so no keyboard opens; the field's focus and click listeners
        // replace this with FLAG_NOT_TOUCH_MODAL.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.conversation_layout, chatView)

        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        val recyclerView = chatView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = layoutManager

        chatView.findViewById<View>(R.id.etSendMsg).onFocusChangeListener =
            FocusChangeListener(this)
        chatView.findViewById<View>(R.id.etSendMsg).setOnClickListener(
            ClickToShowKeyboardListener(this)
        )
        chatView.findViewById<View>(R.id.backNav)
            .setOnClickListener(BackNavClickListener(this))
        chatView.findViewById<View>(R.id.sendButton).setOnClickListener(SendClickListener(this))
    }


    fun hide() {
        // A null window token means the view is not attached, and removeView would throw for it.
        if (chatView.windowToken != null) {
            windowManager.removeView(chatView)
            isShown = false
        }
    }

    fun setConversations(conversationList: List<ConversationModel>) {
        conversationAdapter = ConversationAdapter(
            context, conversationList
        )
        conversationAdapter?.let { adapter ->
            adapter.clickListener = this
            // The adapter is always attached, so an empty list clears the old messages;
            // scrollToPosition gets the last index, so size 5 passes 4.
            chatView.findViewById<RecyclerView>(R.id.recyclerView)
                .setAdapter(adapter)
            if (conversationList.isNotEmpty()) {
                chatView.findViewById<RecyclerView>(R.id.recyclerView)
                    .scrollToPosition(conversationList.size - 1)
            }
        }
    }
}
