/*
 * Top-level response pairing the exam-result payload with a separate structured message.
 */
package pgc.elarn.pgcelearn.model.exam_result

data class GetExamResultResponse(
    val data: Data,
    val message: Message
)
