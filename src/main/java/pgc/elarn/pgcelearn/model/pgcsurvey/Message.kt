package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Holds a message type id, text and title as strings, and equality compares all three.
 */
data class Message(
    val messageTypeId: String,
    val text: String,
    val title: String
)
