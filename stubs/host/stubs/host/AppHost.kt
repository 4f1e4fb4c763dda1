// Stand-in for the phone's part (the activity manager, the launcher and the clock) when the app runs
// in Robolectric: it starts the manifest's launcher activity, runs the main looper with its delays,
// brings each activity that the app starts to the front, closes those that finish, and reports what
// the front screen shows. The app's own classes do everything else.
package stubs.host

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

class AppHost(private val log: (String) -> Unit = { println(it) }) {

    private val stack = ArrayList<ActivityController<out Activity>>()
    private var lastFront: Activity? = null
    private var toastsSeen = 0
    private var lastDialog: android.app.Dialog? = null
    private var crash: Throwable? = null

    /** Everything that left the app: intents for other apps (browser, dialer, share sheet, store). */
    val outside = ArrayList<Intent>()

    val app: Application get() = RuntimeEnvironment.getApplication()

    val front: Activity? get() = stack.lastOrNull()?.get()

    init {
        // Frames (animations included) come only as the clock moves on, as on a phone; otherwise
        // Robolectric runs each animation to its end at once and moves the clock with it.
        ShadowChoreographer.setPaused(true)
        // As on a phone, starting an activity that the manifest doesn't declare throws ActivityNotFoundException.
        shadowOf(app).checkActivities(true)
        // As on a phone, a spinner tells its listener of a new selection at its next layout, with the row's view.
        System.setProperty("robolectric.useRealSpinnerSelection", "true")
        installPhoneApps()
        // As on a phone, an exception that reaches the main thread's handler (RxJava hands on those
        // that its consumers throw) ends the app; here it ends the run that was going on.
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crash = e }
    }

    /** The apps that a phone has beside this one (browser, store, dialer, mail, camera and the system's
     *  share sheet), each answering the intents that such an app answers; what they get lands in [outside]. */
    private fun installPhoneApps() {
        val pm = shadowOf(app.packageManager)
        fun phoneApp(name: String, actions: List<String>, schemes: List<String> = emptyList()) {
            val component = ComponentName("phone.$name", "phone.$name.Main")
            pm.addActivityIfNotPresent(component)
            pm.addIntentFilterForActivity(component, IntentFilter().apply {
                actions.forEach { addAction(it) }
                addCategory(Intent.CATEGORY_DEFAULT)
                addCategory(Intent.CATEGORY_BROWSABLE)
                schemes.forEach { addDataScheme(it) }
            })
        }
        phoneApp("browser", listOf(Intent.ACTION_VIEW), listOf("http", "https"))
        phoneApp("store", listOf(Intent.ACTION_VIEW), listOf("market"))
        phoneApp("dialer", listOf(Intent.ACTION_DIAL, Intent.ACTION_CALL), listOf("tel"))
        phoneApp("mail", listOf(Intent.ACTION_SENDTO), listOf("mailto"))
        phoneApp("camera", listOf(MediaStore.ACTION_IMAGE_CAPTURE))
        phoneApp("chooser", listOf(Intent.ACTION_CHOOSER))
    }

    /** Starts the activity that the manifest names as MAIN/LAUNCHER, then lets the app run for [ms]. */
    fun launch(ms: Long = 0): Activity {
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(main, 0).first().activityInfo
        main.setClassName(info.packageName, info.name)
        bringToFront(main)
        run(ms)
        return front!!
    }

    /** Starts [intent] from outside the app (a tapped push notification, a shortcut), with the manifest
     *  check of a phone, then lets the app run for [ms]. */
    fun start(intent: Intent, ms: Long = 0): Activity {
        app.startActivity(Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        run(ms)
        return front!!
    }

    /** Runs the main looper for [ms] of phone time in small steps, handing on every start and finish;
     *  each step also gives background work (network calls, AsyncTasks) a little real time. */
    fun run(ms: Long) {
        var left = ms
        do {
            val step = minOf(left, 50L)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
            crash?.let { crash = null; throw AssertionError("the app crashed", it) }
            drawFrame()
            pump()
            left -= step
        } while (left > 0)
    }

    /** Lets each view of the front screen move its scroll on, as drawing a frame does on a phone,
     *  so drawers and other scroller-driven slides go on with the clock. */
    private fun drawFrame() {
        fun scroll(v: View) {
            v.computeScroll()
            if (v is ViewGroup) for (i in 0 until v.childCount) scroll(v.getChildAt(i))
        }
        front?.window?.decorView?.let { scroll(it) }
    }

    /** Runs until [done] holds for the front activity, or [maxMs] of phone time have passed. */
    fun runUntil(maxMs: Long = 15000, done: (Activity?) -> Boolean): Activity? {
        var left = maxMs
        while (left > 0 && !done(front)) { run(50); left -= 50 }
        return front
    }

    /** Taps the visible view with the id [idName] on the front screen, as a finger does, once it shows. */
    fun click(idName: String) {
        val id = app.resources.getIdentifier(idName, "id", app.packageName)
        var waited = 0
        var view = find(front!!.window.decorView) { it.id == id && it.isShown }
        while (view == null && waited < 2000) {
            run(50); waited += 50
            view = find(front!!.window.decorView) { it.id == id && it.isShown }
        }
        if (view == null) throw IllegalStateException("no visible view '$idName' on ${front!!.javaClass.simpleName}")
        view.performClick()
        run(0)
    }

    /** Types [text] into the showing dialog's field and presses its OK button. */
    fun answerDialog(text: String) {
        val dialog = ShadowDialog.getLatestDialog()
        (find(dialog.window!!.decorView) { it is android.widget.EditText } as android.widget.EditText).setText(text)
        pressDialog(android.content.DialogInterface.BUTTON_POSITIVE)
    }

    /** Presses a button (DialogInterface.BUTTON_POSITIVE, _NEGATIVE) of the showing alert dialog. */
    fun pressDialog(which: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val button = (dialog as? android.app.AlertDialog)?.getButton(which)
            ?: (dialog as androidx.appcompat.app.AlertDialog).getButton(which)
        button.performClick()
        run(0)
    }

    /** The texts of the showing dialog, or none. */
    fun dialogTexts(): List<String> =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView) } ?: emptyList()

    private fun find(v: View, match: (View) -> Boolean): View? {
        if (match(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), match)?.let { return it }
        return null
    }

    /** Presses Back on the front activity, as the phone's back key does. */
    fun back() {
        front?.onBackPressed()
        run(0)
    }

    private fun pump() {
        var changed = true
        while (changed) {
            changed = false
            val started = shadowOf(app).nextStartedActivity
            if (started != null) {
                changed = true
                if (started.component?.packageName == app.packageName && started.component != null) bringToFront(started)
                else { outside.add(started); log("-> outside the app: $started") }
            }
            val done = stack.filter { it.get().isFinishing || it.get().isDestroyed }
            if (done.isNotEmpty()) {
                changed = true
                val wasFront = stack.lastOrNull()
                done.forEach { close(it) }
                if (done.contains(wasFront)) stack.lastOrNull()?.let { it.restart(); it.start(); it.resume() }
            }
            shadowOf(Looper.getMainLooper()).idle()
        }
        report()
    }

    private fun bringToFront(intent: Intent) {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0) {
            stack.toList().forEach { close(it) }
        } else if (intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TOP != 0) {
            val at = stack.indexOfLast { it.get().javaClass == cls }
            if (at >= 0) stack.subList(at, stack.size).toList().forEach { close(it) }
        }
        stack.lastOrNull()?.pause()
        val controller = Robolectric.buildActivity(cls, intent)
        stack.add(controller)
        controller.setup()
        stack.getOrNull(stack.size - 2)?.let { if (!it.get().isFinishing) it.stop() }
        if (!controller.get().isFinishing) report()
    }

    private fun close(controller: ActivityController<out Activity>) {
        stack.remove(controller)
        val activity = controller.get()
        if (!activity.isDestroyed) {
            runCatching { controller.pause() }
            runCatching { controller.stop() }
            runCatching { controller.destroy() }
        }
    }

    private fun report() {
        val now = front
        if (now != null && now !== lastFront) {
            lastFront = now
            log("== ${now.javaClass.simpleName}")
            texts(now.window.decorView).forEach { log("   $it") }
        }
        val toasts = ShadowToast.shownToastCount()
        if (toasts > toastsSeen) {
            toastsSeen = toasts
            log("   [toast] ${ShadowToast.getTextOfLatestToast()}")
        }
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog !== lastDialog && dialog.isShowing) {
            lastDialog = dialog
            log("   [dialog] " + texts(dialog.window!!.decorView).joinToString(" | "))
        }
    }

    /** The texts of the visible TextViews (buttons, tabs and fields included) under [root], in order. */
    fun texts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView) {
                val t = v.text?.toString()?.trim().orEmpty().ifEmpty { v.hint?.toString()?.trim().orEmpty() }
                if (t.isNotEmpty()) out.add(t.replace('\n', ' '))
            }
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the front screen (and a dialog over it, if one shows) into a PNG file. */
    fun screenshot(file: File) {
        val root = front!!.window.decorView
        val w = if (root.width > 0) root.width else 720
        val h = if (root.height > 0) root.height else 1280
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        lastDialog?.takeIf { it.isShowing }?.window?.decorView?.let { d ->
            canvas.save()
            canvas.translate(((w - d.width) / 2).toFloat(), ((h - d.height) / 2).toFloat())
            d.draw(canvas)
            canvas.restore()
        }
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        log("screenshot: $file")
    }
}
