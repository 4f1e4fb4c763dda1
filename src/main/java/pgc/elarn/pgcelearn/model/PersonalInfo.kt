/*
 * Wraps a Meta status and a list of Data records read from JSON keys Meta and Data, both
 * defaulting to null.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class  PersonalInfo(
    @SerializedName("Meta") val meta: Meta? = null,
    @SerializedName("Data") val data: List<Data>? = null
)
