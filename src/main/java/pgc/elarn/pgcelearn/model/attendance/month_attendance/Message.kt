/*
 * Holds a message's type identifier, text and title, all as strings.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

data class Message(
    val messageTypeId: String,
    val text: String,
    val title: String
)
