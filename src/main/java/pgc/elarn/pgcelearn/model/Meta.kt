package pgc.elarn.pgcelearn.model

/**
 * Field names match the JSON keys, so the capitalised Status and Message must stay.
 */
data class Meta(
    val Status: String,
    val Message: String
)
