/*
 * Declaration text carried with a response code and message, all strings.
 */
package pgc.elarn.pgcelearn.model.admission_model

data class DeclarationModel(
    val ResponseCode: String,
    val Message: String,
    val Decleration: String
)
