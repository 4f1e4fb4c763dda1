package pgc.elarn.pgcelearn.model.attendance.month_attendance

/**
 * Capitalised property names are kept as they stand; renaming them changes the field names.
 */
data class AttendanceModelItem(
    val Course: String,
    val Slot: String,
    val Status: String
)
