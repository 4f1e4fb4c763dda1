/*
 * Holds one student's record, read by Gson from JSON, alongside a status and message, with every
 * value kept as a string.
 */
package pgc.elarn.pgcelearn.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills msg from the key "Message" and student_Pic from "Student_Pic"; every other key must
 * match its property name exactly, including Gaurdian_Name.
 */
data class Data(
    val Status: String,
    @SerializedName("Message")
    val msg: String,
    val Admission_Form_ID: String,
    val Name: String,
    val Enrollment_ID: String,
    val Class_section_id: String,
    val Campus_id: String,
    val Class_Level_ID: String,
    val RollNo: String,
    val Section: String,
    val Session: String,
    val Program: String,
    val Class: String,
    val Father_Name: String,
    val Father_CNIC: String,
    val Mobile: String,
    val Permanent_Address: String,
    val Postal_Address: String,
    val Campus: String,
    val Gaurdian_Name: String,
    val Image_Name: String,
    @SerializedName("Student_Pic") val student_Pic: String
)
