/*
 * Response code, message and a list of Program_List items, which is read from the JSON key R_List
 * rather than the property name.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class ProgramAdmission(
    val ResponseCode: String,
    val Message: String,
    @SerializedName("R_List")
    val Program_List: List<Program_List>
)
