/*
 * Shows a picker for intermediate study streams. Tapping a tile stores the chosen part in the
 * shared globals PART and PART_FULL, then opens ELModuleSelection with course, exam and part
 * extras. On creation the screen goes fullscreen and blocks screenshots. When preferences mark the
 * user as logged in, it fetches personal info in the background and reacts to the returned status
 * code on the main thread; most codes clear the login and show a blocking dialog. Back, menu and
 * logout all leave through openNextActivity to DashboardActivity, which clears the task and
 * finishes this activity.
 */
package pgc.elarn.pgcelearn.view.activities.elearn

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat

import com.facebook.drawee.backends.pipeline.Fresco

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URL

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.INTERNET_CONNECTION
import pgc.elarn.pgcelearn.controller.utilities.PART
import pgc.elarn.pgcelearn.controller.utilities.PART_FULL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.getDeviceID
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.LoginSingleton
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.LoginModel
import pgc.elarn.pgcelearn.model.PersonalInfo
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity

import retrofit2.Response

/**
 * CheckResult is suppressed because callLoginApi subscribes without keeping the returned
 * Disposable.
 */
@SuppressLint("CheckResult")
class Mainactivitykt : AppCompatActivity(), View.OnClickListener{

    /**
     * Holds the parsed student picture address set by loadImage, and stays null when no picture is
     * stored.
     */
    var imageUri : Uri? = null
    /**
     * Set by callLoginApi to the personal-info request for the stored user name and this device's
     * id.
     */
    private var personalObserve: Observable<Response<MutableList<PersonalInfo>>>? = null
    private var loginObserve: Observable<Response<MutableList<LoginModel>>>? = null
    var str: String? = null
    private var st_username: String? = ""
    private var st_password: String? = ""
    private var loginSingleton1 : PersonalInfo? = null
    /**
     * These singletons are read when the activity object is constructed, before onCreate runs.
     */
    var singleton = LoginSingleton.getPersonalInfo()
    var singleton1 : UserInfoModel? = AppSingletons.getUserInfo()
    var imageId: String? = ""
    var name: String? = ""
    private var sharedPrefUtils : SharedPrefUtil? = SharedPrefUtil()

    /**
     * Reads the stored credentials, then, only when online, requests personal info and routes the
     * first record's meta status to one of the outcome branches below.
     */
    private fun callLoginApi() {
        st_username = sharedPrefUtils?.getSharedPrefValue(this, "el_user_name")
        st_password = sharedPrefUtils?.getSharedPrefValue(this, "el_user_pass")

        // A null user name or an empty password resets both fields, so the request then sends ""
        // as the user name.
        if (st_username == null || st_password == "") {
            st_username = ""
            st_password = ""
        }
        // When there is no connection, only a toast is shown and no request is made.
        if ((checkNetworkConnectivity(this))) {
            personalObserve=ApiInterface.create().getPersonalInfo("StudentPortalGetStudentInfo.ashx", st_username, getDeviceID(this))
            // The network call runs on the io scheduler, and the result is delivered on the main
            // thread, where dialogs and login clearing can touch the UI.
            personalObserve
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    if (response.isSuccessful) {
                        // The progress dialog is hidden before the status is checked, and the
                        // error callback hides it too.
                        ApplicationUtils.hideProgressDialog()
                        // Branches are tried in order against the first element's meta.status; for
                        // "900" the screen is left as it is.
                        when{
                            // A missing body or status throws here, and RxJava's lambda subscriber
                            // passes that exception to the error callback.
                            response.body()?.get(0)?.meta?.status?.equals("900")!! -> {
                            }
                            // Codes "910" and "913" both mean the session was taken over by
                            // another device, so the login is cleared and the user is told.
                            response.body()?.get(0)?.meta?.status.equals("910") -> {
                                ApplicationUtils.clearLogin(this)
                                var status = "Your account has been login to other device."
                                 SessionExpire(status,"Session Expired")
                            }
                            response.body()!![0].meta!!.status.equals("913") -> {
                                ApplicationUtils.clearLogin(this)
                                var status = "Your account has been login to other device."
                                 SessionExpire(status,"Session Expired")
                            }
                            // For "904" the dialog shows the server's own message from the first
                            // data entry, under the title "Not Enrolled".
                            response.body()!![0].meta!!.status.equals("904") -> {
                                ApplicationUtils.clearLogin(this)
                                var status = response.body()?.get(0)?.data?.get(0)?.msg
                                SessionExpire(status!!,"Not Enrolled")
                            }
                            else -> {
                                ApplicationUtils.clearLogin(this)
                                var status = "Your account has been login to other device."
                                SessionExpire(status,"Session Expired")
                            }
                        }
                    }
                }) { e ->
                    ApplicationUtils.hideProgressDialog()
                }
        } else
            Toast.makeText(this, INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
    }

    /**
     * The dialog cannot be dismissed by back or by tapping outside, so the user can only leave
     * through OK, which restarts at the dashboard.
     */
    fun SessionExpire(msg: String,title: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { _, _ ->
            val intent = Intent(this, DashboardActivity::class.java)
            // Clearing the task makes the dashboard the only remaining screen, so back cannot
            // return here.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
            ActivityCompat.finishAffinity(this)
            finish()
        }
        builder.show()
    }

    /**
     * Each tile sets the PART globals before leaving, so the next screen can read them. For
     * example, fsc_med_2 gives PART "MED2" and the extras course=FSCM, exam=Intermediate, part=2.
     */
    override fun onClick(v: View?) {
        // A null view or an unlisted id does nothing.
        when (v?.id) {
            R.id.fsc_eng_1 -> {
                PART = "FSC1"
                PART_FULL = "FSC Engineering Part-1"
                openNextActivity(ELModuleSelection::class.java, IntentParams("course","FSCE"),IntentParams("exam","Intermediate"), IntentParams("part", "1"))
            }
            R.id.fsc_eng_2 -> {
                PART = "FSC2"
                PART_FULL = "FSC Engineering Part-2"
                openNextActivity(ELModuleSelection::class.java, IntentParams("course","FSCE"),IntentParams("exam","Intermediate"), IntentParams("part", "2"))
            }
            R.id.fsc_med_1 -> {
                PART = "MED1"
                PART_FULL = "FSC Medical Part-1"
                openNextActivity(ELModuleSelection::class.java, IntentParams("course","FSCM"),IntentParams("exam","Intermediate"), IntentParams("part", "1"))
            }
            R.id.fsc_med_2 -> {
                PART = "MED2"
                PART_FULL = "FSC Medical Part-2"
                openNextActivity(ELModuleSelection::class.java, IntentParams("course","FSCM"),IntentParams("exam","Intermediate"), IntentParams("part", "2"))
            }
            R.id.ics_1 -> {
                PART = "ICS1"
                PART_FULL = "ICS Part-1"
                openNextActivity(ELModuleSelection::class.java, IntentParams("course","ICS"),IntentParams("exam","Intermediate"), IntentParams("part", "1"))
            }
            R.id.ics_2 -> {
                PART = "ICS2"
                PART_FULL = "ICS Part-2"
                openNextActivity(ELModuleSelection::class.java, IntentParams("course","ICS"),IntentParams("exam","Intermediate"), IntentParams("part", "2"))
            }
        }
    }

    // Starts the given screen with the params as extras and closes this one
    private fun openNextActivity(target: Class<*>, vararg params: IntentParams) {
        val intent = Intent(this, target)
        for (param in params) {
            // Each param becomes an extra, and a later param with the same key overwrites an
            // earlier one.
            intent.putExtra(param.key, param.value)
        }
        // Assigning flags replaces any flags set earlier, and clearing the task leaves the target
        // as the only activity.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must come before setContentView, which is why the window setup
        // precedes inflating the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        Fresco.initialize(this)
        // FLAG_SECURE keeps this window out of screenshots and screen recordings.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_main_el)

        rorate_Clockwise(this,findViewById<ImageView>(R.id.round_img))
        str = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")

        // Only the exact stored value "1" triggers the info request; null or any other value skips
        // it.
        if(str == "1")
        {
            callLoginApi()
        }

        val mSharedPrefUtils = SharedPrefUtil()
        imageId = mSharedPrefUtils.getSharedPrefValue(this, "facebook_img_id")
        name = mSharedPrefUtils.getSharedPrefValue(this, "facebook_name")

        // A null or empty stored id skips the picture download.
        if (imageId != null && !imageId?.contentEquals("")!!)
            getFacebookProfilePicture(imageId!!)

        appToolBar(this, findViewById(R.id.dashboard_toolbar), true, true,false)
        // Reads the "login_data" object saved in the "cp" preferences; loadImage depends on it, so
        // it must run after this line.
        loginSingleton1 = ComplexPreferences.getComplexPreferences(this, "cp", Context.MODE_PRIVATE)?.getObject("login_data",PersonalInfo::class.java)
        loadImage()
        registerClickLiner()

    }

    private fun loadImage()
    {

        // Only a non-null picture string is parsed, so imageUri otherwise keeps its earlier value.
        if (loginSingleton1?.data?.get(0)?.student_Pic != null) {
            imageUri = Uri.parse(loginSingleton1?.data?.get(0)?.student_Pic)
        }
    }

    /**
     * Downloads the picture for the given id on an AsyncTask worker thread, decodes it to a Bitmap
     * and hands it to setImage, which switches to the UI thread.
     */
    private fun getFacebookProfilePicture(imageId1 : String)
    {

        val async = object : AsyncTask<String, Void, Bitmap>() {
            override fun doInBackground(vararg params: String?): Bitmap? {
                var image: Bitmap? = null

                try {
                    // Any network or read failure is caught and printed, so the task returns null
                    // instead of crashing.
                    val inputStream = URL("https://graph.facebook.com/" + imageId1 + "/picture?type=large ").openConnection().getInputStream()
                    image = inputStream.use { BitmapFactory.decodeStream(it) }
                    setImage(image)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                return image
            }

        }
        async.execute()
    }


    /**
     * Builds a rounded-corner copy. It first draws an opaque rounded rectangle into a new
     * ARGB_8888 bitmap of the same size, then draws the source with SRC_IN so only pixels inside
     * that shape survive. For example, a 100x100 bitmap with pixels = 20 comes out with
     * transparent corners of radius 20.
     */
    fun getRoundedCornerBitmap(bitmap: Bitmap, pixels: Int): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(output)

        val color = -0xbdbdbe
        val paint = Paint()
        val rect = Rect(0, 0, bitmap.width, bitmap.height)
        val rectF = RectF(rect)
        val roundPx = pixels.toFloat()

        paint.isAntiAlias = true
        // Clearing to fully transparent keeps the area outside the rounded corners empty in the
        // result.
        canvas.drawARGB(0, 0, 0, 0)
        // Only the alpha of this mask colour matters, because SRC_IN takes the colours from the
        // source bitmap.
        paint.color = color
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    internal fun setImage(image: Bitmap?) {
        runOnUiThread {
        }
    }

    /**
     * Makes this activity the click listener for the stream tiles, and onClick dispatches on the
     * view id; ?. skips any tile missing from the layout.
     */
    private fun registerClickLiner() {

        findViewById<LinearLayout>(R.id.fsc_eng_1)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fsc_eng_2)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fsc_med_1)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.fsc_med_2)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ics_1)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ics_1)?.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ics_2)?.setOnClickListener(this)

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.dashboard, menu)

        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, so the framework treats all of them as handled, including
     * unlisted ids.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The menu item and the toolbar home button both lead back to the dashboard.
            R.id.menu -> {
                openNextActivity(DashboardActivity::class.java)
            }
            android.R.id.home -> {
                openNextActivity(DashboardActivity::class.java)
            }
            R.id.change_password -> {

            }
            R.id.menu_rate_app -> {
                // Opens APPLICATION_URL in whatever app handles ACTION_VIEW for it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))

            }
            R.id.menu_log_out -> {
                quitApplication()
            }
            R.id.menu_share -> {
                shareApp(this)
            }
        }

        return true
    }

    /**
     * Back always goes to the dashboard rather than to the previous screen.
     */
    override fun onBackPressed() {
        openNextActivity(DashboardActivity::class.java)
    }

    /**
     * Asks for confirmation first. Yes finishes this screen, clears the stored login and opens the
     * dashboard; No only cancels the dialog.
     */
    private fun quitApplication() {

        val builder = AlertDialog.Builder(this)
        builder.setMessage("Are you sure you want to Logout?")
        builder.setTitle("Hadaf")
        builder.setCancelable(false)
        builder.setIcon(R.mipmap.ic_launcher)

        builder.setPositiveButton("Yes") { _, _ ->
            finish()
            ApplicationUtils.clearLogin(this)
            openNextActivity(DashboardActivity::class.java)
        }

        builder.setNegativeButton("No") { dialog, _ -> dialog?.cancel() }

        val dialog = builder.create()
        dialog?.show()
    }
}
