/*
 * Names a mutable list of AttendanceModelItem rows as its own type.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

class AttendanceModel : ArrayList<AttendanceModelItem>()
