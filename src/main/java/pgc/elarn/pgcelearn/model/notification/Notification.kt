/*
 * Holds one notification record as thirteen read-only String fields, with value equality and copy
 * supplied by the data class.
 */
package pgc.elarn.pgcelearn.model.notification

data class Notification(
    val attempted: String,
    val campus: String,
    val classstudent: String,
    val id: String,
    val image: String,
    val mandatory: String,
    val notification: String,
    val program: String,
    val rollno: String,
    val section: String,
    val sesseion: String,
    val title: String,
    val type: String
)
