// Stand-in for MPAndroidChart: com.github.mikephil.charting.components.IMarker, the view a chart
// draws over a tapped entry.
package com.github.mikephil.charting.components;

import android.graphics.Canvas;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {

    /** Called before drawing, with the entry the marker is shown for. */
    void refreshContent(Entry e, Highlight highlight);

    /** Where the marker's top left lies relative to the entry's point, in pixels. */
    MPPointF getOffset();

    /** Draws the marker for the point (posX, posY) of the chart's canvas. */
    void draw(Canvas canvas, float posX, float posY);
}
