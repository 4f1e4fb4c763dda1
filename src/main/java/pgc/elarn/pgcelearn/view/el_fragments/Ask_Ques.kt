/*
 * Lets a student pick a teacher and subject pair and send a written question, and shows past
 * questions with their answers under a History tab. onCreateView finds the views, loads the saved
 * login data and fills a spinner with a placeholder and then the pairs returned by
 * get_teacher_list. ask_q checks the choice and the text, then posts the question using the pair
 * kept in subj_data. onViewCreated adds two tabs that switch between the question and history
 * layouts, and choosing History calls apiCall, which builds the expandable chat list. The subject
 * and history subscriptions are disposed in onDestroyView, but the send subscription is not.
 */
package pgc.elarn.pgcelearn.view.el_fragments

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.tabs.TabLayout

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.databinding.FragmentAskQuesBinding
import pgc.elarn.pgcelearn.model.AskQuestion.Data
import pgc.elarn.pgcelearn.model.AskQuestion.HistorySenderEx
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionBody
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionData
import pgc.elarn.pgcelearn.model.AskQuestion.SendQuestionBody
import pgc.elarn.pgcelearn.model.AskQuestion.SendQuestionData
import pgc.elarn.pgcelearn.model.AskQuestion.StudentChat
import pgc.elarn.pgcelearn.model.PersonalInfo
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.adapters.ExpandableChatHistoryListAdapter

import retrofit2.Response

class Ask_Ques : Fragment() {
    /**
     * Spinner labels: index 0 holds the "Select Subject" placeholder, and each later index holds
     * one "teacher_Name - subject_Name" label from the subject response.
     */
    var str: ArrayList<String>? = null
    /**
     * Last successful subject response, kept so ask_q can map the spinner position back to subject
     * and teacher IDs.
     */
    var subj_data: QuestionData? = null
    private var _spinner: Spinner? = null
    /**
     * Assigned only in onViewCreated, so reading it from onCreateView would throw; the send
     * callback reads it only after a network reply.
     */
    lateinit var binding: FragmentAskQuesBinding
    private var spinnerArrayAdapter: ArrayAdapter<String>? = null
    /**
     * Saved login data from ComplexPreferences; its first data entry supplies the roll number and
     * class section for every request.
     */
    private var loginSingleton: PersonalInfoData? = null
    var loader: LottieAnimationView? = null
    private var questionEditText: EditText? = null
    private var submitButton: Button? = null
    private var personalObserve: Observable<Response<List<PersonalInfo>>>? = null
    private var subj_receive: Observable<Response<QuestionData>>? = null
    private var ask_q: Observable<Response<SendQuestionData>>? = null
    private val sharedPrefUtils = SharedPrefUtil()
    private var submit: Button? = null
    /**
     * Read once when the fragment instance is created, not again when its view is rebuilt.
     */
    var singleton: UserInfoModel? = AppSingletons.getUserInfo()
    @set:JvmName("setContext")
    var context_2: Void? = null
    private var TAG = "Ask_Ques"
    private var listDataHeader: ArrayList<Data>? = null
    private var listDataChild: HashMap<Data, List<String>>? = null
    private var expandableListAdapter: ExpandableChatHistoryListAdapter? = null
    /**
     * Built on the first History selection and then reused for later history requests.
     */
    private val fetchHistory by lazy { ApiServicePGC.createMain() }
    /**
     * Holds only the latest history subscription.
     */
    private var disposable: Disposable? = null
    /**
     * Holds the subject-list subscription and is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()
    private var useriD: String? = null
    private var teachersList: ArrayList<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Requests the teacher and subject list for the student's roll number and appends one label
     * per entry to str. It then binds str to the spinner and keeps the body in subj_data. Nothing
     * is requested when there is no connection; a toast is shown instead.
     */
    private fun callApi_get_subjects() {
        try {
            val appContext = activity?.applicationContext
            if (checkNetworkConnectivity(appContext)) {
                loader?.visibility = View.VISIBLE
                subj_receive =
                    ApiInterface.create().get_subjects("get_teacher_list",
                        QuestionBody(loginSingleton?.data!![0]?.rollNo)).also {
                            it?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                            ?.subscribe({
                                loader?.visibility = View.GONE
                                try {
                                    if (it.isSuccessful) {
                                        // Only a body whose status equals "900" is treated as
                                        // success; any other status shows "No Data Found" and
                                        // leaves the spinner unchanged.
                                        if ((it.body() as QuestionData?)?.data!!.status!!.equals("900")) {

                                            if (!((it.body() as QuestionData?)?.data?.data.isNullOrEmpty())) {

                                                Log.d(TAG, "callApi_get_subjects: ")
                                                // Labels are appended after the placeholder, so the
                                                // entry at data index k sits at spinner position
                                                // k+1; with three entries, positions 1 to 3 map to
                                                // indices 0 to 2.
                                                for (i in 0..(it.body() as QuestionData?)?.data?.data?.size!! - 1) {
                                                    str!!.add((it.body() as QuestionData?)?.data?.data?.get(
                                                        i)?.teacher_Name + " - " + (it.body() as QuestionData?)?.data?.data?.get(
                                                        i)?.subject_Name)
                                                }

                                                // Stored only after the labels are built, so
                                                // subj_data and str describe the same list.
                                                subj_data = it.body()!!

                                                spinnerArrayAdapter =
                                                    str?.let { list -> appContext?.let { it1 -> ArrayAdapter<String>(it1, R.layout.custom_spinner_layout, R.id.spinnerText, list) } }
                                                // The adapter is built from str itself, so the
                                                // placeholder at position 0 stays selectable and
                                                // ask_q rejects it.
                                                _spinner!!.adapter = spinnerArrayAdapter
                                                _spinner!!.onItemSelectedListener =
                                                    object : AdapterView.OnItemSelectedListener {
                                                        override fun onItemSelected(
                                                            parent: AdapterView<*>,
                                                            view: View,
                                                            position: Int,
                                                            id: Long,
                                                        ) {
                                                            val item = parent.getItemAtPosition(
                                                                position) as String
                                                            // Restyles the row the spinner shows as selected
                                                            // each time a choice is made.
                                                            val tv = parent.getChildAt(0) as TextView
                                                            tv.setTextColor(Color.parseColor("#2d2b6f"))
                                                            tv.textSize = 12F


                                                        }

                                                        override fun onNothingSelected(parent: AdapterView<*>) {

                                                        }
                                                    }


                                            } else {
                                                Toast.makeText(requireActivity(),
                                                    "No Data Found",
                                                    Toast.LENGTH_SHORT).show()
                                            }


                                        } else {
                                            Toast.makeText(requireActivity(),
                                                "No Data Found",
                                                Toast.LENGTH_SHORT).show()
                                        }
                                    } else {
                                        Log.d(TAG, "callApi_get_subjects: ")
                                    }
                                } catch (e: Exception) {
                                    activity?.let { it1 ->
                                        Toast.makeText(it1,
                                            "Something Went Wrong...",
                                            Toast.LENGTH_SHORT).show()
                                    }
                                }


                            }, {
                                activity?.let { it1 ->
                                    Toast.makeText(it1,
                                        "Something Went Wrong...",
                                        Toast.LENGTH_SHORT).show()
                                }
                                loader?.visibility = View.GONE
                            })?.let { d -> disposables.add(d) }
                        }

            } else {
                activity?.let { it1 ->
                    Toast.makeText(it1,
                        "Unable to populate subjects list : please check internet connection",
                        Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            loader?.visibility = View.GONE
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

    }

    /**
     * Validates the choice and the question, then posts it. The order of checks decides the
     * message: placeholder chosen, then no network, then empty or short text.
     */
    private fun ask_q() {
        // Position 0 is the "Select Subject" placeholder, so only later positions refer to a real
        // teacher and subject pair.
        if (_spinner!!.selectedItemPosition > 0) {
            if (checkNetworkConnectivity(requireActivity().applicationContext)) {
                if (_spinner!!.selectedItemPosition > 0) {
                    if (questionEditText!!.text.toString()
                            .isEmpty()) {
                        activity?.let { it1 -> Toast.makeText(it1, getString(R.string.question), Toast.LENGTH_SHORT).show() }
                    } else if (questionEditText!!.text.toString().length < 15) {
                        activity?.let { it1 -> Toast.makeText(it1, getString(R.string.question), Toast.LENGTH_SHORT).show() }
                    } else {
                        if (checkNetworkConnectivity(requireActivity().applicationContext)) {
                            loader?.visibility = View.VISIBLE
                            try {
                                // Position minus one undoes the placeholder offset; position 1
                                // sends subject_ID and teacher_ID from subj_data entry 0.
                                val body = SendQuestionBody(
                                    questionEditText!!.text.toString(),
                                    loginSingleton!!.data!![0]?.class_section_id,
                                    loginSingleton!!.data!![0]?.rollNo,
                                    subj_data!!.data.data[_spinner!!.selectedItemPosition - 1].subject_ID,
                                    subj_data!!.data.data[_spinner!!.selectedItemPosition - 1].teacher_ID)

                                // ask_q is both this method's name and a property holding the last
                                // send Observable. The subscription result is not kept, so a sent
                                // question still completes when the view goes away.
                                ask_q = ApiInterface.create()
                                    .Send_Question("send_question", body).also {
                                        it?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                                            ?.subscribe({
                                                loader?.visibility = View.GONE
                                                if (it.isSuccessful) {
                                                    // Status "900" means the question was accepted; any
                                                    // other status shows the server's message instead.
                                                    if ((it.body() as SendQuestionData?)?.data?.status!!.equals("900")) {
                                                        activity?.let { it1 ->
                                                            Toast.makeText(it1,
                                                                getString(R.string.question_sent),
                                                                Toast.LENGTH_SHORT).show()
                                                        }

                                                        // Clears the question field; the binding property is
                                                        // generated from the same submit_Question id that
                                                        // questionEditText was found by.
                                                        binding.submitQuestion.setText("")

                                                    } else {
                                                        activity?.let { it1 ->
                                                            Toast.makeText(it1,
                                                                (it.body() as SendQuestionData?)?.data!!.message.toString(),
                                                                Toast.LENGTH_SHORT).show()
                                                        }

                                                    }
                                                }

                                            }, {
                                                loader?.visibility = View.GONE
                                                activity?.let { it1 ->
                                                    Toast.makeText(it1,
                                                        "something went wrong.",
                                                        Toast.LENGTH_SHORT).show()
                                                }
                                            })
                                    }
                            } catch (e: Exception) {
                                activity?.let { it1 ->
                                    Toast.makeText(it1,
                                        "something went wrong.",
                                        Toast.LENGTH_SHORT).show()
                                }
                            }
                        } else {
                            activity?.let { it1 ->
                                Toast.makeText(it1,
                                    "Unable to populate subjects list : please check internet connection",
                                    Toast.LENGTH_SHORT).show()
                            }


                        }

                    }
                } else {
                    activity?.let { it1 ->
                        Toast.makeText(it1,
                            "Please select a subject first",
                            Toast.LENGTH_SHORT).show()
                    }

                }
            } else {
                activity?.let { it1 ->
                    Toast.makeText(it1,
                        "Unable to populate subjects list : please check internet connection",
                        Toast.LENGTH_SHORT).show()
                }

            }
        } else {
            activity?.let { it1 -> Toast.makeText(it1, "Please select a subject first", Toast.LENGTH_SHORT).show() }

        }
    }

    /**
     * Views are looked up on the inflated root here because the binding is only created in
     * onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        val root = inflater.inflate(R.layout.fragment_ask__ques, container, false)
        loader = root.findViewById(R.id.loader111)
        questionEditText = root.findViewById(R.id.submit_Question)
        _spinner = root.findViewById(com.pgc.hadaf.R.id.spinner)
        submitButton = root.findViewById(R.id.submit_button)
        submitButton!!.setOnClickListener { ask_q() }
        // A fresh list on every view creation, so the placeholder is always at index 0 and labels
        // from an earlier view do not pile up.
        str = ArrayList<String>()
        // Login data is read before the subject call below, which needs its roll number.
        loginSingleton =
            ComplexPreferences.getComplexPreferences(activity?.applicationContext, "cp", 0)
                .getObject("login_data", PersonalInfoData::class.java)
        str!!.add("Select Subject")

        if (checkNetworkConnectivity(activity)) {
            try {
                // The subject list is only requested for a non-empty roll number; missing login
                // data throws into the empty catch, leaving just the placeholder in str.
                if (!loginSingleton!!.data!![0]!!.rollNo.isNullOrEmpty()) {
                    callApi_get_subjects()
                }
            } catch (e: Exception) {
            }
        }


        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentAskQuesBinding.bind(view)



        // Tab 0 shows the question form and tab 1 shows the history, matching the positions tested
        // in onTabSelected.
        binding.dashboardTabs.addTab(binding.dashboardTabs.newTab().setText("Question"))
        binding.dashboardTabs.addTab(binding.dashboardTabs.newTab().setText("History"))
        // The listener is added after the tabs, so the first tab being selected on add does not
        // call it; it runs only on later selections.
        binding.dashboardTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab?.position == 0) {
                    binding.submitLayout.visibility = View.VISIBLE
                    binding.historyLayout.visibility = View.GONE
                } else if (tab?.position == 1) {
                    binding.submitLayout.visibility = View.GONE
                    binding.historyLayout.visibility = View.VISIBLE
                    // History is fetched again every time the tab is chosen, while reselecting it
                    // does nothing because onTabReselected is empty.
                    apiCall()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


    }

    /**
     * clear cancels the subject request but keeps the CompositeDisposable usable for a later view,
     * while dispose stops the latest history request.
     */
    override fun onDestroyView() {
        disposables.clear()
        disposable?.dispose()
        super.onDestroyView()
    }

    /**
     * Loads the student's chat history and shows each question as an expandable group whose single
     * child is the teacher's answer.
     */
    private fun apiCall() {
        try {
            loader?.visibility = View.VISIBLE
            if (checkNetworkConnectivity(requireContext())) {
                loader?.visibility = View.VISIBLE

                // Each History selection replaces this reference, so onDestroyView disposes only
                // the most recent history request.
                disposable = fetchHistory.GetStudentChatEx("GetStudentChatWithTeacher",
                    HistorySenderEx(loginSingleton?.data!![0]?.rollNo))?.subscribeOn(Schedulers.io())
                    ?.observeOn(
                    AndroidSchedulers.mainThread())
                    ?.subscribe({

                        if (it != null) {
                            if (it.isSuccessful && it.body() != null) {
                                // The loader is hidden here on a successful, non-null response and
                                // in the else branch below otherwise. A null response leaves it
                                // visible until the error callback runs or another call is made.
                                loader?.visibility = View.GONE
                                // The cast throws if data is null or not an ArrayList, and such a
                                // throw goes to the error callback.
                                val StudentChatList =
                                    (it.body() as StudentChat?)?.data as ArrayList<Data>
                                // Both collections are rebuilt on each call, so a repeated History
                                // selection replaces the shown list instead of adding to it.
                                listDataHeader = ArrayList()
                                listDataChild = HashMap()

                                for (data in StudentChatList) {
                                    val collection = ArrayList<String>()
                                    // An unanswered question still gets one child, an empty
                                    // string, so every group has exactly one child; two entries
                                    // with one answered give ["answer"] and [""].
                                    if (data.answer.isNullOrEmpty()) {
                                        collection.add("")
                                    } else {
                                        collection.add(data.answer!!)
                                    }
                                    listDataHeader?.add(data)
                                    listDataChild?.put(data, collection)
                                }

                                val adapter =
                                    ExpandableChatHistoryListAdapter(requireContext(),
                                        listDataHeader as ArrayList<Data>,
                                        listDataChild!!)

                                // The list is found through the fragment's current view, so
                                // nothing is bound if the view is already gone.
                                view?.findViewById<ExpandableListView>(R.id.exp_list_video_el)
                                    ?.setAdapter(adapter)
                                var i = 0
                                val count = adapter.groupCount
                                // The guard is needed because do-while runs once before testing,
                                // and with zero groups expandGroup(0) would be called on an empty
                                // list.
                                if (count > 0) {
                                    // Every group is expanded so all answers show without tapping;
                                    // with count 3 this expands groups 0, 1 and 2.
                                    do {

                                        view?.findViewById<ExpandableListView>(R.id.exp_list_video_el)
                                            ?.expandGroup(i)

                                        i++
                                    } while (i < count)
                                }
                            } else {
                                loader?.visibility = View.GONE
                                Toast.makeText(requireContext(),
                                    "Something went wrong...",
                                    Toast.LENGTH_SHORT).show()
                            }
                        } else Log.d(TAG, "apiCall: ")
                    }, {
                        loader?.visibility = View.GONE
                        Toast.makeText(requireContext(),
                            "Something went wrong...",
                            Toast.LENGTH_SHORT).show()
                    })
            } else {
                Toast.makeText(requireContext(),
                    "please check internet connection",
                    Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            // Catches failures before subscribing, such as missing login data or no attached
            // context, and only logs them.
            Log.d(TAG, "apiCall: ")
        }
    }

}
