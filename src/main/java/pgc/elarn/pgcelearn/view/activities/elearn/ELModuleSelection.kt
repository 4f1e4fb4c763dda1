/*
 * Shows one course part's learning sections as swipeable tabs. onCreate reads the login status and
 * student flag from shared preferences and the course, part, exam and name extras from the
 * launching intent, then sets up the toolbar. After that, initView builds the fragments, adds only
 * the tabs that apply to this part and user, and binds the tab strip to the pager. The options
 * menu can rate or share the app, log out, or restart at MainActivity, and back simply finishes
 * this screen.
 */
package pgc.elarn.pgcelearn.view.activities.elearn

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.PART_FULL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.adapters.DashboardViewPagerAdapter
import pgc.elarn.pgcelearn.view.el_fragments.Ask_Ques
import pgc.elarn.pgcelearn.view.el_fragments.MCQSFragmentAll
import pgc.elarn.pgcelearn.view.el_fragments.PastPapersFragment
import pgc.elarn.pgcelearn.view.el_fragments.SmartLearningVideoLecturesFragment
import pgc.elarn.pgcelearn.view.el_fragments.VideoLecturesFragment

class ELModuleSelection : AppCompatActivity(){

   private var  _viewPager: ViewPager?= null
   /**
    * The fragments are created in initView and stay with the activity; the pager adapter only
    * receives them.
    */
   private lateinit var              mcqsFragment: MCQSFragmentAll
   private lateinit var              pastPapersFragment : PastPapersFragment
   private lateinit var              askqFragment: Ask_Ques
   private lateinit var              videoLecturesFragment: VideoLecturesFragment
   private lateinit var              smartlearningVideoLecturesFragment : SmartLearningVideoLecturesFragment
   private                var        userInfoModel: UserInfoModel?= null
   private                var        sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
   var str: String? = null
   /**
    * Starts true but is replaced in onCreate by the stored "IS_USER_STUDENT" preference before
    * initView decides whether to add the question tab.
    */
   var isUserStudent: Boolean = true
   private var courses: String? = null
   private var exam: String? = null

    private var part: String? = null

    private var name: String? = null

   var TAG = "ELModuleSelection"
    override fun onCreate(savedInstanceState: Bundle?){
        super.onCreate(savedInstanceState)
        // Fullscreen hides the status bar, and the secure flag blocks screenshots and the
        // recent-apps preview of the lecture content.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_elmodule_selection)
        str = sharedPrefUtils?.getSharedPrefValue(this@ELModuleSelection, "status_logged_in")
        isUserStudent  =  sharedPrefUtils?.getBooleanValue(this@ELModuleSelection,"IS_USER_STUDENT")!!
        courses = intent.getStringExtra("course")
        part= intent.getStringExtra("part")
        exam= intent.getStringExtra("exam")
        name= intent.getStringExtra("name")

        appToolBar(this@ELModuleSelection,
                findViewById<Toolbar>(R.id.toolbar_video_el_2), true, true, false)

        initView()
        Log.d(TAG, "onCreate: ")
    }

    private fun initView() {
        val userInfo = AppSingletons.getUserInfo()
        mcqsFragment = MCQSFragmentAll()
        askqFragment = Ask_Ques()
        videoLecturesFragment = VideoLecturesFragment()
        smartlearningVideoLecturesFragment = SmartLearningVideoLecturesFragment()
        pastPapersFragment = PastPapersFragment()

        // Gives the past papers fragment the intent's exam, part and name before it is added to
        // the pager.
        pastPapersFragment.set_part(exam, part, name)

        _viewPager = findViewById(com.pgc.hadaf.R.id.view_pager)
        userInfoModel = AppSingletons.getUserInfo()
        val viewPagerAdapter : DashboardViewPagerAdapter = DashboardViewPagerAdapter(supportFragmentManager)
        viewPagerAdapter.addFragment(videoLecturesFragment, "Video Lectures")

        // A missing "part" extra leaves part null, which compares unequal here, so only part "1"
        // gets the Smart Learning tab.
        if(part.equals("1")){
            viewPagerAdapter.addFragment(smartlearningVideoLecturesFragment, "Smart Learning")
        }else{
            Log.d(TAG, "initView: ")
        }
        // Tab order follows the addFragment calls: for part "1" and a non-facebook student the
        // order is Video Lectures, Smart Learning, MCQs, Past Papers, Ask A Question (5 tabs); for
        // part "2" with a facebook login it is Video Lectures, MCQs, Past Papers (3 tabs).
        viewPagerAdapter.addFragment(mcqsFragment, "MCQs")

        viewPagerAdapter.addFragment(pastPapersFragment, "Past Papers")
        // The login-state check ignores case, so "Facebook" also hides the question tab; inside,
        // the tab still needs the student flag.
        if(!userInfo.userLoginState.equals("facebook",true)) {
            if (isUserStudent == true) viewPagerAdapter.addFragment(askqFragment, "Ask A Question")
            Log.d(TAG, "initView: ")
        }
        _viewPager?.adapter=viewPagerAdapter
        var tvTitle =findViewById<TextView>(R.id.tv_toolbar_title)
            // Falls back to PART_FULL when the launching intent carried no "name" extra.
            tvTitle.text= name ?: PART_FULL
        val tabLayout= findViewById<TabLayout>(R.id.dashboard_tabs)

        // Builds one tab per adapter page, using the adapter's page titles as labels.
        tabLayout?.setupWithViewPager(_viewPager)


    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.menu_rate_app -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
            }
            R.id.menu_share -> {
                shareApp(this@ELModuleSelection)
            }

            R.id.login->{
                // Go back to the main screen, clearing the current task
                val params = emptyList<IntentParams>()
                val intent = Intent(this@ELModuleSelection, MainActivity::class.java)
                for (param in params) {
                    intent.putExtra(param.key, param.value)
                }
                // These flags clear the whole task, so MainActivity becomes its only activity and
                // back from it cannot return here.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                // Sets the slide animation for the transition just started; finish then removes
                // this screen.
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                finish()
            }

            R.id.menu_log_out -> {
                quitApplication(this@ELModuleSelection)
            }
            R.id.change_password -> {

            }
            android.R.id.home -> {
                onBackPressed()
            }

        }
        // Every item is reported as handled, including ids that no branch matches.
        return true
    }

    /**
     * Ends the activity directly, with no fragment back stack handling.
     */
    override fun onBackPressed() {
        finish()
    }

}
