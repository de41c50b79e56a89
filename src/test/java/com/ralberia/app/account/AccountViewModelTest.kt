/*
 * Runs CompleteBirthProfileViewModel and SplashViewModel over real LoginRepository and
 * SplashRepository instances that talk to the stub server, with no screen involved. The private
 * call helper triggers a view model action, then pumps the main looper until a new matching state
 * is published. signUp and linkEmail build on call to set up an account before the login test.
 */
package com.ralberia.app.account

import android.os.Looper
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.data.repository.LoginRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.SignupV2Request
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileViewModel
import com.ralberia.app.ui.completebirthprofile.LoginState
import com.ralberia.app.ui.splash.SplashState
import com.ralberia.app.ui.splash.SplashViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

/** The account area's view models on the real repositories, against the stand-in server on loopback. */
@RunWith(RobolectricTestRunner::class)
class AccountViewModelTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * These are getters, not stored values, because the rule fills retrofit and api in before(),
     * which runs after this instance's initializers.
     */
    private val retrofit get() = backend.retrofit
    private val api get() = backend.api
    /**
     * Lazy for the same reason: the view model is built on first use inside a test, once the rule
     * has run.
     */
    private val account by lazy {
        CompleteBirthProfileViewModel(LoginRepository(api, retrofit), SplashRepository(api, retrofit))
    }

    /**
     * Calls the view model, then runs the main looper (Retrofit's callbacks, viewModelScope) until
     * it publishes a new state that the test waits for.
     */
    private fun <S> call(viewModel: BaseViewModel<S>, action: () -> Unit, until: (S?) -> Boolean): S {
        val before = viewModel.uiState().value
        action()
        val deadline = System.currentTimeMillis() + 10_000
        // The wait needs two things: the state object must differ by identity from the one seen
        // before the action, and the predicate must accept it. A leftover state that already
        // matched therefore does not end the wait. Each pass idles the main looper, and after 10
        // 000 ms the assertion fails.
        while (viewModel.uiState().value === before || !until(viewModel.uiState().value)) {
            assertTrue("no state arrived", System.currentTimeMillis() < deadline)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return viewModel.uiState().value!!
    }

    private fun signUp(): String {
        val request = SignupV2Request().apply {
            first_name = "Asha"; last_name = "Rao"; gender = "female"
            date_time_of_birth = "1990-08-15 7:05:00"; place_of_birth = "Pune, India"
            device_type = "android"; device_id = "device-" + System.nanoTime()
        }
        // Either outcome ends the wait, and the cast then fails the test if the outcome was Error.
        val state = call(account, { account.signupV2(request) }) { it is LoginState.SignupSuccess || it is LoginState.Error }
        val token = (state as LoginState.SignupSuccess).response.meta!!.access_token!!
        // Stored the way the app stores it, so linkEmail below is sent as this user.
        PreferencesHelper.write("auth_token", token)
        return token
    }

    private fun linkEmail() {
        val request = LinkEmailRequest().apply { email = "asha@example.com"; password = "secret1" }
        val state = call(account, { account.linkEmail(request) }) { it is LoginState.LoginSuccess || it is LoginState.Error }
        assertTrue(state is LoginState.LoginSuccess)
    }

    @Test
    fun wrongPasswordEndsInTheServersMessage() {
        signUp()
        linkEmail()
        // Clearing preferences drops the token, so the login runs as a signed-out device.
        PreferencesHelper.removeAll()
        val request = LogInRequest().apply { email = "asha@example.com"; password = "wrong"; device_type = "android" }

        val state = call(account, { account.doLogin(request) }) { it is LoginState.LoginSuccess || it is LoginState.Error }

        // The Error carries the server's message text unchanged.
        assertEquals(LoginState.Error("The password is incorrect."), state)
    }

    @Test
    fun splashLooksUpTheCountry() {
        val splash = SplashViewModel(SplashRepository(api, retrofit))

        // Any non-null state other than the starting one ends the wait, and the cast fails if it
        // is not CountrySuccess.
        val state = call(splash, { splash.getCountry() }) { it != null }

        assertEquals("India", (state as SplashState.CountrySuccess).userModel.country)
    }
}
