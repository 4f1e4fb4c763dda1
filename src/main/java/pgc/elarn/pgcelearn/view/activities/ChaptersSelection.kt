/*
 * Lets the user pick chapters of one subject and a question count, then fetches a generated set of
 * MCQs and opens the test screen. The chapter list and subject name arrive through TempStorage
 * under "subjects" and "chapName", and both keys are deleted once read. ChaptersAdapter records
 * selected positions, which the Create Test button maps to topic ids. The request runs on the io
 * scheduler and its result is handled on the main thread. Each item's answers string is parsed
 * into a list of options without duplicates, and the finished list goes to MCQNewActivity through
 * TempStorage under "Questions".
 */
package pgc.elarn.pgcelearn.view.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.McqAnswer
import pgc.elarn.pgcelearn.model.McqsData
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.ChaptersAdapter
import pgc.elarn.pgcelearn.view.el_fragments.Sender

import retrofit2.Response

class ChaptersSelection : AppCompatActivity() {


    /**
     * The positions in the adapter's selectedList are indices into this list.
     */
    var list: ArrayList<Topic> = ArrayList()
    var adapter: ChaptersAdapter? = null
    private var subjName: String? = null
    private var disposable: Disposable? = null
    /**
     * Lazy, so the service is created on the first request rather than when the activity is built.
     */
    private val fetchboards : ApiServicePGC by lazy {
        ApiServicePGC.create2()
    }

    var noOfQuestion = 0

    private var isLoading: Boolean = false



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chapters_selection)


        appToolBar(this, findViewById(R.id.dashboard_toolbar), true, true, false)
        // The list, the title and the Create Test listener are set up only when "subjects" is
        // present.
        if (TempStorage.storage.hasObject("subjects")){
            // Both casts are unchecked. Any failure here is swallowed, which leaves list empty and
            // adapter null, but the button listener below is still attached.
            try {
                list =
                    TempStorage.storage.getObject("subjects") as java.util.ArrayList<Topic>

                // The keys are removed after reading, so each hand-off from TempStorage is used
                // once.
                TempStorage.storage.deleteObject("subjects")

                subjName =
                    TempStorage.storage.getObject("chapName") as String

                TempStorage.storage.deleteObject("chapName")

                // For example, a subject name of Physics gives the title "Create Test - Physics".
                findViewById<TextView>(R.id.toolbar_dashboard_text)?.apply {
                    text = "Create Test - ${subjName}"
                }


                adapter = ChaptersAdapter(list, this)
                findViewById<RecyclerView>(R.id.selection_recycler)?.apply {
                    // Inside apply, plain adapter would mean the RecyclerView's own property, so
                    // the qualified name is needed to reach the activity's field.
                    adapter = this@ChaptersSelection.adapter
                }
                findViewById<RecyclerView>(R.id.selection_recycler)?.apply {
                    layoutManager = LinearLayoutManager(this@ChaptersSelection)
                }


            }catch (_:Exception){

            }


            findViewById<Button>(R.id.createTest)?.apply {
                setOnClickListener {
                    val toList = ArrayList<String>()
                    // This is true both when adapter is null and when nothing is selected, so a
                    // failed setup also ends here with a toast.
                    if (adapter?.selectedList.isNullOrEmpty()){
                        Toast.makeText(this@ChaptersSelection, "Kindly select any chapter", Toast.LENGTH_SHORT).show()
                    }else{
                        // For example, selected positions [0, 2] add the ids of list[0] and
                        // list[2].
                        adapter?.selectedList!!.forEach {
                            toList.add(list[it].id)
                        }
                        val noOfQ = this@ChaptersSelection.findViewById<EditText>(R.id.noOfQTv).text.toString()
                        // Rejects an empty count and the exact text "0".
                        if (noOfQ.isNotEmpty() && this@ChaptersSelection.findViewById<EditText>(R.id.noOfQTv).text.toString() != "0"){
                            tryingToCreateTest(toList)
                        }else{
                            Toast.makeText(this@ChaptersSelection, "Kindly add alteast 1 no of questions", Toast.LENGTH_SHORT).show()

                        }
                    }
                }
            }





        }


    }
    /**
     * url is the relative endpoint path, and mcqId is the payload wrapped in Sender. subjName
     * becomes the chapterName extra and fullName becomes the subjectName extra.
     */
    private fun fetchMCQQuestionsWithAnswer(url: String,mcqId:String,subjName:String,fullName:String) {
        try {

            // When offline, no request is made; only a toast is shown.
            if (checkNetworkConnectivity(this)) {
                findViewById<LottieAnimationView>(R.id.loader2)?.apply {
                    visibility = View.VISIBLE
                }
                // Results are observed on the main thread, so the view and Toast calls inside the
                // callbacks run on the UI thread.
                disposable = fetchboards.fetchQuestionsWithAnswers(url, Sender(mcqId))?.subscribeOn(
                    Schedulers.io()
                )?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({
                        // Only successful responses are processed in this callback.
                        if (it is Response<*> && it.isSuccessful) {
                            findViewById<LottieAnimationView>(R.id.loader2)?.apply {
                                visibility = View.VISIBLE
                            }
                            val result = it.body() as ArrayList<McqsData.McqsDataItem>
                            var temp2: McqsData.McqsDataItem
                            var tempModel: McqAnswer.McqAnswerItem
                            val mcqList: ArrayList<MCQModel> = ArrayList()
                            // return@subscribe leaves only this lambda, after the loader is
                            // hidden.
                            if (result.isEmpty()) {
                                val toast = Toast.makeText(this, "No data found...", Toast.LENGTH_SHORT)
                                toast.show()
                                isLoading = false
                                findViewById<LottieAnimationView>(R.id.loader2)?.apply {
                                    visibility = View.GONE
                                }
                                return@subscribe
                            } else {
                                var jsonParser: JsonParser?
                                for (i in result.indices) {
                                    // A question whose answers fail to parse is dropped while the
                                    // rest are kept; for example, ten items with one malformed
                                    // answers string give nine MCQModels.
                                    try {
                                        temp2 = result[i]
                                        jsonParser = JsonParser()
                                        val jsonArray: JsonArray =
                                            jsonParser.parse(temp2.answers).asJsonArray
                                        val optionList: ArrayList<McqAnswer.McqAnswerItem> = ArrayList()
                                        for (j in jsonArray) {
                                            tempModel = Gson().fromJson<McqAnswer.McqAnswerItem>(
                                                j,
                                                McqAnswer.McqAnswerItem::class.java
                                            )
                                            // contains relies on McqAnswerItem's equals, so
                                            // duplicate detection follows whatever equality that
                                            // type defines.
                                            if (!optionList.contains(tempModel)) {
                                                optionList.add(tempModel)
                                            }
                                        }
                                        mcqList.add(MCQModel(temp2, optionList))

                                    } catch (_: Exception) {

                                    }

                                }
                                isLoading = false
                                findViewById<LottieAnimationView>(R.id.loader2)?.apply {
                                    visibility = View.GONE
                                }
                                val i = Intent(applicationContext, MCQNewActivity::class.java)
                                // The question list is handed over through shared TempStorage
                                // rather than the Intent.
                                TempStorage.storage.setObject(
                                    "Questions",
                                    mcqList
                                )
                                i.putExtra("chapterName", "" + subjName)
                                i.putExtra("Test", "Test")
                                // When called from tryingToCreateTest, fullName is "", so this
                                // extra is an empty string.
                                i.putExtra("subjectName", "" + fullName)

                                intent?.apply {
                                    // The is_create flag is forwarded as true only if this
                                    // activity was itself started with that extra.
                                    if (hasExtra(getString(R.string.is_create))) {
                                        i.putExtra(getString(R.string.is_create), true)
                                    }
                                }
                                startActivity(i)

                            }
                        } else {
                            isLoading = false
                            findViewById<LottieAnimationView>(R.id.loader2)?.apply {
                                visibility = View.GONE
                            }
                            val toast = Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    },
                        {
                            // Runs on request or stream errors: it resets the flag, hides the
                            // loader and shows a generic toast.
                            isLoading = false
                            val mcqList: ArrayList<MCQModel> = ArrayList()
                            findViewById<LottieAnimationView>(R.id.loader2)?.apply {
                                visibility = View.GONE
                            }
                            val toast = Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT)
                            toast.show()

                        })

            } else {
                isLoading = false
                val toast = Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT)
                toast.show()
                findViewById<LottieAnimationView>(R.id.loader)?.apply {
                    visibility = View.GONE
                }
            }
        } catch (e: Exception) {


            // Catches exceptions thrown synchronously while the request is built or subscribed,
            // not errors from the stream.
            isLoading = false
            val toast = Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT)
            toast.show()
            findViewById<LottieAnimationView>(R.id.loader)?.apply {
                visibility = View.GONE
            }
        }
    }


    /**
     * Builds the payload as comma-joined ids, then "::", then the count; for example, ids 12 and
     * 15 with a count of 20 give "12,15::20".
     */
    private fun tryingToCreateTest(selectedList: ArrayList<String>){
        val str = TextUtils.join(",", selectedList);
        // Proceeds only while isLoading is false.
        if (!isLoading) {
            // Nothing is sent when subjName is null, for example after the setup block failed.
            subjName?.let {
                isLoading = true
                fetchMCQQuestionsWithAnswer("General/GetQuestionWAnswersBx","$str::${findViewById<EditText>(R.id.noOfQTv).text}",it,"")
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {


            R.id.menu_rate_app -> {
                val openURL = Intent(Intent.ACTION_VIEW)
                openURL.data = Uri.parse(APPLICATION_URL)
                startActivity(openURL)
            }

            R.id.menu_share -> {
                shareApp(this)
            }
            // Restarts the login screen with the task cleared.
            R.id.login -> {
                // Back to the login screen, clearing the back stack
                val clearingIntent = Intent(this, MainActivity::class.java)
                clearingIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(clearingIntent)
                finish()
            }
            R.id.menu_log_out -> {
                this.quitApplication()
            }
            android.R.id.home -> {
                // Up only finishes this screen and returns to whatever started it.
                finish()
            }



            else -> {
            }
        }
        // Returns true for every item, so even unmatched items count as handled.
        return true
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

}
