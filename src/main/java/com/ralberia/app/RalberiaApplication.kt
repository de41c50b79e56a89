package com.ralberia.app

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ralberia.app.base.session.SessionManager
import com.ralberia.base.session.SessionListener
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.splash.SplashActivity
import com.ralberia.app.model.SKUListResponse
import com.ralberia.base.base.BaseApplication
import dagger.hilt.android.HiltAndroidApp
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import com.ralberia.app.utils.AlarmReceiver
import com.ralberia.app.base.PreferencesHelper as AppPreferences

@HiltAndroidApp(BaseApplication::class)
class RalberiaApplication : Hilt_RalberiaApplication(), DefaultLifecycleObserver {

    companion object {
        private lateinit var instance: RalberiaApplication

        /** The SKU list the server gave (sku/list), kept for this run of the app. */
        @set:JvmName("assignSkuListResponse")
        var skuListResponse: SKUListResponse? = null

        // Show-once flags: each is shown at most once a run. Callers use the property and the
        // function forms, so the property accessors take other JVM names.
        @get:JvmName("shouldShowConnectProperty")
        @set:JvmName("assignShouldShowConnect")
        var shouldShowConnect = true

        @get:JvmName("shouldShowNotificationEnableProperty")
        @set:JvmName("assignShouldShowNotificationEnable")
        var shouldShowNotificationEnable = true

        var shouldShowNotificationEnableInHoroscope = true

        private var shouldShowNotificationEnableInNotification = true

        fun setSkuListResponse(response: SKUListResponse?) {
            skuListResponse = response
        }

        /** The sku of the SKU list's entry of this type, or null before the list is loaded. */
        fun getSkuData(key: String): String? =
            skuListResponse?.data?.firstOrNull { it.type == key }?.sku

        fun shouldShowConnect(): Boolean = shouldShowConnect

        fun setShouldShowConnect(show: Boolean) {
            shouldShowConnect = show
        }

        fun shouldShowNotificationEnable(): Boolean = shouldShowNotificationEnable

        fun setShouldShowNotificationEnable(show: Boolean) {
            shouldShowNotificationEnable = show
        }

        fun shouldShowNotificationEnableInNotification(): Boolean =
            shouldShowNotificationEnableInNotification

        fun setShouldShowNotificationEnableInNotification(show: Boolean) {
            shouldShowNotificationEnableInNotification = show
        }

        fun getBaseApplicationContext(): Context = instance.applicationContext
    }

    override fun onCreate() {
        super<Hilt_RalberiaApplication>.onCreate()
        instance = this
        // Preferences are set up before the session callbacks are registered, because both
        // callbacks clear them.
        AppPreferences.initialize(this, "AstrologerLitePreference")
        // androidx.startup's provider (declared in the manifest) starts the process lifecycle,
        // which tells the observer when the app goes to the background and comes back.
        AppInitializer.getInstance(applicationContext)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        scheduleResetAlarm()

        // Either session outcome wipes stored preferences and restarts on a fresh task; only the
        // target screen differs.
        SessionManager.instance(object : SessionListener {
            override fun blocked() {
                openLoginScreen()
            }

            override fun invalidate() {
                openSplashScreen()
            }

            override fun refresh() {
            }
        })
    }

    /**
     * Zero means no pause has been recorded yet, so the first resume shows no hint.
     */
    private var lastPausedTime: Long = 0L

    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Hint a reload when the app comes back after more than three minutes in the background
        if (lastPausedTime > 0) {
            // Whole minutes, truncated: 239 000 ms gives 3, which fails "> 3", so the hint needs
            // at least 240 000 ms.
            val timeDifferenceInMinutes = (System.currentTimeMillis() - lastPausedTime) / (1000 * 60)

            if (timeDifferenceInMinutes > 3 && applicationContext != null) {
                Toast.makeText(applicationContext, "Reload", Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        lastPausedTime = System.currentTimeMillis()
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    /** AlarmReceiver clears the daily video-watched flags at midnight: it fires once a day from then. */
    private fun scheduleResetAlarm() {
        val intent = Intent(this, AlarmReceiver::class.java).setAction("com.ralberia.app.reset.AlarmMessage")
        val pending = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        val midnight = java.util.Calendar.getInstance().apply {
            add(java.util.Calendar.DAY_OF_YEAR, 1)
            set(java.util.Calendar.HOUR_OF_DAY, 0)
            set(java.util.Calendar.MINUTE, 0)
            set(java.util.Calendar.SECOND, 0)
        }
        (getSystemService(ALARM_SERVICE) as AlarmManager)
            .setRepeating(AlarmManager.RTC, midnight.timeInMillis, AlarmManager.INTERVAL_DAY, pending)
    }

    private fun openLoginScreen() {
        AppPreferences.clear()
        val intent = Intent(applicationContext, LoginActivity::class.java)
        // Only the login route carries IS_BLOCKED set to true; the splash route sends no extras.
        intent.putExtra("IS_BLOCKED", true)
        // NEW_TASK is needed to start an activity from the application context; CLEAR_TASK drops
        // the existing back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }

    private fun openSplashScreen() {
        AppPreferences.clear()
        val intent = Intent(applicationContext, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(intent)
    }
}
