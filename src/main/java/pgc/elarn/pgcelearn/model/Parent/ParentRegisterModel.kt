/*
 * Models a parent-registration reply: a status and message pair in Data, plus a typed Message with
 * id, text and title.
 */
package pgc.elarn.pgcelearn.model.Parent

data class ParentRegisterModel(
    val data: Data,
    val message: Message
) {
    data class Data(
        val Message: String,
        val Status: String
    ) {
        /**
         * The JvmName annotations are required because these lowercase accessors would otherwise
         * compile to the same getStatus and getMessage JVM getters as the uppercase properties.
         */
        @get:JvmName("getStatusLower") val status: String get() = Status
        @get:JvmName("getMessageLower") val message: String get() = Message
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}

val ParentRegisterModel.Data: ParentRegisterModel.Data get() = data
