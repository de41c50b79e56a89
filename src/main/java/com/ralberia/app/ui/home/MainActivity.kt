/*
 * Hosts five tab fragments in one container and switches between them from the bottom navigation
 * and from push notification codes passed in launch extras. initView reads notification_code and,
 * for some codes, either stores a query credit or has MainViewModel handle an account update. It
 * then adds every fragment after a short delay, leaving only the ask-guru tab visible. onResume
 * acts on any pending code through handleNotificationCode, which clears it afterwards, and it
 * binds BillingClientService, which onPause unbinds once the service is connected. currentFragment
 * tracks the visible tab, and each switch hides it, shows the target and then reassigns it.
 */
package com.ralberia.app.ui.home

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.view.MenuItem
import android.view.WindowManager
import android.widget.Toast

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.android.billingclient.api.BillingClient
import com.ralberia.app.R
import com.ralberia.app.model.QuoteModel
import com.ralberia.app.ui.query.BillingClientService
import com.ralberia.base.base.BaseActivity

import app.binding.MainTabsBindingBase
import app.birthday.BirthdayPujaFragment
import app.horoscope.WeeklyHoroscopeFragment
import app.message.NotificationsFragment
import app.query.QueryFragment

import feedback.FeedbackFragment
import main.MainNavigator
import main.MainViewModel

import es.dmoral.toasty.Toasty

import kotlin.reflect.KClass

import com.ralberia.app.base.PreferencesHelper as AppPreferences

class MainActivity : BaseActivity<MainTabsBindingBase>(), MainNavigator {
    private lateinit var binding: MainTabsBindingBase
    private lateinit var viewModel: MainViewModel

    private var profileFragment: BirthdayPujaFragment = BirthdayPujaFragment()
    private var horoscopeFragment: WeeklyHoroscopeFragment = WeeklyHoroscopeFragment()
    private var notificationsFragment: NotificationsFragment = NotificationsFragment()
    private var feedbackFragment: FeedbackFragment = FeedbackFragment()
    private var askGuruFragment: QueryFragment = QueryFragment()
    private var fragmentManager = supportFragmentManager
    /**
     * Starts as askGuruFragment because that is the only fragment the first transaction leaves
     * visible.
     */
    private var currentFragment: Fragment = askGuruFragment

    /**
     * Zero means no pending code; handleNotificationCode sets it back to zero after acting, so
     * later resumes do nothing.
     */
    private var notificationCode = 0
    private var context: Context? = null
    private var billingService: BillingClientService? = null
    private var billingClient: BillingClient? = null
    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(mViewDataBinding: ViewDataBinding) {
        context = this
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding = mViewDataBinding as MainTabsBindingBase
        viewModel = ViewModelProvider(this)[MainViewModel::class.java]
        viewModel.setNavigator(this)

        val extras = intent.extras
        if (extras != null && extras.containsKey("notification_code")) {
            // The code arrives as a String extra, as FCMService puts it, and is parsed here; a
            // null or non-numeric value throws.
            notificationCode = extras.getString("notification_code")!!.toInt()
            // Codes 105 and 106 may carry a query_credit extra, which is saved under
            // _query_credit; code 104 instead has the view model handle an account update.
            if (notificationCode == 105 || notificationCode == 106) {
                if (extras.containsKey("query_credit")) {
                    val creditHas = extras.getString("query_credit")!!.toInt()
                    // the credit is stored with the editor method matching its value type
                    val editor = AppPreferences.getPreferences().edit()
                    // valueClass is set to Int::class, so the when takes the putInt branch and
                    // stores the parsed credit, for example 3, as an Int.
                    val valueClass: KClass<*> = Int::class
                    when (valueClass) {
                        Boolean::class -> editor.putBoolean("_query_credit", creditHas as Boolean)
                        Float::class -> editor.putFloat("_query_credit", creditHas as Float)
                        Int::class -> editor.putInt("_query_credit", creditHas)
                        Long::class -> editor.putLong("_query_credit", creditHas as Long)
                        String::class -> editor.putString("_query_credit", creditHas as String)
                        Set::class -> editor.putStringSet("_query_credit", creditHas as Set<String>)
                        else -> throw UnsupportedOperationException("Value type is undefined")
                    }
                    // apply writes the change in the background, so initView does not wait on
                    // disk.
                    editor.apply()
                }
            } else if (notificationCode == 104) {
                viewModel.handleAccountUpdate()
            }
        }

        binding.bottomNavigation.setOnItemSelectedListener(this::onNavigationItemSelected)
        // After 500 ms all five fragments are added in one transaction with tags 1 to 5. Every
        // fragment except askGuruFragment is hidden, which matches the starting value of
        // currentFragment.
        Handler().postDelayed({
            fragmentManager.beginTransaction()
                .add(R.id.container, feedbackFragment, "5")
                .hide(feedbackFragment)
                .add(R.id.container, notificationsFragment, "4")
                .hide(notificationsFragment)
                .add(R.id.container, askGuruFragment, "3")
                .add(R.id.container, horoscopeFragment, "2").hide(horoscopeFragment)
                .add(R.id.container, profileFragment, "1").hide(profileFragment)
                .commit()
        }, 500L)
    }

    /**
     * Returning true lets the bottom navigation mark the item as selected; an unknown id returns
     * false and leaves the selection unchanged.
     */
    private fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.nav_profile -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(profileFragment)
                    .commit()
                currentFragment = profileFragment
            }
            R.id.nav_horoscope -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(horoscopeFragment)
                    .commit()
                currentFragment = horoscopeFragment
            }
            R.id.nav_notifications -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(notificationsFragment)
                    .commit()
                currentFragment = notificationsFragment
            }
            R.id.nav_feedback -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(feedbackFragment)
                    .commit()
                currentFragment = feedbackFragment
            }
            R.id.nav_ask_guru -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(askGuruFragment)
                    .commit()
                currentFragment = askGuruFragment
            }
            else -> return false
        }
        return true
    }

    override fun showDailyQuote(model: QuoteModel) {
        AlertDialog.Builder(this).setTitle("Daily Quotes")
            .setMessage("${model.quote}\n\n By: ${model.author}")
            .setNeutralButton("Ok") { dialog, _ -> dialog.dismiss() }.show()
    }


    /**
     * Unbinding happens only after onServiceConnected has set billingService; onResume binds again
     * each time the activity comes back.
     */
    override fun onPause() {
        super.onPause()
        if (billingService != null) {
            unbindService(serviceConnection)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go to the default handling and are also forwarded to profileFragment,
        // a BirthdayPujaFragment.
        profileFragment.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // A code taken from the launch extras is acted on once the activity is resumed;
        // handleNotificationCode zeroes it, so it is handled only once.
        if (notificationCode != 0) {
            handleNotificationCode(notificationCode)
        }
        Intent(this, BillingClientService::class.java).also { intent ->
            bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
        }
        // If the horoscope fragment reports itself detached, new instances replace it and three
        // other tabs; askGuruFragment and currentFragment keep their old objects.
        if (horoscopeFragment.isDetached) {
            horoscopeFragment = WeeklyHoroscopeFragment()
            profileFragment = BirthdayPujaFragment()
            notificationsFragment = NotificationsFragment()
            feedbackFragment = FeedbackFragment()
        }
    }

    /**
     * The binder is cast to BillingClientService.LocalBinder, so the service has to run in this
     * process; the billing client is read once, on connection.
     */
    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            billingService = (service as BillingClientService.LocalBinder).getService()
            billingClient = billingService!!.getBillingClient()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            billingService = null
        }

    }

    fun showAskGuru() {
        fragmentManager.beginTransaction().hide(currentFragment).show(askGuruFragment).commit()
        currentFragment = askGuruFragment
    }

    fun resetToAskGuru() {
        fragmentManager.beginTransaction().hide(currentFragment).show(askGuruFragment).commit()
        currentFragment = askGuruFragment
    }

    /**
     * Code 100 or 106 shows the ask-guru tab and refreshes its price and limit, 101 shows the
     * horoscope tab, 102 or 103 shows the notifications tab, and 105 shows ask-guru. Any other
     * code, such as 104, falls back to ask-guru. For example, code 102 hides the current tab and
     * makes notificationsFragment current.
     */
    private fun handleNotificationCode(notificationCode: Int) {
        when (notificationCode) {
            100, 106 -> {
                resetToAskGuru()
                askGuruFragment.refreshPriceAndLimit()
            }
            101 -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(horoscopeFragment)
                    .commit()
                currentFragment = horoscopeFragment
            }
            102, 103 -> {
                fragmentManager.beginTransaction().hide(currentFragment).show(notificationsFragment)
                    .commit()
                currentFragment = notificationsFragment
            }
            105 -> {
                showAskGuru()
            }
            else -> {
                resetToAskGuru()
            }
        }
        this.notificationCode = 0
    }

    /**
     * Every message shown through the navigator uses Toasty's error style with a short duration.
     */
    override fun showToast(msg: String) = Toasty.error(this, msg, Toast.LENGTH_SHORT).show()
}
