/*
 * Runs a sign-in screen where a user signs in with a Microsoft account through MSAL, is looked up
 * on a server, and is then sent to DashboardActivity or shown a not-registered dialog. A button
 * press signs out any cached account, starts interactive sign-in, reads the resulting account, and
 * passes its user name to a lookup request. Names starting with "Prof" or "Prin", or a "Full
 * Access" verification, go straight to the dashboard; other matches fetch a profile first and, for
 * matching campuses, register the device with an Azure Notification Hub before leaving. The MSAL
 * client, the kept profile, the trimmed user name and the FCM token live in fields shared by these
 * callbacks and the background registration task. Network results arrive through RxJava on the
 * main thread, and their subscriptions are held in one CompositeDisposable that is cleared in
 * onDestroy.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Typeface
import android.os.AsyncTask
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAccount
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.windowsazure.messaging.NotificationHub

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.URL
import java.util.Locale

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.APP_NAME
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.IAuthenticationResultCallback
import pgc.elarn.pgcelearn.controller.utilities.LoginSingleton
import pgc.elarn.pgcelearn.controller.utilities.SharedPrefUtil
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.hubListenConnectionString
import pgc.elarn.pgcelearn.controller.utilities.hubName
import pgc.elarn.pgcelearn.controller.utilities.isitPreStudent
import pgc.elarn.pgcelearn.controller.utilities.isitPreStudent2ndBatch
import pgc.elarn.pgcelearn.model.MicrosoftUserReceiver
import pgc.elarn.pgcelearn.model.PersonalInfo
import pgc.elarn.pgcelearn.model.SenderMircroSoft
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.elearn.ForgotPassword

import retrofit2.Response

/**
 * The fragment is also the click listener for the forgot-password link; the Microsoft button gets
 * its own lambda listener in onclicklistners.
 */
class LoginStudentFragment : Fragment(), View.OnClickListener {
    internal var sharedPreferences: SharedPreferences? = null
    internal var regID: String? = null
    var callback: AuthenticationCallback? = null
    var hub1: NotificationHub? = null
    internal var storedToken: String? = null
    internal var resultString: String? = null
    /**
     * Stays null until the createSingleAccountPublicClientApplication callback delivers the
     * client. Each method that uses it checks for null first, so a press before creation finishes
     * ends without a sign-in prompt.
     */
    private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null
    /**
     * Set in callPersonalInfoApi after the domain is stripped; the background task uses it as a
     * tag in template registration and as the only user tag in the fallback registration.
     */
    private var uName: String? = null
    private var typeface: Typeface? = null
    private var str: String? = null
    /**
     * Profile response kept after callPersonalInfoApi trims it. It is read for the campus check,
     * persisted for the dashboard, and read again by the background task to build notification
     * tags.
     */
    private var loginSingleton1: PersonalInfoData? = null
    internal var loginValue: PersonalInfo? = null
    /**
     * Both observables are kept in fields only while subscribing; the subscriptions themselves go
     * into disposables.
     */
    private var personalObserve: Observable<Response<PersonalInfoData>>? = null
    private var userExistsObserver: Observable<Response<List<MicrosoftUserReceiver>>>? = null
    /**
     * Collects the subscriptions from both server lookups so onDestroy can dispose them and no
     * result callback touches the views after the fragment is destroyed.
     */
    private val disposables = CompositeDisposable()
    private val firebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Helper for the shared-preference reads and writes of "status_logged_in", "userId" and
     * "username".
     */
    private var sharedPrefUtils: SharedPrefUtil? = SharedPrefUtil()
    /**
     * Empty until the Firebase token listener fills it, which happens right before the
     * registration task starts, so the task reads the token just received.
     */
    private var FCM_token: String = ""
    /**
     * Request code passed to the Play Services error dialog when the problem can be resolved by
     * the user.
     */
    private val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // FLAG_SECURE is set on the host activity's window, so it keeps that window's content out
        // of screenshots and the recent-apps preview as long as the flag stays set.
        requireActivity().window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        val view = inflater.inflate(R.layout.login_activity, container, false)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Views are looked up through view, which exists by this callback, and listeners are
        // attached before any click can arrive. The login status is reset to empty each time the
        // screen starts, so only a lookup made from this screen sets it again.
        initVars()
        str = requireActivity().intent.getStringExtra("el")
        appToolBar(requireActivity(), view?.findViewById<Toolbar>(R.id.login_toolbar), false, true, false)
        // The slide offset is computed from half of the layout width reported at this moment; with
        // a width of 1080 that is 540, so the button moves from an offset of -60 to 540 relative
        // to its own position over 2000 ms and, with fillAfter, stays at the end offset.
        val dispaywidth = ((view?.findViewById(R.id.main_layout_login) as RelativeLayout).width / 2).toFloat()
        val animation = TranslateAnimation(dispaywidth - 600, dispaywidth, 0f, 0f)
        animation.duration = 2000 // animation duration
        animation.repeatCount = 0 // animation repeat (0 for no repeat ,-1 for infinite repeat)
        animation.repeatMode = 0
        animation.fillAfter = true
        (view?.findViewById(R.id.pre_microsoft_login) as Button).startAnimation(animation)
        onclicklistners()
        checkRemember()
        onTextWatcherListenre()
        sharedPrefUtils?.saveSharedPrefValue(requireActivity().applicationContext, "status_logged_in", "")
        // An IllegalStateException while creating the MSAL client is swallowed, leaving
        // mSingleAccountApp null so later presses end early.
        try {
            intiateMicroSoft()
        } catch (e: IllegalStateException) {
        }
        super.onActivityCreated(savedInstanceState)
    }

    private fun intiateMicroSoft() {
        // Creation is asynchronous and configured from the raw resource
        // auth_config_single_account, so onCreated can fire after the user is already able to
        // press the button.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            activity?.applicationContext!!,
            R.raw.auth_config_single_account,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    mSingleAccountApp = application
                }

                override fun onError(exception: MsalException) {
                    // A creation error only shows a toast; the client stays null.
                    if (activity != null) Toast.makeText(activity, "something went wrong", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * This runs after an interactive sign-in completes. When no account is returned, the loader is
     * hidden, the button is enabled again and no request is made.
     */
    private fun loadAccount() {
        if (mSingleAccountApp == null) {
            (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
            return
        }
        // getCurrentAccountAsync reports the one account held by the single-account client, which
        // after a successful interactive sign-in is the account just chosen.
        if (mSingleAccountApp != null) mSingleAccountApp!!.getCurrentAccountAsync(object :
            ISingleAccountPublicClientApplication.CurrentAccountCallback {
            override fun onAccountLoaded(activeAccount: IAccount?) {
                // Only the account's username is passed on; the server lookup decides everything
                // that follows.
                if (activeAccount != null) {
                    doesThisUserExistsInElDb(activeAccount.username)
                } else {
                    (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                    (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
                }
            }

            // Account changes need no handling here because each press signs out and signs in
            // again from scratch.
            override fun onAccountChanged(priorAccount: IAccount?, currentAccount: IAccount?) {}
            override fun onError(exception: MsalException) {
                (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                if (activity != null) Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun onTextWatcherListenre() {
        // Shows the Microsoft login when the first digit of the entered text is 2
        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // With "ab2-99x" the length is 7, stripping non-digits leaves "299" and its first
            // character "2" gives showMicrosoftLogin(true); "1234" gives false; "abcd" leaves no
            // digits so nothing is called; any text of three characters or fewer gives false.
            override fun afterTextChanged(s: Editable) {
                val textOnly = s.toString()
                if (textOnly.length > 3) {
                    val textOnly2 = textOnly.replace("\\D+".toRegex(), "")
                    val textOnly3 = textOnly2
                    if (textOnly3.isNotEmpty()) {
                        try {
                            // The stripped string is known to be non-empty here, so index 0
                            // exists; the catch still maps an IndexOutOfBoundsException to false.
                            val yrstr = textOnly3[0].toString()
                            if (!yrstr.isEmpty() && yrstr == "2") {
                                showMicrosoftLogin(true)
                            } else {
                                showMicrosoftLogin(false)
                            }
                        } catch (e: IndexOutOfBoundsException) {
                            showMicrosoftLogin(false)
                        }
                    }
                } else {
                    showMicrosoftLogin(false)
                }
            }
        }
    }

    /**
     * Both listeners find their views through view, so this must run after onCreateView has
     * returned the inflated layout.
     */
    private fun onclicklistners() {
        (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setOnClickListener(View.OnClickListener {
            (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.VISIBLE)
            (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.isEnabled = false
            // The loader is shown and the button disabled before sign-in starts, blocking a second
            // press while a login is running; the failure paths below re-enable the button and
            // hide the loader together.
            intiateMircrosoftLogin()
        })
        view?.findViewById<View>(R.id.forgot_password)?.setOnClickListener(this)
    }

    /**
     * If the MSAL client is not ready yet, this hides the loader, enables the button again and
     * returns.
     */
    private fun intiateMircrosoftLogin() {
        if (mSingleAccountApp == null) {
            (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
            (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
            return
        }
        /**
         * Removes the signed in account and cached tokens from this app (or device, if the device is in shared mode).
         */
        mSingleAccountApp!!.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            // Interactive sign-in starts only after sign-out completes, so the prompt begins with
            // no account cached in the single-account client.
            override fun onSignOut() {
                intializeAuth()
            }

            override fun onError(exception: MsalException) {
                (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
                if (activity != null) Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * The callback turns MicrosoftLogin's outcome into UI steps; the token result itself is not
     * read, only the fact that sign-in completed, after which loadAccount fetches the account.
     */
    private fun intializeAuth() {
        val mAuthCallback: IAuthenticationResultCallback = object : IAuthenticationResultCallback {
            override fun onComplete(result: IAuthenticationResult) {
                (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.VISIBLE)
                loadAccount()
            }

            // A failed authentication hides the loader and enables the button again.
            override fun onError(error: String) {
                (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
            }
            // A cancel resets the loader and the button like an error does, and also tells the
            // user with a toast.
            override fun onCancel() {
                if (activity != null) Toast.makeText(
                    activity,
                    "Please complete the Microsoft authentication process to login.",
                    Toast.LENGTH_SHORT
                ).show()
                (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
            }
        }
        // ApplicationUtils.MicrosoftLogin receives the client, the activity and the callback; its
        // outcome reaches this fragment only through the callback.
        ApplicationUtils.MicrosoftLogin(mSingleAccountApp, activity, mAuthCallback)
    }

    /**
     * Only accounts whose name ends in ".edu.pk" are looked up. Any other account gets no request;
     * the loader is hidden, the button enabled again and the account signed out.
     */
    private fun doesThisUserExistsInElDb(userName: String) {
        // The full account name is what gets sent to ExternalAuth/LoginEx, while the "username"
        // preference stores it with the domain removed.
        val userName1 = SenderMircroSoft(userName)
        if (userName.endsWith(".edu.pk", ignoreCase = true)) {
            // Strips the first configured domain when the name contains it, otherwise the second;
            // replace takes a regex here, so each dot in those domains matches any character.
            val e = if (userName.contains("@college-one.example", true)) userName.replace(
                "@college-one.example".toRegex(), ""
            ) else userName.replace("@college-two.example".toRegex(), "")

            // Saved before the request is made, so "username" is already set even when the lookup
            // later fails.
            sharedPrefUtils?.saveSharedPrefValue(activity?.applicationContext, "username", e)
            val apiInterface = ApiServicePGC.create2()
            userExistsObserver = apiInterface.isUserExistsInEL_DB("ExternalAuth/LoginEx", userName1)
            // The request runs on the io scheduler and the result is observed on the main thread,
            // where the loader and button are changed.
            userExistsObserver?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ listResponse: Response<List<MicrosoftUserReceiver>> ->
                    (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                    (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
                    // A response outside the 2xx range skips everything below; only the loader and
                    // button reset above happen, with no toast or dialog.
                    if (listResponse.isSuccessful) {
                        if (listResponse.code() == 200) {
                            // A 200 needs a non-empty list whose first entry has a user name;
                            // otherwise the loader is hidden, the account signed out and the
                            // not-registered dialog shown.
                            if (listResponse.body() != null && listResponse.body()!!.size > 0 && !listResponse.body()!![0].userName.isNullOrEmpty()) {
                                // With a non-empty verification value the checks run in order:
                                // name starting with "Prof", then "Prin", then verification "Full
                                // Access", each ending in the dashboard; only a name passing none
                                // of them goes on to the student path.
                                if (listResponse.body()!![0].varification != null && !listResponse.body()!![0].varification!!.isEmpty()) {
                                    if (listResponse.body()!![0].userName.startsWith("Prof", true)) {
                                        // "status_logged_in" is set to "6" and the server's userId
                                        // saved before DashboardActivity starts; finish() then
                                        // closes the login activity.
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "status_logged_in", "6"
                                        )
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "userId",
                                            listResponse.body()!![0].userId
                                        )
                                        activity?.apply {
                                            val intent = Intent(this, DashboardActivity::class.java)
                                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                                            startActivity(intent)
                                            finish()
                                        }
                                        val e1 = Bundle()
                                        e1.putString("PROF", userName)
                                        firebaseAnalytics?.logEvent("PROF", e1)
                                        // return@subscribe stops the later checks, so a name
                                        // matching several rules starts only one dashboard and
                                        // never reaches the profile lookup.
                                        return@subscribe
                                    }
                                    // Same steps as the "Prof" case, including an analytics event
                                    // that is also named "PROF".
                                    if (listResponse.body()!![0].userName.startsWith("Prin", true)) {
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "status_logged_in", "6"
                                        )
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "userId",
                                            listResponse.body()!![0].userId
                                        )
                                        activity?.apply {
                                            val intent = Intent(this, DashboardActivity::class.java)
                                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                                            startActivity(intent)
                                            finish()
                                        }
                                        val e1 = Bundle()
                                        e1.putString("PROF", userName)
                                        firebaseAnalytics?.logEvent("PROF", e1)
                                        return@subscribe
                                    }
                                    // An exception in this comparison is swallowed and the user
                                    // continues to the student checks.
                                    try {
                                        if (listResponse.body()!![0].varification == "Full Access") {
                                            sharedPrefUtils?.saveSharedPrefValue(
                                                activity,
                                                "status_logged_in", "6"
                                            )
                                            sharedPrefUtils?.saveSharedPrefValue(
                                                activity,
                                                "userId",
                                                listResponse.body()!![0].userId
                                            )
                                            activity?.apply {
                                                val intent = Intent(this, DashboardActivity::class.java)
                                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                                                startActivity(intent)
                                                finish()
                                            }
                                            val e1 = Bundle()
                                            e1.putString("PROF", userName)
                                            firebaseAnalytics?.logEvent("PROF", e1)
                                            return@subscribe
                                        }
                                    } catch (ignored: Exception) {
                                    }
                                    // All three student branches save "1" and the userId and call
                                    // the same profile lookup; they differ only in that this first
                                    // one logs no analytics event.
                                    if (isitPreStudent2ndBatch(listResponse.body()!![0].userName)) {
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "status_logged_in", "1"
                                        )
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "userId",
                                            listResponse.body()!![0].userId
                                        )
                                        // The server's user name, not the MSAL account name, is
                                        // passed to the profile lookup.
                                        callPersonalInfoApi(listResponse.body()!![0].userName)
                                    } else if (isitPreStudent(listResponse.body()!![0].userName)) {
                                        setCustomFirebaseAnalytics(true, userName, false)
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "status_logged_in", "1"
                                        )
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "userId",
                                            listResponse.body()!![0].userId
                                        )
                                        callPersonalInfoApi(listResponse.body()!![0].userName)
                                    } else {
                                        setCustomFirebaseAnalytics(true, userName, false)
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "status_logged_in", "1"
                                        )
                                        sharedPrefUtils?.saveSharedPrefValue(
                                            activity,
                                            "userId",
                                            listResponse.body()!![0].userId
                                        )
                                        callPersonalInfoApi(listResponse.body()!![0].userName)
                                    }
                                } else {
                                    // With an empty verification value the account is signed out,
                                    // and the not-registered dialog appears only once sign-out
                                    // succeeds; a sign-out error shows nothing.
                                    if (mSingleAccountApp != null) mSingleAccountApp!!.signOut(object :
                                        ISingleAccountPublicClientApplication.SignOutCallback {
                                        override fun onSignOut() {
                                            showDialog()
                                        }

                                        override fun onError(exception: MsalException) {}
                                    })
                                    // Logs MICRO_LOGIN_FAIL with the name under the USER key.
                                    setCustomFirebaseAnalytics(false, userName, true)
                                }
                            } else {
                                (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                                // Same sign-out-then-dialog step as an empty verification, but no
                                // analytics event is logged here.
                                if (mSingleAccountApp != null) mSingleAccountApp!!.signOut(object :
                                    ISingleAccountPublicClientApplication.SignOutCallback {
                                    override fun onSignOut() {
                                        showDialog()
                                    }

                                    override fun onError(exception: MsalException) {}
                                })
                            }
                        } else if (listResponse.code() == 204) {
                            // A 204 response is handled like an unregistered account: sign out,
                            // dialog, then a failure event.
                            if (mSingleAccountApp != null) mSingleAccountApp!!.signOut(object :
                                ISingleAccountPublicClientApplication.SignOutCallback {
                                override fun onSignOut() {
                                    showDialog()
                                }

                                override fun onError(exception: MsalException) {}
                            })
                            setCustomFirebaseAnalytics(false, userName, true)
                        } else {
                            // Any other 2xx code gives a toast and a SERVER_MICROSOFT_FAILURE
                            // event keyed by the account name; the account stays signed in.
                            if (activity != null) Toast.makeText(
                                activity,
                                "Something went wrong...",
                                Toast.LENGTH_SHORT
                            ).show()
                            val e1 = Bundle()
                            e1.putString("USER", userName)
                            firebaseAnalytics?.logEvent("SERVER_MICROSOFT_FAILURE", e1)
                        }
                    }
                }) { throwable: Throwable ->
                    (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                    (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
                    // The error message is compared with one fixed parser message text; only an
                    // exact match shows "Wrong Credentials", and any other error shows "Unable to
                    // login".
                    if (throwable.message == "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path \$[0].Data") {
                        if (activity != null) Toast.makeText(activity, "Wrong Credentials", Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        if (activity != null) Toast.makeText(activity, "Unable to login", Toast.LENGTH_SHORT)
                            .show()
                    }
                }?.let { disposables.add(it) }
        } else {
            (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
            (view?.findViewById(R.id.pre_microsoft_login) as Button?)?.setEnabled(true)
            if (mSingleAccountApp != null) mSingleAccountApp!!.signOut(object :
                ISingleAccountPublicClientApplication.SignOutCallback {
                override fun onSignOut() {
                    showDialog()
                }

                override fun onError(exception: MsalException) {}
            })
        }
    }

    /**
     * Shared not-registered dialog; here it is reached from the sign-out callbacks and from the
     * campus check in callPersonalInfoApi.
     */
    fun showDialog() {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage("Your account is not registered in Example Learning Portal. Kindly contact our helpline on 0800-000-000")
            .setCancelable(true).setTitle(APP_NAME).setIcon(R.mipmap.ic_launcher)
            .setPositiveButton("OK") { dialog, id -> }
        val alert = builder.create()
        alert.show()
        // getButton only returns the button once the dialog has been shown, so the text color is
        // set after show().
        val pbutton = alert.getButton(AlertDialog.BUTTON_POSITIVE)
        pbutton.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
    }

    /**
     * pre picks the bundle key (PRE_USER or USER) and failure picks the event (MICRO_LOGIN_FAIL or
     * MICRO_LOGIN); for example (true, name, false) logs MICRO_LOGIN with PRE_USER set to the
     * name.
     */
    private fun setCustomFirebaseAnalytics(pre: Boolean, userName: String, failure: Boolean) {
        val e = Bundle()
        if (pre) e.putString("PRE_USER", userName) else e.putString("USER", userName)
        if (failure) firebaseAnalytics?.logEvent("MICRO_LOGIN_FAIL", e) else firebaseAnalytics?.logEvent(
            "MICRO_LOGIN",
            e
        )
    }

    private fun initVars() {
        typeface = Typeface.createFromAsset(requireActivity().assets, "font/GalanoGrotesque-Regular71.otf")
    }

    private fun checkRemember() {
        sharedPrefUtils?.getSharedPrefValue(activity, "user_name")
        sharedPrefUtils?.getSharedPrefValue(activity, "user_pass")
    }

    /**
     * Only the forgot-password id is handled; clicks from any other view do nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.forgot_password -> startActivity(Intent(activity, ForgotPassword::class.java))
        }
    }

    /**
     * Shows a dialog that cannot be cancelled by touching outside or pressing back; its OK button
     * only dismisses it. It uses the AndroidX builder, unlike showDialog.
     */
    fun SessionExpire(msg: String, title: String) {
        val alertDialog: androidx.appcompat.app.AlertDialog.Builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        alertDialog.setMessage(msg)
        alertDialog.setIcon(R.mipmap.ic_launcher)
        alertDialog.setTitle(title)
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton(
            "OK"
        ) { dialog, which -> }
        alertDialog.show()
    }

    /**
     * Second stage for student accounts: it fetches the profile, keeps it, and decides by campus
     * whether to finish the login or report the account as not registered.
     */
    private fun callPersonalInfoApi(userName1: String?) {
        (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.VISIBLE)
        // As in the user lookup, the name must end in ".edu.pk" and the same two-domain stripping
        // applies; uName is set only on this path.
        if (userName1 != null && userName1.endsWith(".edu.pk", ignoreCase = true)) {
            uName = if (userName1.contains("@college-one.example", true)) userName1.replace(
                "@college-one.example".toRegex(), ""
            ) else userName1.replace("@college-two.example".toRegex(), "")

            // The profile comes from the createEMS service, not the create2 service used for the
            // user lookup; the stripped name is wrapped in a Sender.
            val apiInterface: ApiInterface = ApiInterface.createEMS()
            personalObserve = apiInterface.getPersonalInfoData(
                "GetStudentProfileDB",
                Sender(uName!!)
            )
            personalObserve?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ listResponse: Response<PersonalInfoData>? ->
                    (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                    // An unsuccessful response only writes a debug log; the loader was already
                    // hidden above.
                    if (listResponse!!.isSuccessful) {
                        // A missing or empty data list ends here with nothing shown beyond the
                        // hidden loader.
                        if (listResponse.body()?.data != null && listResponse.body()?.data?.isNotEmpty() == true) {
                            // Continues only when the first record's status is "900"; any other
                            // status ends without a message.
                            if (listResponse.body()?.data!![0]?.status == "900") {
                                // With more than one record the first is dropped, so [status
                                // record, profile] becomes [profile]; with exactly one record it
                                // is kept, and data[0] below is then that same status record.
                                if (listResponse.body()?.data != null && listResponse.body()?.data?.isNotEmpty() == true && listResponse.body()?.data?.size!! > 1) {
                                    listResponse.body()!!.data!!.removeAt(0)
                                    loginSingleton1 = listResponse.body()
                                } else if (listResponse.body()?.data != null && listResponse.body()?.data?.isNotEmpty() == true && listResponse.body()?.data?.size == 1) {
                                    loginSingleton1 = listResponse.body()
                                }
                                // Navigation is skipped when the host activity is already
                                // finishing.
                                if (!activity!!.isFinishing) {
                                    // Exceptions here, such as a null campus, show a message. In
                                    // that case the user stays on this screen with the button
                                    // already enabled again.
                                    try {
                                        // The campus is lowercased so the "hadaf" check ignores
                                        // case; a null campus throws and lands in the catch below.
                                        val campus = loginSingleton1?.data!![0]
                                            ?.campus!!
                                            .lowercase()
                                        Log.d("TAG", "callPersonalInfoApi: ")

                                        if (campus.contains("hadaf")) {
                                            // This only starts registration: the token fetch and
                                            // hub calls finish asynchronously and can complete
                                            // after the dashboard has started.
                                            registerWithNotificationAzureHubs()
                                            // The profile is written to ComplexPreferences file
                                            // "cp" under "login_data" and committed before the
                                            // dashboard starts, and it is also set on
                                            // LoginSingleton in memory.
                                            val complexPreferences: ComplexPreferences? = ComplexPreferences.getComplexPreferences(
                                                activity!!.applicationContext, "cp", Context.MODE_PRIVATE
                                            )
                                            complexPreferences?.putObject(
                                                "login_data",
                                                loginSingleton1
                                            )
                                            complexPreferences?.commit()
                                            LoginSingleton.getPersonalInfo().PersonalInfo = loginSingleton1!!
                                            activity?.apply {
                                                val intent = Intent(this, DashboardActivity::class.java)
                                                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
                                                startActivity(intent)
                                                finish()
                                            }
                                        } else {
                                            // Any other campus clears the login status back to
                                            // empty and sees the not-registered dialog, so the
                                            // user stays logged out.
                                            sharedPrefUtils?.saveSharedPrefValue(
                                                activity,
                                                "status_logged_in", ""
                                            )
                                            showDialog()
                                        }
                                    } catch (e: java.lang.Exception) {
                                        if (activity != null) Toast.makeText(activity, "Something went wrong...", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                        }
                    } else Log.d("TAG", "callPersonalInfoApi: ")
                }) { throwable: Throwable? ->
                    if (throwable!!.message != null) {
                        // Same fixed-message check as in the user lookup; any other message signs
                        // the account out and shows an inline copy of the not-registered dialog. A
                        // null message skips both and only hides the loader.
                        if (throwable.message == "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path \$[0].Data") {
                            if (activity != null) Toast.makeText(activity, "Wrong Credentials", Toast.LENGTH_SHORT)
                                .show()
                        } else {
                            if (mSingleAccountApp != null) mSingleAccountApp!!.signOut(object :
                                ISingleAccountPublicClientApplication.SignOutCallback {
                                override fun onSignOut() {
                                    val builder = AlertDialog.Builder(activity)
                                    builder.setMessage("Your account is not registered in Example Learning Portal. Kindly contact our helpline on 0800-000-000")
                                        .setCancelable(true)
                                        .setTitle(APP_NAME)
                                        .setIcon(R.mipmap.ic_launcher)
                                        .setPositiveButton(
                                            "OK"
                                        ) { dialog, id -> }
                                    val alert = builder.create()
                                    alert.show()
                                    val pbutton: Button = alert.getButton(AlertDialog.BUTTON_POSITIVE)
                                    // As in showDialog, the button color can only be set after the
                                    // dialog is shown.
                                    pbutton.setTextColor(ContextCompat.getColor(context!!, R.color.black))
                                }

                                override fun onError(exception: MsalException) {}
                            })
                        }
                    }
                    (view?.findViewById(R.id.loader) as LottieAnimationView?)?.setVisibility(View.GONE)
                }?.let { disposables.add(it) }
        }
    }

    /**
     * Runs only when Play Services is available and a login status is stored; the FCM token
     * arrives asynchronously and then starts the background task. Exceptions from creating the hub
     * or requesting the token are swallowed.
     */
    fun registerWithNotificationAzureHubs() {
        if (checkPlayServices()) {
            if (sharedPrefUtils?.getSharedPrefValue(activity, "status_logged_in")!! != "") {
                try {
                    // hub1 is used only by the task's re-registration path; the first-registration
                    // path builds its own hub.
                    hub1 = NotificationHub(hubName, hubListenConnectionString, activity?.applicationContext)

                    FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                        FCM_token = token
                        // The success listener runs on the main thread, where AsyncTask.execute
                        // must be called; FCM_token is assigned first so the task reads the new
                        // value.
                        fcmtokenNotification().execute()
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Returns true only for SUCCESS. A resolvable problem shows Google's error dialog, and an
     * unresolvable one shows a toast and closes the host activity; both of these return false.
     */
    private fun checkPlayServices(): Boolean {
        val googleAPI = GoogleApiAvailability.getInstance()
        val result = googleAPI.isGooglePlayServicesAvailable(requireActivity())
        if (result != ConnectionResult.SUCCESS) {
            if (googleAPI.isUserResolvableError(result)) {
                googleAPI.getErrorDialog(activity, result, PLAY_SERVICES_RESOLUTION_REQUEST).show()
            } else {
                if (activity != null) Toast.makeText(
                    activity,
                    "This device is not supported by Google Play Services.",
                    Toast.LENGTH_SHORT
                ).show()
                activity?.finish()
            }
            return false
        }
        return true
    }

    override fun onDestroy() {
        // clear disposes every held subscription, so pending lookups no longer reach their
        // callbacks once the fragment is destroyed.
        disposables.clear()
        super.onDestroy()
    }

    private fun showMicrosoftLogin(isLogin: Boolean) {
    }

    /**
     * Inner class, so it reads the fragment's FCM_token, hub1, uName and loginSingleton1 and
     * writes regID and resultString; the hub calls run in doInBackground, off the main thread.
     */
    private inner class fcmtokenNotification : AsyncTask<URL?, Int?, Long>() {
        override fun doInBackground(vararg urls: URL?): Long {
            try {
                Log.d("Token1", "FCM Registration Token received")
                // A stored registration id selects the refresh path; without one a first
                // registration with tags follows.
                regID = sharedPreferences?.getString("registrationID", null)
                if (regID != null) {
                    // Refresh happens only when the stored token differs from the current one and
                    // hub1 exists; an equal token just records the earlier registration in
                    // resultString.
                    if (sharedPreferences!!.getString("FCMtoken", "") != FCM_token) {
                        storedToken = sharedPreferences!!.getString("FCMtoken", "")
                        if (hub1 != null) {
                            Log.d("Token 2", "NH Registration refreshing with new token")
                            // Template registration uses the template name, a JSON body that
                            // carries messageParam, and the tags "Lahore", "Android" and uName;
                            // the plain register call after it then replaces regID with its own
                            // id.
                            regID = hub1!!.registerTemplate(
                                FCM_token.toString(),
                                "simpleGCMTemplate",
                                "{\"data\":{\"message\":\"\$(messageParam)\"}}",
                                "Lahore",
                                "Android",
                                uName
                            ).registrationId
                            regID = hub1!!.register(FCM_token).registrationId
                            resultString = "New NH Registration Successfully - RegId : $regID"
                            // Both the id and the token are stored so the next run can tell
                            // whether the token has changed.
                            sharedPreferences!!.edit().putString("registrationID", regID).apply()
                            sharedPreferences!!.edit().putString("FCMtoken", FCM_token).apply()
                        }
                    } else {
                        resultString = "Previously Registered Successfully - RegId : $regID"
                    }
                } else {

                    //Create Notification Hub client.
                    val hub = NotificationHub(
                        hubName,
                        hubListenConnectionString,
                        activity
                    )
                    hub.register(
                        FCM_token.toString()
                    )
                    regID = hub.register(
                        FCM_token.toString()
                    ).registrationId

                    // Tags built from the user's session, year, campus, program, class, section and roll number
                    try {
                        // year is the first three characters of the roll number, so "1234567"
                        // gives "123"; a roll number shorter than three characters throws
                        // StringIndexOutOfBoundsException, which only the last catch takes, so no
                        // tagged registration happens.
                        val year = loginSingleton1?.data?.get(0)
                            ?.rollNo
                            ?.substring(0, 3)
                        // Each field drops the characters - & , space $ + ; = ? | ' < > ^ * ( ) %
                        // ! and a leading whitespace; a program of "F.Sc (Pre-Engineering)"
                        // becomes "F.ScPreEngineering", which is lowercased below to
                        // "f.scpreengineering".
                        val batch = loginSingleton1?.data?.get(0)
                            ?.program?.replace("([-&, \$&+,;=?|'<>^*()%!]|^\\s)".toRegex(), "")
                        val college = loginSingleton1?.data?.get(0)
                            ?.campus?.replace("([-&, \$&+,;=?|'<>^*()%!]|^\\s)".toRegex(), "")
                        val clas = loginSingleton1?.data?.get(0)
                            ?.class_?.replace("([-&, \$&+,;=?|'<>^*()%!]|^\\s)".toRegex(), "")
                        val sec = loginSingleton1?.data?.get(0)
                            ?.section?.replace("([-&, \$&+,;=?|'<>^*()%!]|^\\s)".toRegex(), "")
                        val session = loginSingleton1?.data?.get(0)
                            ?.session?.replace("([-&, \$&+,;=?|'<>^*()%!]|^\\s)".toRegex(), "")
                        val rollNumber = loginSingleton1?.data?.get(0)
                            ?.rollNo?.replace("([-&, \$&+,;=?|'<>^*()%!]|^\\s)".toRegex(), "")
                        // Lowercasing uses the device's default locale, so the same text can
                        // lowercase differently on devices set to other locales.
                        val batchLower = batch?.lowercase(Locale.getDefault())
                        val collegeLower = college?.lowercase(Locale.getDefault())
                        val clasLower = clas?.lowercase(Locale.getDefault())
                        val secLower = sec?.lowercase(Locale.getDefault())
                        val sessionLower = session?.lowercase(Locale.getDefault())
                        val rollNumberLower = rollNumber?.lowercase(Locale.getDefault())
                        val yearLower = year?.lowercase(Locale.getDefault())
                        // Tags are plain concatenations with no separator; session "ab", year
                        // "123" and campus "xy" give the second tag "ab123xy". A null field
                        // becomes the text "null" inside every tag that includes it. The array
                        // holds 27 entries, the last being the roll number alone.
                        val tags = arrayOf(
                            sessionLower + yearLower + collegeLower + batchLower + clasLower + secLower,
                            sessionLower + yearLower + collegeLower,
                            sessionLower + yearLower + collegeLower + batchLower,
                            sessionLower + yearLower + collegeLower + batchLower + clasLower,
                            sessionLower + collegeLower + batchLower + clasLower + secLower,
                            sessionLower + collegeLower + batchLower + clasLower,
                            sessionLower + collegeLower + batchLower,
                            sessionLower + batchLower + clasLower + secLower,
                            sessionLower + batchLower + clasLower,
                            sessionLower + clasLower + secLower,
                            sessionLower + yearLower,
                            sessionLower + collegeLower,
                            sessionLower + batchLower,
                            sessionLower + clasLower,
                            sessionLower + secLower,
                            sessionLower + collegeLower + clasLower,
                            sessionLower + collegeLower + clasLower + secLower,
                            sessionLower + batchLower + secLower,
                            sessionLower + collegeLower + batchLower + secLower,
                            sessionLower + collegeLower + secLower,
                            sessionLower + yearLower + batchLower + clasLower + secLower,
                            sessionLower + yearLower + batchLower + clasLower,
                            sessionLower + yearLower + clasLower + secLower,
                            sessionLower + yearLower + secLower,
                            sessionLower,
                            sessionLower + yearLower + clasLower,
                            rollNumberLower
                        )
                        // Each tag is sent as a separate value; the joined string is only logged.
                        val myList = TextUtils.join(",", tags)
                        Log.i("tags", myList)

                        // The tags are spread into the varargs, with "Android" and "PGC" appended
                        // as two more tags; the id and token are then stored.
                        regID = hub.register(FCM_token.toString(), *tags, "Android", "PGC").registrationId
                        resultString = "New NH Registration Successfully - RegId : $regID"
                        sharedPreferences!!.edit().putString("registrationID", regID).apply()
                        sharedPreferences!!.edit().putString("FCMtoken", FCM_token).apply()
                    } catch (e: ArrayIndexOutOfBoundsException) {
                        // Fallback: register with the user name as the only tag
                        regID = hub.register(FCM_token.toString(), uName, "Android").registrationId
                        resultString = "New NH Registration Successfully - RegId : $regID"
                        sharedPreferences!!.edit().putString("registrationID", regID).apply()
                        sharedPreferences!!.edit().putString("FCMtoken", FCM_token).apply()
                    } catch (ignored: java.lang.Exception) {
                    }
                }
            } catch (e: java.lang.Exception) {
            }
            // The task always returns 0L and defines no onPostExecute, so its results are only
            // kept in the regID and resultString fields.
            return 0L
        }
    }
}
