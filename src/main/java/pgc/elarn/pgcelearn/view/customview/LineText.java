/*
 * Draws a label for each pie slice from the same list and the Pie's radius, so both must be set
 * through initi before anything appears. For every entry it repeats Pie's angle walk, starting at
 * -90 degrees (the top) and adding each sweep. Because the walk matches, every line leaves its
 * slice from the middle of that slice's arc.
 */
package pgc.elarn.pgcelearn.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The labels of a PieTable, drawn over the Pie: from the middle of each slice a short line runs
 * outwards, ending in the entry's name and percentage, for example "Food 25%".
 */
public class LineText extends View {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<EntyExpenses> list = new ArrayList<>();
    private Pie pie;

    public LineText(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStrokeWidth(2f);
        linePaint.setColor(Color.DKGRAY);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextSize(28f);
    }

    public void initi(List<EntyExpenses> list, Pie pie) {
        this.list = list;
        this.pie = pie;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = Pie.getTotal(list);
        // Without a pie, or with a zero total, nothing is drawn, which also keeps the divisions
        // below from running on zero.
        if (pie == null || total <= 0f) {
            return;
        }
        float radius = pie.getRadius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float startAngle = -90f;
        for (EntyExpenses entry : list) {
            // For amounts 1 and 3 (total 4) the sweeps are 90 and 270 degrees, with midpoints at
            // -45 and 135 degrees.
            float sweep = entry.getAmount() / total * 360f;
            double middle = Math.toRadians(startAngle + sweep / 2f);
            float x1 = cx + (float) Math.cos(middle) * radius;
            float y1 = cy + (float) Math.sin(middle) * radius;
            float x2 = cx + (float) Math.cos(middle) * radius * 1.2f;
            float y2 = cy + (float) Math.sin(middle) * radius * 1.2f;
            canvas.drawLine(x1, y1, x2, y2, linePaint);

            String label = entry.getName() + " " + Math.round(entry.getAmount() / total * 100f) + "%";
            // Labels right of centre are left-aligned and start 6 px after the line end, while
            // labels on the left end 6 px before it, so the text grows away from the pie.
            boolean right = x2 >= cx;
            textPaint.setTextAlign(right ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(label, right ? x2 + 6f : x2 - 6f, y2, textPaint);
            startAngle += sweep;
        }
    }
}
