/*
 * Shows one day's class slots in a list and highlights the slot whose time range contains the
 * moment the adapter was created. The constructor's index picks one entry of
 * timeTableResponseModel. Every bind and the item count read only that entry's timeTabledata.
 * Tapping any row stores "No" under a key in TempStorage and then calls the optional callback with
 * null.
 */
package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.Calendar
import java.util.Date

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.model.TimeTable.TimeTable_Data

/**
 * index must stay within timeTableResponseModel's bounds, or getItemCount and every bind throw.
 */
class PGCCurrentTimetableAdapter(
    var timeTableResponseModel: List<TimeTable_Data.Data.Data_2>,
    var index: Int,


    var callback: Callback?
) : RecyclerView.Adapter<PGCCurrentTimetableAdapter.PGCCurrentTimeHolder>() {
    var context: Context?=null

    /**
     * This is read once, when the adapter is built, so the highlight does not move as the clock
     * runs until a new adapter is made.
     */
    private var currentTime: Date = Calendar.getInstance().time
    var time="${currentTime.hours}:${currentTime.minutes}"
    inner class PGCCurrentTimeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var lecture_time_tv  :TextView = itemView.findViewById(R.id.lecture_time_tv)
        var lecture_name_tv  :TextView = itemView.findViewById(R.id.lecture_name_tv)
        var current_timetable_cl :ConstraintLayout = itemView.findViewById(R.id.current_timetable_cl)
        var side_border_view: View = itemView.findViewById<View>(R.id.side_border_view)

        init {


            itemView.setOnClickListener {

                // The flag is written before the callback runs, so the callback already sees the
                // stored value.
                TempStorage.storage.setObject("ElByPgcOnClick", "No")
                (callback)?.onComplete(null)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): PGCCurrentTimeHolder {
        context = viewGroup.context
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.current_timetable_item, viewGroup, false)
        return PGCCurrentTimeHolder(view)
    }

    override fun onBindViewHolder(pgcCurrentTimeHolder: PGCCurrentTimeHolder, position: Int) {

        // classTime is expected as "HH:mm-HH:mm", optionally with spaces around the dash. For
        // example, "08:30 - 09:10" splits into "08:30 " and " 09:10", and trimming gives [08, 30].
        // A value with no '-' or ':' throws an index error here.
        val startParts = timeTableResponseModel[index].timeTabledata[position].classTime.split("-")
        val InputString_start = startParts[0]
        val Given_Time_start = InputString_start.trim().split(":".toRegex())
        val endParts = timeTableResponseModel[index].timeTabledata[position].classTime.split("-")
        val InputString_end = endParts[1]
        val Given_Time_end = InputString_end.trim().split(":".toRegex())

        // Highlight the lecture whose time slot contains the current time (in minutes of the day)
        val isqual = (currentTime.hours*60)+ currentTime.minutes.toLong() in
                (Given_Time_start[0].toInt()*60)+
                Given_Time_start[1].toInt().toLong() .. (Given_Time_end[0].toInt()*60)+Given_Time_end[1].toInt().toLong()
        // Times are turned into minutes of the day and the range includes both ends. For example,
        // 08:45 is 525, which lies in 510..550, so the row is highlighted. Hours are compared as
        // 24-hour values.
        if (isqual)
        {
            pgcCurrentTimeHolder.side_border_view.visibility = View.VISIBLE
            pgcCurrentTimeHolder.current_timetable_cl.setBackgroundResource(R.drawable.cmc_current_timetable_background)
        }
        else{
            // Both branches set both views because holders are recycled, so a reused row would
            // otherwise keep an old highlight.
            pgcCurrentTimeHolder.side_border_view.visibility = View.GONE
            pgcCurrentTimeHolder.current_timetable_cl.setBackgroundResource(0)
        }


        pgcCurrentTimeHolder.lecture_time_tv.text   = timeTableResponseModel[index].timeTabledata[position].classTime
        pgcCurrentTimeHolder.lecture_name_tv.text   = timeTableResponseModel[index].timeTabledata[position].subjectName
    }

    override fun getItemCount(): Int {
        return  timeTableResponseModel[index].timeTabledata.size
    }

}
