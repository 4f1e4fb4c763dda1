// Stand-in for MPAndroidChart: com.github.mikephil.charting.components.XAxis, the horizontal axis
// (labels below the chart, optionally rotated).
package com.github.mikephil.charting.components;

/**
 * Holds axis settings only; the position defaults to BOTTOM, the sole constant here, where the
 * library defaults to TOP.
 */
public class XAxis extends AxisBase {

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private float mLabelRotationAngle = 0f;
    private boolean mAvoidFirstLastClipping = false;

    public enum XAxisPosition {
        BOTTOM
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public float getLabelRotationAngle() {
        return mLabelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        mLabelRotationAngle = angle;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return mAvoidFirstLastClipping;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }
}
