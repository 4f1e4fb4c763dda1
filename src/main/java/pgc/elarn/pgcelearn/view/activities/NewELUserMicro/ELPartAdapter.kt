/*
 * Shows a list of BoardParts in a RecyclerView, each row holding the part name and a programme
 * icon. Each holder inflates card_for_subj_part and keeps the TextView and ImageView it finds
 * there. onBindViewHolder picks a part-1 or part-2 icon from a parity counter, and flipsBefore
 * rebuilds that counter from the rows above. A tap passes the row's BoardParts to
 * callback.onComplete. count is adapter-wide state that every bind overwrites.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback

class ELPartAdapter(private val context: Context, private var list: ArrayList<BoardParts>, private
        val callback  : Callback
) : RecyclerView.Adapter<ELPartAdapter.childViewHolder>() {

    /**
     * Stays 0 or 1: flipsBefore returns a parity, and each matching check only toggles between the
     * two.
     */
    var count = 0
    var prelist: java.util.ArrayList<Board> = ArrayList()


    inner class childViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boardName = itemView.findViewById<TextView>(R.id.PartName)
        var img = itemView.findViewById<ImageView>(R.id.img)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        var view = LayoutInflater.from(parent.context).inflate(R.layout.card_for_subj_part, parent,
            false)
        return childViewHolder(view)
    }

    /**
     * count flips on each match, so consecutive matches alternate part 1 and part 2 icons; count
     * is rebuilt from the rows before position, so a row's icon depends on position, not bind order.
     */
    override fun onBindViewHolder(holder: childViewHolder, position: Int) {
        val data = list[position]
        holder.boardName.text = data.partName
        // Example: for rows "F.Sc (Medical) Part I" and "F.Sc (Medical) Part II", binding position
        // 1 finds one flip before it, so count is 1 and the row gets ic_el_med_par2.
        count = flipsBefore(position)
        // The default is set first so a recycled holder drops the previous row's icon when this
        // name matches no check.
        holder.img.setImageResource(R.drawable.ic_logo)

        if (data.partName.contains("F.Sc (Medical)")) {
            if(count==0) {
                holder.img.setImageResource(R.drawable.ic_el_med_par1)
                count =1
            }
            else if (count==1) {
                holder.img.setImageResource(R.drawable.ic_el_med_par2)
                count=0

            }
        }

        // The checks are separate ifs, not else-if. A name matching two of them flips count twice,
        // and the last matching check sets the icon.
        if (data.partName.contains("F.Sc (Engineering)")) {
            if(count==0) {
                holder.img.setImageResource(R.drawable.ic_el_eng_par1)
                count =1
            }
            else if (count==1) {
                holder.img.setImageResource(R.drawable.ic_el_eng_par2)
                count=0

            }
        }

        // F.CS and ICS are matched ignoring case. The Medical, Engineering and I.COM checks are
        // case-sensitive.
        if (data.partName.contains("F.CS",true)) {
            if(count==0) {
                holder.img.setImageResource(R.drawable.ic_el_ics_par1)
                count =1
            }
            else if (count==1) {
                holder.img.setImageResource(R.drawable.ic_el_ics_par2)
                count=0

            }
        }

        // With ignoreCase, any name containing "ics", such as "Physics", matches here. It takes an
        // ICS icon and flips count.
        if (data.partName.contains("ICS",true)) {
            if(count==0) {
                holder.img.setImageResource(R.drawable.ic_el_ics_par1)
                count =1
            }
            else if (count==1) {
                holder.img.setImageResource(R.drawable.ic_el_ics_par2)
                count=0

            }
        }
        if (data.partName.contains("I.COM")) {
            if(count==0) {
                holder.img.setImageResource(R.drawable.ic_el_icom_par1)
                count =1
            }
            else if (count==1) {
                holder.img.setImageResource(R.drawable.ic_el_icom_par2)
                count=0

            }
        }




        // A name matching no check shows the default logo.
        holder.itemView.setOnClickListener {
            // Passes the BoardParts bound to this row.
            callback.onComplete(data)
        }

    }

    /**
     * Repeats the five checks of onBindViewHolder, with the same case rules, so the two must
     * change together. A row matching k checks adds k flips. The loop costs work in proportion to
     * position on each bind.
     */
    private fun flipsBefore(position: Int): Int {
        var flips = 0
        for (i in 0 until position) {
            val name = list[i].partName
            if (name.contains("F.Sc (Medical)")) flips++
            if (name.contains("F.Sc (Engineering)")) flips++
            if (name.contains("F.CS", true)) flips++
            if (name.contains("ICS", true)) flips++
            if (name.contains("I.COM")) flips++
        }
        // Only the parity matters, since each flip toggles between part 1 and part 2.
        return flips % 2
    }

    override fun getItemCount(): Int {
        return list.size

    }


}
