/*
 * Pairs a DDL_ID with a DDL_Title, both held as strings.
 */
package pgc.elarn.pgcelearn.model

data class Degree(
        val DDL_ID: String,
        val DDL_Title: String
)
