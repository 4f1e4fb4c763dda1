/*
 * Renders week labels as "Week N" cells in a strip. The first and last cells get their own start
 * and end drawables and the middle cells a plain background colour, with the selected and
 * unselected colour schemes swapped. Selection lives in each WeekModel's isSelected flag, which
 * this adapter only reads. Taps on unselected weeks go to the caller through OnWeekSelected, and
 * the highlight changes only after the caller updates the flags and calls setData.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.databinding.ItemWeekLayoutBinding
import pgc.elarn.pgcelearn.model.academic_calendar.WeekModel

class WeekAdapter(
    val context: Context,
    var weekList: ArrayList<WeekModel>,
    val onWeekSelected: OnWeekSelected
) : RecyclerView.Adapter<WeekAdapter.MyWeekHolder>() {
    class MyWeekHolder(val itemWeekLayoutBinding: ItemWeekLayoutBinding) :
        RecyclerView.ViewHolder(itemWeekLayoutBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyWeekHolder {
        val view = ItemWeekLayoutBinding.inflate(
            LayoutInflater.from(context),
            parent, false
        )
        return MyWeekHolder(view)
    }

    override fun onBindViewHolder(holder: MyWeekHolder, position: Int) {
        val currentItem = weekList[position]

        holder.itemWeekLayoutBinding.weekTextview.text = "Week " + currentItem.weekNo

        // For a list of 5, position 0 takes the start drawable, position 4 takes the end drawable
        // and positions 1 to 3 a solid colour. A single-item list matches position 0 first, so it
        // always gets the start drawable and never the end one.
        if (currentItem.isSelected) {

            if (position == 0) {
                // starting
                holder.itemWeekLayoutBinding.weekTextview
                    .background =
                    context.resources.getDrawable(R.drawable.bg_week_start_selected, null)
            } else if (position == weekList.size - 1) {
                // ending
                holder.itemWeekLayoutBinding.weekTextview
                    .background =
                    context.resources.getDrawable(R.drawable.bg_week_end_selected, null)
            } else {
                // middle
                holder.itemWeekLayoutBinding.weekTextview
                    .setBackgroundColor(context.resources.getColor(R.color.red_color, null))
            }

            // The text colour is set in both branches because holders are recycled; without it, a
            // reused cell would keep the colour from the row it showed before.
            holder.itemWeekLayoutBinding.weekTextview
                .setTextColor(context.resources.getColor(R.color.white, null))


        } else {

            // The unselected branch mirrors the selected one: unselected drawables, a white middle
            // background and red text.
            if (position == 0) {
                // starting
                holder.itemWeekLayoutBinding.weekTextview
                    .background =
                    context.resources.getDrawable(R.drawable.bg_week_start_unselected, null)
            } else if (position == weekList.size - 1) {
                // ending
                holder.itemWeekLayoutBinding.weekTextview
                    .background =
                    context.resources.getDrawable(R.drawable.bg_week_end_unselected, null)
            } else {
                // middle
                holder.itemWeekLayoutBinding.weekTextview
                    .setBackgroundColor(context.resources.getColor(R.color.white, null))
            }



            holder.itemWeekLayoutBinding.weekTextview
                .setTextColor(context.resources.getColor(R.color.red_color, null))
        }

        // A tap on the week that is already selected does nothing; position and currentItem are
        // fixed when the row is bound.
        holder.itemWeekLayoutBinding.root.setOnClickListener {
            if (!currentItem.isSelected) {
                onWeekSelected.onWeekSelectedListener(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return weekList.size
    }

    /**
     * This replaces the reference without copying it and rebinds every row, which is how new
     * selection flags reach the screen.
     */
    fun setData(
        weekList: ArrayList<WeekModel>
    ) {
        this.weekList = weekList
        notifyDataSetChanged()
    }

    /**
     * The list property returns the same ArrayList as getList(). Its JVM getter is renamed because
     * the default getter name would clash with the explicit getList function.
     */
    @get:JvmName("getListAlias") val list: ArrayList<WeekModel> get() = getList()
    fun getList(): ArrayList<WeekModel> {
        return weekList
    }


    interface OnWeekSelected {
        fun onWeekSelectedListener(position: Int)
    }


}
