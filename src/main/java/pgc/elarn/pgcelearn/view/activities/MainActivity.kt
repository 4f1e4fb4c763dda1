/*
 * Hosts a login screen with a student tab and a parent tab in a ViewPager, plus a slide-out side
 * menu that can open the campus, programmes and news screens. onCreate sets the window flags and
 * layout, fills the pager, links the tabs and builds the drawer. It then picks a starting tab from
 * shared preferences and afterwards from an intent extra, so the extra wins. ViewAnimator fills
 * the drawer with menu views and calls back through onSwitch, addViewToContainer and the
 * home-button methods. The companion object keeps static notification-badge views, a count and the
 * most recently started instance as context.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import io.reactivex.CompletableObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.DAO.DataBase
import pgc.elarn.pgcelearn.controller.sidemenu.ViewAnimator
import pgc.elarn.pgcelearn.controller.sidemenu.interfaces.Resourceble
import pgc.elarn.pgcelearn.controller.sidemenu.model.SlideMenuItem
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.NotificationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.model.NotificationModel
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.LoginFragment
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.LoginStudentFragment
import pgc.elarn.pgcelearn.view.adapters.DashboardViewPagerAdapter

class MainActivity : AppCompatActivity(), ViewAnimator.ViewAnimatorListener {

    /**
     * Read once when the activity is constructed; nothing in this class reassigns it.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()


    var st:String?=null

    private var sharedPrefUtils = SharedPrefUtil()

    var mToolbar: Toolbar? = null
    private var _viewPager: ViewPager? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null
    var linearLayout: LinearLayout? = null
    /**
     * Both lateinit fields are assigned in onCreate, and reading either one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var  mFirebaseAnalytics: FirebaseAnalytics
    private lateinit var typeface: Typeface

    private lateinit var loginParent: LoginFragment
    private lateinit var loginStudent: LoginStudentFragment

    /**
     * Navigation menu items
     */
    val CLOSE = "Close"
    val CAMPUS = "Campus"
    val TestSession = "Test Session"
    val PROGRAMMS = "programm"
    val ADMISSIONS = "Admission"
    val NEWSEVENTS = "News & Events"
    val ABOUTEL = "About EL"
    val AskQuestion = "Ask Question"
    val Scan = "Scan"
    /**
     * replaceFragment's cases 1, 2 and 3 match the indices of the Campus, Programmes and News
     * items in this list, so reordering createMenuList changes which screen each case opens.
     */
    private val menuList = ArrayList<SlideMenuItem>()




    override fun onStart() {
        super.onStart()
        NotificationUtils.setDashBoardActivityBoolean(true)
        // Reassigned here as well as in onCreate, so the static reference follows whichever
        // instance became visible last.
        context = this
    }

    override fun onDestroy() {
        // Cleared only if it still points at this instance, so destroying an older instance does
        // not wipe a newer one's reference.
        if (context === this) {
            context = null
        }
        super.onDestroy()
    }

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
     * Request code handed to the Play Services error dialog, so its result comes back under this
     * code.
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // FLAG_FULLSCREEN hides the status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_SECURE stops screenshots and screen recording of this window's contents.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )


        setContentView(R.layout.activity_main_login)
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        typeface = Typeface.createFromAsset(this.assets,"font/GalanoGrotesque-Regular71.otf")

        context = this
        loginParent = LoginFragment()
        loginStudent = LoginStudentFragment()


        appToolBar(activity = this, actionbar = findViewById<Toolbar>(R.id.dashboard_toolbar),
               appName = false, popEnable = true, toolTextVisibility = false)


        // The pager id is resolved from the com.pgc.hadaf R class, not from this module's R, so
        // that class must define view_pager.
        _viewPager = findViewById(com.pgc.hadaf.R.id.view_pager)


        // Student is added first (index 0) and parent second (index 1); both tab-selection methods
        // depend on index 1 being the parent login.
        val adapter = DashboardViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(loginStudent, "Login Student")
        adapter.addFragment(loginParent, "Login Parent")
        _viewPager?.adapter = adapter
        findViewById<TabLayout>(R.id.dashboard_tabs)?.setupWithViewPager(_viewPager)

        // Must run after setContentView because it looks up the drawer views by id.
        setNavigationDrawer()
        findViewById<TextView>(R.id.toolbar_dashboard_text)?.setTypeface(typeface)
        // The order matters: the stored preference sets the tab first, then checkLastTabSelected
        // can move it to the parent tab.
        checkTabUserSelected()
        checkLastTabSelected()

    }

    // opens the parent tab when the intent carries "isSelected"
    private fun checkLastTabSelected(){
       // Only the extra's presence is checked, not its value.
       val checkUserLessonFinishedValue = intent.getStringExtra("isSelected")
        if (checkUserLessonFinishedValue != null){
            _viewPager!!.currentItem = 1
        }
    }

   // stored user type "Parent" -> parent tab, otherwise student tab
   private fun checkTabUserSelected(){
        val checkUserType = sharedPrefUtils.getSharedPrefValue(this,"logged_in_frag_status")
        // The match is exact and case-sensitive: a stored "Parent" selects tab 1, while "parent"
        // or a missing value falls back to tab 0.
        if(checkUserType != null && checkUserType == "Parent"){
            _viewPager!!.currentItem = 1
        }else{
            _viewPager!!.currentItem = 0
        }
    }

    /**
     * Returns true only on SUCCESS. A resolvable error shows Google's fix-up dialog and returns
     * false. An unresolvable one shows a toast, finishes the activity and also returns false.
     */
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(this)
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(this, result, PLAY_SERVICES_RESOLUTION_REQUEST)
                    .show()
            } else {
                Log.i(TAG, "This device is not supported by Google Play Services.")
                ToastNotify("This device is not supported by Google Play Services.")
                finish()
            }
            return false
        }
        return true
    }

    fun ToastNotify(notificationMessage: String) {
        // runOnUiThread lets callers on a background thread show the toast; on the UI thread it
        // runs straight away.
        this@MainActivity.runOnUiThread {
            Toast.makeText(
                this,
                notificationMessage,
                Toast.LENGTH_LONG
            ).show()
        }
    }

    private fun setNavigationDrawer() {
        drawerLayout = findViewById<View>(R.id.drawer_view) as DrawerLayout
        // A transparent scrim leaves the content behind the open drawer undimmed.
        drawerLayout?.setScrimColor(Color.TRANSPARENT)

        linearLayout = findViewById<View>(R.id.left_drawer) as LinearLayout
        // A tap on the drawer container itself closes every open drawer.
        linearLayout?.setOnClickListener { drawerLayout!!.closeDrawers() }
        // createMenuList must run before setActionBar, because the ViewAnimator built there takes
        // menuList as it stands.
        createMenuList()
        setActionBar()
    }

    /**
     * Appends 16 entries per call. Close, Campus, Programmes and News come first; the TWO item is
     * added four times, then THREE to TEN follow. The rest have empty titles and resource 0, and
     * replaceFragment has no case for their positions, so picking one does nothing.
     */
    private fun createMenuList() {
        var menuItem = SlideMenuItem("", CLOSE, R.drawable.icn_close)
        menuList.add(menuItem)
        menuItem = SlideMenuItem("Campus Network", CAMPUS, R.drawable.ic_menu_campus)
        menuList.add(menuItem)
        menuItem = SlideMenuItem("Programmes", PROGRAMMS, R.drawable.ic_menu_programme)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("News & Events", NEWSEVENTS, R.drawable.ic_menu_news)
        menuList.add(menuItem)

        // This single object fills positions 4 to 7, so those four entries are the same instance.
        menuItem = SlideMenuItem("", TWO, 0)
        menuList.add(menuItem)

        menuList.add(menuItem)

        menuList.add(menuItem)

        menuList.add(menuItem)

        menuItem = SlideMenuItem("", THREE, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", FOUR, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", FIVE, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", SIX, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", SEVEN, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", EIGHT, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", NINE, 0)
        menuList.add(menuItem)

        menuItem = SlideMenuItem("", TEN, 0)
        menuList.add(menuItem)


    }

    private fun setActionBar() {
        // ViewAnimator gets the menu items, the drawer and this activity as its listener; the
        // drawer callbacks below capture it.
        val viewAnimator = ViewAnimator(this, menuList, drawerLayout, this)
        // Setting the support action bar here makes supportActionBar non-null for
        // disableHomeButton and enableHomeButton.
        setSupportActionBar(findViewById<View>(R.id.dashboard_toolbar) as Toolbar)
        (findViewById<View>(R.id.dashboard_toolbar) as Toolbar).setNavigationIcon(R.drawable.ic_navbar_menubt)
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, findViewById<View>(R.id.dashboard_toolbar) as Toolbar, R.string.drawer_open, R.string.drawer_close) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Emptying the container on close lets the childCount check in onDrawerSlide
                // rebuild the menu on the next opening.
                linearLayout!!.removeAllViews()
                linearLayout!!.invalidate()
                findViewById<View>(R.id.left_menu_background).visibility = View.GONE
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // The menu is built once per opening. At slideOffset 0.7 with an empty container,
                // showMenuContent runs; later slide events see children present and skip it.
                if (slideOffset > 0.6 && linearLayout!!.childCount == 0) viewAnimator.showMenuContent()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                findViewById<View>(R.id.left_menu_background).visibility = View.VISIBLE

            }
        }
        // Without registering the toggle, none of the slide, open or close callbacks above would
        // fire.
        drawerLayout!!.addDrawerListener(drawerToggle as ActionBarDrawerToggle)
    }


    /**
     * Only positions 1 to 3 start another screen; any other position falls through the when and
     * does nothing. Each branch calls finish, so Back does not return to this login screen.
     */
    private fun replaceFragment(position: Int) {
        when (position) {

            1 -> {
                val intent = Intent(this, PGCCampusNetworkActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // Set Intent Animation
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()
            }


            2 -> {
                val intent = Intent(this, PGCCampusProgrammes::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // Set Intent Animation
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()

            }

            3 -> {
                val intent = Intent(this, NewsAndEventsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                // Set Intent Animation
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()


            }
        }

    }

    override fun onSwitch(slideMenuItem: Resourceble?, position: Int) {
        // This compares with the literal "Close", which matches CLOSE's value; the !! throws if
        // ViewAnimator passes null.
        if (slideMenuItem!!.name != "Close") {
            replaceFragment(position)
        }

    }

    override fun disableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(false)
    }

    override fun enableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(true)
        // Closing the drawers here also triggers onDrawerClosed, which clears the menu views.
        drawerLayout!!.closeDrawers()

    }

    override fun addViewToContainer(view: View?) {
        // ViewAnimator adds each menu view into the drawer container through this method.
        linearLayout!!.addView(view)
    }


    companion object {

        /**
         * These are static fields that outlive any single activity instance. context holds onto
         * the last started MainActivity until it is destroyed, and it is reassigned in both
         * onCreate and onStart.
         */
        var rl_notification_count: RelativeLayout? = null
        var notification_counter: TextView? = null
        var notificationList: List<NotificationModel>? = null
        var list: MutableList<NotificationModel> = ArrayList()
        var count = 0
        var context: Context? = null

        /**
         * Hides the badge when count is 0, shows the number for 1 to 99, and caps it: a count of
         * 150 shows "99+". Both static views must already be assigned, or the !! throws.
         */
        internal fun getRecentNotifications(context: Context) {
            if (count == 0)
                rl_notification_count!!.visibility = View.GONE
            else {
                rl_notification_count!!.visibility = View.VISIBLE
                if (count > 99)
                    notification_counter!!.text = "99+"
                else
                    notification_counter!!.text = "" + count
            }
        }

        /**
         * The DAO count runs on the IO scheduler and stores the result in the static count.
         * Completion is observed on the main thread, so getRecentNotifications updates the badge
         * views on the thread that owns them. Any error shows a short toast instead.
         */
        fun updateNotificationRecycler(context: Context) {

            Completable.fromAction {
                count = DataBase.getInstance(context).getDao().countOfAllNotifications
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : CompletableObserver {
                    override fun onSubscribe(d: Disposable) {}
                    override fun onComplete() {
                        getRecentNotifications(context)

                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                    }
                })




        }

        fun read_notification() {}

    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    /**
     * Asks for logout confirmation. setCancelable(false) means only the two buttons can dismiss
     * the dialog.
     */
    private fun quitApplication() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Logout?")?.setTitle("Hadaf")
            ?.setCancelable(false)?.setIcon(R.mipmap.ic_launcher)
            ?.setPositiveButton("Yes") { _, _ ->
                finish()
                // The login is cleared before the restart, so the new MainActivity starts without
                // the old session.
                ApplicationUtils.clearLogin(this@MainActivity)
                val intent = Intent(this@MainActivity, MainActivity::class.java)
                // NEW_TASK together with CLEAR_TASK starts this screen in a fresh task and removes
                // the activities that were below it.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }
            ?.setNegativeButton("No"){dialog, it ->
            dialog?.cancel()
            }
        val alertDialog = builder.create()
        alertDialog?.show()
    }

}
