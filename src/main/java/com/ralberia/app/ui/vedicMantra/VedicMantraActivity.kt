/*
 * Presents a choice between two fixed Vedic Mantra questions and, on "Ask Guru", returns the
 * chosen question, category and product id to the caller through the activity result. It also
 * binds to BillingClientService on resume and, once connected, takes the service's BillingClient,
 * registers itself as purchase listener and loads product details into skuDetailHashMap. A
 * PlaceQuerySuccess state from QueryViewModel stores query_id and launches the billing flow, which
 * needs skuDetailHashMap already filled. Purchase results come back through
 * onPurchaseUpdateListener, where successful or pending purchases send the purchase token and
 * query_id to the server via continueQuery. Almost every outcome is also reported through
 * addFirebaseLog and a FeedbackRequest.
 */
package com.ralberia.app.ui.vedicMantra

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication.Companion.getSkuData
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityVedicMantraBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

@AndroidEntryPoint(BaseActivity::class)
class VedicMantraActivity : Hilt_VedicMantraActivity<ActivityVedicMantraBinding, QueryViewModel>(),
    PurchaseResponseListener {
    /**
     * Stays null until onServiceConnected runs, and is reset to null when the service disconnects.
     */
    private var mService: BillingClientService? = null
    /**
     * Copied from the service on connection; every use dereferences it with !!, so those calls
     * need a connected service first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Holds the text of whichever radio button is checked; it is the QUERY extra returned to the
     * caller.
     */
    private var selected_query: String = ""
    /**
     * Stays -1 until a PlaceQuerySuccess arrives; continueQuery sends it as the query id, so a
     * purchase handled before that sends -1.
     */
    private var query_id: Long = -1

    override fun getViewModel(): QueryViewModel {
        return queryViewModel
    }

    private val queryViewModel: QueryViewModel by viewModels()

    override fun getViewBinding(): ActivityVedicMantraBinding {
        return ActivityVedicMantraBinding.inflate(layoutInflater)
    }

    /**
     * Keyed by product id and filled only by loadAllSKUs; continuePurchase and continueQuery read
     * the entry for the personalized-vedic-mantra product.
     */
    var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()

    override fun onObserve() {
        observerApiData()
        // Reports RESULT_CANCELED and plays the slide-down exit animation, the same steps as
        // onBackPressed.
        binding.imgClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        // The two handlers make the buttons act as one group: checking one unchecks the other, and
        // only a check (not an uncheck) changes selected_query.
        binding.rbVedicMatraBirthChart.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbVedicMatraTransitChart.isChecked = false
                selected_query =
                    "What is my personalized Vedic Mantra for life according to my birth chart?"
            }
        }
        binding.rbVedicMatraTransitChart.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.rbVedicMatraBirthChart.isChecked = false
                selected_query =
                    "What is my Vedic Mantra according to my current dasha/transit chart?"
            }
        }
        // The listener is already attached here, so checking the birth-chart button runs it,
        // unchecks the transit button and makes the birth-chart question the default.
        binding.rbVedicMatraBirthChart.isChecked = true
        selected_query = "What is my personalized Vedic Mantra for life according to my birth chart?"

        binding.btnAskGuru.setOnClickListener {
            // Every assignment to selected_query uses non-empty text, so after onObserve has run
            // this check passes.
            if (selected_query.isNotEmpty()) {
                val result = Intent()
                // getSkuData maps the category key to a product id; the !! throws if there is no
                // mapping, so the activity would crash instead of returning a result.
                result.putExtra("SKU_ID", getSkuData("personalized-vedic-mantra")!!)
                result.putExtra("CATEGORY", "personalized-vedic-mantra")
                result.putExtra("QUERY", selected_query)
                setResult(RESULT_OK, result)
                finish()
            }
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun onResume() {
        bindService(
            Intent(this, BillingClientService::class.java),
            mConnection,
            Context.BIND_AUTO_CREATE
        )
        // On the first resume mService is still null and this does nothing; the listener is then
        // set in onServiceConnected instead.
        mService?.setPurchaseListener(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding that each onResume asked for; skipped when no service is held.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    fun observerApiData() {
        // Drives the purchase sequence: a placed query leads to continuePurchase, and
        // AddConsumablePurchaseTokenSuccess ends the loading shown for a completed purchase.
        queryViewModel.uiState().observe(this) {
            when (it) {
                is QueryViewState.PlaceQuerySuccess -> {
                    hideLoading()
                    // The server id is widened to Long here and narrowed back to Int in
                    // continueQuery.
                    query_id = it.userModel.id.toLong()
                    continuePurchase()
                }

                is QueryViewState.Error -> {
                    hideLoading()
                }

                is QueryViewState.QueryError -> {
                    hideLoading()
                    // For QueryError, the message is logged in the place of a purchase token and
                    // also sent as feedback.
                    addFirebaseLog("Im trying to buy vedic Mantra. With purchase token ${it.message} error from server")
                    val request = FeedbackRequest()
                    request.feedback =
                        "Im trying to buy Vedic Mantra. With purchase token ${it.message} error from server"
                    queryViewModel.sendFeedBack(request)
                }

                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    hideLoading()
                }

                else -> {

                }
            }
        }
    }

    /**
     * Passes the listener straight to the service; if no service is bound, nothing is registered.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener) {
        mService?.setPurchaseListener(listener)
    }

    /**
     * The !! sits outside the try, so the method must only run after billingClient is set, as in
     * onServiceConnected.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            val params = QueryProductDetailsParams.newBuilder()
            params.setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(getSkuData("personalized-vedic-mantra")!!)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            billingClient!!.queryProductDetailsAsync(params.build()) { result, details ->
                runOnUiThread {
                    // The map is cleared only on a successful, non-empty reply, so a failed query
                    // keeps any details loaded earlier.
                    if (result.responseCode == BillingClient.BillingResponseCode.OK && details.isNotEmpty()) {
                        skuDetailHashMap.clear()
                        for (skuDetails: ProductDetails in details) {
                            skuDetails.productId.equals(getSkuData("personalized-vedic-mantra")!!)
                            skuDetailHashMap[skuDetails.productId] = skuDetails
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Only exceptions thrown while building or starting the query are caught here; errors
            // in the async reply arrive only as its response code.
            e.printStackTrace()
            Log.e("Error: ", e.message ?: e.toString())
        }
    } else {
        println("Billing Client not ready")
    }

    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Branches on the response code; codes not listed below are ignored.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase: Purchase? in purchases) {
                // Holds the first product id of the purchase. Only that first
                // entry is compared.
                val productId = purchase?.skus?.get(0)
                // Example: for a purchase whose first sku matches the mapped product and whose
                // state is PURCHASED, loading is shown and the token goes to continueQuery.
                if (productId.equals(getSkuData("personalized-vedic-mantra")) &&
                    purchase!!.purchaseState == Purchase.PurchaseState.PURCHASED
                ) {
                    addFirebaseLog("Im trying to buy Vedic Mantra with purchase token ${purchase.orderId}, SKU Detail ${Gson().toJson(skuDetailHashMap[getSkuData("personalized-vedic-mantra")])}")
                    val request = FeedbackRequest()
                    request.feedback =
                        "Im trying to buy Vedic Mantra. With purchase token ${purchase.purchaseToken}."
                    queryViewModel.sendFeedBack(request)
                    showLoading()
                    continueQuery(purchase)
                } else if (purchase!!.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase response: Pending")
                    val request = FeedbackRequest()
                    request.feedback =
                        "Im trying to buy Vedic Mantra. Got Purchase response: Pending"
                    queryViewModel.sendFeedBack(request)
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase response: unspecified")
                    val request = FeedbackRequest()
                    request.feedback =
                        "Im trying to buy Vedic Mantra. Got Purchase response: unspecified"
                    queryViewModel.sendFeedBack(request)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val request = FeedbackRequest()
            // With a non-null list, only the token of the first purchase is reported.
            if (purchases != null) {
                addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                request.feedback =
                    "Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
            } else {
                addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase")
                request.feedback =
                    "Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase"
            }

            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Card declined")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: Card declined"
            queryViewModel.sendFeedBack(request)
            // ERROR is the only response code that shows the user a toast for a failed purchase
            // here.
            Toasty.error(this, "Card declined", Toasty.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Item unavailable")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: Item unavailable"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Billing unavailable")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: Billing unavailable"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Feature not supported")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: Feature not supported"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Service Disconnected")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: Service Disconnected"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Network Error")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: Network Error"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. Got Purchase error: ${billingResult.debugMessage}"
            queryViewModel.sendFeedBack(request)
            // Looks up the purchases the store already holds, reporting owned or pending ones for
            // the mapped product; nothing is consumed or sent to continueQuery.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { _, list ->
                for (purchase in list) {
                    // Only the first product of each purchase is compared with the mapped product
                    // id.
                    val skuDetails = purchase.products[0]
                    if (skuDetails.equals(getSkuData("personalized-vedic-mantra"))) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("Im trying to buy already owned item Vedic Mantra. ")
                            val request = FeedbackRequest()
                            request.feedback =
                                "Im trying to buy already owned item Vedic Mantra. "
                            queryViewModel.sendFeedBack(request)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Pending")
                            val request = FeedbackRequest()
                            request.feedback =
                                "Im trying to buy Vedic Mantra. Got Purchase error: Pending"
                            queryViewModel.sendFeedBack(request)
                        }
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same lookup as for DEVELOPER_ERROR, but a pending match also shows a "Waiting for
            // payment completion" toast.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { _, list ->
                for (purchase in list) {
                    val skuDetails = purchase.products[0]
                    if (skuDetails.equals(getSkuData("personalized-vedic-mantra"))) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("Im trying to buy already owned item Vedic Mantra. ")
                            val request = FeedbackRequest()
                            request.feedback =
                                "Im trying to buy already owned item Vedic Mantra. "
                            queryViewModel.sendFeedBack(request)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Pending")
                            val request = FeedbackRequest()
                            request.feedback =
                                "Im trying to buy Vedic Mantra. Got Purchase error: Pending"
                            queryViewModel.sendFeedBack(request)
                            Toasty.info(
                                this,
                                "Waiting for payment completion.",
                                Toasty.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a senior-astrologer query request in the personalized-vedic-mantra category; the
     * server reply comes back through uiState as PlaceQuerySuccess, which starts the purchase.
     */
    private fun placeQuery(query: String) {
        val queryPlaceReq = QueryPlaceRequest()
        queryPlaceReq.query = query
        queryPlaceReq.set_extension("yes")
        queryPlaceReq.category = "personalized-vedic-mantra"
        queryPlaceReq.for_senior_astrologer = "yes"
        queryViewModel.placeQuery(queryPlaceReq)
    }

    /**
     * The !! throws unless loadAllSKUs has stored details for the mapped product; the outcome
     * arrives later in onPurchaseUpdateListener.
     */
    private fun continuePurchase() {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetailHashMap[getSkuData("personalized-vedic-mantra")]!!)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * The order in onServiceConnected matters: billingClient must be assigned before loadAllSKUs
     * runs, since that method dereferences it.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            // The cast works only for a same-process bind, where the service returns its
            // LocalBinder.
            mService = (iBinder as BillingClientService.LocalBinder).service
            billingClient = mService!!.billingClientInstance
            this@VedicMantraActivity.setPurchaseListener(this@VedicMantraActivity)
            this@VedicMantraActivity.loadAllSKUs()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only mService is cleared; billingClient keeps the old instance.
            mService = null
        }
    }

    /**
     * Links the purchase to the placed query by sending query_id, product id, purchase token and
     * package name to the server; success is handled as AddConsumablePurchaseTokenSuccess in
     * observerApiData.
     */
    private fun continueQuery(purchase: Purchase) {
        addFirebaseLog("Im trying to buy Vedic Mantra. With purchase token ${purchase.purchaseToken}.")
        val request1 = FeedbackRequest()
        request1.feedback =
            "Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId} consume success"
        queryViewModel.sendFeedBack(request1)
        val details = skuDetailHashMap[getSkuData("personalized-vedic-mantra")]
        try {
            val addTokenReq = AndroidConsumableRequest()
            // Narrowing keeps only the low 32 bits: -1 stays -1, but 4294967297L would become 1.
            addTokenReq.query_id = (query_id).toInt()
            addTokenReq.sku = getSkuData("personalized-vedic-mantra")
            addTokenReq.purchase_token = purchase.purchaseToken
            addTokenReq.app_package_name = applicationContext.packageName
            queryViewModel.addConsumablePurchaseTokenToQuery(addTokenReq)
        } catch (e: Exception) {
            // The handler reads the formatted price from the loaded product details; details and
            // its offer must be present, or the !! throws inside the catch.
            addFirebaseLog("Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId} error while parsing amount ${details!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val request = FeedbackRequest()
            request.feedback =
                "Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId} error while parsing amount ${details.oneTimePurchaseOfferDetails!!.formattedPrice}"
            queryViewModel.sendFeedBack(request)
        }
    }

}
