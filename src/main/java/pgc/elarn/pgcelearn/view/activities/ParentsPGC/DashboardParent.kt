/*
 * Builds the parent dashboard: it reads the stored list of a parent's children, restores the child
 * chosen last time, and lets a spinner switch between them. For the selected child, fetchAllData
 * fills the header and starts independent Rx requests for timetable, exam results, attendance, fee
 * dues and the latest assessment, each of which writes its own card on the main thread. All of
 * them read the shared data field and toggle the one shared loader, so the loader hides as soon as
 * the first of them hides it. Before leaving, each tile saves the spinner index under "pos", and
 * onCreate reads it back to reselect the same child. A slide-in side menu, built by ViewAnimator
 * from list, opens campus, programme and news screens.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.razerdp.widget.animatedpieview.AnimatedPieView
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig
import com.razerdp.widget.animatedpieview.data.SimplePieInfo
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Calendar
import java.util.Locale
import kotlinx.android.synthetic.main.activity_dashboard_parent.*
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.CallbackChildern
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.sidemenu.ViewAnimator
import pgc.elarn.pgcelearn.controller.sidemenu.interfaces.Resourceble
import pgc.elarn.pgcelearn.controller.sidemenu.model.SlideMenuItem
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.Base64ToBitmap
import pgc.elarn.pgcelearn.controller.utilities.ScreenUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.TimeTable.TimeTable_Data
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.exam_detail.ExamMainDetail
import pgc.elarn.pgcelearn.model.exam_detail.ExamResult
import pgc.elarn.pgcelearn.model.exam_detail.SenderExam
import pgc.elarn.pgcelearn.model.exam_result.GetExamResultResponse
import pgc.elarn.pgcelearn.model.exam_result.SubjectReportModel
import pgc.elarn.pgcelearn.model.exam_result.TestModel
import pgc.elarn.pgcelearn.model.fee_data.FeeReciever
import pgc.elarn.pgcelearn.model.student_attendance.Attendance_data
import pgc.elarn.pgcelearn.model.student_attendance.reciever_Data
import pgc.elarn.pgcelearn.model.student_portal_models.AssesmentResponseMainModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewsAndEventsActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusNetworkActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusProgrammes
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAssesmentMainActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAttendanceActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCFeeChallanActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCTimeTableActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.ProfileActivity
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCCurrentTimetableAdapter
import retrofit2.Response

/**
 * The ViewAnimatorListener callbacks let ViewAnimator drive the drawer menu: it adds views through
 * addViewToContainer, toggles the home button and reports taps through onSwitch.
 */
class DashboardParent : AppCompatActivity(), ViewAnimator.ViewAnimatorListener {
    /**
     * Container of the left drawer; ViewAnimator adds the menu views into it, and onDrawerClosed
     * empties it again so the next opening rebuilds them.
     */
    var linearLayout: LinearLayout? = null
    private var context: Context? = null
    private var drawerLayout: DrawerLayout? = null
    private var drawerToggle: ActionBarDrawerToggle? = null

    var adapter: ChildAdapter? = null


    var mToolbar: Toolbar? = null
    private var typeface: Typeface? = null
    /**
     * Running total of unpaid fee amounts; callFeeChallanApi sets it to 0.0 before summing, so the
     * label never shows this starting value.
     */
    private var due_fee = 1.0
    var st: String? = null

    /**
     * Menu item names; onSwitch compares against the literal "Close", which equals CLOSE, to
     * ignore the close entry.
     */
    val CLOSE = "Close"
    val CAMPUS = "Campus"
    val PROGRAMMS = "programm"
    val ADMISSIONS = "Admission"
    val NEWSEVENTS = "News & Events"
    val ABOUTEL = "About EL"
    val AskQuestion = "Ask Question"
    val Scan = "Scan"

    /**
     * Names for the blank menu entries appended at the end of createMenuList.
     */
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
    /**
     * Spinner index of the selected child, kept as a string because it round-trips through
     * SharedPrefUtil under the "pos" key; an empty value means nothing was saved.
     */
    var lastSelectedPostion: String = ""
    /**
     * The order of setup matters: the layout must exist before the toolbar and synthetic views are
     * used, and the child list is loaded last so fetched data lands in views that are already
     * wired.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        // FLAG_SECURE marks the window secure, so the system blocks screenshots of the student
        // data and hides it in the recent-apps preview.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        setContentView(R.layout.activity_dashboard_parent)
        context = this
        appToolBar(
            this, findViewById(R.id.dashboard_toolbar) as androidx.appcompat.widget.Toolbar?,
            false, true, false
        )
        rorate_Clockwise(this, findViewById(R.id.round_img) as ImageView)
        typeface = Typeface.createFromAsset(getAssets(), "font/GalanoGrotesque-Regular71.otf")
        setNavigationDrawer()

        onClicklistener()
        findViewById<TextView>(R.id.toolbar_dashboard_text)?.setTypeface(typeface)

        // Restores the index that the tile handlers and the timetable tap save before they leave
        // this screen, so the same child is reselected.
        lastSelectedPostion = sharedPrefUtils?.getSharedPrefValue(this, "pos").toString()

        // Without a saved index the spinner is never filled and nothing is fetched, since
        // getChildernList is only called here.
        if (!lastSelectedPostion.isNullOrEmpty()) {
            getChildernList(lastSelectedPostion)
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_no_home, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Wires the header row and the four dashboard tiles. Each tile that leaves saves "pos" first,
     * then starts its screen with clear-top and clear-task flags and finishes this activity, so a
     * later visit rebuilds the dashboard from onCreate, where the saved index is read.
     */
    private fun onClicklistener() {

        // The whole child row acts as the spinner's trigger; the tap is forwarded so the dropdown
        // opens.
        childernRecyclerLayout.setOnClickListener {

            spinner.performClick()
        }

        // Acts only once a child has been loaded into data; before that the tap does nothing.
        rl_profile.setOnClickListener {
            if (data != null) {
                // The child object goes to the profile screen through TempStorage under the
                // "Parent" key, and only the "parent" marker is sent as an extra.
                TempStorage.storage.setObject("Parent", data)
                val list = mutableListOf<IntentParams>()
                list.add(IntentParams("parent", "parent"))

                if (adapter != null)
                    TempStorage.storage.setObject("lastSelected", adapter?.lastActiveposition)

                sharedPrefUtils?.saveSharedPrefValue(this, "pos", lastSelectedPostion)
                var intent = Intent(this, ProfileActivity::class.java)
                for (i in list)
                    intent.putExtra(i.key, i.value)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()
            }

        }

        rl_attendance.setOnClickListener {
            if (adapter != null)
                TempStorage.storage.setObject("lastSelected", adapter?.lastActiveposition)
            if (data != null) {
                val list = mutableListOf<IntentParams>()
                // Attendance needs both roll number and class level as extras; if either is
                // missing the tap does nothing.
                if (data!!.rollNo != null && data!!.class_Level_ID != null) {

                    list.add(IntentParams("parent", "parent"))
                    list.add(IntentParams("roll_no", data!!.rollNo!!))
                    list.add(IntentParams("class_level_id", data!!.class_Level_ID!!))
                    sharedPrefUtils?.saveSharedPrefValue(this, "pos", lastSelectedPostion)
                    val intent = Intent(this, PGCAttendanceActivity::class.java)
                    for (i in list)
                        intent.putExtra(i.key, i.value)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                    startActivity(intent)
                    finish()
                }
            }

        }


        // Same flow as attendance, leading to the fee challan screen with the same three extras.
        ll_fee.setOnClickListener {

            if (adapter != null)
                TempStorage.storage.setObject("lastSelected", adapter?.lastActiveposition)
            if (data != null) {
                val list = mutableListOf<IntentParams>()
                if (data!!.rollNo != null && data!!.class_Level_ID != null) {

                    list.add(IntentParams("parent", "parent"))
                    list.add(IntentParams("roll_no", data!!.rollNo!!))
                    list.add(IntentParams("class_level_id", data!!.class_Level_ID!!))
                    sharedPrefUtils?.saveSharedPrefValue(this, "pos", lastSelectedPostion)
                    val intent = Intent(this, PGCFeeChallanActivity::class.java)
                    for (i in list)
                        intent.putExtra(i.key, i.value)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                    startActivity(intent)
                    finish()

                }
            }

        }
        ll_result_block.setOnClickListener {
            if (adapter != null)
                TempStorage.storage.setObject("lastSelected", adapter?.lastActiveposition)
            if (data != null) {
                val list = mutableListOf<IntentParams>()
                // The result screen gets two more extras, enrollment_id and campus_id, which are
                // passed as they are, without a null check.
                if (data?.rollNo != null && data?.class_Level_ID != null) {

                    list.add(IntentParams("parent", "parent"))
                    list.add(IntentParams("roll_no", data?.rollNo!!))
                    list.add(IntentParams("class_level_id", data?.class_Level_ID!!))
                    list.add(IntentParams("enrollment_id", data!!.enrollment_ID))
                    list.add(IntentParams("campus_id", data!!.campus_id))
                    sharedPrefUtils?.saveSharedPrefValue(this, "pos", lastSelectedPostion)
                    val intent = Intent(this, PGCAssesmentMainActivity::class.java)
                    for (i in list)
                        intent.putExtra(i.key, i.value)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                    startActivity(intent)
                    finish()
                }
            }
        }

    }

    var singleton: UserInfoModel? = AppSingletons.getUserInfo()
    var total_percent: Double? = 0.toDouble()
    private var apiInterfaceAssesmentMain: PGCStudentApiInterface? = null
    var attendanceModelsList: Attendance_data? = null
    private var apiInterfaceAttendance: PGCStudentApiInterface? = null
    private var apiInterfaceFeeChallan: PGCStudentApiInterface? = null
    private var timeTableResponseModel: TimeTable_Data? = null
    private var feeChallanModel: FeeReciever.Data? = null
    private var assesmentResponseMainModel: ExamMainDetail? = null
    private var assesmentResponseDetailsModel: ExamResult? = null
    /**
     * Central refresh for one child. It stores the child in data first, because every call below
     * reads data rather than taking a parameter, and then fills the header and starts the
     * requests. A null child leaves the screen unchanged. An exception while starting is swallowed
     * by the outer catch, so the calls after it in the list do not start.
     */
    private fun fetchAllData(it: ParentLoginResponce.Data.child?) {
        data = it
        try {
            if (it != null) {
                titleChild.text = it?.name
                message.text = it?.rollNo
                date.text = it?.campus
                // student_Pic holds a data URI such as "data:image/png;base64,<payload>", so the
                // part after the first comma is decoded. A missing or malformed value leaves the
                // default logo.
                img.setImageResource(R.drawable.ic_logo)
                if (!it?.student_Pic.isNullOrEmpty()) {
                    try {
                        val split = it?.student_Pic!!.split(",")
                        val base64 = split[1]
                        img.setImageBitmap(base64.Base64ToBitmap())
                    } catch (e: Exception) {

                    }
                }
                // The five requests run in parallel and their responses arrive in any order. Exam
                // results here and the assessment detail from callPGCAssesmentMainApi both write
                // progress_pgc_result, so the gauge shows whichever response is handled last.
                callTimeTableApi()
                setStudentName()
                getExamResult()
                callAttendanceApi()
                callFeeChallanApi()
                callPGCAssesmentMainApi()

            }
        } catch (e: Exception) {

        }


    }

    /**
     * Fetches every exam result for the roll number. When the status is "900" and the list is
     * non-empty, it hands the body to sortViaSubjectType, which ends in setTotal drawing the
     * overall percentage.
     */
    private fun getExamResult() {

        loader.setVisibility(View.VISIBLE)
        try {


            apiInterfaceAssesmentMain =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
            // data!!.rollNo!! throws when no child or roll number is set; the outer catch logs
            // that before any request is made.
            apiInterfaceAssesmentMain!!.fetchExamResult(
                "StudentPortalGetAllExamsResult", Sender(
                    data!!.rollNo!!
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<GetExamResultResponse>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(it: Response<GetExamResultResponse>) {
                        if (it.isSuccessful) {
                            try {
                                loader.setVisibility(View.GONE)

                                // The body null check short-circuits first. A body without data
                                // makes data!! throw, and the catch below logs it, as it does any
                                // exception from the sorting and totals.
                                if (it.body() != null && it.body()!!.data!!.status.equals("900") && !it.body()!!.data!!.data.isEmpty()) {


                                        sortViaSubjectType(it.body()!!)



                                }
                            } catch (e: Exception
                            ) {
                                Log.d("TAG", "onNext: ")
                            }
                        }
                    }

                    // Errors only hide the loader; the gauge keeps its previous value.
                    override fun onError(e: Throwable) {
                        loader?.setVisibility(View.GONE)
                    }

                    override fun onComplete() {
                        loader?.setVisibility(View.GONE)
                    }
                })
        } catch (e: Exception) {
            Log.d(TAG, "onNext: ")
        }



    }

    /**
     * Returns the distinct subject names in order of first appearance, compared
     * case-insensitively, keeping the first spelling seen. For subjects Math, math and Physics it
     * returns [Math, Physics]. A null subject makes subject!! throw.
     */
    private fun getSubjectList(it: GetExamResultResponse): List<String> {
        val mutableListOf = mutableListOf<String>()

        it.data!!.data.forEach {
            if (mutableListOf.size > 0) {

                    if (mutableListOf.none { s -> s.equals(it.subject, ignoreCase = true) }) {
                        mutableListOf.add(it.subject!!)
                    }

            } else {

                    mutableListOf.add(it.subject!!)

            }
        }




        return mutableListOf
    }

    /**
     * Groups the flat result list by subject into SubjectReportModel objects, each holding its
     * tests and summed marks, then passes them to setTotal. Each subject rescans the whole result
     * list, so the work grows with subjects times results.
     */
    private fun sortViaSubjectType(it: GetExamResultResponse) {
        val mutableListOf = getSubjectList(it)
        val listOfSubjectModels = arrayListOf<SubjectReportModel>()
        Log.d(TAG, "sortViaSubjectType: ")

        mutableListOf.forEach { subject ->
            val subjectReportModel = SubjectReportModel(subject)

            val listOfTest = ArrayList<TestModel>()
            val mutableListOfTestString = ArrayList<String>()
            // The subject match uses lowercase(Locale.ROOT), so it agrees with the
            // case-insensitive grouping in getSubjectList and does not depend on the device
            // locale.
            it.data!!.data.forEach { result ->
                Log.d(TAG, "sortViaSubjectType: ")
                if (subject.lowercase(Locale.ROOT) == result.subject!!
                        .lowercase(Locale.ROOT)
                ) {
                    // Within one subject, a test title is kept only the first time it appears,
                    // compared in lowercase; later rows with the same title are dropped. Both
                    // branches build the same TestModel; the empty-list branch only skips the
                    // lookup.
                    if (mutableListOfTestString.size > 0) {

                        if (!mutableListOfTestString.contains(result.title!!.lowercase(
                                Locale.ROOT))) {
                            mutableListOfTestString.add(result.title!!.lowercase(Locale.ROOT))
                            val testModel = TestModel(
                                title = result.title,
                                totalMarksInTest = result.totalMarks,
                                totalMarksObtainedInTest = result.obtained_Marks,
                                totalPercentageObtained = result.percentage,
                                overall_grade = result.overAllGrade,
                                totalMarksInMatric = result.totalMarksMatric,
                                totalMarksInInterMediate = result.totalMarksInter,
                                totalMarksObtainedInMatric = result.obtainMarkMatric,
                                totalMarksObtainedInInterMediate = result.obtainMarksInter
                            )
                            listOfTest.add(testModel)
                        }

                    } else {
                        mutableListOfTestString.add(result.title!!.lowercase(Locale.ROOT))
                        val testModel = TestModel(
                            title = result.title,
                            totalMarksInTest = result.totalMarks,
                            totalMarksObtainedInTest = result.obtained_Marks,
                            totalPercentageObtained = result.percentage,
                            overall_grade = result.overAllGrade,
                            totalMarksInMatric = result.totalMarksMatric,
                            totalMarksInInterMediate = result.totalMarksInter,
                            totalMarksObtainedInMatric = result.obtainMarkMatric,
                            totalMarksObtainedInInterMediate = result.obtainMarksInter

                        )
                        listOfTest.add(testModel)

                    }
                }
            }
            // Subject totals sum totalMarksInTest and totalMarksObtainedInTest over the tests that
            // were kept. For Math with a quiz scoring 20 of 25 and a mid scoring 40 of 50, and a
            // repeated quiz row dropped, total is 75.0 and obtained is 60.0. A null mark throws
            // here.
            subjectReportModel.listOfTest = listOfTest
            var total = 0.toDouble()
            var obtained = 0.toDouble()
            listOfTest.forEach {
                total += it.totalMarksInTest!!.toDouble()
                obtained += it.totalMarksObtainedInTest!!.toDouble()
            }
            subjectReportModel.totalMarksInTest = total
            subjectReportModel.totalMarksObtainedInTest = obtained
            listOfSubjectModels.add(subjectReportModel)
            Log.d(TAG, "sortViaSubjectType: ")
        }
        Log.d(TAG, "sortViaSubjectType: ")
        setTotal(listOfSubjectModels)
    }

    /**
     * Adds up all subjects for the overall gauge and fills in each subject's matric and
     * intermediate figures. The overall percentage is obtained over total times 100, so 60 of 75
     * gives 80.0. These are double divisions, so a zero total yields Infinity or NaN instead of
     * throwing.
     */
    private fun setTotal(listOfSubjectModels: ArrayList<SubjectReportModel>) {
        var totalMarksTotal = 0.toDouble()
        var marksObtainedTotal = 0.toDouble()
        listOfSubjectModels.forEach {
            marksObtainedTotal = marksObtainedTotal + it.totalMarksObtainedInTest!!
            totalMarksTotal = totalMarksTotal + it.totalMarksInTest!!

            // Matric and intermediate marks are copied from the subject's first test. Each subject
            // name comes from a result row that matches itself, and the first matching title is
            // always kept, so listOfTest is never empty here.
            it.totalMarksInMatric = it.listOfTest!!.get(0).totalMarksInMatric
            it.totalMarksObtainedInMatric = it.listOfTest!!.get(0).totalMarksObtainedInMatric
            // For example, 850 obtained out of 1100 in matric gives about 77.27.
            it.totalPercentageObtainedInMatric = it.totalMarksObtainedInMatric!!.toDouble() / it.totalMarksInMatric!!.toDouble() * 100
            it.totalMarksInInterMediate = it.listOfTest!!.get(0).totalMarksInInterMediate
            it.totalMarksObtainedInInterMediate =
                it.listOfTest!!.get(0).totalMarksObtainedInInterMediate
            it.totalPercentageObtainedInInterMediate =
                it.totalMarksObtainedInInterMediate!!.toDouble() / it.totalMarksInInterMediate!!.toDouble() * 100
            Log.d(TAG, "setTotal: ")
        }


        val toDouble = (marksObtainedTotal / totalMarksTotal) * 100
        Log.d(TAG, "setTotal: ")
        progress_pgc_result?.setProgress(DecimalFormat("##.##", DecimalFormatSymbols(Locale.ROOT)).format(toDouble).toDouble())

    }

    /**
     * Loads the children saved under "childernList" in the "cp" preferences, fills the spinner
     * with their names and loads the child at the saved index. Any exception, including a
     * non-numeric or out-of-range index, is swallowed and leaves no child loaded.
     */
    private fun getChildernList(selectedChildPost: String) {

        try {
            cp = ComplexPreferences.getComplexPreferences(this, "cp", MODE_PRIVATE)

            childernList =
                cp?.getObjectsList("childernList", ParentLoginResponce.Data.child::class.java)!!
            val callbackChildern = CallbackChildern { t, position ->
                data = t
                fetchAllData(t)
            }

            // Names are added in list order, so str indices match childernList indices; the
            // spinner handler relies on this when it maps position i back to a child. A null name
            // throws.
            if (!childernList.isEmpty()) {
                childernList?.forEach {
                    str?.add(it.name!!)
                }

                // The spinner rows use custom_spinner_layout, with the label in spinnerText.
                val arrayAdapter =
                    ArrayAdapter<String>(this, R.layout.custom_spinner_layout, R.id.spinnerText,str!!)
                spinner?.adapter = arrayAdapter


                // The spinner reports an initial selection once it is laid out.
                // onVeryFirstTimeClick swallows that first call, because the child at the saved
                // index is already loaded directly below.
                spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        adapterView: AdapterView<*>,
                        view: View,
                        i: Int,
                        l: Long
                    ) {
                        val item = adapterView?.getItemAtPosition(i) as String
                        if (!onVeryFirstTimeClick) {
                            val leaveType = childernList?.get(i!!)
                            // The updated index is what the next tile or timetable tap saves under
                            // "pos".
                            lastSelectedPostion = i?.toString()!!
                            val primaryCategory: TextView =
                                adapterView?.getChildAt(0) as TextView
                            fetchAllData(leaveType)
                            primaryCategory.setTextColor(Color.parseColor("#2d2b6f"))
                            primaryCategory.setTextSize(12f)

                        }
                        onVeryFirstTimeClick = false


                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>) {

                    }

                }

                // Loads the saved child directly. An index past the end throws
                // IndexOutOfBoundsException, which the catch below absorbs, before setSelection
                // runs.
                val get = childernList!!.get(lastSelectedPostion.toInt())
                spinner?.setSelection(lastSelectedPostion.toInt())
                fetchAllData(get)
            }

        } catch (e: Exception) {

        }

    }

    /**
     * Stays true until the spinner delivers its first onItemSelected call; see the listener in
     * getChildernList.
     */
    private var onVeryFirstTimeClick = true
    /**
     * Shows the child's outstanding fee total with a gradient. When offline, it only hides the
     * loader.
     */
    private fun callFeeChallanApi() {
        loader?.setVisibility(View.VISIBLE)
        if (isNetworkAvailable(this)) {
            apiInterfaceFeeChallan =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)

            // Sender stays null when the class level is missing, and it is passed to the request
            // as null.
            var sender: pgc.elarn.pgcelearn.model.student_attendance.Sender? = null
            if (data!!.class_Level_ID != null) {
                sender = pgc.elarn.pgcelearn.model.student_attendance.Sender(data!!.rollNo, data!!.class_Level_ID!!)
            }
            apiInterfaceFeeChallan!!.fetchChallanData(
                "students_fee_list",
                sender
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<FeeReciever>> {
                    override fun onSubscribe(d: Disposable) {

                    }


                    override fun onNext(it: Response<FeeReciever>) {

                        loader?.setVisibility(View.GONE)
                        if (it.isSuccessful) {
                            // body()!! throws on a successful response that has no body.
                            feeChallanModel = it.body()!!.data

                            // Reset on each response so that switching children does not add one
                            // child's dues to another's.
                            due_fee = 0.0
                            if (feeChallanModel!!.status != null && feeChallanModel!!.status == "900") {

                                // With no challans, the label shows the raw double text "0.0",
                                // without the PKR suffix or the gradient.
                                if (feeChallanModel?.data == null || feeChallanModel?.data!!.isEmpty()) {
                                    findViewById<TextView?>(R.id.tv_due_feePkr)?.setText(due_fee.toString())
                                    return
                                }

                                //count total of amount
                                val size = feeChallanModel!!.data!!.size - 1
                                for (i in 0..size) {
                                    if (feeChallanModel?.data?.get(i)?.received_date.isNullOrEmpty())
                                        due_fee =
                                            due_fee.plus(feeChallanModel?.data?.get(i)?.amount.toString().toDouble())
                                    else if (!feeChallanModel?.data?.get(i)?.received_date.isNullOrEmpty() && feeChallanModel?.data?.get(
                                            i
                                        )?.received_date.equals("01-01-1900")
                                    )
                                        due_fee =
                                            due_fee.plus(feeChallanModel?.data?.get(i)?.amount.toString().toDouble())
                                }


                                // "#,###" rounds away the decimals and groups thousands by the
                                // default locale, so 7500.0 shows as "7,500 (PKR)" in an English
                                // locale.
                                val formatedPrecentage =
                                    (DecimalFormat("#,###").format((due_fee)))
                                findViewById<TextView?>(R.id.tv_due_feePkr)?.text =
                                    "$formatedPrecentage (PKR)"

                                // The gradient width is measured from the final text, so the
                                // shader has to be set after the label text; a shader sized for
                                // other text would not span it.
                                tv_due_feePkr!!.paint.measureText(tv_due_feePkr?.text.toString())
                                    .let {
                                        tv_due_feePkr?.paint?.setShader(
                                            ApplicationUtils.getTextGradient(
                                                it,
                                                tv_due_feePkr?.textSize
                                            )
                                        )
                                    }

                            } else if (feeChallanModel!!.status != null && feeChallanModel!!.status == "910") {

                                // Status "910" is handled as a login from another device: the
                                // stored login is cleared, and a blocking dialog sends the user to
                                // DashboardActivity.
                                ApplicationUtils.clearLogin(this@DashboardParent)
                                SessionExpire(
                                    "Your account has been login to other device.",
                                    "Session Expired"

                                )

                            }

                        }
                    }

                    // Network or parse errors only hide the loader; the fee label keeps its last
                    // text.
                    override fun onError(e: Throwable) {

                        try {
                            loader?.setVisibility(View.GONE)
                        } catch (e: NullPointerException
                        ) {
                        }

                    }

                    override fun onComplete() {
                        loader?.setVisibility(View.GONE)
                    }

                })

        } else {
            loader?.setVisibility(View.GONE)
        }

    }

    /**
     * Loads the student's exam types and uses the first entry both for the arc title and for the
     * follow-up detail request.
     */
    private fun callPGCAssesmentMainApi() {
        loader?.setVisibility(View.VISIBLE)
        if (isNetworkAvailable(this)) {
            try {
                apiInterfaceAssesmentMain = ApiClient.getRetrofitClient()
                    .create(PGCStudentApiInterface::class.java)
                val fetchAssesmentMainApi = apiInterfaceAssesmentMain
                    ?.fetchAssesmentMainApi(
                        "StudentPortalGetExamTypeAll",
                        Sender(data!!.rollNo))


                fetchAssesmentMainApi
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<Response<ExamMainDetail>> {
                        override fun onSubscribe(d: Disposable) {
                            Log.d("TAG", "onSubscribe: ")
                        }

                        override fun onNext(it: Response<ExamMainDetail>) {

                            if (it.isSuccessful) {
                                loader?.setVisibility(View.GONE)


                                assesmentResponseMainModel = it.body()!!
                                // Status "900" fills the title and chains into
                                // callAssesmentDetailApi; the return statements in each branch end
                                // onNext, so only one branch acts per response.
                                if (assesmentResponseMainModel?.data?.status == "900") {
                                    // An empty month id on the first entry ends processing here
                                    // and leaves the previous title.
                                    if (assesmentResponseMainModel?.data?.data?.get(0)?.month_id.isNullOrEmpty())
                                        return


                                    var month_id =
                                        assesmentResponseMainModel?.data?.data?.get(0)?.month_id
                                    // The title reads "<month id> - <title>", for example "3 - Mid
                                    // Term".
                                    findViewById<TextView?>(R.id.arc_progress_title_tv)?.setText(
                                        month_id.toString()
                                                + " - "
                                                + assesmentResponseMainModel!!.data!!.data!!.get(
                                            0
                                        )!!.title
                                    )
                                    var examId =
                                        assesmentResponseMainModel?.data?.data?.get(0)?.class_Exam_ID
                                    // Keeps only the part before the first '#': replaceAfter cuts
                                    // everything after it, and replace drops the '#' itself, so
                                    // "117#B#2" becomes "117".
                                    if (!examId.isNullOrEmpty() && examId!!.contains("#")) {
                                        examId = examId!!.replaceAfter("#", "")
                                        examId = examId!!.replace("#", "")
                                    }
                                    // The first entry supplies month, title and nextCall. A null
                                    // in any of them throws, and that is caught here.
                                    try {
                                        callAssesmentDetailApi(
                                            examId!!,
                                            assesmentResponseMainModel!!.data!!.data!![0]!!.month!!,
                                            data!!.rollNo!!,
                                            assesmentResponseMainModel!!.data!!.data!![0]!!.title!!,
                                            assesmentResponseMainModel!!.data!!.data!![0]!!.nextCall!!
                                        )
                                    } catch (e: Exception) {
                                        Log.d("TAG", "onNext: ")
                                    }

                                    return

                                } else if (assesmentResponseMainModel!!.data!!.status.equals("910")) {
                                    ApplicationUtils.clearLogin(this@DashboardParent.getApplicationContext())
                                    SessionExpire(
                                        "Your account has been login to other device.",
                                        "Session Expired"

                                    )
                                    return
                                } else if (assesmentResponseMainModel!!.data!!.status.equals("902")) {
                                    findViewById<TextView?>(R.id.arc_progress_title_tv)?.setText("No Data Found")

                                }

                            } else {
                                Log.d("TAG", "onNext: ")
                            }

                        }

                        override fun onError(e: Throwable) {
                            loader?.setVisibility(View.GONE)
                        }

                        override fun onComplete() {
                            loader?.setVisibility(View.GONE)
                        }


                    })
            } catch (e: Exception
            ) {
                Log.d("TAG", "callPGCAssesmentMainApi: ")
            }


        }
    }

    private var assesmentResponseMainModelList: List<AssesmentResponseMainModel>? = null
    /**
     * Requests the detailed result for one exam and shows its overall percentage on
     * progress_pgc_result. newCall picks both payload and endpoint: "new" sends exam id, student
     * id and title to ExamResultStudentAppEx, and any other value sends exam id, the month passed
     * as examDated, and student id to ExamResultStudentApp.
     */
    private fun callAssesmentDetailApi(
        examId: String,
        examDated: String,
        studentId: String,
        examtitle: String,
        newCall: String
    ) {
        var className = data?.class_2

        ApplicationUtils.removeSpaces(className?.lowercase(Locale.ROOT))
        var senderExam = SenderExam(examId, examDated, studentId)
        val endPoint: String
        if (newCall.equals("new")) {
            senderExam = SenderExam(
                examId = examId,
                studentId = studentId,
                examtitle = examtitle
            )
            endPoint = "ExamResultStudentAppEx"

        } else {
            Log.d("TAG", "callAssesmentDetailApi: ")
            endPoint = "ExamResultStudentApp"

        }

        // When offline, nothing is requested and only a log line is written.
        if (isNetworkAvailable(this)) {
            ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
                .fetchAssesmentDetailsApi(endPoint, senderExam)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<ExamResult>> {

                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(it: Response<ExamResult>) {
                        if (it.isSuccessful) {
                            // body()!!.data.status throws on a successful response that has no
                            // body.
                            if (it.body()!!.data.status.equals("900")) {
                                if (it.isSuccessful) {
                                    // A "900" reply whose first entry has no subject returns
                                    // before this method hides the loader; onComplete then hides
                                    // it.
                                    if (it?.body()?.data?.data?.firstOrNull()?.subject.isNullOrEmpty()) {
                                        return
                                    }
                                }
                                loader?.setVisibility(View.GONE)
                                assesmentResponseDetailsModel = it.body()
                                try {
                                    assesmentResponseDetailsModel!!.data!!.data!![0].OAllObtMarks
                                    val total_MarksObtained =
                                        assesmentResponseDetailsModel!!.data!!.data!![0].OAllObtMarks.toString()
                                            .toDouble()
                                    val total_Marks =
                                        assesmentResponseDetailsModel!!.data!!.data!![0].OAllTotMarks.toString()
                                            .toDouble()
                                    val total_per = ((total_MarksObtained / total_Marks) * 100)


                                    //percentage

                                    progress_pgc_result?.setProgress(
                                        DecimalFormat("##.##", DecimalFormatSymbols(Locale.ROOT)).format(total_per).toDouble()
                                    )
                                } catch (e: Exception
                                ) {
                                    Log.d("TAG", "onNext: ")
                                }

                            } else {
                                // Statuses other than "900" and "910" are ignored.
                                if (it.body()!!.data.status.equals("910")) {
                                    ApplicationUtils.clearLogin(this@DashboardParent.getApplicationContext())
                                    SessionExpire(
                                        "Your account has been login to other device.",
                                        "Session Expired"

                                    )
                                }
                            }

                        }
                    }

                    override fun onError(e: Throwable) {
                        loader?.setVisibility(View.GONE)
                    }

                    override fun onComplete() {
                        loader?.setVisibility(View.GONE)
                    }


                })
        } else {
            Log.d("TAG", "callAssesmentDetailApi: ")
        }

    }

    /**
     * The child currently shown. fetchAllData and the spinner write it, and every request and tile
     * handler reads it.
     */
    private var data: ParentLoginResponce.Data.child? = null
    /**
     * Loads the child's attendance summaries and passes them to calculateAttendancePercentage.
     * With no child or no class level, the sender is null.
     */
    private fun callAttendanceApi() {
        loader?.setVisibility(View.VISIBLE)
        if (isNetworkAvailable(this)) {
            apiInterfaceAttendance =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
            var sender: pgc.elarn.pgcelearn.model.student_attendance.Sender? = null
            if (data != null && data!!.class_Level_ID != null) {
                sender = pgc.elarn.pgcelearn.model.student_attendance.Sender(data!!.rollNo, data!!.class_Level_ID!!)
            }
            val fetchAttendanceData = apiInterfaceAttendance!!.fetchAttendance(
                "attendance_cms",
                sender
            )

            fetchAttendanceData.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            ).subscribe(object : Observer<Response<Attendance_data>> {
                override fun onSubscribe(d: Disposable) {
                }

                override fun onNext(it: Response<Attendance_data>) {
                    loader?.setVisibility(View.GONE)
                    if (it.isSuccessful) {
                        attendanceModelsList = it.body()
                        // The list is copied into an ArrayList because
                        // calculateAttendancePercentage takes that type; a missing list leaves the
                        // previous figures.
                        attendanceModelsList?.data?.data?.let {
                            calculateAttendancePercentage(ArrayList(it))
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    loader?.setVisibility(View.GONE)
                }

                override fun onComplete() {
                    loader?.setVisibility(View.GONE)
                }
            })

        } else {
            loader?.setVisibility(View.GONE)
        }


    }

    var cp: ComplexPreferences? = null
    private var childAdapter: ChildAdapter? = null
    private var spinnerArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Children read from preferences; their order defines the spinner positions.
     */
    var childernList = ArrayList<ParentLoginResponce.Data.child>()
    /**
     * Sums the counts over all records and shows present days as a percentage of all days except
     * leave, then animates the pie. With present 40, absent 6, leave 4 and total 50, the base is
     * 46 and the label reads 86.96%. A base of zero or less shows 0.00 instead of dividing. Any
     * null count throws.
     */
    public fun calculateAttendancePercentage(it: ArrayList<reciever_Data>) {
        var present = 0
        var absent = 0
        var leaves = 0
        var totalcount = 0

        it.forEach {
            present = present + it?.present!!
            absent = absent + it?.absent!!
            leaves = leaves + it?.leave!!
            totalcount = totalcount + it?.totalCount!!
        }

        val base = totalcount - leaves
        // String.format uses the default locale, so the decimal separator can be a comma on some
        // devices.
        val total = String.format(
            "%.2f",
            if (base > 0) present.toDouble() * 100 / base.toDouble() else 0.0
        )
        Log.d("TAG", "calculateData: ")
        attendance_textview.text = "$total%"
        animatePieView(present.toFloat(), absent.toFloat(), leaves.toFloat())
    }


    /**
     * Draws the attendance pie with present, leave and absent slices in that order, starting at
     * -90 degrees. Returns without drawing if the window manager is unavailable.
     */
    fun animatePieView(present: Float, absent: Float, leaves: Float) {

        val windowManager: WindowManager?
        try {
            windowManager = this@DashboardParent.windowManager
        } catch (e: KotlinNullPointerException
        ) {
            return
        }

        if (windowManager == null)
            return

        val config = AnimatedPieViewConfig()
        // The stroke width comes from ScreenUtils.ScreenResolution for this window.
        val screenResolution = ScreenUtils.ScreenResolution(windowManager)
        val dm = DisplayMetrics()
        windowManager.getDefaultDisplay().getMetrics(dm)
        config.startAngle(-90f)// 起始角度
            .addData(
                SimplePieInfo(
                    present.toFloat(),
                    Color.parseColor("#2d2b6f")
                ), true
            ) // 添加数据
            .addData(
                SimplePieInfo(
                    leaves.toFloat(),
                    Color.parseColor("#a8a8a8")
                ), true
            ) // 添加数据
            .addData(
                SimplePieInfo(
                    absent.toFloat(),
                    Color.parseColor("#e03c28")
                ), true
            ) // 添加数据
            .splitAngle(0.9649368f)
            .drawText(false).canTouch(false).duration(1200) // 绘制时长
            .textSize(12f).strokeWidth(screenResolution)
            .focusAlphaType(17)
            .textGravity(32)
            .interpolator(
                DecelerateInterpolator()
            )
        // findViewById!! throws if the layout has no animatedPieView.
        findViewById<AnimatedPieView?>(R.id.animatedPieView)!!.applyConfig(config)
        findViewById<AnimatedPieView?>(R.id.animatedPieView)!!.start()

    }

    /**
     * Fetches the week's timetable and, on status "900" with entries, shows today's row through
     * updateTimeTable. Exceptions from updateTimeTable, such as a list too short for today's
     * index, are swallowed and the old table stays.
     */
    private fun callTimeTableApi() {
        loader?.visibility = View.VISIBLE
        if (isNetworkAvailable(this)) {
            val apiInterface =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)

            apiInterface.fetchTimeTable(
                "get_timetable_report", Sender(
                    data!!.rollNo
                )
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<TimeTable_Data>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(it: Response<TimeTable_Data>) {
                        if (it.isSuccessful) {
                            loader?.visibility = View.GONE
                            timeTableResponseModel = it.body()

                            if (it.body()!!.data?.status!!.equals("900")) {
                                if (!timeTableResponseModel!!.data?.data.isNullOrEmpty()) {
                                    try {
                                        updateTimeTable(timeTableResponseModel!!)
                                    } catch (e: Exception
                                    ) {
                                    }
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
            loader?.visibility = View.GONE
        }

    }

    /**
     * Shows a dialog whose only button restarts at DashboardActivity in a cleared task and
     * finishes this screen. If context is null, builder!! throws, and the catch drops the dialog.
     */
    fun SessionExpire(msg: String, title: String) {

        try {
            val builder = context?.let { AlertDialog.Builder(it) }
            builder!!.setMessage(msg)
            builder?.setIcon(R.mipmap.ic_launcher)
            builder?.setTitle(title)
            // Back presses and outside taps cannot dismiss it, so the user has to go through OK.
            builder?.setCancelable(false)
            builder?.setPositiveButton("OK", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    val intent = Intent(this@DashboardParent.context, DashboardActivity::class.java)
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    startActivity(intent)
                    finish()
                }
            })


            builder?.show()
        } catch (e: NullPointerException
        ) {
        }

    }


    /**
     * Calendar numbers Sunday as 1 through Saturday as 7, and the when maps these to a
     * Monday-first index, so Wednesday gives 2 and Sunday gives 6. The response list must hold at
     * least position + 1 days in that order, or get throws.
     */
    fun updateTimeTable(timeTableResponseModel: TimeTable_Data) {

        val calendar = Calendar.getInstance()
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        var position: Int = 0
        when (day) {
            Calendar.MONDAY -> position = 0
            Calendar.TUESDAY -> position = 1
            Calendar.WEDNESDAY -> position = 2
            Calendar.THURSDAY -> position = 3
            Calendar.FRIDAY -> position = 4
            Calendar.SATURDAY -> position = 5
            Calendar.SUNDAY -> position = 6


        }

        // The heading uses the day label from the response entry, not a name built from the device
        // calendar.
        val day1 = timeTableResponseModel.data!!.data!!.get(position)!!.day
        findViewById<TextView>(R.id.day_heading_tv).text = day1

        // Tapping the timetable saves "pos" and opens the full timetable with parent and roll
        // number extras; unlike the tiles, it keeps this activity in the stack.
        val adapter = PGCCurrentTimetableAdapter(
            timeTableResponseModel.data!!.data!!,
            position
        ) {
            sharedPrefUtils?.saveSharedPrefValue(this, "pos", lastSelectedPostion)
            startActivity(Intent(this, PGCTimeTableActivity::class.java).putExtra("parent", "parent").putExtra("roll_no", data?.rollNo))
        }

        // A fresh adapter and layout manager are set on each update, replacing the previous
        // child's rows.
        findViewById<RecyclerView>(R.id.time_table_recycler_view).adapter = adapter
        findViewById<RecyclerView>(R.id.time_table_recycler_view).layoutManager =
            LinearLayoutManager(this)

    }

    /**
     * Leaves the previous name in place when the child has none.
     */
    private fun setStudentName() {

        if (data != null && data?.name != null) {
            findViewById<TextView>(R.id.Student_name)?.setText(data!!.name)

        }

    }


    /**
     * The scrim is transparent, so content behind the drawer is not dimmed. The menu list must be
     * built before setActionBar, which hands it to ViewAnimator.
     */
    private fun setNavigationDrawer() {
        drawerLayout = findViewById<View>(R.id.drawer_view) as DrawerLayout

        drawerLayout!!.setScrimColor(Color.TRANSPARENT)

        linearLayout = findViewById<View>(R.id.left_drawer) as LinearLayout
        // Tapping empty space in the drawer container closes the drawer.
        linearLayout!!.setOnClickListener { drawerLayout!!.closeDrawers() }
        createMenuList()
        setActionBar()

    }

    /**
     * Menu entries handed to ViewAnimator, in display order.
     */
    private val list = ArrayList<SlideMenuItem>()

    /**
     * Builds 21 entries: close, campus, programmes, news, and 17 blank items with no title or
     * icon. The first four are placed so that indices 1 to 3 line up with the cases in
     * replaceFragment.
     */
    private fun createMenuList() {

        val menu0 = SlideMenuItem("", CLOSE, R.drawable.icn_close)
        list.add(menu0)

        val menu1 =
            SlideMenuItem(
                "Campus Network",
                CAMPUS,
                R.drawable.ic_menu_campus
            )

        list.add(menu1)


        val menu2 =
            SlideMenuItem("Programmes", PROGRAMMS, R.drawable.ic_menu_programme)
        list.add(menu2)


        val menu3 =
            SlideMenuItem(
                "News & Events",
                NEWSEVENTS, R.drawable.ic_menu_news
            )
        list.add(menu3)

        // The same TWO entry object is added nine times; THREE to TEN follow once each.
        var menu4 =
            SlideMenuItem("", TWO, 0)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)
        list.add(menu4)

        menu4 = SlideMenuItem("", THREE, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", FOUR, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", FIVE, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", SIX, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", SEVEN, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", EIGHT, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", NINE, 0)
        list.add(menu4)
        menu4 = SlideMenuItem("", TEN, 0)
        list.add(menu4)

    }


    /**
     * Creates the ViewAnimator over list and installs a drawer toggle on the dashboard toolbar
     * with the custom menu icon.
     */
    private fun setActionBar() {
        val viewAnimator =
            ViewAnimator(this, list, drawerLayout, this)
        setSupportActionBar(findViewById(R.id.dashboard_toolbar))

        findViewById<View>(R.id.dashboard_toolbar).findViewById<Toolbar>(R.id.dashboard_toolbar)
            .setNavigationIcon(R.drawable.ic_navbar_menubt)
        // The two zeros fill the open and close content-description resource parameters.
        drawerToggle = object : ActionBarDrawerToggle(
            this,
            drawerLayout,
            findViewById<Toolbar>(R.id.dashboard_toolbar),
            0,
            0
        ) {
            override fun onDrawerClosed(view: View) {
                super.onDrawerClosed(view)
                // Clearing the container on close lets onDrawerSlide rebuild the menu on the next
                // opening, because it only builds while the container has no children; this also
                // stops the build from repeating during one slide.
                linearLayout?.removeAllViews()
                linearLayout?.invalidate()
            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
                super.onDrawerSlide(drawerView, slideOffset)
                // build the menu items once the drawer is mostly open
                if (slideOffset > 0.6 && linearLayout?.childCount == 0)
                    viewAnimator.showMenuContent()
            }
        }
        drawerLayout!!.addDrawerListener(drawerToggle!!)
    }

    /**
     * For positions 1, 2 and 3, opens campus network, programmes or news with isSelected set to
     * "Parent", then finishes this screen. Any other position does nothing.
     */
    private fun replaceFragment(position: Int) {
        when (position) {
            1 -> {
                val list = mutableListOf<IntentParams>()
                list.add(IntentParams("isSelected", "Parent"))
                var intent = Intent(this, PGCCampusNetworkActivity::class.java)
                for (i in list)
                    intent.putExtra(i.key, i.value)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()

            }
            2 -> {

                val list = mutableListOf<IntentParams>()
                list.add(IntentParams("isSelected", "Parent"))
                var intent = Intent(this, PGCCampusProgrammes::class.java)
                for (i in list)
                    intent.putExtra(i.key, i.value)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()

            }

            3 -> {

                val list = mutableListOf<IntentParams>()
                list.add(IntentParams("isSelected", "Parent"))
                var intent = Intent(this, NewsAndEventsActivity::class.java)
                for (i in list)
                    intent.putExtra(i.key, i.value)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()

            }

        }

    }

    /**
     * The close entry is skipped by name; slideMenuItem!! throws on null.
     */
    override fun onSwitch(slideMenuItem: Resourceble?, position: Int) {

        if (slideMenuItem!!.name != "Close")
            replaceFragment(position)


    }

    override fun disableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(false)
    }

    /**
     * The drawer is closed here together with re-enabling the home button.
     */
    override fun enableHomeButton() {
        supportActionBar!!.setHomeButtonEnabled(true)
        drawerLayout!!.closeDrawers()
    }

    /**
     * Adds a menu view built by ViewAnimator into the drawer container, which onDrawerClosed later
     * clears.
     */
    override fun addViewToContainer(view: View?) {
        linearLayout!!.addView(view)
    }


    /**
     * Returns true for every item, including unhandled ids, so no item falls through to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        when (item.itemId) {
            // change_password has no action here.
            R.id.change_password -> {
            }
            R.id.menu_rate_app -> {
                // Opens APPLICATION_URL in whatever app handles ACTION_VIEW for it.
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(intent)
            }
            R.id.menu_share -> {
                shareApp(this)
            }

            // The login and home entries leave with an empty extras list, clear-top and clear-task
            // flags, and finish this screen.
            R.id.login -> {
                val list = emptyList<IntentParams>()
                var intent = Intent(this, MainActivity::class.java)
                for (i in list)
                    intent.putExtra(i.key, i.value)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()
            }
            R.id.menu_log_out -> {

                quitApplication(this)
            }

            R.id.menu -> {
                val list = emptyList<IntentParams>()
                var intent = Intent(this, DashboardActivity::class.java)
                for (i in list)
                    intent.putExtra(i.key, i.value)
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

                this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)

                startActivity(intent)
                finish()

            }

            else -> {
            }
        }
        return true

    }

    private var TAG = DashboardParent::class.java.simpleName
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    /**
     * Spinner labels, filled by getChildernList in childernList order.
     */
    var str: ArrayList<String>? = ArrayList()

    /**
     * Reads and writes the "pos" index that restores the selected child.
     */
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

}
