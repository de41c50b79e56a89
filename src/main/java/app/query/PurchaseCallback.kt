/*
 * Declares a callback that receives a billing result and a purchase list, which may be null.
 */
package app.query

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase

interface PurchaseCallback {

    fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?)
}
