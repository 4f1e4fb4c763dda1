/*
 * Holds a message's type ID, title and text, with MessageTypeId reading messageTypeId.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

data class Message(
    val messageTypeId: String,
    val text: String,
    val title: String
) {
    @get:JvmName("getMessageTypeIdAlias") val MessageTypeId: String get() = messageTypeId
}
