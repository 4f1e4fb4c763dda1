package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Holds a coursename, an option and a surveydetailid, all as strings.
 */
data class surveyPostListItem(
        val coursename: String,
        val option: String,
        val surveydetailid: String
)
