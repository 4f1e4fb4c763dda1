/*
 * Holds a question plus its section, student, subject and teacher IDs; From defaults to "S".
 */
package pgc.elarn.pgcelearn.model.AskQuestion

data class SendQuestionBody(
    val Question: String,
    val Section_ID: String?,
    val Student_ID: String?,
    val Subject_ID: String,
    val Teacher_ID: String,
    val From: String? = "S"
)
