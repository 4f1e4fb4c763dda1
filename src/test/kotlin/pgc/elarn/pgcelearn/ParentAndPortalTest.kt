/*
 * Tests the parent flows: registration with PIN and countdown, forgot PIN, login, the child list
 * and the parent dashboard. It also tests the student portal's profile, attendance, fee, timetable
 * and result screens. Portal tests run the same body twice through roles(). roles is a lazy
 * sequence that first signs the student in and yields her dashboard. When the loop asks for the
 * next element, it logs her out, logs the parent in with the second child picked, and yields the
 * parent dashboard. Expected values are kept in maps keyed by the name each role yields. PIN
 * messages are checked through the last entry of server.outbox.
 */
package pgc.elarn.pgcelearn

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.model.fragments.Paid
import pgc.elarn.pgcelearn.model.fragments.Unpaid
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.ChildList
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.ForgotPasswordParent
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.RegisterParent
import pgc.elarn.pgcelearn.view.activities.exam.overall.OverAllActivity
import pgc.elarn.pgcelearn.view.activities.exam.subject_wise.SubjectWiseActivity
import pgc.elarn.pgcelearn.view.activities.exam.test_wise.TestThreeActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAssesmentMainActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAttendanceActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCFeeChallanActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCTimeTableActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.ProfileActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.SingleMonthAttendanceActivity
import java.net.URL

/** Parents (register, forgot PIN, login, child list, dashboard) and the student portal's screens, as student and as parent. */
class ParentAndPortalTest : AppTest() {

    /**
     * Parent CNIC as typed, without dashes. The register screen later shows it with dashes.
     */
    private val cnic = "3520212345671"

    // ---- parents -------------------------------------------------------------------------------------

    @Test
    fun registerSendsThePinStartsTheResendCountdownAndReturnsToTheParentTab() {
        openParentTab()
        host.click("Register")
        assertTrue(host.front is RegisterParent)
        type(R.id.username, cnic)
        host.click("Register")
        // Waits until the countdown view is shown, which the test takes as the point after the PIN
        // was sent.
        host.runUntil { it!!.findViewById<View>(R.id.timer).isShown }
        // The toast shows the mobile number masked except for its last digits.
        assertEquals("Your PIN has been sent to your registered mobile number *******233", ShadowToast.getTextOfLatestToast())
        assertEquals("to 0300-1112233: Your PIN for the parent portal is 4821", server.outbox.last())
        // Only the range 1..60 is asserted, because the remaining seconds depend on how far the
        // countdown has run.
        assertTrue(host.front!!.findViewById<TextView>(R.id.timer).text.toString().toInt() in 1..60)
        assertFalse(host.front!!.findViewById<View>(R.id.ReSendCodetextView).isEnabled)
        // During the countdown both the resend link and the register button stay disabled.
        assertFalse(host.front!!.findViewById<View>(R.id.Register).isEnabled)

        // This button returns to the login screen, which must open on tab 1, the parent tab.
        host.click("lOGIN")
        assertEquals(1, loginTab())
        // Back on the register screen within the minute, the countdown goes on for the same CNIC.
        host.click("Register")
        // The CNIC typed earlier is kept and shown formatted with dashes.
        assertEquals("35202-1234567-1", host.front!!.findViewById<EditText>(R.id.username).text.toString())
        assertTrue(host.front!!.findViewById<View>(R.id.timer).isShown)
        assertFalse(host.front!!.findViewById<View>(R.id.ReSendCodetextView).isEnabled)
    }

    @Test
    fun forgotPinSendsTheKnownParentsPinAndReturnsToTheParentTab() {
        openParentTab()
        host.click("forgot_password_lOGIN")
        assertTrue(host.front is ForgotPasswordParent)
        // A CNIC with no student registered against it is refused with a toast, and the screen
        // stays in front.
        type(R.id.username, "3520200000000")
        host.click("Register")
        host.run(1000)
        assertEquals("No student is registered against this CNIC", ShadowToast.getTextOfLatestToast())
        assertTrue(host.front is ForgotPasswordParent)

        type(R.id.username, cnic)
        host.click("Register")
        // A known CNIC returns to the parent tab and sends the same PIN message that registration
        // sends.
        assertEquals(1, loginTab())
        assertEquals("to 0300-1112233: Your PIN for the parent portal is 4821", server.outbox.last())
    }

    @Test
    fun parentLoginRefusesAWrongPinThenOpensTheChildList() {
        openParentTab()
        // A wrong PIN shows a toast and leaves the login screen in front.
        logIn("1111")
        assertEquals("Wrong credentials", ShadowToast.getTextOfLatestToast())
        assertTrue(host.front is MainActivity)
        logIn("4821")
        assertTrue(host.runUntil { it is ChildList } is ChildList)
        // A parent sign-in stores "Parent" as the status, where a student sign-in stores a number.
        assertEquals("Parent", status())
        // After the heading, each child contributes two name texts and a campus text. Their order
        // matches the child index that asParent taps.
        assertEquals(listOf("Select Child", "Ayesha Khan", "Ayesha Khan", "Hadaf Campus Johar Town Lahore",
            "Bilal Khan", "Bilal Khan", "Hadaf Campus Johar Town Lahore"), screen())
    }

    @Test
    fun childListOpensThePickedChildAndTheNextStartComesBackToTheList() {
        asParent(child = 1)
        // The picked child's list index is stored as the string "pos".
        assertEquals("1", SharedPrefUtil().getSharedPrefValue(host.app, "pos"))
        assertTrue(screen().containsAll(listOf("Bilal Khan", "20310002")))
        host.launch()
        // The next start shows the child list again, not the parent dashboard, even though a pick
        // was stored.
        assertTrue(host.runUntil { it is ChildList || it is DashboardParent } is ChildList)
    }

    @Test
    fun parentDashboardShowsThePickedChildInTheSpinnerAndCardsAndSwitchesChild() {
        asParent(child = 1)
        val spinner = host.front!!.findViewById<Spinner>(R.id.spinner)
        // The spinner opens preselected on the child picked from the list.
        assertEquals("Bilal Khan", spinner.selectedItem)
        assertTrue(screen().containsAll(listOf("20310002", "1 - First Monthly Test", "49,000 (PKR)")))
        // Attendance shows as a percentage with exactly two decimals.
        assertTrue(Regex("\\d+\\.\\d\\d%").matches(text(R.id.attendance_textview)))
        // At least one arc must be drawn on the pie chart's canvas.
        assertTrue(arcsDrawn(host.front!!.findViewById(R.id.animatedPieView)) > 0)
        // Kept so the test can show that switching children changes the figure.
        val bilal = text(R.id.attendance_textview)

        // Selecting index 0 switches the dashboard to the first child, and every card reloads.
        spinner.setSelection(0)
        host.run(2000)
        assertTrue(screen().containsAll(listOf("Ayesha Khan", "20310001", "1 - First Monthly Test", "24,500 (PKR)")))
        assertTrue(text(R.id.attendance_textview) != bilal)
    }

    // ---- the student portal, as student and as parent ------------------------------------------------------

    @Test
    fun profileShowsTheStudentAndTheParentsChild() {
        // The body runs once per role. The second pass starts only after back(to = dashboard) has
        // returned the first role to its dashboard.
        for ((dashboard, name) in roles()) {
            open("rl_profile", ProfileActivity::class.java)
            assertTrue(screen().containsAll(listOf(name, "Tariq Khan", "35202-1234567-1", "Hadaf Campus Johar Town Lahore", "FSc Pre-Engineering")))
            back(to = dashboard)
        }
    }

    @Test
    fun attendanceMonthOpensItsDaysAndADayShowsItsLectures() {
        // The expected single-letter marks for each lecture of the checked day, in lecture order,
        // for each child.
        val marks = mapOf("Ayesha Khan" to listOf("A", "A", "P", "P", "P"), "Bilal Khan" to listOf("P", "P", "P", "P", "P"))
        for ((dashboard, name) in roles()) {
            open("rl_attendance", PGCAttendanceActivity::class.java)
            assertTrue(screen().containsAll(listOf("September 2026", "October 2026", "November 2026", "December 2026")))
            tap("November 2026")
            host.runUntil { it is SingleMonthAttendanceActivity }
            host.run(1500)
            // Searching only inside the calendar list keeps a "3" elsewhere on screen from being
            // tapped.
            tap("3", host.front!!.findViewById(R.id.recyclerview))
            val day = host.dialogTexts()
            // Texts longer than one character are the date, the lecture subjects and the button.
            // The one-character texts are the marks.
            assertEquals(listOf("03-Nov-2026", "Mathematics", "Physics", "English", "Chemistry", "Pakistan Studies", "OK"), day.filter { it.length > 1 })
            assertEquals(marks[name], day.filter { it.length == 1 })
            host.pressDialog(DialogInterface.BUTTON_POSITIVE)
            // Two screens have to be left: the month screen, then the attendance list.
            host.back()
            host.runUntil { it is PGCAttendanceActivity }
            back(to = dashboard)
        }
    }

    @Test
    fun feeChallansSplitIntoPaidAndUnpaidAndAnUnpaidOneOpensItsChallanPage() {
        // For each name, a list of [paid challan numbers, unpaid challan numbers]. The second
        // child has no paid challan.
        val challans = mapOf("Ayesha Khan" to listOf(listOf("2612-0012-01"), listOf("2612-0012-02", "2612-0012-B1")),
            "Bilal Khan" to listOf(emptyList(), listOf("2612-0013-01", "2612-0013-02")))
        val page = mapOf("Ayesha Khan" to listOf("Fee Challan 2612-0012-02", "Ayesha Khan, roll no 20310001", "Amount: PKR 21,000", "Due date: 10-01-2027"),
            "Bilal Khan" to listOf("Fee Challan 2612-0013-01", "Bilal Khan, roll no 20310002", "Amount: PKR 24,500", "Due date: 10-08-2026"))
        for ((dashboard, name) in roles()) {
            open("ll_fee", PGCFeeChallanActivity::class.java)
            val tabs = (host.front as FragmentActivity).supportFragmentManager.fragments
            // Collects the texts in the given tab's fragment view that match the challan number
            // pattern: four digits, four digits, then a word suffix.
            fun numbers(tab: Class<*>) = host.texts(tabs.first { tab.isInstance(it) }.requireView()).filter { Regex("\\d{4}-\\d{4}-\\w+").matches(it) }
            assertEquals(challans[name], listOf(numbers(Paid::class.java), numbers(Unpaid::class.java)))
            // Taps the first shown "Pay Now". Its page must be the one expected for that role.
            tap("Pay Now")
            // Opens a connection to the URL of the last outside intent and reads the whole page as
            // text.
            val challanPage = URL(host.outside.last().dataString).readText()
            // Every expected line must appear somewhere in the page, in any order.
            assertTrue(page[name]!!.all { challanPage.contains(it) })
            back(to = dashboard)
        }
    }

    @Test
    fun timetableShowsTheWeekAndBackReturnsToTheSameDashboard() {
        for ((dashboard, name) in roles()) {
            // The parent dashboard has no timetable tile, so the first row of its timetable list
            // opens the screen instead.
            if (dashboard == DashboardParent::class.java)
                host.front!!.findViewById<RecyclerView>(R.id.time_table_recycler_view).getChildAt(0).performClick()
            else host.click("rl_timetable")
            host.runUntil { it is PGCTimeTableActivity }
            host.run(1500)
            // Pins the first eight texts: heading, day, column headers and the first period.
            assertEquals(listOf("Weekly Timetable", "Monday", "Time", "Subject", "Room", "08:00 - 08:45", "Physics", "Room 12"), screen().take(8))
            back(to = dashboard)
            // Back must return to the same role's dashboard, which still shows that role's child
            // or student.
            assertTrue(screen().contains(name))
        }
    }

    @Test
    fun examResultsListTheExamsAndShowTheChosenExamsTotalsRemarkAndSubjectRows() {
        // For each name, the obtained marks for the first exam and for the third exam. The totals
        // of 125 and 425 are the same for both.
        val totals = mapOf("Ayesha Khan" to listOf("103", "351"), "Bilal Khan" to listOf("75", "271"))
        for ((dashboard, name) in roles()) {
            open("ll_result_block", PGCAssesmentMainActivity::class.java)
            val spinner = host.front!!.findViewById<Spinner>(R.id.result_type_spinner)
            assertEquals(listOf("1 - First Monthly Test", "2 - Second Monthly Test", "3 - Mid Term Examination"),
                (0 until spinner.count).map { spinner.getItemAtPosition(it) })
            // The first exam is selected by default. result() yields obtained, total, remark and
            // the number of subject rows, here 5.
            assertEquals(listOf(totals[name]!![0], "125", "Pass", 5), result())
            // Index 2, the third exam, must reload the result with 6 subject rows.
            spinner.setSelection(2)
            host.run(1500)
            assertEquals(listOf(totals[name]!![1], "425", "Pass", 6), result())
            back(to = dashboard)
        }
    }

    @Test
    fun anExamWithoutSubjectRowsKeepsTheResultsOpenAndTheNextExamShows() {
        // Account whose results include an exam without subject rows.
        signInFromTheStart("20420003@hadaf-fsd.edu.pk")
        open("ll_result_block", PGCAssesmentMainActivity::class.java)
        val spinner = host.front!!.findViewById<Spinner>(R.id.result_type_spinner)
        // All three exams are still listed.
        assertEquals(3, spinner.count)
        spinner.setSelection(1)
        host.run(1500)
        // Picking the second exam must fill the result with its marks and 4 subject rows.
        assertEquals(listOf("84", "100", "Pass", 4), result())
    }

    @Test
    fun theThreeReportsShowTheResultsByTestAndBySubject() {
        // Chemistry's marks in each of the three tests for each child, as shown on the
        // subject-wise report.
        val chemistry = mapOf("Ayesha Khan" to listOf("19/25", "21/25", "58/75"), "Bilal Khan" to listOf("11/25", "7/25", "30/75"))
        // The third exam's six subject marks for each child, as shown on the test-wise report.
        val midTerm = mapOf("Ayesha Khan" to listOf("66/75", "58/75", "71/75", "55/75", "60/75", "41/50"),
            "Bilal Khan" to listOf("45/75", "30/75", "52/75", "50/75", "56/75", "38/50"))
        val tests = listOf("First Monthly Test", "Second Monthly Test", "Mid Term Examination")
        val subjects = listOf("Physics", "Chemistry", "Mathematics", "English", "Urdu")
        for ((dashboard, name) in roles()) {
            open("ll_result_block", PGCAssesmentMainActivity::class.java)
            report("over_all_btn", OverAllActivity::class.java)
            assertTrue(screen().containsAll(tests))
            val rows = host.front!!.findViewById<RecyclerView>(R.id.subject_recycler_view)
            // No row of the overall report may show its matric layout.
            assertTrue((0 until rows.childCount).none { rows.getChildAt(it).findViewById<View>(R.id.matric_layout)?.isShown == true })
            // Tab 1 switches the overall report from test rows to subject rows.
            host.front!!.findViewById<TabLayout>(R.id.dashboard_tabs).getTabAt(1)!!.select()
            host.run(500)
            assertTrue(screen().containsAll(subjects) && !screen().contains(tests[0]))
            host.back()

            report("subject_btn", SubjectWiseActivity::class.java)
            tap("Chemistry")
            assertEquals(chemistry[name], marks())
            host.back()

            report("test_btn", TestThreeActivity::class.java)
            tap("Mid Term Examination")
            assertEquals(midTerm[name], marks())
            host.back()
            // Waits for the result screen to be back in front before leaving it for the dashboard.
            host.runUntil { it is PGCAssesmentMainActivity }
            back(to = dashboard)
        }
    }

    // ---- helpers -------------------------------------------------------------------------------------------

    private fun openParentTab() {
        host.launch()
        host.runUntil { it is MainActivity }
        host.run(1000)
        // Tab 1 is the parent login tab, where the parent helpers type.
        host.front!!.findViewById<TabLayout>(R.id.dashboard_tabs).getTabAt(1)!!.select()
        host.run(300)
    }

    /** The tab that the login screen opens on, once it shows (1 is "Login Parent"). */
    private fun loginTab() = (host.runUntil { it is MainActivity } as MainActivity).findViewById<ViewPager>(R.id.view_pager).currentItem

    private fun type(id: Int, text: String) = host.front!!.findViewById<EditText>(id).setText(text)

    private fun text(id: Int) = host.front!!.findViewById<TextView>(id).text.toString()

    private fun status() = SharedPrefUtil().getSharedPrefValue(host.app, "status_logged_in")

    private fun logIn(pin: String) {
        // Always types the known parent CNIC. Only the PIN varies between calls.
        type(R.id.username, cnic)
        type(R.id.password, pin)
        host.click("btn_login")
        host.run(1000)
    }

    /** Logs the parent in and picks child [child] on the child list; ends on the parent dashboard with its cards loaded. */
    private fun asParent(child: Int) {
        openParentTab()
        logIn("4821")
        host.runUntil { it is ChildList }
        host.run(300)
        // child indexes the rows attached to the list: 1 is the second child.
        host.front!!.findViewById<RecyclerView>(R.id.recycler_child_list).getChildAt(child).performClick()
        host.runUntil { it is DashboardParent }
        host.run(3000)
    }

    /** The student (signed in, then signed out after the job), then the parent with her brother picked; each on its dashboard. */
    private fun roles() = sequence<Pair<Class<out Activity>, String>> {
        signInFromTheStart()
        yield(DashboardActivity::class.java to "Ayesha Khan")
        // Runs only when the caller asks for the sequence's second element, that is, after the
        // first loop body has ended on the student dashboard.
        shadowOf(host.front!!).clickMenuItem(R.id.menu_log_out)
        host.pressDialog(DialogInterface.BUTTON_POSITIVE)
        asParent(child = 1)
        yield(DashboardParent::class.java to "Bilal Khan")
    }

    /** Presses Back and waits for [to] to load. */
    private fun back(to: Class<out Activity>) {
        host.back()
        // Compares the exact class with assertEquals, so a subclass of [to] would fail.
        assertEquals(to, host.runUntil { to.isInstance(it) }?.javaClass)
        host.run(1500)
    }

    /** The exam result screen's obtained and total marks, remark and number of subject rows. */
    private fun result() = listOf(text(R.id.tv_assesment_obtained_marks_final), text(R.id.tv_assesment_total_marks_final),
        text(R.id.tv_assesment_remarks_final), host.front!!.findViewById<RecyclerView>(R.id.assesment_recyclerview).adapter!!.itemCount)

    /** From the exam result screen, opens the report behind [button]. */
    private fun report(button: String, screen: Class<out Activity>) {
        // Waits for the result screen, because each report is reached from there and the previous
        // report's Back can still be settling.
        host.runUntil { it is PGCAssesmentMainActivity }
        host.click(button)
        host.runUntil { screen.isInstance(it) }
        host.run(1500)
    }

    /** The "obtained/total" marks that the front report shows. */
    private fun marks() = screen().filter { Regex("\\d+/\\d+").matches(it) }

    /** Taps the tile [tile] of the front dashboard and waits for [screen] to load. */
    private fun open(tile: String, screen: Class<out Activity>) {
        // host.click takes a view name string, the same names the tile views carry.
        host.click(tile)
        host.runUntil { screen.isInstance(it) }
        host.run(1500)
    }

    /**
     * Depth-first list of root and every descendant in tree order. The default root is the front
     * window's decor view.
     */
    private fun views(root: View = host.front!!.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown row or button that carries [text], as a finger does. */
    private fun tap(text: String, root: View = host.front!!.window.decorView) {
        // Matches only shown TextViews whose text is exactly text. first throws if there are none.
        var v: View? = views(root).first { it is TextView && it.isShown && it.text.toString() == text }
        // Climbs parents until one has a click listener, so a label inside a clickable row or card
        // clicks that row.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        // The !! throws when no ancestor up to the root has a listener.
        v!!.performClick()
        host.run(500)
    }

    /** How many arcs [view] draws when the screen draws it. */
    private fun arcsDrawn(view: View) = Canvas().also { view.draw(it) }.let { shadowOf(it).arcPaintHistoryCount }
}
