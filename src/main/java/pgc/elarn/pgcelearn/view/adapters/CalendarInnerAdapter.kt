/*
 * Binds one DataX per row of a card's inner list. The row first reformats dateRange from
 * "yyyy-MM-dd'T'HH:mm:ssZ" to "dd MMM yyyy". It then branches on code: "EV", "HL" and "EX" rows
 * show the date and topicDescription on their own color. Any other code gives a lesson row on
 * white, with a serial number, the title, a shortened chapter name and a play button. The play
 * button is visible only when link is non-empty and reports to OnInnerItemClicked. The chosen
 * color is painted on two layouts, and every row but the last in a multi-row list gets a bottom
 * margin.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.databinding.ItemInnnercalendarInnerLayoutBinding
import pgc.elarn.pgcelearn.model.academic_calendar.DataX

class CalendarInnerAdapter(
    val context: Context,
    var list: ArrayList<DataX>,
    var onInnerItemClicked: OnInnerItemClicked
) : RecyclerView.Adapter<CalendarInnerAdapter.MyInnerHolder>() {
    /**
     * Used as the tag by some of the Log calls.
     */
    val TAG = "CalendarInnerAdapter"

    class MyInnerHolder(val itemInnnercalendarInnerLayoutBinding: ItemInnnercalendarInnerLayoutBinding) :
        RecyclerView.ViewHolder(itemInnnercalendarInnerLayoutBinding.root) {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyInnerHolder {
        val mLayoutInflater = LayoutInflater.from(context)
        return MyInnerHolder(
            ItemInnnercalendarInnerLayoutBinding.inflate(
                mLayoutInflater,
                parent,
                false
            )
        )
    }


    override fun onBindViewHolder(holder: MyInnerHolder, position: Int) {

        val model: DataX = list[position]

        var pattern = "yyyy-MM-dd'T'HH:mm:ssZ"
        val sdf = SimpleDateFormat(pattern)

        // Text that does not match the pattern makes parse throw ParseException, which nothing
        // here catches, so the bind fails.
        val date: Date = sdf.parse(model.dateRange)!!

        pattern = "dd MMM yyyy"
        val sdfOutput = SimpleDateFormat(pattern)


        // Formats in the device's default time zone, so an instant near midnight with a different
        // offset can show the neighbouring day.
        val newDate: String = sdfOutput.format(date)

        holder.itemInnnercalendarInnerLayoutBinding.dateTextview.setText(newDate)



        // Every branch below assigns a color, so the 0 starting value is never painted.
        var bgColor: Int = 0;
        Log.d("TAG", "onBindViewHolder: ")

        // Reset first so a recycled row never keeps these views visible; only the lesson branch
        // turns them back on.
        holder.itemInnnercalendarInnerLayoutBinding.chaptertitleTextview.setVisibility(View.GONE)
        holder.itemInnnercalendarInnerLayoutBinding.playBtn.setVisibility(View.GONE)


        // Exact string match; any other code, including null, falls through to the lesson branch.
        if (model.code == "EV") {

            holder.itemInnnercalendarInnerLayoutBinding.dateTextview.setVisibility(View.VISIBLE)
            holder.itemInnnercalendarInnerLayoutBinding.serialNumberTextview.setVisibility(View.GONE)
            holder.itemInnnercalendarInnerLayoutBinding.chapternameTextview.setText(model.topicDescription)

            bgColor = context!!.resources.getColor(R.color.colorEvent, null)

        } else if (model.code == "HL") {

            holder.itemInnnercalendarInnerLayoutBinding.dateTextview.setVisibility(View.VISIBLE)
            holder.itemInnnercalendarInnerLayoutBinding.serialNumberTextview.setVisibility(View.GONE)

            holder.itemInnnercalendarInnerLayoutBinding.chapternameTextview.setText(model.topicDescription)

            bgColor = context.resources.getColor(R.color.colorHoliday, null);

        } else if (model.code == "EX") {

            holder.itemInnnercalendarInnerLayoutBinding.dateTextview.setVisibility(View.VISIBLE)
            holder.itemInnnercalendarInnerLayoutBinding.serialNumberTextview.setVisibility(View.GONE)
            holder.itemInnnercalendarInnerLayoutBinding.chapternameTextview.setText(model.topicDescription)

            bgColor = context.resources.getColor(R.color.colorExam, null);

        } else {

            holder.itemInnnercalendarInnerLayoutBinding.dateTextview.setVisibility(View.GONE)
            holder.itemInnnercalendarInnerLayoutBinding.serialNumberTextview.setVisibility(View.VISIBLE)
            // Numbering counts every row in the list, including event rows. For example, position
            // 0 shows "1." and position 4 shows "5.".
            holder.itemInnnercalendarInnerLayoutBinding.serialNumberTextview.setText((position + 1).toString()+".")
            Log.d("TAG", "onBindViewHolder: ")
            bgColor = context!!.resources.getColor(R.color.white, null)
            holder.itemInnnercalendarInnerLayoutBinding.chaptertitleTextview.setText(model.title)

            // drop the part before the first '.' of the chapter name
            val chapterTitle: List<String> = model.chapterName.split(".")


            // The text after the first dot is shown without leading spaces, e.g.
            // "3. Motion" gives "Motion"; with more parts all later parts are joined with their
            // dots kept.
            if(chapterTitle.size > 1){
                var chapTitleName = "";
                // With three or more parts, for example "2. Laws. Part 1", the parts are "2", "
                // Laws" and " Part 1". The result is "Laws" + ". Part 1" = "Laws. Part 1". Only
                // the first kept part has its leading spaces trimmed.
                if(chapterTitle.size >2){
                    for (i in 1..(chapterTitle.size - 1)) {
                        chapTitleName += if (i == 1) chapterTitle[i].trimStart() else "." + chapterTitle[i]
                    }
                    Log.d(TAG, "onBindViewHolder: ")
                }else{
                    chapTitleName =  chapterTitle[1].trimStart().toString()
                    Log.d(TAG, "onBindViewHolder: ")
                }

                holder.itemInnnercalendarInnerLayoutBinding.chapternameTextview.setText(chapTitleName)
            }else{
                // No dot: the full chapter name is shown unchanged.
                holder.itemInnnercalendarInnerLayoutBinding.chapternameTextview.setText(model.chapterName)
            }


            val m_link: String? = model.link
            // Both null and "" hide the button.
            if (m_link.isNullOrEmpty()) {
                holder.itemInnnercalendarInnerLayoutBinding.playBtn.setVisibility(View.GONE)
            } else {
                holder.itemInnnercalendarInnerLayoutBinding.playBtn.setVisibility(View.VISIBLE)
            }
            holder.itemInnnercalendarInnerLayoutBinding.chaptertitleTextview.setVisibility(View.VISIBLE)
            // Reports the position and model captured at bind time.
            holder.itemInnnercalendarInnerLayoutBinding.playBtn.setOnClickListener {
                onInnerItemClicked.onInnerItemClickedListener(position, model)
            }


        }

        // The same color fills both the info area and the date area, so the two read as one row.
        holder.itemInnnercalendarInnerLayoutBinding.infoLayout.setBackgroundColor(bgColor)
        holder.itemInnnercalendarInnerLayoutBinding.dateLayout.setBackgroundColor(bgColor);

        // In a list of more than one row, every row except the last gets a 10 px bottom margin;
        // the left, top and right margins are kept as they were. A single-row list sets no margin
        // here.
        if (list.size > 1) {
            if (position != list.size - 1) {
                val params: ViewGroup.MarginLayoutParams =
                    holder.itemInnnercalendarInnerLayoutBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, 10)
            }

        }


    }


    override fun getItemCount(): Int {
        return this.list.size
    }

    /**
     * Replaces the list and rebinds all rows.
     */
    fun setData(list: ArrayList<DataX>) {
        this.list = list
        notifyDataSetChanged()

    }

    /**
     * The position passed is the row's index within this inner list, not the outer card's index.
     */
    interface OnInnerItemClicked {
        fun onInnerItemClickedListener(position: Int, model: DataX)
    }

}
