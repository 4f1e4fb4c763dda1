/*
 * Same two string fields as Degree: an ID and a title.
 */
package pgc.elarn.pgcelearn.model

data class Gender(
    val DDL_ID: String,
    val DDL_Title: String
)
