/*
 * Shows one row per inner list of DataX, labelled with the first entry's courseName, and paints
 * the row at selectedPosition with swapped text and background colors. A click hands the row's
 * position and its whole inner list to OnSubjectClicked. The adapter does not move the highlight
 * on a click: the highlight changes only through setData or setSselectedPosition, and both redraw
 * every row.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.databinding.ItemWeekLayoutBinding
import pgc.elarn.pgcelearn.model.academic_calendar.DataX

class AcademicSubjectAdapter(
    val context: Context,
    var itemModelList: ArrayList<ArrayList<DataX>>,
    val onSubjectClicked: OnSubjectClicked,
    var selectedPosition: Int = 0,
) : RecyclerView.Adapter<AcademicSubjectAdapter.MySubjectHolder>() {

    class MySubjectHolder(var binding: ItemWeekLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {

    }

    interface OnSubjectClicked {
        fun onSubjectClickedListener(position: Int, model: ArrayList<DataX>)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MySubjectHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return MySubjectHolder(ItemWeekLayoutBinding.inflate(mLayoutInflater, parent, false))

    }

    override fun onBindViewHolder(holder: MySubjectHolder, position: Int) {

        var model = itemModelList[position]
        Log.d("TAG", "onBindViewHolder: ")
        // Both branches set both colors, so a recycled row that was highlighted before is
        // repainted with the normal colors.
        if (selectedPosition == position) {
            holder.binding!!.weekTextview.setTextColor(context.getColor(R.color.white))
            holder.binding!!.weekTextview.setBackgroundColor(context.getColor(R.color.text_Color))
        } else {
            holder.binding!!.weekTextview.setTextColor(context.getColor(R.color.text_Color))
            holder.binding!!.weekTextview.setBackgroundColor(context.getColor(R.color.white))
        }

        // Only the first entry names the row, so an empty inner list throws
        // IndexOutOfBoundsException here.
        holder.binding!!.weekTextview.setText(model!![0].courseName)

        // The lambda keeps the position and list from this bind and passes them to the listener.
        holder.binding.root.setOnClickListener {
            onSubjectClicked!!.onSubjectClickedListener(position, model)
        }
    }

    override fun getItemCount(): Int {
        return this.itemModelList!!.size

    }


    /**
     * Replaces the rows and the selection together, then rebinds all rows.
     */
    fun setData(subjectList: ArrayList<ArrayList<DataX>>, position: Int) {
        this.itemModelList = subjectList
        this.selectedPosition = position
        notifyDataSetChanged()
    }

    /**
     * Keeps the same data but redraws every row, so both the old and the new highlighted rows
     * repaint.
     */
    fun setSselectedPosition(position: Int) {
        this.selectedPosition = position
        notifyDataSetChanged()

    }


}
