package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Pairs an option string with an integer order, and equality needs both to match.
 */
data class optionsItem(
        val option: String,
        val order: Int
)
