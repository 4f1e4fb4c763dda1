/*
 * Payload parsed from capitalized Status, Message and Data keys, carrying the list of attendance
 * rows.
 */
package pgc.elarn.pgcelearn.model.student_attendance

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Data")
    val `data`: List<reciever_Data>
)
