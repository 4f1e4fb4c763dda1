// Stand-in for MPAndroidChart: com.github.mikephil.charting.interfaces.datasets.IBarDataSet,
// a series of bars as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor();

    String getLabel();

    boolean isDrawValuesEnabled();
}
