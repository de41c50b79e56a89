package com.ralberia.base.base

import android.app.Application
import app.network2.ApiClient
import com.ralberia.app.di.RetrofitModule
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.network.ApiClient.AuthInterceptor

/**
 * The older generation's application base. Its network clients are injected from one component,
 * shared by every instance, so a client may reach it through a new BaseApplication().
 */
open class BaseApplication : Application() {

    fun getBaseComponent(): BaseComponent = BaseComponent
}

/**
 * Retrofit for the older clients: Gson bodies, RxJava2 calls, the stored token on each call, and the
 * server setting of RetrofitModule (base URL and redirect of every host).
 */
object BaseComponent {

    private val retrofit: Retrofit by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor())
            .addInterceptor(RetrofitModule.serverInterceptor)
            .build()
        Retrofit.Builder()
            .baseUrl(RetrofitModule.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun inject(client: ApiClient) {
        client.retrofit = retrofit
    }
}
