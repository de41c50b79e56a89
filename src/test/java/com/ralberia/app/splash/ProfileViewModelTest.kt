package com.ralberia.app.splash

import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.model.ProfileData
import com.ralberia.base.session.SessionListener
import com.ralberia.stubserver.StubServer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import profile.ProfileNavigator
import profile.ProfileViewModel

/** The launcher's profile fetch (the older client, AppRepository) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    private lateinit var server: StubServer
    private val navigator = RecordingNavigator()

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(RetrofitModule.SERVER_SETTING, server.baseUrl())
        PreferencesHelper.initialize(RuntimeEnvironment.getApplication(), PreferencesKey.PREFS_NAME)
    }

    @After
    fun tearDown() {
        System.clearProperty(RetrofitModule.SERVER_SETTING)
        server.stop()
    }

    private class RecordingNavigator : ProfileNavigator {
        val events = mutableListOf<String>()
        override fun openHome() { events.add("home") }
        override fun openNextScreen() { events.add("next") }
        override fun openPreviousScreen() { events.add("previous") }
        override fun showError(message: String) { events.add("error: $message") }
    }

    /** Signs up on the server and returns the account's token. */
    private fun signUp(): String {
        val body = """{"first_name":"Asha","last_name":"Rao","gender":"female",
            "date_time_of_birth":"1990-08-15 07:05:00","place_of_birth":"Pune, Maharashtra, India",
            "device_id":"device-${System.nanoTime()}"}"""
        val request = Request.Builder().url(server.baseUrl() + "v3/signup")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val response = OkHttpClient().newCall(request).execute().body!!.string()
        return JsonParser.parseString(response).asJsonObject.getAsJsonObject("meta").get("access-token").asString
    }

    /** Fetches the profile, running the main looper (where the result is delivered) until the navigator hears. */
    private fun fetchProfile() {
        val viewModel = ProfileViewModel()
        viewModel.setNavigator(navigator)
        viewModel.fetchProfile()
        val deadline = System.currentTimeMillis() + 10_000
        while (navigator.events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun fetchedProfileIsStoredForTheSplashAndHomeOpens() {
        PreferencesHelper.write("auth_token", signUp())

        fetchProfile()

        assertEquals(listOf("home"), navigator.events)
        val preferences = PreferencesHelper.preferences
        assertEquals(1, preferences.getInt("_query_credit", -1))
        assertEquals("Asha Rao", preferences.getString("_user_name", null))
        assertTrue(preferences.getBoolean("_is_active", false))
        assertEquals(5, preferences.getInt("_zodiac_id", -1))
        val stored = Gson().fromJson(preferences.getString("_profile_data", null), ProfileData::class.java)
        assertEquals("Pune, Maharashtra, India", stored.place_of_birth)
    }

    @Test
    fun failedFetchReachesTheNavigatorsMessageAndEndsTheSession() {
        PreferencesHelper.write("auth_token", "unknown-token")
        var invalidated = false
        SessionManager.instance(object : SessionListener {
            override fun invalidate() { invalidated = true }
            override fun blocked() {}
            override fun refresh() {}
        })

        fetchProfile()

        assertEquals(listOf("error: Unauthenticated."), navigator.events)
        assertTrue(invalidated)
    }
}
