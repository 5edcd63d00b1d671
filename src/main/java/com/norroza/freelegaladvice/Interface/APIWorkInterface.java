/*
 * Declares the app's HTTP endpoints as a Retrofit service. Retrofit generates the implementation
 * and resolves each relative path against the base URL of the Retrofit instance that creates it.
 * Methods marked @FormUrlEncoded and @POST send their arguments as a form body under the key named
 * in each @Field, while the @GET methods take no arguments and send no body. Every method returns
 * an unexecuted Call, so nothing is sent until the caller runs execute() or enqueue(), and a Call
 * runs only once, so a retry needs clone().
 */
package com.norroza.freelegaladvice.Interface;

import com.norroza.freelegaladvice.Response.CityListViewResponse;
import com.norroza.freelegaladvice.Response.ClientListViewResponse;
import com.norroza.freelegaladvice.Response.ClientLoginResponse;
import com.norroza.freelegaladvice.Response.ClientProfileResponse;
import com.norroza.freelegaladvice.Response.ClientSignUpResponse;
import com.norroza.freelegaladvice.Response.CongratsInfoResponse;
import com.norroza.freelegaladvice.Response.CustomDialogResponse;
import com.norroza.freelegaladvice.Response.CustomDialogResponse2;
import com.norroza.freelegaladvice.Response.CustomQueryAnswer;
import com.norroza.freelegaladvice.Response.DashBoardResponse;
import com.norroza.freelegaladvice.Response.DialogQueryResponse;
import com.norroza.freelegaladvice.Response.FreeQueryResponse;
import com.norroza.freelegaladvice.Response.LawyerApproveResponse;
import com.norroza.freelegaladvice.Response.LawyerClientProfileResponse;
import com.norroza.freelegaladvice.Response.LawyerContactUsResponse;
import com.norroza.freelegaladvice.Response.LawyerLoginResponse;
import com.norroza.freelegaladvice.Response.LawyerSignUpResponse;
import com.norroza.freelegaladvice.Response.MyQuestionResponse;
import com.norroza.freelegaladvice.Response.NextQueryResponse;
import com.norroza.freelegaladvice.Response.ProfileAnswerResponse;
import com.norroza.freelegaladvice.Response.SendDashDataResponse;
import com.norroza.freelegaladvice.Response.ShowAnswerDashBoardResponse;
import com.norroza.freelegaladvice.Response.StateListViewResponse;
import com.norroza.freelegaladvice.Response.Top5LawyerListViewResponse;
import com.norroza.freelegaladvice.Response.TopLawyerListViewResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface APIWorkInterface {
    @FormUrlEncoded
    @POST("quick_query.php")
    Call<FreeQueryResponse> getQuery(@Field("name") String name, @Field("email") String email,
                                     @Field("mobile") String mobile, @Field("issue") String issue, @Field("query") String query,
                                     @Field("city") String city, @Field("state") String state);

    /**
     * Parameters run name, mobile, email, whereas getQuery takes name, email, mobile. All of them
     * are Strings, so a call with two of them swapped still compiles and posts the values under
     * the wrong keys. A null argument is left out of the form rather than sent as an empty value.
     */
    @FormUrlEncoded
    @POST("user_register.php")
    Call<ClientSignUpResponse> Add(@Field("name") String name, @Field("mobile") String mobile,
                                   @Field("email") String email, @Field("password") String password,
                                   @Field("city") String city, @Field("state") String state);


    /**
     * Keys here are capitalised and underscored (User_Name, Mobile_No, Email_id), unlike the
     * lowercase keys of Add and getData. State comes before city in the parameter list, the
     * reverse of Add.
     */
    @FormUrlEncoded
    @POST("lawyer_sign_up.php")
    Call<LawyerSignUpResponse> AddLawyer(@Field("User_Name") String name, @Field("Mobile_No") String mobile,
                                         @Field("Email_id") String email, @Field("Password") String password,
                                         @Field("Practice") String practice, @Field("enroll") String enroll,
                                         @Field("address") String address, @Field("state") String state,
                                         @Field("city") String city);


    @FormUrlEncoded
    @POST("lawyer_login.php")
    Call<LawyerLoginResponse> LawyerLog(@Field("Mobile_No") String mobile, @Field("Password") String pass);

    @FormUrlEncoded
    @POST("user_login.php")
    Call<ClientLoginResponse> getData(@Field("mobile") String mobile, @Field("password") String pass);

    /**
     * The Java parameter des is sent under the key description, and unlike getQuery no name field
     * is posted.
     */
    @FormUrlEncoded
    @POST("quick_legal.php")
    Call<DialogQueryResponse> dialogQuery(@Field("mobile") String mobile, @Field("email") String em,
                                          @Field("issue") String issue, @Field("description") String des,
                                          @Field("city") String city);

    @FormUrlEncoded
    @POST("user_page.php")
    Call<NextQueryResponse> sendQuery(@Field("issue") String issue, @Field("city") String city,
                                      @Field("subject") String subject, @Field("question") String question,
                                      @Field("mobile") String mobile);


    /**
     * This call and sendResQUE take identical fields and differ only in endpoint and response
     * type.
     */
    @FormUrlEncoded
    @POST("query_with_lawyer.php")
    Call<CustomDialogResponse> sendResponse(@Field("user") String user, @Field("id") String id,
                                            @Field("Email_id") String email, @Field("case") String legalCase,
                                            @Field("query") String query);

    @FormUrlEncoded
    @POST("query_with_lawyer_top.php")
    Call<CustomDialogResponse2> sendResQUE(@Field("user") String user, @Field("id") String id,
                                           @Field("Email_id") String email, @Field("case") String legalCase,
                                           @Field("query") String query);

    /**
     * top is an Integer rather than a String. A non-null value is written into the form as its
     * decimal text, so 1 is sent as "1", while a null top is left out of the body entirely and
     * only id is posted.
     */
    @FormUrlEncoded
    @POST("advocate_profile.php")
    Call<LawyerClientProfileResponse> lawyer(@Field("id") String id, @Field("top") Integer top);

    @FormUrlEncoded
    @POST("advocate_profile2.php")
    Call<ClientProfileResponse> lawyerRes(@Field("id") String id);

    /**
     * sno and mobile travel as Strings, so a value read from a parsed model, such as
     * DashBoardResponseModel.getSno(), can be passed straight through without conversion.
     */
    @FormUrlEncoded
    @POST("lawyer_answer.php")
    Call<SendDashDataResponse> sendDash(@Field("sno") String sno, @Field("mobile") String mobile,
                                        @Field("query") String query, @Field("answer") String answer);

    /**
     * showQuery, showCongrats, showProfileAnswer, showAnswer and sendApprove each post only a
     * mobile value. They differ in endpoint and reply type, so the method chosen, not the
     * argument, decides what comes back.
     */
    @FormUrlEncoded
    @POST("question_detail.php")
    Call<MyQuestionResponse> showQuery(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("query_responce_detail.php")
    Call<CongratsInfoResponse> showCongrats(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("profile_laywer_answer.php")
    Call<ProfileAnswerResponse> showProfileAnswer(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("list_laywer_answer.php")
    Call<CustomQueryAnswer> showLawyerAnswer(@Field("id") String id);

    @FormUrlEncoded
    @POST("lawyer_dashboard.php")
    Call<ShowAnswerDashBoardResponse> showAnswer(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("lawyer_approve.php")
    Call<LawyerApproveResponse> sendApprove(@Field("mobile") String mobile);

    @FormUrlEncoded
    @POST("lawyer_query.php")
    Call<LawyerContactUsResponse> sendContact(@Field("name") String name, @Field("email") String email, @Field("query") String query);

    @GET("top_5_advocate.php")
    Call<Top5LawyerListViewResponse> getTop5List();

    @GET("top_dvocate_list.php")
    Call<TopLawyerListViewResponse> getTopList();

    @GET("query_show_lawyer.php")
    Call<DashBoardResponse> showDash();

    @GET("city_list.php")
    Call<CityListViewResponse> getCity();

    @GET("state.php")
    Call<StateListViewResponse> getStateLawyer();

    @GET("legal_issues.php")
    Call<ClientListViewResponse> getIssueData();


}
