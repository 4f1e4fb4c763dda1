/*
 * Shows a two-column grid of boards fetched from the server and, once the student picks one, finds
 * the matching class part and opens the module screen for it. A board pick comes either from the
 * adapter callback or from a local broadcast. Either way it runs getBoard, then fetchProgrames,
 * then one fetchParts request per program. The parts are collected in list1 and matched against
 * currentUSerBoard and currentStudentPartNumber, which must be set before the last parts callback
 * runs. Every subscription is also added to disposables, which is cleared when the view is torn
 * down.
 */
package pgc.elarn.pgcelearn.view.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.Callback
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.controller.utilities.checkNetworkConnectivity
import pgc.elarn.pgcelearn.databinding.ActivityNormalElUserBinding
import pgc.elarn.pgcelearn.model.ProgramEx.ProgramExRequest
import pgc.elarn.pgcelearn.model.ProgramEx.ProgramExResponseItem
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Board
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.BoardParts
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.ELBoardsAdapter
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Programs
import pgc.elarn.pgcelearn.view.activities.elearn.ELModuleSelection

/**
 * Lifecycle order matters: onViewCreated binds the view and loads login, onStart fetches boards
 * and registers the receiver, onStop unregisters it and onDestroyView drops pending requests.
 */
class ELPgcFragment : Fragment() {
    val TAG: String = "ELPgcFragment"

    /**
     * Assigned in onViewCreated, so initViews and anything else touching binding must run after
     * that.
     */
    lateinit var binding: ActivityNormalElUserBinding
    var adapter: ELBoardsAdapter? = null
    /**
     * Holds only the most recent subscription of any of the four request methods.
     */
    private var disposable: Disposable? = null
    /**
     * onDestroyView clears this, which disposes pending requests so their callbacks do not run
     * against a torn-down view.
     */
    private val disposables = CompositeDisposable()
    private var boardReceiver: BroadcastReceiver? = null
    /**
     * The API client is built on first use, which is the fetchApi call in onStart.
     */
    private val fetchboards by lazy {
        ApiServicePGC.create2()
    }

    /**
     * Non-null from the start, which the !! uses in fetchParts rely on.
     */
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    /**
     * Filled from complex preferences in onViewCreated; every reader takes data[0] through safe
     * calls.
     */
    var login: PersonalInfoData? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.activity_normal_el_user, container, false)
        // Stores the logged-in flag read from shared preferences in str.
        str = sharedPrefUtils?.getSharedPrefValue(activity?.applicationContext, "status_logged_in")

        val value = str == "1"

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ActivityNormalElUserBinding.bind(view)

        val complexPreferences =
            ComplexPreferences.getComplexPreferences(requireActivity(), "cp", 0)
        // Parsed login record under the key login_data in the preference file "cp".
        login = complexPreferences.getObject("login_data", PersonalInfoData::class.java)

        // Kotlin's toString on a null receiver yields the text "null", so a missing login or class
        // gives "null" rather than failing, and no part check later matches it.
        val string1 = login?.data?.get(0)?.class_2.toString()


        // Seeds the part used for matching; the radio listener in initViews can replace it later.
        currentStudentPartNumber = ApplicationUtils.removeSpaces(string1)

        binding.apply {
            classTextview.text = login?.data?.get(0)?.program



        }

        // initViews reads both binding and login, so it must follow their assignment above.
        initViews()
    }

    private fun initViews() {

        // Recomputes the same value as onViewCreated so the radio state can be set from it.
        val string1 = login?.data?.get(0)?.class_2.toString()
        val partNumber = ApplicationUtils.removeSpaces(string1)

        // The comparison is exact and case-sensitive. Part-I checks the first button and hides the
        // second, so the student cannot switch; Part-II checks the second and shows it. Any other
        // value checks nothing and leaves visibility as the layout set it.
        if (partNumber.equals("Part-I")) {
            Log.d(TAG, "initViews: ")
            // The change listener is attached only below, so this check does not overwrite
            // currentStudentPartNumber.
            binding.classGroupLayout.check(binding.partoneRadioButton.id)
            binding.parttwoRadioButton.visibility = View.GONE


        } else if (partNumber.equals("Part-II")) {
            Log.d(TAG, "initViews: ")
            binding.classGroupLayout.check(binding.parttwoRadioButton.id)
            binding.parttwoRadioButton.visibility = View.VISIBLE

        }



        // Later taps set the part to the exact text "Part-I" or "Part-II", which fetchProgrames
        // lowercases when matching.
        binding.classGroupLayout.setOnCheckedChangeListener { group, _ ->
            when (group?.checkedRadioButtonId) {

                R.id.partone_radio_button -> {
                    currentStudentPartNumber = "Part-I"
                    Log.d(TAG, "onCheckedChanged: ")
                }
                R.id.parttwo_radio_button -> {
                    currentStudentPartNumber = "Part-II"
                    Log.d(TAG, "onCheckedChanged: ")
                }
            }
        }
    }


    override fun onStart() {

        // Any exception escaping fetchApi is ignored, so the receiver is still registered.
        try {
            fetchApi()
        } catch (e: Exception) {
        }
        // Only intents with the BOARD_LISTENER action reach the receiver below.
        val filter = IntentFilter(BOARD_LISTENER)
        // A new receiver object is registered on every onStart and kept so that onStop can
        // unregister it.
        boardReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    if (intent != null) {
                        // A missing extra gives -1, which skips the selection and the request.
                        selectedBoardPosition = intent.getIntExtra(BOARD_POSITION, -1)
                        if (selectedBoardPosition > -1) {
                            // adapter stays null until fetchApi has received a non-empty board
                            // list, so a broadcast arriving earlier does nothing.
                            adapter?.let { adapter ->
                                val list = adapter.list
                                for (element in list) {
                                    // Clearing every flag before setting one keeps exactly one
                                    // board marked as selected.
                                    element.isBoardSelected = false
                                }
                                list[selectedBoardPosition].isBoardSelected = true
                                adapter.setData(list)

                                getBoard(list[selectedBoardPosition])
                            }
                        }
                        // Runs even when the position was -1, so selectedBoard follows whatever
                        // board JSON the broadcast carries.
                        selectedBoard = Gson().fromJson(
                            intent.getStringExtra(BOARD_CONTENT),
                            Board::class.java
                        )
                    }
                    Log.d(TAG, "onReceive: ")
                }
            }
        // LocalBroadcastManager delivers only broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(boardReceiver!!, filter)
        super.onStart()
    }

    override fun onStop() {
        // The same object registered in onStart is unregistered; nulling it lets the next onStart
        // register a fresh one.
        boardReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        boardReceiver = null
        super.onStop()
    }

    override fun onDestroyView() {
        // The receiver is already gone by this point, since onStop runs before onDestroyView.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Looks up the chosen board in the board-program list for the student's program, comparing
     * names with Locale.ROOT lowercasing; for example "abc" matches "ABC". The first match is
     * stored in currentUSerBoard before fetchProgrames starts, which the later part matching
     * depends on.
     */
    private fun getBoard(board: Board) {
        try {
            if (checkNetworkConnectivity(activity)) {

                // The loader is hidden again on success, on error, when offline and on any
                // exception.
                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.VISIBLE

                // With no login data the request carries the text "null" as the program.
                val boardProgramRequest = ProgramExRequest(login?.data?.get(0)?.program.toString())

                val fetchBoards =
                    fetchboards.fetchBoardProgramEx("General/GetBoardProgramsEx", boardProgramRequest)

                // Each request assigns to the same disposable and is also kept in disposables.
                disposable = fetchBoards?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                        Log.d(TAG, "getBoard: ")

                        // A null body ends the flow here; the loader is already hidden and nothing
                        // else changes.
                        val body = response.body()

                        if (body != null) {
                            for (item in body) {
                                if (board.boardname.lowercase(Locale.ROOT) == item.board.lowercase(
                                        Locale.ROOT
                                    )
                                ) {
                                    Log.d(TAG, "getBoard: ")

                                    currentUSerBoard = item


                                    fetchProgrames(board.boardid)
                                    // Only the first matching item is used, so fetchProgrames runs
                                    // at most once per response.
                                    break
                                }
                                Log.d(TAG, "getBoard: ")

                            }
                        }
                    }, {
                        view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                        Log.d(TAG, "getBoard: ")

                    })
                disposable?.let { disposables.add(it) }

            } else {
                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                activity?.let {
                    Toast.makeText(
                        it,
                        "please check internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        } catch (e: Exception) {
            view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE

        }
    }



    private fun onClickingElByPgc(){
        TempStorage.storage.setObject("ElByPgcOnClick","Yes")
    }

    /**
     * Loads all boards. A successful non-empty reply builds the adapter, whose item callback calls
     * getBoard, and puts it in a two-column grid.
     */
    private fun fetchApi() {

        try {
            if (checkNetworkConnectivity(activity)) {
                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                    View.VISIBLE

                val fetchBoards =
                    fetchboards.fetchBoards("General/GetBoards")

                disposable = fetchBoards?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        if (response != null && response.isSuccessful) {
                            try {
                                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                                    View.GONE
                                // A null or non-list body makes this cast throw; the catch below
                                // then only hides the loader.
                                val list = response.body() as ArrayList<Board>

                                // An empty list leaves adapter and the grid unchanged.
                                if (list.isNotEmpty()) {
                                    adapter = ELBoardsAdapter(requireActivity(), list, Callback {
                                        getBoard(it as Board)
                                    }, true)


                                    view?.findViewById<RecyclerView>(R.id.board_recycler)
                                        ?.apply {
                                            layoutManager = GridLayoutManager(requireContext(), 2)
                                            // The qualified name is needed because, inside apply,
                                            // adapter refers to the RecyclerView's own property.
                                            adapter = this@ELPgcFragment.adapter
                                        }

                                    view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                                        View.GONE

                                }
                            } catch (e: Exception) {
                                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                                    View.GONE
                            }
                        } else {
                            view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                                View.GONE
                            activity?.let { it1 ->
                                Toast.makeText(it1, "Something Went wrong..", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }, {
                        view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                            View.GONE
                        activity?.let { it1 ->
                            Toast.makeText(
                                it1,
                                "Something Went wrong..",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    })
                disposable?.let { disposables.add(it) }

            } else {
                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                activity?.let {
                    Toast.makeText(
                        it,
                        "please check internet connection",
                        Toast.LENGTH_SHORT
                    ).show()
                }

            }

        } catch (e: Exception) {
            view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
        }
    }

    /**
     * Fetches the programs of the chosen board and starts one fetchParts request per program.
     * Responses come back in any order, so each callback counts itself, and only the callback that
     * brings the count to the number of programs runs the match.
     */
    private fun fetchProgrames(boardId: String) {
        var programs: ArrayList<Programs>? = null
        val context = activity
        // The request is skipped, with only a log line, when the fragment has no activity or is
        // not added.
        if (context != null && isAdded) {
            Log.d(TAG, "fetchProgrames: ")
            if (checkNetworkConnectivity(requireContext())) {
                view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.VISIBLE
                val fetchProgrammes =
                    fetchboards.fetchProgrammesNew(
                        "General/GetBoardPrograms",
                        ProgramIdSender(boardId)
                    )
                disposable = fetchProgrammes?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response ->
                        view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE
                        if (response != null && response.isSuccessful) {
                            // A null or non-list body makes this cast throw inside the subscriber.
                            programs = response.body() as ArrayList<Programs>
                            // The count belongs to this response alone, so it starts from zero on
                            // every board pick.
                            var count = 0
                            list1?.clear()

                            programs?.let { items ->
                                if (items.isNotEmpty()) {
                                    items.forEach { it ->

                                        fetchParts(
                                            it.bupId,
                                            it.fullName,
                                            Callback { parts ->
                                                try {
                                                    (parts as ArrayList<BoardParts>).forEach {
                                                        // list1 collects parts from every program's callback
                                                        // of the board just picked; it is cleared above on
                                                        // each board pick.
                                                        list1!!.add(it)
                                                    }
                                                } finally {
                                                    // Counting in finally means a callback whose cast
                                                    // fails still counts, so the match step can still be
                                                    // reached.
                                                    count++
                                                }

                                                Log.d(TAG, "fetchProgrames: ")

                                                // Only match once every program's parts have arrived
                                                if (count == items.size) {
                                                    view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.GONE

                                                    list1?.let { boardParts ->
                                                        list1?.size
                                                    }
                                                    Log.d(TAG, "fetchProgrames: ")

                                                    list1?.let { list ->
                                                        var finalStringToCheck = ArrayList<BoardParts>()

                                                        // currentUSerBoard is lateinit; it was set in
                                                        // getBoard before this request started, so reading
                                                        // it here is in order.
                                                        val currentBoard =
                                                            currentUSerBoard.fullName.lowercase(
                                                                Locale.ROOT
                                                            )

                                                        val currentPart =
                                                            currentStudentPartNumber.lowercase(Locale.ROOT)

                                                        // Board name plus part, for example "abc" and
                                                        // "part-i", are joined as "abcpart-i" before
                                                        // removeSpaces.
                                                        val checkingString =
                                                            ApplicationUtils.removeSpaces(
                                                                currentBoard + currentPart
                                                            )

                                                        Log.d(TAG, "fetchProgrames: ")
                                                        for (item in list) {
                                                            // partName was built in fetchParts as program name,
                                                            // a space and the uppercased part name, so it is
                                                            // lowercased here before removeSpaces.
                                                            val checker =
                                                                ApplicationUtils.removeSpaces(
                                                                    item.partName.lowercase(
                                                                        Locale.ROOT
                                                                    )
                                                                )
                                                            val currentPartNum =
                                                                ApplicationUtils.removeSpaces(
                                                                    item.fullName.lowercase(
                                                                        Locale.ROOT
                                                                    )
                                                                )

                                                            Log.d(TAG, "fetchProgrames: ")
                                                            // Both tests must pass. The part text must contain
                                                            // board plus part, case ignored, and the item's part
                                                            // name must equal the lowercased current part, which
                                                            // has no removeSpaces step. For example, when
                                                            // removeSpaces turns "abc part-i" into "abcpart-i",
                                                            // it contains "abcpart-i", and "part-i" equals
                                                            // "part-i".
                                                            if (checker.contains(
                                                                    checkingString.lowercase(
                                                                        Locale.ROOT
                                                                    ), true
                                                                ) && currentPartNum == currentStudentPartNumber.lowercase(
                                                                    Locale.ROOT
                                                                )
                                                            ) {
                                                                Log.d(TAG, "fetchProgrames: ")
                                                                // Only the first part that passes both tests opens
                                                                // the next screen; when none passes, nothing
                                                                // happens.
                                                                gotoActivity(item)
                                                                break
                                                            }
                                                            Log.d(TAG, "fetchProgrames: ")
                                                        }

                                                        Log.d(TAG, "fetchProgrames: ")
                                                    }

                                                }

                                            })
                                    }
                                }

                            }

                        }
                    }, {

                        // On a request error the loader is hidden and a toast is shown; no parts
                        // are fetched.
                        view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                            View.GONE
                        Toast.makeText(
                            context,
                            "Something went wrong...",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    })
                disposable?.let { disposables.add(it) }
            } else {
                // Offline, only a toast is shown; the loader state is not changed.
                Toast.makeText(context, "please check internet connection", Toast.LENGTH_SHORT)
                    .show()
            }
        } else {
            Log.d(TAG, "fetchProgrames: ")
        }

    }

    /**
     * Opens ELModuleSelection with the part's id and name and the exam set to "Intermediate". The
     * part extra is "1" when the lowercased name ends with "part - i" and "2" when it ends with
     * "part - ii". The two suffixes do not overlap, and any other ending leaves the extra out.
     */
    private fun gotoActivity(boardPart: BoardParts) {

        val intent = Intent(requireActivity(), ELModuleSelection::class.java)
        intent.putExtra("topicId", boardPart.clId)
        intent.putExtra("exam", "Intermediate")
        intent.putExtra("name", boardPart.partName)
        when {
            boardPart.partName.lowercase(Locale.ROOT).endsWith("part - i") -> {
                intent.putExtra("part", "1")
            }
            boardPart.partName.lowercase(Locale.ROOT).endsWith("part - ii") -> {
                intent.putExtra("part", "2")
            }
        }

        startActivity(intent)
    }

    /**
     * Fetches the parts of one program for the current user. The request id is userId, a colon and
     * bupid, for example "u1:b2". Each part's partName is rewritten before the list is passed to
     * callback.
     */
    private fun fetchParts(bupid: String, fullname: String, callback: Callback) {
        var programs: ArrayList<BoardParts>? = null

        val userId = sharedPrefUtils!!.getSharedPrefValue(requireContext(), "userId")
        if (checkNetworkConnectivity(requireActivity())) {

            view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility = View.VISIBLE

            val fetchBoards =
                fetchboards?.fetchUserClassNew(
                    "General/GetUserClass",
                    ProgramIdSender(
                        sharedPrefUtils!!.getSharedPrefValue(
                            requireContext(),
                            "userId"
                        ) + ":" + bupid
                    )
                )
            disposable = fetchBoards?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ response ->
                    if (response != null && response.isSuccessful) {
                        programs = response.body() as ArrayList<BoardParts>
                        val list = ArrayList<BoardParts>()
                        programs?.forEach { programs ->
                            programs.partName = fullname + " " + programs.fullName.uppercase(Locale.getDefault())
                            list.add(programs)
                        }
                        callback.onComplete(list)
                    } else {
                        // Failure and error both report an empty list, so the caller's count still
                        // advances.
                        callback.onComplete(ArrayList<BoardParts>())
                    }
                }, {
                    callback.onComplete(ArrayList<BoardParts>())
                    view?.findViewById<LottieAnimationView>(R.id.loaderBoard)?.visibility =
                        View.GONE
                })
            disposable?.let { disposables.add(it) }
        } else {
            // When offline, callback is never called, so that program's count step in
            // fetchProgrames does not happen.
            Toast.makeText(
                requireContext(),
                "please check internet connection",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Action and extra keys shared between this receiver and whatever sends board broadcasts.
     */
    companion object {
        val BOARD_LISTENER = "BOARD_LISTENER"
        val BOARD_POSITION = "BOARD_POSITION"
        val BOARD_CONTENT = "BOARD_CONTENT"

    }

    var selectedBoard: Board? = null
    var isfetchProgramesRunning = false
    /**
     * Stays -1 until a broadcast carries a valid position.
     */
    var selectedBoardPosition = -1
    var str: String? = null
    /**
     * Reading this before getBoard assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var currentUSerBoard: ProgramExResponseItem
    /**
     * Holds the value from the login class or the text set by the radio listener.
     */
    var currentStudentPartNumber: String = ""
    /**
     * Cleared on each programs response and filled by every fetchParts callback of that board
     * pick.
     */
    var list1: ArrayList<BoardParts>? = ArrayList<BoardParts>()


}
