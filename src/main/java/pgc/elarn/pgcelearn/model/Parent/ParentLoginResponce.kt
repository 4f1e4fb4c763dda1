/*
 * Gson models for a parent login reply: an outer object holds a payload and a message, and the
 * payload lists one child record per student. Properties with @SerializedName read the capitalised
 * JSON key given there; the rest read a key spelled exactly as the property.
 */
package pgc.elarn.pgcelearn.model.Parent

import com.google.gson.annotations.SerializedName

data class ParentLoginResponce(
	val data: Data,
	val message: Message
) {
	/**
	 * Holds the child list under the JSON key Data, next to a plain Message string and a Status
	 * string.
	 */
	data class Data(
		@SerializedName("Data")
		val `data`: List<child>,
		val Message: String,
		@SerializedName("Status") val status: String
	) {
		/**
		 * Each entry holds the student's enrollment, class, guardian and contact fields as
		 * strings; class_2 takes the JSON key Class.
		 */
		data class child(
			val Admission_Form_ID: String,
			@SerializedName("Campus") val campus: String,
			@SerializedName("Campus_id") val campus_id: String,
			@SerializedName("Class") val class_2: String,
			@SerializedName("Class_Level_ID") val class_Level_ID: String,
			val Class_section_id: String,
			@SerializedName("Enrollment_ID") val enrollment_ID: String,
			@SerializedName("Father_CNIC") val father_CNIC: String,
			@SerializedName("Father_Name") val father_Name: String,
			@SerializedName("Gaurdian_Name") val gaurdian_Name: String,
			val Image_Name: String,
			@SerializedName("Mobile") val mobile: String,
			val Msg: String,
			@SerializedName("Name") val name: String,
			@SerializedName("Permanent_Address") val permanent_Address: String,
			@SerializedName("Postal_Address") val postal_Address: String,
			@SerializedName("Program") val program: String,
			@SerializedName("RollNo") val rollNo: String,
			@SerializedName("Section") val section: String,
			val Session: String,
			val Status: String,
			@SerializedName("Student_Pic") val student_Pic: String,
			val lazyLoader: LazyLoader
		) {
			class LazyLoader
		}
	}

	/**
	 * This is a separate object from the Data.Message string, with its own type id, title and
	 * text.
	 */
	data class Message(
		val messageTypeId: String,
		val text: String,
		val title: String
	)
}
