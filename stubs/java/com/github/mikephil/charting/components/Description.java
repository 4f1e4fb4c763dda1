// Stand-in for MPAndroidChart: com.github.mikephil.charting.components.Description, the chart's
// description label (the app only switches it off; it holds no text here).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
