// Stand-in for MPAndroidChart: com.github.mikephil.charting.utils.ViewPortHandler.
// The app only names the type (as a parameter type); the charts here keep their own drawing area.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
