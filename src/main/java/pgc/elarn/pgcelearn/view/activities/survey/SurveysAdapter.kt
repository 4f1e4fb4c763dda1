/*
 * Shows each survey's name on a card and passes the tapped survey's Data to the callback given by
 * the caller; Survey uses this to open SurveyDetail. The adapter keeps the list it was given and
 * does not copy it or change it.
 */
package pgc.elarn.pgcelearn.view.activities.survey

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.model.pgcsurvey.Data

class SurveysAdapter( private var list: ArrayList<Data>, private val callback: Callback) : RecyclerView.Adapter<SurveysAdapter.childViewHolder>() {

    inner class childViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boardName: TextView = itemView.findViewById<View>(R.id.BoardName) as TextView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        val inflatedView = LayoutInflater.from(parent.context).inflate(R.layout.card_for_survey, parent, false)
        return childViewHolder(inflatedView)
    }

    override fun onBindViewHolder(holder: childViewHolder, position: Int) {
        list[position].let { data ->
            holder.boardName.text = data.name

            // The listener holds the item bound at this position, so a recycled card always
            // reports its current survey.
            holder.itemView.setOnClickListener{
                callback.onComplete(data)
            }


        }
    }

    /**
     * The count comes straight from the list held by the adapter, so a change to that list shows
     * only after the RecyclerView is notified.
     */
    override fun getItemCount(): Int {
        return list.size
    }
}
