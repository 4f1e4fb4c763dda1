/*
 * Drives the login screen's side menu against the local server replacement and checks the texts
 * each screen shows, in view-tree order. Most tests reach a screen through openFromSideMenu: it
 * starts at the login screen, clicks the toolbar's first ImageButton, draws frames so the drawer
 * slides in, taps a row and waits with showing until a given text appears. online sets or clears
 * the shadow ConnectivityManager's active network. Several tests go offline before Back to prove
 * that a list is rebuilt without the server. mapReady feeds the location screen a GoogleMap whose
 * proxy records the markers.
 */
package pgc.elarn.pgcelearn

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.view.activities.About
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewsAndEventsActivity
import pgc.elarn.pgcelearn.view.activities.NewsAndEventsDetailsActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusLocationActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusNetworkActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusNetworkLocationActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusProgrammes
import pgc.elarn.pgcelearn.view.activities.PGCCampusProgrammesDetails
import pgc.elarn.pgcelearn.view.activities.Programme
import java.lang.reflect.Proxy

/** The login screen's side menu: campus network, campus location, programmes, news and events. */
class CampusAndNewsTest : AppTest() {

    /**
     * The order matters: screen() results are compared to this exact list, so the server must send
     * the campuses in this order. campuses[0] doubles as the text that marks a loaded list.
     */
    private val campuses = listOf("Hadaf Campus Johar Town Lahore", "Hadaf Campus Faisalabad",
        "Hadaf Campus Satellite Town Rawalpindi", "Hadaf Campus Multan", "City Campus Gulberg Lahore")

    // ---- campus network and campus location ----------------------------------------------------

    @Test
    fun campusNetworkLoadsSearchesOpensTheCampusAndLaterComesFromTheCache() {
        // Gets one entry for each screen that has a shimmer container when its onCreate ends. The
        // first visit gives true, and the list rebuilt on Back adds false.
        val shimmerAtStart = ArrayList<Boolean>()
        // The callback stays registered for the rest of the test, so screens opened later that
        // have this view add their own entries.
        afterCreate { a -> a.findViewById<View>(R.id.shimmer_view_container)?.let { shimmerAtStart += it.visibility == View.VISIBLE } }
        // Waiting for the first campus name means the server's answer has been bound, not only
        // that the screen exists.
        assertTrue(openFromSideMenu("Campus Network", until = campuses[0]) is PGCCampusNetworkActivity)
        assertEquals(listOf(true), shimmerAtStart)
        assertEquals(listOf("Campus Network") + campuses, screen())

        // The lowercase query still matches two names that contain "Lahore", so the filter ignores
        // case. The query text shows up as the first text because the SearchView's field holds it.
        search("lahore")
        assertEquals(listOf("lahore", "Hadaf Campus Johar Town Lahore", "City Campus Gulberg Lahore"), screen())

        tap("City Campus Gulberg Lahore")
        // runUntil returns the front screen once the check holds. It is cast so that mapReady can
        // call its onMapReady.
        val location = host.runUntil { it is PGCCampusLocationActivity } as PGCCampusLocationActivity
        assertTrue(screen().containsAll(listOf("65-E/1, Main Boulevard, Gulberg III", "Lahore", "042-35710201", "gulberg@college.example")))
        // The marker uses the coordinates and name that the server sent for this campus.
        assertEquals(listOf(LatLng(31.5204, 74.3487) to "City Campus Gulberg Lahore"), mapReady(location))
        tap("042-35710201")
        // host.outside collects intents sent out of the app. Tapping the number must send a dial
        // intent whose data is the tel: URI.
        assertEquals(Intent.ACTION_DIAL to "tel:042-35710201", host.outside.last().let { it.action to it.dataString })

        // Back opens the list again: offline now, it still shows every campus, from the cache.
        online(false)
        host.back()
        assertTrue(showing(campuses[0]) is PGCCampusNetworkActivity)
        // The second entry is false: the rebuilt list hides its shimmer as soon as onCreate ends,
        // before any server answer could arrive.
        assertEquals(listOf(true, false), shimmerAtStart)
        assertEquals(listOf("Campus Network") + campuses, screen())
    }

    @Test
    fun campusNetworkOfflineShowsRetryThenLoadsAndTheMenuLeadsToLogin() {
        // The app is started while online, so only the campus list's own load runs without a
        // network.
        startAtLogin()
        online(false)
        // With no network, the list never appears, so the wait is for the Retry button's text
        // instead.
        openFromSideMenu("Campus Network", until = "Retry")
        assertEquals("please check internet connection", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Campus Network", "Retry"), screen())

        online(true)
        // Retry after the network comes back fetches and shows the full list.
        host.click("btn_network_connect")
        showing(campuses[0])
        assertEquals(listOf("Campus Network") + campuses, screen())

        // The list screen's options menu has a login item that returns to MainActivity.
        menu(R.id.login)
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)
    }

    @Test
    fun campusWithoutCoordinatesShowsItsDetailsAndMarksTheDefaultPlace() {
        openFromSideMenu("Campus Network", until = campuses[0])
        // This campus has no coordinates in the server's data.
        tap("Hadaf Campus Multan")
        val location = showing("multan@college.example") as PGCCampusLocationActivity
        assertTrue(screen().containsAll(listOf("Bosan Road (opening for session 2027)", "Multan", "061-6520104")))
        // With no coordinates, the marker sits at the screen's fallback position but keeps the
        // campus name as its title.
        assertEquals(listOf(LatLng(31.521370, 74.326078) to "Hadaf Campus Multan"), mapReady(location))
        assertEquals("no location updates", ShadowToast.getTextOfLatestToast())
    }

    // ---- programmes ---------------------------------------------------------------------------------

    @Test
    fun programmesSearchAndTapShowTheCampusCoursesAndBackComesFromTheCache() {
        // The programmes screen shows the same campus list under its own title.
        assertTrue(openFromSideMenu("Programmes", until = campuses[0]) is PGCCampusProgrammes)
        assertEquals(listOf("Programmes") + campuses, screen())
        // An uppercase query also matches, confirming the case-insensitive filter in both
        // directions.
        search("FAISAL")
        assertEquals(listOf("FAISAL", "Hadaf Campus Faisalabad"), screen())

        tap("Hadaf Campus Faisalabad")
        // Waits for the course content of the first spinner item.
        assertTrue(showing("Biology, Chemistry and Physics") is PGCCampusProgrammesDetails)
        val spinner = host.front!!.findViewById<Spinner>(R.id.campus_network_name_spinner)
        // The spinner holds the three courses in the order the server sent them.
        assertEquals(listOf("FSc Pre-Medical", "FSc Pre-Engineering", "ICS (Physics)"), (0 until spinner.count).map { spinner.getItemAtPosition(it) })
        // The first three texts are the campus name, the "Course" label and the selected course.
        assertEquals(listOf("Hadaf Campus Faisalabad", "Course", "FSc Pre-Medical"), screen().take(3))
        // Selecting position 2, ICS (Physics), swaps the content text at the bottom of the screen.
        pick(spinner, 2)
        assertTrue(screen().last().contains("Computer Science, Mathematics and Physics"))

        // Going offline before Back checks that the programmes list also comes from the cache.
        online(false)
        host.back()
        assertTrue(showing(campuses[0]) is PGCCampusProgrammes)
        assertEquals(listOf("Programmes") + campuses, screen())
    }

    @Test
    fun aCampusWithoutCourseContentGetsTheNoDataDialogThatLeadsBackToTheList() {
        openFromSideMenu("Programmes", until = campuses[0])
        tap("Hadaf Campus Multan")
        // The dialog appears only after the server's empty answer, and getLatestDialog can be null
        // until then, so the check is repeated until it is shown.
        host.runUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The details screen stays in front with the dialog on top of it.
        assertTrue(host.front is PGCCampusProgrammesDetails && host.texts(dialog.window!!.decorView).contains("No data found"))
        // The positive button leaves the details screen and returns to the campus list.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(showing(campuses[0]) is PGCCampusProgrammes)
    }

    // ---- news and events -------------------------------------------------------------------------------

    @Test
    fun newsListWithDatesOpensThePagerAtTheTappedItemAndLaterComesFromTheCache() {
        // "Annual Sports Day" is the last item, so waiting for it means the whole list is bound.
        assertTrue(openFromSideMenu("News & Events", until = "Annual Sports Day") is NewsAndEventsActivity)
        // Each title is followed by its date, newest item first.
        assertEquals(listOf("News & Events", "Science Exhibition", "2026-12-16", "Admissions open for session 2027", "2026-12-01",
            "New campus in Multan", "2026-11-12", "Result of Intermediate Part-I announced", "2026-10-28",
            "Annual Sports Day", "2026-10-16"), screen())

        tap("Admissions open for session 2027")
        // The pager opens at the tapped row's list position: the second row gives index 1.
        assertPage(1, "Admissions open for session 2027", "2026-12-01", "Admissions are open for FSc, ICS")

        // Offline from here on, so both the list and the pager must come from the cache.
        online(false)
        host.back()
        assertTrue(showing("Annual Sports Day") is NewsAndEventsActivity)
        tap("Annual Sports Day")
        // The fifth row opens the pager at index 4.
        assertPage(4, "Annual Sports Day", "2026-10-16", "The annual sports day was held")
    }

    // ---- screens that nothing in the app starts ----------------------------------------------------------

    @Test
    fun campusAddressesAboutAndProgrammeOpenWithTheirExtras() {
        // Nothing in the app starts these screens, so they are started directly with intents.
        startAtLogin()
        // Started without extras, the screen still shows a campus address.
        start(Intent(host.app, PGCCampusNetworkLocationActivity::class.java))
        assertTrue(showing("P-45, Susan Road, Madina Town, Faisalabad") is PGCCampusNetworkLocationActivity)
        assertTrue(screen().contains("Hadaf Campus Faisalabad"))
        tap("Get directions")
        // The "Get directions" action shows a toast with the first campus's name.
        assertEquals(campuses[0], ShadowToast.getTextOfLatestToast())
        host.back()
        // Back from this screen returns to the login screen.
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)

        start(Intent(host.app, About::class.java))
        assertTrue(showing("About") is About)
        menu(R.id.menu_rate_app)
        // The rate-app item sends an intent whose data is APPLICATION_URL.
        assertEquals(APPLICATION_URL, host.outside.last().dataString)

        val url = "https://www.college.example/programmes/"
        start(Intent(host.app, Programme::class.java).putExtra("url", url))
        // The screen loads its "url" extra into the WebView, which the shadow records as
        // lastLoadedUrl.
        assertEquals(url, shadowOf(host.runUntil { it is Programme }!!.findViewById<WebView>(R.id.programme_webview)).lastLoadedUrl)
        // The item with id menu returns to the login screen.
        menu(R.id.menu)
        assertTrue(host.runUntil { it is MainActivity } is MainActivity)
    }

    // ---- helpers -----------------------------------------------------------------------------------------

    private fun startAtLogin() {
        host.launch()
        host.runUntil { it is MainActivity }
        // Gives the login screen time to finish its first layout before the drawer is used.
        host.run(300)
    }

    /** Runs until the front screen shows a text containing [text]; returns that screen. */
    private fun showing(text: String) = host.runUntil { it != null && host.texts(it.window.decorView).any { t -> t.contains(text) } }

    /** From the app's start, opens the login screen's side menu with the toolbar's menu button and taps [row]. */
    private fun openFromSideMenu(row: String, until: String): Activity? {
        // Reuses the login screen when it is already in front, for example after startAtLogin
        // followed by online(false).
        if (host.front !is MainActivity) startAtLogin()
        // The first ImageButton in the toolbar's tree is the navigation button that opens the
        // drawer.
        views(host.front!!.findViewById<Toolbar>(R.id.dashboard_toolbar)).first { it is ImageButton }.performClick()
        // The drawer slides in on drawn frames, which Robolectric does not draw by itself.
        val canvas = Canvas(Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888))
        // Twenty rounds of 50 ms, each drawing the window, give about one second of frames for the
        // slide-in.
        repeat(20) { host.run(50); host.front!!.window.decorView.draw(canvas) }
        tap(row)
        return showing(until)
    }

    /**
     * Lists the views depth-first in pre-order, so first {} picks the topmost match in layout
     * order.
     */
    private fun views(root: View = host.front!!.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown row or button that carries [text], as a finger does. */
    private fun tap(text: String) {
        // Requires an exact text match on a shown view, so rows hidden by a filter are skipped.
        // first throws if nothing matches.
        var v: View? = views().first { it is TextView && it.isShown && it.text.toString() == text }
        // List rows often carry their listener on the row rather than on the text. If no ancestor
        // has one, v becomes null and the !! throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        host.run(300)
    }

    /**
     * Takes the first Toolbar in the front window's tree.
     */
    private fun toolbar() = views().first { it is Toolbar } as Toolbar

    /** Opens the search box of the front screen's menu and types [text]. */
    private fun search(text: String) {
        val item = toolbar().menu.findItem(R.id.action_search)
        // Expanding first makes the SearchView visible. With submit set to false, only the
        // text-change filtering runs.
        item.expandActionView()
        (item.actionView as SearchView).setQuery(text, false)
        host.run(300)
    }

    /** Picks item [position] as the spinner's drop-down does (the host selects through the spinner's own views). */
    private fun pick(spinner: Spinner, position: Int) {
        // Sets the selection directly, and the run that follows lets the selection listener update
        // the content.
        spinner.setSelection(position)
        host.run(300)
    }

    /** Picks the item [id] of the front screen's options menu. */
    private fun menu(id: Int) {
        // The short run lets the options menu be built before the item is looked up.
        host.run(100)
        // performIdentifierAction returns false when no item has this id, so the assert catches a
        // missing item.
        assertTrue(toolbar().menu.performIdentifierAction(id, 0))
        host.run(300)
    }

    /** Starts a screen from the front one, with the intent the app would send. */
    private fun start(intent: Intent) {
        // Started from the front screen, so Back returns to it.
        host.front!!.startActivity(intent)
        host.run(300)
    }

    private fun online(on: Boolean) {
        val cm = host.app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network reads as offline. Otherwise a connected Wi-Fi network is reported.
        shadowOf(cm).setActiveNetworkInfo(if (on) ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    /** Runs [check] on each screen right after its onCreate, before any answer from the server can arrive. */
    private fun afterCreate(check: (Activity) -> Unit) = host.app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        // Called after onCreate returns, so the views set up there are in place but no
        // asynchronous answer has run yet.
        override fun onActivityPostCreated(a: Activity, b: Bundle?) = check(a)
        override fun onActivityCreated(a: Activity, b: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {}
    })

    /**
     * Google Play services can't draw a map here, so getMapAsync never answers: this hands the screen the
     * GoogleMap it asked for, over an engine that only records the markers placed (position and title).
     */
    private fun mapReady(screen: PGCCampusLocationActivity): List<Pair<LatLng, String>> {
        // Collects each added marker's position and title, in the order the screen adds them.
        val markers = ArrayList<Pair<LatLng, String>>()
        // The same proxy handler serves both delegate interfaces. Any method not matched by name
        // returns null.
        fun <T> engine(cls: Class<T>): T = cls.cast(Proxy.newProxyInstance(cls.classLoader, arrayOf(cls)) { _, m, args ->
            when (m.name) {
                "addMarker" -> (args[0] as MarkerOptions).let { markers += it.position to it.title; null }
                "newLatLngZoom" -> ObjectWrapper.wrap(args[0])
                else -> null
            }
        })
        // The camera-update engine is handed over before onMapReady, so camera updates built
        // inside it reach the proxy.
        CameraUpdateFactory.zza(engine(ICameraUpdateFactoryDelegate::class.java))
        screen.onMapReady(GoogleMap(engine(IGoogleMapDelegate::class.java)))
        // Gives any work posted by onMapReady time to run before the markers are read.
        host.run(100)
        return markers
    }

    /** The news pager shows item [index]; its page has the title, date, content (HTML rendered) and the thumbnail. */
    private fun assertPage(index: Int, title: String, date: String, content: String) {
        // Looks the pager up on the details screen once it is in front.
        val pager = host.runUntil { it is NewsAndEventsDetailsActivity }!!.findViewById<ViewPager>(R.id.news_event_vp)
        host.run(300)
        assertEquals(index, pager.currentItem)
        // The pager keeps only some pages as children, so the page is found by its title rather
        // than by index.
        val page = (0 until pager.childCount).map { pager.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tv_news_detail_title).text == title }
        assertEquals(date, page.findViewById<TextView>(R.id.tv_news_detail_date).text.toString())
        // The HTML content renders to more text than this prefix, so only the start is compared.
        assertTrue(page.findViewById<TextView>(R.id.tv_news_detail_content).text.startsWith(content))
        // A non-null controller means an image request was set on the thumbnail view.
        assertNotNull(page.findViewById<SimpleDraweeView>(R.id.iv_news_detail_image).controller)
    }
}
