/*
 * Carries only a status string and a message string.
 */
package pgc.elarn.pgcelearn.model

data class Data1(
        val Status: String,
        val Message: String
)
