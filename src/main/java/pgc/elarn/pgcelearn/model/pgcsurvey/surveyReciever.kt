package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Pairs a data string with a MessageX, unlike Survey, whose data is a list.
 */
data class surveyReciever(
    val `data`: String,
    val message: MessageX
)
