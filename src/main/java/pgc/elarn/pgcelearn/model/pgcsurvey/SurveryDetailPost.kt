package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Wraps one string, ProvidedString, in a data class with value equality and copy.
 */
data class SurveryDetailPost(
        val ProvidedString: String
)
