/*
 * Shows a web page full screen: onCreate loads the "url" intent extra into programme_webview. The
 * options menu offers dashboard, rate and share actions. Back, the toolbar up button and the menu
 * item all restart the dashboard with the task cleared and finish this screen, so leaving never
 * returns to the screen that opened the page.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.webkit.WebView

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.programme.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.shareApp

class Programme : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because window features cannot be requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
//Remove notification bar
        this.window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE blocks screenshots of the loaded page.
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.programme)

        val webView = findViewById<WebView>(R.id.programme_webview)
        if (webView != null) {
            // The "url" extra is required; a missing one throws here.
            val url = intent.getStringExtra("url")!!
            webView.loadUrl(url)
        }

        appToolBar(this, programme_toolbar, true, false)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        menuInflater.inflate(R.menu.webview_menu, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {

            // The menu item and the up button both lead to the dashboard in the same way.
            R.id.menu -> {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }
            android.R.id.home -> {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()

            }
            // Opens APPLICATION_URL with any app that can view it; this screen stays open.
            R.id.menu_rate_app -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(intent)

            }
            R.id.menu_share -> {
                shareApp()
            }
        }
        // Every item is reported as consumed, even ones not matched above.
        return true
    }

    /**
     * Back never returns to the previous screen; it restarts the dashboard with the task cleared.
     */
    override fun onBackPressed() {

        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
    }
}
