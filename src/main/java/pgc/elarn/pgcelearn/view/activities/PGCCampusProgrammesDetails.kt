/*
 * Shows the courses offered by one campus. onCreate reads the campus title and id from the
 * launching intent. callProgrammesApi then fetches the campus JSON off the main thread and
 * flattens every program's child courses into coursesList, and their titles into campusTitleList.
 * Both lists are filled in the same order, so one spinner position indexes both, and
 * onItemSelected relies on that to show the matching course content. The status st, read once in
 * onCreate, decides which options menu is inflated and whether the login item acts. Every way out
 * restarts another screen with the task cleared and finishes this one.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_pgccampus_programmes_details.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.Model.CampusDetails
import pgc.elarn.pgcelearn.model.Model.CampusDetails.Program.Child
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.CampusDetailsAdapter
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.CampusDetailsAdapter.CampusDetailsListener

class PGCCampusProgrammesDetails : AppCompatActivity(), CampusDetailsListener, AdapterView.OnItemSelectedListener {

    /**
     * Subscription of the campus request; it is reassigned each time callProgrammesApi runs.
     */
    private var disposible: Disposable? = null

    /**
     * Sent as the path parameter of the campus request; it must be non-null when callProgrammesApi
     * runs, because it is force-unwrapped there.
     */
    var campus_id: String? = null

    var campusName: String? = null

    /**
     * Login status read in onCreate; onCreateOptionsMenu and the login item compare it with fixed
     * string values.
     */
    var st: String? = null

    /**
     * Created on first use, which is the first callProgrammesApi call.
     */
    private val campusDetailApiServicePGC: ApiServicePGC by lazy {
        ApiServicePGC.createPrograms()
    }

    /**
     * Every child course of every program of the first campus, in response order; entry i always
     * pairs with campusTitleList[i].
     */
    private val coursesList = ArrayList<Child>()

    /**
     * Course titles that feed the spinner, parallel to coursesList.
     */
    private val campusTitleList = mutableListOf<String>()

    private var campusDetailsAdpater: CampusDetailsAdapter? = null


    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

    /**
     * Captured when the activity is constructed; quitApplication clears its login state and name
     * on logout.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * For Fullscreen
         */
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE blocks screenshots and keeps the content off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_pgccampus_programmes_details)
        rorate_Clockwise(this, round_img)
        // The spinner only calls back after callProgrammesApi gives it an adapter.
        campus_network_name_spinner.onItemSelectedListener = this
        /**
         * Check user is logged in or not
         */
        st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")
        /**
         * Get Intent data
         */
        campusName = intent.getStringExtra("campus_title")!!
        // The id comes from the "campus_name" extra. The toolbar title comes from "campus_title",
        // which must be present or onCreate throws.
        campus_id = intent.getStringExtra("campus_name")
        appToolBar(this, toolbar_campus_details)
        tv_toolbar_campus_details.text = campusName

        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        // Only synchronous failures while building the request reach this catch, such as a null
        // campus_id; errors of the request itself go to the subscribe error handler.
        try {
            /**
             * Api Call
             */
            callProgrammesApi()
        } catch (e: Exception) {
            toast("Something went wrong")
        }
    }

    private fun callProgrammesApi() {
        // Without connectivity no request is made and the lists stay empty, so the spinner never
        // gets an adapter.
        if (checkNetworkConnectivity(this)) {
            loader?.visibility = View.VISIBLE
            // The request runs on the io scheduler, and results are handled on the main thread so
            // the callbacks can touch views.
            disposible = campusDetailApiServicePGC.fetchCampusDetails("campus-json/", campus_id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        val statuscode = response.isSuccessful
                        // A non-successful response only hides the loader and shows a toast; the
                        // lists are left as they were.
                        if (statuscode) {
                            loader.visibility = View.GONE
                            // Only the first campus entry of the body is read, so the body must
                            // hold at least one.
                            val datalist = response.body() as ArrayList<CampusDetails>
                            // Example: program A with children a1, a2 and program B with b1 give
                            // coursesList a1, a2, b1 and titles in the same order, so spinner
                            // position 2 maps to b1.
                            for (programme in datalist[0].programs) {
                                for (child in programme.child) {
                                    coursesList?.add(child)
                                    campusTitleList.add(child.courseTitle)
                                }
                            }

                            val listuser = response.body()
                            // The first course's content alone decides the branch. If it is null,
                            // a blocking dialog replaces the list, even when later courses have
                            // content.
                            val intentSlug = listuser?.get(0)?.programs?.get(0)?.child?.get(0)?.courseContent
                            if (intentSlug == null) {
                                val builder = AlertDialog.Builder(this)
                                //set message for alert dialog
                                builder.setMessage("No data found")
                                builder.setIcon(R.mipmap.ic_launcher)
                                builder.setTitle("Hadaf")
                                //performing positive action
                                builder.setCancelable(false)
                                // The dialog is not cancelable, so OK is the only way out; it
                                // returns to the campus list and finishes this screen.
                                builder.setPositiveButton("OK") { _, _ ->
                                    val intent = Intent(this, PGCCampusProgrammes::class.java)
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                    startActivity(intent)
                                    finish()
                                }
                                // Showing Alert Dialog
                                builder.show()

                            } else {
                                // The adapter gets coursesList and this activity as its
                                // CampusDetailsListener.
                                campusDetailsAdpater = CampusDetailsAdapter(coursesList, this, this)
                                // Setting the spinner adapter selects position 0, which fires
                                // onItemSelected for the first course.
                                val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, campusTitleList)
                                campus_network_name_spinner?.adapter = arrayAdapter
                                // Shows the first course at once; onItemSelected sets the same
                                // text again for position 0.
                                tv_course_details?.text = coursesList?.get(0)?.courseContent

                            }

                        } else {
                            loader?.visibility = View.GONE
                            toast("Something went wrong")
                        }
                    }, {
                        // Handles network or parsing failures. The dialog is skipped when the
                        // activity is already finishing, so nothing is attached to a closing
                        // window.
                        loader?.visibility = View.GONE
                        if (!isFinishing) {
                            val builder = AlertDialog.Builder(this)
                            //set message for alert dialog
                            builder.setMessage("No data found")
                            builder.setIcon(R.mipmap.ic_launcher)
                            builder.setTitle("Hadaf")
                            //performing positive action
                            builder.setCancelable(false)
                            builder.setPositiveButton("OK") { _, _ ->
                                val intent = Intent(this, PGCCampusProgrammes::class.java)
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                                startActivity(intent)
                                finish()
                            }
                            // Showing Alert Dialog
                            builder.show()

                        }
                    })
        } else {
            // No request was made, so only the loader is hidden and the user is told.
            loader?.visibility = View.GONE
            toast("please check internet connection")

        }
    }

    /**
     * Callback from CampusDetailsAdapter. Because toString is called on the nullable result, a
     * null course or null content shows the text "null".
     */
    override fun onCampusSelected(campus: Child?) {
        tv_course_details?.text = campus?.courseContent.toString()
        tv_toolbar_campus_details?.text = campusName
    }


    /**
     * Back never pops the stack; it always restarts the campus list with the task cleared.
     */
    override fun onBackPressed() {

        val intent = Intent(this, PGCCampusProgrammes::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
    }

    /**
     * Status "1", "2", "Parent" or "7" inflates new_and_events_logout; any other value, null
     * included, inflates news_and_event.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        if (st != null && (st == "1" || st == "2" || st == "Parent" || st == "7")) {

            menuInflater.inflate(R.menu.new_and_events_logout, menu)
        } else {

            menuInflater.inflate(R.menu.news_and_event, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.menu_rate_app -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(intent)

            }
            R.id.login -> {
                // Opens the login screen for every status except "1"; with "1" the item does
                // nothing.
                if (st != "1") {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                    startActivity(intent)
                    finish()
                }

            }
            R.id.menu_share -> {
                shareApp()
            }
            R.id.logout -> {
                quitApplication()
            }
            // R.id.home is the app's own menu item and goes to the dashboard, while
            // android.R.id.home is the toolbar up button and goes back to the campus list.
            R.id.home -> {

                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }
            android.R.id.home -> {
                val intent = Intent(this, PGCCampusProgrammes::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()

            }
        }


        // Returns true for every item, handled or not, so the event is always consumed here.
        return true
    }

    /**
     * Asks before logging out. Yes clears the singleton's login state and name, the saved
     * status_logged_in value and ApplicationUtils' login data, then restarts the dashboard in a
     * cleared task. No just cancels the dialog.
     */
    private fun quitApplication() {
        val builder = AlertDialog.Builder(this)
        //set message for alert dialog
        builder.setMessage("Are you sure you want to Logout?")
        builder.setTitle("Hadaf")
        //performing positive action
        builder.setCancelable(false)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setPositiveButton("Yes") { _, _ ->
            singleton?.userLoginState = ""
            singleton?.userName = ""
            SharedPrefUtil().saveSharedPrefValue(this, "status_logged_in", "")
            ApplicationUtils.clearLogin(this)
            val intent = Intent(this, DashboardActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            startActivity(intent)
            finish()

        }
        //performing cancel action
        builder.setNegativeButton("No") { dialogInterface, _ ->
            dialogInterface?.cancel()

        }
        //create the alert dialog and show it
        val alertDialog = builder.create()
        alertDialog?.show()
    }

    /**
     * Positions line up with coursesList because both lists were filled in the same loop. The cast
     * expects the spinner's row view to be a TextView, which is recolored when selected.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        (view as TextView).setTextColor(Color.parseColor("#2d2b6f"))
        tv_course_details?.text = coursesList[position].courseContent



    }

    /**
     * Nothing to do here; the last shown content stays.
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    override fun onDestroy() {
        disposible?.dispose()
        super.onDestroy()
    }
}
