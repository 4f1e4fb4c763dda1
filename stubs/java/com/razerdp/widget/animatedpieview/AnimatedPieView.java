// Stand-in for AnimatedPieView: com.razerdp.widget.animatedpieview.AnimatedPieView, a pie view.
// It draws the configured slices simply (arcs in proportion to their values, as a ring when a
// stroke width is set), growing them over the configured duration after start(); a tap on a
// slice tells the select listener when touch is on.
package com.razerdp.widget.animatedpieview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

import java.text.DecimalFormat;

/**
 * Unlike the library, which lays labels outside the pie on guide lines and floats a tapped slice
 * out, this stub draws labels on the slices only after the animation ends and never moves or
 * highlights a selected slice.
 */
public class AnimatedPieView extends View {

    private AnimatedPieViewConfig mConfig;
    private float mProgress = 0f;
    private ValueAnimator mAnimator;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    public AnimatedPieView(Context context) {
        super(context);
    }

    public AnimatedPieView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyConfig(AnimatedPieViewConfig config) {
        mConfig = config;
        invalidate();
    }

    /** Draws the pie, growing it over the configured duration. */
    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mProgress = 0f;
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(mConfig == null ? 0L : mConfig.mDuration);
        if (mConfig != null && mConfig.mInterpolator != null) {
            mAnimator.setInterpolator(mConfig.mInterpolator);
        }
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mProgress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    private double total() {
        double total = 0;
        for (IPieInfo info : mConfig.mData) {
            total += Math.max(0, info.getValue());
        }
        return total;
    }

    private float radius() {
        float half = Math.min(getWidth(), getHeight()) / 2f;
        float radius = mConfig.mPieRadius > 0f ? Math.min(mConfig.mPieRadius, half) : half * mConfig.mPieRadiusRatio;
        return radius - mConfig.mStrokeWidth / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mConfig == null) {
            return;
        }
        double total = total();
        float radius = radius();
        if (total <= 0 || radius <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        mOval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        boolean ring = mConfig.mStrokeWidth > 0;
        mPaint.setStyle(ring ? Paint.Style.STROKE : Paint.Style.FILL);
        mPaint.setStrokeWidth(mConfig.mStrokeWidth);
        mTextPaint.setTextSize(mConfig.mTextSize);
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        float drawnSweep = 360f * mProgress;
        float angle = mConfig.mStartAngle;
        for (int i = 0; i < mConfig.mData.size(); i++) {
            IPieInfo info = mConfig.mData.get(i);
            float sweep = (float) (Math.max(0, info.getValue()) / total * 360.0);
            float visibleSweep = Math.min(sweep, drawnSweep - (angle - mConfig.mStartAngle)) - mConfig.mSplitAngle;
            if (visibleSweep > 0f) {
                mPaint.setColor(info.getColor());
                canvas.drawArc(mOval, angle + mConfig.mSplitAngle / 2f, visibleSweep, !ring, mPaint);
                String text = sliceText(i);
                if (mConfig.mDrawText && mProgress >= 1f && text != null) {
                    double mid = Math.toRadians(angle + sweep / 2f);
                    float textRadius = ring ? radius : radius * 0.6f;
                    mTextPaint.setColor(ring ? Color.WHITE : Color.BLACK);
                    canvas.drawText(text,
                            cx + (float) (textRadius * Math.cos(mid)),
                            cy + (float) (textRadius * Math.sin(mid)) - (mTextPaint.ascent() + mTextPaint.descent()) / 2f,
                            mTextPaint);
                }
            }
            angle += sweep;
        }
    }

    private String sliceText(int index) {
        IPieInfo info = mConfig.mData.get(index);
        if (info.getDesc() != null) {
            return info.getDesc();
        }
        if (mConfig.mAutoDesc.get(index)) {
            return new DecimalFormat("0.##").format(info.getValue());
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mConfig == null || !mConfig.mCanTouch) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            IPieInfo touched = sliceAt(event.getX(), event.getY());
            if (touched != null && mConfig.mSelectListener != null) {
                // The listener always gets true, as no slice is ever floated back down; the
                // library also reports false when a selected slice returns.
                mConfig.mSelectListener.onSelectPie(touched, true);
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private IPieInfo sliceAt(float x, float y) {
        double total = total();
        float radius = radius();
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        double distance = Math.sqrt(dx * dx + dy * dy);
        if (total <= 0 || distance > radius + mConfig.mStrokeWidth / 2f
                || (mConfig.mStrokeWidth > 0 && distance < radius - mConfig.mStrokeWidth / 2f)) {
            return null;
        }
        double touchAngle = Math.toDegrees(Math.atan2(dy, dx)) - mConfig.mStartAngle;
        touchAngle = ((touchAngle % 360) + 360) % 360;
        double angle = 0;
        for (IPieInfo info : mConfig.mData) {
            angle += Math.max(0, info.getValue()) / total * 360.0;
            if (touchAngle < angle) {
                return info;
            }
        }
        return null;
    }
}
