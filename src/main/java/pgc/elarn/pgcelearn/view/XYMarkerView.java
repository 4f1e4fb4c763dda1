/*
 * Shows a chart popup for a highlighted entry as marks obtained over total marks for one test.
 * refreshContent turns the entry's x value into an index into the TestModel list given to the
 * constructor, writes the text into tvContent, then hands over to the base MarkerView. getOffset
 * places the popup above the point.
 */
package pgc.elarn.pgcelearn.view;

import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.DecimalFormat;
import java.util.ArrayList;

import pgc.elarn.pgcelearn.R;
import pgc.elarn.pgcelearn.model.exam_result.TestModel;

/**
 * Custom implementation of the MarkerView.
 */
public class XYMarkerView extends MarkerView {

    private final TextView tvContent;
    private final IAxisValueFormatter xAxisValueFormatter;
    private final DecimalFormat format;

    private ArrayList<TestModel> listOfTest = new ArrayList<>();

    public XYMarkerView(Context context, IAxisValueFormatter xAxisValueFormatter, ArrayList<TestModel> listOfTest) {
        super(context, R.layout.custom_marker_view);

        this.xAxisValueFormatter = xAxisValueFormatter;
        this.listOfTest = listOfTest;
        tvContent = (TextView) findViewById(R.id.tvContent);
        format = new DecimalFormat("###.0");
    }

    // callbacks every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        try {
            // x is rounded to the nearest index, so 2.4 reads test 2; an index outside the list,
            // or a null list or mark, throws and is caught below, leaving the previous text shown.
            int position = Math.round(e.getX());
            TestModel modelOfTest = listOfTest.get(position);
            // intValue drops any fraction, so 17.5 marks obtained shows as 17.
            int marksObtained = modelOfTest.getTotalMarksObtainedInTest().intValue();
            int totalMarks = modelOfTest.getTotalMarksInTest().intValue();
            String content = marksObtained + "/" + totalMarks;
            tvContent.setText(content);
        } catch (Exception ex) {
            Log.d("TAG", "refreshContent: ");
        }
        // Runs even after a caught failure, so the base class still measures and lays out the
        // marker.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Integer division: a 121 by 40 pixel marker gets offset (-60, -40), centring it on the
        // point and lifting it its full height above.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
