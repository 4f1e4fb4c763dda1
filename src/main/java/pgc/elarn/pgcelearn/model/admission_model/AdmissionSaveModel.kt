/*
 * Immutable admission save result: response code, message, reference number, student, campus and
 * text sections, all as strings.
 */
package pgc.elarn.pgcelearn.model.admission_model

data class AdmissionSaveModel(
    val ResponseCode: String,
    val Message: String,
    val ReferenceNumber: String,
    val StudentName: String,
    val Campus: String,
    val ThankYou: String,
    val Note: String,
    val completeProcess: String,
    val FurtherInfo: String,
    val Docinfo: String
)
