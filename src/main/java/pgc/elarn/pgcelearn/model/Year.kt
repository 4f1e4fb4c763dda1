/*
 * Pairs a year ID with its display title, the same shape as TotalMarksList.
 */
package pgc.elarn.pgcelearn.model

data class Year(
    val DDL_ID: String,
    val DDL_Title: String
)
