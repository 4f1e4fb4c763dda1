/*
 * Signs in against the local server and walks the e-learning screens by tapping texts and view
 * ids, checking screen texts, intent extras and the MCQ attempts the server recorded. The helpers
 * build on each other: signIn, then openElTab, then openHubMcqs, then openChapter, each continuing
 * from where the previous one left the front screen. Here, showing matches texts exactly, and tap
 * first waits for the text to appear, then climbs to the nearest ancestor that is clickable or has
 * a listener. Some screens are started directly with intents carrying the extras they read.
 */
package pgc.elarn.pgcelearn

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.view.activities.ChaptersSelection
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Ems
import pgc.elarn.pgcelearn.view.activities.NormalElUser
import pgc.elarn.pgcelearn.view.activities.elearn.ELModuleSelection
import pgc.elarn.pgcelearn.view.activities.elearn.MCQActivity
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity
import pgc.elarn.pgcelearn.view.activities.elearn.Mainactivitykt
import pgc.elarn.pgcelearn.view.activities.elearn.ResultActivity
import pgc.elarn.pgcelearn.view.activities.elearn.Slate
import pgc.elarn.pgcelearn.view.activities.lesson.LessonActivity
import pgc.elarn.pgcelearn.view.activities.subjects.SubjectActivity
import pgc.elarn.pgcelearn.view.el_fragments.MCQSAll
import pgc.elarn.pgcelearn.view.el_fragments.SubjectsCreateAll

/** E-learning: boards and parts, the student's part picker, MCQ practice, the custom test, the slate,
 *  offline MCQs, and the stream picker and MCQ list that nothing in the app starts. */
class ElearningTest : AppTest() {

    @Test
    fun teacherPicksABoardAndAPartAndGetsTheHubWithItsTitleAndTabs() {
        // A teacher account sees the board list instead of the student dashboard.
        signIn("prof.imran@hadaf-lhr.edu.pk")
        assertTrue(showing("Federal Board") is NormalElUser)
        tap("Federal Board")
        assertTrue(showing("F.Sc (Engineering) PART - I") is Ems)
        tap("F.Sc (Engineering) PART - I")
        val hub = host.runUntil { it is ELModuleSelection }!!
        host.run(500)
        assertEquals("F.Sc (Engineering) PART - I", hub.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        // The topicId extra follows from the picked board and part.
        assertEquals("211", hub.intent.getStringExtra("topicId"))
        assertTrue(screen().containsAll(listOf("Video Lectures", "Smart Learning", "MCQs", "Past Papers")))
        // The teacher's hub has no "Ask A Question" tile, while the student's hub has one.
        assertTrue("Ask A Question" !in screen())
    }

    @Test
    fun studentsPartPickerOpensThePartOfTheBoardJustPicked() {
        openElTab()
        // Each triple is a part radio button, a board and the expected topicId. A topicId ending
        // in 1 means Part I, so "212" gives "II".
        for ((radio, board, topic) in listOf(Triple("partone_radio_button", "Punjab Boards", "111"),
                Triple("partone_radio_button", "Federal Board", "211"), Triple("parttwo_radio_button", "Federal Board", "212"))) {
            host.click(radio)
            tap(board)
            val hub = host.runUntil { it is ELModuleSelection }!!
            host.run(500)
            assertEquals(topic, hub.intent.getStringExtra("topicId"))
            val part = if (topic.endsWith("1")) "I" else "II"
            assertEquals("F.Sc (Engineering) PART - $part", hub.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
            assertEquals(part == "I", "Smart Learning" in screen())
            assertTrue("Ask A Question" in screen())
            // Back to the dashboard so the next round starts from the same place.
            host.back()
            host.runUntil { it is DashboardActivity }
        }
    }

    @Test
    fun mcqPracticeShowsRightOrWrongMovesBackAndNextAndKeepsTheAttempt() {
        openChapter("Chapter-wise MCQs", "Physics", "Electrostatics")
        // The question number and its text share one TextView. "1/3" is the position in the set.
        assertTrue(screen().containsAll(listOf("Q no : 1The SI unit of electric charge is:", "1/3", "2019,  Lahore")))
        answer("Ampere")
        // A wrong choice shows the right answer beside the verdict.
        assertTrue(screen().containsAll(listOf("Wrong Answer", "Correct answer is Coulomb")))
        tap("See explanation")
        assertTrue("Charge is measured in coulombs (C)." in screen())
        // Starting at question 1, the moves go to 2, 1, 2 and then 3, ending on the last question.
        press("nextMcq", "backMcq", "nextMcq", "nextMcq")
        assertTrue(screen().containsAll(listOf("3/3", "Q no : 3In a medium of relative permittivity εr the Coulomb force F becomes:", "2021,  Gujranwala")))
        answer("F/εr")
        assertTrue("Correct" in screen())
        host.click("endTest")
        assertTrue(host.runUntil { it is LessonActivity } is LessonActivity)
        host.run(500)
        // The server's last recorded attempt must carry duration 2 after this session. The
        // MCQ-list test expects 1 after one answer.
        assertEquals(2, server.mcqAttempts.last().get("duration").asInt)

        tap("Electrostatics")
        host.runUntil { it is MCQNewActivity }
        host.run(1000)
        // Reopening the chapter shows two of three attempted and keeps the earlier wrong verdict.
        assertTrue("Attempted MCQs 2/3" in screen())
        assertTrue("Wrong Answer" in screen())

        // Three Backs leave the question, the chapter list and the subject list, returning to the
        // hub's MCQs tab.
        host.back(); host.back(); host.back()
        tap("Past Paper MCQs")
        tap("Physics")
        tap("Electrostatics")
        host.runUntil { it is MCQNewActivity }
        host.run(500)
        // The past-paper set for this chapter holds two questions.
        assertTrue(screen().containsAll(listOf("1/2", "2019,  Lahore")))
    }

    @Test
    fun customTestNeedsChaptersAndACountThenScoresWithoutTheKey() {
        openHubMcqs()
        tap("Create a Test")
        assertTrue(showing("Physics") is SubjectsCreateAll)
        tap("Physics")
        assertTrue(showing("Electrostatics") is ChaptersSelection)
        host.click("createTest")
        // Creating a test with no chapter selected only shows a toast.
        assertEquals("Kindly select any chapter", ShadowToast.getTextOfLatestToast())
        tap("Electrostatics")
        tap("Current Electricity")
        // Both an empty count and zero are refused with the same toast.
        for (count in listOf("", "0")) {
            host.front!!.findViewById<EditText>(R.id.noOfQTv).setText(count)
            host.click("createTest")
            assertEquals("Kindly add alteast 1 no of questions", ShadowToast.getTextOfLatestToast())
        }
        host.front!!.findViewById<EditText>(R.id.noOfQTv).setText("3")
        host.click("createTest")
        host.runUntil { it is MCQNewActivity }
        host.run(500)
        assertTrue("1/3" in screen())
        answer("Coulomb")
        press("nextMcq")
        answer("Resistivity")
        // The custom test gives no per-question verdict while it runs.
        assertTrue("Wrong Answer" !in screen() && "Correct" !in screen())
        host.click("endTest")
        val result = host.runUntil { it is ResultActivity }!!
        host.run(1500)
        // Coulomb is right, Resistivity is wrong, and the third question is skipped, which gives
        // 1, 1, 1 out of 3.
        assertEquals(listOf("1", "1", "1", "3"), listOf(R.id.textview_correct, R.id.textview_incorrect, R.id.textview_unattempted,
            R.id.tv_total_result).map { result.findViewById<TextView>(it).text.toString() })
        val labels = ArrayList<String>()
        // A Canvas subclass that records every drawText call collects the pie chart's slice labels
        // in drawing order.
        result.findViewById<View>(R.id.pieTable).draw(object : Canvas(Bitmap.createBitmap(720, 720, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { labels.add(text) }
        })
        assertEquals(listOf("Correct", "Unattempted", "Wrong"), labels)
    }

    @Test
    fun slateShowsTheQuestionBeingAnswered() {
        openChapter("Chapter-wise MCQs", "Mathematics", "Differentiation")
        host.click("slate")
        assertTrue(host.runUntil { it is Slate } is Slate)
        // The slate shows the question text from the question screen that opened it.
        assertTrue("d/dx (x3) equals:" in screen())
    }

    @Test
    fun offlineMcqsComeFromTheShippedDatabase() {
        startAtLogin()
        // Started with the extras the screen reads. The questions come from the database shipped
        // with the app, not from the server.
        host.front!!.startActivity(Intent(host.app, MCQActivity::class.java)
            .putExtra("index", "1").putExtra("chapterName", "Electrostatics").putExtra("subjectName", "Physics"))
        host.runUntil { it is MCQActivity }
        host.run(300)
        assertTrue(screen().containsAll(listOf("Physics", "The SI unit of electric charge is:", "1/3", "Coulomb")))
        press("nextMcq", "backMcq", "nextMcq", "nextMcq")
        assertTrue(screen().containsAll(listOf("3/3", "The unit of capacitance is:")))
        tap("Farad")
        assertTrue("Correct" in screen())
        host.click("endTest")
        val result = host.runUntil { it is ResultActivity }!!
        // Only the third question was answered, and correctly, so the result is 1 right, 0 wrong
        // and 2 unattempted.
        assertEquals(listOf("1", "0", "2"), listOf(R.id.textview_correct, R.id.textview_incorrect, R.id.textview_unattempted)
            .map { result.findViewById<TextView>(it).text.toString() })
    }

    @Test
    fun streamPickerChecksTheSessionAndOpensTheHub() {
        signIn("20310001@hadaf-lhr.edu.pk")
        host.run(1000)
        // The check sends the stored e-learning user name, which no screen of this tree writes: set it as a phone
        // signed in before would have it.
        val prefs = SharedPrefUtil()
        prefs.saveSharedPrefValue(host.app, "el_user_name", "20310001")
        host.front!!.startActivity(Intent(host.app, Mainactivitykt::class.java))
        host.runUntil { it is Mainactivitykt }
        host.run(1000)
        // No dialog means the session check accepted the stored user name.
        assertTrue(host.dialogTexts().isEmpty())
        host.click("fsc_eng_2")
        val hub = host.runUntil { it is ELModuleSelection }!!
        host.run(500)
        assertEquals("FSC Engineering Part-2", hub.findViewById<TextView>(R.id.tv_toolbar_title).text.toString())
        // The stream button passes course, exam and part extras on to the hub.
        assertEquals(listOf("FSCE", "Intermediate", "2"), listOf("course", "exam", "part").map { hub.intent.getStringExtra(it) })

        // An empty stored name makes the check fail.
        prefs.saveSharedPrefValue(host.app, "el_user_name", "")
        hub.startActivity(Intent(host.app, Mainactivitykt::class.java))
        host.runUntil { it is Mainactivitykt }
        host.run(1000)
        assertTrue(host.dialogTexts().any { it.contains("No student is enrolled") })
        host.pressDialog(DialogInterface.BUTTON_POSITIVE)
        // Confirming the "not enrolled" dialog clears the stored logged-in status to an empty
        // string.
        assertEquals("", prefs.getSharedPrefValue(host.app, "status_logged_in"))
    }

    @Test
    fun mcqListOpensWithItsExtrasAndSavesTheAttempt() {
        signIn("20310001@hadaf-lhr.edu.pk")
        host.run(1000)
        // Both extras are strings. isItPast is the text "false", not a Boolean.
        host.front!!.startActivity(Intent(host.app, MCQSAll::class.java).putExtra("topicId", "112").putExtra("isItPast", "false"))
        host.runUntil { it is MCQSAll }
        assertTrue(showing("Physics") is MCQSAll)
        val list = host.front!!.findViewById<ExpandableListView>(R.id.exp_list_mcq_el)
        // Clicking group 0 expands Physics so that its chapters become list rows.
        list.performItemClick(list.getChildAt(0), 0, 0)
        host.run(300)
        assertTrue(screen().containsAll(listOf("Physics", "Electrostatics", "Current Electricity", "Mathematics")))
        // Flat position 2 is the second chapter row, "Current Electricity", right after Physics
        // and Electrostatics.
        list.performItemClick(list.getChildAt(2), 2, 0)
        host.runUntil { it is MCQNewActivity }
        host.run(500)
        assertTrue(screen().containsAll(listOf("1/2", "Q no : 1The reciprocal of resistance is called:")))
        answer("Conductance")
        host.click("endTest")
        host.runUntil { it is MCQSAll }
        host.run(500)
        // One answered question gives a recorded duration of 1.
        assertEquals(1, server.mcqAttempts.last().get("duration").asInt)
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    private fun startAtLogin() {
        host.launch()
        host.runUntil { it is MainActivity }
        // A longer pause than startAtLogin in the other test class, so the login screen is fully
        // laid out before its button is clicked.
        host.run(1000)
    }

    private fun signIn(account: String) {
        // Starts the app only if the login screen is not already in front.
        if (host.front !is MainActivity) startAtLogin()
        host.click("pre_microsoft_login")
        host.run(500)
        host.answerDialog(account)
        // Returns as soon as the login screen leaves the front. Callers add their own run so the
        // next screen can load.
        host.runUntil(5000) { it !is MainActivity }
    }

    private fun openElTab() {
        signIn("20310001@hadaf-lhr.edu.pk")
        host.run(1000)
        // Switches the dashboard to the tab labelled "EL" and waits for the board tiles.
        tap("EL")
        showing("Punjab Boards")
    }

    /** The student's hub of Punjab's Part II, on its MCQs tab. */
    private fun openHubMcqs() {
        openElTab()
        // Tapping the board without changing the radio buttons opens the part selected by default.
        tap("Punjab Boards")
        host.runUntil { it is ELModuleSelection }
        host.run(500)
        tap("MCQs")
    }

    /**
     * The panel text picks the question source, such as chapter-wise or past-paper MCQs.
     */
    private fun openChapter(panel: String, subject: String, chapter: String) {
        openHubMcqs()
        tap(panel)
        assertTrue(showing(subject) is SubjectActivity)
        tap(subject)
        assertTrue(showing(chapter) is LessonActivity)
        tap(chapter)
        host.runUntil { it is MCQNewActivity }
        host.run(500)
    }

    /** Taps the views [ids] in turn, letting each new screen lay out. */
    private fun press(vararg ids: String) = ids.forEach { host.click(it); host.run(300) }

    /** Taps the letter of the option that reads [text] on the question screen. */
    private fun answer(text: String) {
        // Each option's text view and its letter sit in one row, and the letter is the view that
        // takes the tap.
        val row = views().first { it.id == R.id.choices && (it as TextView).text.toString() == text }.parent as View
        row.findViewById<View>(R.id.index).performClick()
        host.run(300)
    }

    /**
     * Exact match, unlike the substring match in the campus tests, so a text containing [text]
     * does not count.
     */
    private fun showing(text: String): Activity? =
        host.runUntil { it != null && host.texts(it.window.decorView).any { t -> t == text } }

    private fun views(root: View = host.front!!.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown row or button that carries [text], as a finger does. */
    private fun tap(text: String) {
        showing(text)
        var v: View? = views().first { it is TextView && it.isShown && it.text.toString() == text }
        // Also stops at a view that is clickable without a listener of its own, such as a radio
        // button or a list row.
        while (v != null && !v.hasOnClickListeners() && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        // A longer pause than the campus tests, for screens that load from the server on open.
        host.run(500)
    }
}
