package com.ralberia.app.ui.dashboard

import android.text.InputFilter
import android.view.View
import com.android.billingclient.api.ProductDetails
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew : Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {

    private var skuDetailHashMap = HashMap<String, ProductDetails>()
    private var isQueryExtendedSelected = false
    private var query_id = ""
    /**
     * Defaults to 300; raised to 500 for the extended option or when credits remain.
     */
    private var maxLength = 300

    //Display query credit or latest price to user
    fun updateView(){
        // Skip all view updates once the activity is destroyed, so a late call never touches the
        // binding.
        if(!isDestroyed) {
            checkSavedText()
            // Check user has any Query credits or not
            val credit = PreferencesHelper.preferences.getInt("_query_credit", 0)
            if(credit>0){
                binding.tvQueryCredit.text = getString(R.string.available_queries) + " "+credit
                binding.tvQueryCredit.visibility = View.VISIBLE
                binding.chkExtendLength.visibility = View.GONE
                val isFreeQueryAdded = PreferencesHelper.preferences.getBoolean("_is_free_query_added", false)
                if(isFreeQueryAdded){
                    binding.llBonusQueryInfo.visibility = View.VISIBLE
                    binding.tvFirstQuery.setText(R.string.first_query_bonus_msg)
                    // Show the regular price (standard or extended) struck through
                    val regularSkuKey = if (isQueryExtendedSelected)
                        // The !! throws if no SKU is mapped for this key.
                        RalberiaApplication.getSkuData("regular-extended-query")!!
                    else
                        RalberiaApplication.getSkuData("regular-query")!!

                    // The map stays empty until product details arrive, so the struck-through
                    // price appears only after loading.
                    if(skuDetailHashMap[regularSkuKey] != null) {
                        // The !! calls throw if the product has no one-time purchase offer; only
                        // the map lookup above is null-checked.
                        val formattedPrice = skuDetailHashMap[regularSkuKey]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        strikeThroughText("$0.00", formattedPrice)
                    }

                    // Check and show notification enable option to user
                    val notificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                    if (!notificationAllowed) {
                        val notificationAsked = PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                        if (notificationAsked)
                            binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                        else
                            checkNotificationInfo()
                    } else
                        binding.llNoNotificationEnableInfo.visibility = View.GONE

                } else {
                    binding.llBonusQueryInfo.visibility = View.GONE
                }

                // Set 500 characters limit if user has Query credits remaining.
                binding.chkExtendLength.setChecked(true)
                // Credit holders always get 500 characters, whatever the extended option says; the
                // checkbox is hidden, but checked to match.
                maxLength = 500
                binding.edtQuery.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                // The counter shows the current text length against the limit, e.g. 120 typed
                // characters shows "120/500".
                binding.tvMaxLength.text = "${binding.edtQuery.text.length}/$maxLength"
            } else {
                binding.llBonusQueryInfo.visibility = View.GONE
                // Show price to user if he don't have any Query credit
                if(PreferencesHelper.preferences.getString("auth_token", "") != "") {
                    // query_id is set only once; toggling the extended option later does not
                    // change it here.
                    if (query_id == "") {
                        query_id = if (isQueryExtendedSelected)
                            RalberiaApplication.getSkuData("regular-extended-query")!!
                        else
                            RalberiaApplication.getSkuData("regular-query")!!
                    }
                    var price=""
                    // While product details are not loaded, the price labels keep their old text;
                    // once loaded, an unknown product shows an empty price.
                    if(!skuDetailHashMap.isEmpty()){
                        val productId = if (isQueryExtendedSelected)
                            RalberiaApplication.getSkuData("regular-extended-query")!!
                        else
                            RalberiaApplication.getSkuData("regular-query")!!
                        if(skuDetailHashMap[productId] != null) {
                            price = skuDetailHashMap[productId]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        }
                        binding.tvPrice.text = price
                        binding.tvQueryPrice.text = price
                    }

                    binding.chkExtendLength.setChecked(isQueryExtendedSelected)

                    // Set user Query limit according to user current pricing option.
                    maxLength = if (isQueryExtendedSelected)
                        500
                    else
                        300

                    binding.edtQuery.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    binding.tvMaxLength.text = "${binding.edtQuery.text.length}/$maxLength"

                    binding.tvQueryCredit.visibility = View.GONE
                    binding.chkExtendLength.visibility = View.VISIBLE
                    binding.tvQueryPrice.visibility = View.VISIBLE
                    binding.tvPrice.visibility = View.VISIBLE
                    checkNotificationInfo()
                }
            }
        }
    }

}
