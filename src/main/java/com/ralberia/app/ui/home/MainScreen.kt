/*
 * Hosts five pages in a ViewPager that the bottom navigation drives, and opens on the ask page at
 * index 2. It also sends notification codes to pages and keeps a bound billing service for those
 * pages. initView builds the binding, view model and pager, and reads any "notification_code"
 * extra into notificationCode. Each onResume acts on a non-zero code once, then binds
 * BillingClientService; onPause unbinds it. The connection keeps the service's BillingClient in
 * billingData, so pages can read it.
 */
package com.ralberia.app.ui.home

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.view.WindowManager
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.android.billingclient.api.BillingClient
import com.ralberia.app.R
import com.ralberia.app.model.QuoteModel
import com.ralberia.app.ui.query.BillingClientService
import com.ralberia.base.base.BaseActivity
import app.binding.PagerBindingBase
import app.birthday.BirthdayPujaFragment
import app.horoscope.WeeklyHoroscopeFragment
import app.message.NotificationsFragment
import app.query.PurchaseCallback
import app.query.QueryFragment
import app.feedback.FeedbackFragment
import app.main.MainNavigator
import app.main.MainPagerAdapter
import app.main.MainViewModel
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import com.ralberia.app.utils.PermissionUtils
import es.dmoral.toasty.Toasty

/**
 * Acts as the MainNavigator for MainViewModel, so the view model can call showQuote and showToast
 * back on this activity.
 */
class MainScreen : BaseActivity<PagerBindingBase?>(), MainNavigator {
    private lateinit var mBinding: PagerBindingBase
    private lateinit var mViewModel: MainViewModel
    private var billingService: BillingClientService?=null
    private var activityContext: Context?=null
    private var profileFragment: BirthdayPujaFragment?=null
    private var horoscopeFragment: WeeklyHoroscopeFragment?=null
    private var notificationsFragment: NotificationsFragment?=null
    private var feedbackFragment: FeedbackFragment?=null
    private var askGuruFragment: QueryFragment?=null
    private var fragmentManager: FragmentManager=supportFragmentManager
    /**
     * Zero means no notification is pending. A code read from the intent stays here until
     * handleNotification clears it.
     */
    private var notificationCode = 0
    // what the pages call on their host: the permission helper, and back to the default page
    val permissionUtil = PermissionUtils()

    fun resetToHome() = showDefaultPage()

    override fun getLayoutId(): Int {
        return R.layout.activity_main_screen
    }

    override fun onResume() {
        super.onResume()
        // The code is handled on resume, and handleNotification then resets it to 0, so a later
        // resume does not repeat it.
        if (notificationCode != 0) handleNotification(notificationCode)
        bindService(Intent(this, BillingClientService::class.java), connection, BIND_AUTO_CREATE)
    }

    /**
     * Pager positions are 0 profile, 1 horoscope, 2 ask, 3 notifications and 4 feedback. Returning
     * true lets the menu show the item as selected; an unknown id returns false.
     */
    private fun selectNavItem(menuItemId: Int): Boolean {
        when (menuItemId) {
            R.id.nav_ask_guru -> {
                if (askGuruFragment == null) askGuruFragment = QueryFragment()
                mBinding.viewPager.currentItem = 2
            }
            R.id.nav_notifications -> {
                if (notificationsFragment == null) notificationsFragment = NotificationsFragment()
                mBinding.viewPager.currentItem = 3
            }
            R.id.nav_feedback -> {
                if (feedbackFragment == null) feedbackFragment = FeedbackFragment()
                mBinding.viewPager.currentItem = 4
            }
            R.id.nav_profile -> {
                if (profileFragment == null) profileFragment = BirthdayPujaFragment()
                mBinding.viewPager.currentItem = 0
            }
            R.id.nav_horoscope -> {
                if (horoscopeFragment == null) horoscopeFragment = WeeklyHoroscopeFragment()
                mBinding.viewPager.currentItem = 1
            }
            else -> return false
        }
        return true
    }

    /**
     * Codes map to pages as follows: 100 and 106 open the ask page and refresh its price, 101
     * opens horoscope, 102 and 103 open notifications, and 105 opens the ask page. Any other code,
     * such as 104, falls to the default ask page. For example, an extra of "102" becomes 102 and
     * moves the pager to position 3.
     */
    private fun handleNotification(notificaton_code: Int) {
        when (notificaton_code) {
            100, 106 -> {
                showDefaultPage()
                // showDefaultPage has just made sure askGuruFragment is non-null, so the !! holds.
                askGuruFragment!!.refreshPriceAndLimit()
            }
            101 -> {
                if (horoscopeFragment == null) horoscopeFragment = WeeklyHoroscopeFragment()
                mBinding.viewPager.currentItem = 1
            }
            102, 103 -> {
                if (notificationsFragment == null) notificationsFragment = NotificationsFragment()
                mBinding.viewPager.currentItem = 3
            }
            105 -> showAskGuruPage()
            else -> showDefaultPage()
        }
        notificationCode = 0
    }

    private fun setupViewPager() {
        profileFragment = BirthdayPujaFragment()
        horoscopeFragment = WeeklyHoroscopeFragment()
        askGuruFragment = QueryFragment()
        notificationsFragment = NotificationsFragment()
        feedbackFragment = FeedbackFragment()
        // The order of insertion fixes the page indices that every navigation method here uses.
        val fragments=ArrayList<Fragment>()
        fragments.add(profileFragment!!)
        fragments.add(horoscopeFragment!!)
        fragments.add(askGuruFragment!!)
        fragments.add(notificationsFragment!!)
        fragments.add(feedbackFragment!!)
        val adapter=MainPagerAdapter(supportFragmentManager,fragments)
        mBinding.viewPager.adapter=adapter
        // The limit equals the page count (5), so the pager keeps every page's fragment alive
        // rather than dropping the off-screen ones.
        mBinding.viewPager.offscreenPageLimit=fragments.size
        mBinding.viewPager.setPagingEnabled(false)
        // the tab bar shows the page the pager is on (menu items are in page order)
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // This works only while menu item order matches page order, because the position
                // is used directly as the menu index.
                mBinding.bottomNavigation.menu.getItem(position).isChecked = true
            }
        })

    }

    fun openAskGuru() {
        if (askGuruFragment == null) askGuruFragment = QueryFragment()
        mBinding.viewPager.currentItem = 2
        // Unlike showAskGuruPage, this also moves focus into the query input after switching
        // pages.
        askGuruFragment!!.focusQueryInput()
    }

    fun showAskGuruPage() {
        if (askGuruFragment == null) askGuruFragment = QueryFragment()
        mBinding.viewPager.currentItem = 2
    }

    fun showProfilePage() {
        if (profileFragment == null) profileFragment = BirthdayPujaFragment()
        mBinding.viewPager.currentItem = 0
    }

    /**
     * On connect, the binder is cast to LocalBinder and the service's billingClient is copied into
     * billingData. On disconnect, only billingService is cleared, and billingData keeps the last
     * client.
     */
    private val connection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BillingClientService.LocalBinder
            billingService = binder.getService()
            billingData = billingService!!.billingClient
        }

        override fun onServiceDisconnected(name: ComponentName) {
            billingService = null
        }
    }

    /**
     * Pages can read this publicly, but only the service connection writes it.
     */
    var billingData: BillingClient? = null
        private set

    /**
     * If the service has not connected yet, the listener is not passed on.
     */
    fun addBillingListener(listener: PurchaseCallback?) {
        if (billingService != null) billingService!!.setListener(listener)
    }

    fun refreshAskGuru() {
        // The refresh runs only when the ask page is visible and still attached (its context is
        // non-null).
        if (askGuruFragment!!.isVisible && askGuruFragment!!.context != null) askGuruFragment!!.refreshPriceAndLimit()
    }

    fun showDefaultPage() {
        if (askGuruFragment == null) askGuruFragment = QueryFragment()
        mBinding.viewPager.currentItem = 2
    }

    override fun initView(viewDataBinding: ViewDataBinding?) {
        activityContext = this
        // The screen stays on while this activity's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        mBinding = viewDataBinding as PagerBindingBase
        mBinding.lifecycleOwner = this
        mViewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        mViewModel.setNavigator(this)
        setupViewPager()
        val extras = intent.extras
        if (extras != null && extras.containsKey("notification_code")) {
            // The extra arrives as a string and is parsed, so "105" becomes 105. A non-numeric
            // value throws NumberFormatException.
            notificationCode = extras.getString("notification_code")!!.toInt()
            // Codes 105 and 106 may carry a pending query credit count to store
            if (notificationCode == 104) mViewModel.loadQuote() else if ((notificationCode == 105
                        || notificationCode == 106)
                && extras.containsKey("query_credit")
            ) {
                val query_credits = extras.getString("query_credit")!!.toInt()
                // The credit count is saved as "_query_credit". apply() writes it in the
                // background without blocking startup.
                val prefEditor = AppPreferences.preferences().edit()
                prefEditor.putInt("_query_credit", query_credits)
                prefEditor.apply()
            }
        }
        // The listener's Boolean comes from selectNavItem, which decides whether the tapped item
        // stays checked.
        mBinding.bottomNavigation.setOnItemSelectedListener { item ->
            selectNavItem(
                item.itemId
            )
        }
        // The activity starts on the ask page; a pending notification code handled in onResume may
        // then move it elsewhere.
        showDefaultPage()
    }

    override fun showQuote(model: QuoteModel) {
        // The message shows the quote, a blank line, then "By:" and the author. The single button
        // only dismisses the dialog.
        AlertDialog.Builder(this)
            .setTitle("Daily Quotes")
            .setMessage(model.quote + "\n\n By: " + model.author)
            .setNeutralButton(
                "Ok"
            ) { dialog, which -> dialog.dismiss() }
            .show()
    }

    override fun showToast(msg: String) {
        // Every message passed here is shown in Toasty's error style.
        Toasty.error(this, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onPause() {
        super.onPause()
        // Unbinding happens only while a service is held, that is, after onServiceConnected ran
        // and before any disconnect.
        if (billingService != null) unbindService(connection)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission results go on to the profile page, which is the page that handles them here.
        profileFragment!!.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
