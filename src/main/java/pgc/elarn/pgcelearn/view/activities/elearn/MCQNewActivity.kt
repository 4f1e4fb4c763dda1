/*
 * Shows a set of multiple-choice questions one at a time, lets the user move back and forward, and
 * on ending sends the attempt to the server and, in test mode, opens a results screen. Questions
 * and any earlier answers arrive through TempStorage and are consumed in onCreate. A background
 * thread matches the earlier answers to each question and fills the answer map that the adapter
 * holds. UpdateScreen renders the question at the shared index inc, and the back and next clicks
 * move that index. The companion object keeps the index, the attempt count, the correct answer and
 * per-question statuses, so every instance resets them on create, back and destroy.
 */
package pgc.elarn.pgcelearn.view.activities.elearn

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.judemanutd.katexview.KatexView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.UUID

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.database.DatabaseHelper
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.getFormatedDateString
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.model.Boards
import pgc.elarn.pgcelearn.model.TimeTable.updateMcqModel
import pgc.elarn.pgcelearn.model.insertModel
import pgc.elarn.pgcelearn.model.mcq_module.AttemptedModelItem
import pgc.elarn.pgcelearn.model.mcq_module.UpdateAttemptedQuestionsItem
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.adapters.BoardAdapter
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.McqNewAdapter

class MCQNewActivity : AppCompatActivity(), View.OnClickListener {
    var mToolbar: Toolbar? = null
    private var tvSubjectName: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Questions shown so far, grown one entry per UpdateScreen call; the adapter receives this
     * same list.
     */
    var list: MutableList<MCQModel>? = null
    private var mcqAdapter: McqNewAdapter? = null
    /**
     * Full question set taken from TempStorage "Questions"; its size drives the counter and the
     * navigation bounds.
     */
    var model: List<MCQModel>? = null
    private lateinit var context: Context
    var backMcq: ImageView? = null
    var nextMcq: ImageView? = null

    private var endTest: LinearLayout? = null

    var helper: DatabaseHelper? = null
    private var slate: Button? = null
    private var isItReview = false
    var wrong_mcqs = 0
    private var isItTest: Boolean = false
    private var correctMcqs = 0

    private var wrongMcqs = 0
    private var counter: TextView? = null

    private var shouldHide: Boolean = false
    private var disposable: Disposable? = null
    private var round_img: ImageView? = null
    var attempts: ArrayList<AttemptedModelItem>? = null
    /**
     * Intent extra "All"; the string "true" and any other non-empty value pick different flags for
     * the server calls, and null or empty skips the calls entirely.
     */
    private var isItAll: String? = null
    private var userId: String? = null
    private var topicId: String? = null
    /**
     * Intent extra reused as the response id in updateMcqs; a random UUID is used when it is null
     * or empty.
     */
    private var uuid: String? = null
    var attemptedList: List<AttemptedModelItem>? = null
    /**
     * The service is built on first use, so screens that never end the test never create it.
     */
    private val fetchboards by lazy { ApiServicePGC.create2() }
    private val dbIndex: String = ""
    private var chapterName: String = ""
    private var reviewlist: String? = null

    private var subjectName: String = ""





    override fun onDestroy() {
        // status lives in the companion object and would otherwise carry one -1 per question into
        // the next instance.
        super.onDestroy()
        status.clear()
        w_response = null
        c_response = null
        correct_Ans = null
    }

    override fun onStart() {
        // A "review" entry switches the screen to read-only: inc goes back to 0 and the end button
        // reads "Exit", which makes the endTest click just go back instead of scoring.
        if(TempStorage.storage.hasObject("review")){
            TempStorage.storage.deleteObject("review")

            inc=0
            findViewById<TextView>(R.id.endBtn)?.text = "Exit"
            mcqAdapter?.isItTest = false
            mcqAdapter?.shouldChange = false

            mcqAdapter?.notifyDataSetChanged()
        }
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remove notification bar
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // Block screenshots and screen recording
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        setContentView(R.layout.activity_mcqscreen)
        // Companion state survives earlier instances, so the index and attempt count must be reset
        // before any view shows them.
        inc = 0
        context = this
        attempted = -1
        init()
        // Each TempStorage object is deleted after reading, so a later open of this screen only
        // sees data handed over again.
        if (TempStorage.storage.hasObject("Questions"))  {
            model = (TempStorage.storage.getObject("Questions") as List<MCQModel>)
            TempStorage.storage.deleteObject("Questions")
        }
        if (TempStorage.storage.hasObject("AttemptedQuestions"))  {
            attemptedList = (TempStorage.storage.getObject("AttemptedQuestions") as List<AttemptedModelItem>)
            TempStorage.storage.deleteObject("AttemptedQuestions")
        }
        if (TempStorage.storage.hasObject("Attempts"))  {
            attempts = (TempStorage.storage.getObject("Attempts") as ArrayList<AttemptedModelItem>)
            TempStorage.storage.deleteObject("Attempts")
        }
        chapterName = intent.getStringExtra("chapterName").toString()
        subjectName = intent.getStringExtra("subjectName").toString()
        topicId = intent.getStringExtra("topicId")
        userId = intent.getStringExtra("userId")
        isItAll = intent.getStringExtra("All")
        uuid = intent.getStringExtra("uuid")
        val isTest = intent.getStringExtra("Test") ?: ""
        // Any non-empty "Test" extra turns on test mode; only test mode scores and opens
        // ResultActivity.
        if (isTest.isNotEmpty()) {
            isItTest = true;
        }
        if (!isItTest) {
            findViewById<TextView>(R.id.endBtn).text ="Save & Continue"
        }
        subjectName += " - Chapter / "
        // The subject shows in grey and the chapter in dark blue, e.g. "Physics - Chapter / "
        // followed by the chapter name.
        val stringBuilder: String = "<font color=\"#7F7F7F\">" + subjectName
        val spannedText: String = "$stringBuilder </font> <font color=\"#2d2b6f\">$chapterName</font>"
        findViewById<TextView>(R.id.chapterNameText)?.setText(Html.fromHtml(spannedText), TextView.BufferType.SPANNABLE)
        try {

            // Question index to index of the previously chosen answer; the same instance is passed
            // to the adapter, so entries the thread adds are what updateMcqs later reads through
            // mcqAdapter.map.
            val map = HashMap<Int, Int>()

            try {
                // Mark previously attempted answers in the background
                Thread {
                    // Adds one -1 status per question and checks each answer's answerId against
                    // the earlier attempts, ignoring case. Each match raises attempted and records
                    // the answer index for that question, with the last match winning. Example:
                    // two matched questions take attempted from -1 to 1, displayed as 2.
                    model!!.indices.forEach { mcqItem ->
                        val indexX = mcqItem
                        status.add(-1)
                        if (!attemptedList.isNullOrEmpty())
                            model!![mcqItem].mcqAnswers.forEachIndexed { index, _ ->
                                val a = index
                                if (!attemptedList?.filter {
                                        it.answerId.equals(model!![indexX].mcqAnswers[a].answerId, true)
                                    }.isNullOrEmpty()) {
                                    attempted += 1
                                    map[indexX] = a
                                }
                            }
                    }
                    Log.i("attempted", attemptedList.toString())
                    Log.i("map", map.toString())
                }.start()
            } catch (e: Exception) {

            }
            AppToolBar()
            list = mutableListOf()
            UpdateScreen()
            val intent = intent
            // The second argument is true only when the is_create extra is present and true.
            mcqAdapter = McqNewAdapter(
                isItTest, (intent?.hasExtra(getString(R.string.is_create))
                    ?: false) && (intent?.getBooleanExtra(getString(R.string.is_create), false)
                    ?: false), this, list, map
            ) {
                // Runs when the adapter invokes it. It refreshes the attempted count, stores the
                // current question's correct fullAnswer in answer and, if that answer has a
                // reason, loads it into the explanation view and shows the explanation link.
                findViewById<TextView>(R.id.attemptedMcqs)?.text = "Attempted MCQs ${attempted + 1}/${model?.size}"
                for (i in 0 until list!![inc].mcqAnswers.size) {
                    if (list!![inc].mcqAnswers[i].isCorrect == 1) {
                        answer = list!![inc].mcqAnswers[i].fullAnswer
                        if (!list!![inc].mcqAnswers[i].reason.isNullOrEmpty()) {
                            showSingleAnswerLayout(list!![inc].mcqAnswers[i].reason)
                            findViewById<TextView>(R.id.explanation)?.visibility = View.VISIBLE
                        }

                    }
                }

            }
            recyclerView?.adapter = mcqAdapter
            // Without an item animator, notifyDataSetChanged redraws rows without change
            // animations.
            recyclerView?.itemAnimator = null
            mcqAdapter?.notifyDataSetChanged()
        } catch (e: NullPointerException) {
        }
        findViewById<TextView>(R.id.explanation)?.setOnClickListener {
            shouldShowExplanationLayout(true)
        }
        findViewById<ImageButton>(R.id.closeExpalnation)?.setOnClickListener {
            shouldShowExplanationLayout(false)
        }
    }


    private fun shouldShowExplanationLayout(seeMore: Boolean) {
        if (seeMore) {
            findViewById<ScrollView>(R.id.expalnationLay)?.visibility = View.VISIBLE
        } else {
            findViewById<ScrollView>(R.id.expalnationLay)?.visibility = View.GONE
        }
    }

    private fun showSingleAnswerLayout(finalUrl: String) {
        findViewById<KatexView>(R.id.webViewExpalnationLayout)?.setText(finalUrl)
    }

    private fun UpdateScreen() {

        try {
            // INVISIBLE keeps the link's space in the layout; the adapter callback makes it
            // visible again when a reason exists.
            findViewById<TextView>(R.id.explanation)?.visibility = View.INVISIBLE
            if (list != null)
                // list grows only when inc reaches a question not yet visited. Because inc moves
                // one step at a time from 0, list[i] is model[i] for every visited i.
                if (list!!.size == inc) list?.add(model!![inc])
            list!![inc]?.mcqQuestion?.fullquestion?.let {
                // The number is joined to the question text with no separator, e.g. "Q no : 3"
                // followed by the question.
                findViewById<KatexView>(R.id.question).setText("Q no : ${inc + 1}$it")
            }


            counter?.text = "${inc + 1}/${model?.size}"
            findViewById<TextView>(R.id.attemptedMcqs)?.text = "Attempted MCQs ${attempted + 1}/${model?.size}"
            // The board row is hidden here; questions with boards fill it and show it again below.
            if (list?.get(inc)?.mcqQuestion?.boards.isNullOrEmpty()) {
                findViewById<RecyclerView>(R.id.board_recycler)?.visibility = View.GONE
            }
        } catch (e: java.lang.Exception) {

        }


        list?.get(inc)?.mcqQuestion?.boards?.let {
            try {
                // boards holds JSON that Gson maps to a Boards object, shown in a horizontal list;
                // parse errors are ignored and leave the previous adapter in place.
                val parser = JsonParser()
                val element = parser.parse(it)
                val gson = Gson()
                val chart_array = gson.fromJson(element, Boards::class.java)
                val adapter = BoardAdapter(chart_array, this)
                findViewById<RecyclerView>(R.id.board_recycler)?.adapter = adapter
                findViewById<RecyclerView>(R.id.board_recycler)?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
                findViewById<RecyclerView>(R.id.board_recycler)?.visibility = View.VISIBLE
            } catch (e: Exception) {
            }

        }
        // If more than one answer has isCorrect equal to 1, the last one ends up in answer.
        for (i in 0 until list!![inc].mcqAnswers.size) {
            if (list!![inc].mcqAnswers[i].isCorrect == 1) {
                answer = list!![inc].mcqAnswers[i].fullAnswer
            }
        }


    }

    private fun init() {
        tvSubjectName = findViewById(R.id.toolbar_title)
        // These three views go into companion fields, so they can be reached without an instance
        // of this activity.
        w_response = findViewById<View>(R.id.response) as TextView
        c_response = findViewById<View>(R.id.correct_ans) as TextView
        correct_Ans = findViewById<View>(R.id.correct_tv) as KatexView
        recyclerView = findViewById<View>(R.id.mcq_recycler) as RecyclerView
        linearLayoutManager = LinearLayoutManager(this)
        recyclerView!!.layoutManager = linearLayoutManager
         endTest = findViewById<View>(R.id.endTest) as LinearLayout
         backMcq = findViewById<View>(R.id.backMcq) as ImageView
         nextMcq = findViewById<View>(R.id.nextMcq) as ImageView
        // The first question has nothing before it, so back starts hidden.
        shouldDisableBackButtnon(true)
         slate = findViewById<View>(R.id.slate) as Button
         counter = findViewById<View>(R.id.counter) as TextView
        round_img = findViewById<View>(com.pgc.hadaf.R.id.round_img) as ImageView
        rorate_Clockwise(this, round_img!!)
        endTest!!.setOnClickListener(this)
        backMcq!!.setOnClickListener(this)
        nextMcq!!.setOnClickListener(this)
        slate!!.setOnClickListener(this)

    }

    private fun AppToolBar() {

        mToolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(mToolbar)
        mToolbar!!.setNavigationIcon(R.drawable.ic_back)


        // The layout's own title view is used instead of the action bar title, and the navigation
        // icon acts as up.
        supportActionBar!!.setDisplayShowTitleEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {  // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.fragment_menu2, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean { // Handle action bar item clicks here.
        if (item.itemId == R.id.menu) {
            startActivity(Intent(context, DashboardActivity::class.java))
            // finishAffinity closes every activity of this task below this one, so the dashboard
            // starts clean.
            ActivityCompat.finishAffinity(this)
            finish()

        } else if (item.itemId == android.R.id.home) {

            // Resets the shared state directly instead of going through onBackPressed, so a
            // "review" entry stays in TempStorage.
            backMcq = null
            nextMcq = null
            inc = 0
            answer = ""
            correctMcqs = 0
            wrongMcqs = 0
            finish()
        } else {
            ApplicationUtils.options_menu(item, context)
        }

        return true
    }

    /**
     * Static state shared by every instance; status holds -1 until a question is marked 1
     * (correct) or 0 (wrong), and endTest counts only those two values.
     */
    companion object {
        var w_response: TextView? = null
        var c_response: TextView? = null
        var correct_Ans: KatexView? = null
        var inc = 0
        var attempted = -1

        var answer = ""
        var status = ArrayList<Int>()
    }

    override fun onClick(view: View) {
        when (view.id) {

            R.id.backMcq -> {
                // Moving back always makes next visible again, since there is at least one
                // question after the new position.
                if (inc > 0) {
                    shouldHide = false
                    hideNextImg()
                    inc -= 1
                    UpdateScreen()

                    mcqAdapter?.notifyDataSetChanged()
                }
                if (inc == 0 || inc < 0) {
                    shouldDisableBackButtnon(true)
                }
            }

            R.id.endTest -> {
                // Sends the attempt summary with flag -2 for "All" and -1 otherwise. It then
                // inserts the per-question responses when nothing was attempted before, or updates
                // them. These calls are asynchronous and the screen may finish before they
                // complete.
                if (isItAll != null && !isItAll.isNullOrEmpty()) {
                    if (isItAll == "true") {
                        insertResult("McqAttempted/Insert", -2); if (attemptedList.isNullOrEmpty()) updateMcqs(
                            "UserMcqResponse/Insert",
                            -2,
                            uuid
                        ) else updateMcqs("UserMcqResponse/Update", -1, uuid)
                    } else {
                        insertResult("McqAttempted/Insert", -1); if (attemptedList.isNullOrEmpty()) updateMcqs(
                            "UserMcqResponse/Insert",
                            -2,
                            uuid
                        ) else updateMcqs("UserMcqResponse/Update", -1, uuid)
                    }
                }
                if (isItTest) {
                    if (findViewById<TextView>(R.id.endBtn).text.toString() == "Exit") {
                        onBackPressed()
                        return
                    }
                    correctMcqs = 0
                    wrongMcqs = 0
                    // Counts from zero each time. Example: status [1, 0, -1, 1] gives 2 correct
                    // and 1 wrong out of 4, while unanswered -1 entries count as neither.
                    for (i in status.indices) {
                        if (status[i] == 1) {
                            correctMcqs++
                        } else if (status[i] == 0) wrongMcqs++
                    }
                    startActivity(
                        Intent(this, ResultActivity::class.java).putExtra("correctMcq", correctMcqs)
                            .putExtra("wrongMcq", wrongMcqs).putExtra("totalMcq", model!!.size)
                    )
                    finish()


                } else {
                    onBackPressed()
                }
            }

            R.id.nextMcq -> {

                // Hides next when the move lands on the last question. Example: with 5 questions,
                // next from index 3 gives 4 == 4. With a single question the condition is never
                // true.
                if ((inc + 1) == model!!.size - 1) {
                    shouldHide = true
                    hideNextImg()
                } else {
                    shouldHide = false
                    hideNextImg()
                }

                if (inc < model!!.size - 1) {
                    inc += 1
                    UpdateScreen()

                    mcqAdapter?.notifyDataSetChanged()
                } else {
                    // Reached only when already on the last question; the counts add to previous
                    // totals without a reset, unlike endTest, which recounts from zero.
                    for (i in status.indices) {
                        if (status[i] == 1) {
                            correctMcqs++
                        } else if (status[i] == 0) {
                            wrongMcqs++
                        }
                    }
                }
                if (inc > 0) {
                    shouldDisableBackButtnon(false)

                }


            }
            R.id.slate -> {
                val slateintent = Intent(this, Slate::class.java)
                // The slate screen gets the current question's text so it can be shown there.
                slateintent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
                slateintent.putExtra("question", list!![inc].mcqQuestion.fullquestion)



                startActivity(slateintent)
            }


        }

    }

    private fun insertResult(URL: String, bool: Int) {

        try {

            if (checkNetworkConnectivity(this)) {

                // The logged copy and the sent model both carry attempted + 1, each with its own
                // fresh random UUID.
                val signUpModule =
                    insertModel((attempted + 1), UUID.randomUUID().toString(), getFormatedDateString(), bool, topicId!!, userId!!)
                Log.i("insert", signUpModule.toString())

                // The response is not acted on, and errors are silently dropped.
                disposable =
                    fetchboards.insertData(URL, insertModel(attempted + 1, UUID.randomUUID().toString(), getFormatedDateString(), bool, topicId!!, userId!!))
                        ?.subscribeOn(
                            Schedulers.io()
                        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                            result?.isSuccessful
                        }, {
                        })
            } else {

                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE

            }
        } catch (e: Exception) {

            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }
    }

    private fun updateMcqs(URL: String, bool: Int, uuid: String?) {

        try {

            if (checkNetworkConnectivity(this)) {
                // Responses are flagged as master unless the "All" extra is exactly "true".
                val master = (isItAll != "true")
                val attemptedModelItems = ArrayList<UpdateAttemptedQuestionsItem>()
                // Builds one item per question in order. Answered questions, those with a map
                // entry, are marked true and carry the chosen answer's answerId. Unanswered
                // questions are marked false with an empty answerId. Example: map {0 to 2} with
                // two questions gives the answerId of answer 2 for question 0 and an empty one for
                // question 1.
                model!!.forEachIndexed { index, _ ->
                    if (mcqAdapter!!.map.containsKey(index))
                        attemptedModelItems.add(
                            UpdateAttemptedQuestionsItem(
                                true,
                                model!![index].mcqAnswers[mcqAdapter!!.map[index]!!].answerId,
                                master,
                                model!![index].mcqQuestion.qid
                            )
                        )
                    else attemptedModelItems.add(
                        UpdateAttemptedQuestionsItem(
                            false,
                            "",
                            master,
                            model!![index].mcqQuestion.qid
                        )
                    )
                }
                val gson = Gson().toJson(attemptedModelItems).toString()
                val signUpModule = updateMcqModel(
                    if (uuid.isNullOrEmpty()) UUID.randomUUID().toString() else uuid,
                    userId!!,
                    topicId!!, gson
                )
                // Flag -1 routes to updateMcQ and any other flag to updateMcQS; endTest passes -1
                // for the update path and -2 for the insert path.
                if (bool != -1)
                    disposable =
                        fetchboards.updateMcQS(URL, signUpModule)?.subscribeOn(
                            Schedulers.io()
                        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                            result?.isSuccessful
                        }, {
                        })
                else
                    disposable =
                        fetchboards.updateMcQ(URL, signUpModule)?.subscribeOn(
                            Schedulers.io()
                        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
                            result?.isSuccessful
                        }, {
                        })
            } else {

                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()

                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE

            }
        } catch (e: Exception) {

            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }
    }

    private fun shouldDisableBackButtnon(shouldDisable: Boolean) {
        if (shouldDisable) {
            // GONE removes the button from the layout rather than leaving a blank slot.
            backMcq!!.visibility = View.GONE
        } else {
            backMcq!!.visibility = View.VISIBLE
        }
    }

    public fun hideNextImg(): Unit {
        // Reads the shouldHide field, so callers set it first and then call this.
        nextMcq?.visibility = if (shouldHide) View.GONE else View.VISIBLE
    }

    override fun onBackPressed() {
        // Clears the view references and the shared index and answer so the next instance starts
        // at the first question. It also drops any "review" flag so the next open is not
        // read-only.
        backMcq = null
        nextMcq = null
        inc = 0
        answer = ""
        TempStorage.storage.deleteObject("review")

        super.onBackPressed()
    }


}
