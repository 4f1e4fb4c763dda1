/*
 * Declares HTTP endpoints for Retrofit to implement at runtime, plus companion factories that
 * build configured implementations. Each method maps to one request: form-encoded POSTs send named
 * fields, @Body methods send a Gson-serialized JSON object, and @Url methods take their address
 * from the caller, while fixed-path methods resolve against the base URL of whichever factory
 * built the instance. Most methods return RxJava 2 Observables wrapping a Retrofit Response, so
 * nothing is sent until subscription, and non-2xx statuses arrive as values to inspect rather than
 * as errors. The factories differ only in base URL, in which Gson the converter uses, and in
 * whether a timeout-configured OkHttp client is attached.
 */
package pgc.elarn.pgcelearn.controller.interfaces

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import pgc.elarn.pgcelearn.controller.utilities.localELUrl
import pgc.elarn.pgcelearn.controller.utilities.mainUrl
import pgc.elarn.pgcelearn.controller.utilities.serverUrl
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionBody
import pgc.elarn.pgcelearn.model.AskQuestion.QuestionData
import pgc.elarn.pgcelearn.model.AskQuestion.SendQuestionBody
import pgc.elarn.pgcelearn.model.AskQuestion.SendQuestionData
import pgc.elarn.pgcelearn.model.CityAdmission
import pgc.elarn.pgcelearn.model.GenericModel
import pgc.elarn.pgcelearn.model.LoginModel
import pgc.elarn.pgcelearn.model.Model
import pgc.elarn.pgcelearn.model.Parent.BodyParent
import pgc.elarn.pgcelearn.model.Parent.ParentBody
import pgc.elarn.pgcelearn.model.Parent.ParentLoginResponce
import pgc.elarn.pgcelearn.model.Parent.ParentRegisterModel
import pgc.elarn.pgcelearn.model.PersonalInfo
import pgc.elarn.pgcelearn.model.ProgramAdmission
import pgc.elarn.pgcelearn.model.SendVideoQuestionBody
import pgc.elarn.pgcelearn.model.TimeTable.Sender
import pgc.elarn.pgcelearn.model.TotalMarksModel
import pgc.elarn.pgcelearn.model.academic_calendar.AcademicCalendarResponseModel
import pgc.elarn.pgcelearn.model.academic_calendar.CalendarSender
import pgc.elarn.pgcelearn.model.admission_model.AdmissionSaveModel
import pgc.elarn.pgcelearn.model.admission_model.CheckAdmissionAvailability
import pgc.elarn.pgcelearn.model.admission_model.DeclarationModel
import pgc.elarn.pgcelearn.model.admission_model.ProgramDetailsModel
import pgc.elarn.pgcelearn.model.analytics.PostAnalytics
import pgc.elarn.pgcelearn.model.elearn.ChapterVideoModel
import pgc.elarn.pgcelearn.model.elearn.ForgotPassSender
import pgc.elarn.pgcelearn.model.elearn.ForgotPasswordReciever
import pgc.elarn.pgcelearn.model.elearn.VideoModuleModel
import pgc.elarn.pgcelearn.model.notification.NotificationBody
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.model.notification.feedbackReciever
import pgc.elarn.pgcelearn.model.notification.submitFeedback
import pgc.elarn.pgcelearn.model.personal.PersonalInfoData
import pgc.elarn.pgcelearn.model.student_portal_models.ChangePasswordModel

import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiInterface {
    @FormUrlEncoded
    @POST
    fun OTPRegenerate(
        @Url url: String?,
        @Field("UserName") username: String?,
        @Field("MobileNo") mobileno: String?,
        @Field("UserMacAddress") macaddress: String?,
        @Field("AppName") appname: String?
    ): Observable<Response<List<Model.OTPResponse>>>

    /**
     * Sends the same field set as OTPRegenerate, except that OTP takes the place of MobileNo; the
     * body is parsed as a JSON array of OTPResponse.
     */
    @FormUrlEncoded
    @POST
    fun OTPVerification(
        @Url url: String?,
        @Field("UserName") username: String?,
        @Field("OTP") OTP: String?,
        @Field("UserMacAddress") Macaddress: String?,
        @Field("AppName") appname: String?
    ): Observable<Response<List<Model.OTPResponse>>>

    @POST
    fun ParentLogin(
        @Url url: String,
        @Body body: ParentBody
    ): Observable<Response<ParentLoginResponce>>

    @POST
    fun ParentRegister(
        @Url url: String?,
        @Body body: BodyParent
    ): Observable<Response<ParentRegisterModel>>

    /**
     * Posts the same four keys as OTPRegenerate and expects the same array-shaped reply, so both
     * responses can be handled by the same code.
     */
    @FormUrlEncoded
    @POST
    fun RegisterMobile(
        @Url url: String?,
        @Field("UserName") username: String?,
        @Field("MobileNo") mobileno: String?,
        @Field("UserMacAddress") macaddress: String?,
        @Field("AppName") appname: String?
    ): Observable<Response<List<Model.OTPResponse>>>

    @POST
    fun Send_Question(
        @Url url: String,
        @Body SendQuestionBody: SendQuestionBody
    ): Observable<Response<SendQuestionData>>

    /**
     * Returns a plain Call rather than an Observable, so the caller must execute or enqueue it. A
     * Call runs only once, so a retry needs clone().
     */
    @POST
    fun Send_QuestionEX(
        @Url url: String?,
        @Body SendVideoQuestionBody: SendVideoQuestionBody
    ): Call<SendQuestionData>

    /**
     * Posts the same credential keys as UserLogin plus version, device and MAC fields. The list
     * type is nullable, so callers must handle a missing body even on success.
     */
    @FormUrlEncoded
    @POST
    fun StepUserLogin(
        @Url url: String?,
        @Field("Application_Version") Application_Version: String?,
        @Field("Application_Name") application_name: String?,
        @Field("Device_Id") device_id: String?,
        @Field("User_name") user_name: String?,
        @Field("User_Password") user_Password: String?,
        @Field("UserMacAddress") Macaddress: String?,
        @Field("AppName") app_Name: String?
    ): Observable<Response<List<LoginModel>?>>

    @FormUrlEncoded
    @POST
    fun UserLogin(
        @Url url: String?,
        @Field("User_name") user_name: String?,
        @Field("User_Password") user_Password: String?
    ): Observable<Response<List<LoginModel>?>>

    @POST
    fun fetchNotifications(
        @Url url: String? ,
        @Body body: NotificationBody
    ): Observable<Response<NotificationRecieverModel>>

    /**
     * The fixed relative path is resolved against the factory's base URL, so the host depends on
     * which factory built the instance. A null id leaves the query parameter out.
     */
    @GET("api/General/GetVideos")
    fun getChapterVideoUrl(@Query("id") id: String?): Observable<Response<List<ChapterVideoModel?>?>?>?

    @FormUrlEncoded
    @POST
    fun fetchChangePassword(
        @Url url: String?,
        @Field("Student_ID") studentId: String?,
        @Field("Device_ID") deviceId:String?,
        @Field("Device_Name") deviceName: String?,
        @Field("New_Password") newPassword: String?,
        @Field("Old_Password") oldPassword: String?
    ): Observable<Response<List<ChangePasswordModel?>?>?>?

    @FormUrlEncoded
    @POST
    fun admissionSave(
        @Url url: String?,
        @Field("UserID") userId: String?,
        @Field("Device_ID") deviceId: String?,
        @Field("Device_Name") deviceName: String?,
        @Field("Application_Name") applicationName: String?,
        @Field("chkDecl") chkDecl: String?,
        @Field("ProgDet_ID") progDetId: String?,
        @Field("DOB") dob: String?,
        @Field("ObtMarks") obtMarks: String?,
        @Field("TotMarks") totMarks: String?,
        @Field("Degree_ID") degreeId: String?,
        @Field("Year_Matric_ID") yearMatricId: String?,
        @Field("drp_totalMarks") drp_totalMarks: String?,
        @Field("drp_group_matric") drp_group_matric: String?,
        @Field("drp_board_matric") drp_board_matric: String?,
        @Field("City_ID") cityId: String?,
        @Field("Std_bForm") stdBForm: String?,
        @Field("txt_email") txt_email: String?,
        @Field("txt_student_name") txtStudentName: String?,
        @Field("rb_gender") rb_gender: String?,
        @Field("txt_fathernic") txt_fatherNic: String?,
        @Field("txt_landline") txtLandLine: String?,
        @Field("txt_mobile") txtMobile: String?,
        @Field("txt_father_name") txtFatherName: String?,
        @Field("txt_address") txtAddress: String?,
        @Field("drpreligion") drpreligion: String?,
        @Field("drpnationality") drpNationality: String?,
        @Field("txt_rollno_matric") txtRollno_matric: String?,
        @Field("txtboard_registration") registration_num: String?,
        @Field("txt_insti_matric") txt_insti_matric: String?,
        @Field("drsp_insti_matric") drp_insti_matric: String?
    ): Observable<Response<AdmissionSaveModel?>>

    /**
     * Sends the MAC under the key Mac_Address, not UserMacAddress as the OTP and login calls do,
     * so the keys must not be swapped between these requests.
     */
    @FormUrlEncoded
    @POST
    fun userLogout(
        @Url url: String?,
        @Field("User_name") username: String?,
        @Field("Device_Id") deviceId: String?,
        @Field("Application_Name") application_name: String?,
        @Field("Application_Version") application_version: String?,
        @Field("Mac_Address") macAddress: String?
    ): Observable<Response<List<LoginModel?>>>

    /**
     * Posts the key Student_ID even though the parameter is named username. Only the key string
     * reaches the server.
     */
    @FormUrlEncoded
    @POST
    fun getPersonalInfo(
        @Url url:String?,
        @Field("Student_ID") username: String?,
        @Field("Device_ID") deviceID: String?
    ): Observable<Response<MutableList<PersonalInfo>>>?

@POST("StudentCalendarApiEx")
fun getStudentCalendarApi(@Body sender: CalendarSender): Call<AcademicCalendarResponseModel>

    /**
     * The QuestionBody is sent as JSON to the caller-supplied url, and the reply is parsed as a
     * single QuestionData object rather than a list.
     */
    @POST
    fun get_subjects(
        @Url url: String?,
        @Body sender: QuestionBody
    ): Observable<Response<QuestionData>>?

    @GET("api/General/GetSubjectAll")
    fun getVideoData(@Query("id") id: String?): Observable<Response<List<VideoModuleModel?>?>?>?

    @FormUrlEncoded
    @POST
    fun getProgramData(
        @Url url: String?,
        @Field("City_ID") cityid: String?
    ): Observable<Response<ProgramAdmission?>?>?

    @GET("StudentPortalCityDDL.ashx")
    fun getCityData(): Observable<Response<CityAdmission?>?>?

    @GET("OAGetDeclarations.ashx")
    fun getDeclarationData(): Observable<Response<List<DeclarationModel?>?>?>?

    @FormUrlEncoded
    @POST
    fun getProgramDetailsData(
        @Url url: String?,
        @Field("City_ID") cityid: String?,
        @Field("Program_ID") programId: String?
    ): Observable<Response<ProgramDetailsModel?>?>?

    @FormUrlEncoded
    @POST
    fun getTotalMarksData(
        @Url url: String?,
        @Field("Program_Detail_ID") programDetailsId: String?
    ): Observable<Response<TotalMarksModel?>?>?

    @GET("StudentPortalAdmGernericDDL.ashx")
    fun getGenericData(): Observable<Response<GenericModel?>?>?

    @POST
    fun postAnalytics(
        @Url url: String?,
        @Body sender: PostAnalytics?
    ): Observable<Response<String>>?

    @POST
    fun submitFeedback(
        @Url url: String?,
        @Body sender: submitFeedback?
    ): Observable<Response<feedbackReciever>>

    /**
     * Takes no arguments and uses a fixed .ashx path, like the other parameterless GETs, so it
     * only reaches the right endpoint on an instance whose base URL serves that path.
     */
    @GET("OACheckAdmissionDate.ashx")
    fun checkAdmissionAvailability(): Observable<Response<CheckAdmissionAvailability?>?>?

    @POST
    fun getPersonalInfoData(
        @Url url: String?,
        @Body sender: Sender?
    ): Observable<Response<PersonalInfoData>>?

    @POST
    fun forgotPassword(
        @Url url: String?,
        @Body sender: ForgotPassSender?
    ): Observable<Response<ForgotPasswordReciever>>?

    var retrofit: Retrofit

    /**
     * Each factory call builds a new Retrofit and, unless a client is passed in, a new default
     * OkHttpClient. Callers that call a factory per request repeat that setup every time.
     */
    companion object {
        /**
         * Lenient Gson accepts input that is not strict JSON, such as unquoted strings. Within
         * this interface only createAnalytics passes it to its converter; the other factories use
         * the converter's default Gson.
         */
        var gson: Gson =
            GsonBuilder().setLenient().create()


        /**
         * RxJava2CallAdapterFactory.create() makes synchronous Observables, so the request runs on
         * whichever thread subscribes. Callers need subscribeOn with a background scheduler,
         * because network calls on the Android main thread throw.
         */
        fun create(): ApiInterface {
            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mainUrl)
                .build()
                .create(
                    ApiInterface::class.java
                )
        }

        /**
         * Uses the same builder setup and base URL as create(). With no client set, it gets
         * OkHttp's default timeouts: 10 s for connect, read and write, and no overall call limit.
         */
        fun createEMS(): ApiInterface {
            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(mainUrl)
                .build()
                .create(
                    ApiInterface::class.java
                )
        }

        /**
         * These timeouts are in seconds. They are converted with toLong() because OkHttp takes a
         * long plus a TimeUnit.
         */
        private const val CONNECT_TIMEOUT = 30
        private const val WRITE_TIMEOUT = 15
        private const val READ_TIMEOUT = 30
        private const val CALL_TIMEOUT = 30
        fun createEMSWithTimeOut(): ApiInterface {
            val httpClient = OkHttpClient.Builder()
            // callTimeout limits the whole call, including connecting, writing and reading. For
            // example, a call that spends 20 s connecting has only 10 s left to read, even though
            // readTimeout alone would allow 30 s.
            httpClient.callTimeout(CALL_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .connectTimeout(CONNECT_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .writeTimeout(
                    WRITE_TIMEOUT.toLong(),
                    TimeUnit.SECONDS
                )
            // The built client is handed to Retrofit through .client(client). Without it, Retrofit
            // would fall back to a default client and lose the timeouts set above.
            val client: OkHttpClient = httpClient.build()

            // Apart from the custom client, this is the same configuration as create(), so
            // instances from both factories resolve relative paths against mainUrl.
            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .baseUrl(mainUrl)
                .build()
                .create(
                    ApiInterface::class.java
                )
        }
        /**
         * Has the same setup as create() but uses localELUrl as its base, so fixed-path methods
         * called on this instance go to that host instead.
         */
        fun creatStagingEMS(): ApiInterface {
            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(localELUrl)
                .build()
                .create(
                    ApiInterface::class.java
                )
        }

        /**
         * This is the only factory here whose converter uses the lenient gson, which suits replies
         * such as postAnalytics' Response<String> when they are not strict JSON.
         */
        fun createAnalytics(): ApiInterface {

            // The base URL is whatever serverUrl returns for the given address. Retrofit's build()
            // throws IllegalArgumentException if that value does not end in '/'.
            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(
                    GsonConverterFactory.create(
                        gson
                    )
                )
                .baseUrl(serverUrl("https://analytics.campus.example/"))
                .build()
                .create(
                    ApiInterface::class.java
                )
        }

        fun admission_create(): ApiInterface {

            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(
                    GsonConverterFactory.create()
                )
                .baseUrl(serverUrl("https://admission.campus.example/"))
                .build()
                .create(
                    ApiInterface::class.java
                )
        }

        fun forgotPassword_create(): ApiInterface {

            return Retrofit.Builder()
                .addCallAdapterFactory(
                    RxJava2CallAdapterFactory.create()
                )
                .addConverterFactory(
                    GsonConverterFactory.create()
                )
                .baseUrl(serverUrl("https://ems.campus.example/api/"))
                .build()
                .create(
                    ApiInterface::class.java
                )
        }
    }



}
