package pgc.elarn.pgcelearn.model.Parent

import com.google.gson.annotations.SerializedName

/**
 * Gson can leave these non-null properties null when a key is absent from the response.
 */
data class ParentLoginResponce(
	val data: Data,
	val message: Message
) {
	data class Data(
		@SerializedName("Data")
		val `data`: List<child>,
		val Message: String,
		val Status: String
	) {
		data class child(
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
			 * Has no fields, so Gson fills nothing into it beyond creating the object.
			 */
			class LazyLoader
		}
	}

	data class Message(
		val messageTypeId: String,
		val text: String,
		val title: String
	)
}
