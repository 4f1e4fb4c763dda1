/*
 * Tests student sign-in and what follows from it. signIn launches the app, taps the sign-in button
 * and answers the account dialog with host.answerDialog. It then returns the front activity once
 * it is no longer MainActivity, or MainActivity when sign-in is refused, as the refusal test
 * asserts. Checks cover the landing screen, the status_logged_in value stored by SharedPrefUtil,
 * dialogs and toasts. Later tests open each dashboard tile and side-menu row in turn, returning to
 * the dashboard between taps.
 */
package pgc.elarn.pgcelearn

import android.app.Activity
import android.content.DialogInterface
import android.view.WindowManager
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewsAndEventsActivity
import pgc.elarn.pgcelearn.view.activities.NormalElUser
import pgc.elarn.pgcelearn.view.activities.PGCCampusNetworkActivity
import pgc.elarn.pgcelearn.view.activities.acadamic_calender.AcadamicCalenderActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAssesmentMainActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAttendanceActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCFeeChallanActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCTimeTableActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.ProfileActivity
import pgc.elarn.pgcelearn.view.activities.elearn.ForgotPassword

/** Student sign-in from the login screen, the student dashboard, and the student's forgot-password screen. */
class SignInTest : AppTest() {

    /** Starts the app, waits on the login screen as a person would, and signs in with [account]. */
    private fun signIn(account: String): Activity? {
        openLogin()
        host.click("pre_microsoft_login")
        host.run(500)
        host.answerDialog(account)
        // Refused accounts are asserted to leave MainActivity in front, so the value returned
        // after the wait is the front activity even when the condition never became true.
        return host.runUntil(5000) { it !is MainActivity }
    }

    private fun openLogin() {
        host.launch()
        host.runUntil { it is MainActivity }
        host.run(1000)
    }

    /**
     * Empty when nobody is signed in. Otherwise it holds the role the app stored.
     */
    private fun status() = SharedPrefUtil().getSharedPrefValue(host.app, "status_logged_in")

    @Test
    fun knownStudentReachesTheDashboardWithTabsBadgeAndProfile() {
        assertTrue(signIn("20310001@hadaf-lhr.edu.pk") is DashboardActivity)
        host.run(2000)
        // A student account stores "1" as the status.
        assertEquals("1", status())
        val texts = screen()
        assertTrue(texts.containsAll(listOf("EMS", "EL", "Ayesha Khan")))
        // The dashboard badge shows five unread notices for this account.
        assertEquals("5", host.front!!.findViewById<android.widget.TextView>(R.id.notification_counter).text.toString())
        // A static list on DashboardActivity is filled during sign-in.
        assertTrue(DashboardActivity.teacherList.isNotEmpty())
    }

    @Test
    fun teacherAccountOpensTheTeachersScreen() {
        assertTrue(signIn("prof.imran@hadaf-lhr.edu.pk") is NormalElUser)
        // The teacher account stores "6" and opens NormalElUser instead of the dashboard.
        assertEquals("6", status())
    }

    @Test
    fun unknownAccountAndOtherCampusGetTheNotRegisteredDialog() {
        // An unknown account on the campus domain, an account on another campus, and an address
        // outside the college domains.
        for (account in listOf("nobody@hadaf-lhr.edu.pk", "20510004@city-gulberg.edu.pk", "ayesha.khan@gmail.com")) {
            assertTrue(signIn(account) is MainActivity)
            assertTrue(host.dialogTexts().any { it.contains("not registered") })
            // Refused sign-ins store nothing, so the status stays an empty string.
            assertEquals("", status())
        }
    }

    @Test
    fun cancelledSignInStaysOnTheLoginScreen() {
        openLogin()
        host.click("pre_microsoft_login")
        host.run(500)
        // The negative button cancels the account dialog. The login screen stays, and a toast
        // explains why.
        host.pressDialog(DialogInterface.BUTTON_NEGATIVE)
        assertTrue(host.front is MainActivity)
        assertEquals("Please complete the Microsoft authentication process to login.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun nextStartKeepsTheDashboardUntilLogOut() {
        signIn("20310001@hadaf-lhr.edu.pk")
        host.run(1000)
        host.launch()
        // The stored status brings the dashboard back on the next start.
        assertTrue(host.runUntil { it is DashboardActivity || it is MainActivity } is DashboardActivity)

        shadowOf(host.front!!).clickMenuItem(R.id.menu_log_out)
        host.pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)
        host.launch()
        // After logging out, the next start shows the login screen again.
        assertTrue(host.runUntil { it is DashboardActivity || it is MainActivity } is MainActivity)
    }

    @Test
    fun forgotPasswordShowsThePasswordForTheRightPairOnly() {
        openLogin()
        host.click("forgot_password")
        val screen = host.front!!
        assertTrue(screen is ForgotPassword)
        fun submit(roll: String, cnic: String) {
            screen.findViewById<EditText>(R.id.username).setText(roll)
            screen.findViewById<EditText>(R.id.cnic).setText(cnic)
            host.click("Register")
            host.run(1000)
        }
        // An empty username is refused before the CNIC is checked.
        submit("", "35202-5566778-2")
        assertEquals("Please enter a valid Username", ShadowToast.getTextOfLatestToast())
        // A known username with the wrong CNIC is refused with its own toast.
        submit("20310001", "35202-0000000-0")
        assertEquals("Invalid username or cnic", ShadowToast.getTextOfLatestToast())
        submit("20310001", "35202-5566778-2")
        // Only the matching username and CNIC pair shows the password.
        assertTrue(screen().contains("Ayesha@2025"))
        // Masking with FLAG_SECURE shows that the flag is set on the window showing the password.
        assertEquals(WindowManager.LayoutParams.FLAG_SECURE, screen.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    @Test
    fun studentTabTilesOpenTheStudentsScreens() {
        signIn("20310001@hadaf-lhr.edu.pk")
        // Each tile's view name paired with the activity class it must open.
        val tiles = listOf("rl_profile" to ProfileActivity::class.java, "rl_attendance" to PGCAttendanceActivity::class.java,
            "ll_fee" to PGCFeeChallanActivity::class.java, "ll_result_block" to PGCAssesmentMainActivity::class.java,
            "rl_timetable" to PGCTimeTableActivity::class.java)
        for ((tile, screen) in tiles) {
            host.runUntil { it is DashboardActivity }
            host.run(1000)
            host.click(tile)
            assertEquals(screen, host.runUntil { screen.isInstance(it) }?.javaClass)
            // Back returns to the dashboard, and the next pass waits for it before the next tap.
            host.back()
        }
    }

    @Test
    fun dashboardSideMenuOpensItsScreensAndTheBlankRowDoesNothing() {
        signIn("20310001@hadaf-lhr.edu.pk")
        fun tapRow(index: Int) {
            host.runUntil { it is DashboardActivity }
            host.run(500)
            host.front!!.findViewById<DrawerLayout>(R.id.drawer_view).openDrawer(GravityCompat.START)
            host.run(1000)
            (host.front as DashboardActivity).linearLayout!!.getChildAt(index).performClick()
            host.run(500)
        }
        // Row 7 must leave the dashboard in front.
        tapRow(7)
        assertTrue(host.front is DashboardActivity)
        // Side-menu row index paired with the activity it must open.
        for ((row, screen) in listOf(1 to AcadamicCalenderActivity::class.java, 5 to PGCCampusNetworkActivity::class.java,
                6 to NewsAndEventsActivity::class.java)) {
            tapRow(row)
            assertEquals(screen, host.runUntil { screen.isInstance(it) }?.javaClass)
            host.back()
        }
        tapRow(4)
        // Row 4 opens no activity of the app. It sends a view intent whose data is a web mail
        // address.
        assertEquals("https://outlook.live.com/owa/", host.outside.last().dataString)
    }
}
