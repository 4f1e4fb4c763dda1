package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * Wraps a result plus a message; the property is backticked because data is a soft keyword in
 * Kotlin.
 */
data class SendQuestionData(

    val `data`: Data,
    val message: Message
) {
    data class Data(
        val Message: String,
        val Status: String
    )

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
