/*
 * Shows the logged-in student's notifications in one of two groups, either surveys or everything
 * else, and routes taps to the right follow-up screen. onCreate loads the stored login record,
 * then getNotifications fetches the notifications off the main thread. It parses each item's JSON
 * notificationObject to read its type, keeps the group chosen by a one-shot "isSurvey" flag in
 * TempStorage, and binds at most 50 rows to an AnnouncementAdapter. A tap first goes through
 * isitFeedback, which may open a survey or feedback screen or show a toast; only when it returns
 * false is the list saved to TempStorage and the detail screen opened. Home, the menu item, back
 * and logout all restart DashboardActivity as the root of a fresh task.
 */
package pgc.elarn.pgcelearn.view.activities.pre_el_user

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson
import com.google.gson.JsonParser

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_notice_board.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.getContext
import pgc.elarn.pgcelearn.controller.utilities.isCurrentDateLieBetweenDateRanges
import pgc.elarn.pgcelearn.controller.utilities.isThisNotificationLiesInToday
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.notification.NotificationBody
import pgc.elarn.pgcelearn.model.notification.NotificationObject
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.UserNotificationsDetailsActivity
import pgc.elarn.pgcelearn.view.activities.notification.Feedback
import pgc.elarn.pgcelearn.view.activities.survey.SurveyDetail

import retrofit2.Response

class NoticeBoard : AppCompatActivity() {
    private val annoucements: ApiServicePGC by lazy {
        ApiServicePGC.create2()
    }

    /**
     * Type keywords that getNotifications lowercases and matches by substring against each
     * notification's type to place it in the survey group.
     */
    companion object{
        var Survey="Survey"
        var General="General"
        var Survey_Form="Survey Form"
        var Fee="Fee"
    }
    private var disposable: Disposable? = null
    private var loginValue: PersonalInfoData? = null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    /**
     * Assigned only after a successful, non-empty fetch. The row click lambda reads adapter.items
     * through this field, so it always sees the adapter that is currently bound.
     */
    lateinit var adapter: AnnouncementAdapter
    private var str: String? = null
    private var apiInterfaceTimeTable: PGCStudentApiInterface? = null
    private var TAG = NoticeBoard::class.java.simpleName
    /**
     * Set to true by getNotifications when TempStorage holds "isSurvey". It selects the survey
     * group instead of the general group for this instance.
     */
    private var isitFeedback: Boolean = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice_board)
        rorate_Clockwise(this,findViewById<ImageView>(R.id.round_img))
        str = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")
        appToolBar(this, findViewById(R.id.dashboard_toolbar),true,true,false)

        // Any exception while reading "login_data" from the "cp" preferences, or while starting
        // the request, hides the loader and shows a message; the screen stays without a list.
        try{
            loginValue = ComplexPreferences.getComplexPreferences(getContext(), "cp", 0)
                .getObject("login_data", PersonalInfoData::class.java)
            getNotifications()
        }catch ( e:Exception){
            loader?.visibility = View.GONE
            toast("Something went wrong...")
        }

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // A "parent" extra of any value selects the parents' menu; without it the student menu is
        // shown.
        if (intent.getStringExtra("parent") != null) {
            menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        } else {
            menuInflater.inflate(R.menu.pgc_student_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuRateApp -> {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL)))
            }
           android.R.id.home -> {
                val passedParamsList: List<IntentParams> = ArrayList()
                val dashboard = Intent(this, DashboardActivity::class.java)
                for (itemParams in passedParamsList) {
                    dashboard.putExtra(itemParams.key, itemParams.value)
                }
                // CLEAR_TASK with the new intent makes the dashboard the only activity in the
                // task, so back cannot return to this screen.
                dashboard.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(dashboard)
                finish()
            }
            R.id.menuShare -> {
                try {
                    val sendIntent = Intent(Intent.ACTION_SEND)
                    sendIntent.type = "text/plain"
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "PGC")
                    val body = SHARE_APP_URL
                    val shareSub = ""+ body
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareSub)
                    startActivity(
                        Intent.createChooser(
                            sendIntent,
                            "choose one"
                        )
                    )
                } catch (e: Exception) {
                }
            }
            R.id.menuLogout -> {
                logout()
            }
            R.id.menu -> {
                val passedParamsList: List<IntentParams> = ArrayList()
                val dashboard = Intent(this, DashboardActivity::class.java)
                for (itemParams in passedParamsList) {
                    dashboard.putExtra(itemParams.key, itemParams.value)
                }
                dashboard.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(dashboard)
                finish()
            }
        }
        // Returns true for every item, including ids not handled above, so the event is never
        // passed on to the superclass.
        return true
    }

    private fun logout(){
        // Skips showing a dialog while this activity is already closing.
        if (this.isFinishing) return

        val logout = AlertDialog.Builder(this)
        logout.setMessage(USER_LOGOUT_MESSAGE)
        logout.setIcon(R.mipmap.ic_launcher)
        logout.setTitle("PGC")
        // Not cancelable, so outside taps and back cannot dismiss the dialog; the user must pick
        // Yes or No.
        logout.setCancelable(false)
        logout.setPositiveButton("Yes") { dialog, which ->
            val logout = Intent(this, DashboardActivity::class.java)
            // Stored login is cleared before the dashboard is restarted as a fresh task and this
            // screen finishes.
            ApplicationUtils.clearLogin(this)
            logout.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(logout)
            finish()

        }
        logout.setNegativeButton("No") { dialogInterface: DialogInterface?, i: Int -> }
        val logoutDialog: AlertDialog = logout.show()
    }

    private fun getNotifications() {
        loader?.visibility = View.VISIBLE
        // The "isSurvey" object acts as a one-shot signal. It is deleted on first use, so a later
        // opening of this screen shows the general list unless the flag is set again.
        if ( TempStorage.storage.hasObject("isSurvey"))
        {
            TempStorage.storage.deleteObject("isSurvey")
            isitFeedback=  true
            toolbar_dashboard_text.text="Survey"
        }
        Log.d("TAG", "getNotifications: ")
        // When offline, the loader is hidden and no request is made. The list stays empty and no
        // message is shown.
        if (!ApplicationUtils.isNetworkAvailable()) {
            loader?.visibility = View.GONE

            return
        }
        val apiService = ApiInterface.createEMS()
        // The roll number comes from the first entry of the stored login data, so login data must
        // already be loaded when this runs.
        val call = apiService.fetchNotifications(
            "GetStudentNotification",
            NotificationBody(this.loginValue!!.data!![0].rollNo, 100)
        )

        // The request runs on the IO scheduler, and its results are delivered on the main thread
        // so the callbacks can touch views.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Response<NotificationRecieverModel>> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                override fun onError(e: Throwable) {
                    loader?.visibility = View.GONE
                }

                override fun onComplete() {
                    loader?.visibility = View.GONE
                }

                override fun onNext(value: Response<NotificationRecieverModel>) {

                    // An unsuccessful or empty response leaves the list unset. The loader is still
                    // hidden by onComplete or onError.
                    if (value.isSuccessful) {
                        loader?.visibility = View.GONE
                        if (value.body()?.data?.isNotEmpty() == true) {
                            var items = value.body()!!.data
                            Log.d(TAG, "onNext: ")
                            // All fetched items are marked read for this roll number before
                            // filtering, including those in the group that will not be shown.
                            ApplicationUtils.setReadNotifications(
                                this@NoticeBoard,
                                this@NoticeBoard.loginValue!!.data!![0].rollNo,
                                items as ArrayList<NotificationRecieverModel.Data>
                            )

                            // Survey notifications go to the first list, everything else to the second
                            var row1sttemp = ArrayList<NotificationRecieverModel.Data>()
                            var row2sttemp = ArrayList<NotificationRecieverModel.Data>()
                            // Each item's notificationObject is a JSON string. It is parsed to
                            // read the type that decides the group.
                            for (it1 in items!!) {
                                var notification: NotificationObject? = null
                                try {
                                    notification =
                                        Gson().fromJson<NotificationObject>(it1.notificationObject,NotificationObject::class.java)
                                    Log.d(TAG, "onNext: ")
                                }catch ( e: Exception){
                                    Log.d(TAG, "onNext: ")

                                }
                                if (notification == null) continue
                                if (notification!!.title == "Student Survey - Dec 2021 (A)") {
                                    Log.d(TAG, "onNext: ")
                                }
                                // Both sides are lowercased and compared with ignoreCase. For
                                // example, type "Student SURVEY" contains "survey" and goes to
                                // row1sttemp, while type "Fee" matches neither keyword and goes to
                                // row2sttemp.
                                if (notification!!.type!!.lowercase()
                                        .contains(Survey.lowercase(), true))

                                {
                                    row1sttemp.add(it1!!)
                                }
                                else if (notification!!.type!!.lowercase()
                                        .contains(Survey_Form.lowercase(), true)
                                )

                                {
                                    row1sttemp.add(it1!!)
                                }
                                else{
                                    row2sttemp.add(it1!!)

                                }
                            }

                            // Survey mode shows only the survey group; otherwise only the
                            // non-survey group is shown.
                            if (isitFeedback == true)
                            {
                                items = row1sttemp
                            }
                            else
                                items=row2sttemp

                            // Keeps the first 50 entries in their received order. For example, 73
                            // matching items become items 0 to 49; 50 or fewer are left as they
                            // are.
                            if (items.size > 50) {
                                try {
                                    items = items.take(50) as MutableList<NotificationRecieverModel.Data>
                                } catch (e: Exception) {
                                    Log.d(TAG, "onNext: ")
                                }
                            }
                            else{
                                Log.d(TAG, "onNext: ")
                            }

                            Log.d(TAG, "onNext: ")

                            // The click callback passes position and item. The item argument is
                            // forwarded to isitFeedback as the notification id used in the
                            // feedback status key.
                            adapter=   AnnouncementAdapter(this@NoticeBoard, items as ArrayList<NotificationRecieverModel.Data>) { position, item ->
                                position as Int
                                var adapterItems = adapter.items

                                Log.d(TAG, "onNext: ")
                                try {

                                    var currentItem = adapterItems[position]

                                    var itemPosition=position

                                    // The detail screen is opened only when isitFeedback did not
                                    // handle the tap. It receives no extras and relies on
                                    // "item_list" and "item_position" being set in TempStorage
                                    // just before it starts.
                                    if ( !isitFeedback(currentItem, item)) {
                                        TempStorage.storage.setObject("item_list", adapterItems)
                                        TempStorage.storage.setObject(
                                            "item_position",
                                            itemPosition
                                        )
                                        startActivity(
                                            Intent(
                                                this@NoticeBoard,
                                                UserNotificationsDetailsActivity::class.java
                                            )
                                        )

                                    }

                                } catch (e: Exception) {
                                    Log.d(TAG, "onNext: ")
                                }
                            }

                            // A new layout manager and adapter are installed on every successful
                            // load, replacing any earlier list.
                            announcementRec?.layoutManager = LinearLayoutManager(this@NoticeBoard)
                            announcementRec?.adapter = adapter
                            var title = adapter.items
                            Log.d(TAG, "onNext: ")

                            Log.d(TAG, "onNext: ")


                        }

                    }
                }

            })



    }



    /**
     * Back does not pop the stack. It restarts the dashboard as the root of a new task and closes
     * this screen.
     */
    override fun onBackPressed() {
        val dashboard = Intent(this, DashboardActivity::class.java)
        val passedParamsList: List<IntentParams> = ArrayList()
        for (itemParams in passedParamsList) {
            dashboard.putExtra(itemParams.key, itemParams.value)
        }
        dashboard.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(dashboard)
        finish()
    }

    /** Opens the survey or feedback screen for the notification; returns true when it was handled here. */
    fun isitFeedback(
            data: NotificationRecieverModel.Data, notificationId: String
    ): Boolean {
        try {

            // The raw JSON string is parsed to a tree first and then mapped to NotificationObject.
            val jsonObject = JsonParser().parse(data.notificationObject)
            val notification =
                Gson().fromJson<NotificationObject>(jsonObject,NotificationObject::class.java)


            // A non-empty id marks a survey. Every branch of this path returns true, so the caller
            // never opens the detail screen for it.
            if (!notification!!.id.isNullOrEmpty()) {

                val isattempted = notification!!.attempted
                // attempted is compared as the string "true". Any other value, including null,
                // counts as not yet attempted.
                if (isattempted == "true") {

                    toast("You have already submitted this survey. ")

                    return true

                } else {
                    // The survey opens only if the current date falls between fromDate and toDate;
                    // otherwise the user gets a toast and nothing opens.
                    val isinList =
                        isCurrentDateLieBetweenDateRanges(notification!!.fromDate, notification!!.toDate)
                    if (!isinList) {
                        toast("The time for this survey has elapsed.")
                        return true
                    }
                    val txtSipAmount = android.content.Intent(
                        this@NoticeBoard,
                        SurveyDetail::class.java
                    )
                    // SurveyDetail receives the survey id under the "SurveyMId" extra.
                    txtSipAmount.putExtra("SurveyMId", notification!!.id)
                    startActivity(android.content.Intent(txtSipAmount))
                    return true
                }
            }
            else

            {
                // A notification without an id must have an expiry that falls on today. Otherwise
                // it is reported as elapsed and treated as handled.
                val isinList =
                    isThisNotificationLiesInToday(notification!!.expiry)
                if (!isinList) {
                    toast("The time for this survey has elapsed.")
                    return true
                }

            }


            // The status key joins the notification id, the roll number and "feedback". For
            // example, id "12" and roll number "345" give "12345feedback"; a stored value of
            // "submitted" blocks resubmission.
            val prefUtil = SharedPrefUtil()
            val status = prefUtil.getSharedPrefValue(
                applicationContext,
                notificationId + loginValue?.data?.get(0)!!.rollNo + "feedback"
            )
            if (!status.isNullOrEmpty() && status == "submitted") {
                toast("You have already submitted this survey.")
                return true
            }
            // A notification carrying non-empty data is a feedback form. It is handed to Feedback
            // through TempStorage under "notificationObj" rather than as an intent extra.
            if (notification.data?.isNotEmpty() == true) {
                TempStorage.storage.setObject("notificationObj", data)

                startActivity(
                    Intent(
                        this,
                        Feedback::class.java
                    )
                )

                return true
            }
        } catch (e: java.lang.Exception) {
        }
        // A false result makes the caller open the detail screen. This happens for id-less
        // notifications within today's expiry that are not yet submitted and have no data, and
        // also after any exception in parsing or checks.
        return false
    }


}
