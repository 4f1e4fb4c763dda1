package pgc.elarn.pgcelearn.model.pgcsurvey

/**
 * Equality and hashing use CourseName, so equal names count as duplicates.
 */
data class CoursesItem(
    val CourseName: String
)
