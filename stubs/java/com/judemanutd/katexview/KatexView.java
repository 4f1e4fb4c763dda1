// Stand-in for KatexView (KaTeX math rendering view): com.judemanutd.katexview.KatexView.
// No math typesetting here: the view shows the text it is given as the HTML that it is
// (entities, sub- and superscripts), plainly; text already styled is shown as it is.
package com.judemanutd.katexview;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

public class KatexView extends TextView {

    public KatexView(Context context) {
        super(context);
    }

    public KatexView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text == null || text instanceof Spanned ? text : Html.fromHtml(text.toString(), Html.FROM_HTML_MODE_LEGACY), type);
    }
}
