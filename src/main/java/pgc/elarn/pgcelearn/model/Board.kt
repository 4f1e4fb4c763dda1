/*
 * Immutable id and title pair for a board option, both non-null strings.
 */
package pgc.elarn.pgcelearn.model

data class Board(
    val DDL_ID: String,
    val DDL_Title: String
)
