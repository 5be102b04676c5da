package unnamed

/** One WhatsApp message row read from the conversation screen's node tree. */
data class ConversationModel(
    val messageBody: String,
    val receivedTime: String,
    val messageType: String,
    val messageFrom: String
)
