/*
 * Pairs a board name with a year, both held as strings.
 */
package pgc.elarn.pgcelearn.model

data class BoardItem(
    val board: String,
    val year: String
)
