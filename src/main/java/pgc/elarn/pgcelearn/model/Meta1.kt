package pgc.elarn.pgcelearn.model

/**
 * Same fields as Meta; a rename here only changes the Kotlin side.
 */
data class Meta1(
    val Status: String,
    val Message: String
)
