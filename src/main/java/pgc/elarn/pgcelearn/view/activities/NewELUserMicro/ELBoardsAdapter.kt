/*
 * Shows a list of Board items in a RecyclerView, each card holding an icon chosen from the board's
 * name and the name itself. onCreateViewHolder builds a CardForBoardBinding for each holder.
 * onBindViewHolder maps the name to a drawable, loads it with Glide and sends a tap to
 * callback.onComplete with that Board. setData replaces the whole list and redraws every row.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.util.Locale

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.databinding.CardForBoardBinding

class ELBoardsAdapter(val context: Context, list: ArrayList<Board>, private val callback : Callback, private val isFromELPgcFrament : Boolean=false
) : RecyclerView.Adapter<ELBoardsAdapter.childViewHolder>() {
    /**
     * Anyone can read the list, but only setData can replace it, so rows always come from the last
     * list passed in.
     */
    var list: ArrayList<Board> = list
        private set
    /**
     * Same as the primary constructor with isFromELPgcFrament set to false.
     */
    constructor(context: Context, list: ArrayList<Board>, onItemClick: Callback) : this(context, list, onItemClick, false)

    inner class childViewHolder(var binding: CardForBoardBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setClickListener(child: Board, callback: Callback) {
            binding.root.setOnClickListener(View.OnClickListener {
                // Shows the board's name as a short toast; the callback argument plays no part
                // here.
                Toast.makeText(context, child.getBoardname(), Toast.LENGTH_SHORT).show()
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        initReceiver()
        var view = LayoutInflater.from(parent.context).inflate(R.layout.card_for_board, parent, false)
        var binding = CardForBoardBinding.inflate(LayoutInflater.from(context), parent, false)
        return childViewHolder(binding)
    }

    override fun onBindViewHolder(holder: childViewHolder, position: Int) {
        val data = list[position]
        var a: Int? = null
         // Lowercasing with Locale.ROOT lets "Punjab Boards" and "PUNJAB BOARDS" both match
         // "punjab boards". The whole name must match, so "Punjab Board" falls through to ic_logo.
         when (data.boardname.lowercase(Locale.ROOT)) {
            "ajk board" ->  a= R.drawable.ic_board_ajk
            "punjab boards" ->  a= R.drawable.ic_board_punjab
            "kpk boards" ->  a= R.drawable.ic_board_kpk
            "federal board" ->  a= R.drawable.ic_board_federal
            else -> a= R.drawable.ic_logo
        }
        Log.d("ELBoardsAdapter", "onBindViewHolder: ")
        // Every branch of the when above assigns a, including else, so a is non-null here.
        Glide.with(context).load( a!!).into(holder.binding.BoardImage)
        holder.binding.BoardName.text = data.boardname
        // The listener is set again on each bind, so a recycled holder reports the Board at its
        // current position.
        holder.binding.root.setOnClickListener {
            callback.onComplete(data)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun setData(list: ArrayList<Board>) {
        this.list = list
        // No per-item diff is worked out, so every visible row is rebound.
        notifyDataSetChanged()
    }

    private fun initReceiver() {


    }
}
