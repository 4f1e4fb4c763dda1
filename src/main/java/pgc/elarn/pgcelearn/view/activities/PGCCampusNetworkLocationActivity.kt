/*
 * Shows a full-screen list of campus network locations fetched from the server, with screenshots
 * blocked. In onCreate it sets up the RecyclerView. Only when the device reports connectivity does
 * it request "campus-json/" off the main thread, then binds the response's campusNetwork list
 * through a CampusDetailsLocationAdapter. The menu's navigation items and the back button go
 * through intentActivityClearTask, which opens another screen and finishes this one.
 */
package pgc.elarn.pgcelearn.view.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.CampusDetailsLocationAdapter

class PGCCampusNetworkLocationActivity : AppCompatActivity() {

    /**
     * Stays null until a successful response arrives; it is then built from the response list and
     * set as the RecyclerView's adapter.
     */
    private var campusNameAdapter: CampusDetailsLocationAdapter? = null

    /**
     * Built on first use, which happens only inside onCreate's connectivity branch.
     */
    private val campusDetailLocationApiServicePGC: ApiServicePGC by lazy {
        ApiServicePGC.create()
    }

    /**
     * Must not be read before setContentView in onCreate, because the lookup would find no view
     * before the layout is inflated.
     */
    private val recyclerViewCampusDetailLocationList: RecyclerView by lazy {
        findViewById(R.id.rv_campus_network_details_location) as RecyclerView
    }

    /**
     * Holds the subscription of the single fetch started in onCreate.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE stops screenshots and hides the content in the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_pgccampus_network_location)
        appToolBar(this, findViewById<Toolbar>(R.id.toolbar_campus_details_location))

        recyclerViewCampusDetailLocationList.apply {
            // A fixed size lets RecyclerView skip re-measuring itself when item contents change.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        // Without connectivity no request is made, and the list stays empty with no message shown.
        if(checkNetworkConnectivity(this)) {
            // The request runs on the io scheduler, and results come back on the main thread so
            // the adapter can be attached to the view.
            disposable =
                    campusDetailLocationApiServicePGC.fetchCanpusNetworkDetails("campus-json/")
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    {
                                        // A non-successful HTTP response binds nothing and shows
                                        // no message.
                                        if (it.isSuccessful) {
                                            val campusLocationNetworkList = it.body()!!.campusNetwork
                                        campusNameAdapter = CampusDetailsLocationAdapter(campusLocationNetworkList,this)
                                        findViewById<RecyclerView>(R.id.rv_campus_network_details_location).adapter = campusNameAdapter
                                    }
                                },
                                    {
                                        // Only errors raised in the stream, such as I/O failures,
                                        // reach here, and their message is appended to the toast.
                                        this.toast("something went wrong...".plus(it.message))
                                    }
                            )
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home_no_logout,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.change_password ->{
                this.toast("Coming Soon")
            }R.id.menu_rate_app -> {
            val appUri = Uri.parse(APPLICATION_URL)
            val rateAppIntent = Intent(Intent.ACTION_VIEW, appUri)
            startActivity(rateAppIntent)
        }R.id.menu_share -> {
            shareApp()
        }
            // Both home ids open the dashboard; android.R.id.home is the toolbar's Home/Up button.
            R.id.home ->{
                intentActivityClearTask(DashboardActivity::class.java,this)
            }
            R.id.login ->{
                intentActivityClearTask(MainActivity::class.java,this)
            }
            android.R.id.home -> {
                intentActivityClearTask(DashboardActivity::class.java,this)
            }
        }
        // Returning true marks every item as handled, including ids that match no branch.
        return true
    }

    override fun onBackPressed() {
        // Back does not return to the previous screen; it opens the dashboard and finishes this
        // one.
        intentActivityClearTask(DashboardActivity::class.java,this)
    }

    // Opens the given activity on a cleared task and closes the current one
    private fun intentActivityClearTask(cls: Class<out Activity>, activity: Activity, params: List<IntentParams> = emptyList()) {
        val intent = Intent(activity, cls)
        // Each IntentParams key and value becomes an extra. Every call in this class uses the
        // default empty list.
        for (param in params) {
            intent.putExtra(param.key, param.value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        activity.startActivity(intent)
        activity.finish()
    }

}
