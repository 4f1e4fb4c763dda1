/*
 * Lists Topic names with a checkbox on each row and records the rows the user taps in
 * selectedList. A caller reads selectedList afterwards to learn which rows are chosen. Binding and
 * clicks both read and change that one list, and binding restores each checkbox from it.
 */
package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic

class ChaptersAdapter(
    private val boardInfoModels: List<Topic>,
    private val contextPGCBoardInfo: Context
) : RecyclerView.Adapter<ChaptersAdapter.ChaptersAdapterViewHolder>() {
    /**
     * Holds adapter positions, not Topic objects, so a position maps back to a topic by indexing
     * the same list. An empty list means no row is selected.
     */
    var selectedList: ArrayList<Int> = ArrayList()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChaptersAdapterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.card_for_selection_sbj, parent, false)
        return ChaptersAdapterViewHolder(view)
    }
    /**
     * The checkbox is set from selectedList on bind, so a recycled holder shows the state of the
     * row it now displays, and is toggled on click.
     */
    override fun onBindViewHolder(holder: ChaptersAdapterViewHolder, position: Int) {
        holder.textViewClassBoardInfo.text = boardInfoModels[position].fullName
        holder.checkbox.isChecked = selectedList.contains(position)

        // Toggles the row's selection and its checkbox
        holder.itemView.setOnClickListener {

            // The contains check keeps each position in the list at most once. On an
            // ArrayList<Int>, remove(position) removes that value rather than the element at that
            // index, so tapping row 2 twice goes from [2] back to [].
            if(selectedList.contains(position)){
                selectedList.remove(position)
                holder.checkbox.isChecked = false

            }else{
                holder.checkbox.isChecked = true
                selectedList.add(position)
            }
        }
    }
    override fun getItemCount(): Int {
        return boardInfoModels.size
    }
    inner class ChaptersAdapterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewClassBoardInfo: TextView = itemView.findViewById(R.id.title_sbj)
        var checkbox: CheckBox = itemView.findViewById(R.id.checkbox)
    }
}
