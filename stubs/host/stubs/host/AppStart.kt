// The start command's entry (see README): runs the app in its host, Robolectric, from the manifest's
// launcher activity, printing each screen that comes to the front, and saves the last screen as
// target/start.png. The college's server replacement (stubs/server) is started on loopback first and
// the app is pointed at it through the pgc.server setting. -Dstart.ms sets how long the phone runs (default 6000 ms); -Dstart.offline=true
// starts it with no network connection; -Dstart.signin=<account> then taps the student sign-in button
// on the login screen and types that account into the sign-in dialog, as a person would.
package stubs.host

import android.content.Context
import android.net.ConnectivityManager
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.server.CollegeServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = [PlayServicesInstalled::class, MainThreadCallbacks::class, BackFinishes::class],
    instrumentedPackages = ["retrofit2"])
class AppStart {

    @Test
    fun start() {
        val server = CollegeServer.start(0)
        System.setProperty("pgc.server", server.baseUrl)
        println("college server: ${server.baseUrl}")
        if (System.getProperty("start.offline") == "true") {
            val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            shadowOf(cm).setActiveNetworkInfo(null)
        }
        val host = AppHost()
        host.launch(System.getProperty("start.ms", "6000").toLong())
        System.getProperty("start.signin")?.let { account ->
            host.click("pre_microsoft_login")
            host.run(1000)
            host.answerDialog(account)
            host.run(System.getProperty("start.ms", "6000").toLong())
        }
        host.screenshot(File(System.getProperty("start.png", "target/start.png")))
        server.stop()
    }
}
