/*
 * Shows the signed-in user's subjects as a two-column grid and opens the lesson screen for a
 * tapped subject. On creation the activity asks the server for the subject list, sorts it by order
 * number, then fires one topic request per subject. Each topic reply is stored in a shared map by
 * subject id, and a counter tracks how many replies have arrived. When the last reply comes in,
 * the map is turned into header and child lists for the adapter. A tap reads the same lists to
 * pass the subject and its topics on as JSON extras.
 */
package pgc.elarn.pgcelearn.view.activities.subjects

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager

import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APPLICATION_URL
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.quitApplication
import pgc.elarn.pgcelearn.controller.utilities.shareApp
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.databinding.ActivitySubjectBinding
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.activities.MainActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.activities.lesson.LessonActivity
import pgc.elarn.pgcelearn.view.adapters.SubjectsAdapter
import pgc.elarn.pgcelearn.view.el_fragments.Sender

/**
 * Acts as the adapter's click listener, so subject taps in the grid come back to
 * onSubjectClickedListener.
 */
class SubjectActivity : AppCompatActivity(), SubjectsAdapter.OnSubjectClicked {

    /**
     * Tag shared by every debug log call in this activity.
     */
    private val TAG = "SubjectActivity"
    lateinit var binding: ActivitySubjectBinding
    lateinit var subjectAdapter: SubjectsAdapter
    private var userId: String? = null
    /**
     * Only assigned here and never read in this class.
     */
    private var isLoading = false
    lateinit var isItPast: String
    /**
     * True unless the launching intent's "isItPast" extra is "true", and it decides the flag
     * appended to each topic request.
     */
    private var isItAll = true
    private var userInfoModel: UserInfoModel? = null

    /**
     * The API client is created lazily, on the first call, which happens from apiCall during
     * onCreate.
     */
    private val fetchboards by lazy { ApiServicePGC.create2() }
    private var disposable: Disposable? = null
    private val disposables = CompositeDisposable()
    /**
     * Holds the raw subject list from the last successful subject response.
     */
    private var list: List<Subject>? = null
    /**
     * Header rows in display order; an index here is the adapter position used when a subject is
     * tapped.
     */
    private var listDataHeader: MutableList<GroupExpandableListView>? = null
    /**
     * Child topics keyed by the header object itself, so a lookup needs the same instance stored
     * in listDataHeader.
     */
    private var listDataChild: HashMap<GroupExpandableListView, List<Topic>>? = null
    /**
     * Maps subject id to its fetched topics, filled by the fetchTopics callbacks before
     * prepareListData reads it.
     */
    var hashmap: HashMap<String, ArrayList<Topic>>? = hashMapOf<String, ArrayList<Topic>>()
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()

    /**
     * apiCall runs before setRecyclerView, but its results are delivered through the main-thread
     * scheduler, so they arrive after onCreate has set up the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subject)
        // The user id read from shared preferences becomes the first part of every request key.
        userId = sharedPrefUtils?.getSharedPrefValue(this, "userId")
        this.appToolBar(binding.dashboardToolbar, true, true, false)
        userInfoModel = AppSingletons.getUserInfo()
        apiCall()
        setRecyclerView()
    }

    private fun setRecyclerView() {
        // The adapter starts with an empty list and is filled later by prepareListData through
        // setData.
        subjectAdapter = SubjectsAdapter(this@SubjectActivity, ArrayList<GroupExpandableListView>(), this)
        // Two columns, so subjects fill the grid two per row.
        binding.subjectRecyclerview.layoutManager = GridLayoutManager(this@SubjectActivity, 2)
        binding.subjectRecyclerview.adapter = subjectAdapter
    }

    override fun onDestroy() {
        disposables.clear()
        super.onDestroy()
    }


    /*inflate the menu*/
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_no_home, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Always returns true, so every selected item counts as handled, including ids that match no
     * branch.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.change_password -> {
            }
            R.id.menu_rate_app -> {
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(APPLICATION_URL)
                    )
                )
            }
            R.id.menu_share -> {
                shareApp()
            }
            R.id.login -> {
                val intent = Intent(this, MainActivity::class.java)
                // Clears the existing back stack so the main screen becomes the only activity, and
                // finish() removes this one as well.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                startActivity(intent)
                finish()
            }

            R.id.menu_log_out -> {
                quitApplication()
            }
            android.R.id.home -> {
                finish()
            }

        }
        return true
    }

    /**
     * Starts the two-stage load: one subject request, then one topic request per subject, with the
     * loader visible until all of them finish.
     */
    private fun apiCall() {
        try {
            // The loader is hidden first and shown only when a network is present, so offline it
            // never appears and only the toast shows.
            binding.loader?.visibility = View.GONE
            var subjectId = intent.getStringExtra("isItPast")
            // A missing extra gives null, and the nullable equals returns false, so isItAll stays
            // true.
            if (subjectId.equals("true", false))
                isItAll = false

            if (checkNetworkConnectivity()) {
                binding.loader?.visibility = View.VISIBLE
                var topicId = intent.getStringExtra("topicId")
                // The request key is "userId:topicId"; for user "42" and topic "7" it is "42:7".
                disposable =
                    fetchboards.fetchSubjects(
                        "General/GetUserMSubjects",
                        Sender("$userId" + ":" + topicId)
                    )
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                            { response ->
                                if (response != null && response.isSuccessful) {
                                    // A fresh map for each successful response, so topics from an
                                    // earlier load are not mixed into this one.
                                    hashmap = hashMapOf()
                                    list = response.body() as ArrayList<Subject>
                                    if (!list.isNullOrEmpty()) {
                                        // Sorted ascending by orderNumber, so orders 3, 1, 2 show
                                        // as 1, 2, 3; the same sorted list fixes header order in
                                        // prepareListData.
                                        val listSorted = list?.sortedWith(compareBy { it.orderNumber })
                                        // Counts finished topic callbacks; replies can arrive in
                                        // any order, so completion is judged by this count and not
                                        // by position.
                                        var count = 0
                                        listSorted?.forEach { s ->
                                            fetchTopics(s.id) { t ->
                                                count++
                                                hashmap?.put(s.id, t as ArrayList<Topic>)
                                                // With three subjects, the list is built only when
                                                // the third reply arrives, whichever subject it
                                                // belongs to.
                                                if (count == listSorted.size) {
                                                    prepareListData(listSorted)
                                                    findViewById<LottieAnimationView>(R.id.loader)?.visibility =
                                                        View.GONE
                                                }
                                            }
                                        }
                                    } else
                                        findViewById<LottieAnimationView>(R.id.loader)?.visibility =
                                            View.GONE
                                }
                            },
                            {
                                // On a failed subject request the loader is hidden and a toast is
                                // shown; no list is built.
                                findViewById<LottieAnimationView>(R.id.loader)?.visibility =
                                    View.GONE
                                Toast.makeText(this, "Something went wrong...", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        )
                disposable?.let { disposables.add(it) }
            } else
                Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            // Exceptions thrown while starting the request are only logged.
            Log.d(TAG, "apiCall: ")
        }

    }

    /**
     * Fetches one subject's topics and hands them to callback.onComplete; apiCall's counter
     * depends on each call reaching that callback.
     */
    private fun fetchTopics(subjectId: String, callback: Callback) {
        if (applicationContext.checkNetworkConnectivity()) {
            var sender: Sender
            // The third key part picks the topic set: ":false" when showing all, ":true" when the
            // intent asked for past items. For user "42" and subject "9" this gives "42:9:false".
            sender = if (isItAll)
                Sender("$userId" + ":" + subjectId + ":false")
            else
                Sender("$userId" + ":" + subjectId + ":true")
            // Each call overwrites disposable, so it refers only to the most recent topic request.
            disposable = fetchboards.fetchTopics("General/GetMcqChaptersEx", sender)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe(
                    { response ->
                        if (response != null && response.isSuccessful) {
                            // The body is cast to a list of topics and passed straight to the
                            // callback unchanged.
                            var topicsDefault = response.body() as ArrayList<Topic>
                            callback.onComplete(topicsDefault)
                        } else
                            callback.onComplete(arrayListOf<Topic>())
                    },
                    { err ->
                        try {
                            // On failure an empty list is still passed to the callback, so the
                            // counter advances and the subject appears with no topics.
                            callback.onComplete(arrayListOf<Topic>())
                            findViewById<LottieAnimationView>(R.id.loader)?.visibility = View.GONE
                            Toast.makeText(this, "something went wrong", Toast.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Log.d(TAG, "fetchTopics: ")
                        }
                    }
                )
            disposable?.let { disposables.add(it) }
        } else {
            callback.onComplete(arrayListOf<Topic>())
            Toast.makeText(this, "please check internet connection", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the headers and child lists from the sorted subjects and the filled topic map, then
     * pushes the headers to the adapter.
     */
    private fun prepareListData(listSorted: List<Subject>) {
        listDataHeader = ArrayList()
        listDataChild = HashMap()
        // Headers are appended only for subjects with a non-null fullName, while children are
        // looked up by index i. The two lists line up only when every subject has a name.
        for (i in 0..listSorted.size - 1) {

            var list = mutableListOf<Topic>()

            listSorted[i].fullName?.let {
                val listHeader: GroupExpandableListView
                // The icon is chosen by comparing the full subject name, mostly ignoring case.
                // Only Chemistry passes its id to the constructor; the id for the others is set
                // after the chain.
                if (listSorted[i].fullName.equals("Chemistry", true))
                    listHeader = GroupExpandableListView(
                        listSorted[i].fullName,
                        R.drawable.ic_subject_che,
                        listSorted[i].id
                    )

                else if (listSorted[i].fullName.contains("Practical", true))
                    // Any name containing "Practical", in any case, uses the practical icon,
                    // whatever the subject.
                    listHeader = GroupExpandableListView(
                        listSorted[i].fullName,
                        R.drawable.ic_practical
                    )

                else if (listSorted[i].fullName.equals("Principle of Economics", true)) {
                    listHeader = GroupExpandableListView(
                        listSorted[i].fullName,
                        R.drawable.ic_economic
                    )
                } else if (listSorted[i].fullName.equals("Principle of Commerce ", true))
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_el_icom_par2
                        )

                else if (listSorted[i].fullName.equals("Business Mathematics", true))
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_math
                        )

                else if (listSorted[i].fullName.equals("English", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_eng
                        )
                } else if (listSorted[i].fullName.equals("Physics", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_phy
                        )
                } else if (listSorted[i].fullName.equals("Mathematics", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_math
                        )
                } else if (listSorted[i].fullName.equals("Biology", true)) {
                    listHeader =
                        GroupExpandableListView(listSorted[i].fullName, R.drawable.ic_subject_bio)
                } else if (listSorted[i].fullName.equals("Computer Science", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_computer
                        )
                } else if (listSorted[i].fullName.equals("Accounting", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_accounting
                        )
                } else if (listSorted[i].fullName.equals("Com.Geo", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_geography
                        )
                } else if (listSorted[i].fullName.equals("B.Stat", true)) {
                    listHeader =
                        GroupExpandableListView(listSorted[i].fullName, R.drawable.ic_subject_stats)
                } else if (listSorted[i].fullName.equals("Statistics", true)) {
                    listHeader =
                        GroupExpandableListView(listSorted[i].fullName, R.drawable.ic_subject_stats)
                } else if (listSorted[i].fullName.equals("Banking", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_banking
                        )
                } else if (listSorted[i].fullName.equals("Icom.Computer Studies", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_computer
                        )
                } else if (listSorted[i].fullName.equals("Pakistan Studies", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_subject_pakstudies
                        )
                } else if (listSorted[i].fullName.equals("Islamic Studies", true)) {
                    listHeader =
                        GroupExpandableListView(
                            listSorted[i].fullName,
                            R.drawable.ic_past_islamic
                        )
                } else if (listSorted[i].fullName.equals("Urdu", true)) {
                    listHeader =
                        GroupExpandableListView(listSorted[i].fullName, R.drawable.ic_past_urdu)
                } else {
                    // Names that match no branch fall back to the Chemistry icon.
                    listHeader =
                        GroupExpandableListView(listSorted[i].fullName, R.drawable.ic_subject_che)
                }
                // Every header receives its subject id here, including the Chemistry one, which
                // already got it in the constructor.
                listHeader.subjId = listSorted[i].id
                listDataHeader!!.add(listHeader)
            }

            // Every sorted subject has an entry here because this method runs only after all topic
            // callbacks have been counted.
            val topicsList = hashmap!![listSorted[i].id]!!
            topicsList.forEach {
                // Topics named exactly "Promo" are dropped; the check is case-sensitive, so
                // "promo" is kept.
                if (!it.fullName.equals("Promo"))
                    list.add(it)

            }

            // The child list is keyed by the header built for this same subject in this loop pass.
            if (listSorted[i].fullName != null)
                listDataChild!![listDataHeader!!.last()] = list
            Log.d(TAG, "prepareListData: ")
        }
        Log.d(TAG, "prepareListData: ")
        // The adapter gets the header list only; the topics stay in listDataChild until a subject
        // is tapped.
        subjectAdapter.setData(listDataHeader as ArrayList<GroupExpandableListView>)
    }


    /**
     * Uses the tapped position to fetch the same header instance and look up its topics. The
     * subject and topics go to LessonActivity as JSON strings, and the original "isItPast" extra
     * is forwarded unchanged.
     */
    override fun onSubjectClickedListener(position: Int, model: GroupExpandableListView) {
        val topicsList = listDataChild!![listDataHeader!![position]]
        Log.d(TAG, "onSubjectClickedListener: ")
        val intent = Intent(this, LessonActivity::class.java)
        intent.putExtra("subject", Gson().toJson(model))
        intent.putExtra("topics", Gson().toJson(topicsList))
        intent.putExtra("isItPast", getIntent().getStringExtra("isItPast"))
        startActivity(intent)
    }
}
