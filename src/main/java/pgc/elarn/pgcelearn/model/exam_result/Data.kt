/*
 * Gson model wrapping a list of exam-result rows with message and status strings.
 */
package pgc.elarn.pgcelearn.model.exam_result

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("Data") val data: List<DataX>,
    val Message: String,
    @SerializedName("Status") val status: String
)
