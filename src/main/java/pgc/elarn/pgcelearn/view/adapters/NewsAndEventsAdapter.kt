/*
 * Lists news and events, showing each Model.NewsAndEvents postTitle and postPublishDate in a
 * single row. A tap on a row calls clickListener with the whole items list and the tapped index.
 * The adapter keeps no selection state of its own. The row count is always the size of items.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.inflateView
import pgc.elarn.pgcelearn.model.Model

class NewsAndEventsAdapter(
    val items: List<Model.NewsAndEvents>,
    val clickListener: (List<Model.NewsAndEvents>, Int) -> Unit //Item click listener is defined here
) :
    RecyclerView.Adapter<NewsAndEventsAdapter.NewsAndEventsViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewsAndEventsViewHolder {
        return NewsAndEventsViewHolder(parent.inflateView(R.layout.single_row_news_and_events)
             )
    }
    override fun onBindViewHolder(holder: NewsAndEventsViewHolder, position: Int) {
        holder.textViewEventTitle.text = items.get(position).postTitle
        holder.textViewDate.text = items.get(position).postPublishDate //Set publishing date
        // The lambda gets the index from this bind along with the same list instance that the
        // adapter displays.
        holder.itemView.setOnClickListener {
            clickListener.invoke(items, position)
        }
    }
    override fun getItemCount(): Int {
        return items.size
    }
    class NewsAndEventsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val textViewEventTitle = itemView.findViewById(R.id.tv_news_events_single_row) as TextView
        val textViewDate = itemView.findViewById(R.id.tv_date_news_events_single_row) as TextView
        override fun onClick(view: View) {

        }

    }
}
