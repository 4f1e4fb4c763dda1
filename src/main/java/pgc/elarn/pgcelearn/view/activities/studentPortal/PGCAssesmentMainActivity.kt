/*
 * Shows a student's exam results: it fetches the list of exam entries for a roll number, fills a
 * spinner with "month_id - title" labels, then fetches per-subject results for the chosen entry
 * and shows the overall marks, a coloured remark and a RecyclerView of rows. initView must run
 * first because it binds the views, installs the spinner listener and resolves roll_no,
 * class_level_id, campus_id and enrollment_id. These come from stored login data, or from intent
 * extras when a "parent" extra is present. The exam list kept in mainDetail is shared by the first
 * response handler and the spinner listener, which both index it by position. The buttons pass the
 * same identifiers to overall, subject-wise or test-wise screens, and back navigation returns to
 * the parent or student dashboard.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Locale

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.databinding.ActivityPgcassesmentBinding
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.exam_detail.ExamMainDetail
import pgc.elarn.pgcelearn.model.exam_detail.ExamResult
import pgc.elarn.pgcelearn.model.exam_detail.SenderExam
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.activities.exam.overall.OverAllActivity
import pgc.elarn.pgcelearn.view.activities.exam.subject_wise.SubjectWiseActivity
import pgc.elarn.pgcelearn.view.activities.exam.test_wise.TestThreeActivity
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCAssesmentDetailAdapter

import retrofit2.Response

class PGCAssesmentMainActivity : AppCompatActivity() {

    /**
     * Integer codes that gotoActivity compares to pick which screen to open; the values only need
     * to differ from each other.
     */
    companion object{

        var OVER_ALL = 1
        var SUBECT_WISE = 2
        var TEST_WISE = 3

    }
    private val TAG: String = "PGCAssesmentMain"
    private var recyclerViewPGCAssesmentDetail: RecyclerView? = null
    private var apiInterfaceAssesmentMain: PGCStudentApiInterface? = null
    lateinit var binding: ActivityPgcassesmentBinding
    private var progressDialogAssesmentMainActivity: ProgressDialog? = null
    private var contextPGCAssesment: Context? = null
    private var textViewObtainedMarksAllSubjects: TextView? = null
    private var textViewTotalMarksAllSubjects: TextView? = null
    private var textViewRemarksAllSubjects: TextView? = null
    /**
     * Last successful detail response; the totals, the remark and the adapter rows are all read
     * from it.
     */
    private var assesmentResponseDetailsModel: ExamResult? = null
    private var loginValue: PersonalInfoData? = null

    /**
     * Identity values set in initView; gotoActivity force-unwraps all four, so they must be
     * non-null before any of the three buttons is tapped.
     */
    private var roll_no: String? = null
    private var class_level_id: String? = null
    private var campus_id: String? = null
    private var enrollment_id: String? = null
    /**
     * Set to true when the screen is opened with a "parent" extra and decides which dashboard
     * onBackPressed opens; the "menu" item resets it to false.
     */
    private var isItParent = false

    /**
     * Spinner labels, one per exam entry in the same order as mainDetail's list, so a spinner
     * position indexes both. Entries are only appended, never cleared.
     */
    private val result_type: MutableList<String> = ArrayList()
    private var result_type_spinner: Spinner? = null
    private var mainDetail: ExamMainDetail? = null

    private var loader: LottieAnimationView? = null
    private var round_img: ImageView?=null
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Full-screen and secure window flags are set before the content view is inflated;
        // FLAG_SECURE keeps the window contents out of screenshots and the recent-apps preview.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        this.window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        // Binding must exist before initView, which attaches the button listeners through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pgcassesment)

        // Kept for logout, which blanks its login state and user name.
        userInfoModel = AppSingletons.getUserInfo()
        ApplicationUtils.setAppContext(this)
        initView()
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

    private var userInfoModel: UserInfoModel? = null

    /**
     * Shows the loader and posts "StudentPortalGetExamTypeAll" with roll_no. On a successful
     * response whose status is "900", it either shows the "not available" alert or fills the
     * spinner and loads the details of the first entry. A null roll_no throws at
     * Sender(roll_no!!), and the outer catch logs it and hides the loader.
     */
    private fun callPGCAssesmentMainApi2() {
        loader?.visibility = View.VISIBLE
        var className: String? = null
        // The lower-cased class name is derived from the first login record and is null when any
        // link in the chain is null.
        className = loginValue?.data?.get(0)?.class_2?.toLowerCase(Locale.ROOT)
        ApplicationUtils.removeSpaces(className)
        Log.d(TAG, "callPGCAssesmentMainApi: ")
        if (isNetworkAvailable(this@PGCAssesmentMainActivity)) {
            try {
                apiInterfaceAssesmentMain =
                    ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
                apiInterfaceAssesmentMain!!.fetchAssesmentMainApi(
                    "StudentPortalGetExamTypeAll",
                    Sender(roll_no!!)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<ExamMainDetail?>?> {
                        override fun onSubscribe(d: Disposable) {
                            disposables.add(d)
                        }

                        override fun onNext(response: Response<ExamMainDetail?>) {
                            if (response.isSuccessful) {
                                try {
                                    // Only status "900" is handled. With any other status nothing
                                    // is shown, and onComplete still hides the loader.
                                    if (response.body()?.data?.status == "900") {
                                        mainDetail = response.body()
                                        loader?.visibility = View.GONE

                                        // Only the first entry's month_id is checked. An empty or
                                        // missing list throws here, and the outer catch logs it.
                                        if (mainDetail?.data?.data!![0].month_id.isNullOrEmpty()){
                                            showAlert()
                                        }else{
                                            try {
                                                for (data in mainDetail!!.data.data) {
                                                    val title = data.title
                                                    // Example: month_id "3" with title "Monthly" gives
                                                    // the label "3 - Monthly".
                                                    result_type.add("${data.month_id} - $title")
                                                }
                                                val dataAdapter = ArrayAdapter(this@PGCAssesmentMainActivity,
                                                    android.R.layout.simple_spinner_dropdown_item, result_type
                                                )

                                                result_type_spinner!!.adapter = dataAdapter

                                                // keep only the part of the exam id before '#'
                                                var exm_id = mainDetail!!.data.data[0].class_Exam_ID
                                                // replaceAfter keeps the '#' itself, so the replace
                                                // is needed to drop it. Example: "12#A" becomes
                                                // "12#" and then "12". An id without '#' is passed
                                                // on unchanged.
                                                exm_id = if (!exm_id.isNullOrEmpty() && exm_id.contains("#")) {
                                                    ((exm_id.replaceAfter("#", "")).replace("#", ""))
                                                } else {
                                                    exm_id
                                                }
                                                // The first entry's details are loaded directly,
                                                // with its month, title and nextCall.
                                                callAssesmentDetailApi2(
                                                    exm_id,
                                                    mainDetail!!.data.data[0].month,
                                                    roll_no!!,
                                                    mainDetail!!.data.data[0].title,
                                                    mainDetail!!.data.data[0].nextCall
                                                )
                                            } catch (e: Exception) {
                                                Log.d(TAG, "onNext: ")
                                            }
                                        }

                                    }
                                } catch (e: Exception) {
                                    Log.d(TAG, "onNext: ")
                                }
                            }
                        }

                        // Hiding the loader in both onError and onComplete means it never stays
                        // visible once the stream ends.
                        override fun onError(e: Throwable) {
                            loader?.visibility = View.GONE
                        }

                        override fun onComplete() {
                            loader?.visibility = View.GONE
                        }
                    })
            } catch (e: Exception) {
                Log.d(TAG, "onNext: ")
                loader?.visibility = View.GONE
            }
        } else {
            loader?.visibility = View.GONE
        }
    }

    /**
     * Chooses the endpoint from nextCall. "new" posts to "ExamResultStudentAppEx" with
     * SenderExam(exam_id, null, oReg, examtitle); any other value posts to "ExamResultStudentApp"
     * with SenderExam(exam_id, monthTitle, oReg). Callers pass an entry's month as monthTitle.
     */
    private fun callAssesmentDetailApi2(
        exam_id: String,
        monthTitle: String?,
        oReg: String,
        examtitle: String,
        nextCall: String
    ) {

        var requestPGCAssesmentSender = SenderExam(exam_id, monthTitle, oReg)
        var urlCall = ""

        if (nextCall == "new") {

            requestPGCAssesmentSender = SenderExam(exam_id, null, oReg, examtitle)
            urlCall = "ExamResultStudentAppEx"

        } else {
            Log.d(TAG, "callAssesmentDetailApi: ")
            urlCall = "ExamResultStudentApp"
        }


        // Without a network connection the request is not sent and only a log line is written; the
        // current display stays as it is.
        if (isNetworkAvailable(this@PGCAssesmentMainActivity)) {
            ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
                .fetchAssesmentDetailsApi(urlCall, requestPGCAssesmentSender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<ExamResult?>?> {
                    override fun onSubscribe(d: Disposable) { disposables.add(d) }
                    override fun onNext(response: Response<ExamResult?>) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "900") {
                                // If the first row has an empty subject, the method returns early
                                // and keeps whatever was shown before. A null body or an empty or
                                // null list returns early the same way.
                                if (response.isSuccessful && response.body()?.data?.data?.firstOrNull()?.subject
                                        .isNullOrEmpty()
                                ) {
                                    return
                                }
                                try {
                                    loader?.visibility = View.GONE

                                    assesmentResponseDetailsModel = response.body()
                                    // Overall obtained and total marks are both read from the
                                    // first row of the result list.
                                    textViewObtainedMarksAllSubjects?.setText("${assesmentResponseDetailsModel?.data?.data!![0].oAllObtMarks}")
                                    textViewTotalMarksAllSubjects?.setText("${assesmentResponseDetailsModel?.data?.data!![0].oAllTotMarks}")
                                    // The remark is compared case-insensitively, so "PASS" and
                                    // "Pass" match. Pass and fail each set their own colour. Any
                                    // other remark only sets the text, so the colour from an
                                    // earlier selection remains.
                                    if (assesmentResponseDetailsModel?.data?.data!![0].oAllRemarks.equals("pass", ignoreCase = true)) {
                                        textViewRemarksAllSubjects?.setTextColor(
                                            Color.parseColor(
                                                "#008040"
                                            )
                                        )
                                        textViewRemarksAllSubjects?.setText(
                                            assesmentResponseDetailsModel?.data?.data!![0].oAllRemarks
                                        )
                                    } else if (assesmentResponseDetailsModel?.data?.data!![0].oAllRemarks.equals(
                                            "fail",
                                            ignoreCase = true
                                        )
                                    ) {
                                        textViewRemarksAllSubjects?.setTextColor(
                                            Color.parseColor(
                                                "#FF2600"
                                            )
                                        )
                                        textViewRemarksAllSubjects?.setText(
                                            assesmentResponseDetailsModel?.data?.data!![0].oAllRemarks
                                        )
                                    } else {
                                        textViewRemarksAllSubjects?.setText(
                                            assesmentResponseDetailsModel?.data?.data!![0].oAllRemarks
                                        )
                                    }
                                    // The whole row list goes to a new adapter on each successful
                                    // response, which replaces the adapter shown before.
                                    val assesment_detail_data =
                                        assesmentResponseDetailsModel?.data?.data!!

                                    // set up the RecyclerView
                                    val pgcAssesmentDetailAdapter =
                                        PGCAssesmentDetailAdapter(
                                            assesment_detail_data,
                                            R.layout.item_list_assesment_detail_row,
                                            this@PGCAssesmentMainActivity
                                        )
                                    recyclerViewPGCAssesmentDetail?.setAdapter(
                                        pgcAssesmentDetailAdapter
                                    )
                                } catch (nullPointerException: NullPointerException) {
                                    // Null-pointer and other failures while filling the views are
                                    // only logged, so a partly filled display can remain.
                                    Log.d(TAG, "onNext: ")
                                } catch (e: Exception) {
                                    Log.d(TAG, "onNext: ")
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        loader?.visibility = View.GONE
                    }

                    override fun onComplete() {
                        loader?.visibility = View.GONE
                    }
                })
        } else {
            Log.d(TAG, "callAssesmentDetailApi2: ")
        }
    }


    private fun initView()
    {
        // Each button passes its type code to gotoActivity, which builds the extras from the
        // identifiers resolved below.
        binding.overAllBtn.setOnClickListener { gotoActivity(OVER_ALL) }
        binding.subjectBtn.setOnClickListener { gotoActivity(SUBECT_WISE) }
        binding.testBtn.setOnClickListener { gotoActivity(TEST_WISE) }

        contextPGCAssesment = applicationContext
        loader = findViewById(com.pgc.hadaf.R.id.loader)
        recyclerViewPGCAssesmentDetail = findViewById(R.id.assesment_recyclerview)
        result_type_spinner = findViewById(R.id.result_type_spinner)
        val layoutManagerPGCAssesmentRecyclerView: RecyclerView.LayoutManager? =
            LinearLayoutManager(applicationContext)
        // The RecyclerView needs a layout manager before the adapter set in
        // callAssesmentDetailApi2 can lay out any rows.
        recyclerViewPGCAssesmentDetail!!.layoutManager = layoutManagerPGCAssesmentRecyclerView
        apiInterfaceAssesmentMain =
            ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
        // Stored login data is read from the "cp" preferences under "login_data". If it is null,
        // the loginValue!! below throws, and the catch leaves all four identifiers null.
        loginValue =
            ComplexPreferences.getComplexPreferences(this, "cp", Context.MODE_PRIVATE)
                .getObject("login_data", PersonalInfoData::class.java)
        toolbarPGCAssesmentMain = findViewById(R.id.toolbar_pgc_assesment_main)
        textViewObtainedMarksAllSubjects = findViewById(R.id.tv_assesment_obtained_marks_final)
        textViewTotalMarksAllSubjects = findViewById(R.id.tv_assesment_total_marks_final)
        textViewRemarksAllSubjects = findViewById(R.id.tv_assesment_remarks_final)
        round_img = findViewById(com.pgc.hadaf.R.id.round_img)

        rorate_Clockwise(this@PGCAssesmentMainActivity,round_img!!)
        try {
            // Without a "parent" extra the identifiers come from the first login record; with it
            // they come from the intent extras, and any missing extra stays null.
            if (intent.getStringExtra("parent") == null) {
                roll_no = loginValue!!.data!![0].rollNo
                class_level_id = loginValue!!.data!![0].class_Level_ID
                campus_id = loginValue!!.data!![0].campus_id
                enrollment_id = loginValue!!.data!![0].enrollment_ID
            } else {
                isItParent = true

                roll_no = intent.getStringExtra("roll_no")
                class_level_id = intent.getStringExtra("class_level_id")
                campus_id = intent.getStringExtra("campus_id")
                enrollment_id = intent.getStringExtra("enrollment_id")

            }
        } catch (e: NullPointerException) {
        }

        // Selecting a spinner row tints the selected view and reloads details for that position.
        // Before mainDetail arrives nothing is fetched, and any exception is swallowed.
        result_type_spinner?.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    arg0: AdapterView<*>?, arg1: View,
                    pos: Int, arg3: Long
                ) {
                    (arg1 as TextView).setTextColor(Color.parseColor("#e03c28"))
                    try {
                        if(mainDetail != null){
                            // Same '#' trimming as in the first response handler, applied to the
                            // selected entry.
                            var exm_id = mainDetail!!.data.data[pos].class_Exam_ID
                            exm_id = if (!exm_id.isNullOrEmpty() && exm_id.contains("#")) {
                                ((exm_id.replaceAfter("#", "")).replace("#", ""))
                            } else {
                                exm_id
                            }
                            callAssesmentDetailApi2(
                                exm_id,
                                mainDetail!!.data.data[pos].month,
                                roll_no!!,
                                mainDetail!!.data.data[pos].title,
                                mainDetail!!.data.data[pos].nextCall
                            )
                        }
                    }catch (e:Exception){

                    }

                }

                override fun onNothingSelected(arg0: AdapterView<*>?) {
                }
            }

        // setToolbar needs toolbarPGCAssesmentMain, which is assigned above; the exam list is
        // requested once roll_no is known.
        setToolbar()
        callPGCAssesmentMainApi2()
    }

    /**
     * Builds one list of extras and copies it into the chosen screen's intent. The "parent" marker
     * is added only when the parent extra, roll_no and class_level_id are all present. The four
     * identifiers are force-unwrapped, so a null one throws here uncaught. A type other than the
     * three codes starts nothing.
     */
    private fun gotoActivity(type:Int)
    {
        val list = ArrayList<IntentParams>()

        if(intent.getStringExtra("parent")!= null && roll_no!= null && class_level_id!= null)
        {
            list.add(IntentParams("parent","parent"))
        }

        list.add(IntentParams("roll_no", roll_no!!))
        list.add(IntentParams("class_level_id", class_level_id!!))
        list.add(IntentParams("enrollment_id", enrollment_id!!))
        list.add(IntentParams("campus_id", campus_id!!))

        if(type == OVER_ALL)
        {
             val intent = Intent(this, OverAllActivity::class.java)
            for (item in list)
                intent.putExtra(item.key,item.value)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }else if(type == SUBECT_WISE)
        {
            val intent = Intent(this, SubjectWiseActivity::class.java)
            for (item in list)
                intent.putExtra(item.key,item.value)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }else if(type == TEST_WISE)
        {
            val intent = Intent(this, TestThreeActivity::class.java)
            for (item in list)
                intent.putExtra(item.key,item.value)
            startActivity(intent)
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    /**
     * Non-cancelable alert whose OK button calls onBackPressed, which leaves for a dashboard. The
     * isFinishing guard avoids showing a dialog on an activity that is already closing.
     */
    fun showAlert() {
        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage("Result is not Available!!")
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("PGC")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->

          onBackPressed()

        }

        builder.show()
    }

    /**
     * Same non-cancelable dialog as showAlert, but with a caller-supplied message and title.
     */
    fun SessionExpire(msg:String?,title:String?) {
        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setPositiveButton(
            "OK"
        ) { dialog, which ->

            onBackPressed()

        }

        builder.show()
    }

    /**
     * Replaces the default back behaviour: it opens the parent or student dashboard with
     * "student_pgc" set to "0" and the clear flags, then finishes this screen. super is never
     * called.
     */
    override fun onBackPressed() {

        if (isItParent) {
            val intent = Intent(this@PGCAssesmentMainActivity, DashboardParent::class.java)
            intent.putExtra("student_pgc", "0")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this@PGCAssesmentMainActivity, DashboardActivity::class.java)
            intent.putExtra("student_pgc", "0")
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        finish()
        }


    }

    private var toolbarPGCAssesmentMain: Toolbar? = null


    /**
     * Relies on initView having found the toolbar; if setSupportActionBar gets null,
     * supportActionBar is null and the !! calls throw.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbarPGCAssesmentMain)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setTitle("Exam Result")
        supportActionBar!!.setDisplayUseLogoEnabled(true)
    }

    /**
     * The parent or student menu is chosen by the same "parent" extra that initView checks.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if(intent.getStringExtra("parent")!= null )

            menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        else
            menuInflater.inflate(R.menu.pgc_student_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            // Clearing isItParent first makes onBackPressed open DashboardActivity, even when the
            // screen was opened for a parent.
            R.id.menu ->{
                isItParent = false

                onBackPressed()

        }
            R.id.menuRateApp -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL)))
            }
            R.id.menuLogout -> logout()
            // Shares SHARE_APP_URL as plain text through a chooser; any exception while starting
            // it is ignored.
            R.id.menuShare -> try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                var shareMessage = ""
                shareMessage = "" + SHARE_APP_URL
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {
            }


        }

        // Returning true for every item, including unmatched ones, reports all selections as
        // handled.
        return true
    }

    /**
     * Asks for confirmation. "Yes" blanks userLoginState and userName on userInfoModel, calls
     * ApplicationUtils.clearLogin, then opens DashboardActivity with the clear flags and finishes.
     * "No" only dismisses the dialog. A null userInfoModel throws when "Yes" is tapped.
     */
    private fun logout() {

        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(USER_LOGOUT_MESSAGE)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("PGC")
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Yes"
        ) { dialog, which ->

            userInfoModel!!.userLoginState = ""
            userInfoModel!!.userName = ""

            val intent = Intent(this, DashboardActivity::class.java)
            ApplicationUtils.clearLogin(this)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()

        }

        builder.setNegativeButton(
            "No"
        ) { dialog, which ->

        }

        builder.show()

    }

}
