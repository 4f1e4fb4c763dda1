/*
 * Shows a student's fee challans in paid and unpaid tabs, loaded from the fee endpoint for one
 * roll number and class level. onCreate builds the two tab fragments and attaches them to the
 * pager before initView runs, because initView may start the request whose result is pushed into
 * those same fragment instances through setList. When a parent opens the screen, the roll number
 * and class level come from intent extras; otherwise they come from the stored login data. That
 * choice also sets isItParent, which decides where back navigation leads and which options menu is
 * shown. Responses are handled on the main thread: an empty list shows a dialog that leaves the
 * screen, and a takeover status clears the login and returns to the dashboard.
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
import androidx.viewpager.widget.ViewPager

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.fee_data.FeeReciever
import pgc.elarn.pgcelearn.model.fragments.Paid
import pgc.elarn.pgcelearn.model.fragments.Unpaid
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.model.student_attendance.Sender
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.adapters.DashboardViewPagerAdapter

import retrofit2.Response

class PGCFeeChallanActivity : AppCompatActivity() {
    private var progressDialogFeeChallan: ProgressDialog? = null
    private var apiInterfaceFeeChallan: PGCStudentApiInterface? = null
    private var feeChallanDisposable: Disposable? = null
    private var feeChallanModel: FeeReciever? = null
    private var toolbarPGCFeeChallan: Toolbar? = null
    /**
     * Set once in initView together with class_level_id; callFeeChallanApi force-unwraps both and
     * only runs when roll_no is non-empty.
     */
    private var roll_no:String?=null
    private var class_level_id:String?=null
    /**
     * Kept so the fetched list reaches the same fragment instances the pager adapter displays.
     */
    private var paid:Paid?=null
    private  var unpaid:Unpaid?=null
    private  var userInfoModel: UserInfoModel?=null
    private var loginValue: PersonalInfoData? = null
    private var round_img: ImageView? = null
    private var imageUri: Uri? = null
    private var mContext: Context? = null
    private var loader: LottieAnimationView?=null
    /**
     * True only when the intent carries a "parent" extra; it makes onBackPressed open
     * DashboardParent instead of DashboardActivity.
     */
    private var isItParent:Boolean=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE stops screenshots of the fee data and blanks the screen in the recent-apps
        // view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_pgcfee)

        val adapter = DashboardViewPagerAdapter(supportFragmentManager)
        paid = Paid()
        unpaid= Unpaid()
        adapter.addFragment(paid!!, "PAID")
        adapter.addFragment(unpaid!!, "UNPAID")
         val pager = findViewById<ViewPager>(R.id.view_pager)
        if (pager!=null)
         pager.adapter = adapter
        // Fragments were added as PAID then UNPAID, so index 1 opens the screen on the unpaid tab.
        findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1)

         val layout=findViewById<TabLayout>(R.id.dashboard_tabs)
        layout?.setupWithViewPager(findViewById<ViewPager>(R.id.view_pager))

        userInfoModel = AppSingletons.getUserInfo()
        ApplicationUtils.setAppContext(this)

        // Must follow the fragment setup, since initView may start the request that writes into
        // paid and unpaid.
        initView()



    }

    private fun callFeeChallanApi() {
       // The loader is hidden again on every exit path: onNext, onError, onComplete, or no
       // network.
       loader?.visibility= View.VISIBLE
        if (ApplicationUtils.isNetworkAvailable()) {
            // Work runs on the io scheduler and results are observed on the main thread, so the
            // loader and fragment updates happen on the UI thread.
            apiInterfaceFeeChallan = ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
            // The request names the list action and sends the roll number and class level; the
            // force-unwraps rely on initView having filled both.
            apiInterfaceFeeChallan!!.fetchChallanData("students_fee_list", Sender(roll_no!!,class_level_id!!))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<FeeReciever>> {
                        override fun onSubscribe(d: Disposable) {
                            feeChallanDisposable = d

                        }

                        override fun onNext(value: Response<FeeReciever>) {

                            loader?.visibility= View.GONE
                            // A non-successful HTTP response only hides the loader; no alert is
                            // shown and the tabs stay empty.
                            if (value.isSuccessful) {

                            // "900" carries the fee list, "910" means the session was taken over by another device
                            if (value.body()!!.data.status!=null && value.body()!!.data.status=="900") {


                                try {
                                   feeChallanModel = value.body()

                                    // A null or empty list counts as no challan: showAlert
                                    // appears, and its OK button leaves through onBackPressed.
                                    if(feeChallanModel!!.data.data.isNullOrEmpty()) {
                                        showAlert()
                                        return
                                    }
                                // Both fragments receive the same full list; this activity does no
                                // splitting into paid and unpaid.
                                paid!!.setList(feeChallanModel!!.data.data)
                                unpaid!!.setList(feeChallanModel!!.data.data)

                            } catch (e: NullPointerException) {
                                // A missing nested field in the body ends handling here and leaves
                                // both tabs unchanged.
                                return

                            }
                        } else if(value.body()!!.data.status!=null && value.body()!!.data.status=="910") {
                                // The login is cleared before the dialog, so the dashboard opened
                                // after OK starts logged out.
                                ApplicationUtils.clearLogin(this@PGCFeeChallanActivity)
                                SessionExpire("Your account has been login to other device.", "Session Expired")
                            }
                        }
                        }
                        // Errors only hide the loader; the user sees no message and the tabs stay
                        // empty.
                        override fun onError(e: Throwable) {
                            try {

                                loader?.visibility= View.GONE
                            } catch (e: NullPointerException) {


                            }
                        }

                        override fun onComplete() {

                            loader?.visibility= View.GONE
                        }
                    })
        } else {
            // Without a network connection nothing is requested and no message is shown.
            loader?.visibility= View.GONE

        }

    }


    /**
     * Splits on "-" and parses the third part as an integer, returning true when it is below 2000,
     * e.g. "a-b-1999" gives true and "a-b-2000" gives false. Fewer than three parts or a
     * non-numeric third part returns false.
     */
    private fun isItUnpaid(dateString: String): Boolean {
        try {
            val parts = dateString.split("-").toTypedArray()
            return Integer.parseInt(parts[2])<2000
        }
        catch (e:Exception){
            return false
        }
    }

     /**
      * Fills imageUri from the first login record's picture string when that chain is non-null;
      * otherwise imageUri stays null.
      */
     private fun loadImage() {
        if (loginValue != null && loginValue!!.data != null && loginValue!!.data!![0].student_Pic!=null)
            imageUri = Uri.parse(loginValue!!.data!![0].student_Pic)
     }

    private fun initView() {
       round_img = findViewById<View>(com.pgc.hadaf.R.id.round_img) as ImageView
        loader= findViewById(com.pgc.hadaf.R.id.loader)
        // Starts the rorate_Clockwise helper on round_img; the force-unwrap needs the view to
        // exist in this layout.
        rorate_Clockwise(this,round_img!!)
        val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        mContext = applicationContext
        val prefs = ComplexPreferences.getComplexPreferences(this@PGCFeeChallanActivity, "cp", Context.MODE_PRIVATE)
        // May be null when no login data was stored under "login_data" in the "cp" preferences.
        loginValue= prefs.getObject("login_data", PersonalInfoData::class.java)


        try{
            // Only the presence of the "parent" extra matters; its value is never read.
            if (intent.getStringExtra("parent")!=null){
                isItParent=true
                roll_no=intent.getStringExtra("roll_no")
                class_level_id=intent.getStringExtra("class_level_id")
            }

            else {
               roll_no=loginValue!!.data!![0].rollNo
                class_level_id=loginValue!!.data!![0].class_Level_ID
            }

        }catch (e:NullPointerException){

        }

     // Only roll_no is checked here; a null class_level_id would still fail at the force-unwrap in
     // callFeeChallanApi.
     if (!roll_no.isNullOrEmpty()){
         callFeeChallanApi()
     }

        toolbarPGCFeeChallan = findViewById<View>(R.id.toolbar_pgc_fees) as Toolbar
        setToolbar()
        loadImage()



    }

    /**
     * Non-cancelable, so OK is the only exit, and it routes through onBackPressed to the dashboard
     * that matches isItParent.
     */
    fun showAlert(){

        val builder = AlertDialog.Builder(this@PGCFeeChallanActivity)
        builder.setMessage("Fee Challan is not Available!!")
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Hadaf")
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialogInterface, i -> onBackPressed() }

        builder.show()
    }
    /**
     * Always returns to DashboardActivity, even when a parent opened this screen.
     */
    fun SessionExpire(msg: String,title:String) {
        val builder = AlertDialog.Builder(this@PGCFeeChallanActivity)
        builder.setMessage(msg)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialogInterface, i ->
            val intent = Intent(this@PGCFeeChallanActivity, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
        builder.show()
    }

    /**
     * super is never called: back always starts the matching dashboard with "student_pgc" set to
     * "0" and finishes this activity.
     */
    override fun onBackPressed() {
        if (isItParent) {
            val intent = Intent(this@PGCFeeChallanActivity, DashboardParent::class.java)
            intent.putExtra("student_pgc", "0")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()


        }
        else {

            val intent = Intent(this@PGCFeeChallanActivity, DashboardActivity::class.java)
            intent.putExtra("student_pgc", "0")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        }
    }

    override fun onDestroy() {
        feeChallanDisposable?.dispose()
        super.onDestroy()
    }

    private fun setToolbar() {
        setSupportActionBar(toolbarPGCFeeChallan)
        supportActionBar!!.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            title = "Fee"
            setDisplayUseLogoEnabled(true)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Uses the same "parent" extra test as initView to choose between the parent and student
        // menus.
        if (intent.getStringExtra("parent")!=null)
     menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        else  menuInflater.inflate(R.menu.pgc_student_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {


        when (item.itemId) {

            android.R.id.home -> onBackPressed()

            R.id.menu -> {
                // Clearing isItParent first makes this item lead to DashboardActivity even for a
                // parent.
                isItParent=false
                onBackPressed()
            }
            R.id.menuLogout -> logout()
            R.id.menuRateApp -> {
                startActivity(Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RATE_APP_URL)))
            }

            R.id.menuShare -> try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                i.putExtra(Intent.EXTRA_TEXT, ""+SHARE_APP_URL )
                startActivity(Intent.createChooser(i, "choose one"))
            } catch (e: Exception) {
            }

        }
        // Returns true for every item, including ids that no branch handles.
        return true
    }

    /**
     * Changes nothing until Yes is tapped. It then blanks the login state and name on the shared
     * user model from AppSingletons, clears the stored login and opens DashboardActivity.
     * userInfoModel is force-unwrapped, so it must have been set in onCreate.
     */
    private fun logout() {
        val builder = AlertDialog.Builder(this@PGCFeeChallanActivity)
        builder.setMessage(USER_LOGOUT_MESSAGE)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Hadaf")
        builder.setCancelable(false)
        builder.setPositiveButton("Yes") { dialogInterface, i ->
            userInfoModel!!.userLoginState = ""
            userInfoModel!!.userName = ""
            val intent = Intent(this@PGCFeeChallanActivity, DashboardActivity::class.java)
            ApplicationUtils.clearLogin(this@PGCFeeChallanActivity)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        builder.setNegativeButton("No") { dialogInterface, i -> }

        builder.show()
    }
}
