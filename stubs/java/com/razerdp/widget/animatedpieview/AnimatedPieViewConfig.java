// Stand-in for AnimatedPieView: com.razerdp.widget.animatedpieview.AnimatedPieViewConfig, the
// fluent settings of a pie: slices, start angle, gap between slices, ring stroke width, text,
// radius, touch, animation duration and interpolator.
package com.razerdp.widget.animatedpieview;

import android.animation.TimeInterpolator;

import com.razerdp.widget.animatedpieview.callback.OnPieSelectListener;
import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.util.ArrayList;
import java.util.List;

public class AnimatedPieViewConfig {

    final List<IPieInfo> mData = new ArrayList<>();
    final List<Boolean> mAutoDesc = new ArrayList<>();
    float mStartAngle = -90f;
    float mSplitAngle = 0f;
    int mStrokeWidth = 0;
    boolean mDrawText = false;
    float mTextSize = 12f;
    int mTextGravity;
    int mFocusAlphaType;
    boolean mCanTouch = true;
    OnPieSelectListener<IPieInfo> mSelectListener;
    long mDuration = 0L;
    TimeInterpolator mInterpolator;
    float mPieRadius = 0f;
    float mPieRadiusRatio = 1f;
    boolean mAutoSize = false;

    /**
     * Adds a slice. With autoDesc, a slice without a description is labelled with its value.
     */
    public AnimatedPieViewConfig addData(IPieInfo info, boolean autoDesc) {
        mData.add(info);
        mAutoDesc.add(autoDesc);
        return this;
    }

    /** Angle of the first slice's start, in degrees clockwise from 3 o'clock. */
    public AnimatedPieViewConfig startAngle(float startAngle) {
        mStartAngle = startAngle;
        return this;
    }

    /** Gap left between slices, in degrees. */
    public AnimatedPieViewConfig splitAngle(float splitAngle) {
        mSplitAngle = splitAngle;
        return this;
    }

    /** Width of the ring in pixels; 0 draws filled slices. */
    public AnimatedPieViewConfig strokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        return this;
    }

    public AnimatedPieViewConfig drawText(boolean drawText) {
        mDrawText = drawText;
        return this;
    }

    /** Text size in pixels. */
    public AnimatedPieViewConfig textSize(float textSize) {
        mTextSize = textSize;
        return this;
    }

    public AnimatedPieViewConfig textGravity(int textGravity) {
        mTextGravity = textGravity;
        return this;
    }

    public AnimatedPieViewConfig focusAlphaType(int focusAlphaType) {
        mFocusAlphaType = focusAlphaType;
        return this;
    }

    public AnimatedPieViewConfig canTouch(boolean canTouch) {
        mCanTouch = canTouch;
        return this;
    }

    public AnimatedPieViewConfig selectListener(OnPieSelectListener<IPieInfo> listener) {
        mSelectListener = listener;
        return this;
    }

    /** Length of the drawing animation in milliseconds. */
    public AnimatedPieViewConfig duration(long duration) {
        mDuration = duration;
        return this;
    }

    public AnimatedPieViewConfig interpolator(TimeInterpolator interpolator) {
        mInterpolator = interpolator;
        return this;
    }

    /** Radius in pixels; 0 uses pieRadiusRatio of half the view's smaller side. */
    public AnimatedPieViewConfig pieRadius(float pieRadius) {
        mPieRadius = pieRadius;
        return this;
    }

    public AnimatedPieViewConfig pieRadiusRatio(float ratio) {
        mPieRadiusRatio = ratio;
        return this;
    }

    public AnimatedPieViewConfig autoSize(boolean autoSize) {
        mAutoSize = autoSize;
        return this;
    }
}
