/*
 * Shows a list of campus network entries in a RecyclerView, one row per entry with the campus name
 * and its address. Rows are inflated from single_row_campus_network_location through the
 * inflateView extension, and each holder looks up its three text views once so binding only sets
 * text and a listener. Tapping the directions text only shows a short toast with that row's campus
 * name.
 */
package pgc.elarn.pgcelearn.view.adapters.ElearnAdapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.inflateView
import pgc.elarn.pgcelearn.model.Model

class CampusDetailsLocationAdapter(

    var campusocationDetails: List<Model.CamousNetworkDetails.CampusNetwork>,
    var context: Context
): RecyclerView.Adapter<CampusDetailsLocationAdapter.CampusDetailLocationViewHolder>() {
    class CampusDetailLocationViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val textViewCampusNameLocation: TextView = itemView.findViewById(R.id.tv_sr_campus_name)
        val textViewCampusDetailsLication: TextView = itemView.findViewById(R.id.tv_sr_campus_detail)
        val textViewGetDirections: TextView = itemView.findViewById(R.id.tv_sr_map_directions)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampusDetailLocationViewHolder {
        return CampusDetailLocationViewHolder(
            parent.inflateView(
                R.layout.single_row_campus_network_location
            )
        )
    }

    /**
     * The count follows whatever list campusocationDetails holds; reassigning that property makes
     * no notify call here, so rows stay as they were until the adapter is told to refresh.
     */
    override fun getItemCount() = campusocationDetails.size

    override fun onBindViewHolder(holder: CampusDetailLocationViewHolder, position: Int) {
        holder.textViewCampusNameLocation.text = campusocationDetails[position].campusName
        holder.textViewCampusDetailsLication.text = campusocationDetails[position].adrress
        // A new listener is set on every bind, replacing the one left from the holder's previous
        // row, and it reads the entry at the position captured at bind time.
        holder.textViewGetDirections.setOnClickListener {
            val toast  = Toast.makeText(context, campusocationDetails[position].campusName, Toast.LENGTH_SHORT)
            toast.show()
        }

    }


}
