/*
 * Supplies the pages of a ViewPager, one per news item. instantiateItem inflates the detail page,
 * adds it to the pager and fills it from the item at that position. It returns the page view
 * itself as the key, and isViewFromObject and destroyItem rely on that by comparing and removing
 * the same view.
 */
package pgc.elarn.pgcelearn.view.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import com.facebook.drawee.view.SimpleDraweeView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.model.Model

/**
 * One page per news item with its title, date, HTML content and thumbnail. The position argument
 * is not stored; the pager picks the starting page itself.
 */
class NewsAndEventDetailAdapter(
    private val context: Context,
    private val itemList: MutableList<Model.NewsAndEvents>,
    position: Int
) : PagerAdapter() {

    override fun getCount(): Int {
        return itemList.size
    }

    override fun isViewFromObject(view: View, o: Any): Boolean {
        return view === o
    }

    override fun instantiateItem(parent: ViewGroup, position: Int): Any {
        val layout: View = LayoutInflater.from(parent.context).inflate(
            R.layout.news_event_detail_page,
            parent, false
        )
        // The page must be added to the container here, because the pager only receives the
        // returned key and does not add the view itself.
        parent.addView(layout)

        val item = itemList[position]
        layout.findViewById<TextView>(R.id.tv_news_detail_title).text = item.postTitle
        layout.findViewById<TextView>(R.id.tv_news_detail_date).text = item.postPublishDate
        layout.findViewById<TextView>(R.id.tv_news_detail_content).text =
            HtmlCompat.fromHtml(item.postContent ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        // With no thumbnail the image view keeps whatever the layout defines.
        if (!item.postThumbnail.isNullOrEmpty()) {
            layout.findViewById<SimpleDraweeView>(R.id.iv_news_detail_image).setImageURI(item.postThumbnail)
        }

        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
