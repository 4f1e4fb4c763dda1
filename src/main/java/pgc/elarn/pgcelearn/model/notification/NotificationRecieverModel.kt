/*
 * Pairs a list of entries, each holding its payload as a plain string, with one message that
 * carries a type id, text and title.
 */
package pgc.elarn.pgcelearn.model.notification

data class NotificationRecieverModel(
    val `data`: List<Data>,
    val message: Message
) {
    data class Data(
        val bulkNotificationId: String,
        val lazyLoader: LazyLoader,
        val notificationObject: String,
        val quedDate: String
    ) {
        class LazyLoader
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
