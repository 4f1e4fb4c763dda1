/*
 * Lists the available surveys and opens SurveyDetail for the one the user taps. onCreate sets up
 * the toolbar and calls fetchApi, which checks connectivity and then requests the survey list on
 * an IO thread, handling the result on the main thread. A non-empty list is bound to a
 * SurveysAdapter whose callback starts SurveyDetail with the survey's master id and name. Every
 * failure path hides the loader, and most also show a toast. Back and Up both replace the task
 * with DashboardActivity, and onDestroy disposes the pending request.
 */
package pgc.elarn.pgcelearn.view.activities.survey

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_survey.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.pgcsurvey.Data
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity

class Survey : AppCompatActivity() {
    /**
     * Created only after a successful, non-empty response; until then it stays null and the
     * recycler has no adapter.
     */
    var adapter: SurveysAdapter? = null
    private var disposable: Disposable? = null
    /**
     * Created on first use, which is the first fetchApi call in onCreate.
     */
    private val fetchboards by lazy {
        ApiServicePGC.create3()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_survey)
        appToolBar(this, dashboard_toolbar, true,
                true, false)
        fetchApi()
    }
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Back does not return to the previous activity: it starts DashboardActivity with CLEAR_TOP
     * and CLEAR_TASK and finishes this one.
     */
    override fun onBackPressed() {
        val dashIntent = Intent(this, DashboardActivity::class.java)
        dashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        startActivity(dashIntent)
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every branch, including items with no action, falls through to return true, so no menu
        // item reaches the superclass handler.
        when (item.itemId) {
            R.id.menu_rate_app -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(intent)
            }
            R.id.menu_share -> {
                shareApp(this)
            }
            // Like back navigation, login clears the task before opening MainActivity and finishes
            // this activity.
            R.id.login -> {
                val loginIntent = Intent(this, MainActivity::class.java)
                loginIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(loginIntent)
                finish()
            }
            R.id.change_password -> {
                // no action for this item here
            }
            R.id.menu_log_out -> {
                quitApplication(this)
            }
            android.R.id.home -> {
                val dashIntent = Intent(this, DashboardActivity::class.java)
                dashIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(dashIntent)
                finish()
            }
        }
        return true
    }

    /**
     * Up in the toolbar reuses the back logic, so it also lands on the dashboard.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }
    /**
     * Shows the loader, then fills board_recycler from the "PublicDashBoard/GetAllSurvey"
     * response; every outcome except a null response hides the loader again.
     */
    private fun fetchApi(){
        try {
            // Offline, no request is made; the loader is hidden and the user is asked to check the
            // connection.
            if (checkNetworkConnectivity(this)) {
                loaderBoard?.visibility = View.VISIBLE
                // The Disposable is kept so onDestroy can dispose it before the activity goes away.
                disposable =fetchboards?.fetchAllSurveys("PublicDashBoard/GetAllSurvey")?.subscribeOn(
                        Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({
                            // A null response leaves the loader and list untouched.
                            if (it != null) {
                                // An unsuccessful response hides the loader and shows a message.
                                if (it.isSuccessful) {
                                    try {
                                        // The loader is hidden before parsing, so an empty list
                                        // also ends with the loader gone and no adapter set.
                                        loaderBoard?.visibility = View.GONE
                                        val surveylist = it?.body()
                                        // A null body or data fails this cast; the inner catch
                                        // hides the loader and shows a message.
                                        val array = surveylist?.data as ArrayList<Data>
                                        // An empty list shows no message; the recycler keeps
                                        // whatever it had, which is nothing on first load.
                                        if (array.isNotEmpty()) {
                                            adapter = SurveysAdapter(array,
                                                    Callback { dashboard ->
                                                        val child = dashboard as Data
                                                        val masterId = child.surveyMasterId
                                                        val surveyName = child.name
                                                        // SurveyDetail receives both "SurveyMId" and "Name"
                                                        // here, while the GetStarted screen sends only
                                                        // "SurveyMId".
                                                        val intentParams = Intent(applicationContext, SurveyDetail::class.java)
                                                        intentParams.putExtra("SurveyMId",masterId)
                                                        intentParams.putExtra("Name",surveyName)
                                                        startActivity(intentParams)
                                                    })
                                            // setHasFixedSize is used because items are never
                                            // added or removed after the list is bound.
                                            board_recycler?.setHasFixedSize(true)
                                            board_recycler?.layoutManager = LinearLayoutManager(applicationContext)
                                            board_recycler?.adapter = adapter
                                            loaderBoard?.visibility = View.GONE
                                        }
                                    } catch (exc: Exception) {
                                        loaderBoard?.visibility = View.GONE
                                        Toast.makeText(this@Survey,"Something Went wrong..", Toast.LENGTH_SHORT).show()
                                    }
                                } else {
                                    loaderBoard?.visibility = View.GONE
                                    Toast.makeText(this@Survey,"Something Went wrong..", Toast.LENGTH_SHORT).show()
                                }
                            }
                        }, {
                            loaderBoard?.visibility = View.GONE
                            Toast.makeText(this@Survey,"Something Went wrong..", Toast.LENGTH_SHORT).show()
                        })
            } else {
                loaderBoard?.visibility = View.GONE

                Toast.makeText(this@Survey,"please check internet connection", Toast.LENGTH_SHORT).show()
            }
        } catch (exc: Exception) {
            loaderBoard?.visibility = View.GONE
        }
    }
}
