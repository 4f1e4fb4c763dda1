/*
 * Request body with one string field, backquoted because val is a Kotlin keyword.
 */
package pgc.elarn.pgcelearn.model.ProgramEx

data class ProgramExRequest(
    val `val`: String
)
