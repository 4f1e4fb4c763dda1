/*
 * One program entry: an ID string paired with a title string.
 */
package pgc.elarn.pgcelearn.model.admission_model

data class ProgramDetail(
    val DDL_ID: String,
    val DDL_Title: String
)
