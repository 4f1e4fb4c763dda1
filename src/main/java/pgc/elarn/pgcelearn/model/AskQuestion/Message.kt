package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * All three fields are non-null with no defaults.
 */
data class Message(
    val messageTypeId: String,
    val text: String,
    val title: String
)
