package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * Same as HistorySender but carries only the student ID.
 */
data class HistorySenderEx(
    val Student_ID: String?

)
