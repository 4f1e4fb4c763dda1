/*
 * Binds a list of child records to cards in a RecyclerView, showing each child's name twice, the
 * campus and a decoded photo. Clicking a card records its position, rebinds every row and passes
 * the child and position to the callback supplied by the owner.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import de.hdodenhof.circleimageview.CircleImageView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.CallbackChildern
import pgc.elarn.pgcelearn.controller.utilities.Base64ToBitmap
import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce
import pgc.elarn.pgcelearn.view.customview.RobotoTextView

@Suppress("UNREACHABLE_CODE")
class ChildAdapter constructor(private val context: Context, private val list: ArrayList<ParentLoginResponce.Data.child>, private val callback: CallbackChildern) : RecyclerView.Adapter<ChildAdapter.childViewHolder>() {

    /**
     * -1 means no card has been clicked yet. Each click updates it, and the setter can also change
     * it from outside.
     */
    private var lastActivePosition = -1

    fun setLastActivePositon(position: Int) {
        lastActivePosition = position
    }

    @get:JvmName("getLastActivepositionAlias") val lastActiveposition: Int get() = getLastActiveposition()
    fun getLastActiveposition(): Int {
        return lastActivePosition
    }

    inner class childViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var username: RobotoTextView = itemView.findViewById<View>(R.id.title) as RobotoTextView
        var imageName: CircleImageView =itemView.findViewById<View>(R.id.img) as CircleImageView
        var usernameAct: RobotoTextView = itemView.findViewById<View>(R.id.message) as RobotoTextView
        var campusName: RobotoTextView=itemView.findViewById<View>(R.id.date) as RobotoTextView

    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        val view: View
        val layoutInflater = LayoutInflater.from(parent.context)
        view = layoutInflater.inflate(R.layout.card_for_list, parent, false)
        return  childViewHolder(view)
    }
    override fun onBindViewHolder(holder: childViewHolder, position: Int)  {
        val item = list[position]

        // Rows whose name is null or empty get their text cleared and the placeholder picture.
        holder.imageName.setImageResource(R.drawable.ic_logo)
        if(!item.name.isNullOrEmpty()) {
            holder.username.text=item.name
            holder.usernameAct.text=item.name
            holder.campusName.text=item.campus
            // The picture is a data URI; the Base64 payload follows the comma
            try {
                if (!item.student_Pic.isNullOrEmpty())
                    // A value with no comma makes index 1 out of range. That exception, like a
                    // failed decode, is swallowed and the placeholder is left.
                    holder.imageName.setImageBitmap(Base64ToBitmap(item.student_Pic!!.split(",")[1]))
            }catch (e: Exception){}
        } else {
            holder.username.text=""
            holder.usernameAct.text=""
            holder.campusName.text=""
        }
        // Set view click listener
       holder.itemView.setOnClickListener {
           // position is the value captured when this row was bound, so it is the row's index at
           // bind time.
           lastActivePosition = position
            notifyDataSetChanged()
            callback.onComplete(item, position);
        }

    }
    override fun getItemCount(): Int {
        return list.size
    }
}
