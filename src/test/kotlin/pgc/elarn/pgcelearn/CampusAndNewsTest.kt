package pgc.elarn.pgcelearn

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusLocationActivity
import pgc.elarn.pgcelearn.view.activities.PGCCampusNetworkActivity

class CampusAndNewsTest : AppTest() {

    @Test
    fun explore() {
        host.launch()
        host.runUntil { it is MainActivity }
        openSideMenu("Campus Network")
        host.runUntil { it is PGCCampusNetworkActivity }
        host.run(1000)
        println("SCREEN " + screen())
        search("lahore")
        println("SCREEN " + screen())
        tap("Hadaf Campus Johar Town Lahore")
        host.runUntil { it is PGCCampusLocationActivity }
        println("SCREEN " + screen())
    }

    private fun views(root: View = host.front!!.window.decorView): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Taps the shown row or button that carries [text], as a finger does. */
    private fun tap(text: String) {
        var v: View? = views().first { it is TextView && it.isShown && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
        host.run(300)
    }

    /** Opens the login screen's side menu with the toolbar's menu button and taps the row [row]. */
    private fun openSideMenu(row: String) {
        val toolbar = host.front!!.findViewById<Toolbar>(R.id.dashboard_toolbar)
        views(toolbar).first { it is ImageButton }.performClick()
        host.run(1000)
        tap(row)
    }

    /** Opens the search box of the toolbar's menu and types [text]. */
    private fun search(text: String) {
        val item = host.front!!.findViewById<Toolbar>(toolbarId()).menu.findItem(R.id.action_search)
        item.expandActionView()
        (item.actionView as SearchView).setQuery(text, false)
        host.run(300)
    }

    private fun toolbarId() = views().first { it is Toolbar }.id
}
