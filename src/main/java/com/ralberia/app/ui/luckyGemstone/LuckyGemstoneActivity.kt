/*
 * Lets the user pick one of two fixed lucky-gemstone questions and either hands that choice back
 * to the calling screen or carries out a Google Play in-app purchase tied to a placed query. On
 * each resume the activity binds to BillingClientService. Once connected, it takes the service's
 * BillingClient, registers itself as the purchase listener and caches the product details for the
 * "lucky-gemstone" SKU in skuDetailHashMap. A PlaceQuerySuccess state from the view model stores
 * query_id and launches the billing flow from those cached details. Purchase results return
 * through onPurchaseUpdateListener, where a completed purchase's token is sent with query_id
 * through addConsumablePurchaseTokenToQuery. Nearly every outcome is also reported through
 * addFirebaseLog and a FeedbackRequest.
 */
package com.ralberia.app.ui.luckyGemstone

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.Purchase.PurchaseState
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityLuckyGemsBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * With a base class argument, Hilt generates Hilt_LuckyGemstoneActivity extending BaseActivity, so
 * this class extends the generated type instead of BaseActivity directly; the type arguments are
 * the view binding and view model types.
 */
@AndroidEntryPoint(BaseActivity::class)
class LuckyGemstoneActivity :
    Hilt_LuckyGemstoneActivity<ActivityLuckyGemsBinding, QueryViewModel>(), PurchaseResponseListener {

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected, so null means no service is
     * connected; onResume, onDestroy and setPurchaseListener each check it before use.
     */
    private var mService: BillingClientService? = null
    /**
     * Copied from the service on connection; loadAllSKUs, continuePurchase and the DEVELOPER_ERROR
     * and ITEM_ALREADY_OWNED branches dereference it with !!, so each of them throws if it runs
     * before the connection is made.
     */
    private var billingClient: BillingClient? = null
    /**
     * Question text of whichever radio button is checked; onObserve sets it to the birth chart
     * question, so it starts non-empty.
     */
    private var selected_query: String = ""
    /**
     * Stays -1 until a PlaceQuerySuccess arrives; continueQuery narrows it with toInt(), so a
     * purchase handled before any query is placed is sent with query id -1.
     */
    private var query_id: Long = -1
    /**
     * Keyed by product id; loadAllSKUs fills it on the UI thread, and continuePurchase and
     * continueQuery read the lucky-gemstone entry from it.
     */
    var skuDetailHashMap : HashMap<String, ProductDetails> = HashMap<String, ProductDetails> ()

    /**
     * The JvmName on the getter keeps the generated property getter from having the same JVM
     * signature as the getViewModel() override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: QueryViewModel by viewModels()

    override fun getViewModel(): QueryViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityLuckyGemsBinding {
        return ActivityLuckyGemsBinding.inflate(layoutInflater)
    }

    /**
     * The two radio buttons are kept mutually exclusive by hand: checking either one unchecks the
     * other and replaces selected_query.
     */
    override fun onObserve() {
        observeApiData()
        // Closing reports RESULT_CANCELED; overridePendingTransition is called after finish so the
        // exit uses the slide-down animation.
        binding.imgClose.setOnClickListener {
            setResult(RESULT_CANCELED)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        binding.rbVedicMatraBirthChart.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbVedicMatraTransitChart.isChecked = false
                selected_query = "What is my personalized Lucky Gemstone for life according to my birth chart?"
            }
        }

        binding.rbVedicMatraTransitChart.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.rbVedicMatraBirthChart.isChecked = false
                selected_query = "What is my Lucky Gemstone according to my current dasha/transit chart?"
            }
        }
        // The listener is already attached, so this fires it: the transit option is unchecked and
        // selected_query gets the same text the next line assigns.
        binding.rbVedicMatraBirthChart.isChecked = true
        selected_query = "What is my personalized Lucky Gemstone for life according to my birth chart?"
        // Asking does not purchase anything here. It returns the SKU id, the category and the
        // chosen question to the caller with RESULT_OK, and then closes; the !! throws if
        // getSkuData has nothing stored for "lucky-gemstone".
        binding.btnAskGuru.setOnClickListener {
            if (selected_query.isNotEmpty()) {
                val data = Intent()

                data.putExtra(
                    "SKU_ID",
                    RalberiaApplication.getSkuData("lucky-gemstone")!!
                )
                data.putExtra("CATEGORY", "lucky-gemstone")
                data.putExtra("QUERY", selected_query)
                setResult(RESULT_OK, data)
                finish()
            }
        }
    }

    /**
     * Maps view model states to UI reactions; every handled state first hides the loading
     * indicator, and states not listed fall through to the empty else.
     */
    fun observeApiData() {
        viewModel.uiState().observe(this) {
            when (it) {
                is QueryViewState.PlaceQuerySuccess -> {
                    hideLoading()
                    // The server's id for the new query is kept so that continueQuery can attach
                    // the purchase token to it; the Play purchase starts only after that id is
                    // stored.
                    query_id = it.userModel.id.toLong()
                    continuePurchase()
                }
                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    hideLoading()
                }
                is QueryViewState.Error -> {
                    hideLoading()
                }
                is QueryViewState.SubscriptionError -> {
                    hideLoading()
                    showErrorDialog(it.message)
                }
                is QueryViewState.QueryError -> {
                    hideLoading()
                    addFirebaseLog("Im trying to buy vedic Mantra. With purchase token ${it.message} error from server")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. With purchase token ${it.message} error from server")
                    viewModel.sendFeedBack(feedbackRequest)
                }
                else -> {}
            }
        }
    }

    /**
     * Behaves like the close button: cancelled result plus the slide-down exit animation.
     */
    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * When the service is already connected, the listener is set again at once; on a first bind it
     * is set later in onServiceConnected instead.
     */
    override fun onResume() {
        //Bind our service here so that in the lifecycle
        //of the Activity it is always binded to this activity.
        bindService(
            Intent(this, BillingClientService::class.java),
            mConnection, Context.BIND_AUTO_CREATE
        )
        //If the service is already bound, set this activity as its purchase listener.
        if (mService != null)
            mService!!.setPurchaseListener(this)

        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the binding that each onResume asked for; skipped when no service is held.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * Forwards the listener to the bound service; does nothing while no service is connected.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener) {
        if (mService != null)
            mService!!.setPurchaseListener(listener);
    }

    /**
     * Android delivers these callbacks on the main thread, so mService and billingClient are
     * written from the same thread that reads them in the lifecycle methods.
     */
    private val mConnection = object : ServiceConnection {

        override fun onServiceDisconnected(name: ComponentName) {
            //Make mService null.
            mService = null
        }

        // The cast succeeds only for the LocalBinder returned by BillingClientService.
        // billingClient has to be set before loadAllSKUs runs, because that method reads it
        // immediately.
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            val binder = service as BillingClientService.LocalBinder
            mService = binder.service

            billingClient = mService!!.billingClientInstance
            //For receiving purchase updates.
            setPurchaseListener(this@LuckyGemstoneActivity)
            //For fetching SKU details.
            loadAllSKUs();
        }
    }

    /**
     * The if/else is the expression body. Product details are requested only when the client
     * reports ready; otherwise the method prints a message and leaves skuDetailHashMap unchanged,
     * so a later continuePurchase finds no entry.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            // Requests exactly one INAPP product, whose id comes from
            // getSkuData("lucky-gemstone").
            val skuList : MutableList<QueryProductDetailsParams.Product> = ArrayList()
            skuList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(RalberiaApplication.getSkuData("lucky-gemstone")!!)
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            );
            val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(skuList)
                .build()
            val activity: LuckyGemstoneActivity = this
            // The details callback is not bound to the main thread, so the map is updated inside
            // runOnUiThread, where continuePurchase later reads it.
            billingClient!!.queryProductDetailsAsync(
                params
            ) { billingResult, skuDetailsList ->
                // Process the result.
                activity.runOnUiThread(Runnable {
                    // The map is cleared and refilled only on an OK result with a non-empty list;
                    // on an error or an empty list it keeps whatever it held before. Every
                    // returned product is stored under its own id, whether or not it matches the
                    // lucky-gemstone SKU.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                        skuDetailHashMap.clear()
                        for (skuDetails in skuDetailsList) {
                            //storing prod id, value (product info)
                            if (skuDetails.productId
                                    .equals(RalberiaApplication.getSkuData("lucky-gemstone")!!)
                            ) {
                            }
                            skuDetailHashMap.put(skuDetails.productId, skuDetails)
                        }
                    }
                })

            }
        } catch (e: Exception) {
            // Any exception raised while building or sending the request is logged here and not
            // rethrown, so the screen stays open without product details.
            e.printStackTrace()
            Log.e("Error: ", e.message ?: e.toString())
        }
    } else {
        println("Billing Client not ready")
    }

    /**
     * The service calls this with Play purchase updates. The response code is tested in order, and
     * only the OK and ITEM_ALREADY_OWNED paths can lead to continueQuery.
     */
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only a PURCHASED purchase whose first SKU equals the lucky-gemstone id goes on
                // to continueQuery. showLoading is called before it, and the
                // AddConsumablePurchaseTokenSuccess or Error state hides the indicator again.
                if(purchase.skus[0].equals(RalberiaApplication.getSkuData("lucky-gemstone")) && purchase.purchaseState == PurchaseState.PURCHASED){
                    addFirebaseLog("Im trying to buy Vedic Mantra with purchase token ${purchase.orderId}, SKU Detail ${Gson().toJson(skuDetailHashMap.get(RalberiaApplication.getSkuData("lucky-gemstone")))}")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. With purchase token ${purchase.purchaseToken}.")
                    viewModel.sendFeedBack(feedbackRequest)
                    showLoading()
                    continueQuery(purchase)
                }else if (purchase.purchaseState == PurchaseState.PENDING || purchase.purchaseState == 4) {
                    addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase response: Pending")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase response: Pending")
                    viewModel.sendFeedBack(feedbackRequest)
                    Toasty.info(this, "Waiting for payment completion.", Toast.LENGTH_LONG).show()
                }else if (purchase.purchaseState == PurchaseState.UNSPECIFIED_STATE) {
                    addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase response: unspecified")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase response: unspecified")
                    viewModel.sendFeedBack(feedbackRequest)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val feedbackRequest = FeedbackRequest()
            // For a cancellation with a purchase list, the report carries the token of the first
            // purchase only.
            if (purchases != null) {
                addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase with token ${purchases.get(0).purchaseToken}")
                feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase with token ${purchases.get(0).purchaseToken}")
            }else{
                addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase")
                feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: User cancelled purchase")
            }
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Card declined")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Card declined")
            viewModel.sendFeedBack(feedbackRequest)
            Toasty.error(this, "Card declined", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Billing unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Billing unavailable")
            viewModel.sendFeedBack(feedbackRequest)
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Feature not supported")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Feature not supported")
            viewModel.sendFeedBack(feedbackRequest)
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Item unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Item unavailable")
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Service Disconnected")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Service Disconnected")
            viewModel.sendFeedBack(feedbackRequest)
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Network Error")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Network Error")
            viewModel.sendFeedBack(feedbackRequest)
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: ${billingResult.debugMessage}")
            viewModel.sendFeedBack(feedbackRequest)
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(
                    BillingClient.ProductType.INAPP).build()
            ) { _, purchasesResult ->
                for (purchaseQ in purchasesResult) {
                    if (purchaseQ.products.get(0).equals(RalberiaApplication.getSkuData("lucky-gemstone"))) {
                        if(purchaseQ.purchaseState == PurchaseState.PURCHASED){
                            addFirebaseLog("Im trying to buy already owned item Vedic Mantra. ")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.setFeedback("Im trying to buy already owned item Vedic Mantra. ")
                            viewModel.sendFeedBack(feedbackRequest)
                        }else if (purchaseQ.purchaseState == PurchaseState.PENDING || purchaseQ.purchaseState == 4) {
                            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Pending")
                            viewModel.sendFeedBack(feedbackRequest)
                        }
                    }
                }
            }
        }else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(
                    BillingClient.ProductType.INAPP).build()
            ) { _, purchasesResult ->
                for (purchaseQ in purchasesResult) {
                    if (purchaseQ.products.get(0).equals(RalberiaApplication.getSkuData("lucky-gemstone"))) {
                        if(purchaseQ.purchaseState == PurchaseState.PURCHASED){
                            addFirebaseLog("Im trying to buy already owned item Vedic Mantra. ")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.setFeedback("Im trying to buy already owned item Vedic Mantra. ")
                            viewModel.sendFeedBack(feedbackRequest)
                            continueQuery(purchaseQ)
                        }else if (purchaseQ.purchaseState == PurchaseState.PENDING || purchaseQ.purchaseState == 4) {
                            addFirebaseLog("Im trying to buy Vedic Mantra. Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. Got Purchase error: Pending")
                            viewModel.sendFeedBack(feedbackRequest)
                            Toasty.info(this, "Waiting for payment completion.", Toast.LENGTH_LONG).show()

                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a request for a lucky-gemstone query with the extension and senior-astrologer flags
     * set to "yes"; the PlaceQuerySuccess state handled in observeApiData is what stores query_id
     * and starts the purchase.
     */
    private fun placeQuery(query: String) {
        val queryPlaceRequest = QueryPlaceRequest()
        queryPlaceRequest.setQuery(query)
        queryPlaceRequest.set_extension("yes")
        queryPlaceRequest.setCategory("lucky-gemstone")
        queryPlaceRequest.setFor_senior_astrologer("yes")
        viewModel.placeQuery(queryPlaceRequest)
    }

    /**
     * Opens Play's purchase UI for the cached lucky-gemstone details. The !! lookup needs
     * loadAllSKUs to have stored that entry first, and the outcome arrives later through
     * onPurchaseUpdateListener rather than from this call.
     */
    private fun continuePurchase() {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(
                    skuDetailHashMap.get(
                        RalberiaApplication.getSkuData(
                            "lucky-gemstone"
                        )
                    )!!
                )
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Reports the purchase, then sends the token together with query_id, the SKU and the app
     * package name so the server can link the payment to the placed query.
     */
    private fun continueQuery(purchase: Purchase) {
        addFirebaseLog("Im trying to buy Vedic Mantra. With purchase token ${purchase.purchaseToken}.")
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId}.")
        viewModel.sendFeedBack(feedbackRequest)

        // Looked up before the try only so the catch block can include the product's formatted
        // price in its report.
        val skuDetails = skuDetailHashMap.get(RalberiaApplication.getSkuData("lucky-gemstone"))
        try {
            val request = AndroidConsumableRequest()
            request.setQuery_id(query_id.toInt())
            request.setSku(RalberiaApplication.getSkuData("lucky-gemstone"))
            request.setPurchase_token(purchase.purchaseToken)
            request.setApp_package_name(applicationContext.packageName)
            viewModel.addConsumablePurchaseTokenToQuery(request)
        }catch (e: Exception){
            addFirebaseLog("Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId}" +
                    " error while parsing amount ${skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.setFeedback("Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId}" +
                    " error while parsing amount ${skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            viewModel.sendFeedBack(feedbackRequest)
        }

    }

    /**
     * Shows the server's message in a bottom sheet. The three views are taken with !!, so the
     * layout has to contain ic_close, btn_contact and tv_info; Contact opens FeedbackActivity and
     * then dismisses the sheet.
     */
    private fun showErrorDialog(message: String){
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.subscription_error_pop_up)
        val icClose = dialog.findViewById<ImageView>(R.id.ic_close)!!
        val btnContact = dialog.findViewById<Button>(R.id.btn_contact)!!
        val tvInfo = dialog.findViewById<TextView>(R.id.tv_info)!!
        tvInfo.text = message
        btnContact.setOnClickListener {
            startActivity(Intent(this@LuckyGemstoneActivity, FeedbackActivity::class.java))
            dialog.dismiss()
        }
        icClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
