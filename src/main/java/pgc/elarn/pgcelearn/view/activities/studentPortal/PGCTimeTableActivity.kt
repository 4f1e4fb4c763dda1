/*
 * Shows a student's timetable for today's day of the week, fetched from the student API. onCreate
 * sets the window flags and layout, then initView reads the stored login data. It takes the roll
 * number from the launching intent or from the login data, and starts the request. The RxJava
 * result arrives on the main thread. There, a "900" status with rows goes to updateTimeTable,
 * which builds an adapter with a day index, while an empty list shows a dialog that closes the
 * screen. Back, the toolbar home button and logout all return to DashboardActivity with the task
 * cleared.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.backends.pipeline.Fresco

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Calendar

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.showDialogWithFinish
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.TimeTable.TimeTable_Data
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCTimeTableAdapter

import retrofit2.Response

class PGCTimeTableActivity : AppCompatActivity() {

    private var mContext: Context? = null
    private var apiInterfaceTimeTable: PGCStudentApiInterface? = null
    private var TimeTableAdapter: PGCTimeTableAdapter? = null
    private var recyclerViewTimeTable: RecyclerView? = null
    private var loginValue: PersonalInfoData? = null
    private var progressDialogTimeTable: ProgressDialog? = null
    /**
     * Body of the last successful response, stored in onNext before it is checked and passed to
     * updateTimeTable.
     */
    private var timeTableResponseModel: TimeTable_Data? = null

    private var round_img: ImageView? = null

    /**
     * Lottie animation shown when a request starts. It is hidden again by onNext on success, by
     * onError, by onComplete, or at once when there is no network.
     */
    private var loader: LottieAnimationView? = null
    /**
     * Roll number sent with the request. It stays null when neither the intent nor the login data
     * supplies one, and then no request is made.
     */
    private var rollno: String? = null
    private var imageUri: Uri? = null
    /**
     * Shared user model from AppSingletons. Logout blanks its login state and user name.
     */
    private var userInfoModel: UserInfoModel? = null
    private var toolbarPGCTimeTable: Toolbar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams
                .FLAG_FULLSCREEN
        )
        // Fresco is initialized before setContentView, so any Fresco views in the layout can
        // inflate.
        Fresco.initialize(this)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_time_table)
        userInfoModel = AppSingletons.getUserInfo()
        initView()
    }

    /**
     * Nested null checks on the login data; only the first data entry's student_Pic is parsed into
     * imageUri, and any missing level leaves imageUri unchanged.
     */
    private fun loadImage() {
        if (loginValue != null) {
            if (loginValue!!.data != null) {
                if (loginValue!!.data!![0].student_Pic != null) {
                    imageUri = Uri.parse(loginValue!!.data!![0].student_Pic)
                }
            }
        }
    }

    private fun initView() {

        recyclerViewTimeTable = findViewById<View>(com.pgc.hadaf.R.id.time_table_recycler_view) as RecyclerView
        round_img = findViewById<View>(com.pgc.hadaf.R.id.round_img) as ImageView
        loader = findViewById<View>(com.pgc.hadaf.R.id.loader) as LottieAnimationView

        rorate_Clockwise(this, round_img!!)

        val complexPreferences = ComplexPreferences.getComplexPreferences(
            this,
            "cp",
            Context.MODE_PRIVATE
        )
        // Login data saved under "login_data" in the "cp" preferences. It is null when nothing was
        // stored.
        loginValue =
            complexPreferences.getObject("login_data", PersonalInfoData::class.java)

        // A non-null "parent" extra means another user opened the screen for a student, so the
        // roll number comes from the "roll_no" extra. Otherwise it is the first login entry's
        // rollNo. An exception here, such as missing login data hitting the !! operators, is
        // swallowed and leaves rollno null.
        try {
            rollno = if (intent.getStringExtra("parent") != null)
                intent.getStringExtra("roll_no")
            else
                loginValue!!.data!![0].rollNo
        } catch (e: Exception) {
        }

        if (!rollno.isNullOrEmpty()) {
            // The request starts before mContext and the layout manager are set below. This works
            // because observeOn(mainThread) posts the result to the main thread, which cannot run
            // it until initView and onCreate return.
            callTimeTableApi()
        }
        val layoutManager = LinearLayoutManager(applicationContext)
        recyclerViewTimeTable!!.layoutManager = layoutManager
        mContext = applicationContext

        apiInterfaceTimeTable =
            ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)

        toolbarPGCTimeTable = findViewById<View>(R.id.toolbar_pgc_timetable) as Toolbar
        setToolbar()

        loadImage()
    }

    // Api call for fetching TimeTable
    private fun callTimeTableApi() {
        loader?.visibility = View.VISIBLE
        if (ApplicationUtils.isNetworkAvailable()) {

            // The client is created again here because, when initView calls this method, the field
            // is not yet assigned further down in initView.
            apiInterfaceTimeTable =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)

            // Sends the "get_timetable_report" action with the roll number wrapped in Sender. The
            // network call runs on the io scheduler, and the callbacks run on the main thread.
            apiInterfaceTimeTable!!.fetchTimeTable("get_timetable_report", Sender(rollno!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<TimeTable_Data>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    // An unsuccessful HTTP response is ignored here, and onComplete then hides the
                    // loader with no message.
                    override fun onNext(result: Response<TimeTable_Data>) {
                        if (result.isSuccessful) {
                            loader?.visibility = View.GONE
                            timeTableResponseModel = result.body()

                            // Only status "900" updates the screen. Any other status leaves the
                            // list empty and shows nothing.
                            if (result.body()!!.data.status == "900") {

                                if (timeTableResponseModel?.data?.data.isNullOrEmpty())
                                    // A "900" response with a null or empty row list shows a
                                    // dialog through showDialogWithFinish instead of an empty
                                    // list.
                                    showDialogWithFinish(this@PGCTimeTableActivity,"TimeTable is not Available!!")
                                else
                                    updateTimeTable(timeTableResponseModel!!)
                            }
                        }
                    }

                    // Failures such as timeouts only hide the loader, with no message to the user.
                    override fun onError(e: Throwable) {
                        loader?.visibility = View.GONE
                    }

                    override fun onComplete() {
                        loader?.visibility = View.GONE
                    }
                })
        } else {
            loader?.visibility = View.GONE
        }
    }

    // Update UI with response
    fun updateTimeTable(timeTableResponseModel: TimeTable_Data) {

        // Maps Calendar's Sunday-first DAY_OF_WEEK to a Monday-first index passed as the adapter's
        // last argument. For example, WEDNESDAY (Calendar value 4) gives 2, and SUNDAY (value 1)
        // gives 6. Every branch passes the same full row list and differs only in that index.
        when (Calendar.getInstance()[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 6
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                // A new adapter is built and attached on each call, so a later response replaces
                // the previous list entirely.
                TimeTableAdapter!!.notifyDataSetChanged()
            }
            Calendar.MONDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 0
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                TimeTableAdapter!!.notifyDataSetChanged()
            }
            Calendar.TUESDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 1
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                TimeTableAdapter!!.notifyDataSetChanged()
            }
            Calendar.WEDNESDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 2
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                TimeTableAdapter!!.notifyDataSetChanged()
            }
            Calendar.THURSDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 3
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                TimeTableAdapter!!.notifyDataSetChanged()
            }
            Calendar.FRIDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 4
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                TimeTableAdapter!!.notifyDataSetChanged()
            }
            Calendar.SATURDAY -> {
                TimeTableAdapter = PGCTimeTableAdapter(
                    mContext!!, R.layout.item_timetable_single_row,
                    timeTableResponseModel.data.data, 5
                )

                recyclerViewTimeTable!!.adapter = TimeTableAdapter
                TimeTableAdapter!!.notifyDataSetChanged()
            }
        }
    }

    /**
     * Back reopens DashboardActivity, or DashboardParent for a parent, with "student_pgc" set to
     * "0" instead of returning to the previous screen.
     */
    override fun onBackPressed() {
        val intent = Intent(this, if (this.intent.getStringExtra("parent") != null) DashboardParent::class.java else DashboardActivity::class.java)
        intent.putExtra("student_pgc", "0")
        // NEW_TASK with CLEAR_TOP and CLEAR_TASK starts the dashboard in a fresh task, so this
        // screen cannot be reached again with Back.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        finish()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbarPGCTimeTable)
        // supportActionBar is non-null only after setSupportActionBar, so setToolbar must run
        // after the toolbar view is found.
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Weekly Timetable"
        supportActionBar!!.setDisplayUseLogoEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Uses the same pgc_parents_menu as the parent screens; its item ids are handled in
        // onOptionsItemSelected.
        menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        return super.onCreateOptionsMenu(menu)


    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        // Both the toolbar home arrow and the "menu" item act as Back and go to the dashboard.
        if (id == android.R.id.home) {
            onBackPressed()

        } else if (id == R.id.menu) {

            onBackPressed()

        } else if (id == R.id.menuShare) {
            // Exceptions while opening the share chooser are swallowed, so a failure does nothing
            // visible.
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "" + SHARE_APP_URL)
                startActivity(Intent.createChooser(shareIntent, "choose one"))

            } catch (e: Exception) {
            }

        } else if (id == R.id.menuRateApp) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL)))
        } else if (id == R.id.menuLogout) {

            logout()
        }
        // Returns true for every item, including unknown ids, so no item is passed on to the
        // superclass.
        return true
    }

    private fun logout() {

        val builder = AlertDialog.Builder(this)
        builder.setMessage(USER_LOGOUT_MESSAGE)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Hadaf")
        // The dialog cannot be dismissed by Back or an outside tap, so the user must choose Yes or
        // No.
        builder.setCancelable(false)

        // The shared user model is blanked first, then clearLogin is called, then the dashboard
        // opens in a new task and this screen finishes.
        builder.setPositiveButton("Yes") { _, _ ->
            userInfoModel!!.userLoginState = ""
            userInfoModel!!.userName = ""
            val intent = Intent(this@PGCTimeTableActivity, DashboardActivity::class.java)
            ApplicationUtils.clearLogin(this@PGCTimeTableActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }

        builder.setNegativeButton("No") { _, _ ->
            // Do nothing
        }

        builder.show()
    }
}
