package pgc.elarn.pgcelearn.model.exam_detail

import com.google.gson.annotations.SerializedName

data class ExamMainDetail(
    val data: Data,
    val message: Message
) {
    /**
     * Gson reads the JSON key "Data" into `data`. The other fields match their JSON keys by exact
     * name, including case.
     */
    data class Data(
        @SerializedName("Data")
        val `data`: List<Data>,
        val Message: String,
        val Status: String
    ) {
        data class Data(
            val Class_Exam_ID: String,
            val Ide: String,
            val Month: String,
            val Month_id: String,
            val Msg: String,
            val Status: String,
            val Title: String,
            val lazyLoader: LazyLoader,
            val NextCall: String
        ) {
            /**
             * LazyLoader declares no fields, so Gson fills no values into it.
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
