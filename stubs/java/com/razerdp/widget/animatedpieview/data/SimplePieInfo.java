// Stand-in for AnimatedPieView: com.razerdp.widget.animatedpieview.data.SimplePieInfo, a plain
// slice with a value, a colour and an optional description.
package com.razerdp.widget.animatedpieview.data;

public class SimplePieInfo implements IPieInfo {

    private final double mValue;
    private final int mColor;
    private final String mDesc;

    public SimplePieInfo(float value, int color) {
        this(value, color, null);
    }

    public SimplePieInfo(float value, int color, String desc) {
        mValue = value;
        mColor = color;
        mDesc = desc;
    }

    @Override
    public double getValue() {
        return mValue;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public String getDesc() {
        return mDesc;
    }
}
