package com.ralberia.app.ui.service

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

/**
 * Receives every purchase update from the BillingClient; purchases may be null.
 */
interface PurchaseResponseListener {
    fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}
