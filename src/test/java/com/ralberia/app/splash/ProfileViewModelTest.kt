/*
 * Checks that a profile fetch with a token the server does not know ends in the navigator's error
 * call carrying the server's message, and that the session listener's invalidate runs. The test
 * writes the token to preferences and registers a listener with SessionManager before fetching.
 * fetchProfile then pumps the main looper until RecordingNavigator has recorded something, so the
 * assertions see whatever arrived within ten seconds.
 */
package com.ralberia.app.splash

import android.os.Looper
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.base.session.SessionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profile.ProfileNavigator
import profile.ProfileViewModel

/** The launcher's profile fetch (the older client, AppRepository) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewModelTest {
    @get:Rule
    val backend = StandInBackend()
    private val navigator = RecordingNavigator()

    /**
     * Records each navigation call as a string in call order, so a test can compare the whole
     * sequence at once.
     */
    private class RecordingNavigator : ProfileNavigator {
        val events = mutableListOf<String>()
        override fun openHome() { events.add("home") }
        override fun openNextScreen() { events.add("next") }
        override fun openPreviousScreen() { events.add("previous") }
        override fun showError(message: String) { events.add("error: $message") }
    }

    /** Fetches the profile, running the main looper (where the result is delivered) until the navigator hears. */
    private fun fetchProfile() {
        val viewModel = ProfileViewModel()
        viewModel.setNavigator(navigator)
        viewModel.fetchProfile()
        // If nothing arrives within 10 s the loop just ends, and the assertion on the events list
        // fails rather than hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while (navigator.events.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives a network thread time to post its result before the next idle
            // pass.
            Thread.sleep(5)
        }
    }

    @Test
    fun failedFetchReachesTheNavigatorsMessageAndEndsTheSession() {
        // Written before the view model fetches; the test expects the server to reject this token
        // with "Unauthenticated."
        PreferencesHelper.write("auth_token", "unknown-token")
        var invalidated = false
        SessionManager.instance(object : SessionListener {
            override fun invalidate() { invalidated = true }
            override fun blocked() {}
            override fun refresh() {}
        })

        fetchProfile()

        // Comparing the whole list also fails if a home or next-screen call came as well as the
        // error.
        assertEquals(listOf("error: Unauthenticated."), navigator.events)
        assertTrue(invalidated)
    }
}
