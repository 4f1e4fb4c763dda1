/*
 * Shows each Scan_model key in a row that holds two text views with the same text, only one of
 * them visible. Tapping a row swaps which one shows, sets or clears a dark background, and resets
 * the previously tapped row. It then reports the item through cb. The views of the last tapped row
 * are kept in key_prev, key_prev1 and ll_prev so the previous highlight can be undone.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.utilities.inflateView
import pgc.elarn.pgcelearn.model.Scan_model

class Explore_Adapter(val items: ArrayList<Scan_model>) :
    RecyclerView.Adapter<Explore_Adapter.ExploreViewholder>() {
    /**
     * setCb must be called before any tap, because the click handler dereferences cb with !!.
     */
    internal var cb: Callback? = null
    var key_prev: TextView? = null
    var key_prev1: TextView? = null
    var ll_prev: LinearLayout? = null

    fun getCb(): Callback? {
        return cb
    }

    fun setCb(cb: Callback) {
        this.cb = cb
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExploreViewholder {
        return ExploreViewholder(parent.inflateView(R.layout.keys_child))
    }

    override fun onBindViewHolder(holder: ExploreViewholder, position: Int) {
        var key=items[position].key
        holder.setData(key)

        holder.itemView.setOnClickListener(View.OnClickListener {
            // A visible key marks an unselected row, so this branch selects the row by showing
            // key1 on the dark background.
            if (holder.key.visibility == View.VISIBLE) {
                holder.key1.visibility = View.VISIBLE
                holder.key.visibility = View.GONE
                holder.ll.setBackgroundColor(Color.parseColor("#3E5469"))
                // On the first tap the previous-row fields are still null, so !! throws and the
                // empty catch ignores it. When the same row is tapped again, the reference check
                // skips the reset.
                try {
                    if (key_prev1 != holder.key1) {
                        key_prev1!!.visibility = View.GONE
                        key_prev!!.visibility = View.VISIBLE
                        ll_prev!!.setBackgroundColor(Color.TRANSPARENT)
                    }
                } catch (e: Exception) {
                }
            } else {
                holder.key1.visibility = View.GONE
                holder.key.visibility = View.VISIBLE
                holder.ll.setBackgroundColor(Color.TRANSPARENT)
            }
            key_prev = holder.key
            key_prev1 = holder.key1
            ll_prev = holder.ll
            cb!!.onComplete(items[position])
        })
    }

    class ExploreViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ll: LinearLayout = itemView.findViewById(R.id.ll)
        val key: TextView = itemView.findViewById(R.id.key)
        val key1: TextView = itemView.findViewById(R.id.key1)
        fun setData(key: String) {
            this.key.text = key
            this.key1.text = key
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

}
