/*
 * Shows the signed-in user's subjects as an expandable list, with each subject as a group and its
 * topics as the children. Subjects come from one request, and then each subject's topics come from
 * their own request, all routed through the lazily built fetchboards service. The results are
 * gathered in hashmap, keyed by subject id, and a counter waits for every topics reply before
 * prepareListData builds the groups and the adapter. A tap on a child reads the same sorted list
 * and hashmap to start ELVideoActivity. Every subscription goes into one CompositeDisposable,
 * which onDestroyView clears.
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
import pgc.elarn.pgcelearn.view.activities.ELVideoActivity
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.adapters.ElearnAdapters.VideoELectureAdapter

import retrofit2.Retrofit

/**
 * Implements OnChildClickListener so that prepareListData can register the fragment itself as the
 * list's child-click handler.
 */
class VideoLecturesFragment : Fragment,ExpandableListView.OnChildClickListener{

    /**
     * Holds only the latest subscription, since each request overwrites it; the composite below is
     * what tracks all of them.
     */
    private var disposable: Disposable? = null
    /**
     * Cleared in onDestroyView so that pending replies stop reaching views that no longer exist.
     */
    private val disposables = CompositeDisposable()
    private var loader: LottieAnimationView? = null
    /**
     * Sorted subjects; onChildClick uses a group position as an index into this list, so its order
     * must match the order of the headers.
     */
    private var list: List<Subject>?=null
    private var merlin: Merlin?=null
    private var retrofit: Retrofit? = null
    private var apiInterface: ApiInterface? =null
    private var textViewToolbarTitle: TextView?=null
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    private var userId: String? = null
    private var expandableListViewVideoEL: ExpandableListView?=null
    private var expandableListAdapter: VideoELectureAdapter?=null
    /**
     * Keyed by the header objects created in prepareListData, not by subject id.
     */
    private var listDataChild:HashMap <GroupExpandableListView, List<Topic?>?>? = null
    private var listDataHeader: MutableList<GroupExpandableListView>? = null
    private var toolbarELVideo: Toolbar? = null
    private var userInfoModel: UserInfoModel? = null
    var round_img: ImageView?=null
    private var shouldFetch = false
        private var course = ""
        private var part = ""

    constructor(course: String, part: String) : super() {
        this.course = course
        this.part = part
    }

    /**
     * A public no-argument constructor lets Android re-create the fragment on restore; course and
     * part then stay empty strings.
     */
    constructor(): super()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

            // attachToRoot is false because the fragment manager attaches the returned view
            // itself.
            val view: View = inflater.inflate(R.layout.video_lectures_fragment, container, false)
            round_img = view.findViewById<ImageView>(R.id.round_img)
            loader = view.findViewById<LottieAnimationView>(R.id.loader)
            // userId is the first part of every request payload, so it must be read before apiCall
            // runs.
            userId = sharedPrefUtils!!.getSharedPrefValue(activity, "userId")
            // The !! requires the layout to contain round_img, or onCreateView throws.
            rorate_Clockwise(activity, round_img!!)
            setHasOptionsMenu(true)
            // initView must run before apiCall, because prepareListData dereferences
            // expandableListViewVideoEL with !!.
            initView(view)
            apiCall()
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
        // clear() disposes every request in flight but leaves the container usable, so a
        // re-created view can add new subscriptions to it.
        disposables.clear()
        super.onDestroyView()
    }
    /**
     * Created on first use and then shared by the subject request and all topic requests.
     */
    private val fetchboards : ApiServicePGC by lazy {
        ApiServicePGC.create2()
    }
    /**
     * Maps subject id to its topics; fetchTopics callbacks fill it, and prepareListData and
     * onChildClick read it.
     */
    var hashmap: HashMap<String,ArrayList<Topic>>? = HashMap()
    private fun apiCall() {
        // Any exception thrown while setting up the request is swallowed here; the loader shown
        // just below then stays visible.
        try {

            loader?.visibility = View.VISIBLE
            // When there is no connection, no request is made; the loader is hidden and a toast
            // is shown.
            if (checkNetworkConnectivity(requireActivity())) {
                loader?.visibility = View.VISIBLE
                // Reads topicId from the host activity's intent; if it is absent, the template
                // renders null as the text "null", so userId "42" gives "42:null".
                var intent = requireActivity().intent
                var ChapId: String? = intent.getStringExtra("topicId")
                disposable = fetchboards?.fetchSubjects("General/GetUserSubjects", Sender("$userId:$ChapId"))
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ t ->
                        if(t!=null) {

                            if (t.isSuccessful) {
                                // A fresh map per response keeps topics from an earlier response
                                // out of the new list.
                                hashmap=HashMap()
                                list = t.body() as ArrayList<Subject>

                                // sortedBy is stable, so subjects with equal orderNumber keep the
                                // order the server sent.
                                val sortedList = list!!.sortedBy { it.orderNumber }
                                // group positions in the list view follow the sorted order
                                list = sortedList
                                // the list is built once the topics of every subject have arrived
                                var flag=0
                                // An empty response starts no topic requests, so no callback would
                                // ever build the list or hide the loader; both happen here
                                // instead.
                                if (sortedList.isEmpty()) {
                                    prepareListData(sortedList)
                                    loader?.visibility = View.GONE
                                }
                                sortedList.forEach { subject ->
                                    fetchTopics(subject.id){
                                        // This local list shadows the field; it holds the topics
                                        // of this one subject.
                                        val list = it as ArrayList<Topic>
                                        flag++
                                        hashmap?.put(subject.id,list)
                                        // Every callback runs on the main thread, so flag++ is not
                                        // raced. With 3 subjects, the third reply to arrive,
                                        // whatever its order, triggers the build.
                                        if(flag==sortedList.size){
                                            prepareListData(sortedList)
                                            loader?.visibility = View.GONE

                                        }
                                    }
                                }
                            } else {
                                // An unsuccessful HTTP reply hides the loader and builds no list,
                                // with no message to the user.
                                loader?.visibility = View.GONE
                            }
                        }

                    }, {
                        // RxJava routes both request failures and exceptions thrown inside the
                        // success lambda here.
                        loader?.visibility = View.GONE
                        if(activity!=null) {
                            val toast = Toast.makeText(
                                activity,
                                "Something went wrong...",
                                Toast.LENGTH_SHORT
                            )
                            toast.show()
                        }
                    })
                // Registering with the composite lets onDestroyView cancel this request.
                disposable?.let { disposables.add(it) }
            } else {
                loader?.visibility = View.GONE
                if(activity!=null) {
                    val toast = Toast.makeText(
                        activity,
                        "please check internet connection",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        } catch (ex: Exception) {

        }




    }
    /**
     * Calls callback exactly once per call, with an empty list on any failure; apiCall's counter
     * depends on that.
     */
    private fun fetchTopics(id: String, callback: Callback) {
        // Uses the nullable activity rather than requireActivity, so a detached fragment reports
        // no connection and does not throw.
        if(checkNetworkConnectivity(activity)) {

            // Payload is "userId:subjectId", for example "42:9".
            disposable = fetchboards?.fetchTopics("General/GetUserChapters", Sender("$userId:$id"))
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ t ->
                    if (t != null && t.isSuccessful) {
                        val list = t.body() as ArrayList<Topic>
                       callback.onComplete(list)

                    } else {
                        // A null or unsuccessful reply counts as a subject with no topics.
                        callback.onComplete(ArrayList<Topic>())
                    }

                }, {
                    callback.onComplete(ArrayList<Topic>())
                    // The first failing subject hides the loader even while other topic requests
                    // are still pending.
                    loader?.visibility = View.GONE
                    if(activity!=null) {
                        val toast = Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT)
                        toast.show()
                    }
                })
            disposable?.let { disposables.add(it) }
        } else {
            // The callback runs synchronously here; if the connection drops after apiCall's check,
            // each subject gets its own toast, so 4 subjects can give 4 toasts.
            callback.onComplete(ArrayList<Topic>())
            if(activity!=null) {
                val toast =
                    Toast.makeText(activity, "please check internet connection", Toast.LENGTH_SHORT)
                toast.show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Finds the list view and places the group indicator near its right edge.
     */
    private fun initView(view: View) {

        expandableListViewVideoEL= view.findViewById<View>(R.id.exp_list_video_el) as ExpandableListView
        // Both indicator bounds are offsets from the screen width, converted through
        // GetDipsFromPixel.
        expandableListViewVideoEL!!.setIndicatorBounds(
            Utils.getScreenWidth() - GetDipsFromPixel(35f),
            Utils.getScreenWidth() - GetDipsFromPixel(5f)
        )
        userInfoModel = AppSingletons.getUserInfo()
    }

    /**
     * Builds exactly one header per subject, in the given order, so header index i always matches
     * subjects[i] and list[i].
     */
    private fun prepareListData(subjects:List<Subject>) {
        listDataHeader = ArrayList()
        listDataChild = HashMap()

        for (i in 0 until subjects.size) {

            var topics = ArrayList<Topic?>()
            // A null name gives an empty title with the chemistry icon. For other names the first
            // matching branch wins, and a name that matches no branch also gets the chemistry
            // icon.
            if (subjects?.get(i)?.fullName == null) {
                listDataHeader!!.add(GroupExpandableListView("", R.drawable.ic_subject_che))
            } else if (subjects?.get(i)?.fullName.equals("Chemistry", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i).fullName,
                        R.drawable.ic_subject_che
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("English", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i).fullName,
                        R.drawable.ic_subject_eng
                    )
                )
            } else if (subjects.get(i).fullName.contains("Practical",ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i).fullName,
                        R.drawable.ic_practical
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals(
                    "Principle of Economics",
                    ignoreCase = true
                )
            ) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i).fullName,
                        R.drawable.ic_economic
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Principle of Commerce ", true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_el_icom_par2
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Physics", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_phy
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Business Mathematics", true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_math
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Mathematics", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_math
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Biology", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_bio
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Computer Science", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_computer
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Accounting", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_accounting
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Com.Geo", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_geography
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("B.Stat", ignoreCase = true)) {
                // B.Stat and Statistics share the same statistics icon.
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_stats
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Statistics", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_stats
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Banking", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i).fullName,
                        R.drawable.ic_subject_banking
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals(
                    "Icom.Computer Studies",
                    ignoreCase = true
                )
            ) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_computer
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Pakistan Studies", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_pakstudies
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Islamic Studies", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_past_islamic
                    )
                )
            } else if (subjects?.get(i)?.fullName.equals("Urdu", ignoreCase = true)) {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_past_urdu
                    )
                )
            } else {
                listDataHeader!!.add(
                    GroupExpandableListView(
                        "" + subjects.get(i)?.fullName,
                        R.drawable.ic_subject_che
                    )
                )
            }
            // The !! requires an entry for every subject id, which apiCall's callbacks supply;
            // subjects sharing an id show the topic list stored last for that id.
            hashmap!!.get(subjects.get(i).id)!!.forEach {
                topics.add(it)
            }

            // get(i) is the header added in this iteration, because each iteration adds exactly
            // one header.
            listDataChild!!.put(listDataHeader!!.get(i), topics)


        }
        // If the fragment is detached, the adapter stays null, and the list receives a null
        // adapter.
        expandableListAdapter = activity?.let { VideoELectureAdapter(it, listDataHeader as ArrayList<GroupExpandableListView>, listDataChild) }
        expandableListViewVideoEL!!.setAdapter(expandableListAdapter)
        expandableListViewVideoEL!!.setOnChildClickListener(this)
    }

    /**
     * Multiplies by display density and rounds to the nearest integer: 35 at density 2.75 gives
     * 96.25 + 0.5 = 96.75, which becomes 96.
     */
    fun GetDipsFromPixel(pixels: Float): Int {
        // Get the screen's density scale
        val scale = resources.displayMetrics.density
        // Convert the dps to pixels, based on density scale
        return (pixels * scale + 0.5f).toInt()
    }


    /**
     * Looks up the tapped topic through list[groupPosition] and hashmap, and passes its id as
     * video_id and the subject's fullName as sub_name. Any lookup failure is swallowed, so the tap
     * does nothing. Returns false, reporting the click as not handled.
     */
    override fun onChildClick(expandableListView: ExpandableListView, view: View, groupPosition: Int, childPosition: Int, id: Long): Boolean {

        val intent=Intent(activity,ELVideoActivity::class.java)
        try{
            intent.putExtra("video_id",hashmap!!.get(list!!.get(groupPosition).id)!!.get(childPosition).id)
            intent.putExtra("sub_name",list!!.get(groupPosition).fullName)
            startActivity(intent)
        }catch (e:Exception){}

        return false
    }

    private fun goBack() {

        // Starts DashboardActivity with a plain intent; no flags are set, and this screen is not
        // finished.
        val intent = Intent(activity, DashboardActivity::class.java)
        startActivity(intent)

    }

}
