/*
 * Tests the older MainScreen home for a signed-up account, with the active flag and one query
 * credit written to preferences before each test. Billing is bound through the ui.query
 * BillingClientService. The open helper builds the screen and can switch to a tab, and currentPage
 * reads the pager index. The tests rely on this index order: 0 profile, 1 horoscope, 2 Ask Guru, 3
 * notifications, 4 feedback. Queries are created through the server's ask endpoint before the
 * screen opens, and each test waits until a visible text or a server record shows the result.
 */
package com.ralberia.app.older

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.app.ui.query.BillingClientService
import com.ralberia.app.ui.settings.AboutUsActivity
import com.ralberia.app.ui.settings.SettingsActivity
import com.ralberia.app.utils.CustomViewPager
import com.sangcomz.fishbun.PickerActivity
import androidx.fragment.app.DialogFragment
import app.feedback.FeedbackFragment
import app.query.QueryFragment
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.util.TimeZone

/**
 * The older home (ui/home/MainScreen) as the host opens it for a signed-in account whose profile the
 * launcher cached (active, one free query credit), against the stand-in server; billing answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * Set in signedIn before each test, and used to look up this account on the server.
     */
    private lateinit var token: String

    @Before
    fun signedIn() {
        token = backend.signUp()
        PreferencesHelper.write("_is_active", true)
        // The preference credit starts at 1, and the ask test expects it to reach 0 after one
        // question.
        PreferencesHelper.write("_query_credit", 1)
        Launcher.billingServiceForBinding(BillingClientService::class.java)
    }

    /**
     * With no page, the screen stays where it opens, which the first test checks is index 2, Ask
     * Guru.
     */
    private fun open(page: Int? = null): MainScreen {
        val screen = Robolectric.buildActivity(MainScreen::class.java).setup().get()
        // a tab is its menu item's view
        if (page != null) Launcher.sized(screen.findViewById<View>(page)).performClick()
        return screen
    }

    /**
     * Collects only the texts visible in the whole window, so checks made through it ignore hidden
     * views.
     */
    private fun texts(screen: MainScreen) = Launcher.visibleTexts(screen.window.decorView)

    private fun currentPage(screen: MainScreen) = screen.findViewById<CustomViewPager>(R.id.view_pager).currentItem

    @Test
    fun opensOnTheAskGuruPageListingTheAccountsQueries() {
        // The query exists on the server before the screen is built, so it must appear through the
        // list the screen loads when it starts.
        Launcher.call(backend.server, "queries/v2/ask", JSONObject().put("query", "Will I move abroad next year?"), token)
        val screen = open()
        Launcher.waitUntil { "Will I move abroad next year?" in texts(screen) }
        assertEquals(2, currentPage(screen))
    }

    @Test
    fun aQueryShowsWhenItWasAskedOnTheLocalClock() {
        Launcher.call(backend.server, "queries/v2/ask", JSONObject().put("query", "Will I move abroad next year?"), token)
        // Stored in UTC: 23:30 on 1 July is 01:30 on the 2nd in Berlin, on summer time (+2).
        backend.server.backend().accounts().single().queries.single().addProperty("asked_at", "2026-07-01 23:30:00")
        val zone = TimeZone.getDefault()
        // The default time zone is global to the JVM, so the finally block restores it and later
        // tests are not affected.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"))
        try {
            val screen = open()
            Launcher.waitUntil { "2026-07-02 01:30:00" in texts(screen) }
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun aQuestionAskedWithACreditReachesTheServerAndAnEmptyOneIsRefused() {
        val screen = open()
        val question = screen.findViewById<EditText>(R.id.edt_query)
        val ask = screen.findViewById<android.view.View>(R.id.btn_askguru)
        // the page answers the ask button once the store's prices are in
        Launcher.waitUntil { ask.performClick(); question.error != null }
        // The refused empty ask must leave the server with no query.
        assertEquals("Please enter your query", question.error.toString())
        assertTrue(backend.server.backend().account(token).queries.isEmpty())

        question.setText("Which month of this year suits a change of job best?")
        ask.performClick()
        Launcher.waitUntil { backend.server.backend().account(token).queries.isNotEmpty() }
        val stored = backend.server.backend().account(token)
        assertEquals("Which month of this year suits a change of job best?", stored.queries[0].get("query").asString)
        // One question uses the single credit, on the server and in the _query_credit preference
        // alike. The default of -1 would show up if the key were missing.
        assertEquals(0, stored.queryCredit)
        Launcher.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals(0, PreferencesHelper.preferences.getInt("_query_credit", -1))
    }

    @Test
    fun anIdeaPickedAfterTheSystemRecreatesTheScreenBecomesTheQuestion() {
        // The controller is kept so that the same activity can be recreated after the idea dialog
        // has opened.
        val controller = Robolectric.buildActivity(MainScreen::class.java).setup()
        Launcher.sized(controller.get().findViewById<View>(R.id.img_idea_to_ask)).performClick()
        val screen = controller.recreate().get()
        Launcher.idle()
        // After recreation, the dialog must come back as a child fragment of the QueryFragment
        // under its tag.
        val page = screen.supportFragmentManager.fragments.single { it is QueryFragment }
        val ideas = page.childFragmentManager.findFragmentByTag("Idea on what to ask frag") as DialogFragment
        val list = ideas.requireView().findViewById<ExpandableListView>(R.id.question_lv)
        list.expandGroup(0)
        val idea = list.expandableListAdapter.getChild(0, 0) as String
        // Flat position 1 under the expanded group 0 is child (0, 0), the idea read just above.
        list.performItemClick(null, 1, 0)
        assertEquals(idea, screen.findViewById<EditText>(R.id.edt_query).text.toString())
    }

    @Test
    fun theWeeklyPageShowsTheTextOfTheAccountsSign() {
        val screen = open(R.id.nav_horoscope)
        // The horoscope tab moves the pager to index 1.
        assertEquals(1, currentPage(screen))
        // born on 15 August: a Leo
        Launcher.waitUntil { texts(screen).any { it.startsWith("Leo: placeholder weekly horoscope") } }
    }

    @Test
    fun theNotificationsPageListsTheMessages() {
        val screen = open(R.id.nav_notifications)
        assertEquals(3, currentPage(screen))
        // The second message is checked only after the first appears, since the list loads as a
        // whole.
        Launcher.waitUntil { "Placeholder message one" in texts(screen) }
        assertTrue("Placeholder message two" in texts(screen))
    }

    @Test
    fun feedbackReachesTheServer() {
        val screen = open(R.id.nav_feedback)
        assertEquals(4, currentPage(screen))
        screen.findViewById<EditText>(R.id.edtFeedback).setText("The weekly page is lovely.")
        screen.findViewById<Button>(R.id.submit).performClick()
        Launcher.waitUntil { backend.server.backend().account(token).feedback.isNotEmpty() }
        // Exactly one feedback entry with the typed text must reach the server.
        assertEquals(listOf("The weekly page is lovely."), backend.server.backend().account(token).feedback)
    }

    @Test
    fun theProfilePageShowsTheProfile() {
        val screen = open(R.id.nav_profile)
        assertEquals(0, currentPage(screen))
        // The profile page loads its data, so the test waits for the name before checking the
        // place and birth line.
        Launcher.waitUntil { "Asha Rao" in texts(screen) }
        assertTrue("Pune, Maharashtra, India" in texts(screen))
        assertTrue("You were born on 1990-08-15 07:05:00 in Pune, Maharashtra, India ." in texts(screen))
    }

    @Test
    fun theProfilePagesSettingsOpenAboutUs() {
        val screen = open(R.id.nav_profile)
        screen.findViewById<android.view.View>(R.id.settings).performClick()
        // Robolectric records started activities without launching them, so each next screen is
        // built by hand from the captured intent.
        val settingsIntent = shadowOf(screen).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, settingsIntent.component!!.className)
        val settingsScreen = Robolectric.buildActivity(SettingsActivity::class.java, settingsIntent).setup()
        val settings = settingsScreen.get()
        settings.findViewById<TextView>(R.id.tvAboutUs).performClick()
        val aboutIntent = shadowOf(settings).nextStartedActivity
        assertEquals(AboutUsActivity::class.java.name, aboutIntent.component!!.className)
        val about = Robolectric.buildActivity(AboutUsActivity::class.java, aboutIntent).setup().get()
        assertEquals("About us", about.findViewById<TextView>(R.id.tvEmail).text.toString())
        // "Rate us" asks in a dialog that the system recreates with the screen
        settings.findViewById<TextView>(R.id.tvRateApp).performClick()
        // The rate dialog is found by its tag on the recreated settings screen. After cancel, it
        // must no longer be added.
        val rate = settingsScreen.recreate().get().supportFragmentManager.findFragmentByTag("RateAppDialog") as DialogFragment
        Launcher.idle()
        rate.requireView().findViewById<View>(R.id.cancel_button).performClick()
        Launcher.idle()
        assertFalse(rate.isAdded)
    }

    @Test
    fun theTabBarShowsEachWordAndThePageThePagerIsOn() {
        val screen = open()
        val tabs = screen.findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Every tab label must be visible, and Ask Guru must be selected at start.
        assertTrue(Launcher.visibleTexts(tabs).containsAll(listOf("Profile", "Horoscope", "Ask Guru", "Notifications", "Feedback")))
        assertEquals(R.id.nav_ask_guru, tabs.selectedItemId)
        Launcher.sized(screen.findViewById<View>(R.id.nav_feedback)).performClick()
        // the feedback page's back arrow goes back to Ask Guru
        val feedback = screen.supportFragmentManager.fragments.single { it is FeedbackFragment }
        feedback.requireView().findViewById<View>(R.id.back).performClick()
        // The back arrow must move both the pager and the selected tab back to Ask Guru.
        assertEquals(2 to R.id.nav_ask_guru, currentPage(screen) to tabs.selectedItemId)
    }

    @Test
    fun choosingGalleryOnTheProfilePageOpensOnlyThePicker() {
        val screen = open(R.id.nav_profile)
        Launcher.waitUntil { "Asha Rao" in texts(screen) }
        Launcher.sized(screen.findViewById<View>(R.id.img_change)).performClick()
        // Item 1 of the photo-source dialog is the gallery choice.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1)
        // the host asks the user, who allows it
        val asked = shadowOf(screen).lastRequestedPermission
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*asked.requestedPermissions)
        // The grant results are zeros, which equals PackageManager.PERMISSION_GRANTED for each
        // requested permission.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        // Drains every started intent, naming each by class or action and dropping permission
        // requests. What remains must be the picker alone.
        val started = generateSequence { shadowOf(screen).nextStartedActivity }.map { it.component?.className ?: it.action }
            .filterNot { it == "android.content.pm.action.REQUEST_PERMISSIONS" }.toList() // the host's own question
        assertEquals(listOf(PickerActivity::class.java.name), started)
    }
}
