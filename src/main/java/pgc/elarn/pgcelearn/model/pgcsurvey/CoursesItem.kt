/*
 * Holds one course name, which Gson reads from the JSON key CourseName.
 */
package pgc.elarn.pgcelearn.model.pgcsurvey

import com.google.gson.annotations.SerializedName

data class CoursesItem(
    @SerializedName("CourseName") val courseName: String
)
