/*
 * Holds one attendance row that Gson fills from the keys Course, Slot and Status.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

import com.google.gson.annotations.SerializedName

data class AttendanceModelItem(
    @SerializedName("Course") val course: String,
    val Slot: String,
    @SerializedName("Status") val status: String
) {
    /**
     * JvmName keeps this method's JVM name apart from the property's generated getStatus getter,
     * avoiding a signature clash.
     */
    @JvmName("getStatusFun") fun getStatus() = status
}
