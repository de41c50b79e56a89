package com.ralberia.app.ui.dashboard

import android.text.InputFilter
import android.util.Log
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(), OnQuerySelectionListener, com.ralberia.app.ui.service.PurchaseResponseListener, OnInAppRespondListener {

    /**
     * Both loaders dereference this with !!, so it must be set before either is called.
     */
    private var billingClient: BillingClient? = null
    private var isQueryExtendedSelected: Boolean = false
    /**
     * Shared by the subscription and in-app queries, keyed by product ID; a repeated ID overwrites
     * its entry and nothing is ever removed.
     */
    private var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()
    /**
     * Empty means no query SKU chosen yet.
     */
    private var query_id: String = ""
    /**
     * Limit for the query text, used by both the input filter and the length counter.
     */
    private var maxLength: Int = 300

    /**
     * Fetches the single subscription product into the map; the result is only logged and no view
     * changes.
     */
    private fun loadAllSubsSKUs() {
        // If the client is not ready, nothing is queried and this method does not retry.
        if (billingClient!!.isReady) {
            try {
                val productList = arrayListOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("access_to_pro_senior_guru")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )

                val billingParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                // The callback can run off the main thread, so the map and all views are touched
                // only inside runOnUiThread.
                billingClient!!.queryProductDetailsAsync(billingParams) {billingResult, productDetailsList ->
                    runOnUiThread {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // An empty result leaves the map and the views unchanged.
                            if (productDetailsList.isNotEmpty()) {
                                for (productDetails in productDetailsList) {
                                    skuDetailHashMap[productDetails.getProductId()] = productDetails
                                }
                                Log.e("Tag", skuDetailHashMap.toString())
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            println("Billing Client not ready")
        }
    }

    private fun loadAllSKUs() {
        // Same readiness rule as the subscription query: without a ready client nothing is
        // requested.
        if (billingClient!!.isReady) {
            // Products are queried only with a non-empty stored auth_token; otherwise this logs
            // and returns without touching the UI.
            if (!PreferencesHelper.getPreferences().getString("auth_token", "").equals("")) {
                try {
                    // Each key must map to a SKU; a null from getSkuData throws inside the try, so
                    // no product at all is queried for that call.
                    val productList = arrayListOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("regular-query")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("regular-extended-query")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("birthday-puja")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("yearly-horoscope")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("navagraha-puja")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("birth-time-rectification")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("monthly-horoscope-this-month")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("monthly-horoscope-next-month")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("chakra-balancing")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("romance-compatibility")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("transit")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("lucky-gemstone")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("personalized-vedic-mantra")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("hot-questions")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("tip-horoscope")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("report-from-senior-guru")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )

                    val billingParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()

                    billingClient!!.queryProductDetailsAsync(billingParams) {billingResult, productDetailsList ->
                        runOnUiThread {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                if (productDetailsList.isNotEmpty()) {
                                    for (productDetails in productDetailsList) {
                                        skuDetailHashMap[productDetails.getProductId()] = productDetails
                                    }
                                    // Credit is read when the result arrives, so it reflects the
                                    // stored value at that moment.
                                    val queryCredit = PreferencesHelper.getPreferences().getInt("_query_credit", 0)
                                    // With stored credit, the query is shown as free and the
                                    // extend option is hidden.
                                    if (queryCredit > 0) {
                                            binding.tvQueryPrice.setText("$0.00")
                                            binding.tvQueryCredit.text = getString(R.string.available_queries) + " " + queryCredit
                                            binding.tvQueryCredit.visibility = View.VISIBLE
                                            binding.chkExtendLength.visibility = View.GONE
                                            val isFirstQueryAdded = PreferencesHelper.get("_is_free_query_added", false)!!
                                            // With the free-query flag set, the regular price is
                                            // shown struck through against $0.00.
                                            if (isFirstQueryAdded) {
                                                binding.llBonusQueryInfo.visibility = View.VISIBLE
                                                val sku = RalberiaApplication.getSkuData("regular-query")!!
                                                if (skuDetailHashMap != null && skuDetailHashMap[sku] != null) {
                                                    val priceAmountMicros =
                                                        skuDetailHashMap[sku]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                                                    var discountPrice = "$0.00"
                                                    strikeThroughText(discountPrice, priceAmountMicros!!)
                                                }
                                            } else {
                                                binding.tvPrice.setText("")
                                            }
                                        }
                                        else {
                                            // query_id is filled only while empty, so it keeps its
                                            // first value even if the extended choice changes
                                            // later, unlike skuID below.
                                            if (query_id.equals("")) {
                                                if (isQueryExtendedSelected) {
                                                    query_id = RalberiaApplication.getSkuData("regular-extended-query")!!
                                                } else {
                                                    query_id = RalberiaApplication.getSkuData("regular-query")!!
                                                }
                                            }

                                            // Recomputed on every result so the shown price
                                            // follows the current extended choice.
                                            val skuID: String
                                            if (isQueryExtendedSelected){
                                                skuID = RalberiaApplication.getSkuData("regular-extended-query")!!
                                            } else {
                                                skuID = RalberiaApplication.getSkuData("regular-query")!!
                                            }
                                            // Holds the store's formatted price text, not micros;
                                            // it is empty when the chosen product was not
                                            // returned.
                                            val priceAmountMicros =
                                                if (skuDetailHashMap.isNotEmpty() && skuDetailHashMap[skuID] != null) skuDetailHashMap[skuID]!!.oneTimePurchaseOfferDetails!!.formattedPrice else ""
                                            Log.e("Price text: ", priceAmountMicros.toString())
                                            binding.tvPrice.setText(priceAmountMicros)
                                            binding.tvQueryPrice.setText(priceAmountMicros)
                                            // Replaces any filters already on the field, keeping
                                            // input to maxLength characters.
                                            binding.edtQuery.setFilters(
                                                arrayOf<InputFilter>(
                                                    InputFilter.LengthFilter(
                                                        maxLength
                                                    )
                                                )
                                            )
                                            // Counter text, e.g. 12 typed characters with
                                            // maxLength 300 gives "12/300".
                                            binding.tvMaxLength.text =
                                                binding.edtQuery.text.length.toString() + "/" + maxLength.toString()
                                            binding.tvQueryCredit.visibility = View.GONE
                                            binding.chkExtendLength.visibility = View.VISIBLE
                                            val auth_token = PreferencesHelper.get<String>("auth_token", "")
                                            // The token is read again because it can change
                                            // between the request and this callback; with none,
                                            // both price fields are blanked.
                                            if (auth_token.equals("")) {
                                                binding.tvPrice.setText("")
                                                binding.tvQueryPrice.setText("")
                                            }
                                        }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Log.e("Error: ", "Not logged in")
            }
        } else {
            println("Billing Client not ready")
        }
    }
}
