/*
 * Helpers around Android system services and calendar checks: reading the network country code and
 * testing it for Nepal, comparing a timestamp with today, and copying text to the clipboard with a
 * toast; isNepalCountry builds on getNetworkCountryIso2.
 */
package app.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import java.util.Calendar

object AndroidUtils {
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getNetworkCountryIso2(context: Context): String {
        var telephoneManager =
            context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        return telephoneManager.networkCountryIso
    }

    /**
     * True only when both dates share a month number and the given day is exactly seven days after
     * today's: today the 3rd and date the 10th gives true, while today the 28th and date the 4th
     * of next month gives false. Year is not compared.
     */
    fun isOneWeekLater(date: Long): Boolean {
        val currentCalendar = Calendar.getInstance()
        val specificDateCalendar = Calendar.getInstance()
        specificDateCalendar.timeInMillis = date

        return currentCalendar.get(Calendar.MONTH) == specificDateCalendar.get(Calendar.MONTH) &&
                specificDateCalendar.get(Calendar.DAY_OF_MONTH) - currentCalendar.get(Calendar.DAY_OF_MONTH) == 7
    }


    /**
     * Compares only month and day of month, so a timestamp exactly one year earlier or later also
     * counts as the same day.
     */
    fun isSameDay(date: Long): Boolean {
        val currentCalendar = Calendar.getInstance()
        val specificDateCalendar = Calendar.getInstance()
        specificDateCalendar.timeInMillis = date

        return currentCalendar.get(Calendar.MONTH) == specificDateCalendar.get(Calendar.MONTH) &&
                currentCalendar.get(Calendar.DAY_OF_MONTH) == specificDateCalendar.get(Calendar.DAY_OF_MONTH)
    }

    fun isNepalCountry(context: Context): Boolean {
        val country: String? = getNetworkCountryIso2(context)
        Log.e("COUNTRY", country)

        // Accepts either "np" or "npl", in any letter case.
        return country != null && (country.equals("npl", true) || country.equals("np", true))
    }

    fun copyToClipboard(context: Context, text: String?) {
        val clipboard =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Copied Text", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(context, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }
}
