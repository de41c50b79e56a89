package com.ralberia.app.start

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.ralberia.app.StandInBackend
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.fcm.FCMService
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeActivity
import org.junit.Assert.assertEquals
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
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun aPushMessagePostsANotificationThatOpensTheHomeWithItsCode() {
        backend.signIn()
        Launcher.billingServiceForBinding()
        val service = Robolectric.setupService(FCMService::class.java)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        service.onMessageReceived(RemoteMessage("sender", mapOf("notification_code" to "104"), "Quote", "Today's quote"))
        assertEquals(0, notifications.size())

        service.onMessageReceived(RemoteMessage("sender", mapOf("notification_code" to "101"), "Weekly horoscope", "Your week is ready."))
        val posted = notifications.allNotifications.single()
        assertEquals("Weekly horoscope", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(listOf("Dear Asha Rao,", "Your week is ready."), posted.extras.getCharSequence(Notification.EXTRA_TEXT)!!.lines().map { it.trim() })
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals("101", opens.getStringExtra("notification_code"))

        val home = Robolectric.buildActivity(MainActivityNew::class.java, opens).setup().get()
        Launcher.waitUntil { shadowOf(home).peekNextStartedActivity() != null }
        Launcher.follow(home, WeeklyHoroscopeActivity::class.java)
    }

    /** Makes it that hour (and half past) on the clock of the default time zone. */
    private fun clockAt(hour: Int) {
        val now = Instant.now().atOffset(ZoneOffset.UTC).let { it.hour * 60 + it.minute }
        val offset = Math.floorMod(hour * 60 + 30 - now + 720, 1440) - 720
        TimeZone.setDefault(SimpleTimeZone(offset * 60_000, "Reset"))
    }

    @Test
    fun theDailyResetClearsTheWatchedAdFlagsInTheMidnightHourOnly() {
        val reset = shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.single().operation!!
        val zone = TimeZone.getDefault()
        val flags = listOf("_has_tomorrow_video_watched", "_has_transit_video_watched")
        try {
            for ((hour, left) in listOf(13 to true, 0 to false)) {
                flags.forEach { PreferencesHelper.write(it, true) }
                clockAt(hour)
                reset.send()
                Launcher.idle()
                assertEquals("at $hour", listOf(left, left), flags.map { PreferencesHelper.preferences.getBoolean(it, !left) })
            }
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}
