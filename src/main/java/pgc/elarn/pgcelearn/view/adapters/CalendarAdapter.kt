/*
 * Shows each inner list of DataX as a card. The card carries the first entry's courseName and a
 * nested vertical RecyclerView driven by its own CalendarInnerAdapter. The outer
 * onInnerItemClicked is passed to every inner adapter, so clicks from every card reach one
 * listener. Only the card at position 0 shows a date range, built from the first and last entries
 * of its own list. setData swaps the outer list and rebinds all cards.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import pgc.elarn.pgcelearn.databinding.ItemCalendarLayoutBinding
import pgc.elarn.pgcelearn.model.academic_calendar.DataX

class CalendarAdapter(
    private val context: Activity,
    var list: ArrayList<ArrayList<DataX>>,
    var onInnerItemClicked: CalendarInnerAdapter.OnInnerItemClicked
) : RecyclerView.Adapter<CalendarAdapter.MyCalInnerHolder>() {


    class MyCalInnerHolder(val itemCalendarLayoutBinding: ItemCalendarLayoutBinding) :
        RecyclerView.ViewHolder(itemCalendarLayoutBinding.root) {
    }

    fun getContext(): Activity{
        return context;
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCalInnerHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return MyCalInnerHolder(ItemCalendarLayoutBinding.inflate(mLayoutInflater, parent, false))
    }


    override fun onBindViewHolder(holder: MyCalInnerHolder, position: Int) {


        val modelList: ArrayList<DataX> = list[position]

        // An empty inner list throws IndexOutOfBoundsException here.
        holder.itemCalendarLayoutBinding.titleTextview.setText(modelList[0].courseName)

        // The range uses the first and last elements as they are ordered in the list. For example,
        // dateInLong values that fall on 1 and 7 March give "01 Mar - 07 Mar" in the device's
        // default locale and time zone.
        if (position == 0) {
            val sdf = SimpleDateFormat("dd MMM")
            val cal =  Calendar.getInstance()
            cal.timeInMillis = modelList[0].dateInLong
            var sTime = sdf.format(cal.timeInMillis)
            cal.timeInMillis = modelList[(modelList.size-1)].dateInLong
            var eTime = sdf.format(cal.timeInMillis)

            holder.itemCalendarLayoutBinding.dateTextview.setText(sTime+" - "+eTime)
            holder.itemCalendarLayoutBinding.dateTextview.setVisibility(View.VISIBLE)
        } else {

            // INVISIBLE rather than GONE, so later cards keep the same space as the first.
            holder.itemCalendarLayoutBinding.dateTextview.setVisibility(View.INVISIBLE)
        }

        // Each bind builds a new inner adapter and layout manager, so any state in the previous
        // inner adapter for this row is dropped.
        val adapter = CalendarInnerAdapter(context, modelList, onInnerItemClicked)
        val calendarInnerRecyclerview = holder.itemCalendarLayoutBinding.innerCalendarRecyclerview


        calendarInnerRecyclerview.layoutManager =
            LinearLayoutManager(
                calendarInnerRecyclerview.context, LinearLayoutManager.VERTICAL, false
            )

        calendarInnerRecyclerview.adapter = adapter

    }


    override fun getItemCount(): Int {
        return this.list.size
    }

    fun setData(subjectList: ArrayList<ArrayList<DataX>>) {
        this.list = subjectList
        notifyDataSetChanged()

    }
}
