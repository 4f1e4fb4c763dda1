/*
 * Lists one row per reciever_Data, showing its month as a month name with the year next to its
 * percentage, and reports the tapped row and its model through onMonthSelected.
 */
package pgc.elarn.pgcelearn.view.adapters.attendance

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Locale
import pgc.elarn.pgcelearn.databinding.ItemAttendanceMonthLayoutBinding
import pgc.elarn.pgcelearn.model.student_attendance.reciever_Data

class AttendanceMonthAdapter(
    var context: Context,
    var list: ArrayList<reciever_Data>,
    var onMonthSelected: OnMonthSelected
) : RecyclerView.Adapter<AttendanceMonthAdapter.MyHolder>() {
    /**
     * Reads the month field, which is expected as a full day-month-year string.
     */
    var simple = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
    /**
     * No locale is given, so the month name follows the device default language.
     */
    var simple123 = SimpleDateFormat("MMMM yyyy")
    class MyHolder(var binding: ItemAttendanceMonthLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemAttendanceMonthLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val l = list.get(position)
        try {
            // l.month is read as "dd-MMM-yyyy" and shown as e.g. "March 2024"; on a parse failure
            // the raw month value and its percentage are shown.
            val date = simple.parse(l.month)
            val manj = simple123.format(date)
            Log.d("TAG", "onBindViewHolder: ")
            holder.binding.monthnameTextview.text = manj
            holder.binding.countTextview.text = "${l.percentage}%"
        } catch(ex:Exception){
            Log.d("TAG", "onBindViewHolder: ")
            holder.binding.monthnameTextview.text = l.month
            holder.binding.countTextview.text = "${l.percentage}%"
        }
        // The closure captures the position and model from this bind, and those are what the
        // listener receives.
        holder.binding.root.setOnClickListener {
            onMonthSelected.onMonthSelectedListener(position,l)
        }
    }

    override fun getItemCount()=list.size

    interface OnMonthSelected {
        fun onMonthSelectedListener(position: Int,model: reciever_Data)
    }
}
