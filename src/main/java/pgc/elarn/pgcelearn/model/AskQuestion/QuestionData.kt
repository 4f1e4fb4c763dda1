package pgc.elarn.pgcelearn.model.AskQuestion

import com.google.gson.annotations.SerializedName

data class QuestionData(
    val data: Data,
    val message: Message
) {
    /**
     * Gson reads the row list from key Data and status from Status.
     */
    data class Data(
        @SerializedName("Data")
        val data: List<Data_2>,
        val Message: String,
        @SerializedName("Status") val status: String
    ) {
        data class Data_2(
            val studentID: String,
            val studentName: String,
            val subject_ID: String,
            val subject_Name: String,
            val teacher_ID: String,
            val teacher_Name: String
        )
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
