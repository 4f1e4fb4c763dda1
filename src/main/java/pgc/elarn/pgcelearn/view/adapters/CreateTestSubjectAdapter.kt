/*
 * Binds a list of GroupExpandableListView entries to board-style cards. Each card shows the
 * entry's title and loads its imageSource into BoardImage through Glide. A tap on a card is passed
 * to the OnSubjectClicked callback with the card's position and model. subjectList is read when a
 * row is bound, so edits to it show only after the adapter is notified.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import pgc.elarn.pgcelearn.databinding.CardForBoardBinding
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView

class CreateTestSubjectAdapter(val context : Context,var subjectList : ArrayList<GroupExpandableListView>,var onSubjectClicked : OnSubjectClicked) : RecyclerView.Adapter<CreateTestSubjectAdapter.MyCreateHolder>() {
    class MyCreateHolder (var binding : CardForBoardBinding) : RecyclerView.ViewHolder(binding.root)
    interface OnSubjectClicked{
        fun onSubjectClickedListener(position : Int,model : GroupExpandableListView)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCreateHolder {
        val binding = CardForBoardBinding.inflate(LayoutInflater.from(context),parent,false)
        return MyCreateHolder(binding)
    }

    override fun getItemCount(): Int {
        return subjectList.size
    }

    override fun onBindViewHolder(holder: MyCreateHolder, position: Int) {
        val model = subjectList[position]
        holder.binding.BoardName.text = model.title

        Glide.with(context)
            .load(model.imageSource)
            .into(holder.binding.BoardImage)

        // The listener captures the position and model from this bind, so the callback reports the
        // item this card held when it was last bound.
        holder.binding.root.setOnClickListener {
            onSubjectClicked.onSubjectClickedListener(position,model)
        }
    }
}
