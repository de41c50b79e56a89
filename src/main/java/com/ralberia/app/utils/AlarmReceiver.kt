/*
 * Resets two stored booleans in PreferencesHelper's preferences in answer to one broadcast action,
 * but only when that broadcast is handled during local hour 0; any other action or hour leaves
 * them unchanged.
 */
package com.ralberia.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.content.edit
import com.ralberia.app.base.PreferencesHelper
import java.util.Calendar

/**
 * Clears the daily video-watched flags when the reset alarm fires during the midnight hour.
 */
class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        // The !! throws NullPointerException if the receiver is ever invoked with a null intent.
        val action = intent!!.action
        if (action.equals("com.ralberia.app.reset.AlarmMessage", ignoreCase = true)) {
            val mCal = Calendar.getInstance()
            // The hour comes from the default time zone, so a delivery at 23:59 or 01:00 clears
            // nothing.
            if (mCal.get(Calendar.HOUR_OF_DAY) == 0) {
                PreferencesHelper.preferences.edit {
                    putBoolean("_has_tomorrow_video_watched", false)
                }
                PreferencesHelper.preferences.edit {
                    putBoolean("_has_transit_video_watched", false)
                }
            }
        }
    }
}
