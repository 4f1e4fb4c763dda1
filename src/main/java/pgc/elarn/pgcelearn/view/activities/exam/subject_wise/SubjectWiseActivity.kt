/*
 * Shows one student's exam results grouped by subject, as a horizontal strip of subject tabs, a
 * grid of that subject's tests and a bar chart of test percentages. Login data read from
 * ComplexPreferences in onCreate sets the first view state, and the intent extras give the roll
 * number used for the request. The response flows getExamResult → sortData → sortViaSubjectType →
 * setUpAdapter. setUpAdapter then runs setTotal before setData and setUpGraph, because the chart's
 * limit lines read the matric and intermediate totals that setTotal writes into each
 * SubjectReportModel. Tapping a subject tab calls onItemSelectedListener, which rebuilds the test
 * grid and the chart for that subject.
 */
package pgc.elarn.pgcelearn.view.activities.exam.subject_wise

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.LimitLine.LimitLabelPosition
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.databinding.ActivitySubjectWiseBinding
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.exam_result.GetExamResultResponse
import pgc.elarn.pgcelearn.model.exam_result.SubjectReportModel
import pgc.elarn.pgcelearn.model.exam_result.TestModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.DayAxisValueFormatter
import pgc.elarn.pgcelearn.view.MyAxisValueFormatter
import pgc.elarn.pgcelearn.view.XYMarkerView
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.adapters.exam.ResultTestAdapter
import pgc.elarn.pgcelearn.view.adapters.exam.TestAdapter
import retrofit2.Response

/**
 * Also acts as the TestAdapter.OnItemSelected callback, so a tap on a subject tab comes back here
 * to redraw the grid and chart.
 */
class SubjectWiseActivity : AppCompatActivity(), TestAdapter.OnItemSelected {
    /**
     * Set in onCreate before any other method reads it; every view access in the class goes
     * through it.
     */
    lateinit var binding: ActivitySubjectWiseBinding
    private val TAG: String = SubjectWiseActivity::class.java.simpleName
    /**
     * Created on each getExamResult call and used only for the exam result request.
     */
    private var apiInterfaceAssesmentMain: PGCStudentApiInterface? = null
    private var examResultDisposable: Disposable? = null
    /**
     * Holds the last response that had status "900" and a non-empty record list; sortData reads
     * it.
     */
    private var getExamResultResponse: GetExamResultResponse? = null

    /**
     * True when the launching intent carried any non-null "parent" extra; the "menu" option resets
     * it to false.
     */
    private var isItParent = false
    private var loginValue: PersonalInfoData? = null

    /**
     * Copied from the intent in getData; only roll_no is sent in the request, and the other three
     * are just stored.
     */
    private var roll_no: String? = null
    private var enrollment_id: String? = null
    private var class_level_id: String? = null
    private var campus_id: String? = null

    /**
     * Subject tab adapter; lateinit, so setTotal and onItemSelectedListener must run only after
     * setUpAdapter has assigned it.
     */
    lateinit var adapter: TestAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar while this screen is shown.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // FLAG_SECURE stops screenshots and screen recording of the results, and keeps the content
        // off non-secure displays.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subject_wise)
        // The file name "cp" with mode 0 must match the one the login flow used to save
        // "login_data", or loginData comes back without the stored record.
        val preferences = ComplexPreferences.getComplexPreferences(this, "cp", 0)
        val loginData = preferences.getObject("login_data", PersonalInfoData::class.java)
        loginValue = loginData
        // The first record's class_2 is lowercased and then passed through removeSpaces. A null
        // class_2 becomes the string "null", which matches neither branch, so the layout's own
        // visibility stays in place; setTotal later sets this visibility again from the marks.
        if (ApplicationUtils.removeSpaces(loginData?.data?.get(0)?.class_2.toString().lowercase()) == "part-i") {
            Log.d(TAG, "initViews: ")
            binding.interIndicatorLayout.visibility = View.GONE
        } else if (ApplicationUtils.removeSpaces(loginData?.data?.get(0)?.class_2.toString().lowercase()) == "part-ii") {
            Log.d(TAG, "initViews: ")
            binding.interIndicatorLayout.visibility = View.VISIBLE
        }
        // Set up the toolbar before getData, because getData can call finish() and starts the
        // network request.
        setToolbar()
        getData()
    }

    override fun onDestroy() {
        examResultDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Reads the launch extras and starts the request. Any exception is only logged, so the screen
     * stays open but empty.
     */
    private fun getData() {
        try {
            val intent: Intent?
            intent = getIntent()
            // A null intent closes the screen at once, and nothing is requested.
            if (intent == null) {
                finish()
            } else {
                // Only the presence of the extra counts here; its value is never read.
                if (intent.getStringExtra("parent") != null) {
                    isItParent = true
                }
                roll_no = intent.getStringExtra("roll_no")
                class_level_id = intent.getStringExtra("class_level_id")
                campus_id = intent.getStringExtra("campus_id")
                enrollment_id = intent.getStringExtra("enrollment_id")
                // Called last, so roll_no is already filled when Sender is built.
                getExamResult()
            }
        } catch (e: Exception) {
            Log.d(TAG, "getData: ")
        }
        Log.d("TAG", "getData: ")
    }

    /**
     * Shows the loader and sends the request; the request runs only when isNetworkAvailable
     * reports a connection.
     */
    private fun getExamResult() {
        binding.loader.visibility = View.VISIBLE
        if (isNetworkAvailable(this@SubjectWiseActivity)) {
            try {
                apiInterfaceAssesmentMain = ApiClient.getRetrofitClient()
                    .create(PGCStudentApiInterface::class.java)
                // The !! throws if the "roll_no" extra was missing; the outer catch logs it, and
                // no request is made.
                val postData = Sender(
                    roll_no!!
                )
                try {
                    // The first argument is the action name the endpoint expects for all exam
                    // results of the sent roll number.
                    apiInterfaceAssesmentMain!!.fetchExamResult(
                        "StudentPortalGetAllExamsResult",
                        postData
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Observer<Response<GetExamResultResponse>> {
                            override fun onSubscribe(d: Disposable) {
                                examResultDisposable = d
                            }
                            override fun onNext(value: Response<GetExamResultResponse>) {
                                // A response that is not successful shows no toast; the loader is
                                // hidden by onComplete or onError.
                                if (value.isSuccessful) {
                                    try {
                                        binding.loader.visibility = View.GONE
                                        if (value.body() != null) {
                                            // Data counts as present only when the status string
                                            // is "900" and the record list is non-empty. That
                                            // non-empty list is what lets setUpAdapter index
                                            // position 0 safely.
                                            if (value.body()!!.data.status == "900" && !value.body()!!.data.data
                                                    .isEmpty()
                                            ) {
                                                // Store the body before sortData, because sortData
                                                // reads the field and not the local value.
                                                getExamResultResponse = value.body()
                                                sortData()
                                            } else {
                                                val toast = Toast.makeText(
                                                    this@SubjectWiseActivity,
                                                    "Data not uploaded",
                                                    Toast.LENGTH_SHORT
                                                )
                                                toast.show()
                                            }
                                        } else {
                                            val toast = Toast.makeText(
                                                this@SubjectWiseActivity,
                                                "Data not uploaded",
                                                Toast.LENGTH_SHORT
                                            )
                                            toast.show()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        // Anything thrown while building the lists, such as a !!
                                        // on missing marks, ends up here and is only logged.
                                        Log.d("TAG", "onNext: ")
                                    }
                                }
                            }

                            // A failed request only hides the loader; the user sees no message.
                            override fun onError(e: Throwable) {
                                binding?.loader?.visibility = View.GONE
                            }

                            override fun onComplete() {
                                binding?.loader?.visibility = View.GONE
                            }
                        })
                } catch (e: java.lang.Exception) {
                    Log.d(TAG, "onNext: ")
                }
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "onNext: ")
            }
        } else {
            binding.loader.visibility = View.GONE
            Toast.makeText(
                this@SubjectWiseActivity,
                "No internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Guards against a null stored response before grouping.
     */
    private fun sortData() {
        if (getExamResultResponse != null) {
            sortViaSubjectType(getExamResultResponse!!)
        }
    }

    /**
     * Builds one SubjectReportModel per subject with its distinct tests and summed marks. For
     * example, records Math/"Test 1" 25/18, Math/"test 1" 25/20 and Math/"Test 2" 50/40 give Math
     * two tests: "Test 1" 18/25, because the later title that differs only in case is dropped, and
     * "Test 2" 40/50. The Math totals are 75 and 58.
     */
    private fun sortViaSubjectType(examResultResponse: GetExamResultResponse) {
        val subjectList = getSubjectList(examResultResponse)
        val listOfTestModels = ArrayList<SubjectReportModel>()
        Log.d(TAG, "sortViaSubjectType: ")
        // Subjects come in the order they first appear in the response, and the tabs follow that
        // order.
        for (eachSubjectType in subjectList) {
            val subjectReportModel = SubjectReportModel(eachSubjectType)
            val listOfTest = ArrayList<TestModel>()
            // Lowercased titles already taken for this subject; it is reset for each subject, so
            // the same title can appear under different subjects.
            val reduntdata = arrayListOf<String>()
            for (eachAswp in examResultResponse!!.data.data.indices) {
                Log.d(TAG, "sortViaSubjectType: ")
                // Subjects are matched without regard to case against the current subject name.
                if (eachSubjectType.lowercase() ==
                    examResultResponse.data.data[eachAswp].subject.lowercase()
                ) {
                    // a test title is only added once per subject
                    if (reduntdata!!.isNotEmpty()) {
                        if (!reduntdata.contains(
                                examResultResponse!!.data.data[eachAswp].title.lowercase()
                            )
                        ) {
                            reduntdata.add(examResultResponse!!.data.data[eachAswp].title.lowercase())
                            // Arguments are positional: title, total, obtained, percentage, grade,
                            // then matric total, inter total, matric obtained and inter obtained.
                            val testModel = TestModel(
                                examResultResponse!!.data.data[eachAswp].title,
                                examResultResponse!!.data.data[eachAswp].totalMarks,
                                examResultResponse!!.data.data[eachAswp].obtained_Marks,
                                examResultResponse!!.data.data[eachAswp].percentage,
                                examResultResponse!!.data.data[eachAswp].overAllGrade,
                                examResultResponse!!.data.data[eachAswp].totalMarksMatric,
                                examResultResponse!!.data.data[eachAswp].totalMarksInter,
                                examResultResponse!!.data.data[eachAswp].obtainMarkMatric,
                                examResultResponse!!.data.data[eachAswp].obtainMarksInter,
                            )
                            listOfTest.add(testModel)
                        }
                    } else {
                        // An empty list cannot hold the title, so the first matching record for a
                        // subject is taken without the contains check.
                        reduntdata.add(examResultResponse!!.data.data[eachAswp].title.lowercase())
                        val testModel = TestModel(
                            examResultResponse!!.data.data[eachAswp].title,
                            examResultResponse!!.data.data[eachAswp].totalMarks,
                            examResultResponse!!.data.data[eachAswp].obtained_Marks,
                            examResultResponse!!.data.data[eachAswp].percentage,
                            examResultResponse!!.data.data[eachAswp].overAllGrade,
                            examResultResponse!!.data.data[eachAswp].totalMarksMatric,
                            examResultResponse!!.data.data[eachAswp].totalMarksInter,
                            examResultResponse!!.data.data[eachAswp].obtainMarkMatric,
                            examResultResponse!!.data.data[eachAswp].obtainMarksInter,
                        )
                        listOfTest.add(testModel)
                    }
                }
            }
            subjectReportModel.listOfTest = listOfTest

            // Despite their names, withouPercentage collects the total marks and totalTest
            // collects the marks obtained. For tests 25/18 and 50/40, they end at 75.0 and 58.0.
            var withouPercentage= 0.0
            var totalTest = 0.0
            for (eachTest in listOfTest){
                // The !! throws on a missing mark; the exception travels up to the catch in
                // onNext, so no tabs are built.
                withouPercentage+= eachTest.totalMarksInTest!!
                totalTest += eachTest.totalMarksObtainedInTest!!
            }
            subjectReportModel.totalMarksInTest = withouPercentage
            subjectReportModel.totalMarksObtainedInTest = totalTest

            listOfTestModels.add(subjectReportModel)
            Log.d(TAG, "sortViaSubjectType: ")
        }
        Log.d(TAG, "sortViaSubjectType: ")
        // subjectList cannot be empty here because the response list was non-empty, so
        // setUpAdapter always gets at least one subject.
        setUpAdapter(listOfTestModels)
    }

    /**
     * For each subject, copies the matric and intermediate marks from its first test onto the
     * subject and stores their percentages. For example, 900 obtained of 1100 gives 81.818…%. It
     * then shows each indicator layout only if some subject has a positive total for that level.
     */
    private fun setTotal() {
        var totalMatric = 0.0
        var totalInterMediate = 0.0
        // Works on the adapter's own list objects, so these changes are what setUpGraph later
        // reads through the same models.
        val data = adapter.data
        for (eachData in data){
            val totalMarksObtainedInTest = eachData.totalMarksObtainedInTest!!
            val  totalMarksInTest = eachData.totalMarksInTest!!
            // This is Double division, so a zero total yields Infinity or NaN instead of throwing;
            // the !! calls throw on null marks.
            val totalMetric = eachData.listOfTest!![0].totalMarksObtainedInMatric!! / eachData.listOfTest!![0].totalMarksInMatric!! * 100.0
            eachData.totalMarksInMatric = eachData.listOfTest!![0].totalMarksInMatric
            eachData.totalMarksObtainedInMatric = eachData.listOfTest!![0].totalMarksObtainedInMatric
            eachData.totalPercentageObtainedInMatric = totalMetric
            totalMatric+= eachData.totalMarksInMatric!!
            // This bare expression only forces a null check; it throws if the obtained matric
            // marks are null.
            eachData.totalMarksObtainedInMatric!!
            val totalInter = eachData.listOfTest!![0].totalMarksObtainedInInterMediate!! / eachData.listOfTest!![0].totalMarksInInterMediate!! * 100.0
            eachData.totalMarksInInterMediate = eachData.listOfTest!![0].totalMarksInInterMediate
            eachData.totalMarksObtainedInInterMediate = eachData.listOfTest!![0].totalMarksObtainedInInterMediate
            eachData.totalPercentageObtainedInInterMediate = totalInter
            totalInterMediate+= eachData.totalMarksInInterMediate!!
            // Same as above for the intermediate marks: it has no effect unless the value is null.
            eachData.totalMarksObtainedInInterMediate!!
            Log.d(TAG, "setTotal: ")
        }
        // This result replaces the indicator visibility chosen from class_2 in onCreate.
        if (totalInterMediate >0){
            binding.interIndicatorLayout.visibility = View.VISIBLE
        }else{
            binding.interIndicatorLayout.visibility = View.GONE
        }
        if (totalMatric >0){
            binding.matricIndicatorLayout.visibility = View.VISIBLE
        }else{
            binding.matricIndicatorLayout.visibility = View.GONE
        }

        // Pushes the updated list back so the tabs redraw with the new totals.
        adapter.setData(data)
    }

    /**
     * Builds the subject tabs and shows the first subject by default.
     */
    private fun setUpAdapter(listOfTestModels: ArrayList<SubjectReportModel>) {
        // The showing flag marks the tab that the adapter draws as selected.
        listOfTestModels[0].showing = true
        adapter = TestAdapter(this@SubjectWiseActivity, listOfTestModels, this)
        binding.subjectRecyclerview.layoutManager = LinearLayoutManager(
            this@SubjectWiseActivity,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.subjectRecyclerview.adapter = adapter
        // setTotal must run before setData, because setUpGraph dereferences the totals it fills.
        // Any exception here is swallowed, and the steps after it are skipped.
        try {
            setTotal()
            setData(listOfTestModels[0])
            setData(listOfTestModels[0])
            // The test grid is filled last, so a failure in the chart steps leaves it empty.
            setUpTestAdapter(listOfTestModels[0])
        }catch (e: java.lang.Exception){}

    }

    /**
     * A new ResultTestAdapter is made on every subject change, with four tests per row.
     */
    private fun setUpTestAdapter(subjectReportModel: SubjectReportModel) {
        val adapter = ResultTestAdapter(this@SubjectWiseActivity, subjectReportModel.listOfTest!!)
        binding.testRecyclerview.layoutManager = GridLayoutManager(
            this@SubjectWiseActivity,
            4
        )
        binding.testRecyclerview.adapter = adapter
    }

    /**
     * Removes duplicate subject names ignoring case, as sortViaSubjectType matches them, and keeps
     * first-seen order. For subjects A, B, A, b, C it returns [A, B, C].
     */
    private fun getSubjectList(examResultResponse: GetExamResultResponse): List<String> {
        val subjectTypeList = ArrayList<String>()
        for (subjectType in examResultResponse!!.data.data) {
            // Both branches add an unseen subject; the size check only skips contains on the empty
            // list.
            if (subjectTypeList.size > 0) {
                if (subjectTypeList.none { it.equals(subjectType.subject, ignoreCase = true) }) {
                    subjectTypeList.add(subjectType.subject)
                }
            } else {
                subjectTypeList.add(subjectType.subject)
            }
        }
        return subjectTypeList
    }

    /**
     * Sets up the chart axes and draws two horizontal reference lines at the subject's matric and
     * intermediate percentages. For example, inter 700 of 1100 places its line at about 63.6. A
     * level whose obtained or total marks are not positive keeps its line at 0. The !! calls need
     * setTotal to have run first.
     */
    private fun setUpGraph(values: SubjectReportModel) {
        var maticLimitLineValues = 0f
        if (values.totalMarksObtainedInMatric!! > 0.0 && values.totalMarksInMatric!! > 0.0) {
            maticLimitLineValues =
                (values.totalMarksObtainedInMatric!!/values.totalMarksInMatric!!*100F).toFloat()
            Log.d(TAG, "setUpGraph: ")
        }
        var interLimitLineValues = 0f
        if (values.totalMarksObtainedInInterMediate!! > 0.0 && values.totalMarksInInterMediate!! > 0.0) {
            interLimitLineValues =
                ((values.totalMarksObtainedInInterMediate!!/values.totalMarksInInterMediate!!*100F).toFloat())
            Log.d(TAG, "setUpGraph: ")
        }
        Log.d(TAG, "setUpGraph: ")
        if (binding != null) {
            binding.chart.description.isEnabled = false
            binding.chart.setMaxVisibleValueCount(60)
            binding.chart.setPinchZoom(false)
            binding.chart.setDrawGridBackground(false)
            binding.chart.axisLeft.setDrawGridLines(false)
            binding.chart.axisRight.setDrawGridLines(false)
            // This day formatter is replaced on the x axis by setData, but the same instance still
            // goes to the marker view below.
            val xAxisFormatter: ValueFormatter =
                DayAxisValueFormatter(binding.chart)
            val xAxis: XAxis = binding.chart.xAxis
            xAxis.position = XAxis.XAxisPosition.BOTTOM
            xAxis.setDrawGridLines(false)
            xAxis.granularity = 1f
            xAxis.labelCount = 20
            xAxis.valueFormatter = xAxisFormatter
            val custom: ValueFormatter =
                MyAxisValueFormatter()
            val leftAxis: YAxis = binding.chart.axisLeft
            leftAxis.setLabelCount(8, false)
            leftAxis.valueFormatter = custom
            leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
            leftAxis.spaceTop = 15f
            // The left axis is fixed to 0–100, since bars and limit lines are all percentages.
            leftAxis.axisMinimum = 0f
            leftAxis.setAxisMaxValue(100f)
            leftAxis.setAxisMinValue(0f)
            leftAxis.setDrawAxisLine(false)
            // This replaces the custom formatter set above: the left axis labels become whole
            // numbers, for example 62.5 shows as "62".
            binding.chart.axisLeft.setValueFormatter(object : ValueFormatter() {
                override fun getFormattedValue(value: Float): String {
                    return value.toInt().toString() + ""
                }
            })
            // Clearing first stops limit lines from piling up each time another subject is
            // selected.
            leftAxis.removeAllLimitLines()
            try {
                val matricLimitLineHalfTime: LimitLine = LimitLine(maticLimitLineValues, "")
                matricLimitLineHalfTime.lineWidth = 2f
                matricLimitLineHalfTime.enableDashedLine(3f, 10f, 0f)
                matricLimitLineHalfTime.labelPosition = LimitLabelPosition.RIGHT_TOP
                matricLimitLineHalfTime.textSize = 10f
                // The colours are set only on Android 6.0 and later, because the getColor overload
                // with a theme argument needs API 23. Older devices keep the library's default
                // line colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    matricLimitLineHalfTime.lineColor = resources.getColor(R.color.color_yellow, null)
                    matricLimitLineHalfTime.textColor =
                        resources.getColor(R.color.color_yellow, null)
                }
                // The dashed style set above is cleared again, so the line draws solid.
                matricLimitLineHalfTime.disableDashedLine()
                leftAxis.addLimitLine(matricLimitLineHalfTime)
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "setUpGraph: ")
            }
            try {
                val interLimitLineHalfTime: LimitLine = LimitLine(interLimitLineValues, "")
                interLimitLineHalfTime.lineWidth = 2f
                interLimitLineHalfTime.enableDashedLine(3f, 10f, 0f)
                interLimitLineHalfTime.labelPosition = LimitLabelPosition.RIGHT_TOP
                interLimitLineHalfTime.textSize = 10f
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    interLimitLineHalfTime.lineColor =
                        resources.getColor(R.color.inter_blue_color, null)
                    interLimitLineHalfTime.textColor =
                        resources.getColor(R.color.inter_blue_color, null)
                }
                interLimitLineHalfTime.disableDashedLine()
                leftAxis.addLimitLine(interLimitLineHalfTime)
            } catch (e: java.lang.Exception) {
                Log.d(TAG, "setUpGraph: ")
            }
            val rightAxis: YAxis = binding.chart.axisRight
            rightAxis.setDrawGridLines(false)
            rightAxis.setLabelCount(8, false)
            rightAxis.valueFormatter = custom
            rightAxis.spaceTop = 15f
            rightAxis.axisMinimum = 0f
            // The legend is styled here but turned off below, so these settings do not show.
            val l: Legend = binding.chart.legend
            l.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
            l.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
            l.orientation = Legend.LegendOrientation.HORIZONTAL
            l.setDrawInside(false)
            l.form = Legend.LegendForm.SQUARE
            l.formSize = 9f
            l.textSize = 11f
            l.xEntrySpace = 4f
            binding.chart.legend.isEnabled = false

            // The marker gets the subject's test list so that a tapped bar can show details of its
            // test.
            val mv =
                XYMarkerView(
                    this,
                    xAxisFormatter,
                    values.listOfTest!!
                )
            mv.chartView = binding.chart // For bounds control
            binding.chart.marker = mv
        }
    }

    /**
     * Turns each test into one bar of its percentage. Each bar gets its own data set, so it can be
     * coloured individually: below 33 is "Fail" in red_color, otherwise "Pass" in text_Color. For
     * example, 18 of 25 is 72.0 and counts as Pass, while 8 of 25 is 32.0 and counts as Fail.
     */
    private fun setData(
        values: SubjectReportModel
    ) {
        val values1 = java.util.ArrayList<BarEntry>()
        val dataSets = java.util.ArrayList<IBarDataSet>()
        if (values.listOfTest != null) {
            for (i in values.listOfTest!!.indices) {
                // This is Double arithmetic, so a zero total gives Infinity or NaN and not an
                // exception.
                val percentage = (values.listOfTest!![i].totalMarksObtainedInTest!! / values.listOfTest!![i].totalMarksInTest!! * 100.0)

                val values2 = java.util.ArrayList<BarEntry>()
                // The x value is the test's index, so it lines up with the label list built below.
                values2.add(BarEntry(i.toFloat(), percentage.toFloat()))
                val set1: BarDataSet
                if (percentage < 33) {
                    set1 = BarDataSet(values2, "Fail")
                    set1.setColor(ContextCompat.getColor(this, R.color.red_color))

                } else {
                    set1 = BarDataSet(values2, "Pass")
                    set1.setColor(ContextCompat.getColor(this, R.color.text_Color))

                }

                set1.setDrawIcons(false)
                set1.setDrawValues(false)
                val barDataSets = java.util.ArrayList<IBarDataSet>()
                barDataSets.add(set1)
                val data = BarData(barDataSets)
                data.setBarWidth(0.15f)
                dataSets.add(set1)
            }
        }
        Log.d(TAG, "setData: ")
        // Called before the x formatter below, because setUpGraph installs its own formatter and
        // this one has to be the last one set.
        setUpGraph(values)
        val animals: MutableList<String> = ArrayList()
        // Label i is test i's name, read by IndexAxisValueFormatter for the bar at x = i.
        for (animal in values.listOfTest!!) animals.add(animal.testName.toString())
        val xAxisFormatter = IndexAxisValueFormatter(animals)
        val xAxis: XAxis = binding.chart.xAxis
        xAxis.valueFormatter = xAxisFormatter
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        binding.chart.axisLeft.isEnabled = true
        binding.chart.axisRight.isEnabled = false
        binding.chart.description.isEnabled = false
        binding.chart.setDrawGridBackground(false)
        binding.chart.isDragEnabled = true
        // At most ten bars are shown at once; with dragging enabled, the user scrolls to see the
        // rest.
        binding.chart.setVisibleXRangeMaximum(10f)
        val data = BarData(dataSets)
        data.setBarWidth(0.15f)
        // Assigning the data and calling invalidate redraws the chart for the newly selected
        // subject.
        binding.chart.data = data
        binding.chart.invalidate()
    }

    /**
     * Shows an up arrow that onOptionsItemSelected handles as back navigation.
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbarPgcAssesmentMain)
        getSupportActionBar()!!.setDisplayShowHomeEnabled(true)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        getSupportActionBar()!!.setTitle("Subject Wise Result")
        getSupportActionBar()!!.setDisplayUseLogoEnabled(true)
    }

    /**
     * Parents get their own menu, chosen by the same "parent" extra that getData checks.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (intent.getStringExtra("parent") != null) {
            this.menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        } else {
            this.menuInflater.inflate(R.menu.pgc_student_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so the event counts as handled even for ids that are not
     * listed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
            R.id.menuLogout -> logout()
            // Clears the parent flag before leaving through back navigation.
            R.id.menu -> {
                isItParent = false
                onBackPressed()
            }
            // Shares SHARE_APP_URL as plain text through a chooser; any failure is swallowed.
            R.id.menuShare ->
                try {
                    val i = Intent(Intent.ACTION_SEND)
                    i.type = "text/plain"
                    i.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                    val data = SHARE_APP_URL
                    i.putExtra(Intent.EXTRA_TEXT, "" + data)
                    startActivity(Intent.createChooser(i, "choose one"))
                } catch (e: java.lang.Exception) {
                }
            // Opens RATE_APP_URL in whatever app handles a view intent; this branch has no catch
            // around it.
            R.id.menuRateApp -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(RATE_APP_URL)
                )
            )
        }
        return true
    }

    /**
     * The isFinishing check avoids showing a dialog on an activity that is closing, which Android
     * would reject. The dialog cannot be dismissed by tapping outside it.
     */
    private fun logout() {
        if (!isFinishing) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage(USER_LOGOUT_MESSAGE)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle("PGC")
                .setCancelable(false)
                .setPositiveButton("Yes") { _, _ ->
                    val mainIntent: Intent
                    // yes clicked
                    mainIntent = Intent(this@SubjectWiseActivity, DashboardActivity::class.java)
                    // Login data is cleared before the dashboard starts, so the new screen sees a
                    // logged-out state.
                    ApplicationUtils.clearLogin(this)
                    // CLEAR_TASK together with the new task clears the back stack, so Back cannot
                    // return to this results screen.
                    mainIntent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_NEW_TASK
                    )
                    startActivity(mainIntent)
                    finish()
                }
                .setNegativeButton("No") { _, _ -> }
                .show()
        }
    }

    /**
     * Moves the selection to the tapped tab, then rebuilds the test grid and the chart for that
     * subject. Chart errors are swallowed, so the grid can update even when the chart does not.
     */
    override fun onItemSelectedListener(
        positoin: Int,
        list: ArrayList<SubjectReportModel>,
        model: SubjectReportModel
    ) {
        // Every flag is cleared first, so only one tab is ever marked as showing.
        for (each in list){
            each.showing = false
        }
        list[positoin].showing = true
        adapter.setData(list)
        // The grid comes before the chart call, so a chart exception cannot stop it from updating.
        setUpTestAdapter(model)
        try {
            setData(model)
        }catch (e: java.lang.Exception){

        }
    }
}
