/*
 * Carries exam and student identifiers; every field defaults to null, so callers set only what
 * they know.
 */
package pgc.elarn.pgcelearn.model.exam_detail

import com.google.gson.annotations.SerializedName

data class SenderExam(
    @SerializedName("Class_Exam_ID") val examId: String? = null,
    val Exm_Dated: String? = null,
    @SerializedName("Student_ID") val studentId: String? = null,
    @SerializedName("Exm_Title") val examtitle: String? = null
)
