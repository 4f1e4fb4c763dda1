// Stand-in for MPAndroidChart: com.github.mikephil.charting.charts.BarChart, a bar chart view.
// Each entry is drawn as a rectangle of the data's bar width in its data set's colour, from zero
// to its value, with an optional grey shadow column and the value written above (or inside) it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Draws each bar straight onto the canvas in the base chart's frame of the left axis, and picks
 * the tapped bar by x distance alone. MPAndroidChart does both through its renderer and
 * highlighter classes instead.
 */
public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return getData();
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /**
     * The x range is always widened by half a bar at each end here. MPAndroidChart adds this room
     * only after setFitBars(true).
     */
    @Override
    protected float getXPadding() {
        return getData() == null ? 0f : getData().getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarData data = getData();
        RectF content = getContentRect();
        float halfWidth = data.getBarWidth() / 2f;
        float base = Math.max(getLeftAxisMin(), Math.min(0f, getLeftAxisMax()));
        float viewXMax = getViewXMin() + getVisibleXRange();

        int visibleEntries = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                float x = set.getEntryForIndex(i).getX();
                if (x + halfWidth >= getViewXMin() && x - halfWidth <= viewXMax) {
                    visibleEntries++;
                }
            }
        }
        boolean drawValues = visibleEntries <= getMaxVisibleValueCount();

        // Values are always written 9 dp high, in black, through a default formatter.
        // MPAndroidChart takes the formatter, text size and text colour from each data set.
        mBarPaint.setStyle(Paint.Style.FILL);
        mValuePaint.setTextSize(dp(9f));
        mValuePaint.setColor(Color.BLACK);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float left = toPixelX(e.getX() - halfWidth);
                float right = toPixelX(e.getX() + halfWidth);
                if (right < content.left || left > content.right) {
                    continue;
                }
                if (mDrawBarShadow) {
                    mBarPaint.setColor(Color.argb(40, 0, 0, 0));
                    canvas.drawRect(left, content.top, right, content.bottom, mBarPaint);
                }
                float top = toPixelY(Math.max(e.getY(), base));
                float bottom = toPixelY(Math.min(e.getY(), base));
                mBarPaint.setColor(set.getColor());
                canvas.drawRect(left, top, right, bottom, mBarPaint);
                if (drawValues && set.isDrawValuesEnabled()) {
                    String text = mValueFormatter.getFormattedValue(e.getY());
                    float y = mDrawValueAboveBar ? top - dp(3f) : top + dp(3f) - mValuePaint.ascent();
                    canvas.drawText(text, (left + right) / 2f, y, mValuePaint);
                }
            }
        }
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        BarData data = getData();
        if (data == null || !getContentRect().contains(x, y)) {
            return null;
        }
        float value = toValueX(x);
        float halfWidth = data.getBarWidth() / 2f;
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float distance = Math.abs(e.getX() - value);
                if (distance <= halfWidth && distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), s);
                }
            }
        }
        return best;
    }
}
