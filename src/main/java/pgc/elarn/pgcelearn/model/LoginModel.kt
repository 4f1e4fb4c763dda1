/*
 * Wraps a Meta1 object, read by Gson from the "Meta" key, plus a Data1 list.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("Meta") val meta: Meta1,
    val Data: List<Data1>
)
