/*
 * Shows each subject name as a selectable item and uses the model's isShowing flag to pick its
 * look. A tap passes the position, the whole list and the tapped model to OnItemSelected. The
 * adapter never changes isShowing itself, so the listener must update the flags and then call
 * setData to redraw the selection.
 */
package pgc.elarn.pgcelearn.view.adapters.exam

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.databinding.ItemTestLayoutBinding
import pgc.elarn.pgcelearn.model.exam_result.SubjectReportModel

class TestAdapter(
    var context: Context,
    var list: ArrayList<SubjectReportModel>,
    var onItemSelected: OnItemSelected
) :
    RecyclerView.Adapter<TestAdapter.MyHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemTestLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        )
        return MyHolder(binding)
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        val model = list[position]
        holder.binding.weekTextview.setText(model.subjectName)
        // Both branches set the background and the text colour, because a recycled holder would
        // otherwise keep the previous item's selected look.
        if (model.isShowing) {
            holder.binding.weekTextview.background =
                ContextCompat.getDrawable(context, R.drawable.bg_circular)
            holder.binding.weekTextview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.white
                )
            )
        } else {
            holder.binding.weekTextview.background =
                ContextCompat.getDrawable(context, R.drawable.bg_circular_white)
            holder.binding.weekTextview.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.text_Color
                )
            )
        }
        // The position is captured at bind time and the list is passed by reference, so the
        // listener sees and can edit the adapter's own list.
        holder.binding.root.setOnClickListener {
            onItemSelected.onItemSelectedListener(position, list, model)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class MyHolder(var binding: ItemTestLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
    }

    /**
     * Replaces the list and rebinds every item, so each item's look follows its current isShowing
     * flag.
     */
    fun setData(list: ArrayList<SubjectReportModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    @get:JvmName("getDataAlias") val data: ArrayList<SubjectReportModel> get() = getData()
    /**
     * Returns the adapter's own list, not a copy. Edits made through it are not shown until
     * setData or another notify call.
     */
    fun getData(): ArrayList<SubjectReportModel> {
        return list
    }

    /**
     * The parameter name stands as declared. Implementations receive the same list instance the
     * adapter binds from.
     */
    interface OnItemSelected {
        fun onItemSelectedListener(
            positoin: Int,
            list: ArrayList<SubjectReportModel>,
            model: SubjectReportModel
        )
    }
}
