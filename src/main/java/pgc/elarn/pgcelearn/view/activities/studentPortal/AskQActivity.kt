/*
 * Sets up a fullscreen, screenshot-blocked screen for typing a question, then builds its options
 * menu from a stored login status string. In onCreate the layout is inflated, the question field,
 * spinner and submit button are looked up, saved login data is read, and the spinner's list starts
 * with a placeholder entry. Every way out of the screen goes through loadNextScreen: menu items,
 * the confirmed logout dialog and the back key. Logout clears the user singleton, the stored
 * status and the saved login, then returns to the dashboard.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.Spinner

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.context
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.Ask_Ques_Model
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.PersonalInfo
import pgc.elarn.pgcelearn.model.Subjects_receiver
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity

import retrofit2.Response

class AskQActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var ask_q: Observable<Response<List<Ask_Ques_Model>>>
    private lateinit var subj_receive: Observable<Response<List<Subjects_receiver>>>
    private lateinit var disposable: Disposable
    private var questionEditText: EditText? = null
    var st: String? = null
    private var sharedPrefUtils = SharedPrefUtil()
    private lateinit var spinnerArrayAdapter: ArrayAdapter<String>
    private var _spinner: Spinner? = null
    private var teachersList: ArrayList<String>? = null
    var str: ArrayList<String>? = null
    private var submit: Button? = null
    private var loginValue: PersonalInfo? = null
    /**
     * The service is not created until this property is first read.
     */
    private val newsAndEventsApiService: ApiServicePGC by lazy {
        ApiServicePGC.create()
    }
    private var submitButton: Button? = null
    var subj_data: Subjects_receiver? = null
    /**
     * Read once when the activity object is built; if it is null, the safe calls in the logout
     * handler skip clearing the name and login state.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()
    override fun onClick(view: View?) {
        when (view?.id) {

        }
    }


    /**
     * Must run after setContentView, because findViewById only searches the inflated layout; the
     * !! throws if the layout has no submit_button.
     */
    private fun setupConnections() {
        questionEditText = findViewById(R.id.submit_Question)
        _spinner=findViewById(com.pgc.hadaf.R.id.spinner)
        submitButton=findViewById(R.id.submit_button)
        submitButton!!.setOnClickListener(this)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_FULLSCREEN hides the status bar; both flags are set before the content view is
        // inflated.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_SECURE keeps the window contents out of screenshots and off non-secure displays.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_ask_questions)
        setupConnections()
        // Looks up a PersonalInfo stored under "login_data" in the "cp" preferences, so loginValue
        // can be null when nothing was saved.
        loginValue = ComplexPreferences.getComplexPreferences(
                context,
                "cp",
                0
        ).getObject(
                "login_data",
                PersonalInfo::class.java
        )

        str= ArrayList()
        rorate_Clockwise(this, findViewById<ImageView>(R.id.round_img))
        appToolBar(this, findViewById<Toolbar>(R.id.toolbar_news_and_events))
        // Read in onCreate, before the options menu is first built, so onCreateOptionsMenu sees
        // this value.
        st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")
        // The placeholder is always the first entry, at index 0.
        str!!.add("Select Subject...")

    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Only "1" or "2" selects the logout menu; null or any other value, including the ""
        // written on logout, gives the default menu. For example, "2" shows logout and "" does
        // not.
        if (st == null) {
            menuInflater.inflate(R.menu.news_and_event, menu)
        } else if (st == "1" || st == "2") {
            menuInflater.inflate(R.menu.new_and_events_logout, menu)
        } else {
            menuInflater.inflate(R.menu.news_and_event, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_rate_app
            -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
            R.id.login
            -> {
                // Only "1" blocks this; a status of "2" still opens MainActivity.
                if (st != "1") {
                    loadNextScreen(this, MainActivity::class.java, ArrayList(), true)
                }
            }
            R.id.menu_share
            -> shareApp()
            R.id.logout
            -> quitApplication()
            R.id.home
            -> loadNextScreen(this, DashboardActivity::class.java, ArrayList(), true)
            // android.R.id.home is the toolbar Up arrow, so both home ids lead to the dashboard.
            android.R.id.home
            -> loadNextScreen(this, DashboardActivity::class.java, ArrayList(), true)
        }
        // Returns true for every item, matched or not, so the selection is always consumed here.
        return true
    }

    // Opens the target screen on a cleared task, passing the params as extras
    private fun loadNextScreen(activity: Activity, target: Class<*>, params: List<IntentParams>, finish: Boolean) {
        val intent = Intent(activity, target)
        for (param in params) {
            intent.putExtra(param.key, param.value)
        }
        // Assigning flags replaces any flags set on this intent earlier.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.startActivity(intent)
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        // Every caller in this class passes true, so this screen is always finished and back
        // cannot return to it.
        if (finish) {
            activity.finish()
        }
    }

    private fun navigateToNewAndDetailScreen() {
        Intent(this, AskQActivity::class.java)
    }
    private fun quitApplication() {
        val builder =
            AlertDialog.Builder(this)

        // Because the dialog cannot be cancelled, it closes only through Yes or No, not through
        // the back key or a touch outside it.
        builder.setMessage("Are you sure you want to Logout?")
            ?.setTitle("Hadaf")
            ?.setCancelable(false)
            ?.setIcon(R.mipmap.ic_launcher)
            ?.setPositiveButton("Yes") { dialog, id ->
                singleton?.setUserLoginState("")
                singleton?.setUserName("")
                // Writing "" makes later status checks fall through to the logged-out branches.
                SharedPrefUtil().saveSharedPrefValue(this, "status_logged_in", "")
                ApplicationUtils.clearLogin(this)
                // Navigation comes last so that every clearing step finishes before this activity
                // ends.
                loadNextScreen(this, DashboardActivity::class.java, ArrayList(), true)

            }
            ?.setNegativeButton(
                "No"
            ) { dialog, id -> dialog?.cancel() }

        val dialog = builder.create()
        dialog?.show()

    }

    /**
     * Replaces the default back behaviour: the dashboard always opens on a cleared task and this
     * screen finishes.
     */
    override fun onBackPressed() {
        loadNextScreen(this, DashboardActivity::class.java, ArrayList(), true)
    }
}
