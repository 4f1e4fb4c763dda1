/*
 * One attendance row for a month of an admission form, mapped from capitalized JSON keys: present,
 * absent and leave counts, with the total and percentage taken from the server as integers.
 */
package pgc.elarn.pgcelearn.model.student_attendance

import com.google.gson.annotations.SerializedName

import pgc.elarn.pgcelearn.model.elearn.ForgotPasswordReciever

data class reciever_Data(

    @SerializedName("lazyLoader")
    val lazyLoader: ForgotPasswordReciever.LazyLoader,
    @SerializedName("NewID")
    val newID: String,
    @SerializedName("AdmissionFormId")
    val admissionFormId: String,
    @SerializedName("Present")
    val present: Int,
    @SerializedName("Absent")
    val absent: Int,
    @SerializedName("Leave")
    val leave: Int,
    @SerializedName("Month")
    val month: String,
    @SerializedName("TotalCount")
    val totalCount: Int,
    @SerializedName("Percentage")
    val percentage: Int

)
