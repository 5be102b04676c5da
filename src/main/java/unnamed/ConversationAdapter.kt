/*
 * Shows a list of ConversationModel messages in a RecyclerView, one inflated row per message. All
 * rows share a single view type. Views are looked up by id at bind time, so the holder created in
 * onCreateViewHolder stores nothing beyond itemView. The row background is the only per-message
 * styling.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calronor.fancykeyboard.biocreator.fancyfont.R

class ConversationAdapter(val context: Context, val conversations: List<ConversationModel>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Declares no methods, so setting clickListener gives no callbacks by itself.
     */
    interface ConversationClickListener

    var clickListener: ConversationClickListener? = null

    /**
     * An anonymous ViewHolder is enough because onBindViewHolder finds every field through
     * itemView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_conversation_message, parent, false)
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val message = conversations[position]
        val view = holder.itemView
        view.findViewById<TextView>(R.id.tvMessageFrom).text = message.messageFrom
        view.findViewById<TextView>(R.id.tvMessageBody).text = message.messageBody
        view.findViewById<TextView>(R.id.tvMessageTime).text = message.receivedTime
        // Only an exact lowercase "sent" gets the sent colour; any other value, including "Sent",
        // is drawn as received.
        view.setBackgroundResource(if (message.messageType == "sent") R.color.wa_message_sent else R.color.wa_message_received)
    }

    override fun getItemCount() = conversations.size
}
