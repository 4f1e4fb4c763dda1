/*
 * Shows a general user's home screen. It has a two-column grid of boards fetched from the server,
 * a slide-in side menu and a toolbar menu that lead to other screens. onCreate checks the saved
 * user id, loads the boards and builds the drawer, and onStart loads the boards again each time
 * the screen becomes visible. The drawer entries are collected in list and handed to ViewAnimator,
 * and a picked entry comes back through onSwitch, which maps its position to an activity. Every
 * navigation helper starts its target and finishes this activity, except picking a board, which
 * opens Ems on top of it.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.play.core.appupdate.AppUpdateManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.sidemenu.ViewAnimator
import pgc.elarn.pgcelearn.controller.sidemenu.interfaces.Resourceble
import pgc.elarn.pgcelearn.controller.sidemenu.model.SlideMenuItem
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Board
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.ELBoardsAdapter
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Ems

import retrofit2.Response

/**
 * Implements the animator listener so ViewAnimator can add menu rows to the drawer, toggle the
 * home button and report which entry was picked.
 */
class NormalElUser : AppCompatActivity(), ViewAnimator.ViewAnimatorListener {

    private lateinit var drawerLayout : DrawerLayout
    private lateinit var drawerToggle  : ActionBarDrawerToggle
    private lateinit var linearLayout: LinearLayout
    /**
     * Holds the subscription from the latest fetchApi call; each call replaces the value.
     */
    private var disposable: Disposable? = null
    private var str: String? = null
    private var sharedPrefUtils = SharedPrefUtil()

    /**
     * Service client built on the first fetchApi call and reused by every later fetch.
     */
    private val fetchboards: ApiServicePGC by lazy {
        ApiServicePGC.create2()
    }

    /**
     * Drawer entries in display order; replaceFragment relies on this order, so inserting entries
     * before the first three changes which screen each position opens.
     */
    private val list = ArrayList<SlideMenuItem>()
    var adapter : ELBoardsAdapter ?= null

    /**
     * onSwitch compares item names against CLOSE so the close entry never opens a screen.
     */
    val CLOSE = "Close"
    val CAMPUS = "Campus"
    val PROGRAMMS = "programm"
    val ADMISSIONS = "Admission"
    val NEWSEVENTS = "News & Events"
    val ABOUTEL = "About EL"
    val AskQuestion = "Ask Question"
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for this screen.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.example_screen)

        // With no saved user id, the logout dialog appears, but the call does not return, so
        // loading and drawer setup below still run behind the dialog.
        val uid = sharedPrefUtils.getSharedPrefValue(this,"userId")
        if(uid.isNullOrEmpty()){
            Toast.makeText(this, "uid is null", Toast.LENGTH_SHORT).show()
            quitApplication()
        }
        fetchApi()
        rorate_Clockwise(this, findViewById(R.id.round_img))
        appToolBar(
            this, findViewById(R.id.dashboard_toolbar), false, true, false
        )
        setNavigationDrawer()
    }

    override fun onStart() {
        // Resets the stored student flag to false every time the screen becomes visible, including
        // when returning from another screen.
        sharedPrefUtils.saveBooleanValue(this,"IS_USER_STUDENT",false)
        // Runs on every start; on first launch it follows the call in onCreate, so two board
        // requests go out.
        fetchApi()
        super.onStart()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }


    private fun setNavigationDrawer() {
        drawerLayout =  findViewById(R.id.drawer_view)
        // Colour 0 is fully transparent, so the content behind is not dimmed while the drawer is
        // open.
        drawerLayout.setScrimColor(0)
        this. linearLayout = findViewById(R.id.left_drawer)
        // Tapping the drawer container itself closes the drawer.
        linearLayout.setOnClickListener {
            drawerLayout.closeDrawers()
        }
        // list must be filled before setActionBar hands it to ViewAnimator.
        createMenuList()
        setActionBar()
    }

    private fun createMenuList() {
        // Index 0 is the untitled close button.
        val close = SlideMenuItem("", CLOSE, R.drawable.icn_close)
        list.add(close)
        val aboutCampus = SlideMenuItem("Campus Network", CAMPUS, R.drawable.ic_menu_campus)
        list.add(aboutCampus)
        val aboutProgramms = SlideMenuItem("Programmes", PROGRAMMS, R.drawable.ic_menu_programme)
        list.add(aboutProgramms)
        val news = SlideMenuItem("News & Events", NEWSEVENTS, R.drawable.ic_menu_news)
        list.add(news)
        // From here on, entries have no title and no icon (resource 0). The four entry is added
        // four times, so list ends with 16 entries: indexes 0–3 are titled, and 4–15 have no case
        // in replaceFragment.
        val two = SlideMenuItem("", TWO, 0)
        list.add(two)
        val three = SlideMenuItem("", THREE, 0)
        list.add(three)
        val four = SlideMenuItem("", FOUR, 0)
        list.add(four)
        list.add(four)
        list.add(four)
        list.add(four)
        val five = SlideMenuItem("", FIVE, 0)
        list.add(five)
        val six = SlideMenuItem("", SIX, 0)
        list.add(six)
        val seven = SlideMenuItem("", SEVEN, 0)
        list.add(seven)
        val eight = SlideMenuItem("", EIGHT, 0)
        list.add(eight)
        val nine = SlideMenuItem("", NINE, 0)
        list.add(nine)
        val ten = SlideMenuItem("", TEN, 0)
        list.add(ten)



    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every id, including ids with no case and the empty change_password branch,
     * so no item falls through to default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
             R.id.menu_rate_app ->{
                 // Opens APPLICATION_URL in whichever app handles ACTION_VIEW for that URI.
                 startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
             }
            R.id.menu_share -> {
                shareApp(this)
            }

            R.id.login ->{
                gotoLogin()
            }
            R.id.change_password ->{}
            R.id.menu_log_out->{
                quitApplication()
            }
            R.id.menu->{
                goToDashboard()
            }
        }
        return true
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    private fun quitApplication() {
        val exitDialog = AlertDialog.Builder(this)
        // Because cancelable is false, only Yes or No closes the dialog; Yes finishes this screen,
        // clears the saved login and opens the login screen.
        exitDialog.setMessage("Are you sure you want to Logout?").setTitle("Hadaf")
            .setCancelable(false).setIcon(R.mipmap.ic_launcher).setPositiveButton(
                "Yes"
            ) { _, _ ->
                finish()
                ApplicationUtils.clearLogin(this)
                gotoLogin()
            }.setNegativeButton(
                "No"
            ) { dialoginterface2, _ -> dialoginterface2?.cancel() }
        val alertDialog = exitDialog.create()
        alertDialog.show()
    }

    private fun setActionBar() {
        // Passing this as the listener means showMenuContent later calls back into
        // addViewToContainer and onSwitch.
        val animator = ViewAnimator(this, list, drawerLayout, this)
        setSupportActionBar(findViewById(R.id.dashboard_toolbar))
        // The !! relies on setSupportActionBar just above; an empty title leaves only the
        // navigation icon.
        supportActionBar!!.title = ""
        findViewById<Toolbar>(R.id.dashboard_toolbar).setNavigationIcon(R.drawable.ic_navbar_menubt)

        // The toggle links the toolbar's navigation icon to the drawer and receives its open,
        // slide and close events.
        drawerToggle = object : ActionBarDrawerToggle(this, drawerLayout, findViewById<View>(R.id.dashboard_toolbar) as Toolbar, R.string.drawer_open, R.string.drawer_close)
        {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Emptying the container on close makes the next opening rebuild the menu rows.
                linearLayout.removeAllViews()
                linearLayout.invalidate()
                findViewById<View>(R.id.left_menu_background_pre).visibility = View.GONE
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // Builds the menu once per opening. At offset 0.5 nothing happens; the first
                // offset above 0.6, such as 0.7, finds the container empty and calls
                // showMenuContent. At 0.8 the container already has children, so nothing is added
                // again.
                if (slideOffset > 0.6 && linearLayout.childCount == 0) animator.showMenuContent()
            }

            override fun onDrawerOpened(drawerView: View) {
                super.onDrawerOpened(drawerView)
                // The background view is shown while the drawer is open and hidden again in
                // onDrawerClosed.
                findViewById<View>(R.id.left_menu_background_pre).visibility = View.VISIBLE
            }
        }
        drawerLayout.addDrawerListener(drawerToggle)
    }


    /**
     * position is an index into list: 1 is campus, 2 is programmes and 3 is news, while 0 and 4–15
     * do nothing.
     */
    private fun replaceFragment(position: Int) {
        when(position){
            1 -> {
                gotoCampusNetwork()
            }
            2 -> {
                gotoProgrammes()
            }
            3 -> {
                gotoNews()
            }
        }

    }

    override fun onSwitch(slideMenuItem: Resourceble?, position: Int) {
        // The !! expects ViewAnimator always to pass an item; picks of the close entry are ignored
        // here.
        if (slideMenuItem!!.name != CLOSE) {
            replaceFragment(position)
        }
    }

    override fun disableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(false)
    }

    override fun enableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(true)
        // Besides re-enabling the home button, this closes the drawer.
        drawerLayout.closeDrawers()
    }

    /**
     * Each menu row from ViewAnimator lands in the drawer container; onDrawerClosed removes them
     * all again.
     */
    override fun addViewToContainer(view: View) {
        linearLayout.addView(view)
    }




    private fun gotoNews() {
        val intent = Intent(this, NewsAndEventsActivity::class.java)
        // Every goto helper uses the same clear flags and transition, then finish() so back does not
        // return to this screen.
        intent.setFlags( Intent. FLAG_ACTIVITY_CLEAR_TOP or Intent. FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
    private fun gotoCampusNetwork() {
        val intent = Intent(this, PGCCampusNetworkActivity::class.java)
        intent.setFlags( Intent. FLAG_ACTIVITY_CLEAR_TOP or Intent. FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
    private fun gotoProgrammes() {
        val intent = Intent(this, PGCCampusProgrammes::class.java)
        intent.setFlags( Intent. FLAG_ACTIVITY_CLEAR_TOP or Intent. FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }
    private fun goToDashboard() {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.setFlags( Intent. FLAG_ACTIVITY_CLEAR_TOP or Intent. FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }


    private fun gotoLogin() {
        val intent = Intent ( this ,  MainActivity :: class. java )
        intent.setFlags( Intent. FLAG_ACTIVITY_NEW_TASK or Intent. FLAG_ACTIVITY_CLEAR_TOP or Intent. FLAG_ACTIVITY_CLEAR_TASK)
        startActivity( intent )
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        finish()
    }



    private var MY_REQUEST_CODE = 100
    private var appUpdateManager: AppUpdateManager? = null
    private val TAG = "update"


    private fun fetchApi() {
        val ctx = this@NormalElUser
        // Without connectivity, only a toast appears and the loader stays hidden.
        if (checkNetworkConnectivity(ctx)){
            findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.VISIBLE
            // The request runs on the IO scheduler and results arrive on the main thread, so both
            // callbacks can touch views directly.
            disposable?.dispose()
            disposable = fetchboards.fetchBoards("General/GetBoards")?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    Consumer { loginResponsebody: Response<List<Board>>? ->
                        findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                        if (loginResponsebody != null && loginResponsebody.isSuccessful){
                            // The response body becomes the adapter's backing list.
                            val responseContent  = (loginResponsebody.body() as ArrayList<Board>)
                            if (responseContent.isNotEmpty()){
                                adapter = ELBoardsAdapter(context = ctx,
                                    list = responseContent,
                                    onItemClick = { event ->
                                        val data = (event as Board)
                                        val boardid = data.boardid
                                        val boardName = data.boardname
                                        val intent = Intent(this, Ems::class.java)
                                        intent.putExtra("boardId", boardid)
                                        intent.putExtra("boardName", boardName)
                                        startActivity(intent)
                                    })
                                findViewById<RecyclerView>(R.id.board_recycler)?.setHasFixedSize(true)
                                // Two columns per row.
                                findViewById<RecyclerView>(R.id.board_recycler)?.layoutManager =  GridLayoutManager(ctx , 2)
                                findViewById<RecyclerView>(R.id.board_recycler)?.adapter = adapter
                                findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                            } else {
                                Toast.makeText(ctx, "No boards found", Toast.LENGTH_SHORT).show()
                            }

                        } else {
                            Toast.makeText(ctx, "Something Went wrong..", Toast.LENGTH_SHORT).show()
                        }},
                    Consumer { throwable: Throwable? ->
                        findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                        // Any error from the request, such as a network failure, hides the loader
                        // and shows a generic toast.
                        Toast.makeText(this, "Something Went wrong..", Toast.LENGTH_SHORT).show()
                    })
        } else{
            Toast.makeText(ctx, "please check internet connection", Toast.LENGTH_SHORT).show()
        }
    }











}
