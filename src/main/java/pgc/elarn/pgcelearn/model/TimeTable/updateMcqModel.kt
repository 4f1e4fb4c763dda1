/*
 * Carries a user's MCQ response, topic and operation as strings.
 */
package pgc.elarn.pgcelearn.model.TimeTable

data class updateMcqModel(
    val UserMcqResponseId:String,
    val UserId: String,
    val TopicId: String,
    val Operations: String
)
