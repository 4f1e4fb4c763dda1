// Stand-in for MPAndroidChart: com.github.mikephil.charting.components.Legend, the row of data
// set labels with a colour square each, drawn along the bottom left of the chart.
package com.github.mikephil.charting.components;

/**
 * Holds legend layout settings with the library's defaults. Each enum here has a single constant,
 * whereas the library's offer more alignments, orientations and forms.
 */
public class Legend extends ComponentBase {

    private LegendVerticalAlignment mVerticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment mHorizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation mOrientation = LegendOrientation.HORIZONTAL;
    private LegendForm mForm = LegendForm.SQUARE;
    private boolean mDrawInside = false;
    private float mFormSize = 8f;
    private float mXEntrySpace = 6f;

    public enum LegendVerticalAlignment {
        BOTTOM
    }

    public enum LegendHorizontalAlignment {
        LEFT
    }

    public enum LegendOrientation {
        HORIZONTAL
    }

    public enum LegendForm {
        SQUARE
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return mVerticalAlignment;
    }

    public void setVerticalAlignment(LegendVerticalAlignment alignment) {
        mVerticalAlignment = alignment;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return mHorizontalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
        mHorizontalAlignment = alignment;
    }

    public LegendOrientation getOrientation() {
        return mOrientation;
    }

    public void setOrientation(LegendOrientation orientation) {
        mOrientation = orientation;
    }

    public LegendForm getForm() {
        return mForm;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public boolean isDrawInsideEnabled() {
        return mDrawInside;
    }

    public void setDrawInside(boolean value) {
        mDrawInside = value;
    }

    public float getFormSize() {
        return mFormSize;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getXEntrySpace() {
        return mXEntrySpace;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
