package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.BoardItem

class BoardAdapter(private val boardInfoModels: List<BoardItem>, private val contextPGCBoardInfo: Context) :
    RecyclerView.Adapter<BoardAdapter.BoardInfoViewHolder>() {
    inner class BoardInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var textViewClassBoardInfo: TextView = itemView.findViewById(R.id.board_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardInfoViewHolder {
        // on below line we are inflating our layout file for our recycler view items.
        return BoardInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.card_for_boards, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BoardInfoViewHolder, position: Int) {
        // this method is called for binding our views
        // with the data for our recycler view items.
        // inside this method we are getting data from
        // our array list and setting it to our text views.
        try {

            // Board is expected as comma-separated text and the second field is shown, e.g. "A,B"
            // gives "year, B".
            val tempArray: List<String>? =
                boardInfoModels[position].board?.split(",")

            // A null board or one without a comma throws here; the catch then clears the row's
            // text so a recycled row's text is not shown.
            holder.textViewClassBoardInfo.setText("${boardInfoModels[position].year}, ${tempArray!![1]}")

        } catch (e: Exception) {
            holder.textViewClassBoardInfo.setText("")
        }
    }

    override fun getItemCount(): Int {
        return boardInfoModels.size
    }

}
