/*
 * Displays one card per item with its title and an image that Glide loads from the item's
 * imageSource. Taps are reported to the caller through OnSubjectClicked with the row position and
 * the item. setData swaps in a whole new list and redraws every row.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import pgc.elarn.pgcelearn.databinding.CardForBoardBinding
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView

class SubjectsAdapter(
    val context: Context,
    private var list: ArrayList<GroupExpandableListView>,
    var onSubjectClicked: OnSubjectClicked
) : RecyclerView.Adapter<SubjectsAdapter.childViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        return childViewHolder(
            CardForBoardBinding
                .inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
        )
    }

    override fun onBindViewHolder(holder: childViewHolder, position: Int) {
        val modelItem = list[position]
        holder.binding.BoardName.text = modelItem.title
        // Glide loads asynchronously into the recycled image view, so every bind starts a load for
        // the current item, replacing the image the view showed for an earlier row.
        Glide.with(context)
            .load(modelItem.imageSource)
            .into(holder.binding.BoardImage)
        holder.binding.root.setOnClickListener {

            // Both the position and modelItem are captured when the row is bound, not looked up
            // again at tap time.
            onSubjectClicked.onSubjectClickedListener(position, modelItem)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Only the reference is stored, with no copy, and notifyDataSetChanged rebinds all visible
     * rows, because nothing here works out which items changed.
     */
    fun setData(listDataHeader: ArrayList<GroupExpandableListView>) {

        this.list = listDataHeader
        notifyDataSetChanged()
    }

    class childViewHolder(var binding: CardForBoardBinding) :
        RecyclerView.ViewHolder(binding.root)


    interface OnSubjectClicked {
        fun onSubjectClickedListener(position: Int, model: GroupExpandableListView)

    }
}
