/*
 * Same DDL_ID and DDL_Title shape as Nationality and Program_List, both non-null strings.
 */
package pgc.elarn.pgcelearn.model

data class Religion(
    val DDL_ID: String,
    val DDL_Title: String
)
