/*
 * Tests the MainActivityNew home against the StandInBackend server, where billing stays unpaid
 * unless a test scripts it. Before each test the billing binding is prepared and BillingStandIn is
 * reset, so no scripted result carries over from an earlier test. One test asks twice with no
 * credit: it declines the subscription screen each time, the question is paid for instead, and it
 * checks that the same product is bought twice. The other checks where a newly signed-up user
 * flagged as Indian is sent.
 */
package com.ralberia.app.dashboard

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.dashboard.FreeQueryInfoForIndianActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The home (MainActivityNew) against the stand-in server; billing unpaid unless a test scripts it. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @get:Rule
    val backend = StandInBackend()

    @Before
    fun setUp() {
        // Runs before every test, after the rule's backend is set up, so that each home opened
        // here can bind the billing service.
        Launcher.billingServiceForBinding()
        BillingStandIn.reset()
    }

    @Test
    fun declinedSubscriptionPaysForTheQuestionAndTheSameProductIsBoughtAgain() {
        val token = Launcher.account(backend.server, "asha@example.com", "secret1")
        val account = backend.server.backend().account(token)!!
        // Zero credit means every question must be paid for through billing.
        account.queryCredit = 0
        val home = Launcher.openHome(token)
        Launcher.waitUntil { home.findViewById<TextView>(R.id.tv_query_price).text.isNotBlank() }

        // Two rounds: a second purchase of the same product must also succeed. Each round scripts
        // its own purchase because each ask starts a new billing flow.
        for (n in 0..1) {
            BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
            home.findViewById<EditText>(R.id.edt_query).setText("Question $n: will my new shop do well this year?")
            home.findViewById<View>(R.id.btn_askguru).performClick()
            Launcher.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
            val offer = shadowOf(home).nextStartedActivity
            assertEquals(SubscriptionInfoActivity::class.java.name, offer.component!!.className)
            // Returning RESULT_CANCELED stands for declining the subscription offer, after which
            // the home goes on to pay for the single question.
            shadowOf(home).receiveResult(offer, Activity.RESULT_CANCELED, null)
            // queries[n] is the query from round n, so round 1 passes only once a second query
            // exists and is marked completed.
            Launcher.waitUntil { account.queries.size == n + 1 && account.queries[n].get("query_purchase_status").asString == "completed" }
        }
        assertEquals(2, account.purchases.size)
    }

    @Test
    fun aNewIndianUserIsOfferedTheIndianFreeQuestion() {
        // The token and the Indian flag are written straight into preferences, and the home is
        // built without the Launcher helpers.
        PreferencesHelper.write("auth_token", backend.signUp())
        PreferencesHelper.write("_is_indian", true)
        val home = Robolectric.buildActivity(MainActivityNew::class.java).setup().get()
        Launcher.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        assertEquals(FreeQueryInfoForIndianActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
