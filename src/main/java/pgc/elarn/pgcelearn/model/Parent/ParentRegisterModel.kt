package pgc.elarn.pgcelearn.model.Parent

/**
 * Holds both a data part and a message part; neither property is nullable.
 */
data class ParentRegisterModel(
    val data: Data,
    val message: Message
) {
    data class Data(
        val Message: String,
        val Status: String
    )

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
