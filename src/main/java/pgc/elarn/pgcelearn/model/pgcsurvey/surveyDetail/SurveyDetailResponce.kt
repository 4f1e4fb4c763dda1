/*
 * Pairs the list of survey detail rows with the response's message.
 */
package pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail

data class SurveyDetailResponce(
    val data: List<Data>,
    val message: Message
)
