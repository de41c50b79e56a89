/*
 * Walks through the content screens against the stub server, signed in and, where the screens
 * differ, signed out. The assertions look for the server's seeded placeholder texts. Navigation is
 * followed with Launcher helpers and Robolectric shadows. Results handed back are read from the
 * result intent or code, and server-side effects (queries, purchases, feedback) are read from the
 * account found by token.
 */
package com.ralberia.app.content

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.google.gson.JsonParser
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.about.AboutActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.hotQuestions.HotQuestionActivity
import com.ralberia.app.ui.hotQuestions.HotQuestionDetailActivity
import com.ralberia.app.ui.notification.NotificationActivity
import com.ralberia.app.ui.quote.QuoteActivity
import com.ralberia.app.ui.transits.TransitsActivity
import com.ralberia.app.ui.transits.TransitsDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Transits, hot questions, the daily quote, notifications, about and feedback, through their screens. */
@RunWith(RobolectricTestRunner::class)
class ContentScreensTest {
    @get:Rule
    val backend = StandInBackend()

    /**
     * Typed findViewById shorthand; the view type is inferred from the call site.
     */
    private fun <T : View> Activity.view(id: Int): T = findViewById(id)

    @Test
    fun transitsListTheirSectionsAndADetailHandsItsQuestionBack() {
        backend.signIn()
        Launcher.billingServiceForBinding()
        val list = Launcher.open(TransitsActivity::class.java)
        // The list loads asynchronously, and the recent section's text marks that the data
        // arrived.
        Launcher.waitUntil { "Placeholder recent transit" in Launcher.texts(list) }
        assertTrue(Launcher.texts(list).containsAll(listOf("Placeholder transit today", "Placeholder upcoming transit", "Placeholder conjunction")))

        // Opens the first row of the upcoming section.
        Launcher.row(list.view<RecyclerView>(R.id.rc_upcoming_transit), 0).findViewById<View>(R.id.card_main).performClick()
        val detail = Launcher.follow(list, TransitsDetailActivity::class.java)
        assertEquals("Placeholder upcoming transit", detail.view<TextView>(R.id.tv_title).text.toString())
        // Without the watched flag, the detail is blurred and offers no question button.
        assertTrue(detail.view<View>(R.id.para_transit_detail_blur).isShown)
        assertFalse(detail.view<View>(R.id.btn_ask_guru).isShown)
        detail.onBackPressed()
        Launcher.handBack(list, detail)

        PreferencesHelper.write("_has_transit_video_watched", true) // what the ad's reward leaves
        Launcher.row(list.view<RecyclerView>(R.id.rc_upcoming_transit), 0).findViewById<View>(R.id.card_main).performClick()
        val watched = Launcher.follow(list, TransitsDetailActivity::class.java)
        assertTrue(Launcher.texts(watched).containsAll(listOf("Placeholder description of an upcoming transit.", "How will this transit affect me?")))
        // Lets pending main-thread work settle before the button is tapped.
        Launcher.idle()
        watched.view<View>(R.id.btn_ask_guru).performClick()
        Launcher.handBack(list, watched)
        val handed = shadowOf(list).resultIntent
        // The detail's question passes through the list as the list's own result: SKU_ID and
        // CATEGORY are both "transit", and QUERY is the question text.
        assertEquals(listOf("transit", "transit", "How will this transit affect me?"),
            listOf("SKU_ID", "CATEGORY", "QUERY").map { handed.getStringExtra(it) })
        // The list finishes as well, passing the question further up.
        assertTrue(list.isFinishing)
    }

    @Test
    fun aHotQuestionChosenFromTheHomeIsAskedAndPaid() {
        val token = backend.signIn()
        Launcher.billingServiceForBinding()
        val home = Launcher.open(MainActivityNew::class.java)
        Launcher.sized(home.view<View>(R.id.cv_hot_question)).performClick()
        val list = Launcher.follow(home, HotQuestionActivity::class.java)
        Launcher.waitUntil { "Placeholder hot question two?" in Launcher.texts(list) }

        // Row index 1 is the second question, and the server later records hot_question_id "2" for
        // it.
        Launcher.row(list.view(R.id.rv_hot_queswtions), 1).performClick()
        val detail = Launcher.follow(list, HotQuestionDetailActivity::class.java)
        assertTrue(Launcher.texts(detail).containsAll(listOf("Placeholder love", "Placeholder question two for the guru?")))
        // Scripted before the tap, so the purchase the button launches completes.
        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        Launcher.idle()
        detail.view<View>(R.id.btn_ask_guru).performClick()
        Launcher.handBack(list, detail)
        Launcher.handBack(home, list)

        val account = backend.server.backend().account(token)!!
        // Gson's JsonElement.toString gives JSON text, so a string value compares together with
        // its quotes.
        Launcher.waitUntil { account.queries.any { it.get("query_purchase_status").toString() == "\"completed\"" } }
        // single() also checks that exactly one query was created.
        val query = account.queries.single()
        assertEquals(listOf("Placeholder question two for the guru?", "2", "hot-questions"),
            listOf("query", "hot_question_id", "category").map { query.get(it).asString })
        // The account holds exactly one purchase, for the hot-questions SKU.
        assertEquals("hot-questions", account.purchases.single().get("sku").asString)
    }

    @Test
    fun theDailyQuoteAsksToSignInThenShowsTodaysQuote() {
        val signedOut = Launcher.open(QuoteActivity::class.java)
        // Signed out, the screen shows the sign-in request instead of the quote.
        assertTrue(signedOut.view<View>(R.id.des_sign_in_complete_request).isShown)
        assertFalse(signedOut.view<View>(R.id.tv_quotes).isShown)

        backend.signIn()
        val screen = Launcher.open(QuoteActivity::class.java)
        val quote = screen.view<TextView>(R.id.tv_quotes)
        Launcher.waitUntil { quote.text.contains(" By: ") }
        // The shown quote must equal one seed entry formatted as the quote, two newlines, " By: "
        // and the author.
        val seed = JsonParser.parseReader(javaClass.getResourceAsStream("/server-seed/quotes.json")!!.reader()).asJsonArray
        assertTrue(seed.any { quote.text.toString() == it.asJsonObject["quote"].asString + "\n\n By: " + it.asJsonObject["author"].asString })
    }

    @Test
    fun notificationsListTheMessagesAndAskGuruGoesBack() {
        backend.signIn()
        val screen = Launcher.open(NotificationActivity::class.java)
        Launcher.waitUntil { "Placeholder message two" in Launcher.texts(screen) }
        assertTrue(Launcher.texts(screen).containsAll(listOf("Placeholder message one", "Placeholder text of a general message.")))

        // Clicking "Ask guru" in the first row closes the screen with RESULT_OK.
        Launcher.click(Launcher.row(screen.view(R.id.rv_notification), 0), "Ask guru")
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aboutSendsMailWhenSignedOutAndOpensFeedbackWhenSignedIn() {
        val signedOut = Launcher.open(AboutActivity::class.java)
        signedOut.view<View>(R.id.btn_email).performClick()
        val chooser = shadowOf(signedOut).nextStartedActivity
        // The mail intent is wrapped inside the chooser as EXTRA_INTENT.
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(listOf("support@mail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())

        // Once signed in, the same button opens FeedbackActivity instead of mail.
        backend.signIn()
        val signedIn = Launcher.open(AboutActivity::class.java)
        signedIn.view<View>(R.id.btn_email).performClick()
        Launcher.follow(signedIn, FeedbackActivity::class.java)
    }

    @Test
    fun feedbackChecksItsTextThenReachesTheServer() {
        val token = backend.signIn()
        val screen = Launcher.open(FeedbackActivity::class.java)
        val field = screen.view<EditText>(R.id.edt_feedback)
        val send = screen.view<View>(R.id.tv_send)
        // Empty text is refused with the empty_feedback error.
        send.performClick()
        assertEquals(screen.getString(R.string.empty_feedback), field.error)
        // This 18-character text is refused with a length error whose message contains "30"; the
        // 50-character text below passes.
        field.setText("Too short to send.")
        send.performClick()
        assertEquals(screen.getString(R.string.invalid_feedback_length), field.error)
        assertTrue("30" in field.error)

        field.setText("The answers helped me plan my year; thank you all.")
        send.performClick()
        Launcher.waitUntil { field.text.isEmpty() } // cleared once the server took it, and thanks shown
        assertTrue(Launcher.dialog().isShown)
        // The server's feedback entry contains the typed text rather than equalling it.
        assertTrue(backend.server.backend().account(token)!!.feedback.single().contains("The answers helped me plan my year; thank you all."))
    }
}
