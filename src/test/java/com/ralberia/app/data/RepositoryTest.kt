package com.ralberia.app.data

import android.os.Looper
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.SignupV2Request
import com.ralberia.base.session.SessionListener
import com.ralberia.stubserver.StubServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The repositories on the real Retrofit module, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    private lateinit var server: StubServer
    private lateinit var login: LoginRepository
    private lateinit var queries: QueryRepository

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(RetrofitModule.SERVER_SETTING, server.baseUrl())
        PreferencesHelper.initialize(RuntimeEnvironment.getApplication(), PreferencesKey.PREFS_NAME)
        val module = RetrofitModule()
        val retrofit = module.provideRetrofit(module.provideOkHttpClient())
        val api = module.provideApiService(retrofit)
        login = LoginRepository(api, retrofit)
        queries = QueryRepository(api, retrofit)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitModule.SERVER_SETTING)
        server.stop()
    }

    /** Collects a flow off the main thread while the main looper runs Retrofit's callbacks. */
    private fun <T> collect(flow: suspend () -> Flow<T>): List<T> {
        val result = GlobalScope.async(Dispatchers.IO) { flow().toList() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    private fun signUp(): String {
        val request = SignupV2Request().apply {
            first_name = "Asha"; last_name = "Rao"; gender = "female"
            date_time_of_birth = "1990-08-15 07:05:00"; place_of_birth = "Pune, Maharashtra, India"
            device_type = "android"; device_id = "device-" + System.nanoTime()
        }
        val states = collect { login.postSignUpV2(request) }
        assertEquals(DataState.Loading, states[0])
        val token = ((states[1] as DataState.Success<LogInResponse>).data).meta!!.access_token!!
        PreferencesHelper.write("auth_token", token)
        return token
    }

    @Test
    fun askingWithCreditSpendsTheCreditAndStoresWhatIsLeft() {
        val token = signUp()
        PreferencesHelper.write(PreferencesKey.QUERY_CREDIT, 1)

        val states = collect { queries.askQueryWithCredit(AskWithQueryCreditRequest().apply { query = "Will I change my job this year?" }) }

        assertEquals(DataState.Loading, states[0])
        assertTrue(states[1] is DataState.Success)
        assertEquals(0, PreferencesHelper.preferences.getInt(PreferencesKey.QUERY_CREDIT, -1))
        assertEquals("Will I change my job this year?",
            server.backend().account(token).queries[0].get("query").asString)
    }

    @Test
    fun unauthorisedCallEmptiesThePreferencesAndInvalidatesTheSession() {
        PreferencesHelper.write("auth_token", "unknown-token")
        var invalidated = false
        SessionManager.instance(object : SessionListener {
            override fun invalidate() { invalidated = true }
            override fun blocked() {}
            override fun refresh() {}
        })

        val states = collect { login.getProfile() }

        assertEquals(listOf(DataState.Loading), states)
        assertTrue(invalidated)
        assertTrue(PreferencesHelper.preferences.all.isEmpty())
    }

    @Test
    fun wrongPasswordEndsInTheServersMessage() {
        signUp()
        collect { login.linkEmail(LinkEmailRequest().apply { email = "asha@example.com"; password = "secret1" }) }
        PreferencesHelper.removeAll()

        val states = collect {
            login.doLogin(LogInRequest().apply { email = "asha@example.com"; password = "wrong"; device_type = "android" })
        }

        assertEquals(DataState.Loading, states[0])
        assertEquals("The password is incorrect.", (states[1] as DataState.Error).exception.message)
    }
}
