/*
 * Draws a progress gauge as two stroked arcs in a square that is centred in the padded area. The
 * grey background arc covers the full 270 degrees, and the coloured arc covers the share of it set
 * by progress. setProgress jumps straight to a value, while setProgressWithAnimation moves there
 * through a ValueAnimator. Both cancel any running animation and go through setProgressValue,
 * which clamps the value and redraws.
 */
package pgc.elarn.pgcelearn.view.customviews;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A percentage gauge: a grey arc open at the bottom, the part of it up to the progress drawn over
 * it in colour, and the progress as "NN%" in the middle. Progress runs from 0 to 100.
 */
public class ArcProgress extends View {

    private static final float MAX = 100f;

    /** The arc starts at the lower left and sweeps 270 degrees clockwise to the lower right. */
    private static final float START_ANGLE = 135f;

    private static final float SWEEP_ANGLE = 270f;

    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final RectF arcBounds = new RectF();

    /**
     * Kept within 0 to MAX, because setProgressValue is the only place that writes it.
     */
    private float progress = 0f;

    private ValueAnimator animator;

    public ArcProgress(Context context) {
        this(context, null);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        backPaint.setStyle(Paint.Style.STROKE);
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        backPaint.setStrokeWidth(6 * density);
        backPaint.setColor(Color.parseColor("#DDDDDD"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setStrokeWidth(6 * density);
        progressPaint.setColor(Color.parseColor("#2D2B6F"));
        textPaint.setColor(Color.parseColor("#2D2B6F"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Sets the progress, 0 to 100; values outside are drawn as 0 or 100. */
    public void setProgress(double progress) {
        if (animator != null) {
            animator.cancel();
        }
        setProgressValue((float) progress);
    }

    /** Moves the progress from its current value to the given one over duration milliseconds. */
    public void setProgressWithAnimation(float progress, int duration) {
        if (animator != null) {
            animator.cancel();
        }
        // The animation starts from the value currently drawn, so a call made mid-animation
        // continues from where the gauge stands.
        animator = ValueAnimator.ofFloat(this.progress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgressValue((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setProgressValue(float value) {
        // For example, 120 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0f, Math.min(MAX, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = backPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        // Nothing is drawn when the square is no wider than the stroke, since the arc bounds below
        // would then have no positive size.
        if (size <= stroke) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        // Inset by half the stroke width so the stroked arc stays inside the square.
        arcBounds.set(left + stroke / 2f, top + stroke / 2f,
                left + size - stroke / 2f, top + size - stroke / 2f);
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE, false, backPaint);
        // At progress 40 the coloured arc sweeps 270 * 40 / 100 = 108 degrees from the start
        // angle.
        canvas.drawArc(arcBounds, START_ANGLE, SWEEP_ANGLE * progress / MAX, false, progressPaint);

        // Text size scales with the gauge: a 300 px square gives 60 px text.
        textPaint.setTextSize(size / 5f);
        String text = Math.round(progress) + "%";
        // Ascent is negative and descent positive, so subtracting their average centres the text
        // vertically on the arc's middle.
        float baseline = arcBounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f;
        canvas.drawText(text, arcBounds.centerX(), baseline, textPaint);
    }
}
