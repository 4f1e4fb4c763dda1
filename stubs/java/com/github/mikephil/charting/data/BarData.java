// Stand-in for MPAndroidChart: com.github.mikephil.charting.data.BarData, the bar series of a bar
// chart, their bar width (in x units) and side-by-side grouping.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    /**
     * Places the i-th entry of every data set side by side in group i: groups start at fromX, each
     * holds one bar (plus barSpace) per data set and ends with groupSpace. The entries' x values are
     * replaced by their bar centres.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        List<IBarDataSet> sets = getDataSets();
        int maxCount = 0;
        for (IBarDataSet set : sets) {
            maxCount = Math.max(maxCount, set.getEntryCount());
        }
        float groupWidth = sets.size() * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxCount; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : sets) {
                x += barSpace / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x + mBarWidth / 2f);
                }
                x += mBarWidth + barSpace / 2f;
            }
        }
        notifyDataChanged();
    }
}
