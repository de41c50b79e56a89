/*
 * Drives the app from SplashActivity against a fresh StubServer for each test. setUp starts the
 * server, points RetrofitModule at it through a system property and registers the billing service
 * binding, and tearDown undoes both. Accounts, queries and transactions are made over plain HTTP
 * through Launcher.call and Launcher.account. The screens are then opened, and each test waits on
 * the main looper until preferences or views show the outcome.
 */
package com.ralberia.app.start

import android.widget.EditText
import com.ralberia.app.R
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.di.RetrofitModule
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.splash.SplashActivity
import com.ralberia.app.ui.welcome.ActivityWelcome
import com.ralberia.stubserver.StubServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The program from its launcher, against the stand-in server on loopback; billing answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class LauncherTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.start(0)
        System.setProperty(RetrofitModule.SERVER_SETTING, server.baseUrl())
        Launcher.billingServiceForBinding()
    }

    @After
    fun tearDown() {
        // Cleared so that a later test cannot reach the address of a stopped server.
        System.clearProperty(RetrofitModule.SERVER_SETTING)
        server.stop()
    }

    @Test
    fun signedOutTheSplashOffersTwoChoicesAndSignInStoresTokenAndProfileThenWelcomes() {
        val token = Launcher.account(server, "asha@example.com", "secret1")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Launcher.waitUntil { splash.findViewById<android.view.View>(R.id.llOption).isShown }
        // visibleTexts walks the window in drawing order, so this also checks that "Log in" comes
        // before "Sign up" and that nothing else shows.
        assertEquals(listOf("Log in", "Sign up"), Launcher.visibleTexts(splash.window.decorView))

        splash.findViewById<android.view.View>(R.id.btnFirst).performClick()
        // follow asserts that the splash's last started intent targets LoginActivity, then builds
        // the login screen from that intent.
        val login = Launcher.follow(splash, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edt_email).setText("asha@example.com")
        login.findViewById<EditText>(R.id.edt_password).setText("secret1")
        login.findViewById<android.view.View>(R.id.btn_sign_in).performClick()

        // The profile JSON appearing in preferences marks the end of sign-in; the token is read
        // only after that.
        Launcher.waitUntil { PreferencesHelper.preferences.getString("_profile_data", "") != "" }
        val stored = PreferencesHelper.preferences.getString("auth_token", "")!!
        // The stored token must differ from the signup token yet still name an account on the
        // server, so sign-in issued a new token.
        assertTrue(stored != token && server.backend().account(stored) != null)
        assertEquals("Asha", JSONObject(PreferencesHelper.preferences.getString("_profile_data", "")!!).getString("first_name"))
        // the sign-in screen ends with RESULT_OK; the launcher goes on to the welcome pages (first run)
        Launcher.waitUntil { login.isFinishing }
        // The result is delivered to the splash by hand, with the login's result code; the splash
        // is then expected to start the welcome pages.
        shadowOf(splash).receiveResult(login.intent, shadowOf(login).resultCode, null)
        Launcher.follow(splash, ActivityWelcome::class.java)
    }

    @Test
    fun signedInTheSplashFetchesTheProfileAndHomeListsTheQueries() {
        val token = Launcher.account(server, "asha@example.com", "secret1")
        // One query is created over HTTP before the home opens, so the home's list has this text
        // to show.
        Launcher.call(server, "queries", JSONObject().put("query", "Will I move abroad next year?"), token)
        val home = Launcher.openHome(token)

        Launcher.waitUntil { "Will I move abroad next year?" in Launcher.visibleTexts(home.window.decorView) }
        // The stored user name is the signup's first and last names joined by a space.
        assertEquals("Asha Rao", PreferencesHelper.preferences.getString("_user_name", ""))
    }

    @Test
    fun reopenedWithAnUnusedCreditTheHomeOffersItShowsTheInAppMessageAndKnowsThePaidPuja() {
        RalberiaApplication.setSkuListResponse(null)
        val token = Launcher.account(server, "asha@example.com", "secret1")
        // Records one transaction over HTTP; the home is then expected to show one available query
        // and mark the puja as paid.
        Launcher.call(server, "android-transaction", JSONObject().put("sku", "birthday-puja").put("purchase_token", "puja-token"), token)
        val home = Launcher.openHome(token)

        Launcher.waitUntil { home.supportFragmentManager.findFragmentByTag("In-App Message popup") != null }
        // The credit text is compared exactly, so a count of 0 or 2, or any change in wording,
        // fails.
        Launcher.waitUntil { home.findViewById<android.widget.TextView>(R.id.tv_query_credit).text == "Available queries: 1" }
        Launcher.waitUntil { PreferencesHelper.preferences.getBoolean("_is_birthday_puja_paid", false) }
    }

    @Test
    fun anUnauthorisedAnswerBringsTheAppBackToTheSplashWithEmptyPreferences() {
        // The stored user name shows whether the preferences get wiped once the server rejects
        // this token.
        PreferencesHelper.write("auth_token", "revoked-token")
        PreferencesHelper.write("_user_name", "Asha Rao")

        // The home is built directly, without the splash, so any start of SplashActivity comes
        // from the home's own handling of the answer.
        Robolectric.buildActivity(MainActivityNew::class.java).setup()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        Launcher.waitUntil { app.peekNextStartedActivity()?.component?.className == SplashActivity::class.java.name }

        // Every key must be gone: both values written above, and anything the home stored itself.
        assertTrue(PreferencesHelper.preferences.all.isEmpty())
    }
}
