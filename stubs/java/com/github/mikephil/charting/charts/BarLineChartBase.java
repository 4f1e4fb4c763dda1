// Stand-in for MPAndroidChart: com.github.mikephil.charting.charts.BarLineChartBase, a chart with
// an x axis and left/right y axes. It draws simply: grid, the data (by the subclass), limit lines,
// axis lines and labels, legend, and the marker of a tapped entry. A horizontal drag scrolls when
// only part of the x range is visible (visible range limits and the minimum x scale); pinch and
// double-tap zoom are only remembered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Each onDraw works out the x and y ranges, the content frame and the visible x window from the
 * data and settings. It stores them in fields that the subclass's drawData, the pixel conversions
 * and the touch handling then read, so a drag only shifts mXScroll and redraws. MPAndroidChart
 * keeps this state in a view-port handler and transformers instead.
 */
public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {

    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();

    private boolean mPinchZoom = false;
    private boolean mDoubleTapToZoom = true;
    private boolean mDragEnabled = true;
    private boolean mDrawGridBackground = false;
    private int mMaxVisibleValueCount = 100;
    private float mScaleMinX = 1f;
    private float mVisibleXRangeMinimum = 0f;
    private float mVisibleXRangeMaximum = 0f;

    /** Scroll position: how far (in x units) the visible range starts after the x minimum. */
    private float mXScroll = 0f;

    // The frame of the last drawing, used by subclasses and by touch handling.
    private final RectF mContent = new RectF();
    private float mViewXMin;
    private float mVisibleXRange = 1f;
    private float mTotalXRange = 1f;
    private float mLeftMin;
    private float mLeftMax = 1f;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoom;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoom = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    /** Value labels are drawn only while at most this many entries are visible. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleValueCount = count;
    }

    /** The smallest x scale: 2 shows at most half of the x range at once. */
    public void setScaleMinima(float scaleX, float scaleY) {
        mScaleMinX = scaleX;
        invalidate();
    }

    public void setVisibleXRange(float minXRange, float maxXRange) {
        mVisibleXRangeMinimum = minXRange;
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
        invalidate();
    }

    /** Half the width an entry takes on the x axis (bars), added at both ends of the x range. */
    protected float getXPadding() {
        return 0f;
    }

    /** Draws the entries; called with the canvas clipped to the content area. */
    protected abstract void drawData(Canvas canvas);

    /** The entry at the touched pixel, or null. */
    protected abstract Highlight getHighlightByTouchPoint(float x, float y);

    protected RectF getContentRect() {
        return mContent;
    }

    protected int getMaxVisibleValueCount() {
        return mMaxVisibleValueCount;
    }

    protected float getViewXMin() {
        return mViewXMin;
    }

    protected float getVisibleXRange() {
        return mVisibleXRange;
    }

    /** Pixel x of an x value. */
    protected float toPixelX(float x) {
        return mContent.left + (x - mViewXMin) / mVisibleXRange * mContent.width();
    }

    /** x value at a pixel x. */
    protected float toValueX(float px) {
        return mViewXMin + (px - mContent.left) / mContent.width() * mVisibleXRange;
    }

    /** Pixel y of a value of the left axis. */
    protected float toPixelY(float y) {
        return mContent.bottom - (y - mLeftMin) / (mLeftMax - mLeftMin) * mContent.height();
    }

    protected float getLeftAxisMin() {
        return mLeftMin;
    }

    protected float getLeftAxisMax() {
        return mLeftMax;
    }

    private float[] axisRange(YAxis axis, ChartData<?> data) {
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : Math.min(0f, data.getYMin());
        float max;
        if (axis.isAxisMaxCustom()) {
            max = axis.getAxisMaximum();
        } else {
            max = data.getYMax() + Math.abs(data.getYMax() - min) * axis.getSpaceTop() / 100f;
        }
        if (max <= min) {
            max = min + 1f;
        }
        return new float[]{min, max};
    }

    /**
     * Labels fall at evenly spaced values from min to max, both ends included, and there are
     * always at least two. For example, 0 to 10 with 6 labels gives 0, 2, 4, 6, 8 and 10.
     * MPAndroidChart instead rounds the step to a round number unless labels are forced.
     */
    private float[] labelValues(YAxis axis, float min, float max) {
        int count = Math.max(2, axis.getLabelCount());
        float[] values = new float[count];
        for (int i = 0; i < count; i++) {
            values[i] = min + i * (max - min) / (count - 1);
        }
        return values;
    }

    private float widestLabel(YAxis axis, float[] values) {
        setTextStyle(axis.getTextSize(), axis.getTextColor());
        float widest = 0f;
        for (float v : values) {
            widest = Math.max(widest, mTextPaint.measureText(axis.getValueFormatter().getAxisLabel(v, axis)));
        }
        return widest;
    }

    private void setTextStyle(float sizeDp, int color) {
        mTextPaint.setTextSize(dp(sizeDp));
        mTextPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        T data = getData();
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }
        XAxis xAxis = getXAxis();
        Legend legend = getLegend();
        float pad = dp(8f);

        // Value ranges.
        float xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - getXPadding();
        float xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + getXPadding();
        if (xMax <= xMin) {
            xMax = xMin + 1f;
        }
        mTotalXRange = xMax - xMin;
        float visible = mTotalXRange / Math.max(1f, mScaleMinX);
        if (mVisibleXRangeMaximum > 0f) {
            visible = Math.min(visible, mVisibleXRangeMaximum);
        }
        if (mVisibleXRangeMinimum > 0f) {
            visible = Math.max(visible, Math.min(mVisibleXRangeMinimum, mTotalXRange));
        }
        mVisibleXRange = visible;
        mXScroll = Math.max(0f, Math.min(mXScroll, mTotalXRange - mVisibleXRange));
        mViewXMin = xMin + mXScroll;
        float viewXMax = mViewXMin + mVisibleXRange;

        float[] left = axisRange(mAxisLeft, data);
        mLeftMin = left[0];
        mLeftMax = left[1];
        float[] right = axisRange(mAxisRight, data);
        float[] leftLabels = labelValues(mAxisLeft, left[0], left[1]);
        float[] rightLabels = labelValues(mAxisRight, right[0], right[1]);

        // Content frame.
        setTextStyle(xAxis.getTextSize(), xAxis.getTextColor());
        float xLabelHeight = xAxis.isEnabled() ? mTextPaint.getFontSpacing() + pad : 0f;
        setTextStyle(legend.getTextSize(), legend.getTextColor());
        float legendHeight = legend.isEnabled() ? Math.max(mTextPaint.getFontSpacing(), dp(legend.getFormSize())) + pad : 0f;
        mContent.set(
                pad + (mAxisLeft.isEnabled() ? widestLabel(mAxisLeft, leftLabels) + pad : 0f),
                pad + dp(getExtraTopOffset()),
                getWidth() - pad - (mAxisRight.isEnabled() ? widestLabel(mAxisRight, rightLabels) + pad : 0f),
                getHeight() - pad - dp(getExtraBottomOffset()) - xLabelHeight - legendHeight);
        if (mContent.width() <= 0f || mContent.height() <= 0f) {
            return;
        }

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setPathEffect(null);
        if (mDrawGridBackground) {
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }

        // x positions for grid lines and labels.
        float interval = xAxis.getGranularity() > 0f ? xAxis.getGranularity() : 1f;
        int labelCount = Math.max(1, xAxis.getLabelCount());
        if (mVisibleXRange / interval > labelCount) {
            interval *= (float) Math.ceil(mVisibleXRange / interval / labelCount);
        }
        float firstX = (float) Math.ceil(mViewXMin / interval) * interval;
        int xSteps = (int) Math.floor((viewXMax - firstX) / interval);

        int saveId = canvas.save();
        canvas.clipRect(mContent);
        mPaint.setStyle(Paint.Style.STROKE);
        // Grid lines are always light grey here, and axis lines are always grey and 1 dp wide.
        // MPAndroidChart takes these colours and widths from each axis's own settings.
        mPaint.setColor(Color.LTGRAY);
        if (xAxis.isEnabled() && xAxis.isDrawGridLinesEnabled()) {
            mPaint.setStrokeWidth(dp(xAxis.getGridLineWidth()));
            for (int i = 0; i <= xSteps; i++) {
                float x = firstX + i * interval;
                canvas.drawLine(toPixelX(x), mContent.top, toPixelX(x), mContent.bottom, mPaint);
            }
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawGridLinesEnabled()) {
            mPaint.setStrokeWidth(dp(mAxisLeft.getGridLineWidth()));
            for (float v : leftLabels) {
                canvas.drawLine(mContent.left, toPixelY(v), mContent.right, toPixelY(v), mPaint);
            }
        }
        drawData(canvas);
        drawLimitLines(canvas, mAxisLeft, left[0], left[1]);
        drawLimitLines(canvas, mAxisRight, right[0], right[1]);
        canvas.restoreToCount(saveId);

        // Axis lines.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setPathEffect(null);
        mPaint.setStrokeWidth(dp(1f));
        mPaint.setColor(Color.GRAY);
        if (xAxis.isEnabled() && xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
        }
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mPaint);
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawAxisLineEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mPaint);
        }

        // Axis labels.
        if (mAxisLeft.isEnabled()) {
            drawYLabels(canvas, mAxisLeft, leftLabels, left[0], left[1], mContent.left - pad / 2f, Paint.Align.RIGHT);
        }
        if (mAxisRight.isEnabled()) {
            drawYLabels(canvas, mAxisRight, rightLabels, right[0], right[1], mContent.right + pad / 2f, Paint.Align.LEFT);
        }
        if (xAxis.isEnabled()) {
            setTextStyle(xAxis.getTextSize(), xAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float baseline = mContent.bottom + pad / 2f - mTextPaint.ascent();
            for (int i = 0; i <= xSteps; i++) {
                float x = firstX + i * interval;
                float value = xAxis.isCenterAxisLabelsEnabled() ? x + interval / 2f : x;
                if (value > viewXMax) {
                    break;
                }
                String label = xAxis.getValueFormatter().getAxisLabel(value, xAxis);
                float px = toPixelX(value);
                int labelSave = canvas.save();
                canvas.rotate(-xAxis.getLabelRotationAngle(), px, baseline);
                canvas.drawText(label, px, baseline, mTextPaint);
                canvas.restoreToCount(labelSave);
            }
        }

        if (legend.isEnabled()) {
            drawLegend(canvas, data, pad, getHeight() - pad - legendHeight + pad / 2f);
        }

        drawMarker(canvas, data);
    }

    private void drawYLabels(Canvas canvas, YAxis axis, float[] values, float min, float max, float x, Paint.Align align) {
        setTextStyle(axis.getTextSize(), axis.getTextColor());
        mTextPaint.setTextAlign(align);
        Rect bounds = new Rect();
        for (float v : values) {
            String label = axis.getValueFormatter().getAxisLabel(v, axis);
            mTextPaint.getTextBounds(label, 0, label.length(), bounds);
            float y = mContent.bottom - (v - min) / (max - min) * mContent.height();
            canvas.drawText(label, x, y + bounds.height() / 2f, mTextPaint);
        }
    }

    private void drawLimitLines(Canvas canvas, YAxis axis, float min, float max) {
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float y = mContent.bottom - (line.getLimit() - min) / (max - min) * mContent.height();
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setColor(line.getLineColor());
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            float[] dash = line.getDash();
            mPaint.setPathEffect(dash == null ? null
                    : new DashPathEffect(new float[]{dp(dash[0]), dp(dash[1])}, dash[2]));
            canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            mPaint.setPathEffect(null);
            String label = line.getLabel();
            if (label != null && label.length() > 0) {
                setTextStyle(line.getTextSize(), line.getTextColor());
                mTextPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContent.right - dp(4f), y - dp(4f), mTextPaint);
            }
        }
    }

    private void drawLegend(Canvas canvas, T data, float x, float top) {
        Legend legend = getLegend();
        setTextStyle(legend.getTextSize(), legend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        float form = dp(legend.getFormSize());
        float baseline = top - mTextPaint.ascent();
        mPaint.setStyle(Paint.Style.FILL);
        for (IBarDataSet set : data.getDataSets()) {
            String label = set.getLabel();
            if (label == null || label.length() == 0) {
                continue;
            }
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - form, x + form, baseline, mPaint);
            x += form + dp(3f);
            canvas.drawText(label, x, baseline, mTextPaint);
            x += mTextPaint.measureText(label) + dp(legend.getXEntrySpace());
        }
    }

    private void drawMarker(Canvas canvas, T data) {
        IMarker marker = getMarker();
        Highlight highlight = getHighlight();
        if (marker == null || highlight == null || highlight.getDataSetIndex() >= data.getDataSetCount()) {
            return;
        }
        IBarDataSet set = data.getDataSets().get(highlight.getDataSetIndex());
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, toPixelX(e.getX()), toPixelY(e.getY()));
                return;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getData() == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mDragEnabled && !mDragging
                        && Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mContent.width() > 0f) {
                    mXScroll -= (event.getX() - mLastX) / mContent.width() * mVisibleXRange;
                    mXScroll = Math.max(0f, Math.min(mXScroll, mTotalXRange - mVisibleXRange));
                    invalidate();
                }
                mLastX = event.getX();
                return true;
            // A drag stops where the finger lifts in this stub. MPAndroidChart, by default, lets
            // the chart keep gliding and slow down.
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    Highlight h = getHighlightByTouchPoint(event.getX(), event.getY());
                    Highlight current = getHighlight();
                    if (h != null && current != null && h.getX() == current.getX()
                            && h.getDataSetIndex() == current.getDataSetIndex()) {
                        h = null;
                    }
                    setHighlight(h);
                    invalidate();
                    performClick();
                }
                mDragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
