/*
 * Shows a full-screen, screenshot-blocked splash screen, then decides whether to move on to
 * DashboardActivity or ask for an app update. onCreate lays out and animates the branding, and
 * onResume starts the version check each time the screen comes to the front. getCurrentVersion_2
 * reads the installed versionName and, when online, runs GetLatestVersion in the background to
 * read the published version from the store listing page. The result is compared in onPostExecute,
 * and every path that does not call updateApplication ends in SplashThread, which opens the
 * dashboard after the same delay the intro animation uses.
 */
package pgc.elarn.pgcelearn.view.activities

import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Window
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat

import org.json.JSONObject
import org.jsoup.Jsoup

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.CHECK_INTERNET
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.serverUrl
import pgc.elarn.pgcelearn.controller.utilities.updateApplication
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage

class SplashActivity : AppCompatActivity() {

    /**
     * Set from the installed package's versionName in getCurrentVersion_2 and passed into
     * GetLatestVersion.
     */
    lateinit var currentVersion: String
    lateinit var latestVersion: String
    private var splashText: EditText? = null
    private var typeface: Typeface? = null
    /**
     * Milliseconds shared by the intro slide animation and the delay before the dashboard opens,
     * so navigation waits until the slide has finished.
     */
    private var duration: Long = 1000
    lateinit var dialog: Dialog
    private var sharedPrefUtils = SharedPrefUtil()
    private var versionCheckStarted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.splash_activity)

        setupConnection()
    }
    private fun setupConnection() {
         // The survey flag is written only when the launching intent carries a non-empty "onClick"
         // extra. Any casing of "true" stores true, and any other text stores false. With no
         // extra, a value stored earlier in TempStorage stays in place.
         val isItSurvey = intent.getStringExtra("onClick")
        if (!(isItSurvey.isNullOrEmpty())) {
            if (isItSurvey.equals("true", true)) {
                TempStorage.storage.setObject("isItSurvey", true)
            }
            else
            {
                TempStorage.storage.setObject("isItSurvey", false)
            }

        }
        try {
            // Only used to show versionName in the version label. A NameNotFoundException leaves
            // the label unset and the rest of the setup still runs.
            var versionNumber = packageManager.getPackageInfo(packageName,0)
            val tv = findViewById<TextView>(R.id.versionText)
            val versionForPrivew = "<font color=\"#2d2b6f\">App Version : </font> <font color=\"#FF0000\">${versionNumber.versionName}</font>"
            tv.setText(HtmlCompat.fromHtml(versionForPrivew, 0))


        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        //fonts
        typeface =
                Typeface.createFromAsset(assets, "font/GalanoGrotesque-Regular71.otf")
        val typeface1 =
                Typeface.createFromAsset(assets, "font/GalanoGrotesque-Regular21.otf")

        //views
        val s = "<font color=\"#2d2b6f\">Powered by</font> <font color=\"#FF0000\">Example Labs</font>"

        findViewById<TextView>(R.id.title_splash)

                ?.let {
                    it.typeface = typeface

                }
        findViewById<TextView>(R.id.powered).text = HtmlCompat.fromHtml(s,0)

        val text2 = "I GOT\n<font color=\"#FF0000\">KNOWLEDGE</font>"

        findViewById<TextView>(R.id.title_splash).text = HtmlCompat.fromHtml(text2,0)

        //animation
        findViewById<TextView>(R.id.secondTitle).typeface = typeface1
        findViewById<TextView>(R.id.secondTitle).text = "Practice Your Way To Perfection"
        // Half the main layout's current width in pixels, used as the anchor for the slide start
        // and end positions.
        val mainLayoutWidth = findViewById<RelativeLayout>(R.id.main_layout).width / 2

        // Slides horizontally from 400 px left of the anchor to 20 px left of it, so the views
        // travel 380 px to the right. They do not move vertically.
        val animation = TranslateAnimation(
                mainLayoutWidth.toFloat() - 400,
                mainLayoutWidth.toFloat() - 20,
                0f,
                0f
        )
        animation.duration = duration
        animation.repeatCount = 0
        animation.repeatMode = 0
        // With fillAfter the views stay at the end position once the animation finishes, instead
        // of jumping back.
        animation.fillAfter = true
        // The same animation object drives all three text views, so they move together.
        findViewById<TextView>(R.id.secondTitle).startAnimation(animation)
        findViewById<TextView>(R.id.title_splash).startAnimation(animation)
        findViewById<TextView>(R.id.powered).startAnimation(animation)

    }
    private fun SplashThread() {
        // Posts to a Handler that is created without a looper argument, so the callback runs on
        // the thread that calls this. Finishing the splash keeps it out of the back stack once the
        // dashboard is open.
        Handler().postDelayed({
            startActivity(Intent(this@SplashActivity, DashboardActivity::class.java))
            finish()
        }, duration)
    }

    override fun onResume() {
        super.onResume()
        // With no connection, only a toast is shown and nothing navigates. The check runs again on
        // the next resume.
        if (versionCheckStarted) {
            return
        }
        if (this.checkNetworkConnectivity()) {
            versionCheckStarted = true
            getCurrentVersion_2()
        } else {
            Toast.makeText(this, CHECK_INTERNET, Toast.LENGTH_SHORT).show()
        }

    }

    private fun getCurrentVersion_2(): Unit {
        val pm: PackageManager = this.getPackageManager()
        var pInfo: PackageInfo? = null
        try {
            pInfo = pm.getPackageInfo(this.getPackageName(), 0)
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
        }
        // Also stored in the activity field because GetLatestVersion takes it as a constructor
        // argument.
        val currentVersion = pInfo!!.versionName
        this.currentVersion = currentVersion
        if (ApplicationUtils.isNetworkConnected(this)) {
            GetLatestVersion(this.currentVersion).execute()
        } else {
            Log.d("TAG", "getCurrentVersion: ")
            SplashThread()
        }
    }

    /**
     * Left empty so that Back does nothing while the splash is showing.
     */
    override fun onBackPressed() {
    }

    // Reads the published version from the store listing and either asks for an update or continues
    inner class GetLatestVersion(var currentVersion: String?, var latestVersion: String? = "") :
            AsyncTask<String, String, JSONObject>() {

        override fun onPreExecute() {
            super.onPreExecute()
        }

        /**
         * Fills latestVersion from the text of one element on the listing page. On any exception
         * it logs the error and latestVersion keeps its starting value, "". The returned
         * JSONObject is always empty and is only passed on to onPostExecute.
         */
        override fun doInBackground(vararg params: String?): JSONObject {
            try {
                val doc = Jsoup
                        .connect(serverUrl("https://play.google.com/store/apps/details?id=" + "com.pgc.hadaf"))
                        .get()

                latestVersion = doc.getElementsByClass("htlgb").get(6).text()

            } catch (e: Exception) {
                e.printStackTrace()
            }


            return JSONObject()
        }

        /**
         * An update is requested only when both versions parse as floats and the current one is
         * lower. For example, "1.5" against "1.6" calls updateApplication, while an equal version,
         * an unparsable value such as "1.2.3", or an empty or null latest version falls through to
         * SplashThread.
         */
        override fun onPostExecute(jsonObject: JSONObject) {
            latestVersion?.let {
                if (it.isNotEmpty() || !it.isNullOrEmpty()) {
                    currentVersion?.toFloatOrNull()?.let {
                        latestVersion?.toFloatOrNull()?.let {
                            if (currentVersion!!.toFloat() < latestVersion!!.toFloat()) {

                                Log.d("TAG", "onPostExecute: ")
                                versionCheckStarted = false
                                this@SplashActivity.updateApplication()
                            } else {
                                Log.d("TAG", "onPostExecute: ")

                                SplashThread()
                            }
                        } ?: SplashThread()
                    } ?: SplashThread()


                } else {

                    Log.d("TAG", "onPostExecute: ")
                    SplashThread()
                }

            } ?: run {
                Log.d("TAG", "onPostExecute: ")
                SplashThread()
            }
            super.onPostExecute(jsonObject)
        }
    }
}
