/*
 * Pairs a DDL_ID string with a DDL_Title string for one group entry.
 */
package pgc.elarn.pgcelearn.model

data class Group(
    val DDL_ID: String,
    val DDL_Title: String
)
