/*
 * Gson model for a message's type id, title and display text.
 */
package pgc.elarn.pgcelearn.model.exam_result

data class Message(
    val messageTypeId: String,
    val text: String,
    val title: String
)
