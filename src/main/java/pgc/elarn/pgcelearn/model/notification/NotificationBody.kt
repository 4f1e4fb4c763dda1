/*
 * Pairs a Student_ID string with an Int limits value, both read-only.
 */
package pgc.elarn.pgcelearn.model.notification

data class NotificationBody(
    val Student_ID:String,
    val limits:Int
)
