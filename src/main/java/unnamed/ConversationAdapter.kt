package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.calronor.fancykeyboard.biocreator.fancyfont.R

class ConversationAdapter(val context: Context, val conversations: List<ConversationModel>) :
    RecyclerView.Adapter<ConversationAdapter.MessageHolder>() {

    interface ConversationClickListener

    var clickListener: ConversationClickListener? = null

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val from: TextView = view.findViewById(R.id.tvMessageFrom)
        val body: TextView = view.findViewById(R.id.tvMessageBody)
        val time: TextView = view.findViewById(R.id.tvMessageTime)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MessageHolder(
        LayoutInflater.from(context).inflate(R.layout.item_conversation_message, parent, false)
    )

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val message = conversations[position]
        holder.from.text = message.messageFrom
        holder.from.visibility = if (message.messageFrom.isEmpty()) View.GONE else View.VISIBLE
        holder.body.text = message.messageBody
        holder.time.text = message.receivedTime
        holder.itemView.setBackgroundResource(
            if (message.messageType == "sent") R.color.wa_message_sent else R.color.wa_message_received
        )
    }

    override fun getItemCount() = conversations.size
}
