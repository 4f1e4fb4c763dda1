/*
 * Shows one row per subject report with its test marks, percentage and grade. When the type is the
 * subject view, each row also shows its matric and intermediate marks. Each row holds a nested
 * list of that subject's tests, built with ExamReportSubAdapter, and the model's isShowing flag
 * expands or collapses it. A tap only reports the position and the current flag to
 * OnSubjectReportClicked. A changed flag appears only after the caller updates the model and the
 * rows are rebound, for example through setData.
 */
package pgc.elarn.pgcelearn.view.adapters.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.databinding.ItemReportHeaderLayoutBinding
import pgc.elarn.pgcelearn.model.exam_result.SubjectReportModel
import pgc.elarn.pgcelearn.view.activities.exam.overall.OverAllActivity

class ExamReportAdapter(
    var context: Context,
    var list: List<SubjectReportModel>,
    var type: String,
    var onSubjectReportClicked: OnSubjectReportClicked
) :
    RecyclerView.Adapter<ExamReportAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemReportHeaderLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
        // The `!!` throws NullPointerException if either total is missing, so both must be present
        // before a row is bound.
        val obtained = model.totalMarksObtainedInTest!!
        val total = model.totalMarksInTest!!
        // For example, 45 obtained of 60 gives 0.75 * 100 = 75.0, which shows as "(75.0%)" below.
        val percent = obtained.div(total) * 100
        holder.binding.subjectNameTextview.setText(model.subjectName)
        // The view named for marks shows the total, and the view named for percentage shows the
        // obtained marks. The percentage itself goes into subject1PercentageTextview.
        holder.binding.subjectMarksTextview.setText("${total.toInt()}")
        holder.binding.subjectPercentageTextview.setText("${obtained.toInt()}")
        holder.binding.subject1PercentageTextview.setText("(${String.format("%.1f", percent)}%)")
        holder.binding.subjectGradeTextview.setText(
            OverAllActivity.getTestGrade(
                obtained,
                total
            )
        )
        // With any type other than the two constants, the matric and intermediate layouts keep
        // whatever visibility the recycled view last had.
        if (type == OverAllActivity.TYPE_SUBJECT) {
            holder.binding.matricLayout.visibility = View.VISIBLE
            holder.binding.interLayout.visibility = View.VISIBLE
            // Matric
            holder.binding.subjectMatricPercentageTextview.setText("(${String.format("%.1f", model.totalPercentageObtainedInMatric)}%)")
            // These `!!` throw even when a zero total would later hide the block, so the matric
            // fields must not be null in subject mode.
            holder.binding.subjectMatricTextview.setText("${model.totalMarksObtainedInMatric!!.toInt()}/${model.totalMarksInMatric!!.toInt()}")

            // Inter
            holder.binding.subjectInterPercentageTextview.setText("(${String.format("%.1f", model.totalPercentageObtainedInInterMediate)}%)")
            holder.binding.subjectInterTextview.setText("${model.totalMarksObtainedInInterMediate!!.toInt()}/${model.totalMarksInInterMediate!!.toInt()}")

            // A total of zero or less hides the block. A subject with no intermediate marks shows
            // only its matric line.
            if (model.totalMarksInInterMediate!! > 0) {
                holder.binding.interLayout.visibility = View.VISIBLE
            } else {
                holder.binding.interLayout.visibility = View.GONE
            }

            if (model.totalMarksInMatric!! > 0) {
                holder.binding.matricLayout.visibility = View.VISIBLE
            } else {
                holder.binding.matricLayout.visibility = View.GONE
            }
        } else if (type == OverAllActivity.TYPE_TEST) {
            holder.binding.matricLayout.visibility = View.GONE
            holder.binding.interLayout.visibility = View.GONE
        }
        // Both branches set visibility, because a recycled holder would otherwise keep the
        // expanded state of another subject.
        if (model.isShowing) {
            holder.binding.recyclerview.visibility = View.VISIBLE
        } else {
            holder.binding.recyclerview.visibility = View.GONE
        }
        // A new nested adapter is built on every bind. When listOfTest is null, the nested list
        // keeps the adapter from the holder's previous subject.
        if (model.listOfTest != null) {
            val adapter = ExamReportSubAdapter(context, model.listOfTest!!)
            holder.binding.recyclerview.layoutManager = LinearLayoutManager(context)
            holder.binding.recyclerview.adapter = adapter
        }
        // The position is captured at bind time, so it goes stale if rows are inserted or removed
        // without a full rebind.
        holder.binding.root.setOnClickListener {
            onSubjectReportClicked.onSubjectReportClickedListener(position, model.isShowing)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyHolder(var binding: ItemReportHeaderLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    interface OnSubjectReportClicked {
        fun onSubjectReportClickedListener(position: Int, isShowing: Boolean)
    }

    @get:JvmName("getDataAlias") val data: ArrayList<SubjectReportModel> get() = getData()
    /**
     * Casts the stored List, so this throws ClassCastException unless the adapter was given an
     * ArrayList.
     */
    fun getData(): ArrayList<SubjectReportModel> {
        return list as ArrayList<SubjectReportModel>
    }

    fun setData(list: ArrayList<SubjectReportModel>) {
        this.list = list
        // Rebinds every row, which also applies any changed isShowing flags.
        notifyDataSetChanged()
    }
}
