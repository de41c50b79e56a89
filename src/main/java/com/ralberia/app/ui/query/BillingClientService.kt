/*
 * Runs a Play Billing client inside a bound Service and passes purchase updates on to whichever
 * PurchaseCallback is currently registered. onCreate builds the client and starts its connection.
 * onBind returns a LocalBinder whose getService hands callers this instance, so they can call
 * setListener and use billingClient directly. Purchase results reach onPurchasesUpdated and are
 * dropped while no listener is set.
 */
package com.ralberia.app.ui.query

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import android.util.Log
import app.query.PurchaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingClientService : Service(){

    /**
     * This is assigned in onCreate through setupBillingClient, so reading it before onCreate
     * throws UninitializedPropertyAccessException.
     */
    lateinit var billingClient: BillingClient
        private set
    private var listener: PurchaseCallback? = null

    private val binder: LocalBinder = LocalBinder()

    private fun setupBillingClient(){
        val purchasesUpdatedListener = PurchasesUpdatedListener{ billingResult: BillingResult, mutableList: List<Purchase>? ->
            onPurchasesUpdated(billingResult, mutableList)
        }
        billingClient = BillingClient.newBuilder(this).enablePendingPurchases().setListener(purchasesUpdatedListener).build()
        billingClient.startConnection(BillingSetupListener())
    }


    private fun onPurchasesUpdated(billingResult: BillingResult, mutableList: List<Purchase>?) {
        // The purchases are copied into a mutable list before they are handed on, and a null list
        // stays null.
        listener?.onPurchasesUpdated(billingResult, mutableList?.toMutableList())
    }

    override fun onCreate() {
        super.onCreate()
        setupBillingClient()
    }

    fun setListener(listener: PurchaseCallback?) {
        this.listener = listener
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Logs whether the billing client setup succeeded.
     */
    class BillingSetupListener : BillingClientStateListener {
        override fun onBillingSetupFinished(billingResult: BillingResult) {
            // Setup results other than OK are not logged.
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("Purchase", "Setup Billing Done")
            }
        }

        override fun onBillingServiceDisconnected() {
            Log.e("Purchase", "Setup Billing Failed")
        }

    }

    inner class LocalBinder : Binder() {
        fun getService(): BillingClientService {
            return this@BillingClientService
        }
    }
}
