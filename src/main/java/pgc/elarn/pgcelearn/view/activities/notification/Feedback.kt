/*
 * Shows a feedback survey built from a notification held in TempStorage, lets the user rate every
 * listed item and add a comment, then posts the result. onCreate reads the logged-in user from
 * ComplexPreferences and parses the notification's JSON payload into a NotificationObject. It
 * hands that object's rating list to FeedbackAdaper, whose callback writes each chosen rating back
 * into the same list. The submit button calls submit only once every item has a rating other than
 * "0". On a successful response, submit stores a "submitted" flag in shared preferences and leaves
 * the screen, while the options menu offers dashboard, share, rate and logout actions.
 */
package pgc.elarn.pgcelearn.view.activities.notification

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.context
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.notification.NotificationObject
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.model.notification.feedbackReciever
import pgc.elarn.pgcelearn.model.notification.submitFeedback
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import retrofit2.Response
import unnamed.FeedbackAdaper

class Feedback : AppCompatActivity() {
    private lateinit var adaper: FeedbackAdaper
    lateinit var button: Button
    /**
     * Assigned only when the submit button is clicked, just before submit is called.
     */
    lateinit var Commentdata: String
    /**
     * Joined with the roll number and "feedback" to form the preference key written after a
     * successful submit.
     */
    lateinit var notificationId: String
    /**
     * Replaced in onCreate by the parsed notification's data, so this list and
     * notificationobj.data are the same object and ratings set by the adapter callback show up
     * here.
     */
    var list: MutableList<NotificationObject.FeedbackRating> = ArrayList()
    /**
     * Read once in onCreate; the submit click uses the roll number of the first entry in its data.
     */
    private var loginValue: PersonalInfoData? = null
    var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        val toolbar = findViewById<androidx.appcompat.widget.Toolbar>(R.id.dashboard_toolbar)

        appToolBar(this@Feedback, toolbar, true, true, false)
        // Any exception from preferences, the cast or JSON parsing is swallowed, leaving only the
        // toolbar set up, with no adapter or button listener.
        try {
            loginValue =  ComplexPreferences.getComplexPreferences(
                context,
                "cp",
                MODE_PRIVATE
            ).getObject(
                "login_data",
                PersonalInfoData::class.java
            )

            // Without a stored "notificationObj", nothing beyond the toolbar is wired.
            if (TempStorage.storage.hasObject("notificationObj")) {

                val data:NotificationRecieverModel.Data=
                    TempStorage.storage.getObject("notificationObj") as NotificationRecieverModel.Data

                // The notificationObject field holds JSON text, which is parsed to a tree and then
                // mapped by Gson.
                val jsonObject = JsonParser().parse(data.notificationObject)
                val notificationobj = Gson().fromJson(jsonObject, NotificationObject::class.java)

                this.list = notificationobj.data
                notificationId=data.bulkNotificationId
                // With an empty rating list, no adapter or click listener is set, so the submit
                // button does nothing.
                if (list.isNotEmpty()) {
                    var submitdata: MutableList<NotificationObject.FeedbackRating> = ArrayList()
                    val side_textview = findViewById<EditText>(R.id.comment)
                    val textView = findViewById<TextView>(R.id.date)
                    textView.text = notificationobj.expiry
                    // Let the comment box scroll on its own while it is being touched
                    side_textview.setOnTouchListener { v, event ->
                        v.parent.requestDisallowInterceptTouchEvent(true)
                        // Masking drops the pointer-index bits so multi-touch actions compare
                        // correctly; on lift the parent may intercept again, and returning false
                        // lets the EditText still handle the event.
                        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP) {
                            v.parent.requestDisallowInterceptTouchEvent(false)
                        }
                        false
                    }

                    val rvAdaper = findViewById<RecyclerView>(R.id.rvofrating)
                    // Both casts rely on the lists being ArrayList instances; submitdata starts
                    // empty and is not read again here.
                    adaper = FeedbackAdaper(
                        this@Feedback,
                        list as ArrayList<NotificationObject.FeedbackRating>,
                        submitdata as ArrayList<NotificationObject.FeedbackRating>
                    ) { position, index ->
                        notificationobj.data[position].let {
                            // The adapter reports a zero-based index but the stored rating is
                            // one-based text, e.g. index 2 gives rating "3" and selectedPosition
                            // 2.
                            it.rating = (index + 1).toString()
                            notificationobj.data[position].selectedPosition = index
                        }
                    }
                    rvAdaper.layoutManager = LinearLayoutManager(this@Feedback)
                    rvAdaper.adapter = adaper
                    button = findViewById(R.id.SubmitButton)

                    button.setOnClickListener {
                        Commentdata = side_textview.text.toString()
                        // Counts items whose rating is not "0" and compares with the total, e.g. 5
                        // items with 4 rated gives 4 against 5 and shows the toast; a null rating
                        // counts as rated.
                        if (list.size == list.filter { it.rating!="0" }.size) {
                            // Sends the whole notification object, whose data carries the ratings
                            // set through the adapter.
                            submit(notificationobj, Commentdata, loginValue!!.data!![0].rollNo!!)
                        } else {
                            toast("Please rate all the subjects.")
                        }

                    }

                }
            }
        } catch (e: Exception) {

        }


    }

    fun submit(notificationObject: NotificationObject, comment: String, rollno: String) {
        // Without a network, nothing is sent and no message is shown.
        if (ApplicationUtils.isNetworkAvailable()) {
            val ai = ApiInterface.createEMS()
            // The serialized notification object is sent as the feedback payload string.
            val data=ApplicationUtils.convertObjToString(notificationObject)
            val body=submitFeedback(rollno,data,comment)
            // The request runs on the io scheduler and results arrive on the main thread, so the
            // toast and navigation run on the UI thread.
            ai!!.submitFeedback("DailySurveyNotification",body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<feedbackReciever>> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(response: Response<feedbackReciever>) {
                        // A failed status or empty body shows nothing.
                        if (response.isSuccessful && response?.body() != null) {
                            toast("Thank you for your response.")
                            // The key is plain concatenation, e.g. id "12" and roll number "A7"
                            // give "12A7feedback".
                            sharedPrefUtils?.saveSharedPrefValue(applicationContext,notificationId+rollno+"feedback","submitted")
                            onBackPressed()
                        }
                    }

                    override fun onError(e: Throwable) {
                        toast("Could not submit feedback. Please try again.")
                    }

                    override fun onComplete() {
                    }
                })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The presence of a "parent" extra selects the parents' menu instead of the students' one.
        if (this.intent.getStringExtra("parent") != null)
            menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        else menuInflater.inflate(R.menu.pgc_student_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Clearing the task makes the dashboard the only activity left, both here and for
                // the menu item.
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }
            R.id.menu -> {
                val intent = Intent(this, DashboardActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }
            R.id.menuShare -> {
                try {
                    val sharingIntent = Intent(Intent.ACTION_SEND)
                    sharingIntent.type = "text/plain"
                    val shareSub = "PGC"
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    // Prefixing "" turns the URL constant into a String extra.
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + SHARE_APP_URL)
                    startActivity(Intent.createChooser(sharingIntent, "choose one"))

                } catch (e: Exception) {
                }
            }
            R.id.menuRateApp -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(RATE_APP_URL)
                    )
                );
            }
            R.id.menuLogout -> logout()
        }
        // Returns true for every item, including ones not matched above, so all selections count
        // as handled.
        return true
    }


    private fun logout() {
        // Skips showing the dialog on an activity that is already closing, which can fail for lack
        // of a valid window.
        if (this.isFinishing) return
        val builder = AlertDialog.Builder(this)
        builder.setMessage(USER_LOGOUT_MESSAGE)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle("Hadaf")
        // The dialog can only be closed through Yes or No.
        builder.setCancelable(false)
        builder.setPositiveButton(
            "Yes"
        ) { _, _ ->
            val intent = Intent(this, DashboardActivity::class.java)
            // Login data is cleared before the dashboard is started, so the new task begins logged
            // out.
            ApplicationUtils.clearLogin(this)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        builder.setNegativeButton(
            "No"
        ) { _, _ -> }
        builder.show()
    }
}
