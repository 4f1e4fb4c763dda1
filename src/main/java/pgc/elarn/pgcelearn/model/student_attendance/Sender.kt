/*
 * Request body; lacking annotations, Gson writes the field names themselves as JSON keys.
 */
package pgc.elarn.pgcelearn.model.student_attendance

data class Sender(
    val Student_ID: String,
    val Class_Level_ID: String
)
