/*
 * Shows the about screen full-screen, with screenshots and screen recording blocked, and with a
 * toolbar and an options menu. Every way out of the screen starts the dashboard again with the
 * back stack cleared instead of returning to the previous screen: the Up arrow, the menu item and
 * the back key. The menu can also open the store page through APPLICATION_URL or share the app
 * through shared helpers. The user info read from AppSingletons is used only by the quit dialog,
 * which blanks the login state and the user name.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.USER_QUIT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel

class About : AppCompatActivity() {
    /**
     * Read once when the activity is constructed. It is nullable, so every write goes through a
     * safe call.
     */
    var singleton: UserInfoModel? = AppSingletons.userInfo


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_SECURE blocks screenshots and shows a blank preview in the recent-apps list.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.about_web)


        val toolbar = findViewById<Toolbar>(R.id.about_web_toolbar)
        appToolBar(this, toolbar, true, true, false)
        registerClickLiner()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.about_web, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Back to the dashboard, clearing the back stack
                val clearingIntent = Intent(this, DashboardActivity::class.java)
                // Clears the activities above the dashboard so that the back key cannot return to
                // this screen.
                clearingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(clearingIntent)
                finish()
            }


            // Behaves the same as the Up arrow.
            R.id.menu -> {
                val clearingIntent = Intent(this, DashboardActivity::class.java)
                clearingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(clearingIntent)
                finish()
            }


            R.id.menu_rate_app -> {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(APPLICATION_URL)
                startActivity(openURL)

            }


            R.id.menu_share -> {
                shareApp(this)
            }


        }
        // Returns true for every item, so even unmatched items count as handled.
        return true
    }


    override fun onBackPressed() {
        val clearingIntent = Intent(this, DashboardActivity::class.java)
        clearingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(clearingIntent)
        finish()

    }


    /**
     * The dialog cannot be dismissed by tapping outside it or by pressing back, so the user must
     * pick Yes or No. Yes blanks the login state and name on the shared user model and then
     * restarts the dashboard; No only closes the dialog.
     */
    private fun quitApplication() {
        AlertDialog.Builder(this)
            .setMessage(USER_QUIT_MESSAGE)
            .setTitle("Hadaf")
            .setCancelable(false)
            .setIcon(R.mipmap.ic_launcher)
            .setPositiveButton(
                "Yes"
            ) { dialog, id ->
                finish()
                singleton?.apply {
                    userLoginState = ""
                }
                singleton?.apply {
                    userName = ""
                }
                val clearingIntent = Intent(this, DashboardActivity::class.java)
                clearingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(clearingIntent)
                finish()
            }
            .setNegativeButton(
                "No"
            ) { dialog, _ ->
                dialog?.cancel()
            }.create().show()
    }


    private fun registerClickLiner() {
    }
}
