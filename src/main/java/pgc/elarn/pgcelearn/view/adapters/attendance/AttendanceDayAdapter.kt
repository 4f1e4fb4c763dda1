/*
 * Renders one calendar cell per date string in datesList, showing the day number and a coloured
 * dot that sums up that day's attendance from list. On each bind it parses the cell date with
 * simpleDateFormator. It then walks every Data entry, parses its getDated() with dateFormator and
 * reformats it to the same dd-MMM-yyyy text so the two can be compared as plain strings. The
 * statuses of matching entries are tallied into present, absent and leave counts, which pick the
 * dot drawable. A click on the cell repeats the same date match and passes each matching Data to
 * onAttendanceDayClicked.
 */
package pgc.elarn.pgcelearn.view.adapters.attendance

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.databinding.ItemDayLayoutBinding
import pgc.elarn.pgcelearn.model.attendance.month_attendance.Data

class AttendanceDayAdapter(
    var context: Context,
    var datesList: ArrayList<String>,
    var list: ArrayList<Data>,
    var onAttendanceDayClicked: OnAttendanceDayClicked
) : RecyclerView.Adapter<AttendanceDayAdapter.MyHolder>() {
    private val TAG = "AttendanceDayAdapter"
    /**
     * Cell dates and reformatted server dates both use this pattern, so the same day yields the
     * same string, e.g. 05-Mar-2024.
     */
    var simpleDateFormator = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    /**
     * Reads server timestamps with a numeric zone offset, e.g. 2024-03-05T00:00:00+0500; no locale
     * is given, so the device default applies.
     */
    var dateFormator = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
    var calendar = Calendar.getInstance()

    class MyHolder(var binding: ItemDayLayoutBinding) : RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemDayLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }


    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val dateCardview = datesList.get(position)
        Log.d(TAG, "onBindViewHolder: ")
        try {
            // For 05-Mar-2024 the text becomes 5; an empty or unparseable string throws and the
            // catch leaves the cell text blank.
            calendar.timeInMillis = simpleDateFormator.parse(dateCardview)!!.time
            holder.binding.dateTextview.text = "${calendar.get(Calendar.DATE)}"
        } catch (e: Exception) {
            holder.binding.dateTextview.text = ""
        }
        // Positions 0, 7, 14 and so on get back_progress, every other cell black.
        holder.binding.dateTextview.setTextColor(
            ContextCompat.getColor(
                context,
                if (position % 7 == 0) R.color.back_progress else R.color.black
            )
        )
        var countPresent = 0
        var countLeave = 0
        var countAbsent = 0
        // Empty date strings skip the tally, so their counts stay zero and the dot stays hidden.
        if (dateCardview.isNotEmpty()) {
            for (i in list) {
                //get current index model
                try {
                    // A Data whose date fails to parse lands in the catch below and adds nothing
                    // to the counts.
                    val temp = dateFormator.parse(i.getDated())
                    val dateFromServer = simpleDateFormator.format(temp!!)
                    if (dateCardview == dateFromServer) {
                        Log.d(TAG, "onBindViewHolder: ")
                        for (k in i.getData()) {
                            Log.d(TAG, "onBindViewHolder: ")
                            // Statuses are matched against string resources; any other status is
                            // not counted.
                            when (k.getStatus()) {
                                context.getString(R.string.present_String) -> {
                                    countPresent++
                                }
                                context.getString(R.string.absent_String) -> {
                                    countAbsent++
                                }
                                context.getString(R.string.leave_String) -> {
                                    countLeave++
                                }
                            }
                        }
                    } else {
                        Log.d(TAG, "onBindViewHolder: ")
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "onBindViewHolder: ")
                }
            }
        }
        Log.d(TAG, "onBindViewHolder: ")

        // Hidden first so a reused holder drops an earlier dot; only the four combinations below
        // show it, so all-zero counts, or leave with absent but no present, leave it hidden.
        holder.binding.dot.visibility = View.GONE
        // Mixed day: at least one present plus any leave or absent, e.g. 3 present and 1 absent,
        // gives the yellow dot.
        if (countPresent > 0 && (countLeave > 0 || countAbsent > 0)) {
            holder.binding.dot.visibility = View.VISIBLE
            // Context.getDrawable needs API 21; below it the dot is shown with whatever background
            // it already has.
            if (Build.VERSION.SDK_INT >= 21) {
                var drawable = context.getDrawable(R.drawable.bg_circular_yellow)
                holder.binding.dot.setBackground(drawable)
            }
        } else if (countLeave == 0 && countPresent > 0 && countAbsent == 0) {
//            for present

            holder.binding.dot.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= 21) {
                var drawable = context.getDrawable(R.drawable.bg_circular)
                holder.binding.dot.setBackground(drawable)
            }
        } else if (countLeave > 0 && countPresent == 0 && countAbsent == 0) {
//            for leave

            holder.binding.dot.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= 21) {
                var drawable = context.getDrawable(R.drawable.bg_circular_grey)
                holder.binding.dot.setBackground(drawable)
            }
        } else if (countLeave == 0 && countPresent == 0 && countAbsent > 0) {
//            for Absent
            holder.binding.dot.visibility = View.VISIBLE
            if (Build.VERSION.SDK_INT >= 21) {
                var drawable = context.getDrawable(R.drawable.bg_circular_red)
                holder.binding.dot.setBackground(drawable)
            }
        }
        // The listener fires once for each Data whose date matches this cell, and not at all when
        // none match.
        holder.binding.root.setOnClickListener {
            for (i in list) {
                //get current index model
                try {
                    val temp = dateFormator.parse(i.getDated())
                    val dateFromServer = simpleDateFormator.format(temp!!)
                    if (dateCardview == dateFromServer) {
                        Log.d(TAG, "onBindViewHolder: ")
                        onAttendanceDayClicked.onAttendanceDayClickedListener(
                            position,
                            dateCardview,
                            i
                        )
                    } else {
                        Log.d(TAG, "onBindViewHolder: ")
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "onBindViewHolder: ")
                }
            }
        }
    }

    override fun getItemCount() = datesList.size

    /**
     * Wraps the drawable so DrawableCompat can tint it and returns the wrapper; a null drawable
     * throws at the !!.
     */
    fun setTint(drawable: Drawable?, color: Int): Drawable? {
        val wrappedDrawable = DrawableCompat.wrap(drawable!!)
        DrawableCompat.setTint(wrappedDrawable, color)
        return wrappedDrawable
    }

    interface OnAttendanceDayClicked {
        fun onAttendanceDayClickedListener(
            position: Int,
            date: String,
            model: Data
        )
    }

}
