package pgc.elarn.pgcelearn.model.AskQuestion

import com.google.gson.annotations.SerializedName

/**
 * The property name StudentID is kept as written, capitalisation included.
 */
data class QuestionBody(
    @SerializedName("StudentID") val rollno: String?
)
