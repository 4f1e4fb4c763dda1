// Stand-in for MPAndroidChart: com.github.mikephil.charting.formatter.ValueFormatter, the base
// of axis and value label formatters. The chart asks getAxisLabel for axis labels; by default
// that hands on to getFormattedValue(value, axis) and then to getFormattedValue(value), so a
// subclass may override whichever of the three it needs.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

import java.text.DecimalFormat;

public abstract class ValueFormatter implements IAxisValueFormatter {

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return getFormattedValue(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value, axis);
    }

    public String getFormattedValue(float value) {
        return new DecimalFormat("0.#").format(value);
    }
}
