package pgc.elarn.pgcelearn.model.exam_detail

/**
 * All fields default to null, so Gson leaves out any value not set.
 */
data class SenderExam(
    val Class_Exam_ID: String? = null,
    val Exm_Dated: String? = null,
    val Student_ID: String? = null,
    val Exm_Title: String? = null
)
