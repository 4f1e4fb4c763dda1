/*
 * Layers a Pie and a LineText over each other, both built from this view's attributes and sized to
 * match the parent. initi gives both the same list and links each one to the other.
 */
package pgc.elarn.pgcelearn.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.List;

public class PieTable extends FrameLayout {
    private Pie pie;
    private LineText lineText;

    public PieTable(@NonNull Context context, AttributeSet atts) {
        super(context, atts);
        pie = new Pie(context, atts);
        lineText = new LineText(context, atts);
        addView(pie, LayoutParams.MATCH_PARENT);

        // LineText is added second, so it draws above the pie; the transparent background keeps
        // the pie visible underneath.
        lineText.setBackgroundColor(Color.TRANSPARENT);
        addView(lineText, LayoutParams.MATCH_PARENT);

    }



    public void initi(List<EntyExpenses> list) {
        pie.initi(list, lineText);
        lineText.initi(list, pie);
    }
}
