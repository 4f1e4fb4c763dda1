/*
 * Shows campus names from campusNamesFiltered, which starts as the list passed in and is replaced
 * by each filter result. performFiltering runs off the main thread and returns either the full
 * list or a new list of matches. publishResults swaps that list in on the main thread and redraws.
 * Both binding and taps read campusNamesFiltered, so a position always refers to the shown list.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.inflateView
import pgc.elarn.pgcelearn.model.Model

/**
 * Lists campus names; the filter keeps the campuses whose name contains the typed text, ignoring
 * case, and a tap hands the shown campus to the listener.
 */
class CampusNamesAdapter(
    var context: Context,
    var campusNames: ArrayList<Model.CampusNames>,
    var listener: CampusNamesAdapterListener
) : RecyclerView.Adapter<CampusNamesAdapter.CampusNamesViewHolder>(), Filterable {

    /**
     * Starts as the same list object as campusNames, not a copy.
     */
    var campusNamesFiltered: ArrayList<Model.CampusNames> = campusNames

    class CampusNamesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textViewCampusName: TextView = itemView.findViewById(R.id.tv_campus_name_single_row)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampusNamesViewHolder {
        return CampusNamesViewHolder(parent.inflateView(R.layout.single_row_campus_names))
    }

    override fun getItemCount() = campusNamesFiltered.size

    override fun onBindViewHolder(holder: CampusNamesViewHolder, position: Int) {
        val campus = campusNamesFiltered[position]
        holder.textViewCampusName.text = campus.campusName
        holder.itemView.setOnClickListener {
            listener.onCampusSelected(campus)
        }
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(charSequence: CharSequence?): FilterResults {
                val query = charSequence?.toString() ?: ""
                // An empty or null query hands back campusNames itself, which brings back the full
                // list.
                val filteredList = if (query.isEmpty()) {
                    campusNames
                } else {
                    // The match is case-insensitive, so "main" keeps "Main Campus". Each filter
                    // run builds a new list.
                    ArrayList(campusNames.filter { it.campusName.contains(query, true) })
                }
                val filterResults = FilterResults()
                filterResults.values = filteredList
                return filterResults
            }

            override fun publishResults(charSequence: CharSequence?, filterResults: FilterResults?) {
                // Runs on the main thread, so the view changes only from this swap and notify.
                campusNamesFiltered = filterResults?.values as ArrayList<Model.CampusNames>
                notifyDataSetChanged()
            }
        }
    }

    interface CampusNamesAdapterListener {
        fun onCampusSelected(campus: Model.CampusNames?)
    }
}
