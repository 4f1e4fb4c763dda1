// Stand-in for KatexView (KaTeX math rendering view): com.judemanutd.katexview.KatexView.
// No math typesetting here: the view shows the text it is given as plain text.
package com.judemanutd.katexview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class KatexView extends TextView {

    public KatexView(Context context) {
        super(context);
    }

    public KatexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
