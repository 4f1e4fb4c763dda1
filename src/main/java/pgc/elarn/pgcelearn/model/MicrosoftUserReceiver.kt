package pgc.elarn.pgcelearn.model

/**
 * One account found for a Microsoft sign-in name. An empty varification means the account is
 * not registered.
 */
data class MicrosoftUserReceiver(
    val userName: String,
    val varification: String?,
    val userId: String?
)
