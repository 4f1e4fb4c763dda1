/*
 * Describes the exam result as Gson reads it: an outer object holds a Data block and a Message.
 * Data's "Data" array gives one Data_2 row per subject, with that subject's obtained and total
 * marks and remarks, alongside overall totals and a grade.
 */
package pgc.elarn.pgcelearn.model.exam_detail

import com.google.gson.annotations.SerializedName

data class ExamResult(
    val `data`: Data,
    val message: Message
) {
    data class Data(
        @SerializedName("Data")
        val `data`: List<Data_2>,
        val Message: String,
        @SerializedName("Status") val status: String
    ) {
        data class Data_2(
            val Msg: String,
            val NewID: String,
            val OAllObtMarks: Int,
            @SerializedName("OAllRemarks") val oAllRemarks: String,
            val OAllTotMarks: Int,
            @SerializedName("Obtained_Marks") val obtained_Marks: Int,
            val OverAllGrade: String,
            @SerializedName("Remarks") val remarks: String,
            val Status: String,
            @SerializedName("Subject") val subject: String,
            @SerializedName("TotalMarks") val totalMarks: Int,
            val lazyLoader: LazyLoader
        ) {
            /**
             * Exposes OAllObtMarks under a lowercase name. Both properties would compile to
             * getOAllObtMarks, so the JVM name is changed to avoid a clashing getter signature.
             */
            @get:JvmName("getOAllObtMarksLower") val oAllObtMarks: Int get() = OAllObtMarks
            /**
             * Same renaming as above, for OAllTotMarks.
             */
            @get:JvmName("getOAllTotMarksLower") val oAllTotMarks: Int get() = OAllTotMarks
            class LazyLoader
        }
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
