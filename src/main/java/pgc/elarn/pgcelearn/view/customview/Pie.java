package pgc.elarn.pgcelearn.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The pie of a PieTable: one slice per entry, sized by its share of the total, drawn clockwise
 * from the top in a circle centred in the view. LineText draws the labels over it.
 */
public class Pie extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private List<EntyExpenses> list = new ArrayList<>();
    private LineText lineText;

    public Pie(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * lineText is redrawn with the pie, since its labels follow the slices.
     */
    public void initi(List<EntyExpenses> list, LineText lineText) {
        this.list = list;
        this.lineText = lineText;
        invalidate();
        lineText.invalidate();
    }

    /**
     * Radius of the pie: a third of the smaller side, leaving room around it for the labels.
     */
    float getRadius() {
        return Math.min(getWidth(), getHeight()) / 3f;
    }

    /**
     * Sum of all amounts.
     */
    static float getTotal(List<EntyExpenses> list) {
        float total = 0f;
        for (EntyExpenses entry : list) {
            total += entry.getAmount();
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float total = getTotal(list);
        if (total <= 0f) {
            return;
        }
        float radius = getRadius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float startAngle = -90f;
        for (EntyExpenses entry : list) {
            float sweep = entry.getAmount() / total * 360f;
            paint.setColor(entry.getColor());
            canvas.drawArc(oval, startAngle, sweep, true, paint);
            startAngle += sweep;
        }
    }
}
