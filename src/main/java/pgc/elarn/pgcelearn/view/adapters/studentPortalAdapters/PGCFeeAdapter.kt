/*
 * Lists fee challans and gives each row one of three looks. A received date before the year 2000
 * marks a challan unpaid. If the challan number also holds two '*', the row shows a not-applicable
 * marker. Other unpaid rows show a tappable view that opens the challan's URL in another app. Paid
 * rows show their received date. Every row also shows its installment order, its amount grouped by
 * thousands and its concession type. setList swaps the whole list and redraws every row.
 */
package pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.getChallanUrl
import pgc.elarn.pgcelearn.model.fee_data.FeeReciever
import pgc.elarn.pgcelearn.view.customview.RobotoTextView

class PGCFeeAdapter(private val PGCFeeContext: Context,  private var feeChallanModel: List<FeeReciever.Data.Data_2>,
                    private var paid: Boolean
) :
    RecyclerView.Adapter<PGCFeeAdapter.MyViewHolder>() {
    private var count: Int = 0


    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var paid = itemView.findViewById<View>(R.id.paid) as RelativeLayout
        var unpaid = itemView.findViewById<View>(R.id.unpaid) as RelativeLayout
        var textViewChallanType = itemView.findViewById<View>(R.id.tv_pgcfee_chalan_type) as TextView
        var textViewChallannumber = itemView.findViewById<View>(R.id.tv_pgcfee_chalan_no) as TextView
        var notApplicable: TextView = itemView.findViewById<TextView>(R.id.notApplicable)
        var lblTextView = itemView.findViewById<RobotoTextView>(R.id.lbl_pgc_due_fee) as TextView
        var textViewDueFee = itemView.findViewById<View>(R.id.tv_pgc_due_fee) as TextView
        var textViewDueDate = itemView.findViewById<View>(R.id.tv_pgcfee_duedate) as TextView
        var textViewRecievedDate = itemView.findViewById<View>(R.id.tv_pgcfee_recieved_date) as TextView
        var textViewInstallmentTitle = itemView.findViewById<View>(R.id.tv_pgcfee_instalmment) as TextView
        var textViewInstallementNumber = itemView.findViewById<View>(R.id.tv_pgc_installment_no) as TextView
        var textViewConcession = itemView.findViewById<View>(R.id.tv_pgc_concession_instalmment) as TextView

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {


        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_pgc_fee_single_row, parent, false)
        return MyViewHolder(view)
    }


    /**
     * Every branch sets the visibility of paid, unpaid and notApplicable and the colour of the
     * due-fee text, because holders are recycled and a reused row must not keep its previous
     * state.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        holder.textViewChallanType.text = feeChallanModel!![position].chalan_type_name
        holder.textViewChallannumber.text = feeChallanModel!![position].challan_Number
        holder.textViewDueDate.text = feeChallanModel!![position].due_date
        // Example: "15-03-1900" gives year 1900, so the row is unpaid, while "15-03-2023" is paid.
        // A malformed date such as "" makes isItUnpaid return false, so it is shown as paid.
        if (isItUnpaid(feeChallanModel!![position].received_date)) {
            // The challan number, not a date, is passed in here. For example, "12*34*" holds two
            // '*', so no payment link is shown.
            if (shouldPay(feeChallanModel!![position].challan_Number)) {
                holder.unpaid.visibility = View.GONE
                holder.paid.visibility = View.GONE
                holder.textViewDueFee.setTextColor(Color.parseColor("#e03c28"))
                holder.notApplicable.visibility = View.VISIBLE
                holder.lblTextView.text = "Fee Due"
                holder.textViewChallannumber.setTextColor(Color.parseColor("#e03c28"))
                holder.textViewDueDate.setTextColor(Color.parseColor("#e03c28"))
                holder.textViewRecievedDate.text = "Pending"

            } else {
                holder.unpaid.visibility = View.VISIBLE
                holder.paid.visibility = View.GONE
                holder.textViewDueFee.setTextColor(Color.parseColor("#e03c28"))
                holder.notApplicable.visibility = View.GONE
                holder.lblTextView.text = "Fee Due"
                holder.textViewChallannumber.setTextColor(Color.parseColor("#e03c28"))
                holder.textViewDueDate.setTextColor(Color.parseColor("#e03c28"))
                holder.textViewRecievedDate.text = "Pending"

            }

        } else {
            holder.unpaid.visibility = View.GONE
            // INVISIBLE keeps the view's layout space, while GONE removes it, so paid rows keep
            // the paid view's space.
            holder.paid.visibility = View.INVISIBLE
            holder.notApplicable.visibility = View.GONE
            holder.lblTextView.text = "Paid Fee"
            holder.textViewDueFee.setTextColor(Color.parseColor("#2d2b6f"))
            holder.textViewChallannumber.setTextColor(Color.parseColor("#2d2b6f"))
            holder.textViewDueDate.setTextColor(Color.parseColor("#2d2b6f"))
            holder.textViewRecievedDate.text = feeChallanModel!![position].received_date

        }

        // The listener is set again on each bind, replacing the last one, so a recycled holder
        // opens the URL for its current position. If no app can handle the view intent, the
        // exception is caught and the tap does nothing.
        holder.unpaid.setOnClickListener(View.OnClickListener { view ->
            try {
                val intent = Intent("android.intent.action.VIEW",
                    Uri.parse(getChallanUrl(feeChallanModel!![position].challan_Number)))
                view.context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
            }
        })
        holder.textViewInstallementNumber.text = feeChallanModel!![position].installment_Order
        val instalmmentFees = feeChallanModel!![position].amount
        // Example: 12500 is shown as "12,500". The grouping separator follows the default locale,
        // and fractions are rounded away.
        val formatter = DecimalFormat("#,###")
        val formatedInstalmmentFees = formatter.format(instalmmentFees)
        holder.textViewDueFee.text = formatedInstalmmentFees
        val paidFees = feeChallanModel!![position].INstallment
        holder.textViewInstallmentTitle.text =
            feeChallanModel!![position].INstallment.toString()
        // A missing concession is shown as "NA" rather than as the text "null".
        if (feeChallanModel!![position].concessionType == null) {
            holder.textViewConcession.text = "NA"
        } else {
            holder.textViewConcession.text =
                feeChallanModel!![position].concessionType.toString()
        }
    }

    // True when the challan number contains at least two '*' characters
    private fun shouldPay(dateString: String?): Boolean {
        // A null or empty string counts as false.
        if (dateString.isNullOrEmpty())
        {
            return false
        }
        val firstIndexOf =  dateString.indexOf('*')
        // The second search starts just after the first '*', so two separate stars are needed. For
        // example, "a*b" gives false and "a**b" gives true.
        if (firstIndexOf != -1 && dateString.indexOf('*',firstIndexOf + 1  ) != -1) return true
        else return false
    }

    // A received date (dd-mm-yyyy) with a year before 2000 marks the challan as unpaid
    private fun isItUnpaid(dateString: String): Boolean {
        var isItUnPaid: Boolean
        try {
            // Only the third dash-separated part is read, and any extra parts are ignored. A
            // missing part or a non-numeric year throws, and the catch below turns that into
            // false, which means paid.
            val spiltedYear = dateString.split("-".toRegex())
            val dayt = spiltedYear[0]
            val month = spiltedYear[1]
            val year = spiltedYear[2]
            val yearint = year.toInt()
            isItUnPaid = yearint < 2000
        } catch (e: Exception) {
            isItUnPaid = false
        }
        return isItUnPaid
    }

    override fun getItemCount(): Int {
        // The count follows the list most recently passed in through the constructor or setList.
        return feeChallanModel!!.size
    }

    fun setList(paidList: List<FeeReciever.Data.Data_2>) {
        this.feeChallanModel = paidList
        // This rebinds every row with no item-level diff, so row state is rebuilt from the new
        // list.
        notifyDataSetChanged()
    }


}
