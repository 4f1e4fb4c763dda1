/*
 * Top-level Gson model of the attendance response, pairing the payload with a display message.
 */
package pgc.elarn.pgcelearn.model.student_attendance

import com.google.gson.annotations.SerializedName

data class Attendance_data(
    @SerializedName("data")
    val `data`: Data,
    @SerializedName("message")
    val message: Message
)
