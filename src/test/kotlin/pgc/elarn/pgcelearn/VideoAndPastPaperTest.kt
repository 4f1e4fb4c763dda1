/*
 * Walks a signed-in student through the e-learning screens and checks what they show and send:
 * chapter videos in two tabs, the calendar's lecture player with its speed, quality, fullscreen
 * and end-of-video reports, questions sent from the player and from the hub, and past papers for a
 * part. Navigation goes through local helpers. Text is found on a showing dialog first, else on
 * the visible part of the front screen. A tap then climbs from that text to the list row or
 * clickable view a finger would hit. Each action is followed by phone time, so screen changes and
 * server replies settle before anything is asserted.
 */
package pgc.elarn.pgcelearn

import android.content.pm.ActivityInfo
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ListView
import android.widget.Spinner
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ELSmartLearningVideoActivity
import pgc.elarn.pgcelearn.view.activities.ELVideoActivity
import pgc.elarn.pgcelearn.view.activities.acadamic_calender.AcadamicCalenderActivity
import pgc.elarn.pgcelearn.view.activities.elearn.ELModuleSelection
import pgc.elarn.pgcelearn.view.activities.elearn.PastPaperActivity
import pgc.elarn.pgcelearn.view.activities.videoplayer.VideoPlayerActivity
import java.time.Duration

/** E-learning for a signed-in student: video lectures, smart learning, the calendar's video player,
 *  past papers and questions to teachers. */
class VideoAndPastPaperTest : AppTest() {

    /** The e-learning hub (EL tab, board, Part I or II) with its tab [tab] open. */
    private fun openHub(partOne: Boolean, tab: String) {
        signInFromTheStart()
        // getTabAt(1) selects the second dashboard tab directly; the non-null assertion fails the
        // test if there are fewer tabs.
        host.front!!.findViewById<TabLayout>(R.id.dashboard_tabs).getTabAt(1)!!.select()
        host.run(1000)
        // The part radio is set before the board is tapped, so the module screen opens for that
        // part.
        host.click(if (partOne) "partone_radio_button" else "parttwo_radio_button")
        tap("Punjab Boards")
        // runUntil only waits for the module screen to come to the front; the extra second lets
        // its content load before [tab] is tapped.
        host.runUntil { it is ELModuleSelection }
        host.run(1000)
        tap(tab)
    }

    /** The shown view with [text] on the showing dialog, else on the part of the front screen in sight. */
    private fun find(text: String): View? {
        // Depth-first search for the first shown TextView whose whole text equals [text]; with
        // inSight it must also have some area on screen, so rows scrolled out of sight are
        // skipped.
        fun search(v: View, inSight: Boolean): View? {
            if (v is TextView && v.text.toString() == text && v.isShown && (!inSight || v.getGlobalVisibleRect(Rect()))) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) search(v.getChildAt(i), inSight)?.let { return it }
            return null
        }
        // A dialog is searched only while showing, and without the on-screen test; if it holds no
        // match, or none shows, the front screen is searched.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        return dialog?.let { search(it.window!!.decorView, false) } ?: search(host.front!!.window.decorView, true)
    }

    /** Taps [text] as a finger does: a list row, or the clickable view that holds it. */
    private fun tap(text: String) {
        // A short run first lets pending layout settle, so freshly shown text can be found.
        host.run(200)
        var view = find(text) ?: throw AssertionError("'$text' is not on the screen")
        // Climbs from the matched text: inside an AdapterView the row is clicked through
        // performItemClick with its position and id, as the list's item listener expects;
        // otherwise the first clickable view, the text itself included, gets performClick. A
        // subject label inside a list row therefore fires that row's item click.
        while (true) {
            val parent = view.parent
            if (parent is AdapterView<*>) {
                val position = parent.getPositionForView(view)
                parent.performItemClick(view, position, parent.getItemIdAtPosition(position))
                break
            }
            if (view.isClickable) {
                view.performClick()
                break
            }
            view = parent as View
        }
        // One second of phone time after each tap lets started screens come to the front and
        // replies arrive.
        host.run(1000)
    }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    @Test
    fun chapterVideosOfLecturesAndSmartLearningListAndTheTappedOnePlays() {
        openHub(partOne = true, tab = "Video Lectures")
        // The same chapter path is run in both tabs; the screen found is compared by exact class,
        // and back() at the end returns to the hub for the next tab.
        for ((tab, screen) in listOf("Video Lectures" to ELVideoActivity::class.java,
                "Smart Learning" to ELSmartLearningVideoActivity::class.java)) {
            tap(tab)
            tap("Physics")
            tap("Vectors and Equilibrium")
            assertEquals(screen, host.runUntil { screen.isInstance(it) }?.javaClass)
            host.run(1000)
            assertTrue(screen().containsAll(listOf("Vector Addition", "Scalar and Vector Products")))
            // The Smart Learning screen is cast to ELVideoActivity as well, so it must be that
            // class or a subclass; playback is already under way on opening, with playWhenReady
            // true.
            assertTrue((host.front as ELVideoActivity).binding.playerView.player?.playWhenReady == true)
            tap("Scalar and Vector Products")
            val playerView = (host.front as ELVideoActivity).binding.playerView
            assertTrue(playerView.player!!.playWhenReady)
            // A shown exo_pause control, rather than exo_play, is the sign that the tapped video
            // is playing.
            assertTrue(playerView.findViewById<View>(R.id.exo_pause).isShown)
            host.back()
        }
    }

    private fun openLecture(): VideoPlayerActivity {
        signInFromTheStart()
        // The drawer is opened in code, and its second entry (child index 1) leads to the
        // calendar.
        host.front!!.findViewById<DrawerLayout>(R.id.drawer_view).openDrawer(GravityCompat.START)
        host.run(1000)
        (host.front as DashboardActivity).linearLayout!!.getChildAt(1).performClick()
        host.runUntil { it is AcadamicCalenderActivity }
        host.run(1000)
        tap("Physics")
        host.click("play_btn")
        val player = host.runUntil { it is VideoPlayerActivity } as VideoPlayerActivity
        host.run(1000)
        return player
    }

    @Test
    fun calendarLecturePlaysWithItsControlsEndsForARetryAndPostsWhatWasWatched() {
        val screen = openLecture()
        assertTrue(screen().containsAll(listOf("Physics", "Ch 17: Physics of Solids", "Stress, strain and Young's modulus", "14 Dec 2026")))
        val player = screen.player!!
        // Measures how far the content position moves over ms of phone time: at 0.25x a 1000 ms
        // run adds 250, at 2x it adds 2000, and while paused it adds 0.
        fun advanceIn(ms: Long): Long = player.contentPosition.let { from -> host.run(ms); player.contentPosition - from }
        host.click("exo_pause")
        assertEquals(0, advanceIn(1000))
        host.click("exo_play")
        // Each speed is picked from the exo_playback_speed menu and then checked by its advance
        // over one second.
        for ((label, advance) in listOf("0.25x" to 250L, "Normal" to 1000L)) {
            host.click("exo_playback_speed")
            tap(label)
            assertEquals(advance, advanceIn(1000))
        }
        // The settings menu offers the same choices: 720p is checked through the track selector's
        // maximum video bitrate of 2500000, and 2x through a 2000 ms advance.
        host.click("setting_imageview")
        tap("Video Quality")
        tap("High Quality (720p)")
        assertEquals(2500000, screen.trackSelector!!.parameters.maxVideoBitrate)
        host.click("setting_imageview")
        tap("Playback Speed")
        tap("2x")
        assertEquals(2000, advanceIn(1000))

        // Fullscreen is checked by the landscape request and a showing dialog; pressing back on
        // that dialog must bring portrait back.
        host.click("exo_fullscreen_button")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, screen.requestedOrientation)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().onBackPressed()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, screen.requestedOrientation)

        // 40 minutes at twice the speed
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(20))
        // A 2400 s video at 2x ends within those 20 minutes; the following run must leave exactly
        // one analytics record, with finishedVideo true and both maxDuration and maxLengthWatched
        // at 2400.
        host.run(1000)
        val ended = server.analytics.single()
        assertTrue(ended.get("finishedVideo").asBoolean)
        assertEquals(2400.0, ended.get("maxDuration").asDouble, 0.0)
        assertEquals(2400.0, ended.get("maxLengthWatched").asDouble, 0.0)
        // retry must start again from the beginning: the position moves on, yet stays under 5000
        // ms after one second.
        host.click("retry")
        assertTrue(advanceIn(1000) > 0 && player.contentPosition < 5000)

        // Leaving the player adds a second record; drop(1).single() asserts there is exactly one
        // after the end record, with finishedVideo false and the student's username and video
        // name.
        host.back()
        host.run(1000)
        val closed = server.analytics.drop(1).single()
        assertEquals(listOf(false, "20310001", "Stress, strain and Young's modulus"),
            listOf(closed.get("finishedVideo").asBoolean, closed.get("username").asString, closed.get("videoName").asString))
    }

    @Test
    fun questionFromThePlayerIsRefusedWhenEmptyThenSent() {
        openLecture()
        // An empty submit must only toast the warning. The text is then set straight on
        // question_edititext, and the second submit gets a second of phone time for the reply.
        host.click("sunmit_btn")
        assertEquals("Please write your question", toast())
        host.front!!.findViewById<EditText>(R.id.question_edititext).setText("Why does a longer wire stretch more under the same load?")
        host.click("sunmit_btn")
        host.run(1000)
        assertEquals("Your question has been sent", toast())
    }

    @Test
    fun pastPaperTilesFollowThePartAndTheSubjectsPapersOfThatPartOpen() {
        openHub(partOne = false, tab = "Past Papers")
        // For Part II the three tile labels, read by id, must read Mathematics, Chemistry and Pak
        // Studies.
        val labels = listOf(R.id.bio_math_label, R.id.chemistry_comp_lbl, R.id.islamiyat_pakstu_label)
        assertEquals(listOf("Mathematics", "Chemistry", "Pak Studies"), labels.map { host.front!!.findViewById<TextView>(it).text.toString() })
        tap("Physics")
        assertTrue(host.runUntil { it is PastPaperActivity } is PastPaperActivity)
        host.run(1000)
        val papers = host.front!!.findViewById<ListView>(R.id.past_paper_list)
        // getItemAtPosition gives the row strings, compared in list order; tapping the 2023 Lahore
        // row must send a view intent for the Part II physics paper.
        assertEquals(listOf("2024 - BISE Lahore", "2023 - BISE Lahore", "2024 - BISE Gujranwala"),
            (0 until papers.count).map { papers.getItemAtPosition(it) })
        tap("2023 - BISE Lahore")
        assertEquals("https://papers.college.example/bise-lahore/2023/physics-part-2.pdf", host.outside.last().dataString)

        // Back returns to the tiles; Urdu has no papers, which the screen shows as No data found.
        host.back()
        tap("Urdu")
        host.run(1000)
        assertTrue(screen().contains("No data found"))
    }

    @Test
    fun askATeacherRefusesAShortQuestionSendsOneAndTheHistoryShowsItWithAnAnsweredOne() {
        openHub(partOne = false, tab = "Ask A Question")
        val spinner = host.front!!.findViewById<Spinner>(com.pgc.hadaf.R.id.spinner)
        // Position 0 is the Select Subject prompt, so the search starts at 1; endsWith lets the
        // entry carry text before the subject name.
        assertEquals("Select Subject", spinner.getItemAtPosition(0))
        spinner.setSelection((1 until spinner.count).first { (spinner.getItemAtPosition(it) as String).endsWith("Physics") })
        // Half a second lets the spinner report the new selection to its listener before the
        // question is typed.
        host.run(500)
        val question = host.front!!.findViewById<EditText>(R.id.submit_Question)
        // A four-character question gets the same refusal toast as an empty one, while the longer
        // question is sent.
        question.setText("Why?")
        host.click("submit_button")
        assertEquals("Please write your question", toast())
        question.setText("How does a dielectric change the capacitance?")
        host.click("submit_button")
        host.run(1000)
        assertEquals("Your question has been sent", toast())

        // History must list the question just sent together with one that was already in the
        // server's data.
        tap("History")
        assertTrue(screen().containsAll(listOf("How does a dielectric change the capacitance?",
            "Why is the electric field inside a charged conductor zero?")))
    }
}
