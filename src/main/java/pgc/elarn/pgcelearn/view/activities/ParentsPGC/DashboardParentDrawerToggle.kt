/*
 * Ties the parent dashboard's navigation drawer to its toolbar and builds the animated side-menu
 * contents lazily. Menu views are added once the drawer is more than 60 percent open and the
 * dashboard's menu container is empty. Closing the drawer removes them and hides the menu
 * background, so each opening rebuilds them.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.view.View
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.sidemenu.ViewAnimator
import pgc.elarn.pgcelearn.controller.sidemenu.model.SlideMenuItem

class DashboardParentDrawerToggle(val dashboard: DashboardParent, val viewAnimator: ViewAnimator<SlideMenuItem>, drawerLayout2: DrawerLayout?, anyWidget: View?) : ActionBarDrawerToggle(dashboard, drawerLayout2, anyWidget as Toolbar?, R.string.drawer_open, R.string.drawer_close) {

    override fun onDrawerClosed(drawerView: View) {
        super.onDrawerClosed(drawerView)
        dashboard!!.linearLayout!!.removeAllViews()
        dashboard!!.linearLayout!!.invalidate()
        dashboard!!.findViewById<View>(R.id.left_menu_background).visibility=View.GONE
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        super.onDrawerSlide(drawerView, slideOffset)
        // The childCount check keeps later slide events from adding the menu a second time during
        // the same opening.
        if (slideOffset > 0.6 && dashboard!!.linearLayout!!.childCount == 0) {
            viewAnimator!!.showMenuContent()
        }

    }

    override fun onDrawerOpened(drawerView: View) {
        super.onDrawerOpened(drawerView)
        dashboard!!.findViewById<View>(R.id.left_menu_background).visibility=View.VISIBLE

    }
}
