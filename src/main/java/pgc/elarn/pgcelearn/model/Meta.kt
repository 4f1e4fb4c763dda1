/*
 * Status and message pair; Gson fills status from the JSON key Status, while Message matches by
 * its own name.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class Meta(
    @SerializedName("Status") val status: String,
    val Message: String
)
