// Stand-in for AnimatedPieView: com.razerdp.widget.animatedpieview.callback.OnPieSelectListener,
// told when a slice is tapped.
package com.razerdp.widget.animatedpieview.callback;

import com.razerdp.widget.animatedpieview.data.IPieInfo;

public interface OnPieSelectListener<T extends IPieInfo> {

    void onSelectPie(T pieInfo, boolean isFloatUp);
}
