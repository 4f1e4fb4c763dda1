package pgc.elarn.pgcelearn.model

/**
 * Body of the account lookup: the Microsoft sign-in name.
 */
data class SenderMircroSoft(
    val userName: String
)
