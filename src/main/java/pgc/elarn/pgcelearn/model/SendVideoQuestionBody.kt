/*
 * Holds a student's question to a teacher, with subject, section and topic, shaped as a request
 * body for Gson serialization.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class SendVideoQuestionBody(
    @SerializedName("device_Id") var type: String?,
    @SerializedName("application_Version") var uploadPath: String?,
    @SerializedName("Student_ID") var fromUserId: String?,
    @SerializedName("Teacher_ID") var toUserId: String?,
    @SerializedName("Question") var query: String?,
    @SerializedName("userMacAddress") var sRN: String?,
    @SerializedName("Subject_ID") var subjectID: String?,
    @SerializedName("Section_ID") var class_section_id: String?,
    @SerializedName("From") var moduleFrom: String?,
    @SerializedName("Topic") var currentTopic: String?,
    @SerializedName("application_Name") var moduleName:String?="PGC"
)
