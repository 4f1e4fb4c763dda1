/*
 * Shows the signed-in user's subjects as a two-column grid and routes taps to chapter or MCQ
 * screens. apiCall posts the user and topic ids to fetch subjects, then calls fetchTopics once per
 * subject and collects each topic list into hashmap under the subject id. After every subject has
 * reported, prepareListData builds the header list and child titles and binds them to the
 * RecyclerView. A subject tap passes that subject's topics to ChaptersSelection through
 * TempStorage, and a child tap loads questions and answers and opens MCQNewActivity. isItAll, set
 * from the launch intent before any fetch, picks the request suffixes and endpoints throughout.
 */
package pgc.elarn.pgcelearn.view.el_fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonParser

import io.reactivex.android.schedulers.AndroidSchedulers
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
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.McqAnswer
import pgc.elarn.pgcelearn.model.McqsData
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.activities.ChaptersSelection
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity
import pgc.elarn.pgcelearn.view.adapters.CreateTestSubjectAdapter

import retrofit2.Response

/**
 * Handles both child clicks from an ExpandableListView and subject clicks from
 * CreateTestSubjectAdapter, and reads both through the same list and hashmap state.
 */
class SubjectsCreateAll : AppCompatActivity(), ExpandableListView.OnChildClickListener, CreateTestSubjectAdapter.OnSubjectClicked {
    
    /**
     * Holds only the most recent subscription, because each fetch assigns to it and replaces the
     * one before.
     */
    private var disposable: Disposable? = null
    var round_img: ImageView? = null
    /**
     * Built anew by prepareListData with one header per subject that has a non-null fullName.
     */
    private var listDataHeader: MutableList<GroupExpandableListView>? = null
    /**
     * Keyed by the header object itself, and the value holds the child titles, with "Promo" topics
     * blanked.
     */
    private var listDataChild: HashMap<GroupExpandableListView, List<String>>? = null
    private var expandableListViewMCQEL: RecyclerView? = null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    private var userId: String? = null
    private var mToolbar: Toolbar? = null
    /**
     * Blocks a second question fetch while one is running; each exit path of
     * fetchMCQQuestionsWithAnswer sets it back to false.
     */
    private var isLoading = false
    /**
     * Keeps subjects in the order the server returned them. onSubjectClickedListener finds an
     * entry by id, and onChildClick indexes it by group position.
     */
    private var list: List<Subject>? = null
    lateinit var subjectAdapter: CreateTestSubjectAdapter
    private var userInfoModel: UserInfoModel? = null

    /**
     * Creates the API client on first use, which is the first request made from apiCall.
     */
    private val fetchboards by lazy { ApiServicePGC.create2() }

    /**
     * Maps a subject id to its topics. apiCall replaces it after each successful subject response,
     * and fetchTopics callbacks fill it.
     */
    var hashmap : HashMap<String,ArrayList<Topic>>?   = HashMap()
    var hashmap2 : HashMap<String,ArrayList<Topic>>?   = HashMap()
    /**
     * userId is read before apiCall because every request string begins with it. initView runs
     * first so the RecyclerView reference is set before prepareListData binds the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.mcq_fragment)
        userId = sharedPrefUtils?.getSharedPrefValue(
            this,
            "userId"
        )
        appToolBar(this,findViewById(R.id.dashboard_toolbar),true,true,false)
        round_img = findViewById(com.pgc.hadaf.R.id.round_img)
        // Starts a clockwise animation on round_img, and the non-null assertion expects the view
        // in the layout.
        rorate_Clockwise(this,round_img!!)
        userInfoModel = AppSingletons.getUserInfo()

         initView()
        apiCall()
        super.onCreate(savedInstanceState)
    }



    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including ids that no branch matches.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.change_password -> {
            }
            R.id.menu_rate_app -> {
                val applicationIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(APPLICATION_URL))
                startActivity(applicationIntent)
            }
            R.id.menu_share -> {
                shareApp(this)
            }
            R.id.login -> {

                val intentParams = emptyList<IntentParams>()
                val intent = Intent(this@SubjectsCreateAll, MainActivity::class.java)
                for (i in intentParams) {
                    intent.putExtra(i.key, i.value)
                }
                // These flags, together with finish() below, send the user to MainActivity and
                // close this screen.
                intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }
            R.id.menu_log_out -> {
                quitApplication(this)
            }

            android.R.id.home -> finish()

        }
        return true
    }

    /**
     * True asks for the full set of chapters. It becomes false only when the launch extra isItPast
     * equals "true", and fetchTopics and onChildClick then use their other suffixes and endpoints.
     */
    private var isItAll:Boolean = true

    private fun apiCall(){
        
        try {
            /**
             * if true => for all
             */
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
            // When the extra is absent, Kotlin's nullable equals returns false, so isItAll stays
            // true.
            if (intent.getStringExtra("isItPast").equals("true"))
                isItAll = false
       
            if (checkNetworkConnectivity(this))
            {

            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.VISIBLE
            val topicId = intent.getStringExtra("topicId")
            // The body string joins userId and topicId with a colon, for example "42:7".
            val sender = Sender(
                "$userId:$topicId"
            )


            
            disposable = fetchboards.fetchSubjects("General/GetUserMSubjects", sender)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({response ->

                    if (response!=null && response.isSuccessful())
                    {
                        // A fresh map drops topics from any earlier response before the new ones
                        // arrive.
                        hashmap = HashMap()
                        list = response.body() as ArrayList<Subject>

                        // With no subjects the loader is hidden and no grid is built.
                        if (list.isNullOrEmpty()){
                            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            return@subscribe
                        }
                        // Sorting by orderNumber sets the grid order, so orders 3, 1, 2 display as
                        // 1, 2, 3.
                        val list1 = list?.sortedBy { it.orderNumber }
                        // step counts finished topic callbacks, so the grid is built once, when
                        // the last one arrives, whatever the order. With three subjects, the third
                        // callback to return triggers prepareListData.
                        var step = 0
                        list1?.forEach { subject ->

                           fetchTopics(subject.id) { topics ->
                               val arrayList = topics as ArrayList<Topic>
                               // Callbacks are observed on the main thread, so this increment and
                               // the map write run one after another and never at the same time.
                               step++
                               hashmap?.put(subject.id, arrayList)
                               if (step==list1.size)
                               {
                                   prepareListData(list1)
                                   findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                               }
                           }
                        }
                    } else {
                        findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                        Toast.makeText(this,"Something went wrong...", Toast.LENGTH_SHORT).show()
                    }
                },
                {error ->
                    findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                    Toast.makeText(this,"Something went wrong...", Toast.LENGTH_SHORT).show()
                })
        }
        else
        {
            Toast.makeText(this,"please check internet connection", Toast.LENGTH_SHORT).show()
        } }catch (e:Exception){}
    }


    /**
     * Fetches the chapters of one subject and reports them through callback.onComplete. The
     * request string is userId, subject id and a flag: "false" when isItAll is true and "true"
     * otherwise, for example "42:9:false".
     */
    private fun fetchTopics(id: String, callback: Callback) {

        
        if (checkNetworkConnectivity(applicationContext)) {
            
            /**
             * if true => for all
             */
            val chapterid = if (isItAll)
             "$userId:$id:false" else "$userId:$id:true"

            // Overwrites disposable, so with several subjects only the last topic subscription
            // stays referenced.
            disposable = fetchboards.fetchTopics(
                "General/GetMcqChaptersEx",
                Sender(chapterid)
            )?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->

                    if (response != null && response.isSuccessful) {


                        callback.onComplete((response.body() as ArrayList<Topic>))
                    } else {
                        callback.onComplete(ArrayList<Topic>())
                    }

                },
                    {
                        try {
                            // On error it reports an empty list, so apiCall's step counter still
                            // advances for this subject and the grid can still be built. The try
                            // block swallows any exception thrown by the callback, loader or
                            // toast.
                            callback.onComplete((ArrayList<Topic>()))
                            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            Toast.makeText(
                                this,
                                "something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        } catch (e: Exception) {
                        }
                    })
        } else {
            callback.onComplete(ArrayList<Topic>())
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    private fun initView(){
        ApplicationUtils.setAppContext(this)
        expandableListViewMCQEL = findViewById<View>(R.id.exp_list_mcq_el) as RecyclerView

    }

    /**
     * Needs hashmap to hold an entry for every subject id in list, because the lookup below uses
     * non-null assertions and throws otherwise. The grid follows the order of the list passed in.
     */
    private  fun prepareListData(list: List<Subject>) {
        
        listDataHeader = ArrayList()
        listDataChild = HashMap()
        for (i in 0..list.size-1) {

            val group = ArrayList<String>()
            // Subjects with a null fullName get no header.
            if (list[i].fullName!=null) {


                // Picks the icon by a case-insensitive whole-name match. "Practical" is the
                // exception and matches anywhere in the name, so "Physics Practical" gets
                // ic_practical, while a name that is exactly "Chemistry" matches the first branch.
                // Any name not matched falls back to the chemistry icon.
                val groupExpandableListView =
                    if (list[i].fullName.equals("Chemistry", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_che, list[i].id
                        )
                    } else if (list[i].fullName.contains("Practical",true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_practical, list[i].id
                        )
                    } else if (list[i].fullName.equals("Principle of Economics", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_economic, list[i].id
                        )
                    } else if (list[i].fullName.equals("Principle of Commerce ", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_el_icom_par2, list[i].id
                        )
                    } else if (list[i].fullName.equals("Business Mathematics", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_math, list[i].id
                        )
                    } else if (list[i].fullName.equals("English", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_eng, list[i].id
                        )
                    } else if (list[i].fullName.equals("Physics", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_phy, list[i].id
                        )
                    } else if (list[i].fullName.equals("Mathematics", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_math, list[i].id
                        )
                    } else if (list[i].fullName.equals("Biology", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_bio, list[i].id
                        )
                    } else if (list[i].fullName.equals("Computer Science", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_computer, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Accounting", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_accounting, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Com.Geo", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_geography, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("B.Stat", true)) {
                        // B.Stat and Statistics share the stats icon, just as Computer Science and
                        // Icom.Computer Studies share the computer icon.
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_stats, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Statistics", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_stats, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Banking", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_banking, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Icom.Computer Studies", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_computer, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Pakistan Studies", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_subject_pakstudies, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Islamic Studies", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_past_islamic, list[i].id
                        )
                    }
                    else if (list[i].fullName.equals("Urdu", true)) {
                        GroupExpandableListView(
                            list[i].fullName, R.drawable.ic_past_urdu, list[i].id
                        )
                    }
                    else {
                        GroupExpandableListView(list[i].fullName, R.drawable.ic_subject_che, list[i].id)
                    }

                listDataHeader?.add(groupExpandableListView)

            }

            // Child titles follow the stored topic order. A topic named exactly "Promo"
            // (case-sensitive) becomes an empty string rather than being removed, so the child
            // positions still match the hashmap list that onChildClick indexes.
            val topics: List<Topic> = hashmap!![list[i].id]!!
            topics.forEach {

                if (!it.fullName.equals("Promo"))
                    group.add(it.fullName)
                else
                    group.add("")
            }
            listDataChild!![listDataHeader!![i]] = group
        }

        // The adapter receives only the headers; listDataChild is not passed to it.
        subjectAdapter = CreateTestSubjectAdapter(
            this,
            listDataHeader as ArrayList<GroupExpandableListView>,
            this
        )

        // Two columns per row.
        expandableListViewMCQEL?.layoutManager = GridLayoutManager(this, 2)
        expandableListViewMCQEL?.adapter = subjectAdapter

    }

    /**
     * Loads the questions for one chapter and opens MCQNewActivity. Each item's answers field is a
     * JSON array string, parsed into McqAnswerItem objects. The resulting MCQModel list is handed
     * over through TempStorage under "Questions", while the two names go as intent extras.
     */
    private fun fetchMCQQuestionsWithAnswer(url: String,mcqId: String,subjName : String, fullName : String) {
        try {
            if (checkNetworkConnectivity(this)) {

                disposable = fetchboards.fetchQuestionsWithAnswers(
                    url,
                    Sender(mcqId)
                )?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        { response ->
                            if (response != null && response.isSuccessful) {

                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.VISIBLE
                                val mcqs : ArrayList<McqsData.McqsDataItem> = response.body() as ArrayList<McqsData.McqsDataItem>

                                val dataList : ArrayList<MCQModel> = ArrayList()
                                // An empty result shows a toast, clears isLoading and hides the
                                // loader, and no screen opens.
                                if ( mcqs.isEmpty()) {
                                    Toast.makeText(this, "No data found...", Toast.LENGTH_SHORT).show()
                                    isLoading = false
                                    findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                    return@subscribe
                                }
                                mcqs.forEach {

                                    try {


                                        val jsonParser  = JsonParser()
                                        val questionsList: ArrayList<McqAnswer.McqAnswerItem> = ArrayList()
                                        // If an item's answers string cannot be parsed, the catch
                                        // below skips only that item and keeps the rest.
                                        val jsonArray: JsonArray = jsonParser.parse(it.answers).asJsonArray
                                        for (i in jsonArray) {

                                            val mcqAnswerItem = Gson().fromJson<McqAnswer.McqAnswerItem>(i, McqAnswer.McqAnswerItem::class.java)
                                            // Duplicates are judged by McqAnswerItem equality, and
                                            // the first occurrence is kept in its original
                                            // position.
                                            if(!questionsList.contains(mcqAnswerItem))
                                                questionsList.add(mcqAnswerItem)
                                        }


                                        dataList.add(
                                            MCQModel(it,questionsList)
                                        )
                                    } catch (e: Exception) {
                                    }
                                }


                                isLoading = false
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE

                                val intent = Intent(applicationContext, MCQNewActivity::class.java)

                                // Stored before startActivity so the object is already in
                                // TempStorage when the new screen starts.
                                TempStorage.storage.setObject("Questions", dataList)

                                // Concatenating with an empty string always gives a String extra,
                                // and a null name turns into the text "null".
                                intent.putExtra("chapterName","" + subjName)
                                intent.putExtra("subjectName","" + fullName)
                                startActivity(intent)

                            } else {
                                isLoading = false
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            }
                        },
                        { error ->

                            isLoading = false
                            ArrayList<Any>()
                            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT)
                                .show()


                        })
            } else {
                // Clearing isLoading here lets the user tap again to retry once the connection is
                // back.
                isLoading = false
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
                findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
            }
        } catch (e: Exception) {
            isLoading = false
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_SHORT).show()
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }
    }

    


    /**
     * Multiplies by the screen density and adds 0.5 before truncating, which rounds to the nearest
     * whole number. At density 1.5, an input of 3f gives 4.5 + 0.5 = 5.0, so the result is 5.
     */
    fun GetDipsFromPixel(pixels: Float): Int {
        // Get the screen's density scale
        val scale: Float = getResources().getDisplayMetrics().density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }

    /**
     * Finds the topic through list[groupPosition].id and then childPosition in that subject's
     * topics. It ignores "Promo" topics and taps made while a fetch is running, and always returns
     * false.
     */
    override fun onChildClick(
        expandableListView: ExpandableListView,
        view: View,
        groupPosition: Int,
        childPosition: Int,
        id: Long
    ): Boolean {
        try {
            val hashmap_key = list?.get(groupPosition)?.id
            val topicInformation: List<Any> = hashmap!![hashmap_key]!!
            if ((topicInformation!![childPosition]as Topic).fullName.equals("Promo"))
                return false

          
            // The check comes before the loader is shown, so a repeated tap leaves the request
            // already running untouched.
            if (isLoading)
                return false
            isLoading = true
            // Uses a non-null view lookup; any exception from here on is caught below, which hides
            // the loader.
            findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
            if (isItAll) {
                 // When isItAll is true the id is topic id, userId and 1, for example "15:42:1",
                 // sent to GetQuestionWAnswers.
                 val chapterId = (topicInformation!![childPosition] as Topic).id + ":" + userId +":1"


                val chapterName = (topicInformation!![childPosition] as Topic).fullName
                val subjectName = (list!![groupPosition]).fullName
                fetchMCQQuestionsWithAnswer("General/GetQuestionWAnswers", chapterId,chapterName,subjectName)

            } else {
                 // Otherwise the id is the topic id followed by ":P:0", for example "15:P:0", sent
                 // to the Bx endpoint without the user id.
                 val chapterId = (topicInformation!![childPosition] as Topic).id + ":P:0"
                 val chapterName = (topicInformation!![childPosition] as Topic).fullName
                 val subjectName = (list!![groupPosition]).fullName
                fetchMCQQuestionsWithAnswer("General/GetQuestionWAnswersBx", chapterId,chapterName,subjectName)
            }
        }
        catch (e:Exception)
        {
            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE

        }
        return false
    }

    /**
     * Opens ChaptersSelection for the tapped card. The subject's topics go to TempStorage under
     * "subjects" and its name under "chapName", both stored before the activity starts.
     */
    override fun onSubjectClickedListener(position: Int, model: GroupExpandableListView) {
        try {
            
            val intent = Intent(this, ChaptersSelection::class.java)
            // subjId is turned into a String so it matches the subject-id keys of hashmap.
            TempStorage.storage.setObject("subjects", hashmap?.get(model.subjId.toString()))
            // The subject is found by id rather than by grid position, so the sort applied to the
            // grid does not affect the match.
            val subjects = list?.filter { it.id.equals(model.subjId) }

            TempStorage.storage.setObject("chapName", subjects?.get(0)?.fullName)
            // Only whether the is_create extra is present is checked; when it is, true is
            // forwarded whatever value came in.
            if (this.intent != null && this.intent.hasExtra(getString(R.string.is_create)))
                intent.putExtra(getString(R.string.is_create), true)
            startActivity(intent)
        }
        catch (e:Exception)
        {

        }
    }
    }
