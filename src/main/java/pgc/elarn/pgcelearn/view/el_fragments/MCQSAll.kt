/*
 * Shows a student's subjects as expandable groups with their MCQ chapters as children, and opens a
 * quiz screen for the chapter that is tapped. On creation it reads the stored user id, asks the
 * server for the subjects, and sorts them by orderNumber. It then requests the topics of every
 * subject and builds the list only after all topic replies have come back. A tap first fetches the
 * user's earlier responses for that topic into TempStorage, then fetches the questions and starts
 * MCQNewActivity. The "isItPast" intent extra picks between two request formats and endpoints, and
 * the sorted list, the hashmap and the isLoading flag are shared by these steps.
 */
package pgc.elarn.pgcelearn.view.el_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.Utils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.AttemptedQuestionsModel
import pgc.elarn.pgcelearn.model.AttemptedQuestionsModelItem
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.McqAnswer
import pgc.elarn.pgcelearn.model.McqsData
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.mcq_module.AttemptedModel
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.VideoLectureAdapter

import retrofit2.Response

/**
 * Activity that also acts as the child-click listener of its own expandable list; prepareListData
 * registers it once the adapter is set.
 */
class MCQSAll : AppCompatActivity(), ExpandableListView.OnChildClickListener {

    private var mToolbar:Toolbar? = null
    /**
     * Group headers in display order; index i matches index i of the sorted subject list, and a
     * subject with a null fullName gets an empty name.
     */
    private var listDataHeader: MutableList<GroupExpandableListView>? = null
    /**
     * Children shown under each header, with "Promo" topics already removed.
     */
    private var listDataChild: HashMap<GroupExpandableListView, List<Topic>>? = null
    private var expandableListAdapter: VideoLectureAdapter? = null
    private var expandableListViewMCQEL: ExpandableListView? = null
    /**
     * Subjects sorted by orderNumber, so a group position from the list view can index it directly
     * in onChildClick.
     */
    private var list: List<Subject>? = null
    private var userId:String? = null
    /**
     * Set when a chapter tap starts loading and cleared when the question request ends, so a
     * second tap during a load is ignored.
     */
    private var isLoading:Boolean = false
    /**
     * Each new subscription overwrites this, so it only ever refers to the most recent request.
     */
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Starts true and becomes false only when the "isItPast" extra equals "true"; it chooses the
     * topic flag, the question endpoint and the "All" extra sent onward.
     */
    private var isItAll:Boolean = true
    private var userInfoModel: UserInfoModel? = null
    var round_img: ImageView? = null
    private val fetchboards by lazy { ApiServicePGC.create2() }
    /**
     * Topics per subject id, unfiltered; it is replaced with a fresh map each time the subject
     * request succeeds.
     */
    var hashmap: HashMap<String, ArrayList<Topic>>? = HashMap()

    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    /**
     * The user id is read before apiCall because every request string is built from it, and
     * initView runs first so the list view exists before any adapter is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.mcqs_all)
        userId =sharedPrefUtils?.getSharedPrefValue(this,
            "userId")
        appToolBar(this, findViewById(R.id.dashboard_toolbar), true, true, false)
        round_img = findViewById(com.pgc.hadaf.R.id.round_img)
        rorate_Clockwise(this, round_img!!)
        userInfoModel = AppSingletons.getUserInfo()
        initView()
        apiCall()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home,menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Every branch falls through to return true, so the item always counts as handled, including
     * ones with no action such as change_password.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.change_password -> {
            }
            R.id.menu_rate_app -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL)))
            R.id.menu_share -> shareApp(this@MCQSAll)
            // The extras list is empty, so MainActivity starts with no extras; the flags clear the
            // task so this screen is not left behind it.
            R.id.login -> {
                val intentParams = emptyList<IntentParams>()
                val intent = Intent(this, MainActivity::class.java)
                for (params in intentParams) {
                    intent.putExtra(params.key, params.value)
                }
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                // The transition is set after startActivity and finish.
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
            R.id.menu_log_out -> quitApplication(this)
            // The up arrow restarts DashboardActivity in a cleared task rather than simply going
            // back.
            android.R.id.home -> {
                val intentParams = emptyList<IntentParams>()
                val intent = Intent(this, DashboardActivity::class.java)
                for (params in intentParams) {
                    intent.putExtra(params.key, params.value)
                }
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }
        return true
    }

    /**
     * Loads subjects, then the topics of each, and finally builds the list; any exception thrown
     * while setting this up is swallowed.
     */
    private fun apiCall() {
        try {
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
            // Only the exact string "true" switches to past mode; a missing extra or any other
            // value keeps isItAll true.
            val isITPast = intent.getStringExtra("isItPast")
            if (isITPast == "true"){
                isItAll = false
            }
            if (checkNetworkConnectivity(this)) {
                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.VISIBLE
                val totalChapter = intent.getStringExtra("topicId")
                // The request body joins the user id and the "topicId" extra with a colon, for
                // example user 42 and extra 7 give "42:7".
                val subjectName = Sender("$userId:$totalChapter")
                disposable = fetchboards.fetchSubjects("General/GetUserMSubjects", subjectName)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ t: Response<List<Subject>>? ->
                        if (t != null) {
                            if (t.isSuccessful) {
                                hashmap = HashMap()
                                // The body is cast straight to ArrayList, so a null body fails
                                // here and reaches the error handler.
                                list = t.body() as ArrayList<Subject>

                                // fetching one subject chapters
                                if (list.isNullOrEmpty()) {
                                    // With no subjects, the loader is hidden and nothing is built,
                                    // so the list stays empty.
                                    findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                    return@subscribe
                                }

                                var listSorted: List<Subject>? = list
                                // Example: subjects with orderNumber 3, 1 and 2 come out in the
                                // order 1, 2, 3, and list is replaced with this order so it
                                // matches the headers.
                                listSorted = listSorted!!.sortedWith(Comparator { a, b -> compareValues(a.orderNumber, b.orderNumber) })
                                // Keep the list in the same order as the groups shown
                                list = listSorted

                                // Topic replies may arrive in any order; each is stored under its
                                // own subject id, and the list is built only when the count
                                // reaches the number of subjects. With three subjects, replies for
                                // the second, third and first give counts 1, 2 and 3, and the
                                // third triggers prepareListData.
                                var count = 0
                                for (item in listSorted) {

                                    fetchTopics(item.id) {

                                        val topics = it as ArrayList<Topic>
                                        count++
                                        hashmap?.put(item.id, topics)

                                        if (count == listSorted.size) {
                                            prepareListData(listSorted)
                                            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                        }
                                    }

                                }
                            } else {
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            }
                        }
                    }, {
                        // A failed subject request hides the loader and shows a toast; the list is
                        // not built.
                        findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                        Toast.makeText(this, "Something went wrong...",Toast.LENGTH_SHORT).show()
                    })
                disposable?.let { disposables.add(it) }
            }else{
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
            }
        }catch (e:Exception){

        }

    }
    /**
     * Requests one subject's chapters and passes them to the callback. The body is
     * "userId:subjectId:false" in all mode and "userId:subjectId:true" in past mode, for example
     * "42:9:false".
     */
    private fun fetchTopics(subjectId: String, callback: Callback) {

        if (checkNetworkConnectivity(applicationContext)) {

            val subjectName =
                if (isItAll)
                    Sender("$userId:$subjectId:false")
                else
                    Sender("$userId:$subjectId:true")

            disposable = fetchboards.fetchTopics("General/GetMcqChaptersEx", subjectName)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ t: Response<List<Topic>>? ->
                    t?.let {
                        if( it.isSuccessful){
                            // The body is cast to ArrayList, so the callback always gets a list
                            // that apiCall can store directly.
                            callback.onComplete(t.body() as ArrayList<Topic>)
                        } else {
                            callback.onComplete(arrayListOf<Topic>())
                        }
                    }
                }, {
                    // On a request error the callback still gets an empty list, so apiCall's
                    // counter still advances and that subject shows up with no chapters.
                    try{
                        callback.onComplete(arrayListOf<Topic>())
                        findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                        Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT).show()
                    }catch (e:Exception)
                    {

                    }
                })
            disposable?.let { disposables.add(it) }
        }
        else{
            callback.onComplete(arrayListOf<Topic>())
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Registers this activity as the app context and moves the group indicator toward the right
     * edge of the list.
     */
    private fun initView() {
        ApplicationUtils.setAppContext(this)
        expandableListViewMCQEL = findViewById<View>(R.id.exp_list_mcq_el) as ExpandableListView

        // Setting the indicator of expandable List View to the right side
        expandableListViewMCQEL?.setIndicatorBounds(Utils.getScreenWidth() - GetDipsFromPixel(35F), Utils.getScreenWidth() - GetDipsFromPixel(5F))
    }

    /**
     * Builds one header per subject with an icon chosen by name, pairs it with that subject's
     * non-Promo topics, and sets a new adapter on the list view.
     */
    private fun prepareListData(listsubjectRoot: List<Subject>) {
        listDataHeader = ArrayList<GroupExpandableListView>()
        listDataChild = HashMap<GroupExpandableListView, List<Topic>>()

        var pos: Int = 0
        while (pos < listsubjectRoot.size) {

            val listChild: MutableList<Topic>? = ArrayList<Topic>()

            val fullName = listsubjectRoot[pos].fullName ?: ""
            // Adding group header
            if (fullName != null) {

                // The checks ignore case and the first match wins, so "Chemistry Practical" fails
                // the "Chemistry" equality check but matches the "Practical" substring check and
                // gets the practical icon. Names that match nothing get the chemistry icon.
                var groupExpandableListView: GroupExpandableListView =
                    when {
                        fullName.run { equals("Chemistry", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_che)
                        fullName.run { contains("Practical", true) } -> GroupExpandableListView(fullName, R.drawable.ic_practical)
                        fullName.run { equals("Principle of Economics", true) } -> GroupExpandableListView(fullName, R.drawable.ic_economic)
                        fullName.run { equals("Principle of Commerce ", true) } -> GroupExpandableListView(fullName, R.drawable.ic_el_icom_par2)
                        fullName.run { equals("Business Mathematics", true) } -> GroupExpandableListView(fullName, R.drawable.ic_math)
                        fullName.run { equals("English", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_eng)
                        fullName.run { equals("Physics", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_phy)
                        fullName.run { equals("Mathematics", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_math)
                        fullName.run { equals("Biology", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_bio)
                        fullName.run { equals("Computer Science", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_computer)
                        fullName.run { equals("Accounting", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_accounting)
                        fullName.run { equals("Com.Geo", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_geography)
                        fullName.run { equals("B.Stat", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_stats)
                        fullName.run { equals("Statistics", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_stats)
                        fullName.run { equals("Banking", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_banking)
                        fullName.run { equals("Icom.Computer Studies", true) } -> GroupExpandableListView(fullName, R.drawable.ic_subject_computer)
                        fullName.run { equals("Pakistan Studies", true) } -> GroupExpandableListView(
                            fullName,
                            R.drawable.ic_subject_pakstudies
                        )
                        fullName.run { equals("Islamic Studies", true) } -> GroupExpandableListView(fullName, R.drawable.ic_past_islamic)
                        fullName.run { equals("Urdu", true) } -> GroupExpandableListView(fullName, R.drawable.ic_past_urdu)

                        else -> GroupExpandableListView(fullName, R.drawable.ic_subject_che)
                    }
                listDataHeader!!.add(groupExpandableListView)
            }

            // Each subject must have an entry here; apiCall calls this only after every topic
            // callback has stored one, and a missing entry throws.
            val topics = hashmap!![listsubjectRoot[pos].id]!!

            for (top in topics) {
                // Skipping Promo topics
                if (!top.fullName.equals("Promo"))
                    listChild!!.add(top)
            }

            // Pairs the header at the same position with the children collected for this subject.
            listDataChild!![listDataHeader!![pos]] = listChild!!

            pos++
        }

        // Setting the list adapter for expandable List View
        expandableListAdapter =
            VideoLectureAdapter(
                this,
                listDataHeader as ArrayList<GroupExpandableListView>,
                listDataChild
            )
        // A new adapter replaces any earlier one, so building again shows only the latest data.
        expandableListViewMCQEL?.setAdapter(expandableListAdapter)


        // Setting the on child click listener for the expandable List View
        expandableListViewMCQEL?.setOnChildClickListener(this)
    }

    /**
     * Fetches a topic's questions and parses each item's "answers" JSON string into answer items.
     * It stores the result in TempStorage under "Questions" and starts MCQNewActivity with the
     * chapter, subject, topic, user, uuid and mode as extras. isLoading is cleared on the empty,
     * error and offline paths.
     */
    private fun fetchMCQQuestionsWithAnswer(api: String, intentData: String,subjName: String,fullName: String,topicId: String, uuid:String) {
        try {

            if (checkNetworkConnectivity(this)) {
                disposable = fetchboards.fetchQuestionsWithAnswers(api, Sender(intentData))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ t: Response<McqsData>? ->
                        t?.let {
                            if( it.isSuccessful){
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.VISIBLE
                                // The McqsData body is cast to an ArrayList of McqsDataItem, so a
                                // null body throws inside the subscriber.
                                val arrayListMcqsData = it.body() as ArrayList<McqsData.McqsDataItem>
                                val listMcqModel = arrayListOf<MCQModel>()

                                // An empty question list ends here with a toast, and no screen is
                                // opened.
                                if (arrayListMcqsData.isEmpty()) {
                                    Toast.makeText(this, "No data found...", Toast.LENGTH_SHORT).show()
                                    isLoading  = false
                                    findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                    return@subscribe
                                }

                                arrayListMcqsData.forEach {
                                    try {
                                        // The answers field must hold a JSON array; if it does
                                        // not, the exception is caught and that question is left
                                        // out without notice.
                                        val jsonObject: JsonElement = JsonParser().parse(it.answers)
                                        val answerArray = jsonObject.asJsonArray
                                        val arrayListAnswer = arrayListOf<McqAnswer.McqAnswerItem>()

                                        for (item in answerArray) {
                                            val mcqAnswerItem: McqAnswer.McqAnswerItem =
                                                Gson().fromJson(item, McqAnswer.McqAnswerItem::class.java)
                                            // Duplicates are found with McqAnswerItem equality, so
                                            // two identical entries in the array become one
                                            // answer.
                                            if (!arrayListAnswer.contains(mcqAnswerItem)) {
                                                arrayListAnswer += mcqAnswerItem
                                            }
                                        }
                                        listMcqModel += MCQModel(it, arrayListAnswer)
                                    }
                                    catch (e: Exception){

                                    }
                                }

                                isLoading  = false
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                val intent = Intent(applicationContext, MCQNewActivity::class.java)
                                    // The question list goes through TempStorage under "Questions"
                                    // rather than through the intent.
                                    TempStorage.storage.setObject("Questions", listMcqModel)
                                    intent.putExtra("chapterName", "" + subjName)
                                    intent.putExtra("topicId", topicId)
                                    intent.putExtra("userId", userId)
                                    intent.putExtra("uuid", uuid)
                                Log.i("uuid",uuid)
                                    // "All" carries isItAll as the string "true" or "false".
                                    if (isItAll)
                                        intent.putExtra("All","true")
                                    else
                                        intent.putExtra("All","false")
                                    intent.putExtra("subjectName", "" + fullName)
                                startActivity(intent)

                            } else {
                                isLoading  = false
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            }
                        }
                    }, {

                        // A request error clears isLoading and hides the loader so another chapter
                        // can be tapped.
                        isLoading  = false
                        var arrayListMcqsData =  ArrayList<McqsData.McqsDataItem>()
                        findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                        Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT).show()
                    })
                disposable?.let { disposables.add(it) }
            }else{
                // With no network, the loader started by onChildClick is hidden here and the tap
                // guard is released.
                isLoading  = false
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
            }

        }catch (e:Exception){
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }

    }

    /**
     * Fetches the user's earlier responses for a topic and passes a response id, or an empty
     * string, to the callback. Only the first returned item is read. Its "operations" JSON is
     * parsed to AttemptedModel, and entries whose answer is true are stored under
     * "AttemptedQuestions".
     */
    private fun fetchMCQAttemptedQuestionsWithAnswer(api: String, intentData: String,callback: Callback) {
        try {

            if (checkNetworkConnectivity(this)) {
                disposable = fetchboards.fetchAttemptedQuestionsWithAnswers(api, Sender(intentData))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({

                        it?.let { t: Response<AttemptedQuestionsModel> ->
                            if (t.isSuccessful) {
                                val arrayListMcqsData = t.body() as ArrayList<AttemptedQuestionsModelItem>

                                // No earlier responses gives "" and leaves any earlier
                                // "AttemptedQuestions" value in TempStorage as it was.
                                if (arrayListMcqsData.isEmpty()) {
                                    callback.onComplete("")
                                    return@subscribe
                                }
                                try {
                                    val jsonObject: JsonElement = JsonParser().parse(arrayListMcqsData[0]?.operations)
                                    val operation: AttemptedModel = Gson().fromJson(jsonObject, AttemptedModel::class.java)

                                    // The filter keeps only entries whose answer is true; entries
                                    // whose answer is false are dropped before storing.
                                    var filteredAttempted = operation.filter {
                                            item-> item.answer
                                    }

                                    TempStorage.storage.setObject("AttemptedQuestions", filteredAttempted)
                                    // The id of the first response item becomes the uuid that
                                    // onChildClick passes on to the question request.
                                    callback.onComplete(arrayListMcqsData[0].userMcqResponseId)
                                }
                                catch (e: Exception){
                                    // A parse failure still calls back with "", so the question
                                    // request goes ahead with an empty uuid.
                                    callback.onComplete("")
                                }
                            } else {
                                callback.onComplete("")
                            }
                        }
                    }, {
                        // A request error also calls back with "", so the questions still load.
                        callback.onComplete("")
                        var arrayListMcqsData =  arrayListOf<AttemptedQuestionsModelItem>()
                    })
                disposable?.let { disposables.add(it) }
            }else{
                // Offline, no callback runs, so the loader is hidden and isLoading is cleared here.
                isLoading = false
                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
            }
        }
        catch (e:Exception){
            callback.onComplete("")
        }
    }

    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * integer. For example, 35 at density 2.75 gives 96.25 + 0.5 = 96.75, which becomes 96.
     */
    fun GetDipsFromPixel(pixels: Float): Int {
        // Get the screen's density scale
        val scale  =  resources.displayMetrics.density

        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5F).toInt()
    }

    /**
     * The callback method which is called when a child of the expandable list view is clicked
     * @param parent The parent of the child
     * @param view the item of the child
     * @param groupPosition The position of the group in the expandable list view
     * @param childPosition The position of the child in the expandable list view
     * @param id The id of the child
     */
    override fun onChildClick(parent: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {
        // Looks up the tapped topic, blocks overlapping loads, and chains two requests: earlier
        // responses first, then questions. Any exception hides the loader.
        try {
            // Group positions index the sorted list because headers were built in the same order,
            // and the topics are the hashmap lists without Promo topics, as shown in the list.
            val topics = hashmap!![this.list?.get(groupPosition)?.id]!!.filter { !it.fullName.equals("Promo") }

            if (topics[childPosition].fullName.equals("Promo")) {
                return false
            }

            if (isLoading){
                return false
            }

            isLoading = true

            findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
            if (isItAll) {
                // In all mode the request for earlier responses uses "userId:topicId", and its
                // result becomes the uuid. The questions come from GetQuestionWAnswers with
                // "topicId:userId:1", for example "15:42:1".
                fetchMCQAttemptedQuestionsWithAnswer("UserMcqResponse/GetAll", userId+":"+topics[childPosition].id){
                    val param = "${topics[childPosition].id}:$userId:1"
                    val topicId = topics[childPosition].id

                    fetchMCQQuestionsWithAnswer("General/GetQuestionWAnswers", param, topics[childPosition].fullName, (list!![groupPosition].fullName ?: ""),topicId, it.toString())
                }
            } else {

                fetchMCQAttemptedQuestionsWithAnswer("UserMcqResponse/GetAll",  userId+":"+topics[childPosition].id) {
                    // In past mode the question body is "topicId:P:0" and the endpoint is
                    // GetQuestionWAnswersBx, while earlier responses are still fetched the same
                    // way.
                    val param = "${topics[childPosition].id}:P:0"
                    val topicId = topics[childPosition].id
                    fetchMCQQuestionsWithAnswer("General/GetQuestionWAnswersBx", param, topics[childPosition].fullName, (list!![groupPosition].fullName ?: ""),topicId, it.toString())
                }
            }
        }catch (e: Exception){
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }
        // Always returns false, so the click is not marked as consumed.
        return false
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }

}
