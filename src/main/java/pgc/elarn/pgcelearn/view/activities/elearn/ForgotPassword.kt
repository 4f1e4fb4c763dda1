/*
 * Lets a user get their password back by giving a username and CNIC. onCreate makes the window
 * secure, starts the spinning logo, sets up the toolbar and title font, attaches the click
 * handlers and applies the CNIC input mask. The Register button checks both fields and the
 * network, then calls requestPassword. That method posts the two values on an IO thread and
 * handles the reply on the main thread. A successful reply shows the password in gradient text;
 * any failure hides the loader and shows a toast. The subscription is kept in a field so onDestroy
 * can dispose it and a late reply is not delivered to a finished screen.
 */
package pgc.elarn.pgcelearn.view.activities.elearn

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.networks.ApiServicePGC
import pgc.elarn.pgcelearn.controller.utilities.CNIC_LENGTH
import pgc.elarn.pgcelearn.controller.utilities.INTERNET_CONNECTION
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.toast
import pgc.elarn.pgcelearn.controller.utilities.MaskWatcher
import pgc.elarn.pgcelearn.model.elearn.ForgotPassSender
import pgc.elarn.pgcelearn.model.elearn.ForgotPasswordReciever

import retrofit2.Response

class ForgotPassword : AppCompatActivity() {
    /**
     * Holds the pending request; it is replaced on every Register tap.
     */
    private var registerObsver: Observable<Response<ForgotPasswordReciever>>? = null
    private var disposable: Disposable? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_SECURE keeps the recovered password out of screenshots and the recent-apps preview.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.forgot_password)

        rorate_Clockwise(this@ForgotPassword,findViewById<ImageView>(R.id.round_img))
        appToolBar(this@ForgotPassword, findViewById<Toolbar>(R.id.forgot_toolbar))

        val typeface = Typeface.createFromAsset(assets, "font/GalanoGrotesque-Regular71.otf")
        val textView = findViewById<TextView>(R.id.pgc)
        textView?.setTypeface(typeface)
        onClickListeners()
        onTextWatcherListener()
    }


    /**
     * Both up-navigation callbacks close the screen and report the event as handled, so nothing
     * else handles it.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {

        finish()
        return true
    }

    override fun onDestroy() {
        // Disposing before super.onDestroy cancels the subscriber, so its callbacks never touch
        // views after teardown.
        disposable?.dispose()
        super.onDestroy()
    }

    private fun onTextWatcherListener() {
        val field = findViewById<EditText>(R.id.cnic)
        // The mask inserts dashes as the user types, so 13 digits become a 15-character value such
        // as 12345-1234567-1; the length check at Register counts these dashes.
        field.addTextChangedListener(MaskWatcher("#####-#######-#"))
    }

    private fun requestPassword(){
        findViewById<LottieAnimationView>(R.id.loader1).visibility = View.VISIBLE
        // Reads the current username and CNIC text at the moment of the request and sends them to
        // the relative path "OnlineAdmission/GetPassword".
        registerObsver = ApiServicePGC.forgotPassword_create().forgotPassword("OnlineAdmission/GetPassword", ForgotPassSender(findViewById<EditText>(R.id.username).text.toString(),findViewById<EditText>(R.id.cnic).text.toString()))
        // The request runs on the IO scheduler and results come back on the Android main thread,
        // because the callbacks change views.
        disposable = registerObsver
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(
                                { result ->
                                    if (result.isSuccessful) {
                                        findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
                                        // If a successful reply has a null or empty password, the
                                        // loader is hidden and nothing else happens, with no
                                        // toast.
                                        if (!result.body()?.password.isNullOrEmpty()) {
                                            findViewById<TextView>(R.id.passwordTv).visibility = View.VISIBLE
                                            findViewById<TextView>(R.id.password).visibility = View.VISIBLE
                                            findViewById<TextView>(R.id.password).text = result.body()?.password

                                            // Measures the password's drawn width in pixels so the
                                            // gradient shader spans exactly that width at the
                                            // current text size.
                                            val textLen = findViewById<TextView>(R.id.password).paint.measureText(findViewById<TextView>(R.id.password).text.toString()).toFloat()
                                            findViewById<TextView>(R.id.password).paint.shader = ApplicationUtils.getTextGradientForgot(textLen, findViewById<TextView>(R.id.password).textSize);

                                            ApplicationUtils.hideKeyboard(this@ForgotPassword)
                                        }

                                    } else if (result.code() == 500) {
                                        findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
                                        Toast.makeText(this@ForgotPassword, "Invalid username or cnic", Toast.LENGTH_SHORT).show()
                                        ApplicationUtils.hideKeyboard(this@ForgotPassword)

                                    } else {
                                        findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
                                        Toast.makeText(this@ForgotPassword, "Invalid username or cnic", Toast.LENGTH_SHORT).show()
                                        ApplicationUtils.hideKeyboard(this@ForgotPassword)

                                    }
                                },
                                { e ->
                                    findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
                                    // Only an error whose message matches this Gson parse failure
                                    // exactly gives "Wrong Credentials"; any other error,
                                    // including timeouts and lost connections, shows the
                                    // internet-connection message.
                                    if (e.message.equals("java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path \$[0].Data")) {
                                        toast(this@ForgotPassword, "Wrong Credentials")
                                    } else {
                                        toast(this@ForgotPassword, INTERNET_CONNECTION)
                                    }
                                })
    }

    private fun onClickListeners(){
        // Tapping the bottom strip acts like back and closes the screen.
        findViewById<RelativeLayout>(R.id.bottom_layout).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.lOGIN).setOnClickListener {
            sendDataInIntent()
        }
        findViewById<TextView>(R.id.lOGINTV).setOnClickListener {
            sendDataInIntent()
        }
        findViewById<Button>(R.id.Register).setOnClickListener {
            // The checks run in order, so only the first failing one shows a toast: empty
            // username, then empty CNIC, then a CNIC shorter than CNIC_LENGTH, then no network.
            if (findViewById<EditText>(R.id.username).text.length == 0)
            {

               toast(this@ForgotPassword, "Please enter a valid Username")
            }
            else if (findViewById<EditText>(R.id.cnic).text.length == 0)
            {
               toast(this@ForgotPassword, "Please enter a valid CNIC")
            }
            else if (findViewById<EditText>(R.id.cnic).text.length < CNIC_LENGTH)
            {
                toast(this@ForgotPassword, "Please enter a 15 digits CNIC")
            }
            else
            {
                if (isNetworkAvailable(this@ForgotPassword)) {
                    requestPassword()
                } else {
                    toast(this@ForgotPassword, INTERNET_CONNECTION)
                }
            }
        }
    }
    private fun sendDataInIntent() {

    }
}
