/*
 * Shows the paid rows of a fee list in a RecyclerView. A row counts as paid unless its received
 * date parses to a year before 2000. The host passes the full list to setList, which keeps it in
 * data. onActivityCreated then builds the adapter from the paid part of that list. A setList call
 * made after the adapter exists also pushes the newly filtered rows into it, while an earlier call
 * only stores them.
 */
package pgc.elarn.pgcelearn.model.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.fragment_paid.*
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.fee_data.FeeReciever
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCFeeAdapter

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

class Paid : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var pgcFeeAdapter: PGCFeeAdapter? = null
    /**
     * Starts empty, so if setList never runs before onActivityCreated, the list begins with no
     * rows.
     */
    private var data: MutableList<FeeReciever.Data.Data_2> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_paid, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        // The adapter starts from the paid rows of whatever list setList last stored. activity!!
        // throws if the fragment is not attached.
        pgcFeeAdapter = PGCFeeAdapter(activity!!, data.filter { !isItUnpaid(it.received_date) }, true)
        pgc_fine_recyclerview.adapter = pgcFeeAdapter
        pgc_fine_recyclerview.layoutManager = LinearLayoutManager(activity)
        super.onActivityCreated(savedInstanceState)
    }

    fun setList(data: MutableList<FeeReciever.Data.Data_2>){
        this.data = data
        // An empty list is stored but not sent to the adapter, so the rows already shown stay.
        if(this.data.isNotEmpty()) {
            this.data.filter {
                !isItUnpaid(it.received_date)
            }.also {
                pgcFeeAdapter?.setList(it)
            }
        }
    }

    // A received date (dd-mm-yyyy) with a year before 2000 marks an unpaid fee
    private fun isItUnpaid(dateString: String): Boolean {
        return try {
            // Fewer than three dash-separated parts, or a year that is not a number, throws and is
            // caught below, so "2021/03/05" counts as paid while "05-03-1999" counts as unpaid.
            val (day, month, year) = dateString.split("-".toRegex()).toTypedArray()
            year.toInt() < 2000
        } catch (e: Exception) {
            false
        }
    }


    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Paid().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
