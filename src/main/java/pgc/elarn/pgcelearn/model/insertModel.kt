/*
 * Records one user's MCQ attempt on a topic: duration, whole-number percentage and operation.
 */
package pgc.elarn.pgcelearn.model

data class insertModel(
    val duration: Int,
    val mcqAttemptId: String,
    val operationOn: String,
    val percentage: Int,
    val topicId: String,
    val userId: String
)
