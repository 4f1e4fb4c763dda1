/*
 * Every field is nullable and defaults to null, so any subset of year, board, subject and part can
 * be given.
 */
package pgc.elarn.pgcelearn.model

data class  Pastpapers_model
        (
    val year : String? = null,
    val board : String? = null,
    val subject : String? = null,
    val part : String? = null
)
