/*
 * Builds one ViewPager page per notification by parsing its notificationObject JSON string into a
 * NotificationObject with Gson. The page shows the title, the formatted quedDate, the body text
 * and either an image or a PDF attachment row. Pages are added to the container when created and
 * removed in destroyItem. Tapping the attachment row opens its URL with an ACTION_VIEW intent.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonParser
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.UtilityFunction
import pgc.elarn.pgcelearn.model.notification.NotificationObject
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.view.customview.RobotoTextView

class NotifcationsDetailAdapter(
    private val context: Context,
    private val itemList: List<NotificationRecieverModel.Data>,
    position : Int
) :
    PagerAdapter() {

    var current = -1

    override fun getCount(): Int {
        return itemList.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(parent.context)
        val layout: View = inflater.inflate(
            R.layout.news_events_detail_item,
            parent, false
        )
        // The page view is attached here and returned as the page key, so isViewFromObject can
        // match it by identity and destroyItem can remove it.
        parent.addView(layout)

        val imageViewNewsEvents = layout.findViewById<ImageView>(R.id.img_news_events_details)
        val attachmentLayout = layout.findViewById<RelativeLayout>(R.id.attachmentLayout)
        val textViewTitle: RobotoTextView = layout.findViewById(R.id.tv_title_news_events_details)
        val textViewDate: RobotoTextView = layout.findViewById(R.id.tv_date_news_events_details)
        val textViewDescription: RobotoTextView =
            layout.findViewById(R.id.tv_content_news_events_details)

        // Any parse or binding failure is swallowed. The page keeps the fields already set plus
        // the layout defaults.
        try {
            val jsonObject = JsonParser().parse(itemList[position].notificationObject)
            val notificationObject = Gson().fromJson(jsonObject, NotificationObject::class.java)
            // Examples: an empty or "0" image hides the image, "a/b.pdf" shows the attachment row,
            // and "a/b.jpg" loads through Glide. When there is no image, the attachment row keeps
            // its layout visibility.
            if (!notificationObject.image.isNullOrEmpty() && notificationObject.image != "0") {
                if(isitPDF(notificationObject.image ?: "")){
                    attachmentLayout.visibility = View.VISIBLE
                    imageViewNewsEvents.visibility = View.GONE
                }else{
                    attachmentLayout.visibility = View.GONE
                    Glide.with(context)
                        .load(notificationObject.image)
                        .into(imageViewNewsEvents)
                    imageViewNewsEvents.visibility = View.VISIBLE
                }
            } else {
                imageViewNewsEvents.visibility = View.GONE
            }

            attachmentLayout.setOnClickListener {
                if(!notificationObject.image.isNullOrEmpty()){
                    openPdf(notificationObject.image!!)
                }
            }

            textViewTitle.text = notificationObject.title
            textViewDate.text = UtilityFunction.getFormattedString(itemList[position].quedDate)

            // An empty body shows placeholder text at 18sp, and otherwise the text is made
            // clickable.
            if (notificationObject.notification.length == 0) {
                textViewDescription.text = "No Content Found"
                textViewDescription.textSize = 18.0f
            } else {
                textViewDescription.text = notificationObject.notification
                textViewDescription.isClickable = true
            }
        }catch (e : Exception){}

        return layout
    }

    private fun openPdf(pdf_url : String){
        try{
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pdf_url))
            context.startActivity(intent)
        }catch (e : ActivityNotFoundException){
        }
    }

    private fun isitPDF(image : String) : Boolean{
        // The match is case-sensitive and checks the end of the whole string. "x.pdf" matches, but
        // "x.PDF" and "x.pdf?v=1" do not.
        return if(image.endsWith(".pdf"))
            true else false
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
