/*
 * Shows a student's exam results grouped by test title, as a horizontal strip of titles, a grouped
 * bar chart and a four-column grid of per-subject rows. onCreate reads the saved login and the
 * intent extras, then getExamResult fetches the results through Retrofit and RxJava on an IO
 * thread and delivers them on the main thread. A successful response flows through
 * sortViaTestType, which builds one SubjectReportModel per distinct title, into setUpAdapter,
 * which fills in matric and intermediate totals, selects the first title and draws its chart and
 * grid. Tapping another title calls onItemSelectedListener, which redraws the chart and grid for
 * that model. The chart methods share the subject label list and barWidth, so setupBarChartView
 * must fill subject before reload and resize read it.
 */
package pgc.elarn.pgcelearn.view.activities.exam.test_wise

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.utils.ViewPortHandler

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.databinding.ActivityTestThreeBinding
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.exam_result.GetExamResultResponse
import pgc.elarn.pgcelearn.model.exam_result.SubjectReportModel
import pgc.elarn.pgcelearn.model.exam_result.TestModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.DayAxisValueFormatter
import pgc.elarn.pgcelearn.view.MyAxisValueFormatter
import pgc.elarn.pgcelearn.view.MyMarkerView
import pgc.elarn.pgcelearn.view.XYMarkerView
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.adapters.exam.ResultTestAdapter
import pgc.elarn.pgcelearn.view.adapters.exam.TestAdapter

import retrofit2.Response

/**
 * Registers itself as the TestAdapter.OnItemSelected listener, so taps on the horizontal title
 * strip arrive in onItemSelectedListener.
 */
class TestThreeActivity : AppCompatActivity(), TestAdapter.OnItemSelected {
    private val TAG = TestThreeActivity::class.java.simpleName
    /**
     * Set to binding.chart in onCreate; every chart method dereferences it with !!, so none of
     * them may run before onCreate.
     */
    var barChart: BarChart? = null
    /**
     * Zero gap between bars inside one group, so a test's bars touch each other; calcGroupSpace
     * also reads it.
     */
    val barSpace = 0f
    private var isItParent: Boolean = false
    /**
     * Created again on every getExamResult call from ApiClient's Retrofit client.
     */
    private var apiInterfaceAssesmentMain: PGCStudentApiInterface? = null

    /**
     * Bar width used whenever dataSetCount does not exceed thresholdCount; resize narrows from
     * this value by 0.05 for each extra data set.
     */
    var defaultBarWidth =  0.15f

    /**
     * Current bar width, set by resize. generateBarData reads it before resize runs inside reload,
     * so each build uses the width left by the previous resize, or the initial 0.15.
     */
    var barWidth =0.15f
    lateinit var adapter: TestAdapter
    lateinit var binding: ActivityTestThreeBinding
    private var roll_no: String? = null
    private var class_level_id: String? = null
    private var campus_id: String? = null
    private var enrollment_id: String? = null
    /**
     * Holds the last response whose status was 900 and whose data list was non-empty; sortData
     * reads it.
     */
    private var getExamResultResponse: GetExamResultResponse? = null
    /**
     * Base minimum X scale; resize applies it, plus 1.5 for each data set over thresholdCount,
     * only when dataSetCount exceeds thresholdCount.
     */
    var defaultScaleX =1.8f
    /**
     * Number of bar series per test: overall percentage, matric and intermediate. This matches the
     * three cases and three colours in generateBarData.
     */
    var dataSetCount = 3
    /**
     * With dataSetCount at 3, this threshold of 4 is never exceeded, so resize keeps
     * defaultBarWidth and the 2.2 scale set in setupBarChartView.
     */
    val  thresholdCount = 4
    /**
     * X-axis labels: one for each row of the selected model plus a trailing empty label. resize
     * uses its size for the axis maximum and the visible range.
     */
    var subject = arrayListOf<String>()
    private var loginValue: PersonalInfoData? = null
    private var resultDisposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_three)
        barChart = binding.chart
        // Login data stored under the key login_data in the private preferences named cp. If it or
        // its fields are null, the safe calls below produce the text null and neither branch
        // matches.
        loginValue = ComplexPreferences.getComplexPreferences(
            this,
            "cp", Context.MODE_PRIVATE
        ).getObject("login_data", PersonalInfoData::class.java)

        // The lowercased class_2 passes through ApplicationUtils.removeSpaces before it is
        // compared with part-i and part-ii. Any other value leaves the layout's default
        // visibility. setTotal sets this visibility again later from the fetched intermediate
        // marks.
        if (ApplicationUtils.removeSpaces(loginValue?.data?.get(0)?.class_2.toString().lowercase()) == "part-i") {
            Log.d(TAG, "initViews: ")
            binding.interIndicatorLayout.visibility = View.GONE
        } else if (ApplicationUtils.removeSpaces(loginValue?.data?.get(0)?.class_2.toString().lowercase()) == "part-ii") {
            Log.d(TAG, "initViews: ")
            binding.interIndicatorLayout.visibility = View.VISIBLE
        }
        // The toolbar is set before the request, so the title and the up button show while the
        // loader runs.
        setToolbar()
        getData()
    }

    override fun onDestroy() {
        resultDisposable?.dispose()
        super.onDestroy()
    }

    private fun getData() {

        try {
            // If the intent is null, the activity finishes without fetching anything.
            val intent = intent
            if (intent == null) {
                finish()
            } else {
                // Only the presence of the parent extra counts, not its value; onCreateOptionsMenu
                // checks the same extra to choose the menu.
                if (intent.getStringExtra("parent") != null) {
                    isItParent = true
                }
                // roll_no must be present, because getExamResult dereferences it with !!. A
                // missing one throws inside that method's try, so no request is sent.
                roll_no = intent!!.getStringExtra("roll_no")
                class_level_id = intent!!.getStringExtra("class_level_id")
                campus_id = intent!!.getStringExtra("campus_id")
                enrollment_id = intent!!.getStringExtra("enrollment_id")
                Log.d(TAG, "getData: ")
                getExamResult()
            }

        } catch (e: Exception) {
            // Any exception while reading the extras is only logged, and the screen stays without
            // data.
            Log.d(TAG, "getData: ")
        }
        Log.d("TAG", "getData: ")
    }

    private fun getExamResult() {
        // The loader is shown before the network check. The subscriber's onNext, onError or
        // onComplete hides it again.
        binding.loader.visibility = View.VISIBLE
        if (isNetworkAvailable()) {
            try {
                apiInterfaceAssesmentMain =
                    ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
                // Calls the endpoint named StudentPortalGetAllExamsResult with a Sender that wraps
                // the roll number. The request runs on the IO scheduler and the callbacks come
                // back on the main thread, so they can touch views directly.
                apiInterfaceAssesmentMain?.fetchExamResult(
                    "StudentPortalGetAllExamsResult",
                    Sender(roll_no!!)
                )
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(object : Observer<Response<GetExamResultResponse>> {
                        override fun onSubscribe(d: Disposable) {
                            resultDisposable = d

                        }

                        // A response that is not successful falls through with no message;
                        // onComplete then hides the loader.
                        override fun onNext(response: Response<GetExamResultResponse>) {
                                if (response.isSuccessful) {
                                    try {
                                        binding.loader.visibility = View.GONE
                                        // Status 900 in the body marks a found student. A null
                                        // body or any other status shows Student Not Found.
                                        if (response.body() != null && response.body()!!.data.status == "900") {
                                            // Only a non-empty result list is stored and sorted.
                                            // This guarantees that sortViaTestType yields at least
                                            // one model, so setUpAdapter can use index 0.
                                            if (!response.body()!!.data.data.isEmpty()) {
                                                getExamResultResponse = response.body()
                                                sortData()
                                            } else {
                                                val myToast = Toast.makeText(
                                                    this@TestThreeActivity,
                                                    "No result found.",
                                                    Toast.LENGTH_SHORT
                                                )
                                                myToast.show()
                                            }
                                        } else {
                                            val myToast = Toast.makeText(
                                                this@TestThreeActivity,
                                                "Student Not Found",
                                                Toast.LENGTH_SHORT
                                            )
                                            myToast.show()
                                        }
                                    } catch (e: Exception) {
                                        // Exceptions from sorting or drawing the chart and lists
                                        // end here, so the screen keeps whatever it showed before.
                                        Log.d("TAG", "onNext: ")
                                    }
                                }
                        }

                        override fun onError(e: Throwable) {
                            // Network or parsing failures only hide the loader; no message is
                            // shown.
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
            Toast.makeText(this@TestThreeActivity, "No internet connection.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Does nothing while no response is stored.
     */
    private fun sortData() {
        getExamResultResponse?.let {
            sortViaTestType(it)

        }
    }

    /**
     * Returns the distinct titles in the order they first appear, matching titles ignoring letter
     * case. For example, titles A, B, A, C give A, B, C.
     */
    private fun getTestList(it: GetExamResultResponse): List<String> {
        val testList = arrayListOf<String>()
        it.data.data.forEach { data ->
            if (testList.size > 0) {
                if (testList.none { it.equals(data.title, ignoreCase = true) }) {
                    testList.add(data.title)
                }
            } else testList.add(data.title)
        }
        return testList
    }

    /**
     * Builds one SubjectReportModel per distinct title. For each title it scans every result row,
     * matches the title ignoring case, and keeps only the first row for each subject, comparing
     * subjects in lowercase. It then totals the kept rows' marks on the model and passes the
     * finished list to setUpAdapter.
     */
    private fun sortViaTestType(it: GetExamResultResponse) {
        val testTypelist = getTestList(it)
        val subjectReportModelList = arrayListOf<SubjectReportModel>()
        Log.d(TAG, "sortViaSubjectType: ")
        testTypelist.forEach { testType ->
            var totalMarksInTest = 0.0
            var totalMarksObtainedInTest = 0.0
            val subjectReportModel = SubjectReportModel(testType)
            val listOfTestModels = arrayListOf<TestModel>()
            // Holds the lowercased subject names already kept for this title, so a repeated
            // subject row under the same title is skipped.
            val tempList = arrayListOf<String>()
            testType.let { value ->
                it.data.data.forEach { testData ->
                    Log.d(TAG, "sortViaSubjectType: ")
                    if (value.lowercase(Locale.ROOT).equals(testData.title.lowercase(Locale.ROOT))) {
                        Log.d(TAG, "sortViaTestType: ")
                        // Both branches build the same TestModel from the row; the size check only
                        // skips the contains lookup for the first row.
                        if (tempList.size > 0) {
                            Log.d(TAG, "sortViaTestType: ")
                            if (!tempList.contains(testData.subject.lowercase(Locale.ROOT))) {
                                tempList.add(testData.subject.lowercase(Locale.ROOT))
                                listOfTestModels.add(
                                    TestModel(
                                        subjectName = testData.subject,
                                        testTotalMarks = testData.totalMarks,
                                        testTotalMarksObtained = testData.obtained_Marks,
                                        testPercentage = testData.percentage,
                                        testGrade = testData.overAllGrade,
                                        testTotalMarksInMatriculate = testData.totalMarksMatric,
                                        testTotalMarksObtainedMatriculate = testData.obtainMarkMatric,
                                        testTotalMarksInIntermediate = testData.totalMarksInter,
                                        testTotalMarksObtainedIntermediate = testData.obtainMarksInter
                                    )
                                )
                                Log.d(TAG, "sortViaTestType: ")
                            }
                        } else {
                            tempList.add(testData.subject.lowercase(Locale.ROOT))
                            listOfTestModels.add(
                                TestModel(
                                    subjectName = testData.subject,
                                    testTotalMarks = testData.totalMarks,
                                    testTotalMarksObtained = testData.obtained_Marks,
                                    testPercentage = testData.percentage,
                                    testGrade = testData.overAllGrade,
                                    testTotalMarksInMatriculate = testData.totalMarksMatric,
                                    testTotalMarksObtainedMatriculate = testData.obtainMarkMatric,
                                    testTotalMarksInIntermediate = testData.totalMarksInter,
                                    testTotalMarksObtainedIntermediate = testData.obtainMarksInter
                                )
                            )
                        }
                    }
                }
            }

            subjectReportModel.listOfTest = listOfTestModels

            // Example: rows with 40 of 50 and 70 of 100 give totalMarksInTest 150 and
            // totalMarksObtainedInTest 110. A null in either field throws, and the catch in onNext
            // logs it.
            listOfTestModels.forEach { model ->
                totalMarksInTest += model.totalMarksInTest!!.toDouble()
                totalMarksObtainedInTest += model.totalMarksObtainedInTest!!
            }
            subjectReportModel.totalMarksInTest = totalMarksInTest
            subjectReportModel.totalMarksObtainedInTest = totalMarksObtainedInTest
            subjectReportModelList.add(subjectReportModel)
            Log.d(TAG, "sortViaSubjectType: ")

        }
        Log.d(TAG, "sortViaSubjectType: ")

        setUpAdapter(subjectReportModelList)
    }

    private fun setUpAdapter(listOfTestModels: ArrayList<SubjectReportModel>) {
        // The first title starts selected. The list is never empty here, because getExamResult
        // only sorts a non-empty result.
        listOfTestModels[0].isShowing = true
        adapter = TestAdapter(this@TestThreeActivity, listOfTestModels, this)
        binding.subjectRecyclerview.layoutManager =
            LinearLayoutManager(this@TestThreeActivity, RecyclerView.HORIZONTAL, false)
        binding.subjectRecyclerview?.adapter = adapter
        // setTotal runs first because it fills in the matric and intermediate totals that the
        // title strip shows. An exception in any of these calls skips the ones after it, leaving
        // the chart or the grid as it was.
        try {

            setTotal()

            setupBarChartView(listOfTestModels[0])
            setUpSubjectAdapter(listOfTestModels[0])
            Log.d(TAG, "setUpAdapter: ")
        } catch (e: Exception) {
            Log.d(TAG, "setUpAdapter: ")
        }
    }

    private fun setUpSubjectAdapter(subjectReportModel: SubjectReportModel) {
        // Shows each subject row of the selected title in a four-column grid; listOfTest must not
        // be null.
        val adapterTest =
            ResultTestAdapter(this@TestThreeActivity, subjectReportModel.listOfTest!!)
        binding.testRecyclerview.layoutManager =
            GridLayoutManager(this@TestThreeActivity, 4)
        binding.testRecyclerview?.adapter = adapterTest

    }

    /**
     * Copies the first subject row's matric and intermediate totals onto each title's model and
     * derives percentages from them. It then shows the intermediate legend only if the sum of
     * those intermediate totals across titles is above zero.
     */
    private fun setTotal() {
        var totalInterPercentage: Double
        var totalMatricPercentage: Double

        val listSubjectReport = adapter.getData()
        Log.d(TAG, "setTotal: ")

        var totalInterMarks = 0.0
        var totalInterMarksObtained = 0.0
        var totalMatricMarks = 0.0
        var totalMatricMarksObtained = 0.0

        listSubjectReport.forEach { model ->
            totalInterMarksObtained = model.totalMarksObtainedInTest!!
            totalMatricMarksObtained = model.totalMarksObtainedInTest!!

            totalMatricMarks = model.totalMarksInTest!!
            // The percentage comes from the first row only; for example, 935 of 1100 gives 85.0.
            // The result is declared Double, so the division is floating-point, and a zero total
            // gives NaN or Infinity instead of throwing.
            totalMatricPercentage = (model.listOfTest!![0].totalMarksObtainedInMatric!!/model.listOfTest!![0].totalMarksInMatric!!)*100

            model.totalMarksInMatric = model.listOfTest!![0].totalMarksInMatric!!
            model.totalMarksObtainedInMatric = model.listOfTest!![0].totalMarksObtainedInMatric!!
            model.totalPercentageObtainedInMatric = (totalMatricPercentage)
            totalMatricMarks = model.totalMarksInMatric!!
            totalMatricMarksObtained = model.totalMarksObtainedInMatric!!

            totalInterPercentage = (model.listOfTest!![0].totalMarksObtainedInInterMediate!!/model.listOfTest!![0].totalMarksInInterMediate!!)*100

            model.totalMarksInInterMediate = model.listOfTest!![0].totalMarksInInterMediate!!
            model.totalMarksObtainedInInterMediate = model.listOfTest!![0].totalMarksObtainedInInterMediate!!
            model.totalPercentageObtainedInInterMediate = (totalInterPercentage)

            // Only this sum builds up across titles, and it alone decides the legend visibility
            // below.
            totalInterMarks += model.totalMarksInInterMediate!!
            totalInterMarksObtained = model.totalMarksObtainedInInterMediate!!

            Log.d(TAG, "setTotal: ")

        }

        // Replaces the class-based visibility chosen in onCreate.
        if (totalInterMarks > 0) {
            binding.interIndicatorLayout.visibility = View.VISIBLE
        } else {
            binding.interIndicatorLayout.visibility = View.GONE
        }
        // Sends the same list back, so the strip redraws with the filled-in totals.
        adapter.setData(listSubjectReport)
    }

    /**
     * Configures the chart for one title and rebuilds subject. It must run before reload and
     * resize, because both read the labels filled here.
     */
    private fun setupBarChartView(model: SubjectReportModel) {
        subject = ArrayList()

        for(x in model.listOfTest!!) subject.add(x.testName.toString())

        // The trailing empty label adds one spare slot on the right. It matches the zero-height
        // entry that generateBarData places after the last row.
        subject.add("")

        barChart!!.description.isEnabled = false

        barChart!!.setDrawBarShadow(false)
        barChart!!.setDrawValueAboveBar(false)

        barChart!!.setPinchZoom(false)

        barChart!!.isDoubleTapToZoomEnabled = false

        // Sets a starting minimum X zoom of 2.2, so only part of the groups fits on screen at
        // once.
        barChart!!.setScaleMinima(2.2f, 1f)


        barChart!!.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f

        }

        // reload replaces this marker with an XYMarkerView straight afterwards.
        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        // Set the marker to the chart
        barChart!!.marker = mv

        val y = barChart!!.axisLeft
        // The bars are percentages, so the left axis is fixed to the range 0 to 100.
        y.setAxisMaxValue(100f)
        y.setAxisMinValue(0f)

        val xAxis = barChart!!.xAxis
        xAxis.valueFormatter = MonthAxisValueFormatter(subject)
        xAxis.setAvoidFirstLastClipping(true)
        // Centred labels place each name in the middle of its one-unit-wide group, as laid out by
        // resize.
        xAxis.setCenterAxisLabels(true)

        barChart!!.axisLeft.setDrawGridLines(true)
        barChart!!.axisLeft.gridLineWidth = 0.2f
        barChart!!.axisLeft.gridLineWidth = 0.2f
        barChart!!.axisLeft.axisMinimum = 0f
        barChart!!.axisRight.isEnabled = false

        barChart!!.legend.isEnabled = false

        reload(subject, model)

    }

    /**
     * Attaches a marker built from the model's rows, builds the three series and lays them out
     * with resize. subjects must already be the label list, so that its size covers every row plus
     * the spare slot.
     */
    fun reload(subjects: List<String>, model: SubjectReportModel) {

        val  leftAxis = binding.chart.axisLeft
        leftAxis.spaceTop = 25f
        val mv = XYMarkerView(this,
            DayAxisValueFormatter(binding.chart as BarLineChartBase<BarData>), model.listOfTest!!)
        mv.chartView = binding.chart
        binding.chart.marker = mv

        // count is subjects.size, which is one more than the number of rows, so each series gets a
        // spare trailing entry.
        val data = generateBarData(dataSetCount, 100f, subjects.size, model)

        barChart!!.data = data

        resize()
    }
    /**
     * Returns the highest obtained percentage among the model's rows. For example, 45 of 50 and 30
     * of 60 give 90.0. An empty list gives 0.
     */
    fun getMaxRange(model: SubjectReportModel): Float {
        var mx = 0.0
        val wordList = model.listOfTest!!
        for (test in wordList) {
            val value = test.totalMarksObtainedInTest!!/test.totalMarksInTest!!.toDouble()*100
            if (value > mx) {
                mx = value
            }
        }
        return mx.toFloat()
    }
    /**
     * Sizes the bars so that each group of dataSetCount bars plus its gap spans exactly one x
     * unit. It then limits the axis and the visible range to the label slots and redraws.
     */
    private fun resize() {

        val groupCount = dataSetCount
        val count = thresholdCount

        if (groupCount > count) {
            // Example: six data sets would give a bar width of 0.15 − 2 × 0.05 = 0.05 and a
            // minimum X scale of 1.8 + 2 × 1.5 = 4.8.
            barWidth = defaultBarWidth - ((groupCount - count) * 0.05f)

            val scaleX = defaultScaleX + ((groupCount - count) * 1.5f)
            barChart!!.setScaleMinima(scaleX, 1f)

            barChart!!.xAxis.setAvoidFirstLastClipping(false)
            barChart!!.xAxis.setCenterAxisLabels(true)
        } else {
            barWidth = defaultBarWidth
        }

        // With three sets of width 0.15 and no bar space, this gives 1 − 0.45 = 0.55.
        val groupSpace = calcGroupSpace(groupCount)

        val data = barChart!!.data
        if (data != null) {
            // groupBars moves every entry to new x positions, starting at 0 and stepping one group
            // width each time, so the x values from generateBarData are replaced. MPAndroidChart
            // requires at least two data sets for grouping.
            data.groupBars(0f, groupSpace, barSpace)
        }

        barChart!!.xAxis.axisMinimum = 0f

        // With four rows, subject holds five labels, so the axis runs from 0 to 4 and the spare
        // group starting at 4 lies beyond the visible end.
        barChart!!.xAxis.axisMaximum = subject.size.toFloat()-1f

        barChart!!.setVisibleXRange(1f, subject.size - 1f)
        barChart!!.xAxis.labelRotationAngle = 30f
        barChart!!.setExtraTopOffset(10f)
        // Extra bottom space leaves room for the labels rotated by 30 degrees.
        barChart!!.setExtraBottomOffset(50f)

        // Recalculates the data bounds after grouping has changed the x positions, before the
        // redraw.
        barChart!!.data?.notifyDataChanged()

        barChart!!.invalidate()
    }

    /**
     * Returns the gap that, added to barGroupCount bars each of barWidth plus barSpace, makes
     * every group exactly one unit wide.
     */
    private fun calcGroupSpace(barGroupCount: Int): Float {
        val max = 1
        val b = barWidth
        val s = barSpace
        val massCal = max - (b + s) * barGroupCount

        return massCal
    }
    /**
     * Builds dataSets series of count entries each. Series 0 holds each row's obtained percentage
     * of its total, series 1 the matric percentage and series 2 the intermediate percentage.
     * Indexes at or past the row count get 0.
     */
    private fun generateBarData(
        dataSets: Int,
        range: Float,
        count: Int,
        model: SubjectReportModel
    ): BarData {

        val colors = intArrayOf(
            ContextCompat.getColor(this, R.color.text_Color),
            ContextCompat.getColor(this, R.color.color_yellow), ContextCompat.getColor(this, R.color.inter_blue_color)
        )
        val sets = ArrayList<IBarDataSet>()
        var y = 0.0
        for (i in 0 until dataSets) {
            val values = ArrayList<BarEntry>()
            for (j in 0 until count) {

                    if ( j == count) {
                        val value = 0f
                        values.add(BarEntry(j.toFloat(), value))
                    }

                    else {

                         // Explicitly adding space at the end
                        if (j == model.listOfTest!!.size) {
                            y = 0.0
                        } else {
                            if (i == 0) {
                                // Example: 42 obtained of 60 gives 100 × 0.7 = 70.0. A null mark
                                // throws out of generateBarData.
                                y = 100.0 * (model.listOfTest!![j].totalMarksObtainedInTest!! / model.listOfTest!![j].totalMarksInTest!!.toDouble())
                                Log.d(TAG, "generateBarData: ")
                            } else if (i == 1) {
                                Log.d(TAG, "generateBarData: ")
                                y =
                                    100.0 * (model.listOfTest!![j].totalMarksObtainedInMatric!! / model.listOfTest!![j].totalMarksInMatric!!.toDouble())
                            } else if (i == 2) {
                                Log.d(TAG, "generateBarData: ")
                                y =
                                    100.0 * (model.listOfTest!![j].totalMarksObtainedInInterMediate!! / model.listOfTest!![j].totalMarksInInterMediate!!.toDouble())

                                   } else {
                                Log.d(TAG, "generateBarData: ")
                                y = 0.0
                            }
                        }

                        values.add(BarEntry(j.toFloat(), y.toFloat()))
                    }
            }

            // Sets the spare slot, whose index equals the row count, to a zero bar at that x. The
            // slot exists because count is the row count plus one.
            values[model.listOfTest!!.size.toFloat().toInt()] = BarEntry(model.listOfTest!!.size.toFloat(), 0f)
            val d = BarDataSet(values, "")
            d.setDrawValues(false)
            // Any series past the three colours reuses the first colour.
            if(i<3) {
                d.color = colors[i]
            }
            else  {
                d.color = colors[0]
            }
            sets.add(d)
        }
        val data = BarData(sets)
        // Uses barWidth as it stands now, before reload calls resize.
        data.barWidth = barWidth
        return data
    }

    /**
     * Draws a two-series chart of overall and matric percentages for the given model. It uses
     * index-based labels and shows at most three x units at once.
     */
    private fun setUpGraph(model: SubjectReportModel) {
        val subjectNameList = arrayListOf<String>()
        model.listOfTest!!.forEach {
            subjectNameList.add(it.testName.toString())
        }

        binding.chart.description.isEnabled = false
        binding.chart.setDrawBarShadow(false)
        binding.chart.setDrawValueAboveBar(false)
        binding.chart.setPinchZoom(false)

        binding.chart.isDoubleTapToZoomEnabled = false

        binding.chart.xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            granularity = 1f

        }

        binding.chart.setDrawGridBackground(false)

        val mv = MyMarkerView(this, R.layout.custom_marker_view)
        mv.chartView= binding.chart
        binding.chart.marker = mv
        binding.chart.legend.isEnabled = false
        val xAxis = binding.chart.xAxis
        xAxis.granularity = 1f
        xAxis.setCenterAxisLabels(false)
        val leftAxis = binding.chart.axisLeft
        leftAxis.setDrawGridLines(false)
        val labels = MyAxisValueFormatter()
        leftAxis.setLabelCount(subjectNameList.size, false)
        leftAxis.valueFormatter = labels
        leftAxis.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART
        leftAxis.spaceTop = 15f
        leftAxis.axisMinimum = 0f // this replaces setStartAtZero(true)
        leftAxis.axisMaxValue = 100f
        leftAxis.axisMinValue = 0f
        leftAxis.setDrawAxisLine(false)
        binding.chart.axisRight.isEnabled = false

        binding.chart.xAxis.valueFormatter = (IndexAxisValueFormatter(subjectNameList))
        xAxis.position = (XAxis.XAxisPosition.BOTTOM)
        xAxis.granularity = 1f
        xAxis.isGranularityEnabled = true
        binding.chart.axisLeft.isEnabled = true
        binding.chart.axisRight.isEnabled = false
        binding.chart.description.isEnabled = false
        binding.chart.setDrawGridBackground(false);

        binding.chart.isDragEnabled = true
        binding.chart.setVisibleXRangeMaximum(3f)

        val values1 = ArrayList<BarEntry>()
        val values2 = ArrayList<BarEntry>()

        try {
            // i is the last valid index; an empty list gives -1, which skips the loop.
            var i: Int= model.listOfTest!!.size-1


            if (i>=0) {
                var index= 0
                // Visits indexes 0 through i once each; the break at i ends the loop before index
                // passes the list.
                while (index<=i) {

                    if (index < (model.listOfTest!!.size)) {

                        val valFloat =
                            (( model.listOfTest!![index].totalMarksObtainedInTest!!/ model.listOfTest!![index].totalMarksInTest!!.toDouble())*100).toFloat()

                        val valFloat2 =
                            (( model.listOfTest!![index].totalMarksObtainedInMatric!!/ model.listOfTest!![index].totalMarksInMatric!!.toDouble())*100).toFloat()

                        values1.add(
                            BarEntry(
                                index.toFloat(), valFloat
                            )
                        )
                        values2.add(
                            BarEntry(
                                index.toFloat(), valFloat2
                            )
                        )
                    }
                    Log.d(TAG, "setUpGraph: ")
                    if(index==i) break
                    index++
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "setUpGraph: ")
        }
        val set1: BarDataSet
        val set2: BarDataSet

        // These dataset labels never appear, because the legend is disabled below.
        set1 = BarDataSet(values1, "Company A")
        set1.color = ContextCompat.getColor(this, R.color.text_Color)

        set2 = BarDataSet(values2, "Company B")
        set2.color = ContextCompat.getColor(this, R.color.color_yellow)

        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        dataSets.add(set2)
        val data = BarData(dataSets)

        binding.chart.data = data
        // The bar width is set after the data is attached. These bars are not grouped, so each one
        // stands at its own index position.
        binding.chart.barData.barWidth = barWidth
        val yaxi1 = binding.chart.xAxis

        yaxi1.axisMinimum = 0f
        binding.chart.invalidate()
        binding.chart.axisRight.isEnabled = false
        binding.chart.legend.isEnabled = false
    }
    /**
     * Turns an axis value into a label by truncating it to an index; for example, 2.7 picks
     * subjects[2]. Values outside the list give an empty string.
     */
    class CustomChartValueFormatter( val subjects: List<String>) :
        ValueFormatter() {

        fun getFormattedValue(
            value: Float,
            entry: Map.Entry<*, *>,
            dataSetIndex: Int,
            viewPortHandler: ViewPortHandler?
        ): String {
            val index = value.toInt()
            if (index > -1 && index < subjects.size) {
                return subjects[index]
            }
            return ""
        }
    }

    /**
     * Needs binding, so onCreate calls it only after setContentView.
     */
    private fun setToolbar() {
        setSupportActionBar(binding.toolbarPgcAssesmentMain)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Test Wise Result"
        supportActionBar!!.setDisplayUseLogoEnabled(true)
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Checks the same parent extra as getData; parents get the parents menu and everyone else
        // gets the student menu.
        if (intent.getStringExtra("parent") != null) {
            menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        }else {

        menuInflater.inflate(R.menu.pgc_student_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }
    /**
     * Returns true for every item, including unhandled ones, so no selection is passed on to the
     * framework.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu -> {
                // Clears isItParent before going back.
                isItParent = false
                onBackPressed()
            }
            R.id.menuRateApp -> {
                val i = Intent(Intent.ACTION_VIEW)
                i.data = Uri.parse(RATE_APP_URL)
               startActivity(i)
            }
            R.id.menuLogout -> {
                logout()
            }
            R.id.menuShare -> {
                  try {
                     // Shares SHARE_APP_URL as plain text through a chooser; any exception while
                     // starting it is ignored.
                     var sendIntent =  Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                    sendIntent.putExtra(Intent.EXTRA_TEXT, "" + SHARE_APP_URL)
                    startActivity(Intent.createChooser(sendIntent, "choose one"))
                } catch (e: java.lang.Exception) {
                }
            }
        }
        return true
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled. It returns early if the activity
     * is already finishing, since a dialog cannot be shown then.
     */
    private fun logout() {
        if (isFinishing) return
        val builder = AlertDialog.Builder(this)
        builder.setMessage(USER_LOGOUT_MESSAGE)
            .setIcon(R.mipmap.ic_launcher)
            .setTitle("PGC")
            .setCancelable(false)
        builder.setPositiveButton("Yes") { _, _ ->
            val dashboardIntent = Intent(this@TestThreeActivity, DashboardActivity::class.java)

            // Login data is cleared before the dashboard starts. The flags ask to clear the
            // activities above the dashboard and the task, and finish then removes this screen.
            ApplicationUtils.clearLogin(this@TestThreeActivity)
            dashboardIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(dashboardIntent)
            finish()
        }

        // No only dismisses the dialog.
        builder.setNegativeButton("No") { _, _ ->

        }

        // Create the alert dialog using alert dialog builder
        val dialog = builder.create()

        // Finally, display the dialog
        dialog.show()
    }

    /**
     * Marks only the tapped position as showing, refreshes the strip and rebuilds the chart and
     * the grid from model. Unlike setUpAdapter, this path has no try, so an exception thrown while
     * drawing propagates to the caller.
     */
    override fun onItemSelectedListener(
        positoin: Int,
        list: ArrayList<SubjectReportModel>,
        model: SubjectReportModel
    ) {

            list.forEach {
                it.isShowing = false
            }
        list[positoin].isShowing = true

        adapter.setData(list)
        setupBarChartView(model)
        setUpSubjectAdapter(model)
    }



}
