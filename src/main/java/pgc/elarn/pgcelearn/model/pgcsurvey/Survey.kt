package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Groups a list of Data entries with one Message in a single value.
 */
data class Survey(
    val `data`: List<Data>,
    val message: Message
)
