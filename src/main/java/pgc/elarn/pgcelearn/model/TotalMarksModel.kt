/*
 * Response holding a code, a message and the total-marks entries read from the JSON key R_List.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class TotalMarksModel(
    val ResponseCode: String,
    val Message: String,
    @SerializedName("R_List")
    val R_List: List<TotalMarksList>
)
