/*
 * Shows a student's attendance, as month rows plus overall totals, for either the student or a
 * parent viewing that student. At startup the roll number and class level come from intent extras
 * when a "parent" extra is present, and otherwise from the stored login data. Both must be set
 * before callAttendanceApi sends them in the request. The response is stored in
 * attendanceModelsList, which feeds the month adapter, the summary totals and later spinner
 * selections. Tapping a month opens a detail screen with that month serialized as JSON. Back and
 * menu actions clear the task and return to the parent or student dashboard.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import android.app.ProgressDialog
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.CHECK_INTERNET
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.showDialogWithFinish
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.databinding.ActivityAttendanceBinding
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.model.student_attendance.Attendance_data
import pgc.elarn.pgcelearn.model.student_attendance.Sender
import pgc.elarn.pgcelearn.model.student_attendance.reciever_Data
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.adapters.attendance.AttendanceMonthAdapter
import retrofit2.Response
import java.util.Objects

/**
 * Acts as its own spinner listener and as the adapter's month-tap callback, so selections and taps
 * arrive here.
 */
class PGCAttendanceActivity : AppCompatActivity(), AdapterView.OnItemSelectedListener,
    AttendanceMonthAdapter.OnMonthSelected {

    private val TAG = PGCAttendanceActivity::class.java.simpleName
    var typeface: Typeface? = null
    private var months: List<String>? = null
    private var imageUri: Uri? = null
    private val sharedPrefUtils = SharedPrefUtil()

    private var toolbarPGCAttendance: Toolbar? = null
    /**
     * Holds the last response whose status was 900. It stays null until onNext stores one, so
     * onItemSelected depends on the request having finished first.
     */
    private var attendanceModelsList: Attendance_data? = null
    private var textViewAbsents: TextView? = null
    private var textViewPresents: TextView? = null
    private var textViewLeaves: TextView? = null
    private var spinnerMonth: Spinner? = null
    private var textViewMonth: TextView? = null

    private var current_attendance_tv: TextView? = null

    private var loginValue: PersonalInfoData? = null
    private var roll_no: String? = null
    private var class_level_id: String? = null
    private var progressDialogAttendance: ProgressDialog? = null
    private var apiInterfaceAttendance: PGCStudentApiInterface? = null
    private var total_percent: Double? = 0.0
    /**
     * Set only from the "parent" extra. It decides which dashboard back navigation opens and what
     * the month detail screen receives.
     */
    private var isItParent: Boolean = false
    private var loader: LottieAnimationView? = null
    private var attendanceDisposable: Disposable? = null
    lateinit var binding: ActivityAttendanceBinding
    lateinit var adapter: AttendanceMonthAdapter
    private var userInfoModel: UserInfoModel? = null


    /**
     * Sets the window flags and initializes Fresco before the layout is inflated. FLAG_SECURE
     * blocks screenshots and hides the screen's content in the recent-apps preview.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        Fresco.initialize(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        );
        binding = DataBindingUtil.setContentView(this, R.layout.activity_attendance)
        userInfoModel = AppSingletons.getUserInfo()
        ApplicationUtils.setAppContext(applicationContext)

        // Any exception during setup, such as missing login data, is only logged. The activity
        // then stays open in whatever partial state it reached.
        try {
            initView()
        } catch (e: Exception) {
            Log.d(TAG, "onCreate: ")

        }

    }


    private fun initView() {

        textViewPresents = findViewById<View>(R.id.tv_attendance_month_presents) as TextView
        textViewAbsents = findViewById<View>(R.id.tv_attendance_month_absents) as TextView
        textViewLeaves = findViewById<View>(R.id.tv_attendance_month_leaves) as TextView
        spinnerMonth = findViewById<View>(R.id.attendence_months_spinner) as Spinner
        current_attendance_tv = findViewById<View>(R.id.current_attendance_tv) as TextView
        loader = findViewById(com.pgc.hadaf.R.id.loader)

        // Both cards start hidden, and nothing in this class makes them visible again.
        binding.cardview1.visibility = View.GONE
        binding.cardview2.visibility = View.GONE

        // The gradient shader is sized to the text width measured now. Text set later is drawn
        // with this same shader and is not re-measured.
        val paint = current_attendance_tv!!.paint
        val width = paint.measureText(current_attendance_tv!!.text.toString())
        val textShader = ApplicationUtils.getTextGradient(width, current_attendance_tv!!.textSize)
        current_attendance_tv!!.paint.shader = textShader

        spinnerMonth?.onItemSelectedListener = this

        // Reads the login object stored under "login_data" in the "cp" preferences. If it is
        // absent, the student path below throws at the !! and the onCreate catch handles it.
        loginValue = ComplexPreferences.getComplexPreferences(this, "cp", 0)
            .getObject("login_data", PersonalInfoData::class.java)

        // Any non-null "parent" extra, whatever its value, selects the parent path. In that case
        // both ids must be supplied as extras, because callAttendanceApi dereferences them with
        // !!.
        if (intent.getStringExtra("parent") != null) {
            isItParent = true
            roll_no = intent.getStringExtra("roll_no")
            class_level_id = intent.getStringExtra("class_level_id")

        } else {
            // Uses only the first entry of the stored login data.
            roll_no = loginValue!!.data!![0].rollNo
            class_level_id = loginValue!!.data!![0].class_Level_ID
        }

        // The request is asynchronous, so the toolbar and months setup below run before any result
        // arrives.
        try {
            callAttendanceApi()
        } catch (e: Exception) {
            Log.d(TAG, "initView: ")
        }
        months = ArrayList()
        toolbarPGCAttendance = findViewById<View>(R.id.toolbar_pgc_attendance) as Toolbar
        setToolbar()
    }

    /**
     * Uses position i to index both months and the response's data list, so the two lists are
     * assumed to share the same order. The selected item's text is recoloured before the counts
     * and the percentage are copied from that month's record.
     */
    override fun onItemSelected(adapterView: AdapterView<*>?, view: View, i: Int, l: Long) {
        (view as TextView).setTextColor(Color.parseColor("#fe6654"))
        if (months!![i].isNotEmpty()) {
            textViewAbsents!!.text = attendanceModelsList!!.data.data[i].absent.toString()
            textViewPresents!!.text = attendanceModelsList!!.data.data[i].present.toString()
            textViewLeaves!!.text = attendanceModelsList!!.data.data[i].leave.toString()
            val value = attendanceModelsList!!.data.data[i].leave

            val value2 = attendanceModelsList!!.data.data[i].percentage

            current_attendance_tv!!.text = value2.toString() + "%"

        }
    }

    /**
     * Shows the loader, checks connectivity and builds the Retrofit service. The request runs on
     * the IO scheduler and its results are delivered on the main thread. Every outcome (success,
     * error, completion or no network) ends with the loader hidden.
     */
    private fun callAttendanceApi() {
        loader?.visibility = View.VISIBLE
        if (isNetworkAvailable(this)) {
            apiInterfaceAttendance =
                ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)
            apiInterfaceAttendance?.fetchAttendance(
                "attendance_cms",
                Sender(roll_no!!, class_level_id!!)
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(object : Observer<Response<Attendance_data>> {
                    override fun onSubscribe(d: Disposable) {
                        attendanceDisposable = d
                    }
                    override fun onNext(attendanceModelsList1: Response<Attendance_data>) {
                        // An unsuccessful HTTP response, or a body whose status is not 900, is
                        // only logged. In that case onComplete hides the loader and the screen
                        // stays empty.
                        if (attendanceModelsList1.isSuccessful) {
                            loader?.visibility = View.GONE
                            if (attendanceModelsList1.body()?.data?.status == 900) {
                                attendanceModelsList = attendanceModelsList1.body()
                                try {
                                    // A non-empty month list and a status other than 902 are both
                                    // required. An empty list shows the "Result is not
                                    // Available!!" dialog instead.
                                    if (!attendanceModelsList?.data?.data.isNullOrEmpty() && attendanceModelsList?.data?.status != 902) {
                                        // The cast to ArrayList throws if the parsed list is some
                                        // other List type. Any exception in this block, including
                                        // this one, becomes the "Something went wrong..." toast.
                                        adapter = AttendanceMonthAdapter(
                                            this@PGCAttendanceActivity,
                                            attendanceModelsList?.data?.data as ArrayList<reciever_Data>,
                                            this@PGCAttendanceActivity
                                        )
                                        binding.recyclerview.layoutManager =
                                            LinearLayoutManager(this@PGCAttendanceActivity)
                                        binding.recyclerview.adapter = adapter

                                        // The totals are computed from the same list the adapter
                                        // shows, so the summary always matches the rows.
                                        calculateData(attendanceModelsList?.data?.data as ArrayList<reciever_Data>)
                                    } else {
                                        showDialogWithFinish(
                                            this@PGCAttendanceActivity,
                                            "Result is not Available!!"
                                        )
                                    }
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        this@PGCAttendanceActivity.applicationContext,
                                        "Something went wrong...",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                Log.d("TAG", "onNext: ")
                            }
                        } else {
                            Log.d("TAG", "onNext: ")
                        }
                    }

                    override fun onError(e: Throwable) {
                        Toast.makeText(
                            this@PGCAttendanceActivity.applicationContext,
                            "Something went wrong...",
                            Toast.LENGTH_SHORT
                        ).show()
                        loader?.visibility = View.GONE

                    }

                    override fun onComplete() {

                        loader?.visibility = View.GONE
                    }
                })
        } else {
            Toast.makeText(applicationContext, CHECK_INTERNET, Toast.LENGTH_SHORT).show()
            loader?.visibility = View.GONE

        }
    }

    /**
     * Adds up absents, presents, leaves and totalCount over all months, then writes the three
     * counts and the percentage into the summary views.
     */
    private fun calculateData(it: ArrayList<reciever_Data>) {
        var temp_present = 0
        var temp_absent = 0
        var temp_leave = 0
        var temp_total = 0
        for (att in it) {

            temp_absent += att.absent
            temp_present += att.present
            temp_leave += att.leave
            temp_total += att.totalCount
        }
        binding.absentCountTextview.text = temp_absent.toString()
        binding.leaveCountTextview.text = temp_leave.toString()
        binding.presentCountTextview.text = temp_present.toString()
        // Leaves are excluded from the base of the attendance percentage
        val base = temp_total - temp_leave
        val percnt = if (base > 0) (temp_present * 100.0) / base else 0.0
        // String.format uses the device's default locale, so the decimal separator can be a comma.
        val temp2 = String.format("%.2f",percnt).toString() +"%"
        Log.d(TAG, "calculateData: ")
        binding.presentPercent.text = temp2

        // Animates the circular progress to the percentage over 1000 ms, with the same value shown
        // as text.
        binding.presntProgress.setProgressWithAnimation(percnt.toFloat(), 1000)
    }


    /**
     * Drops the first three characters, so "12 March" becomes "March". An empty string returns "".
     * A string shorter than three characters makes substring throw, and the catch then returns the
     * input unchanged.
     */
    fun setMonthName(string: String): String {
        try {
            if (string.isEmpty()) {
                return ""
            }

            val strings = string.substring(3, string.length)

            return strings
        } catch (e: Exception) {

        }
        return string
    }


    /**
     * Shows a non-cancelable dialog whose OK button opens DashboardActivity in a cleared task and
     * closes this screen.
     */
    fun SessionExpire(msg: String?, title: String?) {
        // Skips the dialog while the activity is finishing, because showing a window on a
        // finishing activity can fail.
        if (isFinishing) {
            return
        }
        val application: AlertDialog.Builder = AlertDialog.Builder(this)
        application.setMessage(msg)
        application.setIcon(R.mipmap.ic_launcher)
        application.setTitle(title)
        application.setCancelable(false)
        application.setPositiveButton("OK", DialogInterface.OnClickListener { dialogInterface, i ->

            val dashboardIntent = Intent(this, DashboardActivity::class.java)
            dashboardIntent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            )
            this.startActivity(dashboardIntent)
            finish()


        })

        application.show()


    }

    /**
     * Always starts a fresh dashboard, with "student_pgc" set to "0" and the back stack cleared,
     * rather than popping back. The parent flag chooses DashboardParent or DashboardActivity.
     */
    override fun onBackPressed() {
        if (isItParent) {
            val home = Intent(applicationContext, DashboardParent::class.java)
            home.putExtra("student_pgc", "0")
            home.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(home)
            finish()
        } else {
            val home = Intent(applicationContext, DashboardActivity::class.java)
            home.putExtra("student_pgc", "0")
            home.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            startActivity(home)
            finish()
        }
    }

    /**
     * setSupportActionBar with the toolbar is what makes supportActionBar non-null. Without it,
     * each requireNonNull would throw.
     */
    private fun setToolbar() {
        setSupportActionBar(toolbarPGCAttendance)
        Objects.requireNonNull<ActionBar>(supportActionBar).setDisplayShowHomeEnabled(true)
        Objects.requireNonNull<ActionBar>(supportActionBar).setDisplayHomeAsUpEnabled(true)
        Objects.requireNonNull<ActionBar>(supportActionBar).setTitle("Attendance")
        Objects.requireNonNull<ActionBar>(supportActionBar).setDisplayUseLogoEnabled(true)


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Uses the same "parent" extra test as initView, so the menu matches the path chosen at
        // startup.
        if (intent.getStringExtra("parent") != null) {
            menuInflater.inflate(R.menu.pgc_parents_menu, menu)

        } else {
            menuInflater.inflate(R.menu.pgc_student_menu, menu)

        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                onBackPressed()


            // For a parent, isItParent is cleared first, so onBackPressed opens DashboardActivity
            // rather than DashboardParent.
            R.id.menu ->
                if (intent.getStringExtra("parent") != null) {
                    isItParent = false
                    onBackPressed()
                } else {
                    onBackPressed()
                }

            R.id.menuLogout -> quitApplication(this)

            R.id.menuRateApp -> startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(RATE_APP_URL)
                )
            )

            // Failures while sharing, such as no app able to handle the chooser, are swallowed
            // without feedback.
            R.id.menuShare -> try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                shareIntent.putExtra(Intent.EXTRA_TEXT, "" + SHARE_APP_URL)
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {

            }


        }
        // Returns true for every item, including ids not handled above, so no menu event reaches
        // the superclass.
        return true
    }

    /**
     * Passes the parent flag, the roll number as "Student_ID", and the tapped month serialized by
     * Gson under MONTH_MODEL to SingleMonthAttendanceActivity.
     */
    override fun onMonthSelectedListener(position: Int, model: reciever_Data) {
        var intent = Intent(this, SingleMonthAttendanceActivity::class.java)
        intent.putExtra("isItParent", isItParent)
        intent.putExtra("Student_ID", roll_no)
        intent.putExtra(MONTH_MODEL, Gson().toJson(model))

        startActivity(intent)
    }

    override fun onNothingSelected(adapterView: AdapterView<*>?) {}

    override fun onDestroy() {
        attendanceDisposable?.dispose()
        super.onDestroy()
    }

    companion object {
        /**
         * The extra key under which the month JSON is put. It is a var, so code that reassigns it
         * changes the key for every later tap.
         */
        var MONTH_MODEL: String = "MONTH_MODEL"
    }

}
