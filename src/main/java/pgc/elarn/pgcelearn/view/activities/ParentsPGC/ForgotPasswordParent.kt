/*
 * Lets a parent submit a CNIC to the registration endpoint from a forgot-password screen and
 * returns to the login screen when the server accepts it. Input passes through a mask as it is
 * typed. The Register button checks length and connectivity and only then sends the request on an
 * IO thread, with results handled on the main thread. Both login links and an accepted reply lead
 * to MainActivity with the Parent option preselected through an extra, clearing the existing task.
 */
package pgc.elarn.pgcelearn.view.activities.ParentsPGC

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.airbnb.lottie.LottieAnimationView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.utilities.CNIC_LENGTH
import pgc.elarn.pgcelearn.controller.utilities.INTERNET_CONNECTION
import pgc.elarn.pgcelearn.controller.utilities.MaskWatcher
import pgc.elarn.pgcelearn.controller.utilities.appToolBar
import pgc.elarn.pgcelearn.controller.utilities.isNetworkAvailable
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.model.IntentParams
import pgc.elarn.pgcelearn.model.Parent.BodyParent
import pgc.elarn.pgcelearn.model.Parent.ParentRegisterModel
import pgc.elarn.pgcelearn.view.activities.MainActivity
import retrofit2.Response

class ForgotPasswordParent : AppCompatActivity() {
    /**
     * Holds the last request built; it is replaced each time Register passes validation.
     */
    private  var registerObsver: Observable<Response<ParentRegisterModel>>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forgot_parent)
        rorate_Clockwise(this,findViewById<ImageView>(R.id.round_img))
        appToolBar(this, findViewById<Toolbar>(R.id.forgot_toolbar))
        val typeface=Typeface.createFromAsset(assets,"font/GalanoGrotesque-Regular71.otf")
        findViewById<TextView>(R.id.pgc)?.typeface=typeface
        onClickListeners()
        onTextWatcherListener()
    }
    /**
     * Both up-navigation hooks finish the activity, returning to whatever started it.
     */
    override fun onNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
    private fun onTextWatcherListener() {
        // The pattern is 15 characters long: 13 digit positions split 5, 7 and 1 by two dashes.
        findViewById<EditText>(R.id.username).addTextChangedListener(MaskWatcher("#####-#######-#"))
    }

    private fun sendDataInIntent() {
        val list = ArrayList<IntentParams>()
        // The "isSelected" extra with value "Parent" is the only data passed to MainActivity.
        list.add(IntentParams("isSelected", "Parent"))
        val intent = Intent(this, MainActivity::class.java)
        for (params in list) {
            intent.putExtra(params.key, params.value)
        }
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    private fun RegisteringTheParent(){
        // The loader stays up until the reply or the error is handled below.
        findViewById<LottieAnimationView>(R.id.loader1).visibility = View.VISIBLE
        var ai= ApiInterface.create()
        // Sends the field's full text, separators included if present, as BodyParent's value.
        val text = findViewById<EditText>(R.id.username)?.text?.toString()!!

        registerObsver = ai.ParentRegister("ParentsRegistration", BodyParent(text))
        registerObsver?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            if (it.isSuccessful) {
                findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
                val loginModel: ParentRegisterModel? = it.body()
                val status = loginModel?.data?.status
                val data = loginModel?.data
                // Only the status string "900" returns to the login screen; any other status just
                // shows the server's message and stays here.
                if (status == "900") {
                    Toast.makeText(this, "" + data!!.message , Toast.LENGTH_SHORT).show()
                    sendDataInIntent()
                }
                else {
                    Toast.makeText(this, "" + data!!.message , Toast.LENGTH_SHORT).show()
                }
            } else {
                findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
                Toast.makeText(this, "something went wrong...", Toast.LENGTH_SHORT).show()
            }
        }, {
            findViewById<LottieAnimationView>(R.id.loader1).visibility = View.GONE
            // Only an error whose message is exactly this parser text is reported as wrong
            // credentials; every other failure gets the generic toast.
            if (it.message == "java.lang.IllegalStateException: Expected BEGIN_OBJECT but was BEGIN_ARRAY at line 1 column 76 path $[0].Data") {
                Toast.makeText(this, "Wrong Credentials", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this, "something went wrong...", Toast.LENGTH_SHORT).show()
            }

        })
    }

    private fun onClickListeners() {
        findViewById<TextView>(R.id.lOGIN).setOnClickListener { sendDataInIntent() }
        findViewById<TextView>(R.id.lOGINTV).setOnClickListener { sendDataInIntent() }
        findViewById<Button>(R.id.Register).setOnClickListener {
            // Checks run in order: empty field, then shorter than CNIC_LENGTH, then connectivity,
            // so a request is sent only for input of full length while online.
            if (findViewById<EditText>(R.id.username).text.length == 0 ) {
                Toast.makeText(this, "Please enter a valid CNIC", Toast.LENGTH_SHORT).show()
            } else if (findViewById<EditText>(R.id.username).text.length < CNIC_LENGTH ) {
                Toast.makeText(this, "Please enter a 15 digits CNIC", Toast.LENGTH_SHORT).show()
            }
            else if (isNetworkAvailable(this)) {
                RegisteringTheParent()
            }
            else {
                Toast.makeText(this, INTERNET_CONNECTION, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
