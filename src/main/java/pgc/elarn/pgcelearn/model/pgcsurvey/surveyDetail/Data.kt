/*
 * Holds one immutable survey detail row: question, control type, option, query, course name,
 * status id and order.
 */
package pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail

data class Data(
    val controlType: String,
    val coursesName: String,
    val description: String,
    val id: Int,
    val lazyLoader: LazyLoader,
    val option: String,
    val query: String,
    val question: String,
    val statusId: Int,
    val surveyDetailId: String,
    val order:Int
)
