/*
 * Receives Firebase Cloud Messaging pushes and turns some of them into system notifications that
 * open MainActivityNew. onMessageReceived filters on the data payload's notification_code and on
 * the presence of a notification payload. showNotificationIfLoggedIn then requires a stored auth
 * token. sendNotification builds the tap intent, adds the stored user name to the text and posts
 * the notification, registering a channel first on Android O and later.
 */
package com.ralberia.app.ui.fcm

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import android.util.Log

import androidx.annotation.RequiresApi
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat

import com.ralberia.app.R
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import com.ralberia.app.base.PreferencesHelper as AppPreferences

class FCMService : FirebaseMessagingService() {

    /**
     * Serves as the channel id both when the channel is created and when
     * NotificationCompat.Builder is built, so the two uses always name the same channel.
     */
    private val channelName = "Astro Veda lite Notification Channel"

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")
        val notification = remoteMessage.notification
        if (notification != null) {
            Log.d(TAG, "Message Notification Body: ${notification.body}")
        }

        val data = remoteMessage.data as ArrayMap<String, String>?
        data?.let {
            // A notification is posted only when notification_code is present and parses to an Int
            // other than 104, and the message also carries a notification payload. A code of 105
            // passes, a code of 104 is dropped, and a non-numeric code throws
            // NumberFormatException.
            if (it["notification_code"] != null) {
                if (it["notification_code"]!!.toInt() != 104 && notification != null) {
                    //show notification if user is logged in
                    showNotificationIfLoggedIn(notification, it)
                }
            }
        }
    }

    private fun showNotificationIfLoggedIn(notification: RemoteMessage.Notification, data: ArrayMap<String, String>) {
        // An empty stored auth_token counts as logged out, and the message is then dropped without
        // anything being shown.
        val auth = AppPreferences.getPreferences().getString("auth_token", "")
        if (auth.equals("", false)) {
            return
        }

        sendNotification(notification, data)
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token: $token")
        sendRegistrationTokenToServer2(token)
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(title: String, description: String): NotificationChannel {
        val sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // The channel id is channelName, while title becomes the name users see in system
        // settings. The vibration pattern alternates off and on durations in milliseconds.
        val channel = NotificationChannel(channelName, title, NotificationManager.IMPORTANCE_HIGH).apply {
            setDescription(description)
            enableLights(true)
            lightColor = Color.BLUE
            setSound(sound, null)
            setShowBadge(true)
            enableVibration(true)
            vibrationPattern = longArrayOf(1000, 1000, 1000, 1000, 1000)
            lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        }
        return channel
    }

    private fun sendRegistrationTokenToServer2(tk: String) {
        Log.d(TAG, "sendRegistrationTokenToServer($tk)")
    }

    private fun sendNotification(notification: RemoteMessage.Notification, data: ArrayMap<String, String>) {
        val intent = Intent(this, MainActivityNew::class.java)
        // The home screen reads this extra to pick what to open.
        intent.putExtra("notification_code", data["notification_code"])
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Every notification uses request code 0, and FLAG_UPDATE_CURRENT makes the existing
        // PendingIntent take the newest extras, so a tap delivers the latest notification_code.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val name = AppPreferences.getPreferences().getString("_user_name", "")

        // trimIndent removes the shared indentation, which gives a first line "Dear <name>, "
        // followed by the body; with no stored name the first line is just "Dear , ".
        val messageBody = """
            Dear ${name}, 
            ${notification.body}
            """.trimIndent()

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // From Android O the sound, lights and vibration come from the channel, so the channel is
        // registered before each post; registering an id that already exists only updates its name
        // and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = createNotificationChannel("Astro veda", "channel for Astro veda app")
            val notificationManager = (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
                // Inside apply this call resolves to
                // NotificationManager.createNotificationChannel, not to the service's two-argument
                // helper.
                createNotificationChannel(channel)
            }
            NotificationCompat.Builder(this, channelName).apply {
                setSmallIcon(R.mipmap.ic_stat_notification)
                setAutoCancel(true)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setContentText(messageBody)
                setContentTitle(notification.title)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
                // Notification id 0 is reused, so each new notification replaces the one still
                // shown rather than stacking beside it.
                notificationManager.notify(0, build())
            }

        } else {
            NotificationCompat.Builder(this, channelName).apply {
                setSmallIcon(R.mipmap.ic_stat_notification)
                setAutoCancel(true)
                // Below Android O there is no channel, so the sound is set on the builder itself,
                // and the channel id given to the builder has no effect.
                setSound(defaultSoundUri)
                setContentText(messageBody)
                setContentTitle(notification.title)
                setAutoCancel(true)
                setContentIntent(pendingIntent)
                val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.notify(0, build())
            }
        }
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
    }
}
