/*
 * Shows notification records as RecyclerView rows. Each record's notificationObject JSON string is
 * parsed with Gson into a NotificationObject, which supplies the title, message and image. The
 * queued date is formatted separately. A row shows either a Glide-loaded picture or a coloured
 * circle with title letters, and an image link ending in ".pdf" shows the attachment views instead
 * of a picture. Clicks pass the position and bulk notification id to the callback, and setData
 * swaps the whole list.
 */
package pgc.elarn.pgcelearn.view.activities.pre_el_user

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList
import java.util.Random

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.CallbackWithTwo
import pgc.elarn.pgcelearn.controller.utilities.UtilityFunction
import pgc.elarn.pgcelearn.model.notification.NotificationObject
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.view.customview.RobotoTextView

class AnnouncementAdapter(private val context: Context, private var list: ArrayList<NotificationRecieverModel.Data>, private val callback: CallbackWithTwo) : RecyclerView.Adapter<AnnouncementAdapter.childViewHolder>() {

    var isItFeedback = false;
    /**
     * Hex palette that onBindViewHolder reads by index 0 to 11; it is filled during binding, not
     * at construction, so it is empty until the first row binds.
     */
    var colors:ArrayList<String> = ArrayList();

    /**
     * Caches the row's views once per inflated layout; img2 is looked up as a RobotoTextView but
     * held as a plain TextView.
     */
    inner class childViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var title = itemView.findViewById<RobotoTextView>(R.id.title)
        var desc = itemView.findViewById<RobotoTextView>(R.id.message)
        var date = itemView.findViewById<RobotoTextView>(R.id.date)
        var img: CircleImageView = itemView.findViewById<CircleImageView>(R.id.img)
        var img2: TextView = itemView.findViewById<RobotoTextView>(R.id.img2)
        var attachmentText = itemView.findViewById<TextView>(R.id.attachmentText)
        var attachment = itemView.findViewById<ImageView>(R.id.attachment)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): childViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.sample_layout_notification, parent, false);
        return childViewHolder(view);
    }

    /**
     * The suffix check is case-sensitive: "a.pdf" is true, "a.PDF" is false, and null or "" is
     * false.
     */
    private fun isitPDF(image: String?): Boolean {
        return image != null && image.isNotEmpty() && image.endsWith(".pdf")
    }

    override fun onBindViewHolder(holder: childViewHolder, position: Int) {
        val data: NotificationRecieverModel.Data = list.get(position);
        // Any failure while parsing or binding clears the row's content, and the click listener
        // is still set in that case.
        try {

            // Malformed JSON throws here and lands in the catch block, which leaves the row blank.
            val element: JsonElement = JsonParser().parse(data.notificationObject)
            val obj: NotificationObject = Gson().fromJson(element, NotificationObject::class.java)
            if (isitPDF(obj.image)) {
                holder.attachment.visibility = View.VISIBLE
            } else {
                holder.attachment.visibility = View.GONE
            }
            // The attachment label always takes the same visibility as the attachment icon.
            holder.attachmentText.visibility = holder.attachment.visibility
            holder.title.text = obj.title
            holder.desc.text = obj.notification
            holder.date.text = UtilityFunction.getFormattedString(data.quedDate)


            colors.add("#5E97F6");
            colors.add("#9CCC65");
            colors.add("#FF8A65");
            colors.add("#9E9E9E");
            colors.add("#9FA8DA");
            colors.add("#90A4AE");
            colors.add("#AED581");
            colors.add("#F6BF26");
            colors.add("#FFA726");
            colors.add("#4DD0E1");
            colors.add("#BA68C8");
            colors.add("#A1887F");


            // Picks an index from 0 to 11, so any of the twelve colours can be chosen. The same index
            // sets both the title colour and the circle fill, so the two always match.
            val i: Int = Random().nextInt(12 - 0) + 0
            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.OVAL
            // The oval fill is only used as the letter circle's background; a row with a picture
            // still gets a coloured title.
            drawable.setColor(Color.parseColor(colors.get(i)))
            holder.title.setTextColor(Color.parseColor(colors.get(i)))



            // An image that is a PDF does not go to Glide; it falls back to the letter circle.
            if(!obj.image.isNullOrEmpty() && !isitPDF(obj.image)){
                // Glide loads asynchronously into img, and that view is made visible right after.
                Glide.with(context).load(obj.image).into(holder.img)
                holder.img2.visibility = View.GONE
                holder.img.visibility = View.VISIBLE
            }else{
                holder.img.visibility = View.GONE
                holder.img2.visibility = View.VISIBLE

                // Without an image, show the first two letters of the title on a coloured circle
                if (obj.title.isNullOrEmpty()){
                    holder.img2.text = ""
                    holder.img2.background = drawable
                }else{
                    // A title of one character shows that character on the coloured circle.
                    if (obj.title.length < 2){
                        holder.img2.text = obj.title
                        holder.img2.background = drawable
                    }else{
                        // For example, "Exam notice" gives "Ex".
                        val s = obj.title.substring(0,2)

                        holder.img2.text = s
                        holder.img2.background = drawable
                    }
                }
            }

            // The listener captures the position at bind time, so it reports the index that row
            // had when last bound.
            holder.itemView.setOnClickListener {
                callback.onComplete(position, data.bulkNotificationId)
            }

        } catch (ignore: Exception) {
            // Clears the text fields and hides the picture and attachment views so a reused row
            // shows nothing from an earlier record.
            holder.title.text = ""
            holder.desc.text = ""
            holder.date.text = ""
            holder.img2.text = ""
            holder.img.visibility = View.GONE
            holder.attachment.visibility = View.GONE
            holder.attachmentText.visibility = View.GONE
            holder.itemView.setOnClickListener {
                callback.onComplete(position, data.bulkNotificationId)
            }
        }

    }

    override fun getItemCount(): Int {
        return list.size;
    }

    /**
     * JvmName renames this property's getter, so it does not clash on the JVM with the getItems()
     * function it delegates to.
     */
    @get:JvmName("getItemsAlias") val items: ArrayList<NotificationRecieverModel.Data> get() = getItems()
    fun getItems(): ArrayList<NotificationRecieverModel.Data> {
        return list
    }

    fun setData(tempList: ArrayList<NotificationRecieverModel.Data>) {
        // Keeps the caller's list object as given, then rebinds every row.
        list = tempList
        notifyDataSetChanged()
    }
}
