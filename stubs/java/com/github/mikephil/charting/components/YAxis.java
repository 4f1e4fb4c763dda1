// Stand-in for MPAndroidChart: com.github.mikephil.charting.components.YAxis, a vertical value
// axis (left or right of the chart); spaceTop is the head room above the largest value, in
// percent of the range.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private YAxisLabelPosition mPosition = YAxisLabelPosition.OUTSIDE_CHART;
    private float mSpaceTop = 10f;

    public enum YAxisLabelPosition {
        OUTSIDE_CHART
    }

    public YAxisLabelPosition getPosition() {
        return mPosition;
    }

    public void setPosition(YAxisLabelPosition position) {
        mPosition = position;
    }

    public float getSpaceTop() {
        return mSpaceTop;
    }

    public void setSpaceTop(float percent) {
        mSpaceTop = percent;
    }
}
