/*
 * Drives the app from its launcher activity through the splash screen under four conditions: a
 * normal online start, a store listing with a higher published version whose dialog is either put
 * off or accepted, and a start with no active network. Each test works through the inherited host,
 * which runs phone time in milliseconds and follows activity starts. The tests then read back the
 * screen texts, dialog texts, toasts and intents that left the app.
 */
package pgc.elarn.pgcelearn

import android.content.Context
import android.content.DialogInterface
import com.google.gson.JsonParser
import android.net.ConnectivityManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.controller.utilities.CHECK_INTERNET
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.SplashActivity
import stubs.server.CollegeServer
import java.io.File

class StartTest : AppTest() {

    @Test
    fun onlineStartShowsVersionThenReachesTheLoginScreen() {
        // launch() with no time argument runs no phone time, so the splash is still in front when
        // its version text is read.
        val splash = host.launch()
        assertTrue(splash is SplashActivity)
        assertTrue(host.texts(splash.window.decorView).contains("App Version : 1.0"))

        val front = host.runUntil { it is MainActivity }
        assertTrue(front is MainActivity)
        val texts = screen()
        assertTrue(texts.containsAll(listOf("Login Student", "Login Parent")))
        // dialogTexts() gives an empty list when no dialog is showing, so this asserts that the
        // online start raises none.
        assertEquals(emptyList<String>(), host.dialogTexts())
    }

    /** Restarts the server replacement with the store listing showing [version] as published. */
    private fun publish(version: String) {
        // Reads the fixture, changes only the first store listing's currentVersion, and writes the
        // result to a temporary file, so the fixture on disk is left as it is.
        val data = JsonParser().parse(File("stubs/server/college-data.json").readText()).asJsonObject
        data.getAsJsonArray("storeListings")[0].asJsonObject.addProperty("currentVersion", version)
        val file = File.createTempFile("college-data", ".json").apply { deleteOnExit(); writeText(data.toString()) }
        // The running server is stopped before the new one starts, and the property is set again
        // because the tests reach the server through that base URL.
        stopServer()
        server = CollegeServer.start(0, file.toPath())
        System.setProperty("pgc.server", server.baseUrl)
    }

    @Test
    fun aHigherPublishedVersionAsksForTheUpdateAndLaterGoesOn() {
        publish("1.1")
        // 3000 ms of phone time lets the splash reach its version check, so the dialog's title,
        // message and both buttons are showing when its texts are read.
        host.launch(3000)
        assertEquals(listOf("Update", "New Update is availble! Please Update.", "Later", "Yes"), host.dialogTexts())
        // In this dialog BUTTON_NEGATIVE is Later, which must still let the start go on to the
        // login screen.
        host.pressDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)
    }

    @Test
    fun theUpdateDialogsYesOpensTheStore() {
        publish("2")
        host.launch(3000)
        host.pressDialog(DialogInterface.BUTTON_POSITIVE)
        // single() asserts that exactly one intent left the app, and that it carries the store
        // address for the package.
        assertEquals("market://details?id=com.pgc.hadaf", host.outside.single().dataString)
    }

    @Test
    fun offlineStartStaysOnTheSplashWithTheToast() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With a null active network, the app's connectivity check sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        host.launch(3000)
        assertTrue(host.front is SplashActivity)
        assertEquals(CHECK_INTERNET, ShadowToast.getTextOfLatestToast())
    }
}
