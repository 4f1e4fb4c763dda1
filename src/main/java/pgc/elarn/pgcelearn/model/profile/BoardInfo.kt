/*
 * Models a board registration response: a wrapper holding a Data envelope of records, message and
 * status, plus a Message with type id, title and text.
 */
package pgc.elarn.pgcelearn.model.profile

import com.google.gson.annotations.SerializedName

data class BoardInfo(
    val data: Data,
    val message: Message
) {
    data class Data(
        @SerializedName("Data")
        val data: List<Data>,
        val Message: String,
        @SerializedName("Status") val status: String
    ) {
        data class Data(
            val admission_date: String,
            val boardTitle: String,
            val board_Registration_No: String,
            val `class`: String,
            val clgRollNo: String,
            val datetime_Registration: String,
            val lazyLoader: LazyLoader,
            val msg: String,
            val program: String,
            val section: String,
            val shift: String,
            val status: String
        ) {
            /**
             * Exposes `class` without backticks; as a getter-only property it has no backing
             * field.
             */
            val class_2: String get() = `class`
            class LazyLoader
        }
    }

    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )
}
