package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.profile.BoardInfo

/**
 * Shows one row per board info entry, with class and section text only. The list is held as given
 * and read on every bind, so it must not change without notifying the adapter.
 */
class PGCStudentBoardInfoAdapter(
    private val boardInfoModels: List<BoardInfo.Data.Data>,
    private val contextPGCBoardInfo:Context,
    private val rowlayout:Int
) : RecyclerView.Adapter<PGCStudentBoardInfoAdapter.PGCStudentBoardInfoViewHolder>(){


    // create new views
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PGCStudentBoardInfoViewHolder {
        // create a new view
        val v = LayoutInflater.from(parent.context)
            .inflate(rowlayout, parent, false)

        // The row is inflated into parent without attaching, because RecyclerView attaches it
        // itself.
        return PGCStudentBoardInfoViewHolder(v)
    }

    // replace the contents of a view invoked by the layout manager
    override fun onBindViewHolder(holder: PGCStudentBoardInfoViewHolder, position: Int) {
        // get element from your dataset at this position
        // replace the contents of the view with that element
        holder.textViewClassBoardInfo.text = boardInfoModels[position].`class`
        holder.textViewSectionBoardInfo.text = boardInfoModels[position].section

    }

    // return the size of your dataset(invoked by the layout manager)
    override fun getItemCount() = boardInfoModels.size


    /**
     * the view of single board item
     * */
    inner class PGCStudentBoardInfoViewHolder (itemView: View): RecyclerView.ViewHolder(itemView) {
        lateinit var textViewClassBoardInfo: TextView
        lateinit var textViewSectionBoardInfo: TextView
        /**
         * Both views are looked up once per holder here, so binding only sets text and avoids
         * repeated searches.
         */
        init {
            textViewClassBoardInfo = itemView.findViewById(R.id.tv_class_board_info_single_row)
            textViewSectionBoardInfo = itemView.findViewById(R.id.tv_section_board_info_single_row)
        }
    }





}
