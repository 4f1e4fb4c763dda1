package pgc.elarn.pgcelearn.model

/**
 * Both fields default to null, so a response missing Meta or Data still parses.
 */
data class  PersonalInfo(
    val Meta: Meta? = null,
    val Data: List<Data>? = null
)
