/*
 * Lists a subject's topics and, when one is tapped, loads the user's earlier MCQ responses and
 * then the topic's questions before opening MCQNewActivity. onCreate rebuilds the topic list and
 * the subject from JSON intent extras and binds the topics to LessonAdapter, which reports taps
 * back through onLessonClickedListener. A tap runs two network calls in sequence: the
 * attempted-responses request stores its parsed results in TempStorage and passes a response id to
 * a callback, and that callback starts the questions request. The questions are also handed on
 * through TempStorage, with the other details sent as intent extras. Both requests share the
 * single disposable field, which onDestroy disposes.
 */
package pgc.elarn.pgcelearn.view.activities.lesson

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.databinding.ActivityLessonBinding
import pgc.elarn.pgcelearn.model.AttemptedQuestionsModelItem
import pgc.elarn.pgcelearn.model.McqAnswer
import pgc.elarn.pgcelearn.model.McqsData
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.mcq_module.AttemptedModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity
import pgc.elarn.pgcelearn.view.adapters.lessonadapter.LessonAdapter
import pgc.elarn.pgcelearn.view.el_fragments.Sender

/**
 * Implements LessonAdapter.OnLessonClicked so that the adapter built in onCreate can pass tapped
 * topics back to this activity.
 */
class LessonActivity : AppCompatActivity(), LessonAdapter.OnLessonClicked {
    lateinit var binding: ActivityLessonBinding
    lateinit var adapter: LessonAdapter
    lateinit var selectedSubjectModel: GroupExpandableListView
    /**
     * Read from shared preferences under "userId" in onCreate; it is joined into the request
     * payloads and forwarded as an extra.
     */
    private var userId: String? = null
    var TAG = "`LessonActivity"
    var lesson = ArrayList<Topic>()
    /**
     * Chooses which questions endpoint and payload a tap uses, and is forwarded to MCQNewActivity
     * as the "All" extra.
     */
    private var isItAll = true
    private var isLoading = false
    //ApiCalls
    private val fetchboards: ApiServicePGC by lazy { ApiServicePGC.create2() }
    /**
     * Holds only the latest subscription: each request reassigns it, so onDestroy disposes
     * whichever request started last.
     */
    private var disposable: Disposable? = null
    private val sharedPrefUtils: SharedPrefUtil by lazy { SharedPrefUtil() }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lesson)
        appToolBar(this, binding.dashboardToolbar, true, true, false)
        userId = sharedPrefUtils.getSharedPrefValue(this, "userId")
        val model = intent.getStringExtra("topics")
        // Kotlin's nullable equals returns false for a missing extra, so isItAll stays true unless
        // the extra is present and equal to "true".
        if (intent.getStringExtra("isItPast").equals("true")) {
            isItAll = false
        }
        // The "topics" extra must be a JSON array of Topic objects; lesson is replaced here before
        // the adapter is built from it.
        lesson = Gson().fromJson(model, object : TypeToken<List<Topic>>() {}.type)
        Log.d(TAG, "onCreate: ")
        val subject = intent.getStringExtra("subject")
        // The "subject" extra is a JSON GroupExpandableListView; its title labels the toolbar and
        // is later passed on with each questions request.
        selectedSubjectModel = Gson().fromJson(subject, GroupExpandableListView::class.java)
        binding.toolbarDashboardText.text = selectedSubjectModel.title
        adapter = LessonAdapter(this, lesson, this)
        binding.lessonRecyclerview.layoutManager = LinearLayoutManager(this)
        binding.lessonRecyclerview.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // Returns true for every item; only Home triggers any action.
        return true
    }

    override fun onDestroy() {
        // Stops delivery from any request still in flight, so its handlers do not run against a
        // finished activity.
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Both branches first fetch the user's stored responses and then, inside the callback, fetch
     * the questions, passing the value the callback received as uuid. For example, with userId
     * "42" and topic id "7", the attempts payload is "42:7". The questions payload is then
     * "7:42:1" to GetQuestionWAnswers when isItAll is true, or "7:P:0" to GetQuestionWAnswersBx
     * otherwise.
     */
    override fun onLessonClickedListener(position: Int, model: Topic) {
        try {
            isLoading = true
            binding.loader.visibility = View.VISIBLE
            if (isItAll) {
                fetchMCQAttemptedQuestionsWithAnswer(
                    "UserMcqResponse/GetAll",
                    userId + ":" + model.id,
                ) {
                    // The topic's fullName is passed as subjName and the subject title as
                    // fullName; they reach MCQNewActivity as the "chapterName" and "subjectName"
                    // extras.
                    fetchMCQQuestionsWithAnswer(
                        "General/GetQuestionWAnswers",
                        model.id + ":" + userId + ":1",
                        model.fullName,
                        selectedSubjectModel.title,
                        model.id,
                        it.toString()
                    )
                }
            } else {
                fetchMCQAttemptedQuestionsWithAnswer(
                    "UserMcqResponse/GetAll",
                    userId + ":" + model.id,
                ) {
                    // Same argument order as above; only the endpoint differs, and the payload is
                    // the topic id followed by ":P:0", without the user id.
                    fetchMCQQuestionsWithAnswer(
                        "General/GetQuestionWAnswersBx", model.id + ":P:0",
                        model.fullName, selectedSubjectModel.title, model.id, it.toString()
                    )
                }
            }

        } catch (e: Exception) {
            Log.d(TAG, "onLessonClickedListener: ")
        }
    }

    /**
     * Requests the topic's questions, turns each question's answers JSON into a list of
     * McqAnswerItem, and opens MCQNewActivity when the result is not empty. Every exit path hides
     * the loader.
     */
    private fun fetchMCQQuestionsWithAnswer(
        url: String,
        mcqId: String,
        subjName: String,
        fullName: String,
        topicId: String,
        uuid:String
    ) {
        try {
            if (checkNetworkConnectivity(this)) {
                // Subscribes on the io scheduler and observes on the main thread, so the handlers
                // below can touch views and start activities.
                disposable = fetchboards.fetchQuestionsWithAnswers(
                    url,
                    Sender(mcqId)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response != null && response.isSuccessful) {
                            binding.loader.visibility = View.VISIBLE
                            val dataList = response.body() as ArrayList<McqsData.McqsDataItem>
                            val questions = ArrayList<MCQModel>()
                            // An empty list shows a toast and returns without navigating.
                            if (dataList.isEmpty()) {
                                Toast.makeText(this, "No data found...", Toast.LENGTH_SHORT).show()
                                isLoading = false
                                binding.loader.visibility = View.GONE
                                return@subscribe
                            }
                            // Questions whose answers cannot be parsed are skipped
                            for (item in dataList) {
                                try {
                                    val json =
                                        JsonParser().parse(item.answers).asJsonArray
                                    val answers =
                                        ArrayList<McqAnswer.McqAnswerItem>()
                                    for (m in json) {
                                        val answer: McqAnswer.McqAnswerItem = Gson().fromJson(
                                            m,
                                            McqAnswer.McqAnswerItem::class.java
                                        )
                                        // contains relies on McqAnswerItem's equals, so a later
                                        // item equal to an earlier one is dropped and the
                                        // first-seen order is kept.
                                        if (!answers.contains(answer)) answers.add(answer)
                                    }
                                    questions.add(MCQModel(item, answers))
                                } catch (ex: java.lang.Exception) {

                                }
                            }




                            isLoading = false
                            binding.loader.visibility = View.GONE
                            val intent = Intent(this.applicationContext, MCQNewActivity::class.java)


                            // The parsed questions travel through TempStorage under "Questions"
                            // rather than in the intent, and are written before startActivity.
                            TempStorage.storage.setObject("Questions", questions)
                            intent.putExtra("chapterName", "" + subjName)
                            intent.putExtra("topicId", topicId)
                            intent.putExtra("userId", userId)
                            intent.putExtra("uuid", uuid)
                            // Sent as the text "true" or "false", not as a boolean extra.
                            intent.putExtra("All", "$isItAll")
                            Log.i("uuid", uuid)
                            intent.putExtra("subjectName", "" + fullName)
                            startActivity(intent)
                        } else {
                            // A null or unsuccessful response only hides the loader, without a
                            // message.
                            isLoading = false
                            binding.loader.visibility = View.GONE
                        }
                    }, { error ->
                        isLoading = false
                        var dataList = ArrayList<McqsData.McqsDataItem>()
                        binding.loader.visibility = View.GONE

                        // Request failures, and exceptions thrown in the success handler, end
                        // here: the loader is hidden, a generic toast is shown and nothing is
                        // opened.
                        Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT).show()

                    })

            } else {
                // Offline: nothing is requested, and the loader is found by its id rather than
                // through binding.
                isLoading = false
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE

            }
        } catch (e: Exception) {
            // Exceptions thrown while building the request land here; the loader is hidden.
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }
    }

    /**
     * Fetches the user's saved response records for the topic and stores the first record's parsed
     * operations in TempStorage. It then reports that record's userMcqResponseId through callback,
     * or "" when nothing usable comes back.
     */
    private fun fetchMCQAttemptedQuestionsWithAnswer(
        url: String,
        mcqId: String,
        callback: Callback
    ) {
        try {
            if (checkNetworkConnectivity(this)) {
                disposable = fetchboards.fetchAttemptedQuestionsWithAnswers(
                    url,
                    Sender(mcqId)
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (response != null && response.isSuccessful) {
                            val data = response.body()
                            val dataList = ArrayList<AttemptedQuestionsModelItem>()

                            // A null body leaves dataList empty, which takes the empty branch
                            // below.
                            data?.let { item ->
                                dataList.addAll(item)
                            }

                            if (dataList.isEmpty()) {
                                // The callback must run on every path except the offline one; the
                                // offline path hides the loader itself and clears isLoading.
                                callback.onComplete("")
                                return@subscribe
                            } else {
                                try {
                                    // Only the first record is used; its operations field is a
                                    // JSON string, parsed into an AttemptedModel whose items carry
                                    // an answer flag.
                                    val model = JsonParser().parse(dataList[0]?.operations)

                                    val map = Gson().fromJson(model, AttemptedModel::class.java)
                                    // Keeps only the items whose answer is true; the filtered list
                                    // is stored as "AttemptedQuestions" and the whole model as
                                    // "Attempts".
                                    val attemptedQuestions =
                                        map.filter { item -> item.answer }
                                    TempStorage.storage.setObject(
                                        "AttemptedQuestions",
                                        attemptedQuestions
                                    )
                                    TempStorage.storage.setObject("Attempts", map)
                                    // This id becomes the uuid argument of the questions request
                                    // and, from there, the "uuid" extra.
                                    callback.onComplete(dataList[0].userMcqResponseId)
                                } catch (ex: Exception) {
                                    // Malformed operations JSON still lets the questions request
                                    // go ahead, with an empty id.
                                    callback.onComplete("")
                                }
                            }
                        } else {
                            callback.onComplete("")
                        }
                    }, { error ->
                        callback.onComplete("")
                        var dataList = ArrayList<AttemptedQuestionsModelItem>()

                    })

            } else {
                // The callback is not called here, so no questions request follows and this branch
                // ends the tap itself.
                isLoading = false
                binding.loader.visibility = View.GONE
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()

            }
        } catch (e: Exception) {
            // A failure while starting the request still calls back with "", so the questions
            // request is attempted anyway.
            callback.onComplete("")
        }
    }

}
