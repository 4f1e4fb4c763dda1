/*
 * Pairs a list of dated attendance entries with one status message.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

data class GetSingleMonthAttendanceResponse(
    val data: List<Data>,

    val message: Message
)
