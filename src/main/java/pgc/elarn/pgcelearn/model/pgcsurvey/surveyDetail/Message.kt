/*
 * Holds a response message: its type id, title and text.
 */
package pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail

data class Message(
    val messageTypeId: String,
    val text: String,
    val title: String
)
