/*
 * Shows a student's smart-learning subjects as an expandable list, with each subject's chapters as
 * children, and opens a video screen when a chapter is tapped. apiCall first requests the subject
 * list for the user and the hosting activity's topicId, then calls fetchTopics once per subject
 * and collects the replies in hashmap. When the last reply arrives, prepareListData turns the
 * sorted subjects and their chapters into headers and child lists and hands them to the adapter.
 * onChildClick then reads listDataHeader and listDataChild to find the chosen chapter. Every
 * request is held in one CompositeDisposable, which is cleared when the view is destroyed.
 */
package pgc.elarn.pgcelearn.view.el_fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.novoda.merlin.Merlin

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.Utils
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.model.elearn.GroupExpandableListView
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ELSmartLearningVideoActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.VideoELectureAdapter

import retrofit2.Retrofit

/**
 * The fragment is its own child-click listener; prepareListData registers it on the list, so taps
 * reach onChildClick only after the list data is built.
 */
class SmartLearningVideoLecturesFragment : Fragment, ExpandableListView.OnChildClickListener {
    private var apiInterface: ApiInterface? = null
    private var retrofit: Retrofit? = null
    private var expandableListViewVideoEL: ExpandableListView? = null
    private var expandableListAdapter: VideoELectureAdapter? = null
    /**
     * Group headers in display order, one per subject; onChildClick indexes into it by group
     * position.
     */
    private var listDataHeader: MutableList<GroupExpandableListView>? = null
    /**
     * Chapters for each header, keyed by the header object that prepareListData created.
     */
    private var listDataChild: HashMap<GroupExpandableListView, List<Topic>>? = null
    private var disposable: Disposable? = null
    /**
     * Collects the subject request and every chapter request so that onDestroyView can drop any
     * that are still pending.
     */
    private val disposables = CompositeDisposable()

    private var textViewToolbarTitle: TextView? = null
    private var toolbarELVideo: Toolbar? = null
    private var loader: LottieAnimationView? = null
    private var userInfoModel: UserInfoModel? = null
    private var shouldFetch = false
    private var merlin: Merlin? = null
    private var course:String = ""
    private var part:String = ""
    private var userId:String?= null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    var round_img: ImageView? = null
    /**
     * Created on first use, which is the first apiCall; the same instance serves the subject
     * request and every chapter request.
     */
    private val fetchboards by lazy { ApiServicePGC.create2() }

    constructor() : super()
    /**
     * Keeps course and part for this instance only; the framework recreates fragments through the
     * no-argument constructor, which leaves both as empty strings.
     */
    constructor(course: String, part:String){
        this.course = course
        this.part = part
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //inflate layout for fragment
        val view = inflater.inflate(R.layout.video_lectures_fragment, container, false)
        round_img = view.findViewById(R.id.round_img)
        loader = view.findViewById(R.id.loader)
        // This id is the first half of the "user:id" body sent with both the subject request and
        // the chapter requests.
        userId = sharedPrefUtils!!.getSharedPrefValue(activity,"userId")
        rorate_Clockwise(activity, round_img!!)
        setHasOptionsMenu(true)

        /**
         * Initialise view
         */
        initView(view)

        //call api
        apiCall()


        // The view is returned while the subject request may still be running; the list is filled
        // in later from the response callbacks.
        return view
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        // Clearing disposes pending requests, so their callbacks do not touch views that no longer
        // exist.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Hides the loader on every ending it handles: no network, an unsuccessful reply, a failed
     * request, an empty subject list, or the last chapter reply arriving.
     */
    private fun apiCall() {
        try {
                // The loader is shown before the connectivity check. The offline branch hides it
                // again.
                loader?.visibility = LottieAnimationView.VISIBLE
                if (checkNetworkConnectivity(requireActivity())) {
                    loader?.visibility = LottieAnimationView.VISIBLE
                    // Read from the host activity's intent; if the extra is missing, the string
                    // template below writes the text null in its place.
                    val topicId = requireActivity().intent.getStringExtra("topicId")

                    disposable = fetchboards
                        .fetchSubjects("General/GetUserSlSubjects", Sender("$userId:$topicId"))
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe({ response ->
                            if (response != null && response.isSuccessful) {
                                // Rebuilt for each response, so chapter lists from an earlier call
                                // are not mixed into this one.
                                hashmap = hashMapOf()
                                list = response.body() as ArrayList<Subject>
                                var i = 0
                                // Orders the subjects by orderNumber, and this order becomes the
                                // group order in the list. sortedBy is stable, so subjects with
                                // equal numbers keep their response order.
                                var sortedList = list!!.sortedBy { it.orderNumber }
                                // With no subjects the loop below never runs and prepareListData
                                // is never called, so only the loader needs hiding here.
                                if (sortedList.isEmpty()) loader?.visibility = LottieAnimationView.GONE
                                for (h in sortedList) {
                                    val id = h.id
                                    // collect each subject's chapters; build the list once all have arrived
                                    fetchTopics(id) { result ->
                                        val topics = result as ArrayList<Topic>
                                        // Counts finished chapter requests, whatever order they
                                        // finish in. With 3 subjects, the third callback to arrive
                                        // makes i equal 3 and builds the list. Each branch of
                                        // fetchTopics shown reports once, empty on failure, so a
                                        // failed subject still counts.
                                        i++
                                        hashmap?.put(h.id, topics)
                                        if (i == sortedList.size) {
                                            prepareListData(sortedList)
                                            loader?.visibility = LottieAnimationView.GONE
                                        }
                                    }
                                }

                            } else {
                                // A reply that is not successful leaves the list unbuilt and only
                                // stops the loader.
                                loader?.visibility = LottieAnimationView.GONE
                            }
                        }
                            , {

                                // A failed subject request stops the loader and shows a toast, but
                                // only while the fragment is still attached to an activity.
                                loader?.visibility = LottieAnimationView.GONE
                                activity?.let {
                                    Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show()
                                }
                            })
                    // The returned Disposable is added to the composite so onDestroyView can
                    // cancel it.
                    disposable?.let { disposables.add(it) }


                } else {
                    loader?.visibility = LottieAnimationView.GONE
                    activity?.let {
                        Toast.makeText(activity, "please check internet connection", Toast.LENGTH_SHORT).show()
                    }
                }
            }catch (e:Exception){

            }
    }

    /**
     * Sends callback.onComplete an ArrayList of Topic for the subject id: the response body on
     * success, or an empty list when the reply is unsuccessful, the request fails, or there is no
     * network.
     */
    private fun fetchTopics(id: String, callback: Callback) {
        if (checkNetworkConnectivity(activity)) {
            disposable = fetchboards
                .fetchTopics("General/GetUserSlChapters", Sender("$userId:$id"))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    if (response != null && response.isSuccessful) {
                        // The body is cast to ArrayList<Topic> here, and apiCall casts it again
                        // when it stores the result in hashmap.
                        callback.onComplete(response.body() as ArrayList<Topic>)

                    } else {
                        // An unsuccessful reply still reports, with an empty list, so that
                        // apiCall's count can reach the subject total.
                        callback.onComplete(arrayListOf<Topic>())
                    }

                }
                    , { error ->
                        callback.onComplete(arrayListOf<Topic>())
                        // The loader is hidden here, but the callback above still counts this
                        // subject, so the list can be built once the others finish.
                        loader?.visibility = LottieAnimationView.GONE
                        activity?.let {
                            Toast.makeText(
                                activity,
                                "something went wrong",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
            // The disposable field is overwritten on each call; the composite holds every
            // subscription, so each one can still be cancelled.
            disposable?.let { disposables.add(it) }

        } else {
            // When offline, no chapter request is made and this subject is reported with no
            // chapters.
            callback.onComplete(arrayListOf<Topic>())
            activity?.let {
                Toast.makeText(activity, "please check internet connection", Toast.LENGTH_SHORT).show()
            }
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }
    /**
     * setting hash maping for values in exp listview initialising exp list view
     */

    private var list: List<Subject>? = null
    var hashmap: HashMap<String, ArrayList<Topic>>? = HashMap()
    /**
     * Initialise the view
     */
    private fun initView(view: View) {
        // The arrow indicator is drawn from 35 to 5 scaled units left of Utils.getScreenWidth().
        // At width 1080 and density 2, the bounds come out as 1010 and 1070.
        expandableListViewVideoEL = view.findViewById<View>(R.id.exp_list_video_el) as ExpandableListView
        expandableListViewVideoEL!!.setIndicatorBounds(Utils.getScreenWidth() - GetDipsFromPixel(35F), Utils.getScreenWidth() - GetDipsFromPixel(5F))
        userInfoModel = AppSingletons.getUserInfo()
    }

    /**
     * Must run only after hashmap holds an entry for every subject in sorted, because each entry
     * is read with a non-null assertion.
     */
    private fun prepareListData(sorted: List<Subject>) {

        listDataHeader = ArrayList()
        listDataChild = HashMap()
        // Header i is added before its chapters are stored, so header i always matches subject i.
        for (i in 0..(sorted.size - 1)) {
            val topic = mutableListOf<Topic>()
            // Adding group header
            if (sorted[i].fullName != null) {
                // Icons are chosen by a case-insensitive name match, and the first branch that
                // matches wins. Unlisted names get the chemistry icon, as the else branch shows.
                when {
                    sorted[i].fullName.equals("Chemistry",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_che
                    ))
                    sorted[i].fullName.equals("English",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_eng
                    ))
                    // This branch tests for containment, not equality. "Chemistry Practical" gets
                    // the practical icon, but plain "Chemistry" has already matched the branch
                    // above.
                    sorted[i].fullName.contains("Practical",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_practical
                    ))
                    sorted[i].fullName.equals("Principle of Economics",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_economic
                    ))
                    sorted[i].fullName.equals("Principle of Commerce ",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_el_icom_par2
                    ))
                    sorted[i].fullName.equals("Physics",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_phy
                    ))
                    sorted[i].fullName.equals("Business Mathematics",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_math
                    ))
                    sorted[i].fullName.equals("Mathematics",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_math
                    ))
                    sorted[i].fullName.equals("Biology",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_bio
                    ))
                    sorted[i].fullName.equals("Computer Science",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_computer
                    ))
                    sorted[i].fullName.equals("Accounting",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_accounting
                    ))
                    sorted[i].fullName.equals("Com.Geo",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_geography
                    ))
                    sorted[i].fullName.equals("B.Stat",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_stats
                    ))
                    sorted[i].fullName.equals("Statistics",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_stats
                    ))
                    sorted[i].fullName.equals("Banking",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_banking
                    ))
                    sorted[i].fullName.equals("Icom.Computer Studies",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_computer
                    ))
                    sorted[i].fullName.equals("Pakistan Studies",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_pakstudies
                    ))
                    sorted[i].fullName.equals("Islamic Studies",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_past_islamic
                    ))
                    sorted[i].fullName.equals("Urdu",true) -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_past_urdu
                    ))
                    else -> listDataHeader!!.add(GroupExpandableListView(
                        sorted[i].fullName,
                        R.drawable.ic_subject_che
                    ))
                }

            } else {
                // A subject with no name still gets a header, so header positions stay lined up
                // with subject positions.
                listDataHeader!!.add(GroupExpandableListView("", R.drawable.ic_subject_che))
            }

            // Adding child data, leaving out promo chapters
            var ab = hashmap!!.get(sorted[i].id)!!
            for (j in ab) {
                // The match is case-sensitive and exact. A chapter named "Promo" is dropped, but
                // "promo" or "Promo 1" stays in the list.
                if (!j.fullName.equals("Promo"))
                    topic.add(j)
            }
            // Chapters are keyed by the header at index i. This lines up with subject i because
            // each subject adds exactly one header above.
            listDataChild!![listDataHeader!![i]] = topic
        }
        // If the fragment is no longer attached, no adapter is created and null is set on the
        // list, so it shows nothing.
        expandableListAdapter = activity?.let { VideoELectureAdapter(it, listDataHeader as ArrayList<GroupExpandableListView>,
            listDataChild
        ) }
        expandableListViewVideoEL!!.setAdapter(expandableListAdapter)
        expandableListViewVideoEL!!.setOnChildClickListener(this)

    }



    /**
     * Multiplies by the display density and rounds to the nearest whole number. At density 2.0, 35
     * becomes 70.5 and then 70; at density 1.5, 5 becomes 8.
     */
    fun GetDipsFromPixel(pixels: Float): Int {
        // Get the screen's density scale
        val scale = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }

    /**
     * Opens ELSmartLearningVideoActivity for the tapped chapter. Any exception thrown during the
     * lookup is caught, and no screen is opened.
     */
    override fun onChildClick(expandableListView: ExpandableListView, view: View, groupPos: Int, childPos: Int, id: Long): Boolean {
        val intent = Intent(activity, ELSmartLearningVideoActivity::class.java)
        try {
            // look the chapter up in the same data the adapter shows
            val header = listDataHeader!![groupPos]
            // groupPos and childPos index the same lists the adapter was built from, so the header
            // lookup finds the tapped chapter's list.
            var ab = listDataChild!![header]!!
            // Promo chapters are already filtered out in prepareListData, so this test only
            // matters if the list holds one.
            if (!ab.get(childPos).fullName.equals("Promo")) {
                // The chapter id is the only value passed to the video screen, under the key
                // "video_id".
                intent.putExtra("video_id", ab[childPos].id)
                startActivity(intent)
            }
        } catch (e: Exception) {
        }


        // Returning false tells ExpandableListView the click was not consumed, so its own default
        // handling still runs.
        return false
    }

    /**
     * Starts DashboardActivity as a new screen; it does not finish this fragment's host activity.
     */
    private fun goBack() {
        startActivity(Intent(activity, DashboardActivity::class.java))
    }
}
