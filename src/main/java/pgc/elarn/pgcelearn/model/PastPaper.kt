package pgc.elarn.pgcelearn.model

/**
 * One past paper as the e-learning server lists it: the fields that Pastpapers_model filters on and
 * the paper's address.
 */
data class PastPaper(
    val year: String?,
    val board: String?,
    val subject: String?,
    val part: String?,
    val link: String?
)
