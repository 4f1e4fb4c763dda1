/*
 * Backs a RecyclerView list of news and events. onCreateViewHolder inflates the single-row layout
 * through the inflateView extension, and NewsEventViewHolder keeps the title and date views.
 * onBindViewHolder fills those views from the item at the bound position. A tap on a row passes
 * the whole list and that position to NewsEventSelectionAdapterListener.onCampusSelected, so the
 * receiver picks the item itself.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.inflateView
import pgc.elarn.pgcelearn.model.Model.NewsAndEvents

/**
 * Lists news titles with their publishing dates; a tap hands the whole list and the tapped index
 * to the listener.
 */
class NewAndEventNamesAdapter(
    var context: Context,
    var items: ArrayList<NewsAndEvents>,
    var listener: NewsEventSelectionAdapterListener
) : RecyclerView.Adapter<NewAndEventNamesAdapter.NewsEventViewHolder>() {

    class NewsEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewEventTitle: TextView = itemView.findViewById(R.id.tv_news_events_single_row)
        val textViewDate: TextView = itemView.findViewById(R.id.tv_date_news_events_single_row)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsEventViewHolder {
        return NewsEventViewHolder(parent.inflateView(R.layout.single_row_news_and_events))
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: NewsEventViewHolder, position: Int) {
        holder.textViewEventTitle.text = items[position].postTitle
        holder.textViewDate.text = items[position].postPublishDate
        // The lambda captures the position of this bind, and a recycled row gets a new lambda each
        // time it is bound again, so the reported position follows the latest bind.
        holder.itemView.setOnClickListener {
            listener.onCampusSelected(items, position)
        }
    }

    interface NewsEventSelectionAdapterListener {
        fun onCampusSelected(items: ArrayList<NewsAndEvents>, position: Int)
    }
}
