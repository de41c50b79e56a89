/*
 * Declares the app's HTTP API as a Retrofit interface. Each method maps to one request, with its
 * verb and path taken from the annotation, mostly through ApiConstants. @Path, @Query, @Header and
 * @Body parameters fill the path placeholders, query string, headers and request body. Every
 * method except signup and askPaidQuery is a suspend function returning Response. Those methods
 * hand non-2xx replies back as data for BaseApiResponse.safeApiCall to turn into DataState, while
 * transport failures still throw.
 */
package com.ralberia.app.data.api

import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.CountryData
import com.ralberia.app.model.DailyHoroscopeResponse
import com.ralberia.app.model.DoBelovedBirthdayPuja
import com.ralberia.app.model.DoBelovedBirthdayPujaResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.HotQuestionQueryPlaceRequest
import com.ralberia.app.model.HotQuestionResponse
import com.ralberia.app.model.InAppMessageResponse
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.MessageResponse
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.PlaceQueryWithCreditRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.ProfileUpdateRequest
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.QuoteModel
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SKUListResponse
import com.ralberia.app.model.SignupRequest
import com.ralberia.app.model.SignupV2Request
import com.ralberia.app.model.SkuByQueryIdResponse
import com.ralberia.app.model.TransitsResponse
import com.ralberia.app.model.UpdateDeviceTokenRequest

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {
    /**
     * This and the next four annotations use literals equal to ApiConstants values, so editing
     * those constants does not move these requests.
     */
    @GET(value = "daily-quote")
    suspend fun getTodaysQuote(): Response<QuoteModel>

    @GET(value = "messages")
    suspend fun getMessages(): Response<MessageResponse>

    /**
     * Because this returns Unit rather than Response, Retrofit throws HttpException on a non-2xx
     * status, and any body is discarded.
     */
    @POST(value = "signup")
    suspend fun signup(@Body signupRequest: SignupRequest): Unit

    /**
     * A null country leaves the Region header out entirely rather than sending an empty value.
     */
    @POST(value = ApiConstants.SIGNUP_V2_URL)
    suspend fun noEmailSignup(
        @Header("Region") country: String?,
        @Body signupRequest: SignupV2Request
    ): Response<LogInResponse>

    @POST("login")
    suspend fun login(@Body logInRequest: LogInRequest): Response<LogInResponse>

    @GET("profile")
    suspend fun getProfileDetail(@Header("advertisement-id") adId: String): Response<ProfileData>

    /**
     * Sends one prepared multipart part, which carries its own form name and content type.
     */
    @Multipart
    @POST(value = ApiConstants.UPLOAD_PROFILE_IMG_URL)
    suspend fun uploadProfilePicture(@Part part: MultipartBody.Part): Response<ProfileData>

    /**
     * Sends the same request as uploadProfilePicture and likewise suspends and returns Response.
     */
    @Multipart
    @POST(value = ApiConstants.UPLOAD_PROFILE_IMG_URL)
    suspend fun uploadProfilePictureCall(@Part part: MultipartBody.Part): Response<ProfileData>

    @GET(value = ApiConstants.HOT_QUESTIONS_URL)
    suspend fun getHotQuestions(@Query("device_type") device_type: String): Response<HotQuestionResponse>

    /**
     * page is appended as a query parameter, so page 2 requests queries?page=2.
     */
    @GET(value = ApiConstants.GET_QUERY_URL)
    suspend fun getQuery(@Query("page") page: Int): Response<GetQueriesResponse>

    /**
     * Not a suspend function: nothing is sent until the caller runs execute or enqueue on the
     * returned Call, and each Call can run only once.
     */
    @POST(value = ApiConstants.ASK_QUERY_URL)
    fun askPaidQuery(@Body request: AskQuery): Call<QueryDetail>

    /**
     * Same endpoint and body as askPaidQuery, in coroutine form.
     */
    @POST(value = ApiConstants.ASK_QUERY_URL)
    suspend fun askQuery(@Body request: AskQuery): Response<QueryDetail>

    /**
     * Shares the queries path with getQuery; only POST versus GET distinguishes the two.
     */
    @POST(value = ApiConstants.ASK_QUERY_WITH_CREDIT_URL)
    suspend fun askQueryWithCredit(@Body request: AskWithQueryCreditRequest): Response<QueryDetail>

    /**
     * hotQueryPlace posts to this same path with a different body type.
     */
    @POST(value = ApiConstants.QUERY_PLACE_URL)
    suspend fun queryPlace(@Body request: QueryPlaceRequest): Response<QueryDetail>


    @POST(value = ApiConstants.BIRTHDAY_PUJA_URL)
    suspend fun doBirthdayPuja(@Body doBirthdayPujaRequest: DoBirthdayPujaRequest): Response<BaseResponse>

    /**
     * GET on the same path that doBirthdayPuja posts to.
     */
    @GET(value = ApiConstants.GET_BIRTHDAY_PUJA_DETAIL_URL)
    suspend fun getPujaDetails(): Response<PendingBirthdayPujaModel>

    @POST(value = ApiConstants.BELOVED_BIRTHDAY_PUJA_URL)
    suspend fun doBelovedBirthdayPuja(@Body doBelovedBirthdayPuja: DoBelovedBirthdayPuja): Response<DoBelovedBirthdayPujaResponse>

    /**
     * A Void response always has a null body, so success has to be read from isSuccessful or code;
     * safeApiCall would report it as an Error.
     */
    @POST(value = ApiConstants.FEEDBACK_URL)
    suspend fun sendFeedback(@Body feedbackRequest: FeedbackRequest): Response<Void>

    /**
     * POST with no body; a null timezone leaves the query parameter out.
     */
    @POST(value = ApiConstants.DAILY_HOROSCOPE_URL)
    suspend fun  postDailyHoroscope(
        @Query("timezone") timezone: String?
    ): Response<DailyHoroscopeResponse>

    /**
     * The caller supplies the full URL, absolute or relative to the base, instead of a path in the
     * annotation.
     */
    @GET
    suspend fun getWeeklyHoroscope(@Url url: String): Response<GetWeeklyHoroscopeResponse>

    @GET(value = ApiConstants.SKULIST_URL)
    suspend fun getSkuList(@Query("device_type") device_type: String): Response<SKUListResponse>

    @POST(value = ApiConstants.LINK_EMAIL_URL)
    suspend fun linkEmail(@Body linkEmailRequest: LinkEmailRequest): Response<LogInResponse>

    /**
     * PATCH on the same profile path that getProfileDetail reads with GET.
     */
    @PATCH(value = ApiConstants.PROFILE_URL)
    suspend fun profileUpdate(@Body profileRequest: ProfileUpdateRequest): Response<ProfileData>

    @GET(value = ApiConstants.TRANSITS_URL)
    suspend fun getTransit(@Query("timezone") timezone: String): Response<TransitsResponse>

    @GET(ApiConstants.IN_APP_MESSAGING_URL)
    suspend fun getInAppMessages(@Query("device_type") device_type: String): Response<InAppMessageResponse>

    @PATCH(value = ApiConstants.UPDATE_DEVICE_TOKEN_URL)
    suspend fun updateFCMToken(@Body updateDeviceTokenRequest: UpdateDeviceTokenRequest): Response<Void>

    /**
     * id fills the placeholder and both query values are appended, so id 7 requests
     * in-app-messages/7 with action and device_type in the query string; the raw ResponseBody is
     * returned unparsed.
     */
    @POST(ApiConstants.IN_APP_MESSAGING_ANALYTICS_URL)
    suspend fun respondInAppMessage(
        @Path("id") id: Int,
        @Query("action") action: String,
        @Query("device_type") device_type: String
    ): Response<ResponseBody>

    /**
     * Because the URL comes from the caller, this request can go to a host other than the base
     * one.
     */
    @GET
    suspend fun getCountry(@Url url: String): Response<CountryData>

    @POST(value = ApiConstants.ANDROID_SUBSCRIPTION_URL)
    suspend fun androidSubscriptionPurchase(@Body request: AndroidSubscriptionPurchaseRequest?): Response<Any>

    /**
     * Shares its endpoint with androidConsumableNonQuery; this variant parses the reply as
     * AndroidSubscriptionPurchaseResponse.
     */
    @POST(value = ApiConstants.ANDROID_CONSUMABLE_URL)
    suspend fun androidConsumable(
        @Body request: AndroidConsumableRequest?
    ): Response<AndroidSubscriptionPurchaseResponse>

    /**
     * Same request as androidConsumable, with the reply body ignored.
     */
    @POST(value = ApiConstants.ANDROID_CONSUMABLE_URL)
    suspend fun androidConsumableNonQuery(
        @Body request: AndroidConsumableRequest?
    ): Response<Void>

    // api for get sku with query id is as follows
    @GET(value = ApiConstants.SKU_BY_QUERY_ID_URL)
    suspend fun getSkuByQueryId(@Path("id") id: Int, @Query("device_type") device_type: String): Response<SkuByQueryIdResponse>

    // api for ask query to system
    @POST(value = ApiConstants.CREDIT_QUERY_PLACE_URL)
    suspend fun creditQueryPlace(@Body request: PlaceQueryWithCreditRequest): Response<QueryDetail>

    // api for ask query to system
    @POST(value = ApiConstants.QUERY_PLACE_URL)
    suspend fun hotQueryPlace(@Body request: HotQuestionQueryPlaceRequest): Response<QueryDetail>

    // invoke api for rate answer
    @PATCH(value = ApiConstants.RATE_QUERY_ANSWER_URL)
    suspend fun rateAnswer(@Path("id") query_id: Int, @Body request: RateQueryRequest):Response<ResponseBody>

    // invoke api for deleting query
    @DELETE(value = ApiConstants.GET_QUERY_DETAIL_URL)
    suspend fun deleteQuery(@Path("id") query_id:Int):Response<ResponseBody>

}
