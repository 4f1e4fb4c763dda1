/*
 * Hosts the main dashboard and routes the user on launch by the stored login status: missing,
 * "Parent" and most other values leave for another screen, while "1" and "3" stay here. After
 * routing, it loads saved personal data, fetches the unread notification count, may open a
 * feedback or survey screen from one-shot TempStorage flags, builds a two-tab pager and an
 * animated side menu, and requests the teacher list. The companion keeps static state that other
 * code can use to refresh the badge: updateNotificationRecycler reads the count off the main
 * thread, then getRecentNotifications applies it. ViewAnimator calls back into the listener
 * methods, and onSwitch turns a menu position into a screen.
 */
package pgc.elarn.pgcelearn.view.activities

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.DAO.DataBase
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.sidemenu.ViewAnimator
import pgc.elarn.pgcelearn.controller.sidemenu.interfaces.Resourceble
import pgc.elarn.pgcelearn.controller.sidemenu.model.SlideMenuItem
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.LoginSingleton
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.NotificationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.getUnReadNormalNotifications
import pgc.elarn.pgcelearn.controller.utilities.openMicrosoftTeam
import pgc.elarn.pgcelearn.controller.utilities.openOutlook
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.showFeedbackRating
import pgc.elarn.pgcelearn.controller.utilities.showSurveyRating
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionBody
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionData
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.NotificationModel
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.ChildList
import pgc.elarn.pgcelearn.view.activities.acadamic_calender.AcadamicCalenderActivity
import pgc.elarn.pgcelearn.view.activities.pre_el_user.NoticeBoard
import pgc.elarn.pgcelearn.view.activities.survey.GetStarted
import pgc.elarn.pgcelearn.view.adapters.DashboardViewPagerAdapter
import pgc.elarn.pgcelearn.view.fragment.ELPgcFragment
import pgc.elarn.pgcelearn.view.fragment.EMSFragment

import retrofit2.Response

/**
 * Acts as the ViewAnimator listener, so the side menu's animated rows are added to linearLayout
 * through addViewToContainer, and taps arrive in onSwitch.
 */
class DashboardActivity : AppCompatActivity(), ViewAnimator.ViewAnimatorListener {

    /**
     * Holds the EMS and EL tabs. It is set in onCreate before checkLastClickStatusForElOrCms,
     * which selects a page by index.
     */
    private var _viewPager: ViewPager? = null
    private var drawerLayout: DrawerLayout? = null
    @JvmField
    var linearLayout: LinearLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    private var typeface: Typeface? = null
    /**
     * Assigned near the end of onCreate. The unread-count callback writes the count into it.
     */
    private var notification_counterTv: TextView? = null
    /**
     * Login status read from shared preferences. onCreate routes on it, and onCreateOptionsMenu
     * picks the menu from it.
     */
    var st: String? = null
    var mToolbar: Toolbar? = null
    private var sharedPrefUtils:SharedPrefUtil?=SharedPrefUtil()
    private var appUpdateManager: AppUpdateManager? = null
    var login: PersonalInfoData? = null

   /**
    * Fetched once when the activity is constructed. onCreate sets userLoginState to "pgc" for
    * statuses "1", "3", "6" and "7".
    */
   var singleton: UserInfoModel? =AppSingletons.getUserInfo()
    /**
     * Request code handed to the in-app update flow.
     */
    private var MY_REQUEST_CODE: Int = 100
    /**
     * Order matters: an item's index is the position that onSwitch passes to replaceFragment.
     */
    private val slideMenuItems = ArrayList<SlideMenuItem>()
    /**
     * Item names for the side menu. ONE to TEN name blank placeholder rows, and onSwitch compares
     * the tapped name with the literal "Close".
     */
    val CLOSE = "Close"
    val CAMPUS = "Campus"
    val PROGRAMMS = "programm"
    val NEWSEVENTS = "News & Events"

    val ABOUTEL = "About EL"
    val AskQuestion = "Ask Question"
    val Feedback = "Surveys"

    val CALENDAR = "Academic Calendar"
    val Scan = "Scan"
    val ONE = "one"
    val TWO = "two"
    val THREE = "three"
    val FOUR = "four"
    val FIVE = "five"
    val SIX = "six"
    val SEVEN = "seven"
    val EIGHT = "eight"
    val NINE = "nine"
    val TEN = "ten"
    private val TAG = "DashBoardActivity"

    /**
     * Request code for the Play services error dialog in checkPlayServices.
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    /**
     * Static state shared across instances and kept after this activity finishes, except context,
     * which is cleared when its activity is destroyed. context is reassigned in both onCreate and
     * onStart.
     */
    companion object {
        var context: Context?=null
        /**
         * getRecentNotifications dereferences both badge views with !!, so both must be assigned
         * before it runs.
         */
        var notification_counter: TextView ?= null
        var rl_notification_count: RelativeLayout?=null
        var list : List<NotificationModel> = ArrayList()
        var notificationList : List<NotificationModel>? = null
        /**
         * Last unread total read from the database by updateNotificationRecycler.
         */
        var count = 0
        /**
         * Filled only by a successful callApi_get_subjects. Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var teacherList: ArrayList<QuestionData.Data.Data_2>
        @JvmName("getTeacherListFun") fun getTeacherList() = teacherList
        /**
         * Hides the badge when count is 0 and otherwise shows it with the text capped at three
         * characters. For example, count 42 shows "42" and count 150 shows "99+".
         */
        fun getRecentNotifications(context:Context){
            if (count == 0){
                rl_notification_count!!.visibility = View.GONE
            }
            else{
                rl_notification_count!!.visibility = View.VISIBLE
                if (count > 99){
                    notification_counter!!.text = "99+"
                }
                else{
                    notification_counter!!.text = count.toString()

                }
            }
        }
        fun updateNotificationRecycler(context: Context) {
            // The database query runs on the io scheduler and stores its result in count. The
            // badge update then happens on the main thread, because views may only be touched
            // there. A failure shows a toast instead.
            Completable.fromAction { count = DataBase.getInstance(context).dao.countOfAllNotifications }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : CompletableObserver {
                        override fun onComplete() {

                            getRecentNotifications(context)

                        }

                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onError(e: Throwable) {

                            Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                        }
                    })
        }

        fun read_notification() {

        }
    }

    /**
     * Runs each time the screen becomes visible. It marks the dashboard as shown for
     * NotificationUtils and redraws the counter from the value that the onCreate callback saved in
     * ApplicationUtils.
     */
    override fun onStart() {
        super.onStart()
        NotificationUtils.dashBoardActivityBoolean = true
        DashboardActivity.context = this
        val notification_counts = findViewById<TextView>(R.id.notification_counter)
        notification_counts.text = ApplicationUtils.getNotificationCount().toString()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for the whole window.
        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE blocks screenshots and keeps the window off non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_dashboard)
        // An exception at any step ends setup at that point, and the catch at the end does nothing
        // further.
        try {
            typeface = Typeface.createFromAsset(assets, "font/GalanoGrotesque-Regular71.otf")
            context=this
            // Tapping the notification area opens NoticeBoard and finishes the dashboard.
            findViewById<View>(R.id.rl_notificationDash).setOnClickListener {
                startActivityClearTop(NoticeBoard::class.java)
            }
            appUpdateManager = AppUpdateManagerFactory.create(this)
            checkUpdate()
            // The stored status decides whether the rest of onCreate is meant for this screen.
            st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")
            // With no status, the user goes back to MainActivity, and return skips all further
            // setup.
            if (st.isNullOrEmpty()){
                startActivityClearTop(MainActivity::class.java)
                return
            }
            // Parents go to ChildList and setup stops here.
            if (st!!.equals("Parent")) {
                startActivityClearTop(ChildList::class.java)
                return
            }
            // Statuses "1" and "3" stay on the dashboard. "6" and "7" open NormalElUser, and any
            // other value opens MainActivity with extra el=1. These branches return, so setup
            // stops there.
            if (st.equals("1") || st.equals("3")) {
                singleton?.userLoginState ="pgc"
            }
            else if (st.equals("7")) {
                singleton?.userLoginState= "pgc"
                startActivityClearTop(NormalElUser::class.java)
                return
            }
            else if (st.equals("6")) {
                startActivityClearTop(NormalElUser::class.java)
                singleton?.userLoginState = "pgc"
                return
            }
            else {

                startActivityClearTop(MainActivity::class.java, listOf(IntentParams("el", "1")))
                return
            }

            // Saved personal info is read from the "cp" ComplexPreferences store under
            // "login_data".
            val prefs: ComplexPreferences =   ComplexPreferences.getComplexPreferences(applicationContext, "cp", 0)
            login = prefs.getObject("login_data", PersonalInfoData::class.java)
            login?.let { LoginSingleton.getPersonalInfo().PersonalInfo = it }
            var roll: String? = null
            // login!! requires a stored login object. Without one, the outer catch ends setup
            // here. The roll number comes from the first data entry.
            if (!(login!!.data?.get(0)?.rollNo).isNullOrEmpty()) {
                roll = login!!.data?.get(0)?.rollNo
            }
            if (!roll.isNullOrEmpty()) {
                if (login != null) {
                    // The callback receives the unread count, saves it in ApplicationUtils for
                    // onStart and shows it on the counter.
                    getUnReadNormalNotifications(this, login!!.data?.get(0)?.rollNo!!) { t ->
                        ApplicationUtils.setNotificationCount(t as Int)
                        notification_counterTv!!.text = t.toString()
                        // isItSurvey is a one-shot flag and is deleted after it is read. When
                        // true, a showFeedbackRating entry opens Feedback if it is true and toasts
                        // if it is false, and it is deleted too. When isItSurvey is true but no
                        // rating entry exists, nothing opens. When false, NoticeBoard opens.
                        if (TempStorage.storage.hasObject("isItSurvey")) {
                            val isItSurvey = TempStorage.storage.getObject("isItSurvey") as Boolean
                            if (isItSurvey) {
                                if (TempStorage.storage.hasObject(showFeedbackRating)) {
                                    val showRating = TempStorage.storage.getObject(showFeedbackRating) as Boolean?
                                    TempStorage.storage.deleteObject(showFeedbackRating)
                                    if (showRating!!) {

                                        startActivity(Intent(this, pgc.elarn.pgcelearn.view.activities.notification.Feedback::class.java))
                                    } else {
                                        val toast = Toast.makeText(this, "You have already submitted this Feedback", Toast.LENGTH_SHORT)
                                        toast.show()
                                    }
                                }
                            } else {
                                startActivity(Intent(this, NoticeBoard::class.java))
                            }
                            TempStorage.storage.deleteObject("isItSurvey")
                        }
                        // Runs after every count callback, so a pending survey opens once the
                        // count arrives.
                        feebackFunction()
                    }
                }
            }
            appToolBar(this, findViewById(R.id.dashboard_toolbar), false, true, false)
            // Starts the rotation animation on round_img.
            rorate_Clockwise(this, findViewById<ImageView>(R.id.round_img))
            _viewPager = findViewById(com.pgc.hadaf.R.id.view_pager)
            // Insertion order fixes the tab indexes, EMS at 0 and EL at 1, which
            // checkLastClickStatusForElOrCms relies on.
            val adapter = DashboardViewPagerAdapter(supportFragmentManager)
            adapter.addFragment(EMSFragment(), "EMS")
            adapter.addFragment(ELPgcFragment(), "EL")
            if (_viewPager != null) {
                _viewPager!!.adapter = adapter
            }
            // Builds the drawer and menu before the tabs are attached.
            setNavigationDrawer()
            val tabLayout: TabLayout? = findViewById(R.id.dashboard_tabs)
            tabLayout?.setupWithViewPager(_viewPager)
            val tx = findViewById<TextView>(R.id.toolbar_dashboard_text)
            tx?.typeface = typeface
            notification_counterTv = findViewById(R.id.notification_counter)
            // Must come after the adapter is set, so the page index it picks exists.
            checkLastClickStatusForElOrCms()
              // Uses login, so it runs after the saved personal info has been loaded.
              callApi_get_subjects()
        } catch (e: Exception) {
        }
    }

    // Opens the given screen on a cleared task and closes this one.
    private fun startActivityClearTop(target: Class<*>, params: List<IntentParams> = emptyList()) {
        // Each IntentParams pair becomes an extra on the intent. Because finish() is called here,
        // callers that must stop afterward return explicitly.
        val intent = Intent(this, target)
        for (param in params) {
            intent.putExtra(param.key, param.value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Last successful teacher list response. teacherList is taken from it.
     */
    var subj_data: QuestionData? = null
    /**
     * Observable for the current request, rebuilt on each call. The subscription is kept in
     * subj_disposable.
     */
    private var subj_receive: Observable<Response<QuestionData>>? = null
    private var subj_disposable: Disposable? = null

    override fun onDestroy() {
        subj_disposable?.dispose()
        if (context === this) {
            context = null
        }
        super.onDestroy()
    }
    /**
     * Posts "get_teacher_list" with the first roll number, runs the network call on io and handles
     * the result on the main thread. teacherList is set only for an HTTP success whose body status
     * is "900" and whose list is not empty. An empty list toasts "No Data Found", an HTTP failure
     * only logs, a stream error toasts, and no connectivity toasts.
     */
    private fun callApi_get_subjects() {
        try {
            if (checkNetworkConnectivity(applicationContext)) {
                val apiInterface: ApiInterface = ApiInterface.create()
                // login?.data!! throws if no data list was saved. The outer catch turns that into
                // a log line.
                subj_receive=apiInterface.get_subjects("get_teacher_list",QuestionBody(rollno = login?.data!!.get(0)?.rollNo))
                subj_disposable = subj_receive?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    { response ->
                         try {
                             if (response.isSuccessful) {
                                 if (response.body()?.data!!.status?.equals("900")!! && !response.body()?.data!!.data.isNullOrEmpty()) {
                                     Log.d(TAG, "callApi_get_subjects: ")
                                     response.body()!!.data.data!!.forEachIndexed { index, data -> }
                                     subj_data=response.body()!!
                                     subj_data?.apply {
                                         // Inside apply, data.data is subj_data's inner list. The
                                         // cast requires an ArrayList, and a failure lands in the
                                         // catch below with a toast.
                                         teacherList = data.data as ArrayList<QuestionData.Data.Data_2>

                                     }

                                     Log.d(TAG, "callApi_get_subjects: ")
                                 }
                                 else{
                                     val toast = Toast.makeText(this,"No Data Found", Toast.LENGTH_SHORT)
                                     toast.show()
                                 }

                             } else {
                                 Log.d(TAG, "callApi_get_subjects: ")
                             }
                         }
                         catch (e:Exception){
                             val toast = Toast.makeText(this,"Something Went Wrong...", Toast.LENGTH_SHORT)
                             toast.show()
                         }

                    }
                ) {
                    val toast = Toast.makeText(this,
                        "Something Went Wrong...", Toast.LENGTH_SHORT
                    )
                    toast.show()
                } }
            else {
                val toast = Toast.makeText(this,
                    "Unable to populate subjects list : " + "please check internet connection", Toast.LENGTH_SHORT
                )
                toast.show()
            }
        }
        catch (e:Exception) {
            Log.d(TAG, "callApi_get_subjects: ")
        }
    }
    /**
     * Returns early while finishing, so no dialog is attached to a closing window. The dialog
     * cannot be cancelled, so "Rate now" is the only way out: it opens Feedback, then dismisses.
     */
    private fun showFeedbackDialog() {
        if (isFinishing) return
        val alertDialog: AlertDialog = AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle).create()
        alertDialog.setTitle("Survey")
        alertDialog.setCancelable(false)
        alertDialog.setMessage(
                """
            We'd love to hear your feedback regarding your experience at
            PGC.
            Your responses will help us improve the quality of education and
            campus facilities.
            This survey will take just 3-4 minutes of your time and your
            responses will be strictly confidential.
            Kindly complete this survey and continue using the app.
            We thank you for your input!
            We would love to know your feedback
            """.trimIndent())
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Rate now") { alertDialog1: DialogInterface, i: Int ->
            val intent = Intent(this@DashboardActivity, pgc.elarn.pgcelearn.view.activities.notification.Feedback::class.java)
            startActivity(intent)
            alertDialog1.dismiss()
        }
        alertDialog.show()
    }
    /**
     * When the download finishes, it unregisters itself through showSnackBarForCompleteUpdate,
     * then completeUpdate installs the update and restarts the app.
     */
    private val listener = InstallStateUpdatedListener { state: InstallState ->
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            Log.d(TAG, "An update has been downloaded")
            showSnackBarForCompleteUpdate()
            appUpdateManager!!.completeUpdate()
        }
    }

    /**
     * A pending showSurveyRating entry triggers the survey once. notificationId is read as a
     * String, both entries are deleted, and GetStarted opens with that id as SurveyMId.
     */
    private fun feebackFunction() {
        if (TempStorage.storage.hasObject(showSurveyRating)) {
            val s = TempStorage.storage.getObject("notificationId") as String
            TempStorage.storage.deleteObject(showSurveyRating)
            TempStorage.storage.deleteObject("notificationId")
            val intent = Intent(this, GetStarted::class.java)
            intent.putExtra("SurveyMId", s)
            startActivity(Intent(intent))
        }
    }

    /**
     * Only unregisters the install listener and shows nothing, so a download completes just once.
     */
    private fun showSnackBarForCompleteUpdate() {
        appUpdateManager?.unregisterListener(listener)
    }

    /**
     * Every call goes through ?., so without an update manager only the log line runs. When an
     * update is available and IMMEDIATE is allowed, the listener is registered before the blocking
     * update flow starts with MY_REQUEST_CODE.
     */
    private fun checkUpdate() {
        val appUpdateInfoTask = appUpdateManager?.getAppUpdateInfo()
        Log.d(TAG, "Checking for updates")
        appUpdateInfoTask?.addOnSuccessListener { info: AppUpdateInfo ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                appUpdateManager?.registerListener(listener)
                appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, MY_REQUEST_CODE)
                Log.d(TAG, "Update available")
            } else {
                Log.d(TAG, "No Update available")
            }
        }
    }

    /**
     * Returns true only on SUCCESS. A resolvable error shows Google's dialog and returns false.
     * Otherwise it toasts, finishes the activity and returns false.
     */
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result,
                        PLAY_SERVICES_RESOLUTION_REQUEST).show()
            } else {
                Log.i(TAG, "This device is not supported by Google Play Services.")
                ToastNotify("This device is not supported by Google Play Services.")
                finish()
            }
            return false
        }
        return true
    }


    /**
     * Posts to the UI thread, so it can be called from background callbacks.
     */
    fun ToastNotify(notificationMessage: String) {

        runOnUiThread(Runnable { Toast.makeText(this, notificationMessage, Toast.LENGTH_LONG).show() })


    }

    /**
     * A one-shot choice left in TempStorage: "Yes" selects the EL tab at index 1, "No" selects EMS
     * at index 0, and any other value keeps the current tab. The entry is deleted either way.
     */
    private fun checkLastClickStatusForElOrCms() {
        if (TempStorage.storage.hasObject("ElByPgcOnClick")) {
            val isYesOrNo = TempStorage.storage.getObject("ElByPgcOnClick")
            if (isYesOrNo == "Yes") {
                _viewPager!!.currentItem = 1
            } else if (isYesOrNo == "No") {
                _viewPager!!.currentItem = 0
            }
            TempStorage.storage.deleteObject("ElByPgcOnClick")
        }
    }

    /**
     * A transparent scrim leaves the dashboard undimmed behind the drawer. A tap on the menu
     * container closes the drawer. The list must be built before setActionBar hands it to
     * ViewAnimator.
     */
    private fun setNavigationDrawer() {
        drawerLayout = findViewById(R.id.drawer_view)
        drawerLayout!!.setScrimColor(Color.TRANSPARENT)
        linearLayout = findViewById(R.id.left_drawer)
        linearLayout!!.setOnClickListener { drawerLayout!!.closeDrawers() }
        createMenuList()
        setActionBar()
    }

    /**
     * Positions are Close 0, Calendar 1, Surveys 2, Teams 3, Outlook 4, Campus Network 5 and News
     * 6. After these, the same blank item is added six times at 7 to 12, and THREE to TEN fill 13
     * to 20 with no title or icon.
     */
    private fun createMenuList() {

        val menuClose = SlideMenuItem("", CLOSE, R.drawable.icn_close)
        slideMenuItems.add(menuClose)

        val menu2 = SlideMenuItem(CALENDAR, CALENDAR, R.drawable.ic_academiccaldendar)
        slideMenuItems.add(menu2)

        val menu6 = SlideMenuItem("Surveys", Feedback, R.drawable.ic_menu_feedback)
        slideMenuItems.add(menu6)


        val m = SlideMenuItem("Microsoft Teams", "Microsoft Teams", R.drawable.ic_menu_team)
        slideMenuItems.add(m)

        val two = SlideMenuItem("Outlook", "Outlook", R.drawable.ic_menu_outlook)
        slideMenuItems.add(two)

        val two1 = SlideMenuItem("Campus Network", CAMPUS, R.drawable.ic_menu_campus)
        slideMenuItems.add(two1)

        val menu3 = SlideMenuItem("News & Events", NEWSEVENTS, R.drawable.ic_menu_news)
        slideMenuItems.add(menu3)

        val six = SlideMenuItem("", TWO, 0)
        slideMenuItems.add(six)
        slideMenuItems.add(six)
        slideMenuItems.add(six)
        slideMenuItems.add(six)
        slideMenuItems.add(six)
        slideMenuItems.add(six)

        val Teens = SlideMenuItem("", THREE, 0)
        slideMenuItems.add(Teens)

        val eleven = SlideMenuItem("", FOUR, 0)
        slideMenuItems.add(eleven)

        val twelve = SlideMenuItem("", FIVE, 0)
        slideMenuItems.add(twelve)

        val thirty = SlideMenuItem("", SIX, 0)
        slideMenuItems.add(thirty)

        val seven = SlideMenuItem("", SEVEN, 0)
        slideMenuItems.add(seven)

        val eight = SlideMenuItem("", EIGHT, 0)
        slideMenuItems.add(eight)

        val nine = SlideMenuItem("", NINE, 0)
        slideMenuItems.add(nine)

        val ten = SlideMenuItem("", TEN, 0)
        slideMenuItems.add(ten)


    }

    /**
     * ViewAnimator receives the item list, the drawer and this activity as listener. The toggle's
     * overrides add the menu rebuild and background handling to the drawer.
     */
    private fun setActionBar() {
        val viewAnimator = ViewAnimator<SlideMenuItem>(this, slideMenuItems, drawerLayout, this)
        setSupportActionBar(findViewById(R.id.dashboard_toolbar))
        findViewById<Toolbar>(R.id.dashboard_toolbar).setNavigationIcon(R.drawable.ic_navbar_menubt)
        drawerToggle = object : ActionBarDrawerToggle(this@DashboardActivity, drawerLayout,
                findViewById<View>(R.id.dashboard_toolbar) as Toolbar, R.string.drawer_open, R.string.drawer_close) {
            // Clearing the container on close makes childCount 0 again, so the next slide animates
            // the menu in afresh.
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                linearLayout!!.removeAllViews()
                linearLayout!!.invalidate()
                findViewById<View>(R.id.left_menu_background).visibility = View.GONE
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // The menu is built once per opening. At slideOffset 0.7 with an empty container,
                // showMenuContent runs. Later slide events see children and skip it, and offsets
                // up to 0.6 never trigger it.
                if (slideOffset > 0.6 && linearLayout!!.childCount == 0) viewAnimator.showMenuContent()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                findViewById<View>(R.id.left_menu_background).visibility = View.VISIBLE
            }
        }
        drawerLayout!!.addDrawerListener(drawerToggle!!)

    }


    /**
     * Positions match createMenuList. Calendar opens on top of the dashboard. Surveys sets the
     * isSurvey flag before NoticeBoard reads it. Teams and Outlook use helper launchers. Campus
     * Network and News replace the dashboard. Position 0 and any position above 6 do nothing.
     */
    private fun replaceFragment(position: Int) {
        Log.d(TAG, "replaceFragment: ")
        when (position) {
            1 ->  startActivity(Intent(this, AcadamicCalenderActivity::class.java))
            2 ->  {
                TempStorage.storage.setObject("isSurvey", "yes")
                startActivityClearTop(NoticeBoard::class.java)
            }
            3 -> {
                openMicrosoftTeam(this)
            }
            4 -> {
                openOutlook(this)

            }
            5 -> startActivityClearTop(PGCCampusNetworkActivity::class.java)
            6 -> startActivityClearTop(NewsAndEventsActivity::class.java)
        }
    }


    override fun onSwitch(slideMenuItem: Resourceble?, position: Int) {
        // slideMenuItem!! throws if ViewAnimator passes null. The Close row only shuts the menu.
        if (slideMenuItem!!.name != "Close") replaceFragment(position)
    }

    override fun disableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(false)
    }

    /**
     * Closes the drawer once the menu animation re-enables the home button.
     */
    override fun enableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(true)
        drawerLayout!!.closeDrawers()
    }

    override fun addViewToContainer(view: View?) {
        linearLayout!!.addView(view)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        // Statuses "1", "2" and "3" get menu_no_home. Any other value, and a null status, get
        // menu_no_home_no_logout.
        st?.apply {
            when (this) {
                "1" -> menuInflater.inflate(R.menu.menu_no_home, menu)
                "2" -> menuInflater.inflate(R.menu.menu_no_home, menu)
                "3" -> menuInflater.inflate(R.menu.menu_no_home, menu)
                else -> menuInflater.inflate(R.menu.menu_no_home_no_logout, menu)
            }

        } ?: menuInflater.inflate(R.menu.menu_no_home_no_logout, menu)


        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so the event counts as handled even for ids not listed. The
     * menu item restarts the dashboard on a cleared task.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.change_password -> {
            }
            R.id.menu_share -> shareApp(this)
            R.id.menu_rate_app -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
            R.id.login -> {
               startActivityClearTop(MainActivity::class.java)
            }
            R.id.menu_log_out -> quitApplication()
            R.id.menu -> {
                startActivityClearTop(DashboardActivity::class.java)
            }
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * The dialog can only be left through its buttons. Yes finishes the activity, clears the login
     * through ApplicationUtils and returns to MainActivity, while No only closes the dialog.
     */
    private fun quitApplication() {
        val dialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
        dialogBuilder.setMessage("Are you sure you want to Logout?")
                .setTitle("Hadaf")
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes") { dialog, id ->
                    finish()
                    ApplicationUtils.clearLogin(this)
                    startActivityClearTop(MainActivity::class.java)

                }
                .setNegativeButton("No") { dialog, id -> dialog?.cancel() }
        val alertDialog = dialogBuilder.create()
        alertDialog?.show()
    }
}
