/*
 * Binds each Child in courses to a row showing its courseTitle, and passes the tapped Child to
 * CampusDetailsListener.onCampusSelected. courses is read directly on each count and bind, so
 * changes to it show only after the adapter is notified.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.inflateView
import pgc.elarn.pgcelearn.model.Model.CampusDetails.Program.Child

/**
 * Lists course titles; a tap hands the course to the listener.
 */
class CampusDetailsAdapter(
    var courses: ArrayList<Child>,
    var context: Context,
    var listener: CampusDetailsListener
) : RecyclerView.Adapter<CampusDetailsAdapter.CampusDetailsViewHolder>() {

    class CampusDetailsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewCourseTitle: TextView = itemView.findViewById(R.id.tv_campus_name_single_row)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampusDetailsViewHolder {
        return CampusDetailsViewHolder(parent.inflateView(R.layout.single_row_campus_names))
    }

    override fun getItemCount() = courses.size

    override fun onBindViewHolder(holder: CampusDetailsViewHolder, position: Int) {
        val course = courses[position]
        holder.textViewCourseTitle.text = course.courseTitle
        // The listener captures the course bound at this moment, so a recycled row reports the
        // course it now shows.
        holder.itemView.setOnClickListener {
            listener.onCampusSelected(course)
        }
    }

    interface CampusDetailsListener {
        fun onCampusSelected(campus: Child?)
    }
}
