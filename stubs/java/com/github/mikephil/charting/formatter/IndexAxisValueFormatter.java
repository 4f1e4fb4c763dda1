// Stand-in for MPAndroidChart: com.github.mikephil.charting.formatter.IndexAxisValueFormatter,
// labels axis position i with the i-th given text (empty outside the list).
package com.github.mikephil.charting.formatter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class IndexAxisValueFormatter extends ValueFormatter {

    private final List<String> mValues;

    public IndexAxisValueFormatter(Collection<String> values) {
        mValues = new ArrayList<>(values);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index >= 0 && index < mValues.size()) {
            return mValues.get(index);
        }
        return "";
    }
}
