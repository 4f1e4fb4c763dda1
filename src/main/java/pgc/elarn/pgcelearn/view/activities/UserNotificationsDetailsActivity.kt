/*
 * Shows notice board entries in a swipeable pager, starting at the entry the user selected. The
 * list and the starting position come through TempStorage rather than the intent, and both are
 * removed as soon as they are read. The login status read from shared preferences decides which
 * toolbar menu is inflated, and the menu handlers either open another screen with openAndFinish,
 * share or rate the app, or ask for confirmation before logging out.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.facebook.drawee.backends.pipeline.Fresco

import kotlinx.android.synthetic.main.activity_news_and_events_details.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.model.Model
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.view.activities.pre_el_user.NoticeBoard
import pgc.elarn.pgcelearn.view.adapters.NotifcationsDetailAdapter
import pgc.elarn.pgcelearn.view.customview.RobotoTextView

class UserNotificationsDetailsActivity : AppCompatActivity(){
    var items: List<Model.NewsAndEvents>? = null
    var st: String? = null
    /**
     * Read once when the activity is constructed. quitApplication clears its login fields through
     * this reference.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Fresco.initialize(this)
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_news_and_events_details)
        this.rorate_Clockwise(round_img)

        appToolBar(this@UserNotificationsDetailsActivity, toolbar_news_And_events_details)
        // Login status that drives both the menu choice and the login item's handling.
        st = sharedPrefUtils?.getSharedPrefValue(this@UserNotificationsDetailsActivity, "status_logged_in")

        var tv = findViewById<RobotoTextView>(R.id.tv_toolbar_news_And_events_details)
        tv.text  = "Notice Board"
        // The handoff needs both "item_list" and "item_position" and casts them to a list of
        // NotificationRecieverModel.Data and an Int. Deleting them right away means a later open
        // without a fresh handoff shows an empty pager. For example, position 3 opens the pager on
        // the fourth notice.
        if (TempStorage.storage.hasObject("item_list")) {
            val positionValue = TempStorage.storage.getObject("item_position")
            val listValue = TempStorage.storage.getObject("item_list")
            TempStorage.storage.deleteObject("item_list")
            TempStorage.storage.deleteObject("item_position")
            val list = listValue as ArrayList<NotificationRecieverModel.Data>
            val position = positionValue as Int
          var  adapter =  NotifcationsDetailAdapter(this@UserNotificationsDetailsActivity,list,position)
            news_event_vp.adapter = adapter
            news_event_vp.currentItem = position

        }
    }

    /**
     * Takes the postThumbnail of the entry at position and hands it to setImage. A position
     * outside the list throws.
     */
    fun init(items: List<Model.NewsAndEvents>, position: Int) {
            val imageUri = Uri.parse(items.get(position).postThumbnail)
            setImage(imageUri)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The statuses "Parent", "1", "2" and "7" get the menu with a logout entry. Any other
        // value, including null or the empty string left after logout, gets the news_and_event
        // menu.
        when (st) {
            "Parent" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            "1" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            "2" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            "7" -> menuInflater.inflate(R.menu.new_and_events_logout, menu)
            else -> menuInflater.inflate(R.menu.news_and_event, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every selection is reported as handled. Login is ignored when the status is "1", and the
     * toolbar's up arrow (android.R.id.home) leads back to NoticeBoard.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_rate_app -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
            R.id.login -> if (st != "1") openAndFinish(MainActivity::class.java)
            R.id.menu_share -> shareApp()
            R.id.logout -> quitApplication()
            R.id.home -> openAndFinish(DashboardActivity::class.java)
            android.R.id.home -> openAndFinish(NoticeBoard::class.java)
        }
        return true
    }

    // Opens the given screen on a cleared task and closes this one
    private fun openAndFinish(target: Class<*>) {
        val intent = Intent(this@UserNotificationsDetailsActivity, target)
        // Both clear flags are applied with the new-task flag, so the target opens on a cleared
        // task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
    }

    /**
     * Back just closes this screen and returns to whatever lies below it in the stack.
     */
    override fun onBackPressed() {
        finish()
    }
    /**
     * The dialog can't be dismissed by tapping outside it, so a choice is required. Yes empties
     * the user name, the login state and the stored "status_logged_in", calls clearLogin, and then
     * opens the dashboard. No only cancels the dialog.
     */
    private fun quitApplication() {
        val alert = AlertDialog.Builder(this@UserNotificationsDetailsActivity).setMessage("Are you sure you want to Logout?").setTitle("Example Academy")
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes") { dialog, whichButton ->
                    singleton?.userLoginState = ""
                    singleton?.userName = ""
                    SharedPrefUtil().saveSharedPrefValue(
                            this@UserNotificationsDetailsActivity,
                            "status_logged_in",
                            ""
                    )

                    ApplicationUtils.clearLogin(this@UserNotificationsDetailsActivity)
                    openAndFinish(DashboardActivity::class.java)
                }.setNegativeButton("No") { dialog, which -> dialog?.cancel() }
        val alertDialog = alert.create()
        alertDialog?.show()
    }
    private fun setImage(parse: Uri?) {
    }
}
