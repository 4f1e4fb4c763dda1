/*
 * One city option as an id and title, both non-null strings.
 */
package pgc.elarn.pgcelearn.model

data class CityList(
    val DDL_ID: String,
    val DDL_Title: String
)
