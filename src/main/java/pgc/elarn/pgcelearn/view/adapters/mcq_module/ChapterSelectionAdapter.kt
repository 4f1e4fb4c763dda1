/*
 * Lists BoardInfo entries as rows showing each entry's class and section. The holder looks up its
 * two TextViews once when it is created, so binding only sets their text.
 */
package pgc.elarn.pgcelearn.view.adapters.mcq_module

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.profile.BoardInfo

class ChapterSelectionAdapter(
    private val boardInfoModels: List<BoardInfo.Data.Data>,
    private val contextPGCBoardInfo: Context,
    private val rowlayout: Int
) : RecyclerView.Adapter<ChapterSelectionAdapter.ChapterSelectionViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChapterSelectionViewHolder {
        // The row layout comes from a fixed resource, and its two TextView ids are the ones the
        // holder looks up.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.single_row_campus_names, parent, false)
        return ChapterSelectionViewHolder(view)
    }
    override fun onBindViewHolder(holder: ChapterSelectionViewHolder, position: Int) {
        // Each row reads class_2 and section from the entry at the same index, so the row order
        // follows the list order.
        holder.textViewClassBoardInfo.text = boardInfoModels[position].class_2
        holder.textViewSectionBoardInfo.text = boardInfoModels[position].section
    }
    override fun getItemCount(): Int {
        return boardInfoModels.size
    }
    inner class ChapterSelectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewClassBoardInfo: TextView = itemView.findViewById(R.id.tv_class_board_info_single_row)
        var textViewSectionBoardInfo: TextView = itemView.findViewById(R.id.tv_section_board_info_single_row)
    }
}
