/*
 * Drives the notice board, notification details, feedback form, surveys, academic calendar,
 * question screen and assessment detail through the shared host that AppTest provides. Checks are
 * made on visible texts, toasts, radio-group state and intents that were sent out. Each test signs
 * one of three accounts in with signInFromTheStart. It then reaches its screen by tapping a
 * dashboard tile, a side-menu row or a list row, or by starting the activity directly with an
 * Intent. Helpers walk the view tree from a root to find rows, radio groups and edit fields. Every
 * check of host.front follows a host.run or host.runUntil call made after the preceding tap.
 */
package pgc.elarn.pgcelearn

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.controller.utilities.LoginSingleton
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.SplashActivity
import pgc.elarn.pgcelearn.view.activities.UserNotificationsDetailsActivity
import pgc.elarn.pgcelearn.view.activities.acadamic_calender.AcadamicCalenderActivity
import pgc.elarn.pgcelearn.view.activities.notification.Feedback
import pgc.elarn.pgcelearn.view.activities.pre_el_user.NoticeBoard
import pgc.elarn.pgcelearn.view.activities.studentPortal.AskQActivity
import pgc.elarn.pgcelearn.view.activities.studentPortal.PGCAssesmentDetailActivity
import pgc.elarn.pgcelearn.view.activities.survey.GetStarted
import pgc.elarn.pgcelearn.view.activities.survey.Survey
import pgc.elarn.pgcelearn.view.activities.survey.SurveyDetail
import pgc.elarn.pgcelearn.view.activities.videoplayer.VideoPlayerActivity

/** The notice board, notification details, feedback, surveys, the academic calendar and the screens started with extras. */
class NoticeAndSurveyTest : AppTest() {

    /**
     * Account with no pending survey. It is used for the notice list, the survey list, the
     * calendar and the screens started with extras.
     */
    private val ayesha = "20310001@hadaf-lhr.edu.pk"
    /**
     * Signing this account in stops on the GetStarted intro instead of the dashboard, as the
     * survey test asserts.
     */
    private val bilal = "20310002@hadaf-lhr.edu.pk"   // a mandatory survey is pending for him
    /**
     * Both the notification-details test and the feedback tests sign in with this account.
     */
    private val hamza = "20310005@hadaf-lhr.edu.pk"   // a feedback form and a PDF notice without text are his

    /** Taps row [index] of the dashboard's side menu (1 Calendar, 2 Surveys). */
    private fun sideMenu(index: Int): Activity? {
        // The drawer and its menu rows belong to DashboardActivity, so the helper first waits for
        // it. The cast below would throw on any other front activity.
        host.runUntil { it is DashboardActivity }
        host.front!!.findViewById<DrawerLayout>(R.id.drawer_view).openDrawer(GravityCompat.START)
        host.run(1000)
        (host.front as DashboardActivity).linearLayout!!.getChildAt(index).performClick()
        host.run(1500)
        // Returns whatever activity is in front after the tap, so callers can assert which screen
        // a row opened, or that none did.
        return host.front
    }

    /** Taps the row of the list [listId] that shows [text]. */
    private fun tapRow(listId: Int, text: String) {
        // Only the list's attached child views are searched. first throws NoSuchElementException
        // when no laid-out row's texts contain text.
        val list = host.front!!.findViewById<RecyclerView>(listId)
        (0 until list.childCount).map { list.getChildAt(it) }.first { host.texts(it).contains(text) }.performClick()
        host.run(1000)
    }

    /** Gives each row of the feedback form the rating [choice] (0 for "1"), scrolling to it as a finger would. */
    private fun rate(rows: IntRange, choice: Int) {
        val list = host.front!!.findViewById<RecyclerView>(R.id.rvofrating)
        // rows are adapter positions. For example, 1 until count rates every row except row 0.
        for (row in rows) {
            // Rows outside the viewport have no view holder. Without the scroll,
            // findViewHolderForAdapterPosition would return null and the !! would throw.
            list.scrollToPosition(row)
            host.run(100)
            // single requires exactly one RadioGroup per rating row. choice is the child index
            // inside it, so 4 clicks the fifth child and 0 clicks the first.
            pick(views(list.findViewHolderForAdapterPosition(row)!!.itemView).filterIsInstance<RadioGroup>().single(), choice)
        }
    }

    /**
     * Depth-first list of root and all its descendants in tree order, each parent before its
     * children. Filters over it therefore keep layout order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only groups inside rows that are currently attached to the list are returned.
     */
    private fun radioGroups(listId: Int) = views(host.front!!.findViewById(listId)).filterIsInstance<RadioGroup>()

    private fun pick(group: RadioGroup, index: Int) {
        // index must name a child of the group. getChildAt returns null past the end, and the call
        // then throws.
        group.getChildAt(index).performClick()
        host.run(0)
    }

    /**
     * An older toast stays the answer until a newer one is shown, so each check must come right
     * after the action expected to show it.
     */
    private fun toast() = ShadowToast.getTextOfLatestToast()

    /**
     * Works only while the front activity has the notification counter view; on any other screen
     * the call throws.
     */
    private fun counter() = host.front!!.findViewById<TextView>(R.id.notification_counter).text.toString()

    // ---- notice board and notification details ----------------------------------------------------

    @Test
    fun noticeBoardListsTheNoticesMarksThemReadAndTheSurveysRowListsSurveysOnly() {
        signInFromTheStart(ayesha)
        // Waits until the badge has loaded to 5 unread notices before opening the board.
        host.runUntil { counter() == "5" }
        assertEquals("5", counter())
        host.click("rl_notificationDash")
        // Waits for both the activity and a row text, because the board can be in front before its
        // rows are filled.
        assertTrue(host.runUntil { it is NoticeBoard && screen().contains("Fee Reminder") } is NoticeBoard)
        val texts = screen()
        assertTrue(texts.containsAll(listOf("Notice Board", "Parent-Teacher Meeting", "Winter Vacation",
            "The college will remain closed from 21 to 31 December. Classes resume on 1 January.",
            "Send-up Examination Date Sheet", "PDF")))
        // Survey notices must not appear in the plain notice list.
        assertFalse(texts.contains("Library Services Survey"))
        // The pattern accepts any date in the two-digit day, three-letter month and four-digit
        // year form, with the time fixed at 09:00 AM.
        assertTrue(texts.any { it.matches(Regex("\\d\\d \\w{3} \\d{4}, 09:00 AM")) })

        host.back()
        assertTrue(host.runUntil { it is DashboardActivity } is DashboardActivity)
        host.run(1500)
        // Having opened the board, the badge must drop from 5 to 0 on return, so viewing the list
        // marks the notices read.
        assertEquals("0", counter())

        // Side-menu row 2 opens the same NoticeBoard class, this time listing only surveys.
        assertTrue(sideMenu(2) is NoticeBoard)
        host.runUntil { screen().contains("Library Services Survey") }
        // take(4) pins the first row's order: heading, the short text before the title, title,
        // then description.
        assertEquals(listOf("Survey", "Li", "Library Services Survey", "Help us improve the library."), screen().take(4))
        assertFalse(screen().contains("Winter Vacation"))
    }

    @Test
    fun notificationDetailsOpenAtTheTappedNoticeAndItsPdfOpensInAViewer() {
        signInFromTheStart(hamza)
        host.click("rl_notificationDash")
        host.runUntil { it is NoticeBoard && screen().contains("Revised Date Sheet") }
        // The tapped row, not the first one, must decide which notice the details screen opens on.
        tapRow(R.id.announcementRec, "Revised Date Sheet")
        assertTrue(host.front is UserNotificationsDetailsActivity)
        val page = screen()
        // Index 1 holds the title, which proves the screen opened at the tapped notice.
        assertEquals("Revised Date Sheet", page[1])
        // This notice has a PDF but no body text, so the placeholder text shows beside the
        // attachment link.
        assertTrue(page.containsAll(listOf("Open PDF attachment", "No Content Found")))

        host.click("attachmentLayout")
        // The last intent in host.outside is compared as an (action, data) pair against a view
        // intent for the PDF.
        val viewer = host.outside.last()
        assertEquals(Intent.ACTION_VIEW to "https://portal.college.example/files/revised-datesheet.pdf",
            viewer.action to viewer.dataString)
    }

    // ---- feedback -------------------------------------------------------------------------------------

    @Test
    fun feedbackFromTheNoticeBoardNeedsEveryRatingThenIsSentOnce() {
        signInFromTheStart(hamza)
        assertTrue(sideMenu(2) is NoticeBoard)
        host.runUntil { screen().contains("Teacher Feedback") }
        tapRow(R.id.announcementRec, "Teacher Feedback")
        assertTrue(host.front is Feedback)
        assertTrue(screen().containsAll(listOf("Physics", "Chemistry")))
        // Every rating group starts with nothing checked.
        assertTrue(radioGroups(R.id.rvofrating).all { it.checkedRadioButtonId == View.NO_ID })
        // The adapter's itemCount counts every row, including rows not laid out yet, unlike the
        // list's childCount.
        val count = host.front!!.findViewById<RecyclerView>(R.id.rvofrating).adapter!!.itemCount

        // Rates every row except row 0, so submitting must be refused with the validation toast.
        rate(1 until count, 4)
        host.click("SubmitButton")
        assertEquals("Please rate all the subjects.", toast())

        // Rating row 0 with its first choice completes the form. The comment is filled in before
        // the second submit.
        rate(0..0, 0)
        host.front!!.findViewById<EditText>(R.id.comment).setText("Good term")
        host.click("SubmitButton")
        // A complete submit returns to the notice board, and the toast confirms it.
        assertTrue(host.runUntil { it is NoticeBoard } is NoticeBoard)
        assertEquals("Thank you for your response.", toast())

        // Tapping the same row again only shows a toast and the board stays in front, so the
        // submission is remembered.
        tapRow(R.id.announcementRec, "Teacher Feedback")
        assertEquals("You have already submitted this survey.", toast())
        assertTrue(host.front is NoticeBoard)
    }

    @Test
    fun tappedPushNotificationOpensTheFeedbackForm() {
        signInFromTheStart(hamza)
        // Starting SplashActivity with the onClick extra set to "true" must lead straight to
        // Feedback instead of the dashboard.
        host.start(Intent(host.app, SplashActivity::class.java).putExtra("onClick", "true"))
        assertTrue(host.runUntil { it is Feedback } is Feedback)
        host.run(500)
        assertTrue(screen().containsAll(listOf("Feedback", "Physics", "Submit")))
    }

    // ---- surveys --------------------------------------------------------------------------------------

    @Test
    fun pendingSurveyShowsTheIntroThenTheFormAndIsNotOfferedAgainOnceSaved() {
        signInFromTheStart(bilal)
        // This account's pending survey puts the intro screen in front after sign-in.
        assertTrue(host.runUntil { it is GetStarted } is GetStarted)
        // The same view id is the intro's start button here, and the form's submit button below.
        host.click("pre_microsoft_login")
        assertTrue(host.runUntil { it is SurveyDetail && screen().contains("Any suggestions for the college?") } is SurveyDetail)
        assertTrue(screen().containsAll(listOf("How would you rate the teaching of each course?", "Physics", "Excellent",
            "How satisfied are you with the campus facilities?", "Very satisfied")))

        val groups = radioGroups(R.id.survey_layout)
        // Answers every group except the first, leaving the form incomplete.
        groups.drop(1).forEach { pick(it, 0) }
        host.click("pre_microsoft_login")
        // The validation message is read from the screen's texts, not from a toast.
        assertTrue(screen().contains("Please answer all the questions."))

        // The second option of the first group, plus the single free-text field, completes every
        // answer.
        pick(groups[0], 1)
        views(host.front!!.findViewById(R.id.survey_layout)).filterIsInstance<EditText>().single().setText("More labs")
        host.click("pre_microsoft_login")
        assertTrue(host.runUntil { it is DashboardActivity } is DashboardActivity)
        assertEquals("Thank you for your response.", toast())

        // A new start of the app (TempStorage lives only as long as the process) asks the server again.
        TempStorage.storage.deleteObject("shouldshow")
        host.launch()
        host.runUntil { it is DashboardActivity }
        host.run(2000)
        // After the relaunch the dashboard stays in front, so the saved survey is no longer
        // offered.
        assertTrue(host.front is DashboardActivity)
    }

    @Test
    fun surveyScreenListsTheSurveysAndOpensTheChosenOne() {
        signInFromTheStart(ayesha)
        // Opened directly by Intent, not through a menu row.
        host.start(Intent(host.app, Survey::class.java))
        host.runUntil { screen().contains("Library Services Survey") }
        assertTrue(screen().containsAll(listOf("Library Services Survey", "Student Satisfaction Survey - December 2026")))
        tapRow(R.id.board_recycler, "Library Services Survey")
        assertTrue(host.runUntil { screen().contains("How often do you use the library?") } is SurveyDetail)
        // The chosen survey's title is the detail screen's first text.
        assertEquals("Library Services Survey", screen()[0])

        host.back()
        // After Back, the survey list is in front, and its login menu item must lead to
        // MainActivity.
        shadowOf(host.front!!).clickMenuItem(R.id.login)
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)
    }

    // ---- academic calendar -------------------------------------------------------------------------

    @Test
    fun academicCalendarShowsWeeksSubjectsAndItemsAndPlaysALecture() {
        signInFromTheStart(ayesha)
        // Side-menu row 1 opens the academic calendar.
        assertTrue(sideMenu(1) is AcadamicCalenderActivity)
        // Waits until a week row has loaded before checking the headers.
        host.runUntil { screen().any { it.startsWith("Week") } }
        assertTrue(screen().containsAll(listOf("Part-II", "FSc Pre-Engineering", "Physics")))
        // Picking the subject fills calendar_recyclerview with that subject's items.
        tapRow(R.id.subject_recyclerview, "Physics")
        val items = host.front!!.findViewById<RecyclerView>(R.id.calender_recyclerview)
        // Only a play button that is actually shown is clicked. first throws if none of the listed
        // views is one.
        views(items).first { it.id == R.id.play_btn && it.isShown }.performClick()
        // The player's own screen is the e-learning video area's; here the start that play asks for.
        val play = shadowOf(host.app).peekNextStartedActivity()
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        // The URL extra must contain the lecture path. The !! throws if the extra is missing.
        assertTrue(play.getStringExtra("URL")!!.contains("/lectures/phy-2/week-"))
    }

    // ---- screens started with the extras their code reads ---------------------------------------------

    @Test
    fun askQuestionScreenShowsItsFormAndLogsOut() {
        signInFromTheStart(ayesha)
        host.start(Intent(host.app, AskQActivity::class.java))
        assertTrue(host.front is AskQActivity)
        assertTrue(screen().containsAll(listOf("Ask a Question", "Subject", "Your question", "Submit")))
        // The logout item asks for confirmation first, so the positive button must be pressed
        // before MainActivity appears.
        shadowOf(host.front!!).clickMenuItem(R.id.logout)
        host.pressDialog(DialogInterface.BUTTON_POSITIVE)
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)
        // Logging out leaves the stored sign-in status as an empty string.
        assertEquals("", SharedPrefUtil().getSharedPrefValue(host.app, "status_logged_in"))
    }

    @Test
    fun assessmentDetailShowsTheExamTitleAndTheSignedInStudentAlsoAfterARestart() {
        signInFromTheStart(ayesha)
        fun openDetail(): PGCAssesmentDetailActivity {
            // The exam_title extra becomes the action bar title.
            host.start(Intent(host.app, PGCAssesmentDetailActivity::class.java).putExtra("exam_title", "December Test"))
            return host.front as PGCAssesmentDetailActivity
        }
        var screen = openDetail()
        assertEquals("December Test", screen.supportActionBar!!.title)
        // The name comes from the signed-in student.
        assertEquals("Ayesha Khan", screen.findViewById<TextView>(R.id.student_name_assessment).text.toString())

        // A new process starts with the singleton empty and the sign-in stored.
        LoginSingleton.getPersonalInfo().PersonalInfo = PersonalInfoData()
        host.launch()
        // The stored sign-in must bring back the dashboard, not the login screen, before the
        // detail screen is opened again.
        assertTrue(host.runUntil { it is DashboardActivity || it is MainActivity } is DashboardActivity)
        host.run(1000)
        screen = openDetail()
        // The name still shows although the singleton's personal info was emptied before the
        // relaunch.
        assertEquals("Ayesha Khan", screen.findViewById<TextView>(R.id.student_name_assessment).text.toString())
    }
}
