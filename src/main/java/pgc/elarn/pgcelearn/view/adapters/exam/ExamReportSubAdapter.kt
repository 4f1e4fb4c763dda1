/*
 * Binds each test of one subject as a nested row with its name, total marks, obtained marks,
 * percentage and grade. ExamReportAdapter creates a fresh instance each time a subject row is
 * bound.
 */
package pgc.elarn.pgcelearn.view.adapters.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.databinding.ItemReportSubHeaderLayoutBinding
import pgc.elarn.pgcelearn.model.exam_result.TestModel
import pgc.elarn.pgcelearn.view.activities.exam.overall.OverAllActivity

class ExamReportSubAdapter(
    var context: Context,
    var list: ArrayList<TestModel>
) :
    RecyclerView.Adapter<ExamReportSubAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemReportSubHeaderLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
        holder.binding.examNameTextview.setText(model.testName)
        // The marks view shows the total and the total view shows the obtained marks. A null value
        // prints as the text "null" here, but the `!!` further down still throws for it.
        holder.binding.examMarksTextview.setText("${model.totalMarksInTest.toString()}")
        holder.binding.examTotalMarksTextview.setText("${model.totalMarksObtainedInTest.toString()}")
        // Uses the model's stored percentage unformatted and does not recompute it from the marks.
        holder.binding.examTotal1MarksTextview.setText(" (${model.totalPercentageObtainedInTest}%)")
        // The obtained marks come first and the total second, matching the order ExamReportAdapter
        // uses.
        holder.binding.examGradeTextview.setText(
            OverAllActivity.getTestGrade(
                model.totalMarksObtainedInTest!!,
                model.totalMarksInTest!!.toDouble()
            )
        )
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyHolder(var binding: ItemReportSubHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }
}
