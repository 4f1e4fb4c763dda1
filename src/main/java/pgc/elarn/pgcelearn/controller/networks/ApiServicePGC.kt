/*
 * Binds server endpoints to RxJava2 Observables through Retrofit, with Gson turning request bodies
 * into JSON and replies back into model objects. No method fixes a path. Each takes its address as
 * @Url, so relative addresses resolve against the base of whichever companion factory built the
 * instance, and absolute ones override that base. Wrapping results in Response sends non-2xx
 * replies through onNext with their status code. Transport and conversion failures reach onError.
 * Some factories share one OkHttpClient that carries timeouts and an origin header, and the rest
 * use Retrofit's default client.
 */
package pgc.elarn.pgcelearn.controller.networks

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

import io.reactivex.Observable

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import pgc.elarn.pgcelearn.controller.interfaces.ApiInterface
import pgc.elarn.pgcelearn.controller.networks.interfaces.HeaderInterceptor
import pgc.elarn.pgcelearn.controller.utilities.getMainELUrl
import pgc.elarn.pgcelearn.controller.utilities.getMainSurveyUrl
import pgc.elarn.pgcelearn.controller.utilities.getMainUrl
import pgc.elarn.pgcelearn.controller.utilities.serverUrl
import pgc.elarn.pgcelearn.model.AskQuestion.HistorySenderEx
import pgc.elarn.pgcelearn.model.AskQuestion.StudentChat
import pgc.elarn.pgcelearn.model.AttemptedQuestionsModel
import pgc.elarn.pgcelearn.model.McqAnswer.McqAnswerItem as McqAnswer
import pgc.elarn.pgcelearn.model.McqsData
import pgc.elarn.pgcelearn.model.MicrosoftUserReceiver
import pgc.elarn.pgcelearn.model.Model
import pgc.elarn.pgcelearn.model.PastPaper
import pgc.elarn.pgcelearn.model.Pastpapers_model
import pgc.elarn.pgcelearn.model.Pre_weekdays_receiver
import pgc.elarn.pgcelearn.model.Pre_weekdays_sender
import pgc.elarn.pgcelearn.model.ProgramEx.ProgramExRequest
import pgc.elarn.pgcelearn.model.ProgramEx.ProgramExResponse
import pgc.elarn.pgcelearn.model.SenderMircroSoft
import pgc.elarn.pgcelearn.model.TestSessionSubjectModel
import pgc.elarn.pgcelearn.model.TimeTable.updateMcqModel
import pgc.elarn.pgcelearn.model.elearn.ForgotPassSender
import pgc.elarn.pgcelearn.model.elearn.ForgotPasswordReciever
import pgc.elarn.pgcelearn.model.insertModel
import pgc.elarn.pgcelearn.model.notification.NotificationBody
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel
import pgc.elarn.pgcelearn.model.notification.feedbackReciever
import pgc.elarn.pgcelearn.model.notification.submitFeedback
import pgc.elarn.pgcelearn.model.pgcsurvey.SurveryDetailPost
import pgc.elarn.pgcelearn.model.pgcsurvey.Survey
import pgc.elarn.pgcelearn.model.pgcsurvey.SurveyPost
import pgc.elarn.pgcelearn.model.pgcsurvey.surveyDetail.SurveyDetailResponce
import pgc.elarn.pgcelearn.model.pgcsurvey.surveyReciever
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Board
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.BoardParts
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.McqQuestion
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.ProgramSender
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Programs
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Subject
import pgc.elarn.pgcelearn.view.activities.NewELUserMicro.Topic
import pgc.elarn.pgcelearn.view.el_fragments.Sender
import pgc.elarn.pgcelearn.view.fragment.ProgramIdSender

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiServicePGC {

    @GET
    fun fetchNewsAndEvents(@Url url: String): Observable<Response<List<Model.NewsAndEvents>>>

    @GET
    fun fetchCampusNames(@Url url: String): Observable<Response<List<Model.CampusNames>>>

    @GET
    fun fetchCampusNamesProgrammes(@Url url: String): Observable<Response<List<Model.CampusNamesProgrammes>>>

    @GET
    fun fetchCanpusNetworkDetails(@Url url: String): Observable<Response<Model.CamousNetworkDetails>>

    /**
     * The campusId is added to the given address as the campus_id query parameter, so url
     * "details" with id "12" is requested as "details?campus_id=12".
     */
    @Headers("Content-Type: application/json")
    @GET
    fun fetchCampusDetails(
        @Url url: String,
        @Query("campus_id") campusId: String
    ): Observable<Response<List<Model.CampusDetails>>>




    /**
     * Gson serializes the SenderMircroSoft argument into the JSON body, and the reply is read as a
     * list, so a server answer that is a single JSON object fails conversion and reaches onError.
     */
    @POST
    fun isUserExistsInEL_DB(@Url url: String, @Body send: SenderMircroSoft): Observable<Response<List<MicrosoftUserReceiver>>>

    /**
     * Sends an updateMcqModel with PUT, while updateMcQS sends the same body type with POST, so
     * the chosen method must match the verb the target address accepts.
     */
    @PUT
    fun updateMcQ(@Url url: String, @Body send: updateMcqModel): Observable<Response<Any>>


    @GET
    fun fetchTestSessionSubjs(@Url url: String): Observable<Response<List<TestSessionSubjectModel>>>

    /**
     * Sender is also the request body for fetchSubjects, fetchTopics, fetchMCQAnswer,
     * fetchQuestionsWithAnswers and fetchAttemptedQuestionsWithAnswers, so only the address and
     * the expected reply type tell these calls apart.
     */
    @POST
    fun fetchQuestions(@Url url: String, @Body send: Sender): Observable<Response<List<McqQuestion>>>

    /**
     * With Response<Any>, Gson maps the reply into generic maps, lists, strings or doubles, so no
     * model class constrains what the server returns.
     */
    @POST
    fun insertData(@Url url: String, @Body send: insertModel): Observable<Response<Any>>

    // Mcqs
    @POST
    fun updateMcQS(@Url url: String, @Body send: updateMcqModel): Observable<Response<Any>>


    /**
     * Unlike the list endpoints, this reply is decoded as one ProgramExResponse object, so a JSON
     * array from the server would fail conversion.
     */
    @POST
    fun fetchBoardProgramEx(@Url url: String, @Body program: ProgramExRequest): Observable<Response<ProgramExResponse>>


    /**
     * Takes a ProgramIdSender where fetchProgrammes takes a ProgramSender, and both decode to a
     * list of Programs; fetchUserClassNew and fetchUserClass pair up the same way for BoardParts.
     */
    @POST
    fun fetchProgrammesNew(@Url url: String, @Body send: ProgramIdSender): Observable<Response<List<Programs>>>


    @POST
    fun fetchUserClassNew(@Url url: String, @Body send: ProgramIdSender): Observable<Response<List<BoardParts>>>

    @POST
    fun GetStudentChatEx(@Url url: String, @Body send: HistorySenderEx): Observable<Response<StudentChat>>

    @POST
    fun fetchPre_weekdays(@Url url: String, @Body send: Pre_weekdays_sender): Observable<Response<List<Pre_weekdays_receiver>>>

    @POST
    fun SaveSurveyDetail(@Url url: String, @Body send: SurveyPost): Observable<Response<surveyReciever>>

    @POST
    fun fetchSurveyDetail(@Url url: String, @Body send: SurveryDetailPost): Observable<Response<SurveyDetailResponce>>

    @GET
    fun fetchAllSurveys(@Url url: String): Observable<Response<Survey>>


    @POST
    fun fetchUserClass(@Url url: String, @Body send: ProgramSender): Observable<Response<List<BoardParts>>>

    @POST
    fun fetchProgrammes(@Url url: String, @Body send: ProgramSender): Observable<Response<List<Programs>>>

    @GET
    fun fetchBoards(@Url url: String): Observable<Response<List<Board>>>

    @POST
    fun fetchSubjects(@Url url: String, @Body send: Sender): Observable<Response<List<Subject>>>

    @POST
    fun fetchTopics(@Url url: String, @Body send: Sender): Observable<Response<List<Topic>>>

    @POST
    fun fetchPastPapers(@Url url: String, @Body filter: Pastpapers_model): Observable<Response<List<PastPaper>>>

    @POST
    fun fetchMCQAnswer(@Url url: String, @Body send: Sender): Observable<Response<List<McqAnswer>>>

    @POST
    fun fetchQuestionsWithAnswers(@Url url: String, @Body send: Sender): Observable<Response<McqsData>>

    @POST
    fun fetchAttemptedQuestionsWithAnswers(@Url url: String, @Body send: Sender): Observable<Response<AttemptedQuestionsModel>>

    @POST
    fun fetchNotifications(@Url url: String, @Body sender: NotificationBody): Observable<Response<NotificationRecieverModel>>

    @POST
    fun submitFeedback(@Url url: String, @Body sender: submitFeedback): Observable<Response<feedbackReciever>>



// Forgot Password
@POST
fun forgotPassword(@Url url: String, @Body send: ForgotPassSender): Observable<Response<ForgotPasswordReciever>>


    /**
     * Every factory below builds a new Retrofit instance and proxy on each call, and none caches
     * its result.
     */
    companion object {
        // Sets no custom client, so requests use Retrofit's default OkHttpClient with its
        // 10-second timeouts and no origin header. Retrofit.baseUrl throws
        // IllegalArgumentException unless the address ends with a slash, so whatever serverUrl
        // returns must keep it.
        fun create(): ApiServicePGC {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serverUrl("https://www.college.example/"))
                .build().create(ApiServicePGC::class.java)
        }

        // Built once when the companion object is initialized and shared by createNotification and
        // create2. Connect and read may each wait two minutes, and writes time out after 15
        // seconds. retryOnConnectionFailure(false) makes OkHttp report connection problems instead
        // of retrying them, and HeaderInterceptor adds the origin header to every request. Because
        // it is a var, reassigning it affects only instances built afterwards.
        var okHttpClient = OkHttpClient.Builder()
            .connectTimeout(2, TimeUnit.MINUTES)
            .readTimeout(2, TimeUnit.MINUTES)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .addInterceptor(HeaderInterceptor())
            .build()


        // Notification calls go through the shared okHttpClient, so they get the long timeouts and
        // the origin header.
        fun createNotification(): ApiServicePGC {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serverUrl("https://notify.vendor.example/api/Mobile/"))
                .client(okHttpClient)
                .build().create(ApiServicePGC::class.java)
        }

        // Same default client as create, and only the base address differs.
        fun createPrograms(): ApiServicePGC {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serverUrl("https://api.college.example/"))
                .build().create(ApiServicePGC::class.java)
        }

        // Reads the base address from getMainELUrl on each call and sends requests through the
        // shared okHttpClient.
        fun create2(): ApiServicePGC {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getMainELUrl())
                .client(okHttpClient)
                .build().create(ApiServicePGC::class.java)
        }

        // Takes its base from getMainSurveyUrl with the default client, so survey calls get
        // neither the origin header nor the long timeouts.
        fun create3(): ApiServicePGC {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getMainSurveyUrl())
                .build().create(ApiServicePGC::class.java)
        }

        // Same pattern, with getMainUrl as the base and the default client.
        fun createMain(): ApiServicePGC {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getMainUrl())
                .build().create(ApiServicePGC::class.java)
        }

        // Binds ApiInterface, not ApiServicePGC, to the portal base address, so its methods come
        // from that other interface, and it uses the default client.
        fun forgotPassword_create(): ApiInterface {
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(serverUrl("https://portal.college.example/api/"))
                .build().create(ApiInterface::class.java)
        }
    }
}
