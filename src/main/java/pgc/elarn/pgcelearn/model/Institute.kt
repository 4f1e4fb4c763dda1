/*
 * Pairs a DDL_ID string with a DDL_Title string for one institute entry.
 */
package pgc.elarn.pgcelearn.model

data class Institute(
    val DDL_ID: String,
    val DDL_Title: String
)
