package pgc.elarn.pgcelearn.model.personal

import java.util.ArrayList

/**
 * Both fields default to null, so a response missing either key still builds; callers must
 * null-check data and message before use.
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
     * Property names keep the exact spelling of the response keys, since renaming one would stop
     * that key from mapping.
     */
    data class Data(
        val Admission_Form_ID: String,
        val Campus: String,
        val Campus_id: String,
        val Class: String,
        val Class_Level_ID: String,
        val Class_section_id: String,
        val Enrollment_ID: String,
        val Father_CNIC: String,
        val Father_Name: String,
        val Gaurdian_Name: String,
        val Image_Name: String,
        val Mobile: String,
        val Msg: String,
        val Name: String,
        val Permanent_Address: String,
        val Postal_Address: String,
        val Program: String,
        val RollNo: String,
        val Section: String,
        val Session: String,
        val Status: String,
        val Student_Pic: String,
        val lazyLoader: LazyLoader
    ) {
        /**
         * LazyLoader has no members, so it carries no values.
         */
        class LazyLoader
    }
}
