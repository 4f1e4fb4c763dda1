/*
 * Shows a swipeable pager of news and event entries that arrive as a JSON list, opened at the
 * tapped entry, with a toolbar menu that depends on the saved login status. onCreate stores that
 * status in st, and both menu methods branch on it. The menu choices, the back button and the
 * logout dialog all leave this screen through moveTo. Logout clears the shared user info and the
 * stored status before it returns to the dashboard.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_news_and_events_details.*
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.Model
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.adapters.NewsAndEventDetailAdapter

class NewsAndEventsDetailsActivity : AppCompatActivity() {
    var singleton: UserInfoModel? = AppSingletons.userInfo
    private val sharedPrefUtils = SharedPrefUtil()

    var items: MutableList<Model.NewsAndEvents>? = null

    var st: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fresco.initialize(this)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE blocks screenshots and screen recording of this window, which keeps the
        // entries out of captures.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_news_and_events_details)

        rorate_Clockwise(this, round_img)
        appToolBar(this, toolbar_news_And_events_details)


        // Both menu methods read st to choose which items to show and how login behaves.
        st = sharedPrefUtils.getSharedPrefValue(this, "status_logged_in")
        val list = intent.getStringExtra("item_list")
        // Defaults to -1 when the extra is missing, and the value is passed on unchanged to the
        // adapter and the pager.
        val postion = intent.getIntExtra("item_position", -1)


        val gson = Gson()
        // A null or empty extra leaves items null, so the pager gets no adapter and stays empty.
        if (list != null) {
            if (list != "") {
                // The TypeToken keeps the generic element type, so Gson builds NewsAndEvents
                // objects rather than plain maps.
                val type = object : TypeToken<MutableList<Model.NewsAndEvents>>() {}.type
                items = gson.fromJson(list, type)

                items?.let {
                    val adapter = NewsAndEventDetailAdapter(
                        this,
                        it,
                        postion
                    )
                    news_event_vp.adapter = adapter
                    news_event_vp.currentItem = postion
                }


            }
        }
    }

    private fun setImage(parse: Uri?) {}

    /**
     * Parses the postThumbnail of the entry at position into a Uri for setImage, so position must
     * be a valid index into items.
     */
    fun init(items: MutableList<Model.NewsAndEvents>, position: Int) {

        val uri = Uri.parse(items.get(position).postThumbnail)

        setImage(uri)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The statuses "1", "2", "Parent" and "7" get the logout menu. Any other value gets the
        // default menu, and that includes null when nothing was saved.
        when (st) {
            "1" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            "2" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            "Parent" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            "7" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            else -> menuInflater.inflate(R.menu.news_and_event, menu)


        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId


        if (id == R.id.menu_rate_app) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(APPLICATION_URL)
                )
            )
        }
        // When st is "1" the login item does nothing. Any other status opens MainActivity.
        if (id == R.id.login) {

            if (st != "1") {
                moveTo(MainActivity::class.java)
            } else {
                return true
            }
        }
        if (id == R.id.menu_share) {
            shareApp()
        }
        if (id == R.id.logout) {
            quitApplication()
        }

        // R.id.home is the app's own menu item and opens the dashboard. android.R.id.home is the
        // toolbar's up arrow and returns to the news list, just as back does.
        if (id == R.id.home) {
            moveTo(DashboardActivity::class.java)
        }
        if (id == android.R.id.home) {
            moveTo(NewsAndEventsActivity::class.java)

        }
        // Every item reports as handled, including ids that match none of the checks above.
        return true
    }

    override fun onBackPressed() {
        moveTo(NewsAndEventsActivity::class.java)
    }

    // Opens the given screen on a cleared task and closes this one.
    private fun moveTo(target: Class<*>) {
        val intent = Intent(this, target)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }

    private fun quitApplication() {
        val builder = AlertDialog.Builder(this@NewsAndEventsDetailsActivity)
        builder.setMessage("Are you sure you want to Logout?")
        builder.setTitle("Hadaf")
        builder.setCancelable(false)
        builder.setIcon(R.mipmap.ic_launcher)
        // Blanks the user fields in the shared singleton and the saved status, so later screens
        // read the user as logged out.
        builder.setPositiveButton("Yes") { dialog: DialogInterface?, id: Int ->
            singleton?.userLoginState = ""
            singleton?.userName = ""
            SharedPrefUtil().saveSharedPrefValue(this, "status_logged_in", "")
            ApplicationUtils.clearLogin(this)
            moveTo(DashboardActivity::class.java)

        }

        // Because setCancelable(false) was set, only this button closes the dialog without logging
        // out.
        builder.setNegativeButton("No") { dialog: DialogInterface?, id: Int -> dialog?.cancel() }
        val alertDialog = builder.create()
        alertDialog?.show()

    }
}
