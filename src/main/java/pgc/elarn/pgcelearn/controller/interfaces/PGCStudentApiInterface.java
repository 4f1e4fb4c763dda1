/*
 * Declares the HTTP POST endpoints of the student portal, which a Retrofit instance turns into
 * requests. Every method except FETCHDATA takes its full endpoint as the first argument through
 * @Url, so only FETCHDATA's relative path depends on the base URL. Form-encoded methods send each
 * argument as a named field, while @Body methods hand a model object to the registered converter
 * for serialization. Observable results issue the request on subscription and wrap the parsed body
 * in a Response, so callers read the status themselves.
 */
package pgc.elarn.pgcelearn.controller.interfaces;

import io.reactivex.Observable;

import java.util.List;

import pgc.elarn.pgcelearn.model.PersonalInfo;
import pgc.elarn.pgcelearn.model.TimeTable.TimeTable_Data;
import pgc.elarn.pgcelearn.model.analytics.PostAnalytics;
import pgc.elarn.pgcelearn.model.attendance.month_attendance.GetSingleMonthAttendanceResponse;
import pgc.elarn.pgcelearn.model.attendance.month_attendance.GetSingleMonthSender;
import pgc.elarn.pgcelearn.model.exam_detail.ExamMainDetail;
import pgc.elarn.pgcelearn.model.exam_detail.ExamResult;
import pgc.elarn.pgcelearn.model.exam_detail.SenderExam;
import pgc.elarn.pgcelearn.model.exam_result.GetExamResultResponse;
import pgc.elarn.pgcelearn.model.fee_data.FeeReciever;
import pgc.elarn.pgcelearn.model.notification.NotificationBody;
import pgc.elarn.pgcelearn.model.notification.NotificationRecieverModel;
import pgc.elarn.pgcelearn.model.profile.BoardInfo;
import pgc.elarn.pgcelearn.model.student_attendance.Attendance_data;
import pgc.elarn.pgcelearn.model.student_attendance.Sender;
import pgc.elarn.pgcelearn.model.student_portal_models.AssesmentResponseDetailsModel;
import pgc.elarn.pgcelearn.model.student_portal_models.AssesmentResponseMainModel;
import pgc.elarn.pgcelearn.model.student_portal_models.ChangeImageModel;
import pgc.elarn.pgcelearn.model.student_portal_models.ExamResultModel;
import pgc.elarn.pgcelearn.model.student_portal_models.FeeChallanModel;
import pgc.elarn.pgcelearn.model.student_portal_models.LoginResponse;
import pgc.elarn.pgcelearn.model.student_portal_models.SuspensionWarningModel;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface PGCStudentApiInterface {

    /**
     * Field names are sent exactly as written, case included, such as User_name next to
     * User_Password, and Retrofit omits any field whose argument is null. Because the result is
     * wrapped in Response, a non-2xx status still arrives through onNext with a null body, and
     * only network or conversion failures reach onError.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<LoginResponse>>> doLoginnet(@Url String url,
                                                         @Field("User_name") String user_name,
                                                         @Field("User_Password") String User_Password);

    /**
     * Sends six form fields in one POST and parses the body as a list of ChangeImageModel.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ChangeImageModel>>> changeImage(@Url String url,
                                                             @Field("Student_ID") String student_Id,
                                                             @Field("File_Name") String file_name,
                                                             @Field("Admission_Form_ID") String admission_Form_ID,
                                                             @Field("Image_Code") String Image_Code,
                                                             @Field("Old_Image") String Old_Image,
                                                             @Field("Device_ID") String device_Id);

    /**
     * Written out in full because the imported Sender is the student_attendance one.
     * fetchTimeTable, fetchBoardInfo and fetchAssesmentMainApi take this same TimeTable Sender.
     */
    @POST
    Observable<Response<GetExamResultResponse>> fetchExamResult(@Url String url, @Body pgc.elarn.pgcelearn.model.TimeTable.Sender sender);

    @FormUrlEncoded
    @POST
    Observable<Response<List<PersonalInfo>>> getPersonalInfo(@Url String url,
                                                             @Field("Student_ID") String student_Id,
                                                             @Field("Device_ID") String device_Id);

    @POST
    Observable<Response<TimeTable_Data>> fetchTimeTable(@Url String url, @Body pgc.elarn.pgcelearn.model.TimeTable.Sender sender);

    /**
     * Posts a serialized SenderExam body and expects a single ExamResult rather than a list.
     */
    @POST
    Observable<Response<ExamResult>> fetchAssesmentDetailsApi(@Url String url, @Body SenderExam sender);

    /**
     * The only endpoint with a fixed relative path and a plain Call. Nothing is sent until the
     * caller executes or enqueues it, and it takes the imported student_attendance Sender.
     */
    @POST("students_fee_list")
    Call<FeeReciever> FETCHDATA(@Body Sender sender);

    /**
     * Returns the same FeeReciever as FETCHDATA, but to a caller-given URL and through an
     * Observable.
     */
    @POST
    Observable<Response<FeeReciever>> fetchChallanData(@Url String url, @Body Sender sender);

    @POST
    Observable<Response<NotificationRecieverModel>> fetchNotifications(@Url String url, @Body NotificationBody sender);

    @POST
    Observable<Response<BoardInfo>> fetchBoardInfo(@Url String url, @Body pgc.elarn.pgcelearn.model.TimeTable.Sender sender);

    @POST
    Observable<Response<GetSingleMonthAttendanceResponse>> fetchSingleMonthAttendance(@Url String url, @Body GetSingleMonthSender sender);

    /**
     * Shares the student_attendance Sender body with fetchChallanData and FETCHDATA.
     */
    @POST
    Observable<Response<Attendance_data>> fetchAttendance(@Url String url, @Body Sender sender);

    /**
     * The body is parsed into a String, so the registered converter must be able to produce one.
     */
    @POST
    Observable<Response<String>> postAnalytics(@Url String url, @Body PostAnalytics sender);


    /**
     * Sends Class_Level_ID along with Student_ID and Device_ID, and parses the body as a list of
     * FeeChallanModel.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<FeeChallanModel>>> fetchChallan(@Url String url,
                                                             @Field("Student_ID") String Student_ID,
                                                             @Field("Class_Level_ID") String Class_Level_ID,
                                                             @Field("Device_ID") String Device_ID);

    @POST
    Observable<Response<ExamMainDetail>> fetchAssesmentMainApi(@Url String url, @Body pgc.elarn.pgcelearn.model.TimeTable.Sender sender);


    /**
     * A form-encoded request keyed by Class_Exam_ID whose result is a list.
     * fetchAssesmentDetailsApi instead posts a SenderExam body to its URL and gets one ExamResult.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<AssesmentResponseDetailsModel>>> fetchAssesmentDetails(@Url String url,
                                                                                    @Field("Student_ID") String Student_ID,
                                                                                    @Field("Class_Exam_ID") String Class_Exam_ID,
                                                                                    @Field("Device_ID") String Device_ID);

    /**
     * Sends five fields, with Enrollment_ID, Class_Level_ID and Campus_ID alongside the student
     * and device ids.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<AssesmentResponseMainModel>>> fetchAssesmentMain(@Url String url,
                                                                              @Field("Enrollment_ID") String Enrollment_ID,
                                                                              @Field("Class_Level_ID") String Class_Level_ID,
                                                                              @Field("Campus_ID") String Campus_ID,
                                                                              @Field("Student_ID") String Student_ID,
                                                                              @Field("Device_ID") String Device_ID);


    /**
     * Keyed by Student_ID and Enrollment_ID. fetchExamResult instead posts a TimeTable Sender body
     * and gets one GetExamResultResponse.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<ExamResultModel>>> fetchResult(@Url String url,
                                                            @Field("Student_ID") String Student_ID,
                                                            @Field("Enrollment_ID") String Enrollment_ID,
                                                            @Field("Device_ID") String Device_ID);

    /**
     * Sends only Student_ID and Device_ID, which every form-encoded method here except doLoginnet
     * also sends.
     */
    @FormUrlEncoded
    @POST
    Observable<Response<List<SuspensionWarningModel>>> fetchSuspensionWarning(@Url String url,
                                                                              @Field("Student_ID") String Student_ID,
                                                                              @Field("Device_ID") String Device_ID);
}
