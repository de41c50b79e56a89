package com.ralberia.app.ui.dashboard

import android.view.View
import com.android.billingclient.api.ProductDetails
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew :
    BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {
    private var page: Int = 1
    private var pagePerCount: Int = 0
    private var query_id: String = ""
    private lateinit var mQueryAdapter: QueryAdapterNew

    private val skuDetailHashMap = HashMap<String, ProductDetails>()
    fun setUpList() {
        val tempToken = PreferencesHelper.preferences.getString("auth_token", "")
        // A missing token reads as "", so this branch treats the user as signed out and never
        // fetches history.
        if (tempToken == "") {
            binding.llNewUser.visibility = View.VISIBLE
            binding.llLoginSignupInfo.visibility = View.GONE
            binding.llNoNotificationEnableInfo.visibility = View.GONE
            binding.llNoSignupInfo.visibility = View.GONE
            binding.llBonusQueryInfo.visibility = View.GONE
            binding.rvQuery.visibility = View.GONE
            binding.swiperefresh.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
        } else {
            // The three panels below are hidden after updateView() runs, so they start hidden
            // whatever it set.
            updateView()
            binding.llNoSignupInfo.visibility = View.GONE
            binding.llNoNotificationEnableInfo.visibility = View.GONE
            binding.llBonusQueryInfo.visibility = View.GONE
            // Bonus case: the user holds query credit but has not asked any query yet.
            if (
                (PreferencesHelper.preferences.getInt("_query_credit", 0) > 0) &&
                (PreferencesHelper.preferences.getInt("_query_count", 0) == 0)
            ) {
                // query_id is filled once and kept across calls; getSkuData() must return non-null
                // here or the !! throws.
                if (query_id == "") {
                    query_id = RalberiaApplication.getSkuData("regular-query")!!
                }
                // Price and credit count appear only once the store's product details for this SKU
                // are in skuDetailHashMap; until then the bonus panel shows without them.
                if (skuDetailHashMap[RalberiaApplication.getSkuData("regular-query")] != null) {
                    val productDetails: ProductDetails =
                        skuDetailHashMap[RalberiaApplication.getSkuData("regular-query")]!!
                    val price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                    // Shows "$0.00" beside the struck-through store price, so the first query
                    // reads as free.
                    strikeThroughText("$0.00", price)
                    binding.tvQueryPrice.text = "$0.00"
                    val finalQueryCredit = PreferencesHelper.preferences.getInt("_query_credit", 0)
                    binding.tvQueryCredit.text =
                        getString(R.string.available_queries) + " " + finalQueryCredit
                    binding.tvQueryCredit.visibility = View.VISIBLE
                }
                binding.llBonusQueryInfo.visibility = View.VISIBLE
                binding.tvFirstQuery.setText(R.string.first_query_bonus_msg)
            } else if (mQueryAdapter.itemCount == 0) {
                binding.llLoginSignupInfo.visibility = View.VISIBLE
                binding.llNewUser.visibility = View.GONE
                binding.tvQueryCredit.visibility = View.GONE
                if (
                    PreferencesHelper.preferences.getBoolean("_is_free_query_added", false)
                ) {
                    binding.llBonusQueryInfo.visibility = View.VISIBLE
                    if (skuDetailHashMap["extendedquery"] != null) {
                        val productDetails: ProductDetails = skuDetailHashMap[query_id]!!
                        val price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                        strikeThroughText("$0.00", price)
                    }
                    if (RalberiaApplication.shouldShowConnect()) {
                        binding.llNoSignupInfo.visibility = View.VISIBLE
                    } else {
                        binding.llNoSignupInfo.visibility = View.GONE
                    }
                }
                binding.rvQuery.visibility = View.GONE
                binding.swiperefresh.visibility = View.GONE
            } else {
                checkNotificationInfo()
                binding.llLoginSignupInfo.visibility = View.GONE
                binding.llNewUser.visibility = View.GONE
                binding.rvQuery.visibility = View.VISIBLE
                binding.swiperefresh.visibility = View.VISIBLE
            }
            // Later pages are only requested while the last page came back full
            if (page > 1) {
                if (pagePerCount > mQueryAdapter.itemCount) {
                    viewModel.getQueryHistories(page)
                }
            } else {
                // The first page is always requested when a signed-in user is set up.
                viewModel.getQueryHistories(page)
            }
        }
    }

}
