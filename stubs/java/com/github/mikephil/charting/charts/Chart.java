// Stand-in for MPAndroidChart: com.github.mikephil.charting.charts.Chart, the base chart view.
// It holds what the app hands it (data, x axis, description, legend, marker, extra offsets);
// subclasses draw it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.highlight.Highlight;

public abstract class Chart<T extends ChartData<?>> extends View {

    private T mData;
    private final XAxis mXAxis = new XAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private IMarker mMarker;
    private Highlight mHighlight;
    private float mExtraTopOffset = 0f;
    private float mExtraBottomOffset = 0f;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public T getData() {
        return mData;
    }

    public void setData(T data) {
        mData = data;
        mHighlight = null;
        invalidate();
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public IMarker getMarker() {
        return mMarker;
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    /** Extra space above the chart, in dp. */
    public void setExtraTopOffset(float offset) {
        mExtraTopOffset = offset;
    }

    /** Extra space below the chart, in dp. */
    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
    }

    protected float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    protected float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    protected Highlight getHighlight() {
        return mHighlight;
    }

    protected void setHighlight(Highlight highlight) {
        mHighlight = highlight;
    }

    /** Converts dp to pixels for this view's display. */
    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
