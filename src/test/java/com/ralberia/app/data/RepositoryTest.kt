package com.ralberia.app.data

import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.base.session.SessionListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The repositories on the real Retrofit module, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class RepositoryTest {
    @get:Rule
    val backend = StandInBackend()
    private val login get() = LoginRepository(backend.api, backend.retrofit)
    private val queries get() = QueryRepository(backend.api, backend.retrofit)

    @Test
    fun askingWithCreditSpendsTheCreditAndStoresWhatIsLeft() {
        val token = backend.signUp()
        PreferencesHelper.write(PreferencesKey.QUERY_CREDIT, 1)

        val states = backend.collect { queries.askQueryWithCredit(AskWithQueryCreditRequest().apply { query = "Will I change my job this year?" }) }

        assertEquals(DataState.Loading, states[0])
        assertTrue(states[1] is DataState.Success)
        assertEquals(0, PreferencesHelper.preferences.getInt(PreferencesKey.QUERY_CREDIT, -1))
        assertEquals("Will I change my job this year?",
            backend.server.backend().account(token).queries[0].get("query").asString)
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

        val states = backend.collect { login.getProfile() }

        assertEquals(listOf(DataState.Loading), states)
        assertTrue(invalidated)
        assertTrue(PreferencesHelper.preferences.all.isEmpty())
    }

    @Test
    fun wrongPasswordEndsInTheServersMessage() {
        backend.signUp()
        backend.collect { login.linkEmail(LinkEmailRequest().apply { email = "asha@example.com"; password = "secret1" }) }
        PreferencesHelper.removeAll()

        val states = backend.collect {
            login.doLogin(LogInRequest().apply { email = "asha@example.com"; password = "wrong"; device_type = "android" })
        }

        assertEquals(DataState.Loading, states[0])
        assertEquals("The password is incorrect.", (states[1] as DataState.Error).exception.message)
    }
}
