/*
 * Shows a student's profile, filling its text views either from a child record handed over through
 * TempStorage under the key "Parent" or, failing that, from the "login_data" object stored in
 * ComplexPreferences, and then fetching board details over the network. onCreate fixes the order:
 * initView binds the views before any text is set, and roll_no is filled before callBoardInfoApi
 * runs because the request is built from it. Network calls use RxJava, running on the io scheduler
 * and delivering on the main thread, where each response's status string decides what the screen
 * does. The isitParent flag, set only when the "Parent" object was found, later decides which
 * dashboard onBackPressed returns to. A picture flow turns a camera or gallery image into a Base64
 * JPEG string in imageBase64 and uploads it through callChangeImageApi.
 */
package pgc.elarn.pgcelearn.view.activities.studentPortal

import android.Manifest
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import de.hdodenhof.circleimageview.CircleImageView

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream
import java.io.FileNotFoundException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import pgc.elarn.pgcelearn.R
import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.interfaces.PGCStudentApiInterface
import pgc.elarn.pgcelearn.controller.networklayer.ApiClient
import pgc.elarn.pgcelearn.controller.utilities.CHECK_INTERNET
import pgc.elarn.pgcelearn.controller.utilities.ERROR_MSG
import pgc.elarn.pgcelearn.controller.utilities.RATE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.SHARE_APP_URL
import pgc.elarn.pgcelearn.controller.utilities.USER_LOGOUT_MESSAGE
import pgc.elarn.pgcelearn.controller.utilities.AppSingletons
import pgc.elarn.pgcelearn.controller.utilities.ApplicationUtils
import pgc.elarn.pgcelearn.controller.utilities.Base64ToBitmap
import pgc.elarn.pgcelearn.controller.utilities.rorate_Clockwise
import pgc.elarn.pgcelearn.controller.utilities.TempStorage
import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.elearn.UserInfoModel
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.model.profile.BoardInfo
import pgc.elarn.pgcelearn.model.student_portal_models.ChangeImageModel
import pgc.elarn.pgcelearn.model.student_portal_models.SuspensionWarningModel
import pgc.elarn.pgcelearn.view.ComplexPreferences
import pgc.elarn.pgcelearn.view.activities.DashboardActivity
import pgc.elarn.pgcelearn.view.activities.ParentsPGC.DashboardParent
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCStudentBoardInfoAdapter
import pgc.elarn.pgcelearn.view.adapters.studentPortalAdapters.PGCSuspensionWarningAdapter

import retrofit2.Response

/**
 * All screen state lives in fields, so every callback below reads and writes the same roll_no,
 * loginValue and imageBase64 for the life of one activity instance.
 */
class ProfileActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Taken from AppSingletons in onCreate; logout() blanks its userLoginState and userName
     * through !!, so it must be set by then.
     */
    private var userInfoModel: UserInfoModel? = null
    private lateinit var recyclerViewClassSectionBoardInfo: RecyclerView
    private lateinit var recyclerViewSuspensionWarning: RecyclerView
    /**
     * Roll number of the shown student, copied from whichever source onCreate used;
     * callBoardInfoApi and callSuspensionWarningApi send it to the server.
     */
    private var roll_no: String? = null
    /**
     * Loaded only in the preferences branch of onCreate and stays null in the parent branch;
     * loadImage and callChangeImageApi dereference it with !!.
     */
    private var loginValue: PersonalInfoData? = null
    /**
     * Last successful board response: its first row fills the single-value text views and the
     * whole row list feeds the adapter.
     */
    private var boardInfoModel: BoardInfo? = null
    private var boardInfoDisposable: Disposable? = null
    /**
     * Whole warning list from the last "900" response, handed to the adapter unchanged.
     */
    private var suspensionWarningModel: List<SuspensionWarningModel>? = null
    private var pgcStudentBoardInfoAdapter: PGCStudentBoardInfoAdapter? = null
    private var pgcSuspensionWarningAdapter: PGCSuspensionWarningAdapter? = null
    private lateinit var apiInterface: PGCStudentApiInterface
    private var progressDialog: ProgressDialog? = null
    private lateinit var cardViewWarningSuspension: LinearLayout
    private lateinit var textViewAdmissionDate: TextView
    private lateinit var textViewProgramBoard: TextView
    private lateinit var textViewRollNumberBoard: TextView
    private lateinit var textViewRegistrationNumber: TextView
    private lateinit var toolbarStudentProfile: Toolbar
    private lateinit var textViewStudentName: TextView
    private lateinit var textViewRollnumber: TextView
    private lateinit var textViewphoneNumber: TextView
    private lateinit var textViewclass: TextView
    private lateinit var textViewFathername: TextView
    private lateinit var textViewFatherCNIC: TextView
    private lateinit var textViewGuardianName: TextView
    private lateinit var textViewCampus: TextView
    private lateinit var textViewProgram: TextView
    private lateinit var textViewSection: TextView
    private lateinit var textViewPermanentAddress: TextView
    private lateinit var textViewPostalAddress: TextView
    private lateinit var no_data: TextView
    private lateinit var shift: TextView
    private lateinit var round_img: ImageView
    private var pictureUri: Uri? = null
    /**
     * Request codes matched in onActivityResult, telling a camera result (1) from a gallery result
     * (2).
     */
    private val CAPTURE_RESULT_CODE = 1
    private val SELECT_IMAGE_CODE = 2
    private var imageUri: Uri? = null
    var base64Image: String? = null
    /**
     * Base64 JPEG of the chosen picture. It is reset to "" before each conversion, and the upload
     * starts only when a bitmap was actually decoded.
     */
    private var imageBase64: String = ""
    /**
     * True only when onCreate found the "Parent" object; the R.id.menu option clears it so
     * onBackPressed goes to DashboardActivity instead of DashboardParent.
     */
    private var isitParent = false
    /**
     * These three are set by callChangeImageApi from the current time; date becomes part of the
     * uploaded file name.
     */
    var formattedDate: String = ""
    var c: Date? = null
    var date: String = ""
    /**
     * Written by checkPermissions and onRequestPermissionsResult; stays false until one of them
     * runs.
     */
    var camera_permission_granted = false

    /**
     * Ties the requestPermissions call in checkPermissions to the matching check in
     * onRequestPermissionsResult.
     */
    companion object{private val MY_CAMERA_REQUEST_CODE : Int = 100}
    /**
     * Order matters: initView must bind every lateinit view and create apiInterface before any
     * setText call or callBoardInfoApi, or the first lateinit access would throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // FLAG_SECURE blocks screenshots and screen recording of this window; FLAG_FULLSCREEN
        // above hides the status bar.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        setContentView(R.layout.activity_student_profile)

        round_img =findViewById(R.id.round_img) as ImageView
        rorate_Clockwise(this,round_img)
        // Read once here; logout later changes fields on this same object.
        userInfoModel = AppSingletons.getUserInfo()
        initView()
        setToolbar()

        // The object is deleted right after it is read, so a later recreation of this activity
        // falls through to the preferences branch.
        if (TempStorage.storage.hasObject("Parent")) //if clicked from parent dashboard
        {
            isitParent = true
            // Unchecked cast: anything other than a child record stored under "Parent" throws
            // ClassCastException here.
            val model = TempStorage.storage.getObject("Parent") as ParentLoginResponce.Data.child

            TempStorage.storage.deleteObject("Parent")

            roll_no = model.rollNo

            textViewStudentName.setText(model.name)
            textViewRollnumber.setText(model.rollNo)
            textViewphoneNumber.setText(model.mobile)
            textViewclass.setText(model.class_2)
            textViewFathername.setText(model.father_Name)
            textViewFatherCNIC.setText(model.father_CNIC)
            textViewGuardianName.setText(model.gaurdian_Name)
            textViewCampus.setText(model.campus)
            textViewProgram.setText(model.program)
            textViewSection.setText(model.section)
            textViewPermanentAddress.setText(model.permanent_Address)
            textViewPostalAddress.setText(model.postal_Address)
            // The picture is split at commas and the part after the first comma is decoded, for
            // example "header,ABCD" gives "ABCD". With no comma, newstring[1] throws and the catch
            // hides the image view. A null picture here leaves the image view as the layout set
            // it, unlike in loadImage.
            if (model.student_Pic != null) {
                try {
                    val newstring = model.student_Pic.split(",")
                    var str = newstring[1]
                    findViewById<CircleImageView>(R.id.img_student_profile).setImageBitmap(Base64ToBitmap(str))
                } catch (e : Exception){
                    findViewById<CircleImageView>(R.id.img_student_profile).visibility = View.GONE
                }

            }


            // ApplicationUtils is given this activity before its network check is asked.
            ApplicationUtils.setAppContext(this)
            if (ApplicationUtils.isNetworkAvailable()) {
                // callBoardInfoApi repeats the same network check itself before sending.
                callBoardInfoApi()
            } else {
                Toast.makeText(this, "" + CHECK_INTERNET, Toast.LENGTH_SHORT).show()
            }

        } else {
            try {
                // Reads the stored login object from the "cp" preferences file in mode 0
                // (Context.MODE_PRIVATE). Any exception in this branch is caught by the empty
                // catch below, leaving the fields blank with no message.
                loginValue = ComplexPreferences.getComplexPreferences(applicationContext, "cp", 0).getObject("login_data", PersonalInfoData::class.java)

                if (loginValue == null) {

                    Toast.makeText(this, "Something went wrong ", Toast.LENGTH_SHORT).show()

                } else {

                    // Only the first entry of data is shown; an empty list makes [0] throw, and
                    // the surrounding catch absorbs it.
                    if (loginValue!!.data != null) {
                        // loadImage reads the same first entry and either shows the decoded
                        // picture or hides the image view.
                        loadImage()

                        roll_no = loginValue!!.data!![0].rollNo
                        textViewStudentName.setText(loginValue!!.data!![0].name)
                        textViewRollnumber.setText(loginValue!!.data!![0].rollNo)
                        textViewphoneNumber.setText(loginValue!!.data!![0].mobile)
                        textViewclass.setText(loginValue!!.data!![0].class_2)
                        textViewFathername.setText(loginValue!!.data!![0].father_Name)
                        textViewFatherCNIC.setText(loginValue!!.data!![0].father_CNIC)
                        textViewGuardianName.setText(loginValue!!.data!![0].gaurdian_Name)
                        textViewCampus.setText(loginValue!!.data!![0].campus)
                        textViewProgram.setText(loginValue!!.data!![0].program)
                        textViewSection.setText(loginValue!!.data!![0].section)
                        textViewPermanentAddress.setText(loginValue!!.data!![0].permanent_Address)
                        textViewPostalAddress.setText(loginValue!!.data!![0].postal_Address)


                        ApplicationUtils.setAppContext(this)
                        if (ApplicationUtils.isNetworkAvailable()) {
                            callBoardInfoApi()
                        } else {
                            Toast.makeText(this, "" + CHECK_INTERNET, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }catch (e : Exception){

            }

        }
    }

    /**
     * Shows the Base64 picture from the first login entry, or hides the image view when the
     * picture is null or cannot be split and decoded. It reads loginValue with !!, so it only runs
     * once onCreate has loaded a non-null loginValue.
     */
    private fun loadImage() {

        if (loginValue!!.data != null) {


            if (loginValue!!.data!!.get(0) != null) {

                if (loginValue!!.data!![0].student_Pic != null) {

                    try {
                        val newstring = loginValue!!.data!![0].student_Pic.split(",")
                        var str = newstring[1]
                        findViewById<CircleImageView>(R.id.img_student_profile).setImageBitmap(Base64ToBitmap(str))
                    } catch (e : Exception){
                        findViewById<CircleImageView>(R.id.img_student_profile).visibility = View.GONE
                    }
                } else {
                    findViewById<CircleImageView>(R.id.img_student_profile).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Binds every lateinit view and builds apiInterface from the shared Retrofit client; it must
     * run before anything touches these fields.
     */
    private fun initView(){
        no_data = findViewById(R.id.suspension_no_data_found)
        shift = findViewById(R.id.tv_shift_profile)
        textViewStudentName=findViewById(R.id.tv_student_name_profile)
        textViewRollnumber=findViewById(R.id.tv_student_roll_number_profile)
        textViewphoneNumber=findViewById(R.id.tv_student_phone_number_profile)
        textViewclass=findViewById(R.id.tv_student_class_profile)
        textViewFathername=findViewById(R.id.tv_father_name_profile)
        textViewFatherCNIC=findViewById(R.id.tv_father_cnic_profile)
        textViewGuardianName=findViewById(R.id.tv_guradian_name_profile)
        textViewCampus=findViewById(R.id.tv_campus_profile)
        textViewProgram=findViewById(R.id.tv_program_profile)
        textViewSection=findViewById(R.id.tv_section_profile)
        textViewPermanentAddress=findViewById(R.id.tv_permanent_address_profile)
        textViewPostalAddress=findViewById(R.id.tv_postal_address_profile)
        textViewAdmissionDate=findViewById(R.id.tv_admission_date_profile)
        textViewProgramBoard=findViewById(R.id.tv_program_board_profile)
        textViewRollNumberBoard=findViewById(R.id.tv_roll_number_board_profile)
        textViewRegistrationNumber=findViewById(R.id.tv_registration_profile)
        cardViewWarningSuspension = findViewById(R.id.cv_suspension_info)
        toolbarStudentProfile = findViewById(R.id.toolbar_pgc_student_profile)
        recyclerViewClassSectionBoardInfo = findViewById(R.id.rv_class_section_board_profile)
        recyclerViewSuspensionWarning = findViewById(R.id.rv_suspension_warnings_profile)

        // Each RecyclerView gets its own LayoutManager, because one instance cannot be attached to
        // two lists.
        val linearLayoutManagerClassSectionBoardInfo: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        val linearLayoutManagerSuspensionWarning: RecyclerView.LayoutManager = LinearLayoutManager(applicationContext)
        recyclerViewClassSectionBoardInfo.setLayoutManager(linearLayoutManagerClassSectionBoardInfo)
        recyclerViewSuspensionWarning.setLayoutManager(linearLayoutManagerSuspensionWarning)
        apiInterface = ApiClient.getRetrofitClient().create(PGCStudentApiInterface::class.java)


    }

    /**
     * Below API 23 (M) camera permission is granted at install time, so the flag is set directly.
     * On newer versions the flag is set only if the permission is already held; otherwise a
     * runtime request goes out and onRequestPermissionsResult records the answer.
     */
    fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) requestPermissions(
            arrayOf(Manifest.permission.CAMERA),
            MY_CAMERA_REQUEST_CODE
        ) else camera_permission_granted =
            true else camera_permission_granted = true //automatically granted below android sdk 23.
    }

    /**
     * The when has no branches, so a click passed to this listener changes nothing.
     */
    override fun onClick(view: View){
        when(view.id){
        }
    }

    override fun onDestroy() {
        boardInfoDisposable?.dispose()
        super.onDestroy()
    }

    /**
     * Installs the toolbar as the action bar, so it runs after initView has bound
     * toolbarStudentProfile; the up button makes android.R.id.home reach onOptionsItemSelected.
     */
    private fun setToolbar(){

        //setting toolbar layout
        setSupportActionBar(toolbarStudentProfile)
        //getting actionbar from activity to set back button

        val ab = getSupportActionBar()
        // getSupportActionBar returns the toolbar-backed bar just installed by
        // setSupportActionBar, which is what the !! relies on.
        ab!!.setTitle("")

        ab.setDisplayUseLogoEnabled(true)
        ab.setDisplayShowHomeEnabled(true)
        ab.setDisplayHomeAsUpEnabled(true)

    }

    /**
     * Posts roll_no, wrapped in Sender, to the "StudentPortalBoardInfo" method. The request runs
     * on the io scheduler and the observer on the main thread, so onNext can touch views directly.
     * roll_no must be non-null before this is called.
     */
    private fun callBoardInfoApi(){

        if (ApplicationUtils.isNetworkAvailable()) {

            apiInterface.fetchBoardInfo("StudentPortalBoardInfo", Sender(roll_no!!))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<BoardInfo>>{
                    override fun onComplete() {

                    }

                    override fun onSubscribe(d: Disposable) {
                        boardInfoDisposable = d
                    }

                    // Only a successful HTTP response with a body is handled; other HTTP responses
                    // are dropped with no message, while transport or parsing failures reach
                    // onError.
                    override fun onNext(t: Response<BoardInfo>) {
                        if (t!!.isSuccessful && t!!.body() != null) {

                            boardInfoModel = t!!.body()

                            if (t!!.body()!!.data != null) {

                                // Status "900" shows the two board panels, hides the no-data text
                                // and fills the single-value fields from row 0; any other status
                                // leaves the panels as the layout set them.
                                if (t.body()!!.data.status.equals(("900"))) {
                                    findViewById<LinearLayout>(R.id.board_suspension_left).visibility =
                                        View.VISIBLE
                                    findViewById<LinearLayout>(R.id.board_suspension_right).visibility =
                                        View.VISIBLE
                                    no_data.visibility = View.GONE

                                    shift.setText(boardInfoModel!!.data.data[0].shift)
                                    textViewAdmissionDate.setText(boardInfoModel!!.data.data[0].admission_date)
                                    textViewProgramBoard.setText(boardInfoModel!!.data.data[0].program)
                                    textViewRollNumberBoard.setText(boardInfoModel!!.data.data[0].clgRollNo)
                                    textViewRegistrationNumber.setText(boardInfoModel!!.data.data[0].board_Registration_No)

                                    // The adapter gets the full row list, so every board row
                                    // appears in the list while only row 0 fills the fixed text
                                    // views.
                                    pgcStudentBoardInfoAdapter = PGCStudentBoardInfoAdapter(
                                        boardInfoModel!!.data.data,
                                        applicationContext,
                                        R.layout.item_board_info_single_row
                                    )
                                    recyclerViewClassSectionBoardInfo.setAdapter(pgcStudentBoardInfoAdapter)
                                }

                            }else {
                                // A body whose data is null gets a retry prompt instead.
                                Toast.makeText(
                                    this@ProfileActivity,
                                    "Please try again.",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                        }

                    }

                    override fun onError(e: Throwable) {
                        // Failures that never produce a Response end here with the shared
                        // ERROR_MSG toast.
                        Toast.makeText(this@ProfileActivity,ERROR_MSG,Toast.LENGTH_SHORT).show()
                    }
                })


        }

        else {
            Toast.makeText(this, "" + CHECK_INTERNET, Toast.LENGTH_SHORT).show()

        }
    }


    /**
     * Shows a dialog that back presses and outside touches cannot dismiss. OK starts
     * DashboardActivity with clearing flags and finishes this screen. Callers clear the stored
     * login with ApplicationUtils.clearLogin before calling it.
     */
    fun SessionExpire(msg: String?,title : String?){
        val builder = AlertDialog.Builder(this)
        builder.setMessage(msg)
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { di, i ->
            val intent = Intent(this, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        builder.show()

    }

    /**
     * Sends roll_no and the device ID to the warning handler and lists the returned warnings;
     * meta.status of the first list element picks the branch.
     */
    private fun callSuspensionWarningApi(){

        ApplicationUtils.setAppContext(this)
        if (ApplicationUtils.isNetworkAvailable()){
           apiInterface.fetchSuspensionWarning("StudentPortalWarningSuspension.ashx", roll_no,
               ApplicationUtils.getDeviceID()
           ).subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(object : Observer<Response<MutableList<SuspensionWarningModel>>>{
                   override fun onComplete() {
                   }

                   override fun onSubscribe(d: Disposable) {
                   }

                   override fun onNext(t: Response<MutableList<SuspensionWarningModel>>) {
                       if (t!!.isSuccessful && t!!.body() != null) {


                           // Status and messages are read only from element 0 of the returned
                           // list.
                           if (t!!.body()!![0] != null) {
                               if (t.body()!![0].meta.status.equals(("900"))) {
                                   suspensionWarningModel = t!!.body()
                                   // The adapter is attached only when the first warning's first
                                   // data row has remarks; otherwise the list stays empty.
                                   if (suspensionWarningModel!![0].data[0].remarks != null) {
                                       pgcSuspensionWarningAdapter = PGCSuspensionWarningAdapter(
                                           suspensionWarningModel,
                                           applicationContext,
                                           R.layout.item_suspension_warnings_single_row
                                       )
                                       recyclerViewSuspensionWarning.setAdapter(
                                           pgcSuspensionWarningAdapter
                                       )

                                   }
                               }

                               else if (t.body()!![0].meta.status.equals(("910"))) {
                                   // Statuses "910" and "904" clear the stored login and then open
                                   // SessionExpire, whose OK button leaves for DashboardActivity.
                                   // "902" does nothing, and every other status toasts
                                   // data[0].msg.
                                   ApplicationUtils.clearLogin(this@ProfileActivity)

                                   SessionExpire("Your account has been login to other device.","Session Expired")
                               }

                               else if (t.body()!![0].meta.status.equals(("901"))) {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()
                               }
                               else if (t.body()!![0].meta.status.equals(("902"))) {
                               }
                               else if (t.body()!![0].meta.status.equals(("903"))) {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()
                               }
                               else if (t.body()!![0].meta.status.equals(("904"))) {
                                   ApplicationUtils.clearLogin(this@ProfileActivity)

                                   SessionExpire(t.body()!![0].data[0].msg, "Not Enrolled")
                               }
                               else if (t.body()!![0].meta.status.equals(("905"))) {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()
                               }
                               else if (t.body()!![0].meta.status.equals(("906"))) {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()
                               }
                               else if (t.body()!![0].meta.status.equals(("907"))) {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()
                               }
                               else if (t.body()!![0].meta.status.equals(("908"))) {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()
                               }
                               else {
                                   Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].msg,Toast.LENGTH_SHORT).show()

                               }

                           }
                       }
                   }
                   override fun onError(e: Throwable){
                       Toast.makeText(this@ProfileActivity,ERROR_MSG,Toast.LENGTH_SHORT).show()
                   }
               })
        }else{
            Toast.makeText(this,""+ CHECK_INTERNET,Toast.LENGTH_SHORT).show()
        }
    }
   /**
    * The menu follows the "parent" intent extra, not isitParent: a non-null extra inflates the
    * parents menu, anything else the student menu.
    */
   override fun onCreateOptionsMenu(menu: Menu):Boolean{
        if(intent.getStringExtra("parent") != null) {
            menuInflater.inflate(R.menu.pgc_parents_menu, menu)
        } else {
            menuInflater.inflate(R.menu.pgc_student_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Returns true for every item, including ids not listed, so none fall through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu -> {
                // isitParent is cleared first so the back navigation goes to DashboardActivity
                // even when the screen was opened from the parent dashboard.
                isitParent = false
                onBackPressed()
            }
            android.R.id.home -> onBackPressed()
            R.id.menuLogout -> logout()
            R.id.menuRateApp -> {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(RATE_APP_URL))
                startActivity(intent)
            }
            // The chooser lets the user pick a sharing app; any exception while starting it is
            // swallowed.
            R.id.menuShare -> try {
                val i = Intent(Intent.ACTION_SEND)
                i.type = "text/plain"
                i.putExtra(Intent.EXTRA_SUBJECT, "EL by PGC")
                i.putExtra(Intent.EXTRA_TEXT, "" + SHARE_APP_URL)
                startActivity(Intent.createChooser(i, "choose one"))
            } catch (e: Exception) {
            }
        }
        return true
    }

    /**
     * Asks for confirmation. Yes blanks the in-memory user state, clears the stored login and
     * restarts DashboardActivity; userInfoModel is dereferenced with !!, so it must be non-null by
     * then. No only closes the dialog.
     */
    private fun logout() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog.setMessage(USER_LOGOUT_MESSAGE)
        alertDialog.setIcon(R.mipmap.ic_launcher)
        alertDialog.setTitle("Hadaf")
        alertDialog.setCancelable(false)
        alertDialog.setPositiveButton("Yes") { dialog, which ->
            userInfoModel!!.userLoginState = ""
            userInfoModel!!.userName = ""
            ApplicationUtils.clearLogin(this)
            val intent = Intent(this, DashboardActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
            finish()
        }
        alertDialog.setNegativeButton("No") { dialog, which ->
        }
        alertDialog.show()
    }

    /**
     * Replaces the default back behaviour: it always starts a dashboard with the "student_pgc"
     * extra set to "0" and finishes this activity, choosing DashboardParent when isitParent is
     * true.
     */
    override fun onBackPressed() {
        if(isitParent == true){
            val intent = Intent(this, DashboardParent::class.java)
            intent.putExtra("student_pgc", "0")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        } else {
            val intent = Intent(this, DashboardActivity::class.java)
            intent.putExtra("student_pgc", "0")
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
            finish()
        }
    }


    /**
     * Offers camera or gallery. The choice is matched by its label text, so renaming "Take Photo"
     * in options without changing the comparison would send both choices to the gallery.
     */
    private fun selectImage() {
        val options =
            arrayOf<CharSequence>("Take Photo", "Choose from Gallery")
        val builder =
            AlertDialog.Builder(this)
        builder.setTitle("Add Photo!")
        builder.setItems(options) { dialog, item ->
            if(options[item] == "Take Photo") {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                startActivityForResult(takePictureIntent, CAPTURE_RESULT_CODE)
            } else {
                val intent = Intent(
                    Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                )
                intent.type = "image/*"
                // Setting the type clears the data URI given to the constructor, and the action is
                // then replaced, so the chooser asks for any image through ACTION_GET_CONTENT.
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, "Select Picture"),
                    SELECT_IMAGE_CODE
                )
            }
        }
        builder.show()
    }

    /**
     * Only RESULT_OK with a non-null intent is handled. Both branches turn the bitmap into a
     * Base64 JPEG with newlines removed and then start the upload.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    CAPTURE_RESULT_CODE -> {
                        // A capture intent without EXTRA_OUTPUT returns a small thumbnail bitmap
                        // under the "data" extra, so that thumbnail is what gets uploaded.
                        val bitmap = data.extras!!.get("data") as Bitmap?
                        imageBase64 = ""
                        if (bitmap != null) {
                            // Base64.DEFAULT breaks lines every 76 characters; removing "\n" makes
                            // one continuous string before it is sent.
                            imageBase64 = convertImageBase64(bitmap).replace("\n", "")
                            callChangeImageApi()
                        } else {
                            Toast.makeText(this, "Please select the valid Image", Toast.LENGTH_SHORT).show()
                        }

                    }
                    SELECT_IMAGE_CODE -> {
                        try {
                            pictureUri = data.data
                            // Decodes the whole picked image at full size; decodeStream returns
                            // null for data it cannot read, which leads to the invalid-image
                            // toast.
                            val bitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(pictureUri!!))
                            imageBase64 = ""
                            if (bitmap != null) {
                                imageBase64 = convertImageBase64(bitmap).replace("\n", "")
                                callChangeImageApi()
                            } else {
                                Toast.makeText(
                                    this,
                                    "Please select the valid Image",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: FileNotFoundException) {
                            // Only FileNotFoundException is caught here; it is printed and nothing
                            // is shown to the user.
                            e.printStackTrace()
                        }

                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Estimates the picked file's size from InputStream.available() and rejects anything above 2
     * MB. For example, 3,145,728 bytes gives 3,145,728 / 1,048,576 = 3.0, which is over 2, so a
     * toast shows and false is returned. A missing data URI returns false. A failure opening the
     * stream leaves the size at 0 and returns true.
     */
    private fun checkImageSize(data: Intent): Boolean {
        val imgSizee = data.data
        if (imgSizee != null) {
            var fileSizeInKB: Long = 0
            try {
                val image_stream = applicationContext.contentResolver.openInputStream(imgSizee)
                fileSizeInKB = image_stream!!.available().toLong()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val inMB = fileSizeInKB.toDouble() / (1024 * 1024)
            val check = inMB > 2
            return if (check) {
                Toast.makeText(this, "File Size is greater than 2", Toast.LENGTH_SHORT).show()
                false
            } else {
                true
            }
        } else {
            return false
        }
    }

    /**
     * Compresses the bitmap to JPEG at quality 100 and Base64-encodes the bytes with DEFAULT
     * flags; an encoding failure toasts ERROR_MSG and returns an empty string. It hides the shared
     * progress dialog on every path.
     */
    fun convertImageBase64(bitmap: Bitmap) : String {
        // This local shadows the imageBase64 field; callers store the returned value into the
        // field themselves.
        var imageBase64 = ""
        ApplicationUtils.hideProgressDialog()
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
        val byteArrayImage = baos.toByteArray()
        try{
            imageBase64 = Base64.encodeToString(byteArrayImage, Base64.DEFAULT)
            ApplicationUtils.hideProgressDialog()
        } catch (e : Exception){
            Toast.makeText(this,""+ ERROR_MSG,Toast.LENGTH_SHORT).show()
            ApplicationUtils.hideProgressDialog()

        }

        return imageBase64

    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the camera request code is handled, and the first result is read because only the
        // camera permission is requested.
        if (requestCode == MY_CAMERA_REQUEST_CODE) {
            camera_permission_granted = grantResults[0] == PackageManager.PERMISSION_GRANTED
        }
    }
    /**
     * Uploads imageBase64 with the student's roll number, admission form ID and current image
     * name, under a new file name built from the roll number and a compacted timestamp. loginValue
     * is read with !!, so it depends on the preferences branch of onCreate having loaded it. A
     * progress dialog is shown before the call and hidden in both onNext and onError.
     */
    private fun callChangeImageApi(){
        if (ApplicationUtils.isNetworkAvailable()){
            c = Calendar.getInstance().getTime()
            // Date.toString() has the form "EEE MMM dd HH:mm:ss zzz yyyy"; stripping spaces, "+"
            // signs and colons leaves one token of letters and digits, which is joined with the
            // roll number and ".jpg" below.
            date = c.toString() + ""
            date = date.replace(" ".toRegex(), "")
            date = date.replace("\\+".toRegex(), "")
            date = date.replace(":".toRegex(), "")

            val df = SimpleDateFormat("dd-MMM-yyyy")
            formattedDate = df.format(c)
            ApplicationUtils.showProgressDialog(this)

            apiInterface.changeImage("StudentPortalImageSave.ashx", loginValue!!.data!![0].rollNo,
                loginValue!!.data!![0].rollNo + date + ".jpg" , loginValue!!.data!![0].admission_Form_ID, imageBase64, loginValue!!.data!![0].image_Name, ApplicationUtils.getDeviceID()
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Response<MutableList<ChangeImageModel>>>{
                    override fun onComplete() {
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onNext(t: Response<MutableList<ChangeImageModel>>) {
                        ApplicationUtils.hideProgressDialog()
                        if (t!!.isSuccessful && t!!.body() != null) {
                            // Status "900" does nothing beyond hiding the dialog, so the screen
                            // keeps showing the earlier picture.
                            if (t.body()!![0].meta.status.equals(("900"))) {
                            }

                            else if (t.body()!![0].meta.status.equals(("910"))) {
                                // As in the warning handler, "910" and "904" clear the login and
                                // open SessionExpire; every other status toasts data[0].message.
                                ApplicationUtils.clearLogin(this@ProfileActivity)

                                SessionExpire("Your account has been login to other device.", "Session Expired")
                            }

                            else if (t.body()!![0].meta.status.equals(("901"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else if (t.body()!![0].meta.status.equals(("902"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else if (t.body()!![0].meta.status.equals(("903"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else if (t.body()!![0].meta.status.equals(("904"))) {
                                ApplicationUtils.clearLogin(this@ProfileActivity)
                                SessionExpire(t.body()!![0].data[0].message, "Not Enrolled")
                            }
                            else if (t.body()!![0].meta.status.equals(("905"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else if (t.body()!![0].meta.status.equals(("906"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else if (t.body()!![0].meta.status.equals(("907"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else if (t.body()!![0].meta.status.equals(("908"))) {
                                Toast.makeText(this@ProfileActivity,"" + t.body()!![0].data[0].message,Toast.LENGTH_SHORT).show()
                            }
                            else {
                                Toast.makeText(this@ProfileActivity, "" + t.body()!![0].data[0].message, Toast.LENGTH_SHORT).show()

                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        ApplicationUtils.hideProgressDialog()
                        Toast.makeText(this@ProfileActivity,ERROR_MSG,Toast.LENGTH_SHORT).show()
                    }
                })
        }else{
            Toast.makeText(this,""+ CHECK_INTERNET,Toast.LENGTH_SHORT).show()

        }
    }

    /**
     * Fetches the profile for username through the createEMS client. When the first entry's status
     * is "900", it stores the whole data list under "login_data" in the "cp" preferences, the same
     * key onCreate reads. Errors go to an empty handler and are ignored.
     */
    private fun callPersonalInfoApi(username: String){
        val personalInfo: Observable<Response<PersonalInfoData>>? = ApiInterface.createEMS().getPersonalInfoData(
            "GetStudentProfileDB",
            Sender(username))
        personalInfo?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->
            if (result.isSuccessful) {
                // isNullOrEmpty is checked first, so an empty list never reaches the get(0) status
                // check.
                if (!result?.body()?.data.isNullOrEmpty() && result?.body()!!.data?.get(0)?.status.equals("900")) {
                    val loginSharePreference = ComplexPreferences.getComplexPreferences(
                        this, "cp",
                        Context.MODE_PRIVATE)
                    loginSharePreference.putObject("login_data", result.body()!!.data)
                    loginSharePreference.commit()

                    //setting image
                    imageUri = Uri.parse(result.body()!!.data!![0].student_Pic)

                }
                }
        }, { error ->
        })

    }
}
