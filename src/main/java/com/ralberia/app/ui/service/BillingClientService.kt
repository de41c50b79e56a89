/*
 * Hosts a Play Billing client inside a bound Android service. The service creates and connects the
 * client in onCreate. Purchase updates from the client go to whichever listener was set last, and
 * are dropped if none is set. Once setup reports OK, it queries details for one in-app product and
 * saves a country value, derived from that product's currency code, into shared preferences.
 * Callers reach the service through the binder that onBind returns, then get the client from
 * getBillingClientInstance.
 */
package com.ralberia.app.ui.service

import android.content.Intent
import android.os.IBinder
import android.util.Log

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.base.PreferencesHelper

class BillingClientService : BillingClientServiceBase() {
    /**
     * Created once for each service instance, so every onBind call returns this same binder.
     */
    private val binder: IBinder = LocalBinder()

    inner class LocalBinder : BillingClientServiceBase.ServiceBinder() {
        // Return this service instance so clients can call public methods
        override fun getService(): BillingClientService {
            return this@BillingClientService
        }
    }

    /**
     * Assigned in setupBillingClient during onCreate, so reading it before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var billingClient: BillingClient
    /**
     * When null, purchase updates from the client are ignored.
     */
    private var mListener: PurchaseResponseListener? = null

    override fun onCreate() {
        super.onCreate()
        setupBillingClient()
    }

    override fun getBillingClientInstance(): BillingClient {
        return billingClient
    }

    /**
     * Replaces any earlier listener, and passing null stops purchase updates from being forwarded.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener?) {
        mListener = listener
    }

    private fun setupBillingClient() {
        // Initialize the BillingClient.
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult, purchases ->
                mListener?.onPurchaseUpdateListener(
                    billingResult,
                    purchases
                )
            }
            .build()

        // Start a connection to Google Play.
        billingClient.startConnection(object : BillingClientStateListener {
            // Only an OK response starts the product query; any other code leaves the preference
            // untouched.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // The billing client is ready. You can query for purchases and SKU details here.
                    Log.d("Purchase", "Setup Billing Done")
                    loadAllSKUs()
                }
            }

            // This only logs; nothing in this service reconnects.
            override fun onBillingServiceDisconnected() {
                Log.e("Purchase", "Setup Billing Failed")
            }
        })
    }

    override fun onBind(intent: Intent?): IBinder {
        return binder
    }

    /**
     * Runs only when the client reports ready, and it returns Unit in both branches.
     */
    private fun loadAllSKUs() = if (billingClient.isReady) {
        try {

            // Add your SKUs here
            val skuList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            skuList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("extendedquery")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

            // Query for product details
            val params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()
            // The callback runs later, so the surrounding try only covers building the params and
            // issuing the call.
            billingClient.queryProductDetailsAsync(params) { billingResult, skuDetailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // An empty result leaves any previously saved value in place.
                    if (skuDetailsList.isNotEmpty()) {
                        // Despite its name, this holds the first product's ISO currency code, not
                        // an amount.
                        val price =
                            skuDetailsList[0].oneTimePurchaseOfferDetails!!.priceCurrencyCode
                        // For example, "INR" or "inr" is saved as "India", while "USD" is saved as
                        // "USD" itself.
                        if (price.equals("INR", ignoreCase = true)) {
                            val editor = PreferencesHelper.preferences.edit()
                            editor.putString("_user_country", "India")
                            editor.apply()
                        }else{
                            val editor = PreferencesHelper.preferences.edit()
                            editor.putString("_user_country", price)
                            editor.apply()
                        }

                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Error: ", e.message ?: e.toString())
        }
    } else {
        println("Billing Client not ready")
    }
}
