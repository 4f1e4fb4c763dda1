/*
 * Gson model for one exam-result row, holding a subject's marks beside matric, inter and
 * first-year totals, plus overall grade, percentage and remarks.
 */
package pgc.elarn.pgcelearn.model.exam_result

import com.google.gson.annotations.SerializedName

data class DataX(
    val ExamTypeId: String,
    val Month: String,
    val Msg: String,
    val OAllObtMarks: Double,
    val OAllRemarks: String,
    val OAllTotMarks: Double,
    @SerializedName("ObtainMarkMatric") val obtainMarkMatric: Double,
    @SerializedName("ObtainMarksInter") val obtainMarksInter: Double,
    @SerializedName("Obtained_Marks") val obtained_Marks: Double,
    @SerializedName("OverAllGrade") val overAllGrade: String,
    @SerializedName("Percentage") val percentage: Double,
    val Remarks: String,
    val Status: String,
    @SerializedName("Subject") val subject: String,
    @SerializedName("Title") val title: String,
    @SerializedName("TotalMarks") val totalMarks: Int,
    @SerializedName("TotalMarksInter") val totalMarksInter: Double,
    @SerializedName("TotalMarksMatric") val totalMarksMatric: Double,
    val Year: String,
    val lazyLoader: LazyLoader,
    @SerializedName("MTotal") val mTotal: Double,
    @SerializedName("MObtained") val mObtained: Double,
    @SerializedName("FirstYearTotal") val firstYearTotal: Double,
    @SerializedName("FirstYearObtained") val firstYearObtained: Double,
)
