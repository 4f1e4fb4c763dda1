/*
 * Top-level response pairing the calendar payload with a message object.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

data class AcademicCalendarResponseModel(
    val data: Data,
    val message: Message
)
