/*
 * One attempt record; data-class equality compares all four fields.
 */
package pgc.elarn.pgcelearn.model.mcq_module

data class AttemptedModelItem(
    val answer: Boolean,
    val answerId: String,
    val isPastPaper: Boolean,
    val questionId: String
)
