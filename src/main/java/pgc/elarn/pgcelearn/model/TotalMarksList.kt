/*
 * One ID-and-title entry in the total-marks list that TotalMarksModel carries.
 */
package pgc.elarn.pgcelearn.model

data class TotalMarksList(
    val DDL_ID: String,
    val DDL_Title: String
)
