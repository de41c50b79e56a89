/*
 * Covers what the app does besides ordinary navigation. On a first start, the splash routes
 * through the welcome pages and passes its notification code on to the home. FCMService turns a
 * push into a notification whose intent opens the home and then a further screen. A daily alarm
 * clears two watched-ad flags. StandInBackend supplies the server and the signed-in account. The
 * alarm test shifts the default time zone so the current instant falls in a chosen hour, then
 * restores it.
 */
package com.ralberia.app.start

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import com.ralberia.app.R
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.fcm.FCMService
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeActivity
import com.ralberia.app.ui.splash.SplashActivity
import com.ralberia.app.ui.welcome.ActivityWelcome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Instant
import java.time.ZoneOffset
import java.util.SimpleTimeZone
import java.util.TimeZone

/** What the app starts with besides its screens: the welcome on the first start, a push message, the daily reset alarm. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    @get:Rule
    val backend = StandInBackend()
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun onTheFirstStartTheWelcomePagesLeadToTheHomeWithTheCodeAndThenNotAgain() {
        backend.signIn()
        Launcher.billingServiceForBinding()
        val first = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(app, SplashActivity::class.java).putExtra("notification_code", "105")).setup().get()
        Launcher.waitUntil { shadowOf(first).peekNextStartedActivity() != null }
        val welcome = Launcher.follow(first, ActivityWelcome::class.java)
        // The flag is already set when the welcome opens, before any page is turned; the second
        // splash below relies on it.
        assertTrue(PreferencesHelper.preferences.getBoolean("_is_welcome_shown", false))
        val pages = welcome.findViewById<ViewPager>(R.id.vp_banner)
        val next = welcome.findViewById<View>(R.id.ll_btn)
        val proceed = welcome.findViewById<View>(R.id.btn_continue)
        // Two clicks on next move the pager from page 0 to 1, then to 2; proceed stays hidden
        // until the last page.
        for (page in 1..2) {
            assertFalse(proceed.isShown)
            // sized fails if next is hidden or has zero width or height, so a button laid out at
            // zero size cannot pass on performClick alone.
            Launcher.sized(next).performClick()
            assertEquals(page, pages.currentItem)
        }
        assertTrue(proceed.isShown && !next.isShown)
        proceed.performClick()
        val home = shadowOf(welcome).nextStartedActivity
        assertEquals(MainActivityNew::class.java.name to "105", home.component!!.className to home.getStringExtra("notification_code"))

        // A second start in the same test, with the welcome flag set, must go straight to the
        // home.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        Launcher.waitUntil { shadowOf(again).peekNextStartedActivity() != null }
        assertEquals(MainActivityNew::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensTheHomeWithItsCode() {
        backend.signIn()
        Launcher.billingServiceForBinding()
        val service = Robolectric.setupService(FCMService::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Neither of these two messages may post: the first has code "104" with a title and body,
        // the second "101" without them, and the count after both is 0.
        service.onMessageReceived(RemoteMessage("sender", mapOf("notification_code" to "104"), "Quote", "Today's quote"))
        service.onMessageReceived(RemoteMessage("sender", mapOf("notification_code" to "101"), null, null))
        assertEquals(0, notifications.size())

        service.onMessageReceived(RemoteMessage("sender", mapOf("notification_code" to "101"), "Weekly horoscope", "Your week is ready."))
        val posted = notifications.allNotifications.single()
        assertEquals("Weekly horoscope", posted.extras.getString(Notification.EXTRA_TITLE))
        // The body has a greeting line with the signed-in name before the message text; each line
        // is trimmed before comparing.
        assertEquals(listOf("Dear Asha Rao,", "Your week is ready."), posted.extras.getCharSequence(Notification.EXTRA_TEXT)!!.lines().map { it.trim() })
        // savedIntent is the intent held by the PendingIntent; the home is then built with it.
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("101", opens.getStringExtra("notification_code"))

        val home = Robolectric.buildActivity(MainActivityNew::class.java, opens).setup().get()
        Launcher.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        // For code "101", the home must start WeeklyHoroscopeActivity.
        Launcher.follow(home, WeeklyHoroscopeActivity::class.java)
    }

    /** Makes it that hour (and half past) on the clock of the default time zone. */
    private fun clockAt(hour: Int) {
        // Minutes since UTC midnight, from 0 to 1439.
        val now = Instant.now().atOffset(ZoneOffset.UTC).let { it.hour * 60 + it.minute }
        // Offset in minutes that puts local time at hour:30, folded into -720..719. Example: hour
        // 0 with UTC at 13:10 (790) gives floorMod(30 - 790 + 720, 1440) = 1400, minus 720 = 680,
        // and 790 + 680 = 1470, which is 00:30 the next day. Aiming at half past leaves up to half
        // an hour of margin on either side of the hour.
        val offset = Math.floorMod(hour * 60 + 30 - now + 720, 1440) - 720
        // SimpleTimeZone takes milliseconds, hence the 60_000.
        TimeZone.setDefault(SimpleTimeZone(offset * 60_000, "Reset"))
    }

    @Test
    fun theDailyResetClearsTheWatchedAdFlagsInTheMidnightHourOnly() {
        // single() requires exactly one alarm scheduled by the app's start; its PendingIntent is
        // fired directly instead of waiting for the alarm time.
        val reset = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().operation!!
        // Saved so that the finally block restores the time zone for later tests.
        val zone = TimeZone.getDefault()
        val flags = listOf("_has_tomorrow_video_watched", "_has_transit_video_watched")
        try {
            // At 13:30 both flags must stay true; at 00:30 both must be cleared.
            for ((hour, left) in listOf(13 to true, 0 to false)) {
                // Both flags are set to true at the start of each round, so the second round also
                // starts from true.
                flags.forEach { PreferencesHelper.write(it, true) }
                clockAt(hour)
                reset.send()
                // Runs the main looper for 500 ms, so that work the broadcast posts is done before
                // the flags are read.
                Launcher.idle()
                // The getBoolean default is the opposite of the expected value, so a missing key
                // reads as wrong: the reset must write false, not just remove the flags.
                assertEquals("at $hour", listOf(left, left), flags.map { PreferencesHelper.preferences.getBoolean(it, !left) })
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
