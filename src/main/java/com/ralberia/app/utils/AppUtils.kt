package com.ralberia.app.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat
import app.utils.AndroidUtils
import com.ralberia.app.ui.notification.ReviewData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Helpers the screens share. The country list and the reviews ship as data beside this class
 * (countries.txt, one name a line; reviews.txt, "rating|name|message" a line).
 */
object AppUtils {

    // Callers use both `countryList` and `getCountryList()`: the getter takes another JVM name.
    @get:JvmName("countryListProperty")
    val countryList: ArrayList<String> by lazy { ArrayList(readLines("countries.txt")) }

    fun getCountryList(): ArrayList<String> = countryList

    fun getReviewList(): ArrayList<ReviewData> =
        readLines("reviews.txt").mapTo(ArrayList()) { line ->
            val (rating, name, message) = line.split("|", limit = 3)
            ReviewData(rating.toFloat(), name, message)
        }

    private fun readLines(name: String): List<String> =
        AppUtils::class.java.getResourceAsStream(name)!!.bufferedReader().use { reader ->
            reader.readLines().filter { it.isNotBlank() }
        }

    /** Days from today to the next birthday of a "yyyy-MM-dd HH:mm:ss" date of birth; 0 is today. */
    fun bdayDaysCount(dob: String?): Int {
        val birth = Calendar.getInstance().apply { time = parseDob(dob ?: return 0) }
        val today = Calendar.getInstance()
        val next = Calendar.getInstance().apply {
            clear()
            set(today.get(Calendar.YEAR), birth.get(Calendar.MONTH), birth.get(Calendar.DAY_OF_MONTH))
        }
        val start = Calendar.getInstance().apply {
            clear()
            set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH))
        }
        if (next.before(start)) next.add(Calendar.YEAR, 1)
        return Math.round((next.timeInMillis - start.timeInMillis) / (24 * 60 * 60 * 1000.0)).toInt()
    }

    /** Whether the date's month and day are today's. */
    fun isToday(date: Long): Boolean = AndroidUtils.isSameDay(date)

    /** Whether the next birthday of this date of birth (in milliseconds) is within 15 days. */
    fun isBdayIn15Days(date: Long): Boolean {
        val dob = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date)
        return bdayDaysCount(dob) in 1..15
    }

    /** The birthday of a "yyyy-MM-dd HH:mm:ss" date of birth as "d MMMM", e.g. "5 March". */
    fun formatBday(dob: String): String = SimpleDateFormat("d MMMM", Locale.US).format(parseDob(dob))

    /** The week a weekly horoscope covers, as the server names it. */
    fun getHoroscopeDayTxt(horoscopeWeek: String): String = "Horoscope for $horoscopeWeek"

    private fun parseDob(dob: String) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dob)!!

    fun setClipboard(context: Context, text: String?) = AndroidUtils.copyToClipboard(context, text)

    fun isNotificationEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSettings(context: Context) {
        val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else {
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
        }
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun openSettings(activity: Activity) {
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName))
        )
    }
}
