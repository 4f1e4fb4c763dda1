/*
 * Shows a searchable list of campuses and their programmes, and opens the details screen for the
 * campus tapped. onCreate loads the list from a stored cache and calls the server through callApi
 * only when nothing is cached; a successful reply is written back to the cache and shown. The menu
 * depends on the login status string `st`, which onCreate reads before the menu is built, and its
 * search box filters whichever adapter is in place. Every way out of the screen goes through
 * startNewActivity, which closes this activity after launching the next.
 */
package pgc.elarn.pgcelearn.view.activities

import android.app.SearchManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_pgccampus_programmes.*
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.CAMPUS_PROGRAMMES_LIST
import pgc.elarn.pgcelearn.controller.utilities.COMPLEX_PREFERENCE_NAME
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.Model
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.CampusNamesProgrammesAdapter

class PGCCampusProgrammes : AppCompatActivity(), CampusNamesProgrammesAdapter.CampusNamesAdapterListener {

    /**
     * Stays null until a list comes from the cache or the server, so a search typed before then
     * filters nothing.
     */
    private var campusNameAdapter: CampusNamesProgrammesAdapter? = null
    /**
     * Holds the subscription of the one running server request, set on each callApi.
     */
    private var disposable: Disposable? = null
    private var searchView: SearchView? = null
    /**
     * Login status read from shared preferences in onCreate; it chooses the menu and where the
     * login item leads.
     */
    var st: String? = null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    /**
     * Read once when the activity is built, so the logout dialog clears fields on that same
     * object.
     */
    var singleton : UserInfoModel? = AppSingletons.getUserInfo()
    /**
     * Lazy, so the service is only built on the first callApi; a screen shown from the cache never
     * creates it.
     */
    private val campusNamesApiService by lazy {
        ApiServicePGC.createPrograms()
    }
    private val recyclerViewCampusNamesList by lazy {
        findViewById<RecyclerView>(R.id.rv_campus_names)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)

        // Flags are set before setContentView so they already apply to the first drawn frame.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_pgccampus_programmes)
        appToolBar(toolbar_campus_names_programmes, false)
        // Turns round_img using the shared helper.
        rorate_Clockwise(round_img)
        st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")
        with(recyclerViewCampusNamesList) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }
        // Show the cached list if there is one, otherwise load it from the server
        val complexPreferences = ComplexPreferences.getComplexPreferences(this, COMPLEX_PREFERENCE_NAME, Context.MODE_PRIVATE)
        val pgcCampusNamesProgrammesResultsOfflineFirst = complexPreferences.getObjectsList(CAMPUS_PROGRAMMES_LIST, Model.CampusNamesProgrammes::class.java)
        // A cached list is shown as it is, with no server call from this screen, so it does not
        // change until the cache entry is replaced.
        if (pgcCampusNamesProgrammesResultsOfflineFirst == null) {
            callApi()
        } else {
            // The shimmer is only hidden here and not stopped, because the cache path never starts
            // it.
            shimmer_view_container.visibility = View.GONE
            campusNameAdapter = CampusNamesProgrammesAdapter(this, pgcCampusNamesProgrammesResultsOfflineFirst, this)
            rv_campus_names.adapter = campusNameAdapter
        }
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onCampusSelected(campusName: Model.CampusNamesProgrammes?) {
        // The extra named "campus_name" carries the campus id and "campus_title" the name; with a
        // null selection both extras become the text "null", because toString is called on the
        // null result.
        startNewActivity(PGCCampusProgrammesDetails::class.java, listOf(IntentParams("campus_name", campusName?.campusId.toString()), IntentParams("campus_title", campusName?.campusName.toString())))

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {

        when {
            // Status "6" gets the combined menu; "1", "2" and "7" share the logout menu; "Parent"
            // gets the parent menu; any other value, including null or the empty string left after
            // logout, gets the plain network menu.
            st?.equals("6") == true -> menuInflater.inflate(R.menu.prof_both_menu, menu)
            st == "1" -> menuInflater.inflate(R.menu.menu_campus_network_logout, menu)
            st == "2" -> menuInflater.inflate(R.menu.menu_campus_network_logout, menu)
            st == "7" -> menuInflater.inflate(R.menu.menu_campus_network_logout, menu)
            st == "Parent" -> menuInflater.inflate(R.menu.menu_campus_parent, menu)
            else -> menuInflater.inflate(R.menu.menu_campus_network, menu)
        }
        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        searchView = menu?.findItem(R.id.action_search)?.actionView as SearchView
        searchView!!.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        searchView!!.maxWidth = Integer.MAX_VALUE

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke filters the current adapter; returning false leaves the SearchView's
            // own handling in place.
            override fun onQueryTextChange(query: String): Boolean {
                campusNameAdapter?.filter?.filter(query)
                return false
            }

            // Submitting does nothing more, because filtering already happened while typing.
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }
        })
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Items not listed here, and the empty menu_main and menu_pre branches, are still reported
        // as handled by the final true.
        when (item.itemId) {
            R.id.menu_rate_app -> {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(APPLICATION_URL)
                startActivity(intent)
            }
            R.id.login -> {
                // Only status "1" goes to the dashboard; every other status, including "2", "6"
                // and "7", goes to MainActivity.
                if (st == "1"){
                    startNewActivity(DashboardActivity::class.java, listOf())
                }
                else {
                    startNewActivity(MainActivity::class.java, listOf())
                }
            }
            R.id.menu_share -> {
                this.shareApp()
            }
            R.id.menu_main -> {
            }
            R.id.menu_pre -> {
            }
            R.id.logout -> {
                quitApplication()
            }
            R.id.home -> {
                startNewActivity(DashboardActivity::class.java, listOf())
            }
            android.R.id.home -> {
                startNewActivity(DashboardActivity::class.java, listOf())
            }
        }
        return true
    }

    private fun callApi() {
        shimmer_view_container.startShimmerAnimation()
        when {
            // Without a connection no request is made; instead a retry button appears, which hides
            // itself and runs callApi again.
            this.checkNetworkConnectivity() -> {
                disposable = campusNamesApiService.fetchCampusNamesProgrammes("campus-json/")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { result ->
                                    if (result.isSuccessful) {
                                        // A reply that is not successful is handled by the else
                                        // branch below.
                                        shimmer_view_container.visibility = View.GONE
                                        shimmer_view_container.stopShimmerAnimation()
                                        val resultList = result.body() as ArrayList<Model.CampusNamesProgrammes>
                                        val complexPreferences = ComplexPreferences.getComplexPreferences(this, COMPLEX_PREFERENCE_NAME, Context.MODE_PRIVATE)
                                        // The list is saved under the same key onCreate reads, so
                                        // later visits show it without a network call.
                                        complexPreferences?.putObject(CAMPUS_PROGRAMMES_LIST, resultList)
                                        complexPreferences?.commit()
                                        campusNameAdapter = CampusNamesProgrammesAdapter(this, resultList, this)
                                        rv_campus_names.adapter = campusNameAdapter
                                    } else {
                                        shimmer_view_container.stopShimmerAnimation()
                                        shimmer_view_container.visibility = View.GONE
                                        toast("Something went wrong...")
                                        btn_network_connect.visibility = View.VISIBLE
                                        btn_network_connect.setOnClickListener {
                                            btn_network_connect.visibility = View.GONE
                                            callApi()
                                        }
                                    }
                                },
                                { error ->
                                    shimmer_view_container.stopShimmerAnimation()
                                    // On failure the animation stops but the shimmer container
                                    // stays visible and no list is set.
                                    toast("Something went wrong...")
                                })
            }
            else -> {
                shimmer_view_container.stopShimmerAnimation()
                toast("please check internet connection")
                shimmer_view_container.visibility = View.GONE
                btn_network_connect.visibility = View.VISIBLE
                btn_network_connect.setOnClickListener {
                    btn_network_connect.visibility = View.GONE
                    callApi()
                }
            }
        }

    }

    /**
     * Does not call super; back always opens a dashboard, and the presence of an "isSelected"
     * extra, whatever its value, chooses the parent one.
     */
    override fun onBackPressed() {
        if (intent.getStringExtra("isSelected") != null) {
            startNewActivity(DashboardParent::class.java, listOf())
        } else {
            startNewActivity(DashboardActivity::class.java, listOf())
        }
    }

    private fun quitApplication() {
        // setCancelable(false) means the dialog closes only through Yes or No.
        val dialog = AlertDialog.Builder(this)
        dialog.setMessage("Are you sure you want to Logout?")
                .setTitle("Hadaf")
                .setCancelable(false)
                .setIcon(R.mipmap.ic_launcher)
                .setPositiveButton("Yes") { _: DialogInterface?, _: Int ->
                    singleton?.userLoginState = ""
                    singleton?.userName = ""
                    // Resetting the status to "" makes the next screen's menus fall into their
                    // default case, as in onCreateOptionsMenu here.
                    SharedPrefUtil().saveSharedPrefValue(this@PGCCampusProgrammes, "status_logged_in", "")
                    ApplicationUtils.clearLogin(this@PGCCampusProgrammes)
                    startNewActivity(DashboardActivity::class.java, listOf())
                }
                .setNegativeButton("No") { d: DialogInterface?, _: Int -> d?.cancel() }
                .create().show()
    }

    // Opens the given screen with the extras, clears the back stack and closes this one
    private fun startNewActivity(cls: Class<*>, params: List<IntentParams>) {
        val newIntent = Intent(this, cls)
        // Each parameter becomes a string extra under its key; an empty list starts the screen
        // with no extras.
        for (param in params) {
            newIntent.putExtra(param.key, param.value)
        }
        newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(newIntent)
        // Finishing after startActivity means back never returns to this screen.
        finish()
    }
}
