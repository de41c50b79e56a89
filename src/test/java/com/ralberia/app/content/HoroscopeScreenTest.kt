package com.ralberia.app.content

import android.widget.TextView
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.Purchase
import com.google.android.material.tabs.TabLayout
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.start.Launcher
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeActivity
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily and weekly horoscopes, as their screens show them for a signed-in Leo. */
@RunWith(RobolectricTestRunner::class)
class HoroscopeScreenTest {
    @get:Rule
    val backend = StandInBackend()

    @Test
    fun dailyShowsTodayThenTomorrowAndATipReachesTheServer() {
        val token = backend.signIn()
        Launcher.billingServiceForBinding()
        val screen = Launcher.open(DailyHoroscopeActivity::class.java)
        val today = screen.findViewById<TextView>(R.id.para_daily_horoscope_today)
        // Waits for both visibility and text, because the page is filled asynchronously.
        Launcher.waitUntil { today.isShown && today.text.startsWith("Leo:") }

        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        // The donation message gets its "($0.99)" price from the SKU details, so the tap waits for
        // it.
        Launcher.waitUntil { screen.findViewById<TextView>(R.id.tv_donation_message).text.endsWith("($0.99)") }
        screen.findViewById<TextView>(R.id.btn_donate_for_horoscope).performClick()
        Launcher.waitUntil { backend.server.backend().account(token)!!.purchases.isNotEmpty() }
        // The first purchase on the account is the tip.
        assertEquals("tip-horoscope", backend.server.backend().account(token)!!.purchases[0].get("sku").asString)

        // Tab index 1 is tomorrow.
        screen.findViewById<TabLayout>(R.id.tl_daily_horoscope).getTabAt(1)!!.view.performClick()
        val tomorrow = screen.findViewById<TextView>(R.id.para_daily_horoscope_tommorow)
        Launcher.waitUntil { tomorrow.isShown && tomorrow.text.isNotEmpty() }
        assertEquals("Leo:", tomorrow.text.substring(0, 4))
        // Today and tomorrow both start with "Leo:" but their texts differ.
        assertNotEquals(today.text, tomorrow.text)
        // the system recreates the screen (rotation, process restore): the pages come back
        val again = Launcher.recreate(screen)
        // A nullable lookup, since the recreated screen may not have the view yet.
        Launcher.waitUntil { again.findViewById<TextView?>(R.id.para_daily_horoscope_today)?.text?.startsWith("Leo:") == true }
    }

    @Test
    fun dailyShowsBothPagesWithoutAHoroscopeWhenTheServerDoesNotAnswer() {
        backend.signIn()
        Launcher.billingServiceForBinding()
        // The server is stopped after sign-in, so only the horoscope requests fail.
        backend.server.stop()
        val screen = Launcher.open(DailyHoroscopeActivity::class.java)
        val noHoroscope = screen.getString(R.string.no_signin_daily_horoscope_static_data)
        // True only when the page exists, is shown and holds the static text.
        fun shows(page: Int) = screen.findViewById<TextView?>(page)?.let { it.isShown && it.text == noHoroscope } == true
        Launcher.waitUntil { shows(R.id.para_daily_horoscope_today) }

        screen.findViewById<TabLayout>(R.id.tl_daily_horoscope).getTabAt(1)!!.view.performClick()
        // Without a horoscope, tomorrow's text sits in a different view id than in the signed-in
        // case above.
        Launcher.waitUntil { shows(R.id.para_daily_horoscope_tommorow_main) }
    }

    @Test
    fun weeklyShowsTheWeekForTheSignAndADonationReachesTheServer() {
        val token = backend.signIn()
        Launcher.billingServiceForBinding()
        val screen = Launcher.open(WeeklyHoroscopeActivity::class.java)
        val week = screen.findViewById<TextView>(R.id.des_weekly_horoscope)
        Launcher.waitUntil { week.text.startsWith("Leo:") }
        assertTrue(screen.findViewById<TextView>(R.id.tv_horoscope_date).text.startsWith("Horoscope for "))

        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        // The weekly donation is priced "($1.99)", again taken from the SKU details.
        Launcher.waitUntil { screen.findViewById<TextView>(R.id.tv_donation_message).text.endsWith("($1.99)") }
        screen.findViewById<TextView>(R.id.btn_donate).performClick()
        val feedback = backend.server.backend().account(token)!!.feedback
        // The donation reaches the server as a feedback entry naming the amount, and the test
        // waits for it.
        Launcher.waitUntil { feedback.any { "I have made a donation of ($1.99) and the transaction ID is GPA." in it } }
    }
}
