/*
 * Holds one asked question with its answer, teacher and dates.
 */
package pgc.elarn.pgcelearn.model.AskQuestion

/**
 * Every field except lazyLoader and mark defaults to an empty string.
 */
data class Data(

    val answer: String? = "",
    val date: String? ="",
    val from: String? = "",
    val lazyLoader: LazyLoader,
    val mark: Boolean,
    val teacherName: String? ="",
    val subject: String? ="" ,
    val question: String? ="",
    val questionId: String? ="",
    val responsDate: String? = "",
    val topic: String? = ""
,)
