/*
 * Formats chart axis values as grouped numbers with one decimal place and a trailing dollar sign.
 */
package pgc.elarn.pgcelearn.view;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;

public class MyAxisValueFormatter extends ValueFormatter {

    private final DecimalFormat mFormat;

    public MyAxisValueFormatter() {
        // With comma grouping in the default locale, 1500f becomes 1,500.0 and 0.04f becomes 0.0.
        mFormat = new DecimalFormat("###,###,###,##0.0");
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mFormat.format(value) + " $";
    }
}
