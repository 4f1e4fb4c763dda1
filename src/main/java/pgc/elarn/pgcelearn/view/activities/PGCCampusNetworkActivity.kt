/*
 * Shows a list of campuses in a RecyclerView. The list comes from a local preference cache when
 * one is stored; otherwise it is fetched from the network and then written to that cache for later
 * launches. Picking a row passes the campus fields as intent extras to a location screen. The
 * options menu depends on the login status string read in onCreate. Its search box filters
 * whichever adapter the cache or fetch path installed, so typing has no effect until an adapter
 * exists.
 */
package pgc.elarn.pgcelearn.view.activities

import android.app.SearchManager
import android.content.Context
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

import kotlinx.android.synthetic.main.activity_pgccampus_network.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.CAMPUS_NETWORK_LIST
import pgc.elarn.pgcelearn.controller.utilities.COMPLEX_PREFERENCE_NAME
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.startActivityWithData
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.Model
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.CampusNamesAdapter

/**
 * The activity is its own CampusNamesAdapterListener and passes itself as the adapter's third
 * argument, so row taps arrive in onCampusSelected.
 */
class PGCCampusNetworkActivity : AppCompatActivity(), CampusNamesAdapter.CampusNamesAdapterListener {

    /**
     * Lazy, so the service is only built on the first callApi; a launch served from the cache
     * never creates it.
     */
    private val campusNamesApiService by lazy {
        ApiServicePGC.create()
    }
    private var disposable: Disposable? = null
    private val recyclerViewCampusNamesList by lazy { findViewById<RecyclerView>(R.id.rv_campus_names) }
    private var campusNameAdapter: CampusNamesAdapter? = null
    /**
     * Login status read in onCreate and compared with "1", "2", "6", "7" and "Parent" in the menu
     * code. Kotlin's String?.equals returns false for a null receiver, so a missing status falls
     * to the default menu.
     */
    var st: String? = null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    private var searchView: SearchView? = null
    /**
     * Captured when the activity is constructed; the logout dialog blanks its login state and user
     * name.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

        // FLAG_SECURE stops screenshots and screen recording of this window and hides its content
        // in the recent-apps view.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        setContentView(R.layout.activity_pgccampus_network)
        rorate_Clockwise(this, round_img)
        // Read here because onCreateOptionsMenu runs after onCreate and relies on st already being
        // set.
        st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")
        appToolBar(this, toolbar_campus_names)

        rv_campus_names.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
        }

        // Use the cached campus list when available, otherwise fetch it
        val objectsList = ComplexPreferences.getComplexPreferences(
            this,
            COMPLEX_PREFERENCE_NAME,
            0
        ).getObjectsList(
            CAMPUS_NETWORK_LIST,
            Model.CampusNames::class.java
        )

        // Only a null result triggers a fetch, so a cached list that is empty is still shown as
        // is.
        if (objectsList == null) {
            callApi()
        } else {

            // The shimmer placeholder is hidden here because no load is running.
            shimmer_view_container.visibility = View.GONE

            campusNameAdapter =
                CampusNamesAdapter(
                    this,
                    objectsList,
                    this
                )
            rv_campus_names.adapter = campusNameAdapter
        }
    }

    private fun callApi() {
        // The shimmer starts before the connectivity check, so every branch below has to stop or
        // hide it.
        shimmer_view_container.startShimmerAnimation()
        if (checkNetworkConnectivity(this)) {
            // The Disposable is kept and disposed in onDestroy, so a response arriving after the
            // activity is gone does not run these callbacks against its views.
            disposable = campusNamesApiService.fetchCampusNames("campus-json-2/")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.isSuccessful) {
                        shimmer_view_container.stopShimmerAnimation()
                        shimmer_view_container.visibility = View.GONE
                        val array: ArrayList<Model.CampusNames> =
                            response.body() as ArrayList<Model.CampusNames>
                        // The body is saved under CAMPUS_NETWORK_LIST and committed, which is what
                        // the cached branch in onCreate reads on the next launch.
                        val complexPreferences = ComplexPreferences.getComplexPreferences(
                            this,
                            COMPLEX_PREFERENCE_NAME,
                            0
                        )
                        complexPreferences?.putObject(CAMPUS_NETWORK_LIST, array)
                        complexPreferences?.commit()
                        // Replacing the field matters because the search listener reads
                        // campusNameAdapter on each keystroke, so later filtering targets this new
                        // adapter.
                        campusNameAdapter =
                            CampusNamesAdapter(this, array, this)
                        rv_campus_names.adapter = campusNameAdapter

                    } else {
                        shimmer_view_container.stopShimmerAnimation()
                        shimmer_view_container.visibility = View.GONE
                        toast(this, "something went wrong...")
                        // A click listener is attached on each failure. A click hides the button
                        // and calls callApi again, which restarts the whole load.
                        btn_network_connect.visibility = View.VISIBLE
                        btn_network_connect.setOnClickListener {
                            btn_network_connect.visibility = View.GONE
                            callApi()
                        }
                    }
                }, { error ->
                    toast(this, "something went wrong...")
                    // On a thrown error, the shimmer stops but stays visible, and no retry button
                    // is offered.
                    shimmer_view_container.stopShimmerAnimation()
                })
        } else {
            // Offline path: no request is made, and the same retry button as the failed-response
            // path is shown.
            shimmer_view_container.stopShimmerAnimation()
            toast(this, "please check internet connection")
            shimmer_view_container.stopShimmerAnimation()
            shimmer_view_container.visibility = View.GONE
            btn_network_connect.visibility = View.VISIBLE
            btn_network_connect.setOnClickListener { view ->
                btn_network_connect.visibility = View.GONE
                callApi()
            }
        }
    }

    override fun onCampusSelected(campus: Model.CampusNames?) {
        // Each field goes through toString on a nullable value, so a null campus or field becomes
        // the text "null" rather than an absent extra.
        val name = IntentParams("campus_name", campus?.campusName.toString())
        val address = IntentParams("campus_address", campus?.campusAddress.toString())
        val city = IntentParams("campus_city", campus?.campusCity.toString())
        val telephone = IntentParams("campus_telephone", campus?.campusTelephone.toString())
        val email = IntentParams("campus_email", campus?.campusEmail.toString())
        val lat = IntentParams("campus_lat", campus?.campusLat.toString())
        val long = IntentParams("campus_long", campus?.campusLong.toString())

        val list = ArrayList<IntentParams>()
        list.apply {
            add(address)
            add(city)
            add(name)
            add(telephone)
            add(email)
            add(lat)
            add(long)
        }
        // All seven campus values go to PGCCampusLocationActivity as one list of key/value pairs.
        this.startActivityWithData(PGCCampusLocationActivity::class.java, list)

    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        when {
            // Statuses "1" and "2" share the logout menu, "Parent" and "7" share the parent menu,
            // and "6" gets prof_both_menu. An empty status, as left by logout, uses the default
            // menu.
            st.equals("6") -> {
                menuInflater.inflate(R.menu.prof_both_menu, menu)
            }
            st.equals("2") -> {
                menuInflater.inflate(R.menu.menu_campus_network_logout, menu)
            }
            st.equals("1") -> {
                menuInflater.inflate(R.menu.menu_campus_network_logout, menu)
            }
            st.equals("Parent") -> {
                menuInflater.inflate(R.menu.menu_campus_parent, menu)
            }
            st.equals("7") -> {
                menuInflater.inflate(R.menu.menu_campus_parent, menu)
            }
            else -> {
                menuInflater.inflate(R.menu.menu_campus_network, menu)
            }

        }

        val searchManager = getSystemService(Context.SEARCH_SERVICE) as SearchManager
        val searchItem = menu?.findItem(R.id.action_search)
        searchView = searchItem?.actionView as SearchView
        searchView?.setSearchableInfo(searchManager.getSearchableInfo(componentName))
        // Integer.MAX_VALUE lets the expanded search field take the full toolbar width.
        searchView?.maxWidth = Integer.MAX_VALUE
        val textChangeListener = object : SearchView.OnQueryTextListener {
            // Returning false lets SearchView do its default submit action, using the searchable
            // info set above.
            override fun onQueryTextSubmit(query: String): Boolean {
                // Do nothing
                return false
            }

            // Filtering runs on every text change. The safe call skips it while no adapter has
            // been set.
            override fun onQueryTextChange(newText: String): Boolean {
                campusNameAdapter?.filter?.filter(newText)
                return false
            }
        }
        searchView?.setOnQueryTextListener(textChangeListener)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including the ones whose branches do nothing; only the rate-app
     * branch returns early.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_share -> {
                shareApp(this)
            }
            R.id.menu_rate_app -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(intent)
                return true
            }
            // Both the app's own home id and the platform's toolbar home id lead to the dashboard.
            R.id.home -> {
                this.startActivityWithData(DashboardActivity::class.java, emptyList())
            }
            android.R.id.home -> {
                this.startActivityWithData(DashboardActivity::class.java, emptyList())
            }
            R.id.logout -> {
                quitApplication()
            }
            R.id.menu_pre -> {

            }

            R.id.login -> {
                // The login item opens MainActivity unless the status is "1".
                if (st != "1") {
                    this.startActivityWithData(MainActivity::class.java, emptyList())
                }
            }
            R.id.menu_main -> {

            }
        }
        return true
    }

    /**
     * The dialog is not cancelable, so it closes only through Yes or No.
     */
    private fun quitApplication() {
        val builder = AlertDialog.Builder(this@PGCCampusNetworkActivity)
        builder.setMessage("Are you sure you want to Logout?")
            ?.setTitle("Hadaf")
            ?.setCancelable(false)
            ?.setIcon(R.mipmap.ic_launcher)
            ?.setPositiveButton(
                "Yes"
            ) { dialog, id ->
                singleton?.userLoginState = ""
                // Yes clears the in-memory user and the stored status, then opens the dashboard.
                // With status "", a later menu falls to the default branch.
                singleton?.userName = ""
                SharedPrefUtil().saveSharedPrefValue(this, "status_logged_in", "")
                ApplicationUtils.clearLogin(this)
                this.startActivityWithData(DashboardActivity::class.java, emptyList())
            }
            ?.setNegativeButton("No") { dialog, id -> dialog?.cancel() }
        val alert = builder.create()
        alert?.show()
    }

    override fun onDestroy() {
        // The subscription is disposed before super.onDestroy, so no result is delivered once
        // teardown starts.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Does not call super, so Back opens a dashboard instead of simply finishing. If the
     * isSelected extra is present, whatever its value, the parent dashboard is chosen.
     */
    override fun onBackPressed() {
        val isParent = intent.getStringExtra("isSelected")
        when {
            isParent != null -> {
                this.startActivityWithData(DashboardParent::class.java, emptyList())
            }
            else -> {
                this.startActivityWithData(DashboardActivity::class.java, emptyList())
            }
        }
    }
}
