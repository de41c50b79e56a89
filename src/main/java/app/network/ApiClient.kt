/*
 * Builds an OkHttp and Retrofit stack once per instance and exposes the AppWebService created from
 * it. All setup happens in init: the OkHttp client gets its interceptors, and Retrofit then uses
 * that client with Gson conversion. AuthInterceptor reads the stored token on every request, not
 * at build time, so a token saved after construction still reaches later calls. getWebService
 * builds a fresh ApiClient and hands back that new instance's service.
 */
package app.network

import android.content.Context
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.repository.AppWebService
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class ApiClient(ctx: Context) {

    /**
     * Holds the ApiClient most recently built by getWebService; nothing else reads it.
     */
    private var api: ApiClient? = null
    private val webService : AppWebService
    /**
     * Public so ErrorParser can borrow this instance's Gson response converter to decode error
     * bodies.
     */
    public var retrofit : Retrofit

    init {
        val logging: HttpLoggingInterceptor = HttpLoggingInterceptor()
        // BODY logs request and response headers and full bodies.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        // Keeps the bearer token added by AuthInterceptor out of the log output; its value is
        // masked.
        logging.redactHeader("Authorization")
        // Interceptors run in the order they are added. AuthInterceptor runs first, so the logger
        // sees its headers. The server interceptor runs after logging, so the logger does not show
        // its changes.
        val httpClient = OkHttpClient.Builder()
            .connectTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .addInterceptor(AuthInterceptor())
            .addInterceptor(logging)
            .addInterceptor(RetrofitModule.serverInterceptor)
            .build()

        // Retrofit requires the base URL to end in "/" for relative endpoint paths to resolve.
        retrofit = Retrofit.Builder().client(httpClient).addConverterFactory(GsonConverterFactory.create()).baseUrl("https://api.horoscope-service.example/").build()
        webService = retrofit.create(AppWebService::class.java)
    }

    // Adds the JSON headers to every request, plus the bearer token once one is stored.
    class AuthInterceptor : Interceptor {

        override fun intercept(chain: Interceptor.Chain): Response {
            val original = chain.request()
            val request: Request
            // A missing token falls back to "" and is treated the same as an empty one: no
            // Authorization header is sent.
            if (AppPreferences.getPreferences().getString("auth_token", "").equals("")) {
                val builder = original.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Cache-Control", "no-cache")
                    .method(original.method, original.body)
                request = builder.build()
            }
            else {
                val builder = original.newBuilder()
                    .header("Content-Type", "application/json")
                    .header("Cache-Control", "no-cache")
                    .header("Authorization", "Bearer " + AppPreferences.getPreferences().getString("auth_token", ""))
                    .method(original.method, original.body)
                request = builder.build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * Each call constructs a new ApiClient, and with it a new OkHttp client and Retrofit, and
     * overwrites api with it.
     */
    fun getWebService(ctx: Context): AppWebService? {
        api = ApiClient(ctx)
        return api!!.webService

    }

}
