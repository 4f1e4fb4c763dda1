package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.notification.NotificationObject

/**
 * One row per subject to rate: subject and teacher name, and five choices 1 to 5. Picking a
 * choice calls onRated with the row position and the choice index (0 for "1" to 4 for "5"); the
 * row shows the item's rating ("0" for none) when it is bound again.
 */
class FeedbackAdaper(
    private val context: Context,
    private val list: ArrayList<NotificationObject.FeedbackRating>,
    private val submitList: ArrayList<NotificationObject.FeedbackRating>,
    private val onRated: (position: Int, index: Int) -> Unit
) : RecyclerView.Adapter<FeedbackAdaper.RatingHolder>() {

    class RatingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val subject: TextView = itemView.findViewById(R.id.rating_subject)
        val teacher: TextView = itemView.findViewById(R.id.rating_teacher)
        val choices: RadioGroup = itemView.findViewById(R.id.rating_choices)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingHolder {
        return RatingHolder(
            LayoutInflater.from(context).inflate(R.layout.item_feedback_rating, parent, false)
        )
    }

    override fun onBindViewHolder(holder: RatingHolder, position: Int) {
        val item = list[position]
        holder.subject.text = item.cname
        holder.teacher.text = item.tname

        // The listener is cleared first so restoring the stored choice is not reported as a pick
        holder.choices.setOnCheckedChangeListener(null)
        val chosen = (item.rating?.toIntOrNull() ?: 0) - 1
        if (chosen in 0 until holder.choices.childCount)
            (holder.choices.getChildAt(chosen) as RadioButton).isChecked = true
        else
            holder.choices.clearCheck()

        holder.choices.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(group.findViewById(checkedId))
            if (index >= 0)
                onRated(holder.adapterPosition, index)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
