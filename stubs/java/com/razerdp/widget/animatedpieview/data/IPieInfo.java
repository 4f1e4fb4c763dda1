// Stand-in for AnimatedPieView: com.razerdp.widget.animatedpieview.data.IPieInfo, one slice
// (value, colour, description).
package com.razerdp.widget.animatedpieview.data;

public interface IPieInfo {

    double getValue();

    int getColor();

    String getDesc();
}
