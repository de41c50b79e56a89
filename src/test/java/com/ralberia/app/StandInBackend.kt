package com.ralberia.app

import android.os.Looper
import com.android.billingclient.api.BillingStandIn
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.SignupV2Request
import com.ralberia.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.ProfileNavigator
import profile.ProfileViewModel
import retrofit2.Retrofit

/**
 * What the tests below the screens share: the stand-in server on loopback, the app pointed at it
 * (the server setting), the preference store set up, and the real Retrofit module over it.
 */
class StandInBackend : ExternalResource() {
    lateinit var server: StubServer
    lateinit var retrofit: Retrofit
    lateinit var api: ApiService

    override fun before() {
        server = StubServer.start(0)
        System.setProperty(RetrofitModule.SERVER_SETTING, server.baseUrl())
        PreferencesHelper.initialize(RuntimeEnvironment.getApplication(), PreferencesKey.PREFS_NAME)
        val module = RetrofitModule()
        retrofit = module.provideRetrofit(module.provideOkHttpClient())
        api = module.provideApiService(retrofit)
        BillingStandIn.reset()
    }

    override fun after() {
        System.clearProperty(RetrofitModule.SERVER_SETTING)
        server.stop()
    }

    /** Collects a flow off the main thread while the main looper runs Retrofit's callbacks. */
    fun <T> collect(flow: suspend () -> Flow<T>): List<T> {
        val result = GlobalScope.async(Dispatchers.IO) { flow().toList() }
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted) {
            assertTrue("the flow did not end", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    /** Signs up someone born on 15 August 1990 (a Leo) and keeps the token as the app does. */
    fun signUp(): String {
        val request = SignupV2Request().apply {
            first_name = "Asha"; last_name = "Rao"; gender = "female"
            date_time_of_birth = "1990-08-15 07:05:00"; place_of_birth = "Pune, Maharashtra, India"
            device_type = "android"; device_id = "device-" + System.nanoTime()
        }
        val states = collect { LoginRepository(api, retrofit).postSignUpV2(request) }
        assertEquals(DataState.Loading, states[0])
        val token = (states[1] as DataState.Success<LogInResponse>).data.meta!!.access_token!!
        PreferencesHelper.write("auth_token", token)
        return token
    }

    /** Signed in as the launcher leaves it: the token, the profile it fetched and stored, the SKU list. */
    fun signIn(): String {
        val token = signUp()
        val navigator = object : ProfileNavigator {
            override fun openHome() {}
            override fun openNextScreen() {}
            override fun openPreviousScreen() {}
            override fun showError(message: String) {}
        }
        ProfileViewModel().apply { setNavigator(navigator) }.fetchProfile()
        com.ralberia.app.start.Launcher.waitUntil { PreferencesHelper.preferences.contains("_user_name") }
        java.lang.ref.Reference.reachabilityFence(navigator) // the view model holds it weakly
        RalberiaApplication.setSkuListResponse(collect { flow { emit(api.getSkuList("android").body()) } }.single())
        return token
    }
}
