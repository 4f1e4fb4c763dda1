/*
 * Top-level helpers shared across activities: progress and alert dialogs, navigation between
 * activities, network checks, date comparisons, JSON parsing with Gson, WebView content, and
 * remote calls made through ApiInterface with RxJava. Network calls subscribe on the io scheduler
 * and deliver results on the main thread, so their callbacks can touch views. The progress dialog
 * lives in one top-level field, so showDialog and dismissDialog must be paired, and only one
 * dialog is tracked at a time. getUnReadNormalNotifications is the largest flow: it fetches
 * notifications, writes survey and feedback flags into TempStorage, and reports a count through a
 * Callback.
 */
package pgc.elarn.pgcelearn.controller.utilities

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Point
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.format.Formatter
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.LinearLayout
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.google.gson.Gson
import com.google.gson.JsonParser

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.net.InetAddress
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import kotlin.reflect.KClass

import org.jetbrains.anko.indeterminateProgressDialog

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.analytics.PostAnalytics
import pgc.elarn.pgcelearn.model.notification.NotificationBody
import pgc.elarn.pgcelearn.model.notification.NotificationObject
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity

import retrofit2.Response

/**
 * Parses data into the given class with the shared ApiInterface.gson; malformed JSON makes Gson
 * throw rather than return null.
 */
fun <T:Any> convertStringintoObj(data: String,clazz:KClass<T>):Any {
    return ApiInterface.gson.fromJson(data,clazz.java)
}


/**
 * SessionExpire builds its dialog from this top-level field, not from its receiver, and
 * dereferences it with !!.
 */
var context: Context? = null
/**
 * Holds the one tracked progress dialog. A second showDialog replaces the reference, and the
 * earlier dialog can then no longer be dismissed through dismissDialog.
 */
var mProgressDialog: ProgressDialog? = null
/**
 * The dialog cannot be cancelled, so the user cannot back out while work runs; the caller must
 * call dismissDialog when done.
 */
fun Activity.showDialog(message: String = "Please wait", title: String = "PGC") {

    mProgressDialog = indeterminateProgressDialog(message, title)
    mProgressDialog?.setCancelable(false)
    mProgressDialog?.setTitle(title)
    mProgressDialog?.setIcon(R.mipmap.ic_launcher)
    mProgressDialog?.show()
}

/**
 * A null receiver does nothing. "Yes" opens the store listing through the market scheme; "Later"
 * goes to DashboardActivity through navigate, which clears the task and finishes this activity.
 */
fun Activity?.updateApplication() {
    if (this != null) {
        AlertDialog.Builder(this)
                .setMessage("New Update is availble! Please Update.")
                .setTitle("Update")
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes") { dialog, _ ->

                    this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.pgc.hadaf")))
                    dialog.dismiss()
                }
                .setNegativeButton("Later") { dialog, _ ->
                    dialog.dismiss()
                    navigate<DashboardActivity>()
                }
                .create()
                .show()
    }
}

/**
 * Returns true only when today falls within fromDate..toDate inclusive, both given as yyyy-MM-dd.
 * Today is formatted and parsed again so its time of day is dropped; a raw Date() would be later
 * than midnight of toDate, and a toDate equal to today would then fail. Empty input or an
 * unparseable string gives false.
 */
fun isCurrentDateLieBetweenDateRanges(fromDate: String, toDate: String): Boolean {
    if (fromDate.isNotEmpty() && toDate.isNotEmpty()) {
        try {

            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val dateBefore: Date = sdf.parse(fromDate)
            val dateAfter: Date = sdf.parse(toDate)

            val formattedDate: String = sdf.format(Date())
            val currentDate = sdf.parse(formattedDate)


            // When today is after toDate, the inner check fails and control falls through to the
            // final return false.
            if (currentDate >= dateBefore) {
                //check about the dates that lies in the Current Date or Date equals to today date
                if (currentDate <= dateAfter) {
                    return true
                }
            }else{
                return false
            }
        } catch (e: Exception) {
            return false
        }
    }
return false
}

/**
 * Strips every non-digit, then requires the first two digits to be "20" and the first three not to
 * be "209". Example: "20-15-abc" becomes "2015", giving "20" and "201", so true; "2091" gives
 * false. With fewer than three digits substring throws, and the catch returns false.
 */
fun isitPreStudent(str:String):Boolean{
    val removeWords = Regex("\\D+").replace(str, "")
    if(!removeWords.isEmpty()){
        return try {
            val mobileNo = removeWords.substring(0, 2)
            val mobileNo2 = removeWords.substring(0, 3)
            if (mobileNo2.isNotEmpty() && mobileNo == "20" && mobileNo2 != "209") {
                return true
            }else{
                return false
            }
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }
    return false
}

/**
 * Counterpart of isitPreStudent: true only when the first three digits left after removing
 * non-digits are "209", e.g. "209/12" becomes "20912" and returns true. Input with fewer than
 * three digits ends in the caught exception and returns false.
 */
fun isitPreStudent2ndBatch(str:String):Boolean{
    val removeWords = Regex("\\D+").replace(str, "")
    if(!removeWords.isEmpty()){
        return try {
            val mobileNo2 = removeWords.substring(0, 3)
            if (mobileNo2.isNotEmpty() &&  mobileNo2 == "209") {
                return true
            }else{
                return false
            }
        } catch (e: IndexOutOfBoundsException) {
            false
        }
    }
    return false
}

 /**
  * Decodes with Base64.DEFAULT. Invalid Base64 throws IllegalArgumentException, while valid bytes
  * that are not an image make decodeByteArray return null.
  */
 fun Base64ToBitmap(myImageData: String): Bitmap? {
    val imageAsBytes = Base64.decode(myImageData.toByteArray(), Base64.DEFAULT)
    return BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.size)
}

 /**
  * Posts one viewing record built from the arguments, the current epoch milliseconds, today's
  * yyyy-MM-dd date and the Wi-Fi IP address. Every exception and network error is swallowed, so
  * the caller gets no feedback.
  */
 fun Activity.setAnaltyics(finsihedVIDEO: Boolean,userName: String,mavDuration:Double,maxLengthWatched: Double,videoId: String,videoName: String) {

    try {
        //milliseconds
        val now = Calendar.getInstance().timeInMillis
        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val apiInterface = ApiInterface.createAnalytics()
        // When getIPAddress returns null, no model is built and null is passed to postAnalytics.
        val analyticsModel = getIPAddress()?.let { PostAnalytics(now, finsihedVIDEO, it, mavDuration, maxLengthWatched, "123", dateFormat, "AndroidMobile", userName, videoId, videoName) }

        apiInterface.postAnalytics("pgcdata/data/",analyticsModel)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            if(it.isSuccessful){
                Log.e("analytics",it.body()!!)
            }
        },{

        })
    }catch (e:Exception){

    }
}


/**
 * WifiManager reports the IPv4 address as an int with the first octet in the low byte, so writing
 * it little-endian restores the octet order. Example: 0x0100A8C0 becomes bytes C0 A8 00 01 in that
 * order. Returns null only if InetAddress rejects the bytes.
 */
fun Activity.getIPAddress():String?{

    val wm = applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val ip = wm.connectionInfo.ipAddress
   var ipString: String? = null
    try {
        ipString = InetAddress.getByAddress(
                ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(ip).array()).hostAddress
    } catch (e: UnknownHostException) {
        e.printStackTrace()
    }
    return ipString
}



/**
 * Shows a message that cannot be cancelled, whose OK button calls onBackPressed; nothing is shown
 * when the activity is already finishing.
 */
fun Activity?.showDialogWithFinish(text: String?) {
    if(this?.isFinishing!!)
        return
    val builder = AlertDialog.Builder(this)
    builder.setMessage(text)
    builder.setIcon(R.mipmap.ic_launcher)
    builder.setTitle("Hadaf")
    builder.setCancelable(false)
    builder.setPositiveButton("OK") { _, _ ->
        this.onBackPressed()
    }
    builder.show()

}

/**
 * Starts the installed app for the named package when a launch intent exists, and otherwise opens
 * the web mail page in a browser. If the app launch throws ActivityNotFoundException it falls back
 * to the web page, and a toast appears only when neither can be handled.
 */
fun Context.openOutlook() {
    val outlookPackage = "com.microsoft.office.outlook"

    val launchIntent = this.packageManager.getLaunchIntentForPackage(outlookPackage)
    // getLaunchIntentForPackage returns null when the package is not installed or has no launcher
    // activity.
    if (launchIntent == null)
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://outlook.live.com/owa/")))
        } catch (ex: android.content.ActivityNotFoundException) {
            val toast = Toast.makeText(this, "Kindly install Outlook App", Toast.LENGTH_SHORT)
            toast.show()
        }

    if (launchIntent != null) {
        try {
            this.startActivity(launchIntent)
        } catch (ex: android.content.ActivityNotFoundException) {

            try {
                this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://outlook.live.com/owa/")))
            } catch (ex: android.content.ActivityNotFoundException) {
                val toast = Toast.makeText(this, "Kindly install Outlook App", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }
}


/**
 * Same flow as openOutlook for the meeting app's package, with teamOpenUrl as the browser
 * fallback.
 */
fun Context.openMicrosoftTeam() {
    val teamPackage = "com.microsoft.teams"

    val launchIntent = this.packageManager.getLaunchIntentForPackage(teamPackage)
    if (launchIntent == null)
        try {
            this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(teamOpenUrl)))
        } catch (ex: android.content.ActivityNotFoundException) {
            val toast = Toast.makeText(this, "Kindly install Microsoft Teams App to join Virtual Team", Toast.LENGTH_SHORT)
            toast.show()
        }

    if (launchIntent != null) {
        try {
            this.startActivity(launchIntent)
        } catch (ex: android.content.ActivityNotFoundException) {

            try {
                this.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(teamOpenUrl)))
            } catch (ex: android.content.ActivityNotFoundException) {
                val toast = Toast.makeText(this, "Kindly install Microsoft Teams App to join Virtual Team", Toast.LENGTH_SHORT)
                toast.show()
            }

        }
    }
}

fun rorate_Clockwise(activity: Activity?, view: View) {
    view.visibility = View.GONE
}

/**
 * Makes the view a square as wide as the screen and sets its top margin to (height - width) / 2 to
 * centre it vertically; for a 1080x1920 display the margin is 420. The view's params must be
 * LinearLayout.LayoutParams or the cast throws. It then spins the view one full turn every 50
 * seconds, at constant speed, without end.
 */
fun rorate_Clockwise_splash(activity: Activity, view: View) {

    val display = activity.windowManager.defaultDisplay
    val size = Point()
    display.getSize(size)
    val width = size.x
    val height = size.y

    view.layoutParams.width = (width)
    view.layoutParams.height = (width)
    val mParams = view.layoutParams as LinearLayout.LayoutParams
    mParams.setMargins(0, (height - width) / 2, 0, 0)
    // Assigning layoutParams again requests a new layout, so the changed size and margin take
    // effect.
    view.layoutParams = mParams
    val anim = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f)
    anim.duration = 50000
    anim.repeatCount = ObjectAnimator.INFINITE
    anim.interpolator = LinearInterpolator()
    anim.start()

}


fun move_wave(view: View) {
    val anim = ObjectAnimator.ofFloat(view, "rotation", 0f, 0f)
    anim.duration = 50000
    anim.repeatCount = ObjectAnimator.INFINITE
    anim.interpolator = LinearInterpolator()
    anim.start()
}


/**
 * Does nothing if no dialog is held. The receiver is not used, so any activity can dismiss a
 * dialog shown by another through the shared field.
 */
fun Activity.dismissDialog() {
    mProgressDialog?.cancel()
    mProgressDialog = null
}
 fun getIpAddress(context: Context){
    val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    val ip = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
}

/**
 * Drops the first character, keeps the next ten and prefixes "92": "01234567890" becomes
 * "921234567890". Input shorter than 11 characters makes substring throw
 * StringIndexOutOfBoundsException.
 */
fun mobileNoFormat(mobileNo:String):String{
    var finalMobileNo =""
    finalMobileNo = mobileNo.substring(1,11)
    finalMobileNo =  "92$finalMobileNo"
    return finalMobileNo
}
/**
 * Returns the Settings.Secure ANDROID_ID, or an empty string if the lookup throws.
 */
fun Activity.getDeviceID(): String {
    var androidId = ""
    try {
        androidId = Settings.Secure.getString(contentResolver,
                Settings.Secure.ANDROID_ID)

    } catch (e: Exception) {
        e.printStackTrace()
    }

    return androidId

}

/**
 * Returns false for a null or finishing activity; the !! on null throws inside the try and is
 * caught. On API 23 and later the active network counts only if it has a Wi-Fi, cellular, Ethernet
 * or Bluetooth transport; older versions rely on NetworkInfo.isConnected.
 */
@SuppressLint("MissingPermission")
fun Activity?.isNetworkAvailable(): Boolean {
    var result = false
    try {
        if (this!!.isFinishing)
            return false
        val connectivityManager = this!!.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (Build.VERSION.SDK_INT >= 23) {
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                    || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) {
                result = true
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            if (networkInfo != null && networkInfo.isConnected) {
                result = true
            }
        }
    } catch (e: Exception) {
    }
    return result
}

 /**
  * Returns the MAC address from the Wi-Fi connection info, or an empty string when it is null;
  * logoutUser sends this value.
  */
 fun getMacAddress( context: Context):String?{

    var manager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    var getmac = manager.connectionInfo.macAddress
    return if (getmac != null) {
        getmac
    } else {
        ""
    }
}
/*
Application manifest add <uses-permission android:name="android.permission.ACCESS_NETWORK_STATE"/>
*/
fun checkNetworkConnectivity(context: Context?): Boolean {
    // Uses the older NetworkInfo API. It is true when the active network is connected or still
    // connecting and its type is mobile or Wi-Fi, so Ethernet and other types count as offline
    // here.
    val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val networkInfo = connectivityManager.activeNetworkInfo
    return (networkInfo != null && networkInfo.isConnectedOrConnecting && (networkInfo.type == ConnectivityManager.TYPE_MOBILE || networkInfo.type == ConnectivityManager.TYPE_WIFI))

}
/**
 * Each IntentParams becomes an extra. NEW_TASK with CLEAR_TASK empties the back stack so T becomes
 * the only activity, and this one is finished after the slide transition is set; back from T
 * therefore leaves the app.
 */
inline fun <reified T : Activity> Activity.navigate(params: List<IntentParams> = listOf()) {
    val intent = Intent(this, T::class.java)
    params.forEach {
        intent.putExtra(it.key, it.value)
    }

    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    this.startActivity(intent)
    // overridePendingTransition must come after startActivity to apply to this transition.
    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    this.finish()
}

/**
 * Same extras and animation as navigate, but this activity stays on the back stack, so back
 * returns to it.
 */
inline fun <reified T : Activity> Activity.navigateWithoutFinish(params: List<IntentParams> = listOf()) {
    val intent = Intent(this, T::class.java)
    params.forEach {
        intent.putExtra(it.key, it.value)
    }

    this.startActivity(intent)
    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
}
/**
 * Asks the user to confirm logout; a null receiver does nothing. On Yes the stored login is
 * cleared through ApplicationUtils and MainActivity is started through navigate, which clears the
 * task; the surrounding finish calls also end this activity.
 */
fun Activity?.quitApplication(){

    if (this != null) {
        AlertDialog.Builder(this)
                .setMessage("Are you sure you want to Logout?")
                .setTitle("Hadaf")
                .setCancelable(true)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes") { _, _ ->
                    this.finish()
                    ApplicationUtils.clearLogin(this)
                    this.navigate<MainActivity>()
                    this.finish()
                }
                .setNegativeButton("No"){ dialog, _ ->
                    dialog?.cancel()
                }
                .create()
                .show()
    }
}

/**
 * The escaped markup goes through Html.fromHtml, whose toString turns the entities into a real
 * body tag with justified white text. fromHtml also interprets any markup inside text, so only its
 * plain text survives. JavaScript is enabled, and the zero-alpha background lets the parent's
 * background show through.
 */
fun WebView.setTextUsingWebView(text: String){
    this.loadDataWithBaseURL(null, Html.fromHtml("&lt;body style=&quot;text-align:justify;color:#ffff;&quot;&gt;$text&lt;/body&gt;").toString(), "text/html", "utf-8", null)
    this.settings.defaultFontSize = 15
    this.settings.javaScriptEnabled = true
    this.setBackgroundColor(0x00000000)
}
/**
 * Parses into the given reflective Type, so generic types such as lists can be targets; malformed
 * JSON throws.
 */
fun getObjectFromString(objectTo: String,type:Type):Any{
    val jsonElement = JsonParser().parse(objectTo)
    return Gson().fromJson(jsonElement,type)
}

/**
 * Same as setTextUsingWebView, but first replaces escaped and real line breaks in text with <br>.
 */
fun WebView.setTextUsingJustfiedWebView(text: String){
    // The pattern matches the four characters \r\n as written in text, not a real carriage return.
    val str = Regex("\\\\r\\\\n").replace(text, "<br>")
    val convertedtext = Regex("\\n").replace(str, "<br>")
    this.loadDataWithBaseURL(null, Html.fromHtml("&lt;body style=&quot;text-align:justify;color:#ffff;&quot;&gt;$convertedtext&lt;/body&gt;").toString(), "text/html", "utf-8", null)
    this.settings.defaultFontSize = 15
    this.settings.javaScriptEnabled = true
    this.setBackgroundColor(0x00000000)
}
/**
 * True only when the expiry string equals today's date as yyyy-MM-dd, ignoring case; a value with
 * a time part or another format never matches.
 */
fun isThisNotificationLiesInToday(notificationExpiry: String):Boolean{
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    if(notificationExpiry.isEmpty())
    return false

    return if(dateFormat.equals(notificationExpiry,true))
        true
    else
        false
}




/**
 * Uses the runtime class of obj as the target type, so obj serves only as a type sample; any parse
 * error returns null.
 */
fun getObjFromStrig(data: String,obj:Any):Any? {
    try{
        val jsonElement = JsonParser().parse(data)
         return Gson().fromJson(jsonElement,obj.javaClass)
    }catch (e:Exception){
        return null
    }

}
/**
 * Like getObjFromStrig, with NotificationObject as the fixed target; returns null on any error.
 */
fun getNotificationObjFromStrig(data:String):NotificationObject? {
    try{
        val jsonElement = JsonParser().parse(data)
       return Gson().fromJson(jsonElement,NotificationObject::class.java)
    }catch (e:Exception){
        return null
    }

}
/**
 * Current time in UTC as yyyy-MM-dd'T'HH:mm:ss.SSS with a literal Z. No Locale is passed, so the
 * digits follow the device's default locale.
 */
fun getFormatedDateString():String{
    return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Calendar.getInstance().time)
}

/**
 * Fetches the student's notifications and reports a count through callback.onComplete. Survey and
 * feedback flags are written to TempStorage for the caller to read. When the activity is finishing
 * or isNetworkAvailable is false, nothing happens and the callback is never called.
 */
fun Activity.getUnReadNormalNotifications(rollno:String,callback: Callback){

    if(isFinishing)
        return

    if (isNetworkAvailable()) {
        var notifications: List<NotificationRecieverModel.Data>? = null
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val currentDate: String = df.format(Date())
        val apiInterface = ApiInterface.createEMS()
        // cachedCount counts response items not yet in the cached list; responseBodyCount is the
        // response size, reported only when no cache exists.
        var cachedCount = 0
        var responseBodyCount = 0
        // fetchNotifications runs on the io scheduler and onNext runs on the main thread, so the
        // counters and TempStorage are changed there.
        apiInterface?.fetchNotifications("GetStudentNotification", NotificationBody(rollno, 100))!!.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Observer<Response<NotificationRecieverModel>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(notificationResponse: Response<NotificationRecieverModel>) {
                if (notificationResponse.isSuccessful) {
                    val notificationObj = notificationResponse.body()
                    val data = notificationResponse.body()!!.data
                    if (data != null && data.isNotEmpty()) {
                        try {
                        val notifcationData = notificationObj!!.data

                        for (data in notifcationData) {
                            // Set on every pass, so the response size is kept even when the loop
                            // breaks early.
                            notificationObj.data.size.apply { responseBodyCount = this }
                            try {
                                    // Each item carries its payload as a JSON string. An item that
                                    // fails to parse is skipped by the inner catch without
                                    // stopping the loop.
                                    val jsonElement = JsonParser().parse(data.notificationObject)
                                    val notificationObj = Gson().fromJson(jsonElement, NotificationObject::class.java)
                                    val sharedPrefUtil = SharedPrefUtil()

                                    //check survey
                                    if (notificationObj.id.isNullOrEmpty().not() && isCurrentDateLieBetweenDateRanges(notificationObj.fromDate,
                                                    notificationObj.toDate) && notificationObj.attempted.equals("false",ignoreCase = true)) {
                                        // A survey qualifies when it has an id, today is inside
                                        // its fromDate..toDate range and attempted is "false".
                                        // Unless "shouldshow" is present, the first qualifying
                                        // survey is recorded and the loop stops, so later items
                                        // are not checked for feedback.
                                        if (!TempStorage.storage.hasObject("shouldshow")) {
                                            // Mandatory surveys set only the rating flag and the
                                            // id; optional ones also set showSurveyOption.
                                            if (notificationObj.mandatory.equals("true", ignoreCase = true)) {
                                                TempStorage.storage.setObject(showSurveyRating, true)
                                                TempStorage.storage.setObject("notificationId", notificationObj.id)
                                            } else {
                                                TempStorage.storage.setObject(showSurveyRating, true)
                                                TempStorage.storage.setObject("notificationId", notificationObj.id)
                                                TempStorage.storage.setObject(showSurveyOption, true)
                                            }

                                            break

                                        }
                                    }

                                    //cehcek for feedback
                                    if (!notificationObj.data.isNullOrEmpty() && isThisNotificationLiesInToday(notificationObj.expiry)) {
                                        // The submitted state is stored per notification and roll
                                        // number under bulkNotificationId + rollno + "feedback".
                                        // Only "submitted" turns off the feedback prompt;
                                        // otherwise the raw item is stored under
                                        // "notificationObj", and later items in the loop can
                                        // overwrite these values.
                                        val prefValue = sharedPrefUtil.getSharedPrefValue(this@getUnReadNormalNotifications.applicationContext, "${data.bulkNotificationId}${rollno}feedback")
                                        if (!prefValue.isNullOrEmpty() && prefValue.equals("submitted", ignoreCase = true)) {
                                            TempStorage.storage.setObject(showFeedbackRating, false)
                                        } else {
                                            TempStorage.storage.setObject(showFeedbackRating, true)
                                            TempStorage.storage.setObject("notificationObj", data)
                                        }
                                    }
                            }catch (e:Exception){
                            }

                        }

                            //cache case
                                    val complexPreferences = ComplexPreferences.getComplexPreferences(this@getUnReadNormalNotifications.applicationContext, "cp", Context.MODE_PRIVATE)
                                    // The cache is read from the "cp" preferences under
                                    // "notifications" + rollno; this function only reads it.
                                    notifications = complexPreferences.getObjectsList("notifications$rollno", NotificationRecieverModel.Data::class.java)

                                    //check for the existing list data has already saved to the cache
                                    if (notifications.isNullOrEmpty().not()) {
                                            // An empty cached list leaves cachedCount at 0.
                                            // Example: a response of 5 items, 3 of whose ids are
                                            // cached, gives 2.
                                            for (oldNotificationItem in notifcationData) {
                                                if (doesThisListContainsThisItem(oldNotificationItem.bulkNotificationId)) {

                                                } else {
                                                    cachedCount += 1
                                                }
                                            }
                                    }

                            } catch (e: Exception) {
                                // Any failure outside the per-item catch reports whatever
                                // cachedCount holds at that point.
                                callback.onComplete(cachedCount)
                                return
                            }

                        // null means no cache was found, so every fetched item counts as unread;
                        // an empty but non-null list reports 0.
                        if (notifications == null)
                            callback.onComplete(responseBodyCount)
                        else
                            callback.onComplete(cachedCount)
                    } else callback.onComplete(cachedCount)
                }else{
                    callback.onComplete(cachedCount)
                }
            }

            // Called only after the list was found non-empty, which is what the !! relies on.
            private fun doesThisListContainsThisItem(id: String?): Boolean {
                notifications!!.forEach {
                    if (it.bulkNotificationId == id) {
                        return true
                    }
                }
                return false
            }

            // Network or parsing errors report the current cachedCount, which is 0 when nothing
            // was counted.
            override fun onError(e: Throwable) {
                callback.onComplete(cachedCount)
            }

            override fun onComplete() {

            }
        })
    }

}

/**
 * Shows a message that cannot be cancelled; OK starts DashboardActivity in a cleared new task and
 * finishes this activity. Any exception while building or showing the dialog is ignored.
 */
fun Activity.SessionExpire(msg:String,title:String){
    try {

            val builder = AlertDialog.Builder(context!!)
            builder.setMessage(msg)
            builder.setIcon(R.mipmap.ic_launcher)
            builder.setTitle(title)
            builder.setCancelable(false)
            builder.setPositiveButton("OK", DialogInterface.OnClickListener { dialog, which ->
                val intent = Intent(context, DashboardActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                this@SessionExpire.startActivity(intent)
                this@SessionExpire.finish()
            })
            builder.show()

    } catch (e: Exception) {
    }
}

/**
 * Shows a short toast by default; pass Toast.LENGTH_LONG for a longer one.
 */
fun Activity.toast(message:CharSequence,duration:Int=Toast.LENGTH_SHORT){
    Toast.makeText(this,message,duration).show()
}
/**
 * The Context must be an AppCompatActivity and toolbar must be non-null, or the cast or !! throws.
 * The toolbar becomes the support action bar; by default the up arrow and home icon show and the
 * title is hidden.
 */
fun appToolBar(activity: Context,
               toolbar: Toolbar?,
               isSetDisplayHomeAsUpEnabled: Boolean = true,
               isSetDisplayShowHomeEnabled: Boolean = true,
               isSetDisplayShowTitleEnabled: Boolean = false){

    activity as AppCompatActivity
    activity.setSupportActionBar(toolbar!!)
    activity.supportActionBar!!.setDisplayHomeAsUpEnabled(isSetDisplayHomeAsUpEnabled)
    activity.supportActionBar!!.setDisplayShowHomeEnabled(isSetDisplayShowHomeEnabled)
    activity.supportActionBar!!.setDisplayShowTitleEnabled(isSetDisplayShowTitleEnabled)
}

/**
 * The argument is inserted as raw attribute text after height, so callers pass a whole src="..."
 * fragment rather than a bare address.
 */
fun getHtmlIframeYoutube(url: String):String{
    return "<iframe width=\"100%\" height=\"100%\"$url frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>"
}
/**
 * url is a video id appended to the embed path. JavaScript and the wide viewport are turned on for
 * the player, and the frame fills the view because it is sized 100% both ways.
 */
fun WebView.setIframeYoutubeInWebView(url: String){
    this.settings.javaScriptEnabled = true

    val data = getHtmlIframeYoutube("src=\"https://www.youtube.com/embed/$url\"")
    this.settings.loadWithOverviewMode = true
    this.settings.useWideViewPort = true
    this.settings.pluginState = WebSettings.PluginState.ON
    this.setBackgroundColor(0x00000000)
    this.loadData(data, "text/html", "UTF-8")
}

/**
 * Opens a chooser for a plain-text share; the defaults are a fixed subject and SHARE_APP_URL as
 * the body.
 */
fun Context.shareApp(subject:String="El by PGC",body:String=SHARE_APP_URL){
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
    intent.putExtra(Intent.EXTRA_TEXT,body )
    this.startActivity(Intent.createChooser(intent, "choose one"))
}



/**
 * Inflates with this group as parent so its layout params apply; by default the view is returned
 * unattached, as adapters need.
 */
fun ViewGroup.inflateView(layoutRes:Int,attachToRoot: Boolean=false):View{
    return LayoutInflater.from(context).inflate(layoutRes,this,attachToRoot)
}
/**
 * Sends a logout request with the user name, device id and MAC address when
 * checkNetworkConnectivity passes, and otherwise shows CHECK_INTERNET. The service is created
 * lazily, only after the network check passes. The progress dialog is hidden in every outcome, and
 * the meta status of the first element is shown as a toast.
 */
fun Activity.logoutUser(context: Context) {
    val logoutApiServie = lazy {
        ApiInterface.create()
    }
    val userInfo = AppSingletons.userInfo
    if (checkNetworkConnectivity(context)) {
        ApplicationUtils.showProgressDialog(context)

        // userInfo may be null, in which case a null user name is sent.
        logoutApiServie.value.userLogout("StudentPortalLogOut.ashx", userInfo?.userName?.toString(), getDeviceID(), "StudentPortal", "2.0", getMacAddress(context))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        ApplicationUtils.hideProgressDialog()
                       val user =  it.body()
                        val responseStatus = user?.get(0)?.meta?.status
                        if (responseStatus == "900")
                            Toast.makeText(this, "900", Toast.LENGTH_SHORT).show()
                        else if (responseStatus == "901") {
                            Toast.makeText(this, responseStatus, Toast.LENGTH_SHORT).show()

                        } else {
                            Toast.makeText(this, "" + responseStatus, Toast.LENGTH_SHORT).show()

                        }


                    } else {
                        ApplicationUtils.hideProgressDialog()
                    }
                }) {
                    // Transport errors hide the dialog and show SOMETHING_WRONG.
                    ApplicationUtils.hideProgressDialog()
                    Toast.makeText(this, SOMETHING_WRONG, Toast.LENGTH_SHORT).show()
                }
    }else{
        val toast = Toast.makeText(this, CHECK_INTERNET, Toast.LENGTH_SHORT)
        toast.show()

    }

}
