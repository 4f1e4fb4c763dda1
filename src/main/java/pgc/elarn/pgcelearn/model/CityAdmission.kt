/*
 * Response wrapper with a code, a message and a nullable city list that is mapped from the R_List
 * key.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class CityAdmission(
    val ResponseCode: String,
    val Message: String,
    @SerializedName("R_List")  val City_List: List<CityList>?
)
