package pgc.elarn.pgcelearn.model.academic_calendar

import java.util.ArrayList

/**
 * The list property shares the class name, so a Data instance holds its rows as data.Data.
 */
data class Data(
    val Data: ArrayList<DataX>,
    val Message: String,
    val Status: String
) {
}
