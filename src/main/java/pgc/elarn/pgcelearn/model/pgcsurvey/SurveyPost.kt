package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Carries an admission form id, a survey master id and a list field that is a single String, not a
 * collection.
 */
data class SurveyPost(
    val admissionFormId: String,
    val surveyMasterId: String,
    val list:String
)
