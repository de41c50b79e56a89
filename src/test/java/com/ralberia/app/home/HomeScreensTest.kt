/*
 * Tests MainActivityNew's own features against the StandInBackend server: asking with credit,
 * rating and deleting an answered query, picking an idea to ask, the timed free-query offers, and
 * the in-app message. Before each test the billing binding is prepared. Tests sign in or sign up,
 * open the home, act on views or dialogs, and wait until the server's single account shows the
 * effect. The ask helper walks the question path in order: it opens the query card, types, then
 * presses the ask button.
 */
package com.ralberia.app.home

import android.graphics.Paint
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.RatingBar
import android.widget.TextView
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.dashboard.FreeQueryInfoForIndianActivity
import com.ralberia.app.ui.dashboard.FreeQueryInfoForNonIndianActivity
import com.ralberia.app.ui.dashboard.IdesOnWhatToAsk
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.quote.QuoteActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The home screen's own jobs, signed in as the launcher leaves it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class HomeScreensTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * Read afresh on every access. single() fails unless the server holds exactly one account.
     */
    private val account get() = backend.server.backend().accounts().single()

    @Before
    fun billing() = Launcher.billingServiceForBinding()

    /**
     * The query card is clicked first so that the text field and ask button are reachable before
     * typing.
     */
    private fun MainActivityNew.ask(question: String) {
        findViewById<View>(R.id.cv_query).performClick()
        findViewById<EditText>(R.id.edt_query).setText(question)
        findViewById<View>(R.id.btn_askguru).performClick()
    }

    @Test
    fun aGuruIsAskedWithTheCredit() {
        backend.signIn()
        val home = Launcher.open(MainActivityNew::class.java)
        // A shown price of $0.00 means the account's credit covers the question, so asking should
        // use the credit and not billing.
        Launcher.waitUntil { home.findViewById<TextView>(R.id.tv_query_price).text == "\$0.00" }
        val question = "Will I find a better job before the end of this year?"
        home.ask(question)

        Launcher.waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(Launcher.visibleTexts(Launcher.dialog())[0].startsWith("Your query has been sent to your dedicated Guru"))
        // Both conditions are needed: the field is cleared after sending, and the question appears
        // in the home's list of queries.
        Launcher.waitUntil { home.findViewById<EditText>(R.id.edt_query).text.isEmpty() && question in Launcher.texts(home) } // listed
        assertEquals(0, account.queryCredit)
        // The stored query is marked as an extension, and the credit drops from its starting value
        // to 0.
        assertEquals("yes", account.queries.single().get("is_extension").asString)
    }

    @Test
    fun anAnswerIsRatedAndTheQueryDeleted() {
        val token = backend.signIn()
        // The query is created and answered on the server before the home opens, so the answer is
        // loaded when the screen starts.
        val asked = Launcher.call(backend.server, "queries", JSONObject().put("query", "Will I move abroad next year?"), token)
        backend.server.backend().answerQuery(asked.getInt("id"), "Yes, in the spring.")
        val home = Launcher.open(MainActivityNew::class.java)
        Launcher.waitUntil { "Yes, in the spring." in Launcher.texts(home) }

        home.findViewById<View>(R.id.rl_rate).performClick()
        Launcher.dialog().findViewById<RatingBar>(R.id.dialog_ratingbar).rating = 5f
        Launcher.click(Launcher.dialog(), "Rate")
        Launcher.waitUntil { account.queries.single().get("rating").asInt == 5 }
        // Rating also sends a feedback line that starts with the stars given, here 5.0.
        assertTrue(account.feedback.single().startsWith("'I have rated the answer 5.0 stars'"))
        // After rating, the visible dialog no longer has a rating bar but still shows a Rate
        // control, so a different dialog has replaced the rating one.
        Launcher.waitUntil { Launcher.dialog().findViewById<View>(R.id.dialog_ratingbar) == null && Launcher.viewWithText(Launcher.dialog(), "Rate") != null }
        assertEquals(5f, home.findViewById<RatingBar>(R.id.rb_rating).rating)

        // Deleting asks for confirmation first. The query leaves both the server and the home's
        // list.
        home.findViewById<View>(R.id.img_ic_delete).performClick()
        Launcher.click(Launcher.dialog(), "Yes")
        Launcher.waitUntil { ShadowToast.getTextOfLatestToast() == "Query Deleted" }
        assertTrue(account.queries.isEmpty())
        assertTrue("Will I move abroad next year?" !in Launcher.texts(home))
    }

    @Test
    fun anIdeaOnWhatToAskBecomesTheQuestion() {
        backend.signIn()
        val home = Launcher.open(MainActivityNew::class.java)
        home.findViewById<View>(R.id.cv_query).performClick()
        home.findViewById<View>(R.id.img_idea_to_ask).performClick()
        val ideas = Launcher.follow(home, IdesOnWhatToAsk::class.java)
        val list = ideas.findViewById<ExpandableListView>(R.id.question_lv)
        list.expandGroup(0)
        val idea = list.expandableListAdapter.getChild(0, 0) as String
        // With group 0 expanded, flat position 0 is the group header and position 1 is its first
        // child, so this picks child (0, 0), the idea read above.
        list.performItemClick(null, 1, 0)

        // The idea screen's result goes back to the home, which puts the text in the question
        // field and shows the message area.
        Launcher.handBack(home, ideas)
        assertEquals(idea, home.findViewById<EditText>(R.id.edt_query).text.toString())
        assertTrue(home.findViewById<View>(R.id.llMessage).isShown)
    }

    @Test
    fun theFreeQueryOfferCountsDownShowsThePriceAndOpensTheQuestion() {
        PreferencesHelper.write("auth_token", backend.signUp())
        // The profile creation time is set to now, so the offer countdown has just started and its
        // timer reads 00:59 minutes.
        PreferencesHelper.write("_profile_created_date", System.currentTimeMillis())
        val home = Launcher.open(MainActivityNew::class.java) // no profile stored yet: the home fetches it
        Launcher.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        // The non-Indian offer is followed from the home, while the Indian one is opened directly.
        // Each is paired with its expected price and struck-through price.
        val offers = listOf(Launcher.follow(home, FreeQueryInfoForNonIndianActivity::class.java) to listOf("0.00", "8.99"),
            Launcher.open(FreeQueryInfoForIndianActivity::class.java) to listOf("0.99", "4.99"))
        for ((offer, prices) in offers) {
            val struck = offer.findViewById<TextView>(R.id.tv_price_cancel)
            Launcher.waitUntil { struck.text.isNotEmpty() }
            assertEquals(prices, listOf(offer.findViewById<TextView>(R.id.tv_price).text, struck.text).map { it.toString() })
            assertTrue(struck.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
            assertTrue(offer.findViewById<TextView>(R.id.tv_timer).text.startsWith("00:59:"))
            // The two offer screens label their ask button differently.
            Launcher.click(offer.window.decorView, if (offer is FreeQueryInfoForIndianActivity) "Ask" else "Ask query")
            val asking = Launcher.follow(offer, MainActivityNew::class.java)
            Launcher.waitUntil { asking.findViewById<View>(R.id.llMessage).isShown }
            // closed before its countdown ends, the offer lets billing go and opens nothing later
            val unbound = shadowOf(offer.application).unboundServiceConnections.size
            Launcher.close(offer)
            assertEquals(unbound + 1, shadowOf(offer.application).unboundServiceConnections.size)
        }
        // Moving the clock on by an hour passes both countdowns. The null check shows that neither
        // closed offer started an activity when its time ran out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1))
        assertNull(shadowOf(home).nextStartedActivity)
    }

    @Test
    fun theInAppMessageFromTheLauncherRecordsTheAnswer() {
        val token = backend.signUp()
        // Both rounds reuse one account, so the server records answers to message 1 and then
        // message 2.
        for ((control, answer) in listOf(R.id.img_inapp_message to "accepted", R.id.img_close to "rejected")) {
            var home = Launcher.openHome(token)
            Launcher.waitUntil { home.supportFragmentManager.findFragmentByTag("In-App Message popup")?.view != null }
            // Only the accepted round is recreated, and the popup must be found again on the new
            // home before it is clicked.
            if (answer == "accepted") { // the system recreates the home while the message shows
                home = Launcher.recreate(home)
                Launcher.idle()
                Launcher.waitUntil { home.supportFragmentManager.findFragmentByTag("In-App Message popup")?.view != null }
            }
            home.supportFragmentManager.findFragmentByTag("In-App Message popup")!!.requireView().findViewById<View>(control).performClick()
            Launcher.waitUntil { answer in account.inAppAnswers.values }
            // Accepting the message leads to QuoteActivity, while rejecting it opens nothing that
            // is checked.
            if (answer == "accepted") assertEquals(QuoteActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        }
        assertEquals(mapOf(1 to "accepted", 2 to "rejected"), account.inAppAnswers)
    }
}
