package pgc.elarn.pgcelearn.model

/**
 * Every field is nullable; application_Name alone has a default, "PGC", so callers may omit it.
 */
data class SendVideoQuestionBody(
    var device_Id: String?,
    var application_Version: String?,
    var Student_ID: String?,
    var Teacher_ID: String?,
    var Question: String?,
    var userMacAddress: String?,
    var Subject_ID: String?,
    var Section_ID: String?,
    var From: String?,
    var Topic: String?,
    var application_Name:String?="PGC"
)
