/*
 * Shows one row per AttendanceModelItem with its course name and a status badge. The status string
 * is compared with the present, absent and leave string resources twice. The first comparison
 * picks the circular badge drawable. The second picks the badge letter, the card colour and the
 * divider colour.
 */
package pgc.elarn.pgcelearn.view.adapters.attendance

import android.content.Context
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.databinding.ItemSubjectAttendanceLayoutBinding
import pgc.elarn.pgcelearn.model.attendance.month_attendance.AttendanceModelItem

class AttendanceSubjectAdapter(
    var context: Context,
    var list: ArrayList<AttendanceModelItem>
) : RecyclerView.Adapter<AttendanceSubjectAdapter.MyHolder>() {

    class MyHolder(var binding: ItemSubjectAttendanceLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding =
            ItemSubjectAttendanceLayoutBinding.inflate(LayoutInflater.from(context), parent, false)
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val l = list.get(position)
        holder.binding.textview.text = l.course
        // Context.getDrawable needs API 21; below it the badge keeps its existing background, but
        // its letter and colours are still set.
        if (Build.VERSION.SDK_INT >= 21) {
            // Red is the default, so a status matching none of the three strings gets the absent
            // drawable.
            var drawable = context.getDrawable(R.drawable.bg_circular_red)
            when (l.status) {
                context.getString(R.string.present_String) -> {
                    drawable = context.getDrawable(R.drawable.bg_circular)
                }
                context.getString(R.string.absent_String) -> {
                    drawable = context.getDrawable(R.drawable.bg_circular_red)
                }
                context.getString(R.string.leave_String) -> {
                    drawable = context.getDrawable(R.drawable.bg_circular_grey)
                }
            }
            holder.binding.indicatorTextview.setBackground(drawable)
        }
        // The defaults are the present colours and the letter P, and a status matching none of the
        // cases keeps them.
        var borderHayColor = ContextCompat.getColor(context, R.color.text_Color_transparent)
        var backgroundColor = ContextCompat.getColor(context, R.color.text_Color)
        var status = "P"
        when (l.status) {
            context.getString(R.string.present_String) -> {
                borderHayColor = ContextCompat.getColor(context, R.color.text_Color_transparent)
                backgroundColor = ContextCompat.getColor(context, R.color.text_Color)
            }
            // For an absent status the card gets color_red_transparent, the divider red_color and
            // the badge reads A.
            context.getString(R.string.absent_String) -> {
                borderHayColor = ContextCompat.getColor(
                    context, R.color.color_red_transparent
                )
                backgroundColor = ContextCompat.getColor(context, R.color.red_color)
                status = "A"
            }
            context.getString(R.string.leave_String) -> {
                borderHayColor = ContextCompat.getColor(context, R.color.gray_border_parent)
                backgroundColor = ContextCompat.getColor(context, R.color.back_progress)
                status = "L"
            }
        }
        holder.binding.indicatorTextview.text = status
        // borderHayColor colours the card background and backgroundColor colours the divider.
        holder.binding.cardview.setCardBackgroundColor(borderHayColor)
        holder.binding.dividerView.setBackgroundColor(backgroundColor)

    }

    override fun getItemCount() = list.size

}
