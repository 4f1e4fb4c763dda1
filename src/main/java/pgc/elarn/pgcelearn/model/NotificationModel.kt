package pgc.elarn.pgcelearn.model

/**
 * One notification kept on the device, a row of the "notification" table in DataBase.
 */
data class NotificationModel(
    val id: Int,
    val title: String?,
    val message: String?,
    val date: String?
)
