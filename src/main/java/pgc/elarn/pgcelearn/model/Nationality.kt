/*
 * Holds a DDL_ID and DDL_Title pair as non-null strings, with data-class equality and copy.
 */
package pgc.elarn.pgcelearn.model

data class Nationality(
    val DDL_ID: String,
    val DDL_Title: String
)
