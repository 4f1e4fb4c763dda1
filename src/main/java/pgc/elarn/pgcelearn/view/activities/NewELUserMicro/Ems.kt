/*
 * Shows a two-column grid of board parts for the board named in the launching intent. onCreate
 * reads the stored user id and the boardId and boardName extras, then fetchProgrames requests the
 * board's programmes. For each programme, fetchParts requests that user's classes and prefixes
 * each part name with the programme's full name. Every parts callback appends to list1 and bumps a
 * shared counter, and the adapter is built only when the counter reaches the programme count.
 * Tapping a part opens ELModuleSelection with the part's id, its name and a part number taken from
 * the name.
 */
package pgc.elarn.pgcelearn.view.activities.NewELUserMicro

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.Locale

import kotlinx.android.synthetic.main.activity_ems.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.elearn.ELModuleSelection

class Ems : AppCompatActivity() {
    var adapter: ELPartAdapter? = null
    var boardId: String?=null
    var boardName: String?=null
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Lazy, so the service is first created when fetchProgrames runs.
     */
    private val fetchboards by lazy { ApiServicePGC.create2() }
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    private var userId:String? = null
    /**
     * Parts from every programme are appended here in whatever order their callbacks arrive, and
     * this same list is handed to the adapter; nothing in this class clears it.
     */
    var list1= arrayListOf<BoardParts>()

    val CLOSE = "Close"
    val CAMPUS = "Campus"
    val TestSession = "Test Session"
    val PROGRAMMS = "programm"
    val ADMISSIONS = "Admission"
    val NEWSEVENTS = "News & Events"
    val ABOUTEL = "About EL"
    val AskQuestion = "Ask Question"
    val Scan = "Scan"

    val ONE = "one"
    val TWO = "two"
    val THREE = "three"
    val FOUR = "four"
    val FIVE = "five"
    val SIX = "six"
    val SEVEN = "seven"
    val EIGHT = "eight"
    val NINE = "nine"
    val TEN = "ten"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fullscreen flag is set before setContentView, so the layout is drawn without the
        // status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_ems)
        // userId becomes the first half of the key that fetchParts sends.
        userId = sharedPrefUtils!!.getSharedPrefValue(this , "userId")
        boardId = intent.getStringExtra("boardId")
        boardName = intent.getStringExtra("boardName")

        rorate_Clockwise(this,round_img)
        appToolBar(this,dashboard_toolbar,true,true,false)
        // The fetch starts only after the toolbar and the spinning image are set up, because
        // fetchProgrames touches the loader view.
        fetchProgrames()
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.change_password -> {
            }
            R.id.menu_rate_app -> {
                //Rate app
                val gotoPlay = Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(gotoPlay)
            }
            R.id.menu_share -> {

                //share app
                shareApp(this)
            }
            R.id.login -> {

                //Back to the main screen, clearing the back stack
                val params = listOf<IntentParams>()
                val mainIntent = Intent(this, MainActivity::class.java)
                for (param in params) {
                    mainIntent.putExtra(param.key, param.value)
                }
                // CLEAR_TASK together with NEW_TASK-less CLEAR_TOP means MainActivity replaces the
                // existing stack in this task instead of being pushed on top of it.
                mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(mainIntent)
                finish()
            }
            R.id.menu_log_out ->

                //Log out
                quitApplication(this)

            android.R.id.home -> onBackPressed()

        }

        // Every item, including unmatched ids, is reported as handled.
        return true
    }
    /**
     * The toolbar's up arrow follows the same path as the back key.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }



    @SuppressLint("CheckResult")
    private fun fetchProgrames() {
        // When offline only a toast appears, the loader stays hidden and the grid stays empty.
        if (checkNetworkConnectivity(this)) {
            loaderBoard?.visibility = View.VISIBLE

            // The board id is the request body; the call runs on the io scheduler and the results
            // come back on the main thread, so the callbacks can touch views directly.
            disposable= fetchboards.fetchProgrammes("General/GetBoardPrograms", ProgramSender(boardId))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        if (response!=null){
                            if (response.isSuccessful){
                                // Counts how many programmes have reported their parts; it is
                                // compared with list.size below.
                                var listCount=0

                                // With an empty body the loop runs zero times, so the completion
                                // check is never reached and the adapter is never set.
                                val list= response.body() as ArrayList<Programs>
                                if (list.isEmpty()) loaderBoard?.visibility = View.GONE

                                for (i in list) {
                                    // Each programme fires its own request, so the callbacks can
                                    // arrive in any order on the main thread.
                                    fetchParts(i.bupId,i.fullName, Callback { resultList ->
                                        val loadedParts = resultList as ArrayList<BoardParts>
                                        try {

                                            for (parts in loadedParts){
                                                list1.add(parts)
                                            }
                                        }
                                        finally {
                                            // Done in finally so that a programme still counts as
                                            // reported even if appending its parts throws.
                                            listCount++
                                        }
                                        // Build the grid once every programme has reported its parts
                                        if (listCount == list.size){

                                            adapter = ELPartAdapter(this@Ems,list1 , Callback { result ->
                                                val parts = result as BoardParts

                                                val intent = Intent(this@Ems , ELModuleSelection::class.java)

                                                // topicId carries the part's clId to the module
                                                // screen, with exam fixed to Intermediate.
                                                intent.putExtra("topicId",parts.clId)

                                                intent.putExtra("exam" , "Intermediate")
                                                intent.putExtra("name" , parts.partName)
                                                // Lowercasing is done before
                                                // ApplicationUtils.removeSpaces, so the suffix test
                                                // is case-insensitive. A name ending in part-ii gets
                                                // part 2. The part-i test matches only a single
                                                // trailing i, because part-ii does not end with
                                                // part-i. A name with neither suffix gets no part
                                                // extra.
                                                val part = ApplicationUtils.removeSpaces(parts.partName.lowercase())
                                                if (part.endsWith("part-i")){
                                                    intent.putExtra("part" , "1")
                                                } else if ( part.endsWith("part-ii")){
                                                    intent.putExtra("part" , "2")
                                                }
                                                startActivity(intent)
                                            } )

                                            board_recycler?.setHasFixedSize (true)
                                            board_recycler?.layoutManager = GridLayoutManager(this@Ems , 2)

                                            // Spacing is 5 with edges included, matching the 2
                                            // columns of the layout manager above.
                                            board_recycler?.addItemDecoration(GridSpacingItemDecoration(2, 5, true))
                                            board_recycler?.adapter = adapter
                                            loaderBoard?.visibility = View.GONE
                                        }

                                    })

                                }

                            } else {
                                loaderBoard?.visibility = View.GONE
                                Toast.makeText(this@Ems, "Something went wrong...", Toast.LENGTH_SHORT).show()
                            }
                        }

                    }, {

                        // Any failure of the programme request hides the loader and shows a
                        // generic toast.
                        loaderBoard?.visibility = View.GONE

                        Toast.makeText(this@Ems, "Something went wrong...", Toast.LENGTH_SHORT).show()
                    })
            disposable?.let { disposables.add(it) }

        } else {
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }

    }
    @SuppressLint("CheckResult")
    private fun fetchParts(bupid : String,fullname:String, callback: Callback) {
        if (checkNetworkConnectivity(this)) {
            // Shown again for every programme; it is hidden only when the grid is built or when a
            // request fails.
            loaderBoard?.visibility = View.VISIBLE
            // The body joins user and programme ids with a colon. For example, user 42 and bupId 7
            // send 42:7.
            disposable= fetchboards?.fetchUserClass("General/GetUserClass", ProgramSender(userId + ":"+bupid))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        if (response!=null){
                            if (response.isSuccessful){
                                val list= response.body() as ArrayList<BoardParts>
                                val newlistWithName = arrayListOf<BoardParts>()

                                for (parts in list){
                                    // The name shown in the grid is overwritten with the programme
                                    // name, a space and the part's fullName upper-cased in the
                                    // default locale. For example, ICS with part-i gives ICS
                                    // PART-I.
                                    parts.partName  = fullname + " " + parts.fullName.uppercase(Locale.getDefault())
                                    newlistWithName.add(parts)

                                }

                                // A successful response passes the renamed parts; any other
                                // status passes an empty list.
                                callback.onComplete(newlistWithName)

                            } else {
                                callback.onComplete(arrayListOf<BoardParts>())
                            }
                        }

                    }, {
                        // On failure an empty list is still delivered, so the counter in
                        // fetchProgrames advances for this programme.
                        callback.onComplete(arrayListOf<BoardParts>())
                        loaderBoard?.visibility = View.GONE

                    })
            disposable?.let { disposables.add(it) }

        } else {
            // Offline, only the toast appears and the callback is not called, so this programme
            // never reports.
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }

    }

}
