/*
 * Drives sign-up from the splash screen and e-mail linking from the birth profile screen, clicking
 * through real activities with the Launcher helpers. The StandInBackend rule gives each test a
 * fresh stub server and preference store. Each test checks what the screens show (toasts, dialogs,
 * the next activity) and what the stub server's accounts recorded.
 */
package com.ralberia.app.account

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.profile.BirthProfileActivity
import com.ralberia.app.ui.splash.SplashActivity
import com.ralberia.app.ui.welcome.ActivityWelcome
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Sign-up and linking an e-mail, through their screens, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Fills a text field of this activity by id; every form entry below goes through it.
     */
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun signUpFromTheLauncherChecksTheFirstNameAndStoresTheBirthProfile() {
        val splash = Launcher.open(SplashActivity::class.java)
        Launcher.waitUntil { splash.findViewById<View>(R.id.llOption).isShown }
        Launcher.click(splash.window.decorView, "Sign up")
        var form = Launcher.follow(splash, CompleteBirthProfileActivity::class.java)
        // An empty form is saved first, so the first-name check fires before anything is typed.
        Launcher.sized(form.findViewById<View>(R.id.tv_save)).performClick()
        assertEquals("Please enter your first name", ShadowToast.getTextOfLatestToast())

        form.type(R.id.edt_first_name, "Asha")
        form.type(R.id.edt_last_name, "Rao")
        form.type(R.id.edt_city, "Pune")
        form.findViewById<View>(R.id.edt_country).performClick()
        Launcher.waitUntil { form.supportFragmentManager.findFragmentByTag("Country List")?.view != null }
        // Recreating while the country dialog is up checks that the dialog comes back under its
        // "Country List" tag. The form reference is replaced because the old activity instance is
        // gone.
        form = Launcher.recreate(form) // the system recreates the screen while the list shows
        Launcher.waitUntil { form.supportFragmentManager.findFragmentByTag("Country List")?.view != null }
        val countries = (form.supportFragmentManager.findFragmentByTag("Country List") as DialogFragment).requireView()
        // Typing "Indi" filters the list, and the wait lets the filtered row appear before it is
        // clicked.
        countries.findViewById<EditText>(R.id.edt_search).setText("Indi")
        Launcher.waitUntil { Launcher.viewWithText(countries, "India") != null }
        Launcher.click(countries, "India")
        form.findViewById<View>(R.id.edt_dob).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(1990, 7, 15); getButton(BUTTON_POSITIVE).performClick() }
        Launcher.waitUntil { form.findViewById<EditText>(R.id.edt_dob).text.isNotEmpty() }
        form.findViewById<View>(R.id.edt_tob).performClick()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).run { updateTime(7, 5); getButton(BUTTON_POSITIVE).performClick() }
        form.findViewById<View>(R.id.rb_female).performClick()
        form.findViewById<View>(R.id.tv_save).performClick()
        Launcher.click(Launcher.dialog(), "Continue")

        Launcher.waitUntil { Launcher.dialog().findViewById<View>(R.id.tv_sign_des) != null }
        // single() also asserts that sign-up created exactly one account.
        val profile = backend.server.backend().accounts().single().profile
        // City "Pune" and the chosen country "India" arrive joined as place_of_birth "Pune,
        // India", with the keys in this order.
        assertEquals("{\"first_name\":\"Asha\",\"last_name\":\"Rao\",\"gender\":\"female\",\"place_of_birth\":\"Pune, India\"," +
            "\"date_time_of_birth\":\"1990-08-15 07:05:00\"}", profile.toString())
        assertEquals("Asha Rao", PreferencesHelper.preferences.getString("_user_name", ""))
        Launcher.click(Launcher.dialog(), "Continue")
        Launcher.handBack(splash, form) // RESULT_OK: the launcher goes on, to the welcome pages the first time
        Launcher.waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        Launcher.follow(splash, ActivityWelcome::class.java)
    }

    @Test
    fun connectingAnEmailFromTheProfileChecksItAndTheServerSignsInWithIt() {
        // Signs up and fetches the profile, so the screen opens signed in.
        backend.signIn()
        // Written before the profile opens, so the screen reads the flag when it is created.
        PreferencesHelper.write("_profile_with_signup_no_email", true)
        val profile = Launcher.open(BirthProfileActivity::class.java)
        profile.findViewById<View>(R.id.btn_connect).performClick()
        val connect = Launcher.follow(profile, ConnectEmailActivity::class.java)
        // The first address has no top-level part and is refused with a toast before any request
        // is sent.
        connect.type(R.id.et_email, "asha@example")
        connect.type(R.id.tv_password, "secret1")
        connect.type(R.id.tv_password_confirm, "secret1")
        connect.findViewById<View>(R.id.tv_save).performClick()
        assertEquals("Please enter a valid e-mail", ShadowToast.getTextOfLatestToast())

        // Typed in mixed case; the server account below holds it in lower case.
        connect.type(R.id.et_email, "Asha@Example.com")
        connect.findViewById<View>(R.id.tv_save).performClick()

        Launcher.waitUntil { connect.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(connect).resultCode)
        assertEquals("asha@example.com", backend.server.backend().accounts().single().email)
        // Logging in directly with the new credentials and finding an account for the returned
        // access-token shows that the password was stored too.
        val login = Launcher.call(backend.server, "login", JSONObject().put("email", "asha@example.com").put("password", "secret1"))
        assertTrue(backend.server.backend().account(login.getJSONObject("meta").getString("access-token")) != null)
    }
}
