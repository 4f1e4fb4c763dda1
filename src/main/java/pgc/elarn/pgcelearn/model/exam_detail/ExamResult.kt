package pgc.elarn.pgcelearn.model.exam_detail

import com.google.gson.annotations.SerializedName

data class ExamResult(
    val `data`: Data,
    val message: Message
) {
    /**
     * Only this level's list field is renamed via SerializedName, because the JSON key "Data"
     * would otherwise clash with the Kotlin name; Message and Status map by their exact
     * capitalised names.
     */
    data class Data(
        @SerializedName("Data")
        val `data`: List<Data>,
        val Message: String,
        val Status: String
    ) {
        /**
         * Holds one row per subject; the OAll fields and OverAllGrade carry the overall result.
         */
        data class Data(
            val Msg: String,
            val NewID: String,
            val OAllObtMarks: Int,
            val OAllRemarks: String,
            val OAllTotMarks: Int,
            val Obtained_Marks: Int,
            val OverAllGrade: String,
            val Remarks: String,
            val Status: String,
            val Subject: String,
            val TotalMarks: Int,
            val lazyLoader: LazyLoader
        ) {
            class LazyLoader
        }
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
