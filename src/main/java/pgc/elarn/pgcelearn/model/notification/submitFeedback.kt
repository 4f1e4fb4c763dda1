/*
 * Carries roll number, operation and remarks as three non-null strings.
 */
package pgc.elarn.pgcelearn.model.notification

data class submitFeedback(
    val RollNo : String,
    val Operation : String,
    val Remarks : String
)
