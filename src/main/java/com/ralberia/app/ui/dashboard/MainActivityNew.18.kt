package com.ralberia.app.ui.dashboard

import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.ui.birthdayPuja.BirthdayPujaActivity
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity
import com.ralberia.app.ui.notification.NotificationActivity
import com.ralberia.app.ui.offers.BirthTimeRectificationActivity
import com.ralberia.app.ui.offers.NavagrahaPujaActivity
import com.ralberia.app.ui.offers.OffersActivity
import com.ralberia.app.ui.quote.QuoteActivity
import com.ralberia.app.ui.romancecompatibility.RomanceCompatibilityActivity
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * Dashboard screen that also handles purchase checks and actions chosen from in-app messages.
 */
@AndroidEntryPoint
class MainActivityNew : Hilt_MainActivityNew<QueryScreenActivityBinding,
        QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {
    private lateinit var mQueryAdapter: QueryAdapterNew
    private var billingClient: BillingClient? = null
    private var purchaseHistory = ArrayList<Purchase>()
    /**
     * Coming back from offers, for any result code, reloads the marketing data.
     */
    private val startForOfferResult =
        registerForActivityResult(StartActivityForResult()) {
            getViewModel().getMarketingApi()
        }
    /**
     * Coming back from horoscope or notifications reloads the marketing data and re-runs marketing
     * handling.
     */
    private var startForResultNotifHoroscope: ActivityResultLauncher<Intent>? =
        registerForActivityResult(StartActivityForResult()) {
            getViewModel().getMarketingApi()
            manageMarketingResponse()
        }

    /**
     * Applies only to signed-in users with a non-empty auth token. If notifications are off and
     * the permission was already asked, it puts a notification row at the top of the list, or
     * shows the info layout when the list is empty or the adapter is not yet created. If
     * notifications are on, it undoes the same.
     */
    private fun manageNotificationBanner() {
        if (!PreferencesHelper.getPreferences().getBoolean("_is_notification_allowed", false)) {
            if (PreferencesHelper.getPreferences().getBoolean("_is_notification_permission_asked", false)
                && PreferencesHelper.getPreferences().getString("auth_token", "") != ""
            ) {
                if (::mQueryAdapter.isInitialized) {
                    if (mQueryAdapter.itemCount > 0) {
                        // A notification row already at the top is not added a second time.
                        if (mQueryAdapter.getItemAtPosition(0).isFooter) {
                            if (!mQueryAdapter.getItemAtPosition(0).isNotification
                                && RalberiaApplication.shouldShowNotificationEnable()
                            ) {
                                val queryDetail = QueryDetail()
                                queryDetail.setFooter(true)
                                queryDetail.setNotification(true)
                                mQueryAdapter.addFooterQuery(queryDetail)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        } else {
                            if (RalberiaApplication.shouldShowNotificationEnable()) {
                                val queryDetail = QueryDetail()
                                queryDetail.setFooter(true)
                                queryDetail.setNotification(true)
                                mQueryAdapter.addFooterQuery(queryDetail)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        // The empty-list or no-adapter case uses the static info layout instead of
                        // a list row.
                        binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                    }
                } else {
                    binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                }
            }
        } else {
            if (PreferencesHelper.getPreferences().getString("auth_token", "") != "") {
                if (::mQueryAdapter.isInitialized) {
                    if (mQueryAdapter.itemCount > 0) {
                        if (mQueryAdapter.getItemAtPosition(0).isFooter) {
                            if (mQueryAdapter.getItemAtPosition(0).isNotification) {
                                // Only the top row is removed, and only when it is the
                                // notification footer.
                                mQueryAdapter.removeData(0)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        binding.llNoNotificationEnableInfo.visibility = View.GONE
                    }
                } else {
                    binding.llNoNotificationEnableInfo.visibility = View.GONE
                }
            }
        }
    }


    /**
     * billingClient must be set before this runs, or the !! throws. The list is cleared first and
     * then filled later in the async callback.
     */
    private fun checkPurchaseHistory() {
        purchaseHistory.clear()
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
        ) { billingResult, list ->
            purchaseHistory.addAll(list)
            if (purchaseHistory.isNotEmpty()) {
                // Unacknowledged subscriptions are continued without a query
                purchaseHistory.forEach {
                    // Acknowledged subscriptions are skipped. Only the first SKU of each purchase
                    // is passed on.
                    if (!it.isAcknowledged) {
                        var ans_id_recharge = it.purchaseToken
                        continueSubscribedWithoutQuery(
                            ans_id_recharge,
                            it.skus[0]
                        )
                    }
                }
            }
        }
    }



    /**
     * The action is reported before navigation, so it is reported even when the URL matches no
     * branch or an empty one.
     */
    override fun onResponded(
        id: Int,
        action: String,
        action_url: String
    ) {
        getViewModel().respondInAppMessage(id, action)
        when (action_url) {
            //navagrahapuja
            "ralberia://navagrahapuja" -> {
                val intent = Intent(this, NavagrahaPujaActivity::class.java)
                // SINGLE_TOP reuses the activity if it is already on top instead of stacking a
                // copy.
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP

                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            "ralberia://birthdaypuja" -> {
                val intent = Intent(this, BirthdayPujaActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //horoscope
            "ralberia://horoscope" -> {
                // This uses the result launcher so that returning from the screen refreshes
                // marketing.
                startForResultNotifHoroscope!!.launch(
                    Intent(this, DailyHoroscopeActivity::class.java)
                )
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //quote
            "ralberia://quote" -> {
                startActivity(Intent(this, QuoteActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //ralberia://offers
            "ralberia://offers" -> {
                // Offers uses its own launcher, which reloads marketing without calling
                // manageMarketingResponse.
                startForOfferResult.launch(Intent(this, OffersActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //notifications
            "ralberia://notifications" -> {
                startForResultNotifHoroscope!!.launch(Intent(this, NotificationActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //ralberia://writesomething
            "ralberia://writesomething" -> {
                // No transition is overridden here, so the default animation plays, unlike the
                // other branches.
                startActivity(Intent(this, FeedbackActivity::class.java))
            }

            //askguru
            "ralberia://askguru" -> {
            }


            //ralberia://romancecompatibility
            "ralberia://romancecompatibility" -> {
                val intent = Intent(this, RomanceCompatibilityActivity::class.java)
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP

                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //ralberia://birthtimerectification
            "ralberia://birthtimerectification" -> {
                val intent = Intent(this, BirthTimeRectificationActivity::class.java)
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP

                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
    }
}
