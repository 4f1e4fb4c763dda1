package pgc.elarn.pgcelearn

import android.content.Context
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

class StartTest : AppTest() {

    @Test
    fun onlineStartShowsVersionThenReachesTheLoginScreen() {
        val splash = host.launch()
        assertTrue(splash is SplashActivity)
        assertTrue(host.texts(splash.window.decorView).contains("App Version : 1.0"))

        val front = host.runUntil { it is MainActivity }
        assertTrue(front is MainActivity)
        val texts = screen()
        assertTrue(texts.containsAll(listOf("Login Student", "Login Parent")))
    }

    @Test
    fun offlineStartStaysOnTheSplashWithTheToast() {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(null)
        host.launch(3000)
        assertTrue(host.front is SplashActivity)
        assertEquals(CHECK_INTERNET, ShadowToast.getTextOfLatestToast())
    }
}
