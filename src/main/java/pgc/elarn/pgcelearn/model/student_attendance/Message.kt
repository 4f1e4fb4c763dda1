/*
 * Response message read from lowercase keys; messageTypeId is kept as a string, not a number.
 */
package pgc.elarn.pgcelearn.model.student_attendance

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("text")
    val text: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("messageTypeId")
    val messageTypeId: String
)
