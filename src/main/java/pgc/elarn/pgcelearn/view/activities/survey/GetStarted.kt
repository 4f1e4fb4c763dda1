/*
 * Shows an intro screen for a survey: a fixed message in a web view and a start button that opens
 * SurveyDetail for the survey master id passed in the launching intent. On create, a flag in
 * TempStorage under showSurveyOption decides whether the back button is shown and whether back
 * navigation works at all. The onBackPressed override reads that same decision, so without the
 * flag the user cannot leave this screen except by starting the survey.
 */
package pgc.elarn.pgcelearn.view.activities.survey

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import kotlinx.android.synthetic.main.activity_get_started.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.showSurveyOption
import pgc.elarn.pgcelearn.controller.utilities.TempStorage

class GetStarted : AppCompatActivity() {
    /**
     * Read from the "SurveyMId" extra in onCreate; stays null or empty if the extra is missing,
     * and then the start button does nothing.
     */
    private var masterId :String? = null
    /**
     * Set once in onCreate and read by onBackPressed; true only when TempStorage holds
     * showSurveyOption.
     */
    private var shouldAllow = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_get_started)
        // FLAG_SECURE stops screenshots and screen recording of this screen and shows it blank in
        // the recent-apps list.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        if(TempStorage.storage.hasObject(showSurveyOption)){
            backBtn?.visibility = View.VISIBLE
            shouldAllow = true
        }else{
            backBtn?.visibility = View.GONE
            shouldAllow = false
        }
        backBtn?.setOnClickListener {
            // Stores "shouldshow" in TempStorage before going back, so the screen left behind can
            // read it afterwards.
            TempStorage.storage.setObject("shouldshow",true)
            onBackPressed()
        }
        appToolBar(this, login_toolbar, false,
                false, false)
        val htmlString = ("<body style=\"text-align:justify;color:#222222; \">" +
                "We'd love to hear your feedback regarding your experience at Example Institute.<br>Your response will help us improve the quality of our education and campus facilities.<br>This survey will take just 3-4 minutes of your time and your response will be strictly confidential.<br>Kindly complete this survey and continue using the app.<br><br>All respondents will be entered into a lucky draw and selected winners will get a chance to win exciting prizes including bikes, tablets and gift hampers.<br><br>We thank you for your input!" +
                "</body>")
        // A null base URL means the page has no origin, which is enough because the markup is
        // inline and loads nothing else.
        getStartedWebview?.loadDataWithBaseURL(null, htmlString, "text/html", "utf-8", null)
        masterId =   intent.getStringExtra("SurveyMId")
        pre_microsoft_login?.setOnClickListener {
            // Without an id there is no survey to open, so the tap is ignored.
            if(!masterId.isNullOrEmpty()){
                val dashIntent = Intent(this@GetStarted, SurveyDetail::class.java)
                dashIntent.putExtra("SurveyMId",masterId)
                startActivity(Intent(dashIntent))
            }
        }
    }

    override fun onBackPressed() {
        // When shouldAllow is false the back press is swallowed.
        if (shouldAllow) {
            super.onBackPressed()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }
}
