package pgc.elarn.pgcelearn.model

/**
 * One string extra to put on an Intent: key and value. A null value is put as a null extra.
 */
data class IntentParams(
    val key: String,
    val value: String?
)
