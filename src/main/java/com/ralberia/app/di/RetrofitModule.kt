package com.ralberia.app.di

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.data.api.ApiConstants
import com.ralberia.app.data.api.ApiService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The network graph: one OkHttp client that signs each call with the stored token, Retrofit with
 * Gson on the server's base URL, and the API.
 */
@Module
@InstallIn(SingletonComponent::class)
class RetrofitModule {

    companion object {
        /**
         * The server setting: the system property "ralberia.server" (a base URL such as
         * http://127.0.0.1:8080/) points every call, the absolute URLs too, at that server.
         * Unset, the URLs the code names are used.
         */
        const val SERVER_SETTING = "ralberia.server"

        fun baseUrl(): String = System.getProperty(SERVER_SETTING) ?: ApiConstants.BASE_URL

        /** Sends a call for any host to the configured server, path and query kept. */
        val serverInterceptor = Interceptor { chain ->
            val server = System.getProperty(SERVER_SETTING)?.toHttpUrl()
            val request = chain.request()
            if (server == null) {
                chain.proceed(request)
            } else {
                val url = request.url.newBuilder()
                    .scheme(server.scheme).host(server.host).port(server.port).build()
                chain.proceed(request.newBuilder().url(url).build())
            }
        }
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            val request = chain.request()
            if (token.isNullOrEmpty()) {
                chain.proceed(request)
            } else {
                chain.proceed(request.newBuilder().header("Authorization", "Bearer $token").build())
            }
        }
        .addInterceptor(serverInterceptor)
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(baseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    @Provides
    @Singleton
    fun provideApiService(retrofit: Retrofit): ApiService = retrofit.create(ApiService::class.java)
}
