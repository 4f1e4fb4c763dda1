package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * Teacher_ID defaults to empty and is the only optional field here.
 */
data class HistorySender(
    val Student_ID: String,
    val Teacher_ID: String? = ""

)
