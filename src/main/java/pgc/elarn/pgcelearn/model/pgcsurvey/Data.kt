package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Pairs a name string with a surveyMasterId string, and two values are equal only when both fields
 * match.
 */
data class Data(
    val name: String,
    val surveyMasterId: String
)
