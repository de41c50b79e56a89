package com.ralberia.app.ui.dashboard

import android.content.SharedPreferences
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.SavedQuery
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import java.lang.reflect.Type

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    PurchaseResponseListener, OnQuerySelectionListener, OnInAppRespondListener {

    private lateinit var mQueryAdapter: QueryAdapterNew

    private var selected_sku_id: String? = null
    private var savedQueries: ArrayList<QueryDetail> = ArrayList<QueryDetail>()
    private var query_id: String = ""
    private var skuDetailHashMap: HashMap<String, ProductDetails> =
        HashMap<String, ProductDetails>()
    private var selected_query_id = -1

    /**
     * Drops the locally saved entry for this purchase token, then sends the purchase to the server
     * against the selected query and SKU.
     */
    private fun continueQuery(purchase: Purchase) {
        var trashQueryToDelete: QueryDetail? = null
        // If several entries share the token, only the last match is removed.
        for (qr in savedQueries) {
            if (qr.purchase_token == purchase.purchaseToken) {
                trashQueryToDelete = qr
            }
        }
        if (trashQueryToDelete != null) {
            savedQueries.remove(trashQueryToDelete)
        }
        // Price details are looked up here only for the failure log and feedback below.
        val skuDetails = skuDetailHashMap[query_id]

        try {
            val androidConsumableRequest = AndroidConsumableRequest()
            androidConsumableRequest.run {
                // Inside run, query_id, sku and purchase_token resolve to the request's own
                // fields, not this activity's query_id, so the activity state is left unchanged.
                query_id = selected_query_id
                sku = selected_sku_id
                purchase_token = purchase.purchaseToken
                app_package_name = applicationContext.packageName
            }
            viewModel.addConsumablePurchaseTokenToQuery(androidConsumableRequest)


        } catch (e: Exception) {

            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. With purchase token ${purchase.orderId} error while parsing amount ${skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. With purchase token ${purchase.orderId} error while parsing amount ${skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice}"
            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    /**
     * Records a paid query as not yet completed in the list, the adapter footer and shared
     * preferences, keyed by purchase token.
     */
    fun savePurchasePendingQuery(purchaseToken: String) {
        val skuDetails = skuDetailHashMap[query_id]
        // Saving the query locally
        val askQuery = AskQuery()
        askQuery.run {
            query = binding.edtQuery.text.toString()
            currency = skuDetails!!.oneTimePurchaseOfferDetails!!.priceCurrencyCode
            // Keeps only digits and dots before parsing, so a formatted price such as "₹1,299.00"
            // becomes "1299.00" and is stored as 1299.0.
            paid_amount = skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice.replace(
                "[^\\.0123456789]".toRegex(),
                ""
            ).replace(",", "").toFloat()
            payment_method = "in-app"
            payment_transaction_code = purchaseToken
            for_senior_astrologer = "no"
        }

        val savedQuery = SavedQuery()
        savedQuery.askQuery = askQuery
        savedQuery.query_id = query_id

        val queryDetail = QueryDetail()
        queryDetail.query = savedQuery.askQuery!!.query
        queryDetail.query_id = savedQuery.query_id
        queryDetail.purchase_token = purchaseToken
        queryDetail.completed = false
        savedQueries.add(queryDetail)
        mQueryAdapter.addFooterQuery(queryDetail)

        // The stored map is read, extended and written back, so earlier pending queries survive; a
        // repeated purchase token overwrites its entry.
        val json = PreferencesHelper.getPreferences().getString("_saved_query_data", null)
        if (json != null) {
            val type: Type = object : TypeToken<HashMap<String, SavedQuery>>() {}.type
            val malasamaMapNew: HashMap<String, SavedQuery> =
                Gson().fromJson(json, type)
            malasamaMapNew[purchaseToken] = savedQuery
            val editor: SharedPreferences.Editor = PreferencesHelper.getPreferences().edit()
            editor.putString("_saved_query_data", Gson().toJson(malasamaMapNew))
            editor.apply()
        } else {
            val spPendingQueryData: HashMap<String, SavedQuery> = HashMap()
            spPendingQueryData[purchaseToken] = savedQuery
            val editor: SharedPreferences.Editor = PreferencesHelper.getPreferences().edit()
            editor.putString("_saved_query_data", Gson().toJson(spPendingQueryData))
            editor.apply()
        }
        // The input is cleared only after the query has been saved.
        binding.edtQuery.setText("")


    }
}
