package pgc.elarn.pgcelearn

import android.app.Activity
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.AppHost
import stubs.host.BackFinishes
import stubs.host.MainThreadCallbacks
import stubs.host.PlayServicesInstalled
import pgc.elarn.pgcelearn.view.activities.MainActivity
import stubs.server.CollegeServer

/** Each test starts the college's server replacement on loopback, points the app at it and runs the app in its host. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PlayServicesInstalled::class, MainThreadCallbacks::class, BackFinishes::class],
    instrumentedPackages = ["retrofit2"])
abstract class AppTest {
    lateinit var server: CollegeServer
    val host = AppHost {}

    @Before
    fun startServer() {
        server = CollegeServer.start(0)
        System.setProperty("pgc.server", server.baseUrl)
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("pgc.server")
    }

    /** Starts the app, waits on the login screen as a person would, signs in with [account] and lets the next screen load. */
    fun signInFromTheStart(account: String = "20310001@hadaf-lhr.edu.pk"): Activity? {
        host.launch()
        host.runUntil { it is MainActivity }
        host.run(1000)
        host.click("pre_microsoft_login")
        host.run(500)
        host.answerDialog(account)
        host.runUntil(5000) { it !is MainActivity }
        host.run(2000)
        return host.front
    }

    /** The texts that the front screen shows. */
    fun screen(): List<String> = host.texts(host.front!!.window.decorView)
}
