/*
 * Describes the personal-info response as Gson reads it from JSON: an optional list of student
 * records and an optional message. Each record's properties are bound to the server's capitalized
 * keys through @SerializedName.
 */
package pgc.elarn.pgcelearn.model.personal

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Both properties are nullable and default to null, so callers must check for null before use.
 */
data class PersonalInfoData(
    val data: ArrayList<Data>? = null,
    val message: Message? = null
) {
    data class Message(
        val messageTypeId: String,
        val text: String,
        val title: String
    )

    /**
     * The annotation values follow the server's spelling exactly, for example "Gaurdian_Name". The
     * lazyLoader property has no annotation, so it is matched by its own name.
     */
    data class Data(
        @SerializedName("Admission_Form_ID") val admission_Form_ID: String,
        @SerializedName("Campus") val campus: String,
        @SerializedName("Campus_id") val campus_id: String,
        @SerializedName("Class") val class_2: String,
        @SerializedName("Class_Level_ID") val class_Level_ID: String,
        @SerializedName("Class_section_id") val class_section_id: String,
        @SerializedName("Enrollment_ID") val enrollment_ID: String,
        @SerializedName("Father_CNIC") val father_CNIC: String,
        @SerializedName("Father_Name") val father_Name: String,
        @SerializedName("Gaurdian_Name") val gaurdian_Name: String,
        @SerializedName("Image_Name") val image_Name: String,
        @SerializedName("Mobile") val mobile: String,
        @SerializedName("Msg") val msg: String,
        @SerializedName("Name") val name: String,
        @SerializedName("Permanent_Address") val permanent_Address: String,
        @SerializedName("Postal_Address") val postal_Address: String,
        @SerializedName("Program") val program: String,
        @SerializedName("RollNo") val rollNo: String,
        @SerializedName("Section") val section: String,
        @SerializedName("Session") val session: String,
        @SerializedName("Status") val status: String,
        @SerializedName("Student_Pic") val student_Pic: String,
        val lazyLoader: LazyLoader
    ) {
        // This getter has no backing field, so Gson skips it; it returns the value read from
        // "Class".
        val class_: String get() = class_2
        class LazyLoader
    }
}
