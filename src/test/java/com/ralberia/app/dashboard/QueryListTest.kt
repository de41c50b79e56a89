package com.ralberia.app.dashboard

import android.os.Looper
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.SignupV2Request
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

/** The home screen's query list, page by page, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class QueryListTest {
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
        val end = System.currentTimeMillis() + 10_000
        while (!result.isCompleted) {
            assertTrue("the flow did not end", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return runBlocking { result.await() }
    }

    private fun page(n: Int): GetQueriesResponse =
        (collect { queries.getQueryHistories(n) }.last() as DataState.Success<GetQueriesResponse>).data

    @Test
    fun secondPageHoldsWhatTheFirstLeavesOfTheTotal() {
        val signUp = SignupV2Request().apply {
            first_name = "Asha"; last_name = "Rao"; gender = "female"
            date_time_of_birth = "1990-08-15 07:05:00"; place_of_birth = "Pune, Maharashtra, India"
            device_type = "android"; device_id = "device-" + System.nanoTime()
        }
        val token = (collect { login.postSignUpV2(signUp) }[1] as DataState.Success<LogInResponse>).data.meta!!.access_token!!
        PreferencesHelper.write("auth_token", token)
        for (i in 1..12) {
            val placed = collect { queries.placeQuery(QueryPlaceRequest().apply { query = "Question $i about my career?" }) }
            assertTrue(placed.last() is DataState.Success<*>)
        }

        val first = page(1)
        val second = page(2)

        assertEquals(12, first.meta!!.pagination!!.total)
        assertEquals(10, first.queries!!.size)
        assertEquals("Question 12 about my career?", first.queries!![0].query)
        assertEquals(listOf("Question 2 about my career?", "Question 1 about my career?"),
            second.queries!!.map(QueryDetail::query))
    }
}
