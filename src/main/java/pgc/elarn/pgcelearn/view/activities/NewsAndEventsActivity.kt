/*
 * Shows a list of news and events, read from a locally cached list when one exists or fetched from
 * the server otherwise, and opens a details screen for a tapped item. The first fetch saves the
 * list into complex preferences, so every later onCreate takes the cached branch and shows it
 * without a network call. A stored login status string decides which options menu is inflated, and
 * the logout, home, up and back actions all return to the dashboard with the task cleared. Either
 * adapter hands the detail screen the whole list as JSON plus the tapped position.
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import io.supercharge.shimmerlayout.ShimmerLayout

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.CAMPUS_NewsAndEvents_LIST
import pgc.elarn.pgcelearn.controller.utilities.COMPLEX_PREFERENCE_NAME
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.model.Model.NewsAndEvents
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.NewAndEventNamesAdapter
import pgc.elarn.pgcelearn.view.adapters.NewsAndEventsAdapter

/**
 * Acts as the listener of the cached-list adapter through onCampusSelected, while the freshly
 * fetched list uses a different adapter with an inline click lambda that builds the same intent.
 */
class NewsAndEventsActivity : AppCompatActivity(), NewAndEventNamesAdapter.NewsEventSelectionAdapterListener {
  private val newsAndEventsApiService by lazy { ApiServicePGC.create() }
  private val recyclerViewNewsAndEventsList by lazy { findViewById<RecyclerView>(R.id.rv_news_and_events) }
  /**
   * Holds the subscription of the latest server request; each retry in callApi replaces it.
   */
  private var disposable: Disposable? = null
  private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

  /**
   * Login status read in onCreate; onCreateOptionsMenu runs after onCreate, so the menu choice
   * sees this value.
   */
  var st: String? = null

  /**
   * Taken once when the activity is constructed; logout clears its login state and user name.
   */
  var singleton: UserInfoModel? = AppSingletons.getUserInfo()
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Full screen hides the status bar, and FLAG_SECURE keeps the window out of screenshots and
    // non-secure displays.
    window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    setContentView(R.layout.activity_news_and_events)

    rorate_Clockwise(this, findViewById(R.id.round_img))
    appToolBar(this, findViewById(R.id.toolbar_news_and_events))
    // May stay null when nothing is stored, which falls through to the default menu.
    st = sharedPrefUtils?.getSharedPrefValue(this, "status_logged_in")

    // The shimmer placeholder runs until either branch below hides it.
    findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).startShimmerAnimation()
    recyclerViewNewsAndEventsList.apply {
      // Item changes never resize the RecyclerView itself, so layout can skip measuring it again.
      setHasFixedSize(true)
      layoutManager = LinearLayoutManager(context)
    }
    val complexPreferences = ComplexPreferences.getComplexPreferences(this, COMPLEX_PREFERENCE_NAME, Context.MODE_PRIVATE)
    // Use the cached list when present, otherwise load it from the server
    val listNewsAndEvents = complexPreferences.getObjectsList(
        CAMPUS_NewsAndEvents_LIST,
        NewsAndEvents::class.java
    )
    if (listNewsAndEvents == null) {
      callApi()
    } else {
      // Cached data is shown at once, so the placeholder is hidden without any network call.
      findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).visibility = View.GONE
      newsEventAdapter = NewAndEventNamesAdapter(this, listNewsAndEvents, this)
      findViewById<RecyclerView>(R.id.rv_news_and_events).adapter = newsEventAdapter
    }

  }

  private var newsEventAdapter: NewAndEventNamesAdapter? = null


  override fun onCreateOptionsMenu(menu: Menu?): Boolean {
    // The equals call with ignoreCase false is case-sensitive, so this branch is the same as st ==
    // "6".
    if (st != null && st.equals("6", false)) {
      menuInflater.inflate(R.menu.prof_both_menu, menu)

    }
    else {
        // Statuses "1", "2" and "Parent" share the logout menu; any other value, null included,
        // gets the plain news menu.
        if (st == "1" || st == "2") {
          menuInflater.inflate(R.menu.new_and_events_logout, menu)

        } else if (st == "Parent") {
          menuInflater.inflate(R.menu.new_and_events_logout, menu)
        } else {
          menuInflater.inflate(R.menu.news_and_event, menu)
        }
    }
    // Returns the superclass result rather than a fixed true.
    return super.onCreateOptionsMenu(menu)
  }

  override fun onOptionsItemSelected(item: MenuItem): Boolean {

    when (item.itemId) {
      R.id.menu_rate_app -> {
        startActivity(
          Intent
            (
            Intent.ACTION_VIEW,
            Uri.parse(APPLICATION_URL)
          )
        )
      }
      R.id.login -> {
      // With status "1" the login item does nothing; any other status restarts MainActivity in a
      // fresh task and closes this screen.
      if (st != "1" )
      {
        val intent = Intent(this, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
      }
      }
      // These items are consumed with no action.
      R.id.menu_main, R.id.menu_pre -> {
      }
      R.id.menu_share -> shareApp(this)
      R.id.logout -> {
        quitApplication()
      }
      R.id.home -> {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
      }
      // The toolbar up arrow behaves like the home menu item and the back button.
      android.R.id.home -> {
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
      }
    }
    // Always reports the item as handled, even for ids not matched above.
    return true
  }

  private fun callApi() {

    findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).startShimmerAnimation()
    if (checkNetworkConnectivity(this)) {

      // The request runs on the IO scheduler and its result is delivered on the main thread, so
      // the views can be touched inside the callbacks.
      disposable = newsAndEventsApiService.fetchNewsAndEvents("news-events/")
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe({ response ->
          if (response.isSuccessful) {
            findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).visibility = View.GONE
            findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).stopShimmerAnimation()
            val newAndEventResponsesList: ArrayList<NewsAndEvents> = response.body() as ArrayList<NewsAndEvents>
            val complexPreferences = ComplexPreferences.getComplexPreferences(this, COMPLEX_PREFERENCE_NAME, Context.MODE_PRIVATE)
            // Saving the list here is what makes later onCreate calls find it in the cache.
            complexPreferences?.putObject(CAMPUS_NewsAndEvents_LIST, newAndEventResponsesList)
            complexPreferences?.commit()
            findViewById<RecyclerView>(R.id.rv_news_and_events).adapter =
              NewsAndEventsAdapter(newAndEventResponsesList, { getNewsAndDetailItems: List<NewsAndEvents>, itemPosition: Int ->

                val gson = Gson()
                // The full list is sent as one JSON string extra along with the tapped index, for
                // example index 2 of a five-item list.
                val jsonList = gson.toJson(getNewsAndDetailItems)
                val intent = Intent(this, NewsAndEventsDetailsActivity::class.java)
                intent.putExtra("item_position", itemPosition)
                intent.putExtra("item_list", jsonList)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
              })

          } else {
            findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).visibility = View.GONE
            findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).stopShimmerAnimation()
            toast(this, "something went wrong.")
          }
        }, { exception ->
          findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).visibility = View.GONE
          findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).stopShimmerAnimation()

          // Any network or parsing error lands here and only shows a toast, with no retry button.
          toast(this, "something went wrong.")
        })
    } else {
      findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).stopShimmerAnimation()
      toast(this, "please check internet connection")
      findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).stopShimmerAnimation()
      findViewById<ShimmerLayout>(R.id.shimmer_view_container_events).visibility = View.GONE
      // The retry button shows only on the offline path; each tap hides it and calls callApi
      // again, which restarts the shimmer and shows the button again if still offline.
      findViewById<Button>(R.id.btn_news_connect).visibility = View.VISIBLE
      findViewById<Button>(R.id.btn_news_connect).setOnClickListener {
        findViewById<Button>(R.id.btn_news_connect).visibility = View.GONE
        callApi()
      }

    }
  }


  private fun navigateToNewAndDetailScreen() {
  Intent(this, NewsAndEventsActivity::class.java)

  }

  private fun quitApplication() {
    val builder = AlertDialog.Builder(this)
    // Setting cancelable to false means only Yes or No closes the dialog; back and outside taps
    // are ignored.
    builder.setMessage("Are you sure you want to Logout?")
      ?.setTitle("Hadaf")
      ?.setCancelable(false)
      ?.setIcon(R.mipmap.ic_launcher)
      ?.setPositiveButton("Yes") { dialog, id ->
        singleton?.setUserLoginState("")
        singleton?.setUserName("")
        SharedPrefUtil().saveSharedPrefValue(this, "status_logged_in", "")
        ApplicationUtils.clearLogin(this)
        val intent = Intent(this, DashboardActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(intent)
        finish()
      }
      ?.setNegativeButton("No") { dialog, id ->
        dialog?.cancel()
      }
    val alert = builder.create()
    alert?.show()
  }

  override fun onBackPressed() {

    // Back does not return to the previous screen; it restarts the dashboard with the task cleared
    // and finishes this activity.
    val intent = Intent(this, DashboardActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    startActivity(intent)
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    finish() }

  override fun onDestroy() {
    disposable?.dispose()
    super.onDestroy()
  }

  /**
   * Called by NewAndEventNamesAdapter for the cached list; it builds the same extras and flags as
   * the lambda in callApi but leaves this activity open.
   */
  override fun onCampusSelected(items: ArrayList<NewsAndEvents>, position: Int) {
    val gson = Gson()
    val jsonList = gson.toJson(items)
    val intent = Intent(this, NewsAndEventsDetailsActivity::class.java)
    intent.putExtra("item_position", position)
    intent.putExtra("item_list", jsonList)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    startActivity(intent)
  }
}
