/*
 * Same fields and mapping as Meta: the JSON key Status fills status, and Message matches by name.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

data class Meta1(
    @SerializedName("Status") val status: String,
    val Message: String
)
