/*
 * Carries a student ID with start and end date strings as one value.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

data class GetSingleMonthSender(
    val End_Date: String,
    val Start_Date: String,
    val Student_ID: String
)
