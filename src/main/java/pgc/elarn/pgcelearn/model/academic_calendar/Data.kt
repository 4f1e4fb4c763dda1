/*
 * Holds calendar entries, message text and a status, which Gson reads from the keys Data and
 * Status.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class Data(
    @SerializedName("Data") val data: ArrayList<DataX>,
    val Message: String,
    @SerializedName("Status") val status: String
) {
}
