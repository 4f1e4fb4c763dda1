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

/**
 * A simple [Fragment] subclass.
 * Use the [Unpaid.newInstance] factory method to
 * create an instance of this fragment.
 */
class Unpaid : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var pgcFeeAdapter: PGCFeeAdapter? = null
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

        // Shares the layout with Paid; false is passed where Paid passes true. The adapter starts
        // from the unpaid rows of the last stored list. activity!! throws if the fragment is not attached.
        pgcFeeAdapter = PGCFeeAdapter(activity!!, data.filter { isItUnpaid(it.received_date) }, false)
        pgc_fine_recyclerview.adapter = pgcFeeAdapter
        pgc_fine_recyclerview.layoutManager = LinearLayoutManager(activity)
        super.onActivityCreated(savedInstanceState)
    }

    // A received date (dd-mm-yyyy) with a year before 2000 marks an unpaid fee
    private fun isItUnpaid(dateString: String): Boolean {
        return try {
            // "10-01-1998" splits to year 1998, which is below 2000, so the row counts as unpaid.
            // Fewer than three parts or a non-numeric year throws, and the catch returns false.
            val (day, month, year) = dateString.split("-".toRegex()).toTypedArray()
            year.toInt() < 2000
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Stores the full list, then shows only rows with a parsed year below 2000. Unparseable dates
     * are left out. An empty list leaves the adapter's current rows untouched. Before
     * onActivityCreated the adapter is null, so only the stored list changes.
     */
    fun setList(data: MutableList<FeeReciever.Data.Data_2>){
        this.data = data
        if(this.data.isNotEmpty()) {
            this.data.filter {
                isItUnpaid(it.received_date)
            }.also {
                pgcFeeAdapter?.setList(it)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            Unpaid().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, param1)
                    putString(ARG_PARAM2, param2)
                }
            }
    }
}
