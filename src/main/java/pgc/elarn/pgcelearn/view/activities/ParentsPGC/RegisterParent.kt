/*
 * A parent types a CNIC on this screen and sends it to the "ParentsRegistration" endpoint, then
 * waits through a countdown before the code can be resent. A Register tap checks the input and the
 * connection, then calls RegisteringTheParent. Status "900" or "910" leads to codeSent, which
 * stores the send time and CNIC in TempStorage and starts activateResendButton's per-second
 * countdown; the countdown locks Register and the CNIC field until it ends. Back or up navigation
 * saves the same pair through setTime, and onStart restores it through resumeYourWork. Register
 * and resend share one request builder; onDestroy cancels the timer and disposes both
 * subscriptions.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.TimerTask

import kotlinx.android.synthetic.main.activity_register_parent.*

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.CNIC_LENGTH
import pgc.elarn.pgcelearn.controller.utilities.INTERNET_CONNECTION
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.HelperFunctions
import pgc.elarn.pgcelearn.controller.utilities.MaskWatcher
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.Parent.BodyParent
import pgc.elarn.pgcelearn.model.Parent.ParentRegisterModel
import pgc.elarn.pgcelearn.model.Parent.Data
import pgc.elarn.pgcelearn.view.activities.MainActivity

import retrofit2.Response

class RegisterParent: AppCompatActivity(){




    /**
     * The TextView that shows the remaining seconds; the java.util.Timer driving it is
     * countdownTimer.
     */
    private var timer: TextView? = null
    private var resendTextView: TextView? = null
    /**
     * Counts down to 0 and then goes back to 60 for the next send; resumeYourWork may overwrite it
     * with a restored value before the countdown starts.
     */
    var seconds = 60
    /**
     * Shared by register and resend, so it holds whichever request was built last; each request
     * keeps its own disposable.
     */
    private var registerObsver: io.reactivex.Observable<Response<ParentRegisterModel>>? = null
    private var registerDisposable: io.reactivex.disposables.Disposable? = null
    private var resendDisposable: io.reactivex.disposables.Disposable? = null
    /**
     * Kept so that a new countdown, or onDestroy, can cancel the Timer that is running.
     */
    private var countdownTimer: Timer? = null

    /**
     * Time of the last successful code send; setTime saves state only while this is non-null.
     */
    private var date: java.util.Date? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register_parent)
        setupConnections()
        val roundedImage = findViewById<ImageView>(R.id.round_img)
        rorate_Clockwise(this, roundedImage)
        val myToolbar = findViewById<Toolbar>(R.id.login1_toolbar)
        appToolBar(this, myToolbar)

        val typeface = Typeface.createFromAsset(assets, "font/GalanoGrotesque-Regular71.otf")
        var bebasneueFont = findViewById<TextView>(R.id.pgc)
        bebasneueFont?.setTypeface(typeface)

        onClickListeners()
        onTextWatcherListener()
    }

    private fun setupConnections() {
        resendTextView = findViewById(R.id.ReSendCodetextView)
        timer = findViewById(R.id.timer)
    }

    override fun onStart() {
        // Runs on every onStart, but resumeYourWork deletes the stored keys after it reads them,
        // so each saved state is restored at most once.
        resumeYourWork()

        super.onStart()
    }

    override fun onDestroy() {
        // Stops the timer tasks and Rx callbacks from touching the views of a destroyed activity.
        countdownTimer?.cancel()
        registerDisposable?.dispose()
        resendDisposable?.dispose()
        super.onDestroy()
    }

    // Restores a running resend countdown and the entered CNIC saved before leaving this screen
    private fun resumeYourWork() {
        if (TempStorage.storage.hasObject("TIMER")) {
            val date = TempStorage.storage.getObject("TIMER") as java.util.Date
            this.date = date
            if (TempStorage.storage.hasObject("CNIC")) {
                val cnic = TempStorage.storage.getObject("CNIC") as String
                TempStorage.storage.deleteObject("CNIC")
                username.setText(cnic)
            }
            // Removed here, so a later onStart restores nothing unless setTime or codeSent stores
            // the time again.
            TempStorage.storage.deleteObject("TIMER")
            val sec = HelperFunctions.getSecsDiffFromCurrentTime(date)
            // Only a result of at least 1 resumes the countdown; otherwise the controls keep their
            // default enabled state.
            if (sec >= 1){
                seconds = sec
                activateResendButton()
                resendTextView!!.setVisibility(android.view.View.VISIBLE)
                timer!!.setVisibility(android.view.View.VISIBLE)

            }
        }


    }

    /**
     * Switches the Register button and the CNIC field together, so the CNIC cannot change while a
     * request or countdown is in progress.
     */
    private fun shouldActivateRegisterButton(shouldActivate: Boolean){
        if (!shouldActivate){
            Register.setEnabled(false)
            username.setEnabled(false)
            Register.setBackground(ContextCompat.getDrawable(this, R.drawable.background_gradient_disable))

        }else{
            Register.setEnabled(true)
            username.setEnabled(true)
            Register.setBackground(ContextCompat.getDrawable(this, R.drawable.background_gradient))
        }
    }

    private fun activateResendButton(){
        shouldActivateRegisterButton(false)
        resendTextView!!.setTextColor(ContextCompat.getColor(this, R.color.main_color_grey_200))
        resendTextView!!.setEnabled(false)
        // Cancels any earlier Timer first; two timers would each decrement seconds, so it would
        // drop by two per second.
        countdownTimer?.cancel()
        val scheduler = Timer()
        countdownTimer = scheduler
        // No initial delay, then one tick every 1000 ms on the Timer's background thread.
        scheduler.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                // Views may only be changed on the main thread; running there also keeps every
                // read and write of seconds on one thread.
                runOnUiThread {
                    timer!!.setVisibility(android.view.View.VISIBLE)
                    // Each tick shows the value before decrementing it: starting from 60 the first
                    // tick shows 60 and leaves 59, and the tick that shows 1 leaves 0 and ends the
                    // countdown.
                    timer!!.setText(seconds.toString())
                    if (seconds > 0) seconds--
                    if (seconds == 0) {

                        resendTextView!!.setTextColor(ContextCompat.getColor(this@RegisterParent, R.color.bg_resend_color))
                        timer!!.setVisibility(android.view.View.INVISIBLE)
                        resendTextView!!.setEnabled(true)
                        shouldActivateRegisterButton(true)
                        seconds = 60

                        // Stops this Timer from inside its own task; countdownTimer still refers
                        // to it, and cancelling a java.util.Timer again has no effect.
                        scheduler.cancel()
                    }
                }
            }
        }, 0, 1000)
    }

    override fun onNavigateUp(): Boolean {
        // onBackPressed calls setTime again; the second call only overwrites the same two keys.
        setTime()
        onBackPressed()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        setTime()
        onBackPressed()
        return true
    }

    override fun onBackPressed() {
        setTime()
        super.onBackPressed()
    }

    /**
     * Also saves the CNIC currently in the field, so resumeYourWork can put it back together with
     * the countdown.
     */
    private fun setTime(){
        if (date != null){
            TempStorage.storage.setObject("TIMER", date)
            TempStorage.storage.setObject("CNIC", username.text.toString())
        }

    }

    private fun onTextWatcherListener(){

        // The mask has 15 characters: 13 digit slots and two dashes.
        username.addTextChangedListener(MaskWatcher("#####-#######-#"))

    }

    private fun sendDataInIntent() {
        val list = ArrayList<IntentParams>()

        // MainActivity receives the extra isSelected = "Parent".
        list.add(IntentParams("isSelected", "Parent"))


        val intent = Intent(this, MainActivity::class.java)

        for (it in list) {
            intent.putExtra(it.key, it.value)
        }
        // NEW_TASK with CLEAR_TASK starts MainActivity on a fresh task, so this screen is not
        // left underneath it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }


    private fun onClickListeners() {
        lOGIN.setOnClickListener {
            sendDataInIntent()
            // Runs after finish(), but the activity's fields and views are still readable, so the
            // time and CNIC are still stored.
            setTime()
        }
        lOGINTV.setOnClickListener {
            ArrayList<String>()
            sendDataInIntent()
            setTime()
        }

        Register.setOnClickListener {
            // Checks in order: empty field, then text shorter than CNIC_LENGTH, then network; only
            // input that passes all three reaches the API.
            if (username.text.isEmpty()) {
                val toast = Toast.makeText(this, "Please enter a valid CNIC", Toast.LENGTH_SHORT)
                toast.show()
            } else if (username.text.length < CNIC_LENGTH){
                val toast = Toast.makeText(this, "Please enter a 15 digits CNIC", Toast.LENGTH_SHORT)
                toast.show()
            }else{
                if (isNetworkAvailable(this))
                    RegisteringTheParent()
                else {
                    val toast = Toast.makeText(this, INTERNET_CONNECTION, Toast.LENGTH_SHORT)
                    toast.show()
                }
            }
        }


        resendTextView!!.setOnClickListener {

            if (isNetworkAvailable(this))
                resendCode()
            else {
                val toast = Toast.makeText(this, INTERNET_CONNECTION, Toast.LENGTH_SHORT)
                toast.show()
            }
        }

    }

    private fun resendCode() {

        ResendingTheParentPIN()
        // Disabled at once so a double tap cannot send twice; an HTTP failure or the end of the
        // countdown enables it again.
        resendTextView!!.setEnabled(false)
    }


    private fun RegisteringTheParent() {

        // The loader and the disabled Register button stay until a response or error arrives;
        // every branch below hides the loader and re-enables Register.
        loader.setVisibility(View.VISIBLE)
        shouldActivateRegisterButton(false)

        val apiInterface = ApiInterface.create()
        var cnic= username.text.toString()
        // Sends the field text exactly as typed, with whatever the mask has inserted.
        registerObsver = apiInterface.ParentRegister("ParentsRegistration", BodyParent(cnic))


        registerObsver?.let {
            // The request runs on the io scheduler and the results come back on the main thread,
            // so the callbacks can update views directly.
            registerDisposable = it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        shouldActivateRegisterButton(true)
                        loader.setVisibility(View.GONE)
                        // Status is compared as a string; "900" and "910" both show the server
                        // message and start the countdown.
                        val ResultChild = it.body()?.Data?.Status

                        if (ResultChild == "900") {


                            val Message = it.body()?.Data
                            val toast =
                                Toast.makeText(this, "" + Message!!.Message, Toast.LENGTH_SHORT)
                            toast.show()
                            codeSent()

                        } else if (it.body()?.Data?.Status == "910") {


                            val Message = it.body()?.Data
                            val toast =
                                Toast.makeText(this, "" + Message!!.Message, Toast.LENGTH_SHORT)
                            toast.show()
                            codeSent()

                        } else {

                            // Any other status, including a missing one, shows the message but
                            // starts no countdown, so the user can tap Register again.
                            val Message = it.body()?.Data
                            val toast =
                                Toast.makeText(this, "" + Message!!.Message, Toast.LENGTH_SHORT)
                            toast.show()
                        }

                    } else {
                        // For a non-2xx HTTP response the controls are restored and a generic
                        // message is shown.
                        loader.setVisibility(View.GONE)
                        shouldActivateRegisterButton(true)
                        resendTextView!!.setEnabled(true)
                        Toast.makeText(this,"something went wrong...",Toast.LENGTH_SHORT).show()
                    }

                },
                    {
                        loader.setVisibility(View.GONE)
                        shouldActivateRegisterButton(true)
                        resendTextView!!.setEnabled(true)
                        // Only an error message exactly equal to this text is shown as "Wrong
                        // Credentials"; any other text gives the generic toast.
                        if (it.message == "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path ${"$"}[0].Data")
                        {
                            val toast = Toast.makeText(this,"Wrong Credentials", Toast.LENGTH_SHORT)
                            toast.show()
                        }else{
                            val toast = Toast.makeText(this,"something went wrong...",Toast.LENGTH_SHORT)
                            toast.show()
                        }


                    })

        }
    }



    /**
     * Sends the same registration request again, but only status "900" restarts the countdown, and
     * it never changes the Register button.
     */
    private fun ResendingTheParentPIN() {

        loader.setVisibility(View.VISIBLE)

        val apiInterface = ApiInterface.create()

var cnic= username.text.toString()
        // Replaces the shared registerObsver; the subscription is kept in resendDisposable, so
        // onDestroy disposes it separately from a register call.
        registerObsver = apiInterface.ParentRegister("ParentsRegistration", BodyParent(cnic))


        registerObsver?.let {
            resendDisposable = it.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.isSuccessful) {
                        loader.setVisibility(View.GONE)
                        val ResultChild = it.body()?.Data?.Status

                        if (ResultChild == "900") {


                            val Message =it.body()?.Data
                            val toast = Toast.makeText(this,""+ Message!!.Message, Toast.LENGTH_SHORT)
                            toast.show()
                            codeSent()

                        }

                        else {

                            val Message =it.body()?.Data
                            val toast = Toast.makeText(this,""+ Message!!.Message, Toast.LENGTH_SHORT)
                            toast.show()
                        }

                    } else {
                        loader.setVisibility(View.GONE)
                        resendTextView!!.setEnabled(true)
                        Toast.makeText(this,"something went wrong...",Toast.LENGTH_SHORT).show()
                    }

                },
                    {
                        // In this error path only the loader is hidden; the resend link keeps the
                        // state it had before the call.
                        loader.setVisibility(View.GONE)

                        if (it.message == "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path ${"$"}[0].Data")
                        {
                            val toast = Toast.makeText(this,"Wrong Credentials",Toast.LENGTH_SHORT)
                            toast.show()
                        }else{
                            val toast = Toast.makeText(this,"something went wrong...",Toast.LENGTH_SHORT)
                            toast.show()
                        }

                    })

        }
    }

    private fun codeSent(){
        // Already on the main thread when called from the Rx callbacks; runOnUiThread then runs
        // the block at once.
        runOnUiThread {
            val date = java.util.Date()
            // The send time is kept both in TempStorage and in the date field, so either the
            // leave-screen path or setTime can restore the countdown later.
            TempStorage.storage.setObject("TIMER", date)
            this.date = date
            TempStorage.storage.setObject("CNIC", username.text.toString())
            resendTextView!!.setVisibility(android.view.View.VISIBLE)
            timer!!.setVisibility(android.view.View.VISIBLE)
            activateResendButton()

        }
    }
}
