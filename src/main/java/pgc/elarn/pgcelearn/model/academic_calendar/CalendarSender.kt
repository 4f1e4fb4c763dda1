/*
 * Holds a student ID plus a nullable class ID with an empty default.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

data class CalendarSender(
        val Student_ID: String,
        val Class_ID: String? = ""
)
