/*
 * Shows the parent's children so one can be picked before the parent dashboard opens. The list is
 * read from complex preferences saved earlier. With exactly one child the picker is skipped and
 * that child is chosen at once; otherwise a ChildAdapter fills the RecyclerView and its callback
 * makes the choice. In both paths the chosen index is written as a string under "pos" in shared
 * preferences before DashboardParent starts. The toolbar menu offers rating, sharing, logging in
 * again, quitting and reopening this screen.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.CallbackChildern
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.MainActivity

class ChildList : AppCompatActivity() {
    var childernList = ArrayList<ParentLoginResponce.Data.child>()
    var adapter: ChildAdapter? = null
    var cp: ComplexPreferences? = null
    private var sharedPrefUtils: SharedPrefUtil? = null
    private lateinit var context: Context
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_child_list)
        sharedPrefUtils = SharedPrefUtil()
        context=this
        appToolBar(this, findViewById(R.id.toolbar_news_and_events), false, true, false)
        // Runs after sharedPrefUtils and context are set, because the list setup uses both.
        getChildernList_2()
    }

    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        val startMain = Intent(Intent.ACTION_MAIN)
        startMain.addCategory(Intent.CATEGORY_HOME)
        startMain.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(startMain)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_no_home,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Every branch, including the empty change-password one, returns true, so no item falls
        // through to default handling.
        if (id == R.id.change_password) {
        } else if (id == R.id.menu_rate_app) {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
        } else if (id == R.id.menu_share)
            shareApp()
        else if (id==R.id.login) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            startActivity(intent)
            finish()
        }
        else if (id==R.id.menu_log_out) {
            quitApplication()
        }
        else if (id==R.id.menu) {
            // Restarts this screen with the task cleared, which reloads the child list from
            // preferences.
            val intent = Intent(this, ChildList::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            startActivity(intent)
            finish()
        }
        return true
    }
    private fun getChildernList_2(){
        try {
            cp = ComplexPreferences.getComplexPreferences(this, "cp", Context.MODE_PRIVATE)
            // A missing list makes the !! throw. That exception, like any other here, is
            // swallowed, and the screen is left without a list.
            childernList = cp!!.getObjectsList<ParentLoginResponce.Data.child>("childernList", ParentLoginResponce.Data.child::class.java)!!
            if (childernList.isEmpty()==false){
                // Example: with one stored child, pos is saved as "0" and the dashboard opens
                // without the list being shown; with two children, both cards are shown and the
                // screen waits for a tap.
                if (childernList.size==1){
                    sharedPrefUtils?.saveSharedPrefValue(this,"pos","0")
                    startActivity(Intent(this, DashboardParent::class.java))
                }else{
                    adapter = ChildAdapter(this, childernList , CallbackChildern { u, position ->
                        sharedPrefUtils?.saveSharedPrefValue(this,"pos",position.toString())
                        startActivity(Intent(this, DashboardParent::class.java))
                    })
                    findViewById<RecyclerView>(R.id.recycler_child_list).adapter = adapter
                    val mLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    findViewById<RecyclerView>(R.id.recycler_child_list).layoutManager = mLayoutManager
                    findViewById<RecyclerView>(R.id.recycler_child_list).setHasFixedSize(true)
                }

            }

        }catch (e:Exception){

        }


    }

}
