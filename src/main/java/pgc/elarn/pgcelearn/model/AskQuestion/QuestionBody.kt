package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * The property name StudentID is kept as written, capitalisation included.
 */
data class QuestionBody(
    val StudentID: String
)
