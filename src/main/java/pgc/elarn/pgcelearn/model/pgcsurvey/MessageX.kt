package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Has the same three string fields as Message, but is a separate type, so a MessageX never equals
 * a Message.
 */
data class MessageX(
    val messageTypeId: String,
    val text: String,
    val title: String
)
