/*
 * Holds one answer option: IsCorrect and OrderNumber are Ints, the other three fields strings.
 */
package pgc.elarn.pgcelearn.model

data class MCQsAnswersItem(
    val AnswerId: String,
    val FullAnswer: String,
    val IsCorrect: Int,
    val OrderNumber: Int,
    val Reason: String
)
