/*
 * Binds survey questions to cards that hold a question label and an expandable list. For a
 * question whose query is "courses" (any letter case), the course names and answer options arrive
 * as JSON strings, parsed with the shared Gson in ApiInterface into Courses and options. One
 * header is built per course and each is mapped to that same options object. Tapping any card
 * hands its Data to the callback.
 */
package pgc.elarn.pgcelearn.view.activities.survey

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList
import java.util.HashMap

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.pgcsurvey.Courses
import pgc.elarn.pgcelearn.model.pgcsurvey.options
import pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail.Data

class SurveyDetailAdapter(var context: Context, private var list: ArrayList<Data>, private val callback: Callback) : RecyclerView.Adapter<SurveyDetailAdapter.childViewHolder>() {

    inner class childViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boardName: TextView = itemView.findViewById<View>(R.id.Question) as TextView
        var expListView: ExpandableListView = itemView.findViewById<View>(R.id.exp_survey) as ExpandableListView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.card_for_survey_detail, parent, false)
        return childViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: childViewHolder, position: Int) {
        val data = list[position]
        holder.boardName.text = data.question
        // Visibility is set in both branches, so a recycled card that showed courses is hidden
        // again when bound to an ordinary question.
        if (!data.query.isNullOrEmpty() && data.query!!.equals("courses", true)) {
            holder.expListView.visibility = View.VISIBLE
            val courses = ApiInterface.gson.fromJson(data.coursesName, Courses::class.java)
            val surveyOptions = ApiInterface.gson.fromJson(data.option, options::class.java)
            val listHeader: MutableList<GroupExpandableListView> = ArrayList()
            val listChild: MutableList<Any?> = ArrayList()
            val child: MutableMap<GroupExpandableListView, options?> = HashMap()
            // Headers follow course order, so listHeader[j] below is the header of the j-th
            // course.
            for (i in courses) {
                listHeader.add(GroupExpandableListView(i.courseName, R.drawable.arrow))
            }
            // For three courses j runs 0, 1, 2; for no courses the range 0..-1 is empty and no
            // entries are added.
            for (j in 0..courses.size - 1) {
                // All headers share a single options instance, so each course offers the same
                // answer choices.
                child.put(listHeader[j], surveyOptions)
            }
            holder.expListView.setAdapter(null as ExpandableListAdapter?)
        } else {
            holder.expListView.visibility = View.GONE
        }
        holder.itemView.setOnClickListener {
            callback.onComplete(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
