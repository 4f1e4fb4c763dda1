/*
 * Runs a parent sign-in screen that checks an ID number and pin, sends them to the server, and
 * stores the returned children. Once the activity is created, the fragment wires its click
 * handlers, pre-fills any remembered credentials and adds a dash mask to the ID field. Pressing
 * login checks the fields, disables the button and calls parentLogin. parentLogin builds a cached
 * Retrofit client and runs the login call on an IO thread, handling the result on the main thread.
 * On status "900" the returned children are filtered and stored in ComplexPreferences, then
 * checkIfRemember saves or clears the credentials and opens ChildList.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_login_parent.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.CNIC_LENGTH
import pgc.elarn.pgcelearn.controller.utilities.MaskWatcher
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.mainUrl
import pgc.elarn.pgcelearn.controller.utilities.navigateToNewActivity
import pgc.elarn.pgcelearn.model.Parent.ParentBody
import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.view.ComplexPreferences

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var listener: OnFragmentInteractionListener? = null
    /**
     * Set in the init block and used only as the tag for the Log.d calls in parentLogin.
     */
    val TAG: String
    private var retrofit: Retrofit? = null
    /**
     * Reassigned on every parentLogin call; the subscription it returns is not kept.
     */
    private var loginObserve: Observable<Response<ParentLoginResponce>>? = null
    /**
     * Reads and writes the remembered credentials and the "status_logged_in" value, all in shared
     * preferences.
     */
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    private var typeface: Typeface? = null
    /**
     * Captured once when the fragment is constructed; the "900" branch writes the login state and
     * credentials into it.
     */
    private var singleton: UserInfoModel? = AppSingletons.getUserInfo()
    private var firebaseAnalytics: FirebaseAnalytics? = null

    init {
        TAG = "LoginParent"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reads back the two strings that newInstance put under "param1" and "param2".
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.activity_login_parent, container, false)
    }

    fun onButtonPressed(uri: Uri) {
        listener?.onFragmentInteraction(uri)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    private fun onTextWatcherListener() {
        // The mask produces 15 characters, two of them dashes. The length check in the login
        // handler runs on this masked text, dashes included.
        username.addTextChangedListener(MaskWatcher("#####-#######-#"))
    }


    /**
     * If the activity is finishing, the method returns before touching any views. Otherwise the
     * saved text is filled in before the mask watcher is attached. The saved value came from the
     * masked field, so it already carries its dashes.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        if (requireActivity().isFinishing) {
            super.onActivityCreated(savedInstanceState)
            return
        }

        onClickListeners()
        checkRemember()
        onTextWatcherListener()
        super.onActivityCreated(savedInstanceState)
    }

    private fun checkRemember() {
        val userName = sharedPrefUtils?.getSharedPrefValue(activity?.applicationContext, "user_name_Parent")
        val userPass = sharedPrefUtils?.getSharedPrefValue(activity?.applicationContext, "user_pass_Parent")
        // Both values must be non-null before the fields are filled. Unticking "remember me" saves
        // empty strings rather than removing the keys, so the fields can be set to empty text.
        if (userName != null)
            if (userPass != null) {
                username?.setText(userName)
                password?.setText(userPass)
            }
    }


    private fun onClickListeners() {
        forgot_password_lOGIN.setOnClickListener {
            startActivity(Intent(activity?.applicationContext, ForgotPasswordParent::class.java))
        }

        btn_login.setOnClickListener {
            // The checks run in order: empty ID, short ID, empty pin. The first one that fails
            // shows its toast, and no request is sent.
            if (username.text!!.length == 0) {
                activity?.let { it1 -> Toast.makeText(it1, "Please enter a valid CNIC", Toast.LENGTH_SHORT).show() }
            } else if (username.text!!.length < CNIC_LENGTH) {
                activity?.let { it1 -> Toast.makeText(it1, "Please enter a 15 digits CNIC", Toast.LENGTH_SHORT).show() }
            } else if (password.text!!.length == 0) {
                activity?.let { it1 -> Toast.makeText(it1, "Please enter your pin", Toast.LENGTH_SHORT).show() }
            } else {
                if (isNetworkAvailable(activity)) {
                    try {
                        // Disabled before the request so repeated taps cannot start a second
                        // login. The result and error callbacks re-enable it.
                        btn_login?.isEnabled = false
                        parentLogin()
                    } catch (e: Exception) {
                    }
                } else {
                    activity?.let { it1 -> Toast.makeText(it1, "Check your internet connection...", Toast.LENGTH_SHORT).show() }
                }
            }

        }
        Register.setOnClickListener {
            startActivity(Intent(activity, RegisterParent::class.java))
        }

        RegisterTV.setOnClickListener {
            startActivity(Intent(activity, RegisterParent::class.java))
        }


    }

    private fun checkIfRemember() {
        // When ticked, the current masked ID and the pin are stored. When unticked, both keys are
        // overwritten with empty strings.
        if (remember_me!!.isChecked) {
            sharedPrefUtils?.saveSharedPrefValue(activity, "user_name_Parent", username?.text.toString())
            sharedPrefUtils?.saveSharedPrefValue(activity, "user_pass_Parent", password?.text.toString())
        } else {
            sharedPrefUtils?.saveSharedPrefValue(activity, "user_name_Parent", "")
            sharedPrefUtils?.saveSharedPrefValue(activity, "user_pass_Parent", "")
        }
        // The "Parent" login status is saved whichever branch ran, and only then does navigation
        // to ChildList happen.
        sharedPrefUtils?.saveSharedPrefValue(activity, "status_logged_in", "Parent")

        requireActivity().navigateToNewActivity(ChildList::class.java, listOf())
    }


    fun createLogin(): ApiInterface {
        // The Retrofit instance is built once per fragment and reused. A new ApiInterface proxy is
        // created from it on every call.
        if (retrofit == null) {
            retrofit = Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mainUrl)
                .build()
        }
        return retrofit!!.create(ApiInterface::class.java)
    }

    private fun parentLogin() {
        loader1?.visibility = View.VISIBLE
        val api = createLogin()
        // The request sends the fixed name "GetParentResponseFromDb" and a body holding "PGC", the
        // masked ID text and the pin.
        loginObserve = api.ParentLogin(
            "GetParentResponseFromDb",
            ParentBody("PGC", username.text?.toString()!!, password.text?.toString()!!)
        )
        // The network work runs on the IO scheduler. Results are delivered on the main thread,
        // where both callbacks update the loader, the button and toasts.
        loginObserve?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result ->
                    if (result.isSuccessful) {
                        loader1?.visibility = View.GONE
                        // Only this status stores the children and moves on. Status "902" gives a
                        // toast, and any other status only re-enables the button.
                        if (result.body()?.data?.status == "900") {
                            singleton?.userLoginState = "Parent"
                            singleton?.userName = username?.text?.toString()
                            singleton?.userPass = password?.text.toString()
                            val bundle = Bundle()
                            bundle.putString("cnic", username?.text?.toString())
                            bundle.putString("User_Login", "PGC")
                            bundle.putString("Enrollment_id", username?.text?.toString())
                            btn_login?.isEnabled = true
                            try {
                                // Opens the ComplexPreferences store named "cp" with mode 0. The
                                // filtered child list is written there for later use.
                                val complexPreferences: ComplexPreferences = ComplexPreferences.getComplexPreferences(
                                    activity?.applicationContext,
                                    "cp", 0
                                )
                                val childList: List<ParentLoginResponce.Data.child>? = result.body()!!.data.data
                                // Keep only "part-ii" children; fall back to the full list if none match
                                var cList = ArrayList<ParentLoginResponce.Data.child>()
                                childList?.let { it ->
                                    if (it.isNotEmpty()) {
                                        it.forEach { child ->
                                            val className: String =
                                                ApplicationUtils.removeSpaces(child.class_2?.lowercase())
                                            Log.d(TAG, "parentLogin: ")
                                            // Children whose class is "part-i" are matched but
                                            // never added. For example, [part-i, part-ii, part-ii]
                                            // leaves two entries in cList, while [part-i] leaves
                                            // it empty and triggers the full-list step below.
                                            if (className == "part-i") {
                                                Log.d(TAG, "parentLogin: ")
                                            } else if (className == "part-ii") {
                                                Log.d(TAG, "parentLogin: ")
                                                cList.add(child)
                                            }
                                        }
                                    }
                                }

                                if (cList.isEmpty()) {
                                    childList?.let { cList.addAll(it) }
                                }
                                // When the server returns no children at all, nothing is stored
                                // and checkIfRemember is skipped, so the user stays on this screen
                                // with the button already re-enabled.
                                if (cList.isNotEmpty()) {
                                    complexPreferences.putObject("childernList", cList)
                                    complexPreferences.commit()
                                    checkIfRemember()
                                }
                            } catch (e: Exception) {
                            }
                        } else if (result.body()?.data?.status?.equals("902")!!) {
                            // The loader was already hidden at the top of the successful-response
                            // branch, so only the button and a toast are handled here.
                            btn_login?.isEnabled = true
                            Toast.makeText(activity?.applicationContext, "Wrong credentials", Toast.LENGTH_SHORT).show()
                        } else {
                            // No message is shown for unmatched statuses. The button is re-enabled
                            // only while the host activity is not finishing.
                            if (activity?.isFinishing == false)
                                btn_login?.isEnabled = true
                        }
                    } else {
                        // A non-2xx HTTP response hides the loader and re-enables the button
                        // without telling the user anything.
                        loader1?.visibility = View.GONE
                        btn_login?.isEnabled = true
                    }
                }
            ) { e ->
                btn_login?.isEnabled = true
                loader1?.visibility = View.GONE
                // Only an error whose message equals this exact Gson parse text is reported as
                // wrong credentials. Any other error shows its own message as the toast.
                if (e.message == "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path \$[0].Data") {
                    if (activity != null) {
                        Toast.makeText(activity, "Wrong Credentials", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    if (activity != null) {
                        Toast.makeText(activity, e.message.toString(), Toast.LENGTH_SHORT).show()
                    }
                }

            }
    }

    /**
     * The contract that onButtonPressed uses to pass a Uri to whatever object is held in listener.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction(uri: Uri?)
    }

    /**
     * Creates the fragment with its two strings stored in the arguments bundle. onCreate reads
     * them back under the same keys.
     */
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            LoginFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
