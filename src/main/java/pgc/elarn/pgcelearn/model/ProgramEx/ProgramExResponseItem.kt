/*
 * One entry of ProgramExResponse, in which orderNumber is the only integer field.
 */
package pgc.elarn.pgcelearn.model.ProgramEx

data class ProgramExResponseItem(
    val board: String,
    val bupId: String,
    val description: String,
    val fullName: String,
    val orderNumber: Int
)
