/*
 * Shows a student's overall exam results: it reads a roll number and other ids from the launching
 * intent, fetches every exam record for that roll number, and lists them in a RecyclerView grouped
 * either by test title or by subject, with two tabs to switch between the groupings. Control runs
 * from getData to getExamResult, then to sortData, then to sortViaTestType or sortViaSubjectType,
 * and ends in setTotal. The stored response, the companion TYPE mode and the adapter are state
 * shared along that path. setTotal must run only after a grouping method has installed a fresh
 * adapter, because it reads and updates that adapter's list.
 */
package pgc.elarn.pgcelearn.view.activities.exam.overall

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.databinding.ActivityOverAllBinding
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.exam_result.GetExamResultResponse
import pgc.elarn.pgcelearn.model.exam_result.SubjectReportModel
import pgc.elarn.pgcelearn.model.exam_result.TestModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.adapters.exam.ExamReportAdapter
import retrofit2.Response

class OverAllActivity : AppCompatActivity(), ExamReportAdapter.OnSubjectReportClicked {
    /**
     * Flips the expanded flag of the tapped row to the opposite of the state the adapter reported,
     * then hands the same list back so the adapter can redraw it. For example, a row reported with
     * isShowing = false becomes true.
     */
    override fun onSubjectReportClickedListener(position: Int, isShowing: Boolean) {
        val list = adapter.data
        list[position].isShowing = !isShowing
        adapter.setData(list)
    }

    private var getExamResultResponse: GetExamResultResponse? = null
    private var apiInterfaceAssesmentMain: PGCStudentApiInterface? = null
    private lateinit var binding: ActivityOverAllBinding
    private var isItParent = false
    private var roll_no: String? = null
    private var class_level_id: String? = null
    private var campus_id: String? = null
    private var enrollment_id: String? = null
    private var userInfoModel: UserInfoModel? = null
    private var TAG = OverAllActivity::class.java.simpleName
    private var list = ArrayList<String>()
    private lateinit var adapter: ExamReportAdapter
    private var disposable: Disposable? = null
    /**
     * Matric and first-year totals copied from the first fetched record by sortData. setTotal
     * shows them in the header instead of per-subject sums.
     */
    var MTotal = 0.0
    var MObtained = 0.0
    var FirstYearTotal = 0.0
    var FirstYearObtained = 0.0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen is applied before the layout is inflated, so the first frame already has no
        // status bar.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        //block screenshots and screen recording
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_over_all) as ActivityOverAllBinding
        userInfoModel = AppSingletons.getUserInfo()
        val complexPreferences = ComplexPreferences.getComplexPreferences(
            this, "cp",
            MODE_PRIVATE
        )
        // Saved login data supplies class_2, which decides whether the intermediate indicator
        // starts hidden or shown.
        loginValue = complexPreferences.getObject("login_data", PersonalInfoData::class.java)

        val class2 =
            ApplicationUtils.removeSpaces(loginValue?.data?.get(0)?.class_2.toString().lowercase(Locale.ROOT))
        // After lowercasing, only "part-i" and "part-ii" change the indicator. Any other value
        // leaves the layout's default visibility, and setTotal overrides this once data is shown.
        if (class2 == "part-i") {
            Log.d(TAG, "initViews: ")
            binding.interIndicatorLayout.visibility = View.GONE
        }else if(class2=="part-ii"){
            Log.d(TAG, "initViews: ")
            binding.interIndicatorLayout.visibility = View.VISIBLE
        }

        // The request starts before the tabs exist. This is harmless because sortData only runs
        // after the asynchronous response arrives on the main thread.
        getData()
        initViews()
    }
    /**
     * Makes the first sortData call always build the test grouping, whatever the shared TYPE
     * holds. Later calls follow the selected tab.
     */
    var isFirstTime = true
    private fun initViews() {
        // The first tab added is selected automatically before the listener is attached, so no
        // callback fires for it. The initial test view comes from the isFirstTime branch in
        // sortData instead.
        binding.dashboardTabs.addTab(binding.dashboardTabs.newTab().setText("Test Report"))
        binding.dashboardTabs.addTab(binding.dashboardTabs.newTab().setText("Subject Report"))


        binding.dashboardTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Each tab sets the shared mode and regroups the stored response. If the response
                // has not arrived yet, sortData does nothing.
                if (tab?.position == 0) {
                    TYPE = TYPE_TEST
                    sortData()
                } else if(tab?.position==1){
                    TYPE= TYPE_SUBJECT
                    sortData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
    }

    private fun getData() {
        try {
            val data = intent

            // With no intent, the activity finishes and no request is made. setToolbar still runs
            // below because it sits outside the try.
            if (data == null) {
                finish()
            } else {
                // Only the presence of the "parent" extra matters, not its value. The same extra
                // also chooses the menu in onCreateOptionsMenu.
                if (data.getStringExtra("parent") != null) {
                    isItParent = true
                }
                roll_no = data.getStringExtra("roll_no")
                class_level_id = data.getStringExtra("class_level_id")
                campus_id = data.getStringExtra("campus_id")
                enrollment_id = data.getStringExtra("enrollment_id")
                getExamResult()
            }
        } catch (e: Exception) {

        }

        Log.d("TAG", "getData: ")
        setToolbar()
    }

    private fun getExamResult() {
        // The loader is hidden by the response callbacks, or, without a network connection, by
        // the else branch below.
        binding.loader.visibility = View.VISIBLE

        if (isNetworkAvailable(this)) {
            try {
                apiInterfaceAssesmentMain =
                    ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)

                // The request is subscribed on the IO scheduler, and results are delivered on the
                // main thread, so the callbacks below can touch views directly.
                apiInterfaceAssesmentMain!!.fetchExamResult(
                    "StudentPortalGetAllExamsResult",
                    Sender(roll_no!!)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : Observer<Response<GetExamResultResponse>> {
                        override fun onSubscribe(d: Disposable) {
                            disposable = d
                        }

                        override fun onNext(response: Response<GetExamResultResponse>) {
                            if (response.isSuccessful) {
                                try {
                                    binding.loader.visibility = View.GONE
                                    // Data is accepted only when the body's status string is "900"
                                    // and its record list is non-empty. The non-empty check is
                                    // what lets sortData read the record at index 0 safely.
                                    if (response.body() != null && response.body()?.data?.status == "900" && response.body()?.data?.data?.isNotEmpty() == true
                                    ) {
                                        getExamResultResponse = response.body()
                                        sortData()
                                    } else {
                                        val toast = Toast.makeText(
                                            this@OverAllActivity,
                                            "Data not uploaded",
                                            Toast.LENGTH_SHORT
                                        )
                                        toast.show()
                                    }
                                } catch (e: Exception) {
                                    Log.d("TAG", "onNext: ")
                                }
                            }
                        }


                        // Non-2xx replies reach onNext and are ignored there. The loader is then
                        // hidden here or in onComplete.
                        override fun onError(e: Throwable) {
                            binding.loader?.visibility = View.GONE
                        }

                        override fun onComplete() {
                            binding.loader?.visibility = View.GONE
                        }

                    })
            } catch (e: Exception) {
                Log.d(TAG, "onNext: ")
            }

        } else {
            binding.loader.visibility = View.GONE
            Toast.makeText(
                this@OverAllActivity,
                "No internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }

    }

    companion object {
        /**
         * Companion values are shared by every instance in the process. TYPE holds the current
         * grouping mode, and is also passed to the adapter whenever it is rebuilt.
         */
        var TYPE = "TYPE_TEST"
        var TYPE_TEST = "TYPE_TEST"
        var TYPE_SUBJECT = "TYPE_SUBJECT"
        /**
         * Turns a percentage into a grade band. For example, 85 obtained of 100 gives 85, which
         * falls in 82 to below 87, so "B+". 30 of 100 gives "F". When both values are 0, the
         * percentage is NaN, every comparison is false, and the else branch returns "F".
         */
        fun getTestGrade(totalObtain: Double, total: Double): String {
            val grade: String = when {
                totalObtain / total * 100 >= 90 -> "A+"
                totalObtain / total * 100 >= 87 && totalObtain / total * 100 < 90 -> "A"
                totalObtain / total * 100 >= 82 && totalObtain / total * 100 < 87 -> "B+"
                totalObtain / total * 100 >= 77 && totalObtain / total * 100 < 82 -> "B"
                totalObtain / total * 100 >= 70 && totalObtain / total * 100 < 77 -> "C+"
                totalObtain / total * 100 >= 60 && totalObtain / total * 100 < 70 -> "C"
                totalObtain / total * 100 >= 50 && totalObtain / total * 100 < 60 -> "D+"
                totalObtain / total * 100 >= 40 && totalObtain / total * 100 < 50 -> "D"
                totalObtain / total * 100 >= 33 && totalObtain / total * 100 < 40 -> "E"
                totalObtain / total * 100 < 33 -> "F"
                else -> {
                    "F"
                }
            }
            return grade
        }
    }


    private fun sortData() {
        // Reads the first record's matric and first-year figures, hides the totals panel, and
        // rebuilds the list. The panel is shown again when setTotal finishes.
        if(getExamResultResponse!=null){
            MTotal = getExamResultResponse!!.data.data[0].mTotal
            MObtained = getExamResultResponse!!.data.data[0].mObtained
            FirstYearTotal = getExamResultResponse!!.data.data[0].firstYearTotal
            FirstYearObtained = getExamResultResponse!!.data.data[0].firstYearObtained

            Log.d(TAG, "sortData: ")
            binding.totalLayout.visibility = View.GONE
            binding.dashboardTabs.visibility = View.VISIBLE
            if(isFirstTime == false){
                if(TYPE==TYPE_TEST){
                    sortViaTestType(getExamResultResponse!!)
                }else if(TYPE==TYPE_SUBJECT) {
                    sortViaSubjectType(getExamResultResponse!!)
                }
            }else{
                isFirstTime=false
                TYPE = TYPE_TEST
                // The first render always uses the test grouping and clears the flag, so later tab
                // changes pick the grouping from TYPE.
                sortViaTestType(getExamResultResponse!!)
            }

        }

    }

    /**
     * Builds one group per subject name. Each group collects that subject's records, matched
     * ignoring case, and keeps only the first record for each lowercase title. The marks of the
     * kept records are then summed. For example, Math Test1 at 40/50, a second Math Test1, and
     * Math Test2 at 30/50 give one Math group with two tests and 70/100.
     */
    private fun sortViaSubjectType(it: GetExamResultResponse) {
        val subjectList = getSubjectList(it)
        val list: MutableList<SubjectReportModel> = ArrayList()
        Log.d(TAG, "sortViaSubjectType: ")
        for (subject in subjectList) {

            val subjectReportModel = SubjectReportModel(subject)
            val testList: ArrayList<TestModel> = ArrayList()
            val testTitleList: MutableList<String> = ArrayList()
            for (test in it.data.data) {
                Log.d(TAG, "sortViaSubjectType: ")
                if (subject.lowercase(Locale.ROOT) == test.subject.lowercase(Locale.ROOT)) {
                    // Both branches do the same thing: record the lowercase title and add the
                    // test. The size check only skips the contains lookup when the list is empty.
                    if (testTitleList.size > 0) {

                        if (!testTitleList.contains(test.title.lowercase(Locale.ROOT))) {
                            testTitleList.add(test.title.lowercase(Locale.ROOT))

                            val testModel = TestModel(
                                test.title,
                                test.totalMarks,
                                test.obtained_Marks,
                                test.percentage,
                                test.overAllGrade,
                                 test.totalMarksMatric,
                                test.totalMarksInter,
                                test.obtainMarkMatric,
                                test.obtainMarksInter
                            )
                            testList.add(testModel)
                        }
                    } else {
                        testTitleList.add(test.title.lowercase(Locale.ROOT))
                        val testModel = TestModel(
                            test.title,
                            test.totalMarks,
                            test.obtained_Marks,
                            test.percentage,
                            test.overAllGrade,
                            test.totalMarksMatric,
                            test.totalMarksInter,
                            test.obtainMarkMatric,
                            test.obtainMarksInter
                            )
                        testList.add(testModel)
                    }
                }
            }
            subjectReportModel.listOfTest = testList

            var totalMark: Double = 0.0
            var obtainMark: Double = 0.0
            // These !! operators throw if a kept record lacks its total or obtained marks, which
            // aborts building the list.
            for (test in testList) {
                totalMark += test.totalMarksInTest!!
                obtainMark += test.totalMarksObtainedInTest!!
            }
            subjectReportModel.totalMarksInTest = totalMark
            subjectReportModel.totalMarksObtainedInTest = obtainMark
            list.add(subjectReportModel)
            Log.d(TAG, "sortViaSubjectType: ")
        }
        Log.d(TAG, "sortViaSubjectType: ")
        // A new adapter replaces the old one on every regroup, so the expanded state of rows is
        // not carried across tab switches.
        binding.subjectRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ExamReportAdapter(this, list, TYPE, this)
        binding.subjectRecyclerView.adapter = adapter
        binding.subjectRecyclerView.visibility = View.VISIBLE

        setTotal()


    }

    /**
     * Sums each group's test totals for the overall grade. The matric and intermediate figures
     * come from each group's first test only. listOfTest always has at least one entry, because
     * every group name comes from a record that matches itself. Each group's matric and
     * intermediate percentage fields are written in place before the list is handed back to the
     * adapter.
     */
    private fun setTotal() {

        val list = adapter.data

        // All three layouts are made visible first. The checks below then hide the matric or
        // intermediate parts when their summed totals are not above zero.
        binding.matricIndicatorLayout.visibility=View.VISIBLE
        binding.matricLayout.visibility=View.VISIBLE
        binding.interLayout.visibility=View.VISIBLE

        var totalObtainedMarks: Double =0.0
        var totalMarks: Double =0.0

        var totalObtainedMarksMatric: Double =0.0
        var totalMarksMatric: Double =0.0

        var totalObtainedMarksInter: Double =0.0
        var totalMarksInter: Double =0.0

        for (subject in list) {
            totalObtainedMarks += subject.totalMarksObtainedInTest!!
            totalMarks += subject.totalMarksInTest!!
            val doubleValue = subject.listOfTest!![0].totalMarksObtainedInMatric!!
            subject.totalPercentageObtainedInMatric = doubleValue /subject.listOfTest!![0].totalMarksInMatric!! *100
            subject.totalMarksInMatric =subject.listOfTest!![0].totalMarksInMatric
            subject.totalMarksObtainedInMatric =subject.listOfTest!![0].totalMarksObtainedInMatric

            totalMarksMatric+=subject.totalMarksInMatric!!
            totalObtainedMarksMatric +=subject.totalMarksObtainedInMatric!!

            val doubleValueInter = subject.listOfTest!![0].totalMarksObtainedInInterMediate!!
            subject.totalPercentageObtainedInInterMediate= doubleValueInter /subject.listOfTest!![0].totalMarksInInterMediate!! *100
            subject.totalMarksInInterMediate= subject.listOfTest!![0].totalMarksInInterMediate
            subject.totalMarksObtainedInInterMediate = subject.listOfTest!![0].totalMarksObtainedInInterMediate

            totalMarksInter+=subject.totalMarksInInterMediate!!
            totalObtainedMarksInter+=subject.totalMarksObtainedInInterMediate!!

            Log.d(TAG, "setTotal: ")

        }

        // The header uses the first record's totals, not the sums above. For example, 900 of 1100
        // shows "900/1100 (81.8%)".
        val averagePercentage = MObtained/MTotal*100
        binding.subjectMatricTextview.text = "${MObtained.toInt()}/${MTotal.toInt()}"
        binding.subjectMatricPercentageTextview.text = "("+"%.1f".format(averagePercentage) +"%)"
        val averagePercentageInter= FirstYearObtained/FirstYearTotal*100
        binding.subjectInterTextview.text = "${FirstYearObtained.toInt()}/${FirstYearTotal.toInt()}"
        binding.subjectInterPercentageTextview.text = "("+"%.1f".format(averagePercentageInter) +"%)"



        // The intermediate indicator's visibility is reset here from the summed totals, replacing
        // the part-i or part-ii choice made in onCreate.
        if(totalMarksInter>0){
            binding.interLayout.visibility=View.VISIBLE
            binding.interIndicatorLayout.visibility=View.VISIBLE
        }else{
            binding.interLayout.visibility=View.GONE
            binding.interIndicatorLayout.visibility=View.GONE
        }

        if(totalMarksMatric>0){
            binding.matricLayout.visibility=View.VISIBLE
            binding.matricIndicatorLayout.visibility=View.VISIBLE
        }else{
            binding.matricLayout.visibility=View.GONE
            binding.matricIndicatorLayout.visibility=View.GONE
        }

        Log.d(TAG, "setTotal: ")

        // The grade and percentage come from the summed totals across all groups.
        // totalMarksTextview receives the total marks, and totalPercentageTextview receives the
        // obtained marks, not a percentage.
        val grade = getTestGrade(totalObtainedMarks, totalMarks)
        val percentage = (totalObtainedMarks / totalMarks) * 100
        binding.totalGradeTextview.text = grade
        binding.totalMarksTextview.text = totalMarks.toString()
        binding.totalPercentageTextview.text = totalObtainedMarks.toString()
        binding.total1PercentageTextview.text = "(" + "%.1f".format(percentage) + "%)"
        adapter.setData(list)

        binding.totalLayout.visibility = View.VISIBLE
    }

    /**
     * Returns the distinct subject names in the order they first appear. The comparison ignores
     * case, like the lowercase matching inside sortViaSubjectType.
     */
    private fun getSubjectList(it: GetExamResultResponse): List<String> {
        val list: MutableList<String> = ArrayList()
        for (data in it.data.data) {
            if (list.size > 0) {

                if (list.none { s -> s.lowercase(Locale.ROOT) == data.subject.lowercase(Locale.ROOT) }) {
                    list.add(data.subject)
                }
            } else {
                list.add(data.subject)
            }
        }

        return list
    }

    /**
     * Returns the distinct test titles in the order they first appear. The comparison ignores
     * case, like the lowercase matching inside sortViaTestType.
     */
    private fun getTestList(it: GetExamResultResponse): List<String> {
        val list: MutableList<String> = ArrayList()
        for (data in it.data.data) {
            if (list.size > 0) {

                if (list.none { s -> s.lowercase(Locale.ROOT) == data.title.lowercase(Locale.ROOT) }) {
                    list.add(data.title)
                }
            } else {
                list.add(data.title)
            }
        }

        return list
    }

    /**
     * Mirrors sortViaSubjectType with the roles swapped. There is one group per test title, and
     * each group holds that test's records, one per lowercase subject name. Each entry is labelled
     * with the subject name, and its marks are summed into the group's totals.
     */
    private fun sortViaTestType(it: GetExamResultResponse) {
        val testList = getTestList(it)
        val list: MutableList<SubjectReportModel> = ArrayList()
        Log.d(TAG, "sortViaSubjectType: ")
        for (test in testList) {

            val subjectReportModel = SubjectReportModel(test)
            val testList: ArrayList<TestModel> = ArrayList()
            val subList: MutableList<String> = ArrayList()
            for (subject in it.data.data) {
                Log.d(TAG, "sortViaSubjectType: ")
                if (test.lowercase(Locale.ROOT) == subject.title.lowercase(Locale.ROOT)) {
                    Log.d(TAG, "sortViaTestType: ")
                    // As in the subject grouping, the empty-list branch and the contains branch
                    // add the same entry. Only the first record per subject inside a test is kept.
                    if (subList.size > 0) {
                        Log.d(TAG, "sortViaTestType: ")
                        if (!subList.contains(subject.subject.lowercase(Locale.ROOT))) {
                            subList.add(subject.subject.lowercase(Locale.ROOT))
                            val testModel = TestModel(
                                subject.subject,
                                subject.totalMarks,
                                subject.obtained_Marks,
                                subject.percentage,
                                subject.overAllGrade,
                                subject.totalMarksMatric,
                                subject.totalMarksInter,
                                subject.obtainMarkMatric,
                                subject.obtainMarksInter
                            )
                            testList.add(testModel)
                            Log.d(TAG, "sortViaTestType: ")
                        }
                    } else {
                        subList.add(subject.subject.lowercase(Locale.ROOT))
                        val testModel = TestModel(
                            subject.subject,
                            subject.totalMarks,
                            subject.obtained_Marks,
                            subject.percentage,
                            subject.overAllGrade,
                            subject.totalMarksMatric,
                            subject.totalMarksInter,
                            subject.obtainMarkMatric,
                            subject.obtainMarksInter
                        )
                        testList.add(testModel)
                    }
                }
            }
            subjectReportModel.listOfTest = testList

            var totalMark: Double = 0.0
            var obtainMark: Double = 0.0
            for (test in testList) {
                totalMark += test.totalMarksInTest!!
                obtainMark += test.totalMarksObtainedInTest!!
            }
            subjectReportModel.totalMarksInTest = totalMark
            subjectReportModel.totalMarksObtainedInTest = obtainMark
            list.add(subjectReportModel)
            Log.d(TAG, "sortViaSubjectType: ")
        }
        Log.d(TAG, "sortViaSubjectType: ")
        // Swapping in a new adapter before setTotal is required, because setTotal reads
        // adapter.data from the list built here.
        binding.subjectRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ExamReportAdapter(this, list, TYPE, this)
        binding.subjectRecyclerView.adapter = adapter
        binding.subjectRecyclerView.visibility = View.VISIBLE

        setTotal()
    }

    private fun setToolbar() {
        // The toolbar must be set as the action bar first, otherwise supportActionBar would be
        // null and the !! calls below would throw.
        setSupportActionBar(binding.toolbarPgcAssesmentMain)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Overall Result"
        supportActionBar!!.setDisplayUseLogoEnabled(true)
    }


    /**
     * The same "parent" extra checked in getData selects the parent or the student menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.

        if (intent.getStringExtra("parent") != null) {
            val inflater = menuInflater
            inflater.inflate(R.menu.pgc_parents_menu, menu)
        } else {
            val inflater = menuInflater
            inflater.inflate(R.menu.pgc_student_menu, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including ids not listed here, so no item is passed on to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {

                onBackPressed()

            }
            R.id.menuLogout -> {
                logout()
            }
            R.id.menu -> {
                // Clears the parent flag before going back. Nothing else in this activity reads
                // the flag after it is set.
                isItParent = false
                onBackPressed()
            }
            R.id.menuShare -> {
                // The share chooser is wrapped in a try, so a failure to start it is ignored
                // silently.
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.setType("text/plain")
                    i.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                    i.putExtra(
                        Intent.EXTRA_TEXT,
                        "" + SHARE_APP_URL
                    )
                    startActivity(Intent.createChooser(i, "choose one"))
                } catch (e: Exception) {
                }
            }
            R.id.menuRateApp -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RATE_APP_URL)
                    )
                )
            }
        }

        return true
    }


    private fun logout() {
        // No dialog is built while the activity is finishing, because showing one on a finishing
        // activity could fail.
        if (isFinishing) {
            return
        }
        val builder = AlertDialog.Builder(this)
        builder.setMessage(USER_LOGOUT_MESSAGE)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle("PGC")
            .setCancelable(false)
            .setPositiveButton("Yes") { dialog, id ->
                val intent = Intent(this, DashboardActivity::class.java)
                // Saved login is cleared before navigation, so DashboardActivity starts with no
                // login data. This activity then finishes itself.
                ApplicationUtils.clearLogin(this)
                intent.addFlags(
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                )
                startActivity(intent)
                finish()
            }
            .setNegativeButton("No") { dialog, id -> }
        builder.show()
    }

    /**
     * Declared after onCreate, but property initializers run at construction, so this null is set
     * before onCreate assigns the stored login.
     */
    private var loginValue: PersonalInfoData? = null

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

}
