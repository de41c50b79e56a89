/*
 * Tests the ui.service BillingClientService outside any screen. It sets up preferences and resets
 * BillingStandIn itself, then binds the service and sets a purchase listener. Next it queries one
 * product's details and launches two billing flows with a PURCHASED result scripted, with a null
 * listener set between them. The main looper is idled after each asynchronous step so that
 * callbacks run before the assertions. The first flow must reach the listener and the second must
 * not.
 */
package com.ralberia.app.service

import android.app.Activity
import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingStandIn
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.PreferencesKey
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The bound billing service hands each purchase update to the listener its client set, until it is cleared. */
@RunWith(RobolectricTestRunner::class)
class BillingClientServiceTest {

    @Test
    fun purchasesReachTheListenerSetOnTheServiceUntilItIsCleared() {
        // No rule runs in this class, so preferences are initialized by hand before the service
        // uses them.
        PreferencesHelper.initialize(RuntimeEnvironment.getApplication(), PreferencesKey.PREFS_NAME)
        BillingStandIn.reset()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The service is created and bound directly, and its LocalBinder gives access to the
        // instance.
        val service = (Robolectric.buildService(BillingClientService::class.java).create().get()
            .onBind(null) as BillingClientService.LocalBinder).service
        // Idling lets the billing client's setup callbacks run before any query.
        shadowOf(Looper.getMainLooper()).idle()
        val heard = ArrayList<List<Purchase>?>()
        service.setPurchaseListener(object : PurchaseResponseListener {
            override fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: List<Purchase>?) {
                heard.add(purchases)
            }
        })
        val client = service.billingClientInstance
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId("hot-questions").setProductType(BillingClient.ProductType.INAPP).build()
        var details: ProductDetails? = null
        // The details come through a callback, so they are only set after the idle that follows.
        client.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()) { _, list ->
            details = list[0]
        }
        shadowOf(Looper.getMainLooper()).idle()
        val flow = BillingFlowParams.newBuilder().setProductDetailsParamsList(
            listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details!!).build())
        ).build()

        BillingStandIn.scriptPurchase(Purchase.PurchaseState.PURCHASED)
        client.launchBillingFlow(activity, flow)
        shadowOf(Looper.getMainLooper()).idle()
        // The listener heard one update, and that update's first purchase carries the queried
        // product.
        assertEquals(listOf("hot-questions"), heard.single()!![0].products)

        // Clearing the listener with null must stop later updates from being delivered.
        service.setPurchaseListener(null)
        client.launchBillingFlow(activity, flow)
        shadowOf(Looper.getMainLooper()).idle()
        // The second flow adds nothing, so the count stays at the single earlier update.
        assertEquals(1, heard.size)
    }
}
