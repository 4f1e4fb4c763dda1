/*
 * Shows one timetable day per row: the day name, plus one inflated child view for each period
 * listing its time, subject and room, stacked in the row's LinearLayout. The row whose position
 * equals `index` is highlighted with the top view shown and red day text, while every other row
 * hides the bar and uses dark blue text. A null list produces zero rows.
 */
package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.TimeTable.TimeTable_Data

class PGCTimeTableAdapter(
    private val timetableContext: Context,
    private val rowLayout: Int,
    private val timeTableResponseModels: List<TimeTable_Data.Data.Data_2>?,
    private var index: Int

) : RecyclerView.Adapter<PGCTimeTableAdapter.TimeTableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeTableViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(rowLayout, parent, false)

        return TimeTableViewHolder(view)
    }

    override fun onBindViewHolder(holder: TimeTableViewHolder, position: Int) {

        // Both branches set visibility and colour because holders are recycled; without the else
        // branch, a holder that was once highlighted would keep its highlight when reused for
        // another day.
        if (position == index) {
            holder.top_view.visibility = View.VISIBLE
            holder.day.setTextColor(Color.parseColor("#e03c28"))
        }
        else {
            holder.top_view.visibility = View.GONE
            holder.day.setTextColor(Color.parseColor("#2d2b6f"))
        }




        holder.day.text = timeTableResponseModels!![position].day
        // A recycled holder still holds the period views of the day it showed before, so clearing
        // them first stops periods from piling up across binds.
        holder.parentLayout.removeAllViews()



        if(timeTableResponseModels[position].timeTabledata.isNotEmpty()) {
            // One child view is appended per period in list order, so a day with 3 entries gets 3
            // stacked child views.
            for (i in 0..timeTableResponseModels[position].timeTabledata.size-1) {
                val inflater =
                    timetableContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater?
                val view = inflater!!.inflate(R.layout.time_table_inner_child, null)
                val textViewTime = view.findViewById<TextView>(R.id.inner_time)
                val textViewSubject = view.findViewById<TextView>(R.id.inner_subject)
                val textViewRoom = view.findViewById<TextView>(R.id.inner_room)
                textViewTime.text = timeTableResponseModels[position].timeTabledata[i].classTime.toString()
                textViewSubject.text = timeTableResponseModels[position].timeTabledata[i].subjectName.toString()
                textViewRoom.text = timeTableResponseModels[position].timeTabledata[i].room.toString()
                holder.parentLayout.addView(view)

            }

        }




    }

    override fun getItemCount(): Int {

        // Returning 0 for a null list means onBindViewHolder, which asserts the list is non-null,
        // is never called.
        return if( timeTableResponseModels!= null)
            timeTableResponseModels.size
        else {
            Log.d("Time table adapter","index out of bound exception")

            0
        }

    }

    inner class TimeTableViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val day: TextView = itemView.findViewById(R.id.day0)
        private val time: TextView=itemView.findViewById(R.id.time0)
        private  val subject: TextView = itemView.findViewById(R.id.subject0)
        private val room: TextView = itemView.findViewById(R.id.room0)
        val parentLayout: LinearLayout = itemView.findViewById(R.id.time_table_parent)
        val top_view: View=itemView.findViewById(R.id.top_view)
    }
}
