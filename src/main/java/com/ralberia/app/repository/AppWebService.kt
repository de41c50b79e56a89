/*
 * Declares the Retrofit endpoints the app calls. Each method maps one HTTP verb and a path,
 * relative to the client's base URL, onto a request body, a path segment or a query parameter.
 * Completable results report only success or error, and Single results emit the parsed body once.
 * The one Call result must be run by its caller with execute or enqueue. No request is sent until
 * the returned object is subscribed to or the Call is run, and each subscription sends a request
 * of its own.
 */
package com.ralberia.app.repository

import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.CountryData
import com.ralberia.app.model.DoBelovedBirthdayPuja
import com.ralberia.app.model.DoBelovedBirthdayPujaResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.MessageResponse
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.ProfileUpdateRequest
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QuoteModel
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SignupRequest
import com.ralberia.app.model.UpdateDeviceTokenRequest

import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface AppWebService {
    //signup
    @POST("signup")
    fun signup(@Body request: SignupRequest): Completable

    //login
    @POST("login")
    fun login(@Body request: LogInRequest): Single<LogInResponse>

    @GET("profile")
    fun getProfileDetail(): Single<ProfileData>

    /**
     * PATCH sends the changed fields, and the reply is parsed as a whole ProfileData, so callers
     * can replace their copy of the profile with the result.
     */
    @PATCH("profile")
    fun profileUpdate(@Body request: ProfileUpdateRequest): Single<ProfileData>

    /**
     * Same endpoint as uploadProfilePictureCall. This form returns Single, that one a retrofit2 Call.
     */
    @Multipart
    @POST("profile/picture")
    fun uploadProfilePicture(@Part file: MultipartBody.Part): Single<ProfileData>

    @POST("queries/pay-and-ask")
    fun askQuery(@Body request: AskQuery): Single<QueryDetail>

    /**
     * The id fills the {id} path segment, as it does in rateAnswer.
     */
    @DELETE("queries/{id}")
    fun deleteQuery(@Path("id") query_id: Int): Completable

    /**
     * The page number becomes a query parameter, so page 2 is requested as queries?page=2.
     */
    @GET("queries")
    fun getQuery(@Query("page") page: Int): Single<GetQueriesResponse>

    @POST("feedback")
    fun sendFeedback(
            @Body request: FeedbackRequest
    ): Completable

    /**
     * With query_id 7 the request goes to queries/7/rating with the RateQueryRequest as its body,
     * and no response body is read.
     */
    @PATCH("queries/{id}/rating")
    fun rateAnswer(
            @Path("id") query_id: Int,
            @Body request: RateQueryRequest
    ): Completable

    @PATCH("notification-token")
    fun updateFCMToken(@Body request: UpdateDeviceTokenRequest): Completable

    @GET("messages")
    fun getMessages(): Single<MessageResponse>

    /**
     * A Call can be executed only once, so a retry needs clone(); unlike the Rx forms it runs on
     * no scheduler unless its caller arranges one.
     */
    @Multipart
    @POST("profile/picture")
    fun uploadProfilePictureCall(
            @Part file: MultipartBody.Part
    ): Call<ProfileData>

    @GET("json")
    fun getCountry(): Single<CountryData>

    @GET("daily-quote")
    fun getTodaysQuote(): Single<QuoteModel>

    @GET("api/horoscopes/weekly")
    fun getWeeklyHoroscope(): Single<GetWeeklyHoroscopeResponse>

    //birthday puja for beloved person
    @POST("birthday_puja/beloved_birthday_puja")
    fun doBelovedBirthdayPuja(@Body request: DoBelovedBirthdayPuja): Single<DoBelovedBirthdayPujaResponse>

    //birthday puja status
    @GET("pujas/birthday")
    fun getPujaDetails(): Single<PendingBirthdayPujaModel>

    /**
     * Posts straight to queries, while askQuery posts to queries/pay-and-ask; both parse the reply
     * as QueryDetail.
     */
    @POST("queries")
    fun askQueryWithCredit(@Body request: AskWithQueryCreditRequest): Single<QueryDetail>

    @POST("pujas/birthday")
    fun doBirthdayPuja(@Body request: DoBirthdayPujaRequest): Single<BaseResponse>
}
