/*
 * Pairs a week number with a mutable selected flag, unselected by default.
 */
package pgc.elarn.pgcelearn.model.academic_calendar

data class WeekModel(
        var weekNo:Int ,
        var isSelected: Boolean = false
)
