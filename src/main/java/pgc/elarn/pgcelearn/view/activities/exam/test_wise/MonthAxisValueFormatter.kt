/*
 * Turns chart axis positions into subject labels. It truncates the value to an integer and uses it
 * as an index into subjectss, so 2.7 shows subjectss[2]; any position outside the list gives blank
 * text.
 */
package pgc.elarn.pgcelearn.view.activities.exam.test_wise

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

class MonthAxisValueFormatter(val subjectss: List<String>) : ValueFormatter() {

    override fun getFormattedValue(value: Float, axis: AxisBase): String {
        return if (value.toInt() > -1 && value.toInt() < subjectss.size) subjectss[value.toInt()] else ""
    }

    override fun getAxisLabel(value: Float, axis: AxisBase): String {
        return if (value.toInt() > -1 && value.toInt() < subjectss.size) subjectss[value.toInt()] else ""
    }

}
