/*
 * Pairs one string payload with a message whose nested Message type is separate from
 * NotificationRecieverModel.Message.
 */
package pgc.elarn.pgcelearn.model.notification

data class feedbackReciever(
    val `data`: String,
    val message: Message
) {
    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
