/*
 * Holds an admission availability status and its message, both strings.
 */
package pgc.elarn.pgcelearn.model.admission_model

data class CheckAdmissionAvailability(
    val AdmissionStatus: String,
    val Message: String
)
