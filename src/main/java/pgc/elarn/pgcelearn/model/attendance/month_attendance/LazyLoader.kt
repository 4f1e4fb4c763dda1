/*
 * Declares a class with no members; Data holds one as a field.
 */
package pgc.elarn.pgcelearn.model.attendance.month_attendance

class LazyLoader
