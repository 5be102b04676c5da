/*
 * Immutable value holding one chat message's text, time, direction and sender; direction is a free
 * string that ConversationAdapter compares with "sent".
 */
package unnamed

data class ConversationModel(
    val messageBody: String,
    val receivedTime: String,
    val messageType: String,
    val messageFrom: String
)
