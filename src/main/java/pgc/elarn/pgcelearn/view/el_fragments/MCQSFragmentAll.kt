/*
 * Shows MCQ subjects and their chapters in an expandable list, and opens a chapter's questions
 * when a chapter row is tapped. apiCall fetches the subject list, then sends one chapter request
 * per subject and collects the replies in hashmap. Once every subject has answered,
 * prepareListData builds the group headers and child lists and attaches the adapter; it needs
 * expandableListViewMCQEL to have been set by initView first. onChildClick maps the tapped row
 * back to a chapter through list and hashmap and calls fetchMCQQuestionsWithAnswer, which parses
 * the answers and launches MCQNewActivity. Each subscription is added to disposables, which
 * onDestroyView clears, and isLoading blocks further chapter taps until the question request
 * resets it.
 */
package pgc.elarn.pgcelearn.view.el_fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.Utils
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.model.McqAnswer
import pgc.elarn.pgcelearn.model.McqsData
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.MCQModel
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.activities.elearn.MCQNewActivity
import pgc.elarn.pgcelearn.view.activities.subjects.SubjectActivity
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.VideoLectureAdapter

/**
 * Acts as its own child-click listener; prepareListData registers it on the list once the adapter
 * is attached.
 */
class MCQSFragmentAll : Fragment(), ExpandableListView.OnChildClickListener {
    private var expandableListViewMCQEL: ExpandableListView? = null
    private var expandableListAdapter: VideoLectureAdapter? = null
    var round_img: ImageView? = null
    private var mToolbar: Toolbar? = null
    /**
     * Named subjects sorted by orderNumber; group position i in the list view corresponds to
     * list[i], which onChildClick relies on.
     */
    private var list: List<Subject>? = null
    /**
     * Built on first use by create2, so no service is created until a request is made.
     */
    private val fetchboards: ApiServicePGC by lazy {
        ApiServicePGC.create2()
    }

    /**
     * Maps a subject id to that subject's chapters exactly as the server returned them, Promo
     * entries included.
     */
    var hashmap: HashMap<String, ArrayList<Topic>>? = HashMap()
    private var listDataHeader: List<GroupExpandableListView>? = null
    private var listDataChild: HashMap<GroupExpandableListView, List<Topic>>? = null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    /**
     * Set when a chapter tap starts a question request and cleared on that request's exit paths,
     * so a second tap is ignored meanwhile.
     */
    private var isLoading = false
    private var userInfoModel: UserInfoModel? = null
    private var userId: String? = null
    /**
     * Holds only the latest subscription; each one is also added to disposables, and that
     * container is what onDestroyView cancels.
     */
    private var disposable: io.reactivex.disposables.Disposable? = null
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView = inflater.inflate(R.layout.mcq_fragment_all, container, false)
        // Read before any request is built, because every request body below embeds userId.
        userId = sharedPrefUtils?.getSharedPrefValue(activity, "userId")
        return rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDestroyView() {
        // clear disposes pending requests so their callbacks stop touching a destroyed view, and
        // unlike dispose it keeps the container usable if the view is recreated. Resetting
        // isLoading keeps chapter taps working on the new view.
        disposables.clear()
        isLoading = false
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Each card forwards the host activity's topicId extra and differs in the isItPast value
        // it passes: all, true or false. The third card instead opens SubjectsCreateAll and also
        // sets the is_create flag.
        view?.findViewById<RelativeLayout>(R.id.board_layout)?.setOnClickListener {
            val intent = Intent(activity, SubjectActivity::class.java)
            intent.putExtra("topicId", requireActivity().intent.getStringExtra("topicId"))
            intent.putExtra("isItPast", "all")
            startActivity(intent)
        }

        view?.findViewById<RelativeLayout>(R.id.board_layout2)?.setOnClickListener {
            val intent = Intent(activity, SubjectActivity::class.java)
            intent.putExtra("topicId", requireActivity().intent.getStringExtra("topicId"))
            intent.putExtra("isItPast", "true")
            startActivity(intent)
        }

        view?.findViewById<RelativeLayout>(R.id.board_layout3)?.setOnClickListener {
            val intent = Intent(activity, SubjectsCreateAll::class.java)
            intent.putExtra("topicId", requireActivity().intent.getStringExtra("topicId"))
            intent.putExtra(getString(R.string.is_create), true)
            intent.putExtra("isItPast", "false")

            startActivity(intent)
        }
        super.onActivityCreated(savedInstanceState)
    }


    /**
     * Loads subjects, then the chapters of every subject, and fills the list only when all chapter
     * replies are in; the whole body is wrapped so any exception is swallowed.
     */
    private fun apiCall() {
        try {
            // Hidden first so the loader is not left showing when offline; it becomes visible only
            // once the request is about to start.
            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
            // call api
            if (checkNetworkConnectivity(requireActivity())) {
                view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.VISIBLE
                // The request body is userId and the topicId extra joined by a colon.
                val sender = Sender("$userId:${requireActivity().intent.getStringExtra("topicId")}")
                disposable = fetchboards
                    .fetchSubjects("General/GetMcqSubjects", sender)?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(
                        { response ->
                            if (response != null && response.isSuccessful) {

                                // A fresh map on each successful reply keeps chapters from an
                                // earlier load from lingering.
                                hashmap = HashMap()
                                // Unnamed subjects are dropped here. prepareListData adds a header
                                // only for named subjects, so this keeps header index i aligned
                                // with subject i.
                                list = (response.body() as ArrayList<Subject>).filter { it.fullName != null }.sortedWith(compareBy { it.orderNumber })
                                // Nothing to show: hide the loader and stop without sending any
                                // chapter request.
                                if (list.isNullOrEmpty()) {
                                    view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                    return@subscribe
                                }
                                val list2 = list?.sortedWith(compareBy { it.orderNumber })
                                // counts finished chapter requests; the list is built once all subjects answered
                                var count = 0
                                // Replies may arrive in any order, but they are stored by subject
                                // id. Each callback runs on the main thread, so the shared count
                                // is not raced. With three subjects, whichever reply arrives third
                                // brings count to 3 and triggers prepareListData.
                                list2?.forEach { itemm ->
                                    fetchTopics(itemm.id) {
                                        count += 1
                                        hashmap?.put(itemm.id, it as ArrayList<Topic>)
                                        if (count == list2.size) {
                                            prepareListData(list2)
                                            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                        }

                                    }
                                }
                            } else {
                                // A non-successful subject reply only hides the loader and leaves
                                // the list as it was.
                                view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            }
                        },
                        { error ->
                            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            activity?.let {
                                val toast = Toast.makeText(it, "Something went wrong...", Toast.LENGTH_SHORT)
                                toast.show()
                            }
                        })
                disposable?.let { disposables.add(it) }
            } else {
                activity?.let {
                    val toast = Toast.makeText(it, "please check internet connection", Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        } catch (ex: Exception) {
        }
    }


    /**
     * Requests the chapters of subject s and hands them to function. The body is userId and the
     * subject id joined by a colon.
     */
    private fun fetchTopics(s: String, function: Callback) {
        if (checkNetworkConnectivity(activity?.applicationContext)) {
            val sender = Sender("$userId:$s")
            disposable = fetchboards
                .fetchTopics("General/GetMcqChapters", sender)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response ->
                        if (response != null && response.isSuccessful) {
                            // A successful reply passes its chapters to the callback. A
                            // non-successful HTTP response reports an empty list, so apiCall's
                            // counter still advances for it.
                            function.onComplete(response.body() as ArrayList<Topic>)
                        } else {
                            function.onComplete(arrayListOf<Topic>())
                        }
                    },
                    { error ->
                        try {
                            // The error path also reports an empty list so the caller's tally
                            // still completes, then hides the loader. The try guards
                            // requireActivity, which throws if the fragment is detached.
                            function.onComplete(arrayListOf<Topic>())
                            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            Toast.makeText(requireActivity(), "something went wrong", Toast.LENGTH_SHORT).show()
                        } catch (ex: Exception) {
                        }
                    })
            disposable?.let { disposables.add(it) }
        } else {
            activity?.let {
                val toast = Toast.makeText(it, "please check internet connection", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    /**
     * Must run before prepareListData, which dereferences expandableListViewMCQEL with !!.
     */
    private fun initView() {
        ApplicationUtils.setAppContext(activity)
        expandableListViewMCQEL = view?.findViewById(R.id.exp_list_mcq_el)
        // Places the group indicator at the right edge, between 35 dp and 5 dp from it. On a 1080
        // px screen at density 3.0 that is 1080 - 105 = 975 to 1080 - 15 = 1065.
        expandableListViewMCQEL!!.setIndicatorBounds(Utils.getScreenWidth() - GetDipsFromPixel(35f), Utils.getScreenWidth() - GetDipsFromPixel(5f))
    }

    /**
     * Builds one header per subject, in the given order, and one Promo-free chapter list per
     * header, then attaches the adapter and the click listener.
     */
    private fun prepareListData(subjects: List<Subject>) {
        this.listDataHeader = ArrayList()
        this.listDataChild = HashMap()

        val size: Int = subjects.size
        var i = 0
        while (i < size) {
            var topic: ArrayList<Topic>
            val topics: MutableList<Topic> = ArrayList()
            if (subjects[i].fullName != null) {
                (this.listDataHeader as MutableList<GroupExpandableListView>).add(when {
                    // Names are matched case-insensitively and exactly, except Practical, which
                    // matches anywhere in the name. The first match wins, so Chemistry Practical
                    // gets the practical icon, and an unlisted name falls back to the chemistry
                    // icon.
                    subjects[i].fullName.equals("Chemistry", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_che)
                    }
                    subjects[i].fullName.contains("Practical", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_practical)
                    }
                    subjects[i].fullName.equals("Principle of Economics", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_economic)
                    }
                    subjects[i].fullName.equals("Principle of Commerce ", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_el_icom_par2)
                    }
                    subjects[i].fullName.equals("Business Mathematics", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_math)
                    }
                    subjects[i].fullName.equals("English", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_eng)
                    }
                    subjects[i].fullName.equals("Physics", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_phy)
                    }
                    subjects[i].fullName.equals("Mathematics", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_math)
                    }
                    subjects[i].fullName.equals("Biology", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_bio)
                    }
                    subjects[i].fullName.equals("Computer Science", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_computer)
                    }
                    subjects[i].fullName.equals("Accounting", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_accounting)
                    }
                    subjects[i].fullName.equals("Com.Geo", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_geography)
                    }
                    subjects[i].fullName.equals("B.Stat", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_stats)
                    }
                    subjects[i].fullName.equals("Statistics", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_stats)
                    }
                    subjects[i].fullName.equals("Banking", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_banking)
                    }
                    subjects[i].fullName.equals("Icom.Computer Studies", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_computer)
                    }
                    subjects[i].fullName.equals("Pakistan Studies", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_pakstudies)
                    }
                    subjects[i].fullName.equals("Islamic Studies", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_past_islamic)
                    }
                    subjects[i].fullName.equals("Urdu", true) -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_past_urdu)
                    }
                    else -> {
                        GroupExpandableListView(subjects[i].fullName, R.drawable.ic_subject_che)
                    }
                })
            }

            // Requires an entry for every subject; apiCall calls this only after each subject's
            // chapter callback has stored one.
            topic = hashmap!![subjects[i].id]!!
            topic.forEach {
                run {
                    // Promo chapters are left out here, and onChildClick applies the same filter
                    // so child positions line up.
                    if (!it.fullName.equals("Promo")) {
                        topics.add(it)
                    }
                }
            }
            // Keyed by the header just added at index i, which holds because every subject passed
            // in has a name.
            this.listDataChild!![this.listDataHeader!![i]] = topics
            ++i
        }

        // Null if the fragment is no longer attached to an activity.
        expandableListAdapter = activity?.let {
            VideoLectureAdapter(it, this.listDataHeader!!, this.listDataChild!!)
        }

        this.expandableListViewMCQEL!!.setAdapter(expandableListAdapter)
        this.expandableListViewMCQEL!!.setOnChildClickListener(this)
    }

    /**
     * Fetches the questions of one chapter, converts each into an MCQModel with its parsed
     * answers, and opens MCQNewActivity. Every exit path hides the loader.
     */
    private fun fetchMCQQuestionsWithAnswer(mcqId: String, subjName: String, fullName: String) {
        try {
            if (checkNetworkConnectivity(activity)) {
                // The request body is the mcqId string built by onChildClick.
                disposable = fetchboards.fetchQuestionsWithAnswers("General/GetQuestionWAnswers", Sender(mcqId))?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                    { response ->
                        if (response != null && response.isSuccessful) {
                            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.VISIBLE
                            val list: ArrayList<McqsData.McqsDataItem> = response.body() as ArrayList<McqsData.McqsDataItem>

                            val listQuestions = ArrayList<MCQModel>()
                            // An empty reply clears isLoading and returns without opening the
                            // question screen.
                            if (list.isEmpty()) {
                                // show toast no data found

                                activity?.let {
                                    val toast = Toast.makeText(it, "No data found...", Toast.LENGTH_SHORT)
                                    toast.show()
                                }
                                isLoading = false
                                view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                                return@subscribe
                            }
                            // A question whose answers fail to parse is skipped silently, and the
                            // remaining questions are still shown.
                            list.forEach { itt ->
                                try {
                                    val parser = JsonParser()
                                    // Each question's answers field is itself a JSON array string;
                                    // it is parsed here, and each element is converted by Gson.
                                    val map = parser.parse(itt.answers).asJsonArray
                                    val listAnswers = ArrayList<McqAnswer.McqAnswerItem>()
                                    for (item2 in map) {
                                        val answerModel = Gson().fromJson(item2, McqAnswer.McqAnswerItem::class.java)
                                        // Skips an answer equal, by McqAnswerItem's equals, to one
                                        // already kept.
                                        if (!listAnswers.contains(answerModel)) {
                                            listAnswers.add(answerModel)
                                        }
                                    }
                                    listQuestions.add(MCQModel(itt, listAnswers))
                                } catch (e: Exception) {
                                }
                            }
                            isLoading = false
                            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            val intent = Intent(activity?.applicationContext, MCQNewActivity::class.java)

                            // The question list travels through TempStorage under the Questions
                            // key rather than in the intent; only the two names are passed as
                            // extras.
                            TempStorage.storage.setObject("Questions", listQuestions)
                            // chapterName receives subjName, which onChildClick fills with the
                            // chapter's name; subjectName receives the subject's name.
                            intent.putExtra("chapterName", "${subjName}")
                            intent.putExtra("subjectName", "${fullName}")
                            this@MCQSFragmentAll.startActivity(intent)
                        } else {
                            isLoading = false
                            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                        }

                    },
                    { error ->
                        isLoading = false
                        val result = ArrayList<McqsData.McqsDataItem>()

                        view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                        activity?.let {
                            val toast = Toast.makeText(it, "something went wrong", Toast.LENGTH_SHORT)
                            toast.show()
                        }
                    })
                disposable?.let { disposables.add(it) }
            } else {
                isLoading = false
                activity?.let {
                    val toast = Toast.makeText(it, "please check internet connection", Toast.LENGTH_SHORT)
                    toast.show()
                }
                view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
            }
        } catch (e: Exception) {
            activity?.let {
                val toast = Toast.makeText(it, "Something went wrong", Toast.LENGTH_SHORT)
                toast.show()
            }
            view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }

    }

    /**
     * Scales a dp value by screen density into pixels, adding 0.5 so the truncation rounds. At
     * density 3.0, 35 becomes 105.5, which truncates to 105.
     */
    fun GetDipsFromPixel(pixels: Float): Int {
        // Get the screen's density scale
        val scale = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }

    /**
     * Group i and child index into the same sorted, Promo-free data that prepareListData showed,
     * and this looks up the tapped chapter to start its question request.
     */
    override fun onChildClick(expandableListView: ExpandableListView, view: View, i: Int, child: Int, l: Long): Boolean {
        try {
            // Rebuilds the same Promo-free chapter list the adapter holds for group i, so that
            // child points at the tapped row.
            val list2 = hashmap!![list?.get(i)?.id]?.filter { !it.fullName.equals("Promo") }
            if (list2!![child].fullName.equals("Promo")) return false
            // Ignores the tap while an earlier question request is still pending.
            if (isLoading) return false
            isLoading = true
            this.view?.findViewById<LottieAnimationView>(R.id.loader)!!.visibility = View.VISIBLE
            // mcqId is the chapter id, userId and 1 joined by colons.
            val mcqId = "${list2[child].id}:$userId:1"
            val fullName = list2[child].fullName
            val fullName1 = list!![i].fullName

            // The chapter's name is passed second and the subject's name third, matching how
            // fetchMCQQuestionsWithAnswer fills its extras.
            fetchMCQQuestionsWithAnswer(mcqId, fullName, fullName1)
        } catch (e: Exception) {
            // Any failure, such as a missing map entry or an index out of range, only hides the
            // loader.
            this.view?.findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
        }
        // Returns false, so the click is reported as not handled.
        return false
    }


}
