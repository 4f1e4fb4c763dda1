/*
 * Same four fields as AttemptedModelItem; equality compares all of them.
 */
package pgc.elarn.pgcelearn.model.mcq_module

data class UpdateAttemptedQuestionsItem(
    val answer: Boolean,
    val answerId: String,
    val isPastPaper: Boolean,
    val questionId: String
)
