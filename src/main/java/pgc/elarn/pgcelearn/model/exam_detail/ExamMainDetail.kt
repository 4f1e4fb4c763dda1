/*
 * Gson maps an exam-detail response onto nested data classes. An outer Data wraps a list of rows
 * plus a status, and a Message sits beside it.
 */
package pgc.elarn.pgcelearn.model.exam_detail

import com.google.gson.annotations.SerializedName

data class ExamMainDetail(
    val data: Data,
    val message: Message
) {
    /**
     * Gson reads the row list from the JSON key "Data". Fields without SerializedName, such as
     * Message, match by their Kotlin name.
     */
    data class Data(
        @SerializedName("Data")
        val `data`: List<Data>,
        val Message: String,
        @SerializedName("Status") val status: String
    ) {
        /**
         * Each row is named Data like its parent, so outside code must write
         * ExamMainDetail.Data.Data.
         */
        data class Data(
            @SerializedName("Class_Exam_ID") val class_Exam_ID: String,
            val Ide: String,
            @SerializedName("Month") val month: String,
            @SerializedName("Month_id") val month_id: String,
            val Msg: String,
            val Status: String,
            @SerializedName("Title") val title: String,
            val lazyLoader: LazyLoader,
            @SerializedName("NextCall") val nextCall: String
        ) {
            /**
             * Has no fields, so Gson builds it empty whatever that JSON object holds.
             */
            class LazyLoader
        }
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
