package pgc.elarn.pgcelearn

import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.host.AppHost
import stubs.host.BackFinishes
import stubs.host.MainThreadCallbacks
import stubs.host.PlayServicesInstalled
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

    /** The texts that the front screen shows. */
    fun screen(): List<String> = host.texts(host.front!!.window.decorView)
}
