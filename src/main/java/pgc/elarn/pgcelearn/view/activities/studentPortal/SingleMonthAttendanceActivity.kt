/*
 * Shows one month of a student's attendance as a seven-column calendar grid, with leave, absent
 * and present totals and a percentage ring. The caller passes the month's summary as JSON in an
 * intent extra. getData turns the summary's date into the first day of that month and the first
 * day of the next month, builds the padded day labels, starts the attendance request and fills the
 * totals. When the response arrives on the main thread, each day's detail JSON is parsed and the
 * grid adapter is built. Tapping a day opens a dialog with that day's subject attendance.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.CHECK_INTERNET
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.databinding.ActivitySingleMonthAttendanceBinding
import pgc.elarn.pgcelearn.model.attendance.month_attendance.AttendanceModel
import pgc.elarn.pgcelearn.model.attendance.month_attendance.Data
import pgc.elarn.pgcelearn.model.attendance.month_attendance.GetSingleMonthAttendanceResponse
import pgc.elarn.pgcelearn.model.attendance.month_attendance.GetSingleMonthSender
import pgc.elarn.pgcelearn.model.student_attendance.reciever_Data
import pgc.elarn.pgcelearn.view.adapters.attendance.AttendanceDayAdapter
import pgc.elarn.pgcelearn.view.dialogs.SubjectAttendanceDialog

import retrofit2.Response

import androidx.appcompat.app.AppCompatActivity

class SingleMonthAttendanceActivity : AppCompatActivity(), AttendanceDayAdapter.OnAttendanceDayClicked {

    /**
     * Tag for every Log call in this activity.
     */
    private var TAG: String = SingleMonthAttendanceActivity::class.java.simpleName

    lateinit var binding: ActivitySingleMonthAttendanceBinding

    private var toolbarPGCAttendance: Toolbar? = null

    lateinit var model: reciever_Data
    private var isItParent: Boolean = false
    lateinit var Student_ID: String
    /**
     * Milliseconds in 24 hours (24 × 60 × 60 × 1000).
     */
    private val ONE_DAY = 86400000L
    lateinit var adapter: AttendanceDayAdapter

    /**
     * Both bounds are dd-MMM-yyyy strings. Start_Date is the first of the month and End_Date is
     * the first of the following month, which the day walk does not include.
     */
    private var Start_Date = ""
    private var End_Date = ""

    /**
     * Grid labels: leading blanks for the weekday offset, then one formatted date per day. Must be
     * set before onNext calls setUpAdapter.
     */
    lateinit var listOfStringDays: ArrayList<String>

    private var apiInterfaceAttendance: PGCStudentApiInterface? = null
    private var attendanceDisposable: Disposable? = null

    /**
     * Per-day records from the response, each carrying its parsed AttendanceModel in data.
     */
    var list: ArrayList<Data> = arrayListOf()

    /**
     * Shared by parsing, formatting and the date walk, so all month strings must use the
     * dd-MMM-yyyy pattern. It uses English month names.
     */
    var simpleDateFormator = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before getData, because getData writes its views straight away.
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_single_month_attendance)

        toolbarPGCAttendance = findViewById<View>(R.id.toolbar_pgc_attendance) as Toolbar

        // Runs after the toolbar lookup so setSupportActionBar receives the real view.
        setToolbar()
        getData()
        initViews()

    }

    /**
     * Does nothing when the MONTH_MODEL extra is absent, so the grid and totals stay empty.
     */
    private fun getData() {

        if (intent != null && intent.hasExtra(PGCAttendanceActivity.MONTH_MODEL)) {

            model = Gson().fromJson(
                intent.getStringExtra(PGCAttendanceActivity.MONTH_MODEL),
                reciever_Data::class.java
            )
            isItParent = intent.getBooleanExtra("isItParent", false)
            // A missing extra becomes the text "null" through toString, and that text is what gets
            // sent to the server.
            Student_ID = intent.getStringExtra("Student_ID").toString()
            Log.d(TAG, "getData: ")
            // getDate returns an empty string, not null, when parsing fails, so these !! checks
            // pass. The later parse calls then throw inside their try blocks and are caught.
            Start_Date = getDate(model.month, 0)!!
            End_Date = getDate(model.month, 1)!!

            try {
            val sdf = SimpleDateFormat("MMMM yyyy")
            // Re-parses the start date and shows only the month name and year, for example "March"
            // followed by the year.
            binding.dateButton.text = sdf.format(simpleDateFormator.parse(Start_Date))
            }catch (e:Exception){
                Log.d(TAG, "getData: ")
            }
            Log.d(TAG, "getData: ")
            try {
                // The day list must exist before callAttendanceApi, because its async result reads
                // listOfStringDays.
                val listOfDates = getDatesBetween(Start_Date, End_Date)
                listOfStringDays = getFormattedList(listOfDates)
            } catch (e: Exception) {
                listOfStringDays = arrayListOf()
                Log.d(TAG, "getData: ")
            }
            Log.d(TAG, "getData: ")
            try {
                // Only starts the request; the grid is filled later in onNext. setData below fills
                // the totals from the intent model without waiting for the network.
                callAttendanceApi()
            } catch (e: Exception) {
            }
            setData()
        }
    }

    private fun setData() {
        binding.leaveCountTextview.text = model.leave.toString()
        binding.absentCountTextview.text = model.absent.toString()
        binding.presentCountTextview.text = model.present.toString()
        binding.presentPercent.text = "${model.percentage}%"
        // Fills the ring to model.percentage over 1000 ms. A null percentage throws here.
        binding.presntProgress.setProgressWithAnimation(model.percentage!!.toFloat(), 1000)
    }

    /**
     * Turns the day list into grid labels. A date that fails to format becomes a blank cell, so
     * positions still line up.
     */
    private fun getFormattedList(listOfDates: ArrayList<Date>): ArrayList<String> {
        var listOfStringDays: ArrayList<String> = arrayListOf()

        for (date in listOfDates) {
            try {
                listOfStringDays.add(simpleDateFormator.format(date.time))
            } catch (e: Exception) {
                listOfStringDays.add("")
            }
        }
        val cal = Calendar.getInstance()
        cal.timeInMillis = listOfDates[0].time
        var dayOfWeek = cal[Calendar.DAY_OF_WEEK]

        Log.d(TAG, "getFormattedList: ")
        // Maps the first day's weekday to its zero-based column, with Sunday as column 0.
        val date = when (dayOfWeek) {
            Calendar.SUNDAY -> 0
            Calendar.MONDAY -> 1
            Calendar.TUESDAY -> 2
            Calendar.WEDNESDAY -> 3
            Calendar.THURSDAY -> 4
            Calendar.FRIDAY -> 5
            Calendar.SATURDAY -> 6
            else -> 0
        }
        // Pad with blanks so the first day lands under its weekday column
        if (date > 0) {
            // For example, a month starting on Wednesday gives date = 3, so three blanks are
            // inserted at the front and day 1 lands at index 3.
            for (i in 1..date) {
                listOfStringDays.add(0, "")
            }
        }
        Log.d(TAG, "getFormattedList: ")
        // listOfDates[0] above already throws on an empty input, so this branch only ever returns
        // the filled list.
        return if (listOfStringDays.size <= 0) ArrayList() else listOfStringDays
    }

    private fun setUpAdapter(listOfStringDays: ArrayList<String>, list: ArrayList<Data>) {
        adapter = AttendanceDayAdapter(this, listOfStringDays, list, this)
        // Seven columns match the Sunday-to-Saturday offset added in getFormattedList.
        val gridLayoutManager: GridLayoutManager = GridLayoutManager(this, 7)
        binding.recyclerview.layoutManager = gridLayoutManager
        binding.recyclerview.adapter = adapter

    }

    /**
     * Any positive additionalMonths moves exactly one month past the first day, so 2 gives the
     * same result as 1. Zero or a negative value gives the first day of the input's own month.
     */
    private fun getDate(monthYearString: String, additionalMonths: Int): String? {
        try {
            val input: Date = simpleDateFormator.parse(monthYearString)
            val cal = Calendar.getInstance()
            cal.timeInMillis = input.time

            if (additionalMonths > 0) {
                // The day is set to 1 before the month is added, so a date late in a month cannot
                // roll over two months.
                cal.set(Calendar.DATE, 1)
                cal.add(Calendar.MONTH, 1)
            } else {
                cal.set(Calendar.DATE, 1)
            }
            return simpleDateFormator.format(cal.timeInMillis)
        } catch (e: Exception) {

        }
        return ""
    }

    /**
     * Shows the loader first. Every exit path hides it again: a successful response, onError,
     * onComplete, or no network.
     */
    private fun callAttendanceApi() {

        binding.loader.visibility = View.VISIBLE

        if (isNetworkAvailable(this)) {
            apiInterfaceAttendance =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
            // The endpoint name goes in as the first argument. The sender is built with the end
            // date, then the start date, then the student ID. The work runs on the io scheduler
            // and results come back on the main thread.
            apiInterfaceAttendance?.fetchSingleMonthAttendance(
                "GetStudentAttDetailINfoEx",
                GetSingleMonthSender(End_Date, Start_Date, Student_ID)
            )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<Response<GetSingleMonthAttendanceResponse>> {
                    override fun onSubscribe(d: Disposable) {
                        attendanceDisposable = d
                    }

                    override fun onNext(value: Response<GetSingleMonthAttendanceResponse>) {
                        if (value.isSuccessful) {
                            // The loader is hidden here only for a successful HTTP status. Other
                            // responses rely on onComplete to hide it.
                            binding.loader.visibility = View.GONE
                            if (value.body() != null) {
                                if (value.body()?.data != null) {

                                    list =
                                        (value.body()?.data as ArrayList<Data>?)!!

                                    Log.d(TAG, "onNext: ")
                                    // Each record's detail field holds JSON text. It is parsed
                                    // into an AttendanceModel and stored in that record's data. An
                                    // entry that fails to parse keeps its earlier data value.
                                    for (i in 0..list.size - 1) {
                                        try {
                                            val type =
                                                object : TypeToken<AttendanceModel>() {}.type
                                            val modelJson: AttendanceModel =
                                                Gson().fromJson(
                                                    value.body()?.data?.get(i)?.detail,
                                                    type
                                                )
                                            list[i].data = modelJson
                                            Log.d(TAG, "onNext: ")
                                        } catch (e: Exception) {
                                            Log.d(TAG, "onNext: ")
                                        }
                                    }
                                    Log.d(TAG, "onNext: ")
                                    // Built only after every entry has had its chance to be
                                    // parsed, so the adapter sees the filled data fields.
                                    setUpAdapter(listOfStringDays, list)
                                }
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            applicationContext,
                            "Something went wrong...",
                            Toast.LENGTH_SHORT
                        ).show()
                        binding.loader.visibility = View.GONE
                    }

                    override fun onComplete() {
                        binding.loader.visibility = View.GONE
                    }
                })
        } else {
            // With no network no request is made, so the grid stays empty and only the totals from
            // the intent are shown.
            Toast.makeText(applicationContext, CHECK_INTERNET, Toast.LENGTH_SHORT).show()
            binding.loader.visibility = View.GONE
        }
    }

    private fun setToolbar() {
        setSupportActionBar(toolbarPGCAttendance)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.title = "Attendance"
        supportActionBar!!.setDisplayUseLogoEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The menu is chosen by whether a "parent" extra exists. This key is separate from the
        // isItParent boolean read in getData.
        if (intent.getStringExtra("parent") != null)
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
            // Clears isItParent and then leaves, the same as the home button.
            R.id.menu -> {
                isItParent = false
                onBackPressed()
            }
            R.id.menuShare -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    intent.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                    val shareMessage: String = "" + SHARE_APP_URL
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    startActivity(Intent.createChooser(intent, "choose one"))
                } catch (e: Exception) {
                }
            }
            R.id.menuLogout -> {
                quitApplication(this)
            }
            R.id.menuRateApp -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL)))
            }
        }
        // Returns true for every item, including ids not handled above, so the tap is always
        // treated as consumed.
        return true
    }

    /**
     * The end is exclusive. Walking from the first of a month to the first of the next gives one
     * Date per day, for example 30 entries for a 30-day month. Each step adds one calendar day.
     */
    private fun getDatesBetween(
        startDate: String,
        endDate: String

    ): ArrayList<Date> {
        var listofDates: ArrayList<Date> = arrayListOf()
        var dates = 0
        var startDate: Long = simpleDateFormator.parse(startDate).time
        var endDate: Long = simpleDateFormator.parse(endDate).time

        while (startDate < endDate) {
            dates++
            Log.d(TAG, "getDatesBetween: Dates  : " + Date(startDate))
            listofDates.add(Date(startDate))
            val cal = Calendar.getInstance()
            cal.timeInMillis = startDate
            cal.add(Calendar.DATE, 1)
            startDate = cal.timeInMillis
        }
        Log.d(TAG, "getDatesBetween: No of Dates  :" + dates)
        return listofDates
    }

    /**
     * Called by the adapter for a tapped day. The day's parsed AttendanceModel must be present, or
     * the !! throws.
     */
    override fun onAttendanceDayClickedListener(position: Int, date: String, model: Data) {
        Log.d(TAG, "onAttendanceDayClickedListener: ")
        SubjectAttendanceDialog(this, date, model.data!!).show()
    }

    override fun onDestroy() {
        attendanceDisposable?.dispose()
        super.onDestroy()
    }

    private fun initViews() {

    }
}
