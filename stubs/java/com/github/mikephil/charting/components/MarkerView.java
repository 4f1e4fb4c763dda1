// Stand-in for MPAndroidChart: com.github.mikephil.charting.components.MarkerView, a marker made
// from a layout. It is laid out again after each refreshContent and drawn at the tapped entry,
// kept inside the chart view when one is set.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Draws its inflated layout at the entry. The offset is always (0, 0), unlike the library's
 * settable one, and clamping needs a chart view, which the library's left and top clamp does not.
 */
public class MarkerView extends RelativeLayout implements IMarker {

    private Chart<?> mChartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        LayoutInflater.from(context).inflate(layoutResource, this);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        measureAndLayout();
    }

    public Chart<?> getChartView() {
        return mChartView;
    }

    public void setChartView(Chart<?> chart) {
        mChartView = chart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measureAndLayout();
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(0f, 0f);
    }

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float left = posX + offset.x;
        float top = posY + offset.y;
        if (mChartView != null) {
            left = Math.max(0f, Math.min(left, mChartView.getWidth() - getWidth()));
            top = Math.max(0f, Math.min(top, mChartView.getHeight() - getHeight()));
        }
        int saveId = canvas.save();
        canvas.translate(left, top);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    private void measureAndLayout() {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(spec, spec);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
