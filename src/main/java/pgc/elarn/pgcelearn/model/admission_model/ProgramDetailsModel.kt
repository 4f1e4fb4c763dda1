/*
 * Response carrying a code, a message and a list of ProgramDetail entries.
 */
package pgc.elarn.pgcelearn.model.admission_model

data class ProgramDetailsModel(
    val ResponseCode: String,
    val Message: String,
    val R_List: List<ProgramDetail>
)
