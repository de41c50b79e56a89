/*
 * Tests the offer screens with Robolectric against the StandInBackend rule's server, with
 * BillingStandIn told by each test which state the next purchase comes back in. Most tests sign
 * in, prepare the billing service binding, open a screen, script a PURCHASED result and click.
 * They then wait until the server's one account records the purchase, query, feedback or booking.
 * The offer helper opens OffersActivity and clicks one of its buttons, and Launcher.follow picks
 * up the activity that click started. The mantra and gemstone test instead checks that closing
 * each screen releases one more service connection.
 */
package com.ralberia.app.content

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.birthdayPuja.BirthdayPujaActivity
import com.ralberia.app.ui.luckyGemstone.LuckyGemstoneActivity
import com.ralberia.app.ui.offers.BirthTimeRectificationActivity
import com.ralberia.app.ui.offers.NavagrahaPujaActivity
import com.ralberia.app.ui.offers.OffersActivity
import com.ralberia.app.ui.specialoffer.SpecialOfferActivity
import com.ralberia.app.ui.vedicMantra.VedicMantraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The offers, the special offer and the birthday puja, bought through their screens (billing scripted by each test). */
@RunWith(RobolectricTestRunner::class)
class OffersScreenTest {
    /**
     * Each test reads the server through backend.server.backend().accounts(), and its single()
     * calls require exactly one account to exist there.
     */
    @get:Rule
    val backend = StandInBackend()

    /**
     * Sign-in and the billing binding come before the screen opens, so OffersActivity starts with
     * both in place. The caller then follows whatever activity the clicked button started.
     */
    private fun offer(button: Int): OffersActivity {
        backend.signIn()
        Launcher.billingServiceForBinding()
        return Launcher.open(OffersActivity::class.java).also { it.findViewById<View>(button).performClick() }
    }

    @Test
    fun birthTimeRectificationChecksItsFormAndSendsTheAnswersWithThePurchase() {
        val form = Launcher.follow(offer(R.id.btn_birth_rectification), BirthTimeRectificationActivity::class.java)
        val send = form.findViewById<View>(R.id.btn_send_now)
        // A click with every field empty is expected to stop at the error on the tentative-time
        // field.
        send.performClick()
        assertEquals("Please fill this info", form.findViewById<EditText>(R.id.edt_tentative).error)

        // All eight fields are filled, and each text is later looked for inside the one stored
        // query text.
        val answers = mapOf(
            R.id.edt_tentative to "Around seven in the morning", R.id.edt_physical_attr to "Tall and slim",
            R.id.edt_birth_marks to "A mole on the left hand", R.id.edt_events to "Moved to Pune in 2010",
            R.id.edt_relationship to "Married in 2015", R.id.edt_career to "Engineer since 2012",
            R.id.edt_hobbies to "Painting", R.id.edt_parents to "Both alive")
        answers.forEach { (id, text) -> form.findViewById<EditText>(id).setText(text) }
        // The purchase is scripted and the looper idled before the send click, so the billing flow
        // that the click starts returns PURCHASED.
        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        Launcher.idle()
        send.performClick()

        // The purchase reaches the server after the click returns, so the test waits on the
        // purchases list instead of asserting at once.
        val account = backend.server.backend().accounts().single()
        Launcher.waitUntil { account.purchases.isNotEmpty() }
        val query = account.queries.single()
        assertEquals("birth-time-rectification", query["category"].asString)
        assertTrue(answers.values.all { it in query["query"].asString })
        // The purchase's query_id must equal the query's id, which ties the bought product to the
        // submitted answers. The query's purchase status must then read completed.
        assertEquals(query["id"], account.purchases.single()["query_id"])
        assertEquals("completed", query["query_purchase_status"].asString)
    }

    @Test
    fun theNavagrahaPujaIsBought() {
        val puja = Launcher.follow(offer(R.id.btn_astrological_remedy), NavagrahaPujaActivity::class.java)
        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        Launcher.idle()
        puja.findViewById<View>(R.id.btn_buy_puja).performClick()

        val account = backend.server.backend().accounts().single()
        Launcher.waitUntil { account.purchases.isNotEmpty() }
        // Only one purchase may exist, and its sku names the puja product.
        assertEquals("navagraha-puja", account.purchases.single()["sku"].asString)
    }

    @Test
    fun theSpecialOfferShowsTheCreditAndPricesAndABoughtOfferAsksTheServerForItsQueries() {
        // This screen is opened directly, not through the offers list, so sign-in and binding are
        // repeated here.
        backend.signIn()
        Launcher.billingServiceForBinding()
        val screen = Launcher.open(SpecialOfferActivity::class.java)
        val five = screen.findViewById<TextView>(R.id.btn_offer_5_queries)
        // The wait on the five-query price means product details have arrived from billing before
        // the credit count and the ten-query price are read.
        Launcher.waitUntil { five.text == "$19.99" }
        assertEquals("1", screen.findViewById<TextView>(R.id.available_queries_data).text.toString())
        assertEquals("$34.99", screen.findViewById<TextView>(R.id.btn_offer_10_queries).text.toString())

        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        five.performClick()
        val account = backend.server.backend().accounts().single()
        // The bought offer shows up on the server as a feedback message asking for the credit, and
        // the success text then appears in the dialog.
        Launcher.waitUntil { account.feedback.any { "I have bought 5 queries. Please credit me 5 queries." in it } }
        Launcher.waitUntil { "Offer Purchase success.\nYou shall be provided with the offered free queries in few minutes." in Launcher.visibleTexts(Launcher.dialog()) }
    }

    @Test
    fun theMantraAndGemstoneScreensLetTheBillingServiceGoOnceClosed() {
        // Each card is opened in turn from a fresh offers screen made by offer().
        for ((card, type) in listOf(R.id.cv_personal_vedic_mantra to VedicMantraActivity::class.java, R.id.cv_lucky_gems to LuckyGemstoneActivity::class.java)) {
            val screen = Launcher.follow(offer(card), type)
            Launcher.idle()
            screen.findViewById<View>(R.id.img_close).performClick()
            // The unbound count is read after the close image is clicked but before
            // Launcher.close. So the assertion shows that finishing the activity itself releases
            // exactly one more connection.
            val unbound = shadowOf(screen.application).unboundServiceConnections.size
            Launcher.close(screen)
            assertEquals(unbound + 1, shadowOf(screen.application).unboundServiceConnections.size)
        }
    }

    @Test
    fun theBirthdayPujaShowsTheCountdownAndPriceAndIsBookedOnceBought() {
        backend.signIn()
        Launcher.billingServiceForBinding()
        val screen = Launcher.open(BirthdayPujaActivity::class.java)
        val price = screen.findViewById<TextView>(R.id.tv_birthday_puja_price)
        // The price text arrives once billing has returned the product, so the test waits for it
        // before reading the title.
        Launcher.waitUntil { price.text.endsWith("your birthday. ($11.99)") }
        // The regex admits either the countdown with any number of days or the greeting shown on
        // the day itself.
        assertTrue(Regex("Birthday in \\d+ days|Happy birthday to you.").matches(screen.findViewById<TextView>(R.id.tv_bday_title).text))

        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        val order = screen.findViewById<View>(R.id.btn_order_birthday_puja)
        order.performClick()
        val account = backend.server.backend().accounts().single()
        // Three effects of the purchase are checked in turn: a booking on the server, the order
        // button hidden, and the paid flag saved in preferences.
        Launcher.waitUntil { account.birthdayPuja != null }
        Launcher.waitUntil { !order.isShown }
        assertTrue(PreferencesHelper.preferences.getBoolean("_is_birthday_puja_paid", false))
    }
}
