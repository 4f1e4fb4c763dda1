/*
 * Shows exam results as one row per subject, with subject name, obtained marks, total marks and
 * remarks. The caller supplies the row layout, and the holder looks up the four TextViews in it
 * once per holder.
 */
package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.exam_detail.ExamResult

class PGCAssesmentDetailAdapter(
    private val assesmentResponseDetailsModels: List<ExamResult.Data.Data_2>,
    var assesment_layout: Int,
    var assesmentContext: Context
) : RecyclerView.Adapter<PGCAssesmentDetailAdapter.PGCAssesmentDetailholder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PGCAssesmentDetailholder {
        // The layout id comes from the constructor, so any layout used here must contain all four
        // TextView ids the holder looks up.
        val view = LayoutInflater.from(parent.context).inflate(assesment_layout, parent, false)
        return PGCAssesmentDetailholder(view)
    }
    override fun onBindViewHolder(holder: PGCAssesmentDetailholder, position: Int) {
        holder.textViewSubject.text = assesmentResponseDetailsModels[position].subject
        // The marks are turned into strings with toString, while subject and remarks are set as
        // they are.
        holder.textViewObtainedMarks.text = assesmentResponseDetailsModels[position].obtained_Marks.toString()
        holder.textViewTotalMarks.text = assesmentResponseDetailsModels[position].totalMarks.toString()
        holder.textViewRemarks.text = assesmentResponseDetailsModels[position].remarks
    }
    override fun getItemCount(): Int {
        return assesmentResponseDetailsModels.size
    }
    inner class PGCAssesmentDetailholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * findViewById is typed as View and then cast. An id that is missing from the layout makes
         * the cast throw when the holder is created.
         */
        var textViewSubject: TextView = itemView.findViewById<View>(R.id.tv_result_subject_assesment_detail) as TextView
        var textViewObtainedMarks: TextView = itemView.findViewById<View>(R.id.obtainedMarks) as TextView
        var textViewTotalMarks: TextView = itemView.findViewById<View>(R.id.totalMarks) as TextView
        var textViewRemarks: TextView = itemView.findViewById<View>(R.id.tv_result_remarks_assesment_detail) as TextView
    }
}
