package pgc.elarn.pgcelearn.controller.utilities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.model.IntentParams

/*
 * Other call forms of the helpers in Extensions.kt: plain functions taking the receiver as the
 * first argument, and receiver forms of plain functions. They live in this file because each has
 * the same JVM signature as its counterpart there. Each hands on to the form in Extensions.kt.
 */

fun Context.checkNetworkConnectivity(): Boolean {
    return checkNetworkConnectivity(this)
}

fun isNetworkAvailable(activity: Activity?): Boolean {
    return activity.isNetworkAvailable()
}

fun toast(activity: Activity, message: CharSequence) {
    activity.toast(message)
}

fun shareApp(context: Context) {
    context.shareApp()
}

fun quitApplication(activity: Activity?) {
    activity.quitApplication()
}

fun openMicrosoftTeam(context: Context) {
    context.openMicrosoftTeam()
}

fun openOutlook(context: Context) {
    context.openOutlook()
}

fun showDialogWithFinish(activity: Activity?, text: String?) {
    activity.showDialogWithFinish(text)
}

fun getDeviceID(activity: Activity): String {
    return activity.getDeviceID()
}

fun Activity.rorate_Clockwise(view: View) {
    rorate_Clockwise(this, view)
}

fun Context.appToolBar(toolbar: Toolbar?,
                       isSetDisplayHomeAsUpEnabled: Boolean = true,
                       isSetDisplayShowHomeEnabled: Boolean = true,
                       isSetDisplayShowTitleEnabled: Boolean = false) {
    appToolBar(this, toolbar, isSetDisplayHomeAsUpEnabled, isSetDisplayShowHomeEnabled, isSetDisplayShowTitleEnabled)
}

/**
 * Named form: appName is the home-as-up flag, popEnable shows the home icon and
 * toolTextVisibility shows the title.
 */
fun appToolBar(activity: AppCompatActivity,
               actionbar: Toolbar?,
               appName: Boolean,
               popEnable: Boolean,
               toolTextVisibility: Boolean) {
    appToolBar(activity as Context, actionbar, appName, popEnable, toolTextVisibility)
}

fun String.Base64ToBitmap(): Bitmap? {
    return Base64ToBitmap(this)
}

fun getContext(): Context? {
    return context
}

fun getUnReadNormalNotifications(activity: Activity, rollno: String, callback: Callback) {
    activity.getUnReadNormalNotifications(rollno, callback)
}

/**
 * Same as navigate, for a class known only at run time: clears the task and finishes this screen.
 */
fun Activity.navigateToNewActivity(cls: Class<*>, params: List<IntentParams>) {
    val intent = Intent(this, cls)
    params.forEach {
        intent.putExtra(it.key, it.value)
    }

    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    this.startActivity(intent)
    this.finish()
}

/**
 * Same as navigateWithoutFinish, for a class known only at run time: this screen stays below.
 */
fun Activity.startActivityWithData(cls: Class<*>, params: List<IntentParams>) {
    val intent = Intent(this, cls)
    params.forEach {
        intent.putExtra(it.key, it.value)
    }

    this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    this.startActivity(intent)
}
