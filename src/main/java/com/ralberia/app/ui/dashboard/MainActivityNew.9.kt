package com.ralberia.app.ui.dashboard

import com.android.billingclient.api.ProductDetails
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener , OnInAppRespondListener {

    private var isSubscribed = false
    private var skuDetailHashMap = HashMap<String, ProductDetails>()

    /**
     * Stores the profile values in preferences, refreshes the view and decides whether
     * the free query flag is set.
     */
    private fun prepareViewOnlyProfileData(profileData: ProfileData) {
        // Only the exact, case-sensitive value "subscribed" sets this.
        isSubscribed = profileData.customer_type == "subscribed"
        PreferencesHelper.preferences.edit().putInt("_query_credit", profileData.query_credit).apply()
        PreferencesHelper.preferences.edit().putInt("_query_count", profileData.query_count).apply()
        PreferencesHelper.preferences.edit().putString("_profile_data", Gson().toJson(profileData)).apply()
        PreferencesHelper.preferences.edit().putBoolean("_is_active", profileData.active).apply()
        if (profileData.zodiac != null) {
            // A missing zodiac leaves any previously stored _zodiac_id in place.
            PreferencesHelper.preferences.edit().putInt("_zodiac_id", profileData.zodiac!!.id).apply()
        }
        PreferencesHelper.preferences.edit()
            .putString("_user_name", "${profileData.first_name} ${profileData.last_name}").apply()
        // This runs before _is_free_query_added is written below.
        updateView()
        // The free query applies only when exactly one credit exists and none has been used, e.g.
        // credit 1 and count 0; any other pair clears the flag.
        if (profileData.query_credit == 1 && profileData.query_count == 0) {
            // A "critical" duplication flag withholds the free query
            if (profileData.duplication_flag != null &&
                profileData.duplication_flag!!.lowercase() == "critical"
            ) {
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
                return
            }
            PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", true).apply()
        } else {
            PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
        }
    }

    private fun continueSubscribedWithoutQuery(purchase: String, selected_sku:String) {
        // The lookup stays outside the try because only the catch branch reads it, for the price
        // in the log text.
        val productDetails = skuDetailHashMap[selected_sku]
        try{
            val iapData = AndroidSubscriptionPurchaseRequest()
            iapData.sku = selected_sku
            iapData.purchase_token = purchase
            iapData.app_package_name = applicationContext.packageName

            viewModel.addSubscribePurchaseTokenToQuery(iapData)

        }
        catch (e:Exception){
            addFirebaseLog("Im trying to buy subscription. With purchase token $purchase error while parsing amount ${productDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val feedBackRequest = FeedbackRequest()
            // The same text goes to the log and to feedback.
            feedBackRequest.feedback = "Im trying to buy subscription. With purchase token $purchase error while parsing amount ${productDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}"
            viewModel.sendFeedBack(feedBackRequest)
        }
    }

}
