/*
 * One R_List entry of ProgramAdmission, carrying DDL_ID and DDL_Title as non-null strings.
 */
package pgc.elarn.pgcelearn.model

data class Program_List(
    val DDL_ID: String,
    val DDL_Title: String
)
