/*
 * Shows the weekly subscription offer, runs the Google Play purchase of it, and then reports the
 * purchase token to the backend through the view model. On each resume the activity binds to
 * BillingClientService, and once connected it takes the shared BillingClient, registers itself as
 * the purchase listener and loads prices for the subscription and two one-time products. The
 * Continue button launches the billing flow, and Play results come back through
 * onPurchaseUpdateListener. A successful purchase, or one already owned, is sent with or without
 * the query id. When the view model reports success, the profile is refreshed and the gold screen
 * opens, and the result of that screen closes this one.
 */
package com.ralberia.app.ui.dashboard

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Paint
import android.os.Handler
import android.os.IBinder
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.SubscriptionOptionScreenBinding
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.dashboard.fragments.QueryInfoGoldActivity
import com.ralberia.app.ui.dashboard.fragments.SubscriptionViewModel
import com.ralberia.app.ui.dashboard.fragments.SubscriptionViewState
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Purchase screen that receives Play purchase results as a PurchaseResponseListener; the binding
 * and view model types come from the generic base class.
 */
@AndroidEntryPoint(BaseActivity::class)
class SubscriptionInfoActivity :
    Hilt_SubscriptionInfoActivity<SubscriptionOptionScreenBinding, SubscriptionViewModel>(), PurchaseResponseListener {

    /**
     * Set when the service connects and cleared on disconnect; onResume, onDestroy and
     * setPurchaseListener check it for null.
     */
    private var mService: BillingClientService? = null
    /**
     * Taken from the bound service; every billing call below uses it with !!, so each needs the
     * service to have connected first.
     */
    private var billingClient: BillingClient? = null
    /**
     * The purchase currently being reported; its product and token are returned to the caller when
     * the gold screen finishes with RESULT_OK.
     */
    var purchase: Purchase? = null
    /**
     * Product details keyed by product id, filled by both load callbacks; one map holds the
     * subscription and the one-time products.
     */
    var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()
    /**
     * Whole currency units of the subscription's first pricing phase as a string, empty until its
     * details load; the percentage is only computed once this and queryPrice are both set.
     */
    var subsPrice: String = ""
    var queryPrice: String = ""
    /**
     * Subscriptions gathered by checkPurchaseHistory; new results are appended, and only the first
     * entry is ever inspected.
     */
    var purchaseHistory: ArrayList<Purchase> = ArrayList()
    /**
     * Stays -1 without a QUERY_ID extra, and a present extra defaults to 0; only a value above 0
     * sends the query id with the purchase.
     */
    var query_id: Int = -1


    /**
     * Must be registered while the activity is being created, as registerForActivityResult
     * requires; gotoSuccessScreen launches it. Any result other than RESULT_OK leaves this screen
     * open.
     */
    val startForSubscriptionResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        {
            if (it.resultCode == Activity.RESULT_OK) {
                // The screens that asked for the subscription read the product and its token.
                val data = Intent()
                purchase?.let { bought ->
                    data.putExtra("SKU_ID", bought.skus[0])
                    data.putExtra("PURCHASE_TOKEN", bought.purchaseToken)
                }
                this.setResult(Activity.RESULT_OK, data)
                this.finish()
            }
        }

    @get:JvmName("lazyViewModel")
    private val viewModel: SubscriptionViewModel by viewModels()

    override fun getViewModel(): SubscriptionViewModel = viewModel

    override fun getViewBinding(): SubscriptionOptionScreenBinding =
        SubscriptionOptionScreenBinding.inflate(layoutInflater)

    /**
     * Reads the query id before wiring buttons, so any purchase result already carries the right
     * id.
     */
    override fun onObserve() {
        if(intent.hasExtra("QUERY_ID")) {
            query_id= intent.getIntExtra("QUERY_ID",0)
        }

        binding.imgClose.setOnClickListener {
            finish()
            // Runs after finish so the screen leaves with the slide-down animation instead of the
            // default one.
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }

        binding.btnContinue.setOnClickListener {
            continuePurchaseForSubscription()


        }

        observeApiData()
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Binds again on every resume; BIND_AUTO_CREATE starts the service when needed. On the first
     * resume mService is still null, so the listener is set later in onServiceConnected.
     */
    override fun onResume() {
        val intent = Intent(this, BillingClientService::class.java)
        bindService(intent, mConnection!!, Context.BIND_AUTO_CREATE)
        if (mService != null) {
            mService!!.setPurchaseListener(this)
        }
        super.onResume()
    }

    /**
     * Unbinds only when a service instance is held; after onServiceDisconnected has cleared it, no
     * unbind happens here.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            unbindService(mConnection!!)
        }
    }


    /**
     * Connection callbacks for BillingClientService; connecting is what starts the price loading.
     */
    private val mConnection: ServiceConnection? = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // Bound to BillingClientService: get the service instance from its binder
            val binder = service as BillingClientService.LocalBinder
            mService = binder.service
            billingClient = mService!!.getBillingClientInstance()

            // Points the service's purchase callbacks at this activity, then queries the one-time
            // and subscription products, whose callbacks can finish in either order.
            setPurchaseListener(this@SubscriptionInfoActivity)
            loadAllSKUs();
            loadAllSubsSKUs()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Queries the subscription product and shows its weekly price. The percentage is computed here
     * only if loadAllSKUs already set queryPrice; otherwise that callback computes it. Example:
     * 4990000 micros becomes "4" by whole division, with one-time products totalling "28" it gives
     * 1 - 4/56 = 0.928…, so "92%".
     */
    private fun loadAllSubsSKUs() {
        if (billingClient!!.isReady) {
            try {
                val skuList = java.util.ArrayList<QueryProductDetailsParams.Product>()
                skuList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(
                            RalberiaApplication.getSkuData(
                                "subscription"
                            )!!
                        )
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )

                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(skuList)
                        .build()

                // The callback runs on a billing thread, so the UI work is posted to the main
                // thread; the try block covers only building and sending the query, not this later
                // callback.
                billingClient!!.queryProductDetailsAsync(
                    queryProductDetailsParams
                ) { billingResult: BillingResult, skuDetailsList: List<ProductDetails> ->
                    runOnUiThread {
                        // Process the result.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            run {
                                if (!skuDetailsList.isEmpty()) {
                                    for (skuDetails in skuDetailsList) {
                                        skuDetailHashMap[skuDetails.productId] = skuDetails
                                    }
                                }
                            }
                        }

                        // Reads the map whatever the response code; if the subscription entry or
                        // its first offer is missing, the !! throws.
                        val subs_price = skuDetailHashMap[RalberiaApplication.getSkuData("subscription")!!]!!
                        subsPrice = ((subs_price.subscriptionOfferDetails?.get(0))
                            ?.pricingPhases?.pricingPhaseList?.get(0)?.priceAmountMicros!!/1000000).toString()
                        binding.tvSubPrice.text = "${((subs_price.subscriptionOfferDetails!!.get(0))
                            .pricingPhases.pricingPhaseList.get(0).formattedPrice)}/wk"
                        if(queryPrice.length>0) {
                            val percentage= ((1-(subsPrice.toFloat()/(2*queryPrice.toFloat())))*100).toInt()
                            binding.tvSavePercentage2.text= "${String.format("%d", percentage)}%"
                        }

                    }
                }

            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else println("Billing Client not ready")
    }

    /**
     * Queries the two one-time products and adds their whole prices into queryPrice, so that the
     * strike-through figure and the percentage can use them. Example: 9990000 and 19990000 micros
     * give 9 + 19 = 28, stored as "28".
     */
    private fun loadAllSKUs() {
        if (billingClient!!.isReady) {
            try {
                val skuList = java.util.ArrayList<QueryProductDetailsParams.Product>()
                skuList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(
                            RalberiaApplication.getSkuData(
                                "regular-extended-query"
                            )!!
                        )
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
                skuList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(
                            RalberiaApplication.getSkuData(
                                "regular-senior-query"
                            )!!
                        )
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )

                //INAPP SKU
                val params = QueryProductDetailsParams.newBuilder()
                    .setProductList(skuList)
                    .build()

                billingClient!!.queryProductDetailsAsync(
                    params
                ) { billingResult: BillingResult, productDetailsList: List<ProductDetails> ->
                    runOnUiThread {
                        // Process the result.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            run {
                                if (!productDetailsList.isEmpty()) {
                                    for (skuDetails in productDetailsList) {
                                        skuDetailHashMap[skuDetails.productId] = skuDetails
                                    }
                                }
                            }
                        }


                        // Both products must be present in the map, and each must have one-time
                        // offer details; a missing one throws at the !!.
                        val price1 = skuDetailHashMap[RalberiaApplication.getSkuData("regular-extended-query")!!]!!

                        val price2 = skuDetailHashMap[RalberiaApplication.getSkuData("regular-senior-query")!!]!!
                        queryPrice= (((price1.oneTimePurchaseOfferDetails!!.priceAmountMicros/1000000)+
                            (price2.oneTimePurchaseOfferDetails!!.priceAmountMicros/1000000))).toString()
                        // Shows twice the combined price as the crossed-out figure. Example: "28"
                        // gives "$56.0", since the sum is doubled as a Float.
                        strikeThroughPrice("\$${queryPrice.toFloat()*2}")
                        if(subsPrice.length>0) {
                            val percentage= ((1-(subsPrice.toFloat()/(2*queryPrice.toFloat())))*100).toInt()
                            binding.tvSavePercentage2.text= "${String.format("%d", percentage)}%"
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else println("Billing Client not ready")
    }


    /**
     * Puts the given text on tvActualPrice with a strike-through. The view gets the plain string,
     * and assigning paintFlags replaces its other paint flags with the strike-through flag alone.
     */
    fun strikeThroughPrice(price: String) {
        val textColor = ForegroundColorSpan(resources.getColor(R.color.black))

        val spannableString = SpannableStringBuilder(price)
        spannableString.setSpan(textColor, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(StrikethroughSpan(), 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvActualPrice?.setText(price)
        binding.tvActualPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
    }

    /**
     * Does nothing while the service is not bound.
     */
    fun setPurchaseListener(purchaseResponseListener: PurchaseResponseListener){

        if (mService!=null){
            mService!!.setPurchaseListener(purchaseResponseListener)
        }
    }

    /**
     * Handles every Play result for this activity. Owned or successful subscription purchases are
     * sent to the backend, and the listed error codes are logged to Firebase and/or sent as
     * feedback. Codes not listed fall through with no action.
     */
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {

        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            purchases != null
        ) {
            // Only entries whose first product is the subscription are recorded and reported;
            // other products in the list are skipped.
            for (purchase in purchases) {
                if (purchase.skus[0] == RalberiaApplication.getSkuData("subscription")!!) {
                        this.purchase = purchase
                        runOnUiThread {
                            showLoading()
                        }
                    if(query_id>0) {
                        continueSubscribedQuery(purchase.purchaseToken, purchase.skus[0])
                    }
                    else {
                        continueSubscribedWithoutQuery(purchase.purchaseToken, purchase.skus[0])
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Here this.purchase is set for every entry, before the product check, so a
            // non-subscription entry can be left in it.
            if (purchases != null) {
                for (purchase in purchases) {
                    this.purchase = purchase
                    if (purchase.skus[0] == RalberiaApplication.getSkuData("subscription")!!) {
                        runOnUiThread {
                            showLoading()
                        }
                        if(query_id>0) {
                            continueSubscribedQuery(purchase.purchaseToken,purchase.skus[0] )
                        }
                        else {
                            continueSubscribedWithoutQuery(purchase.purchaseToken,purchase.skus[0] )
                        }
                    }
                }
            } else {
                // With no purchase list there is no token to report, so the loading state stays up
                // while the subscription history is queried as a fallback.
                val genericPurchaseError =
                    "Im trying to buy subscription. Got Purchase error: Already owned with no purchase token. Need to investigate this purchase"
                val errorLog = FeedbackRequest().apply {
                    feedback = genericPurchaseError
                }
                viewModel.sendFeedBack(errorLog)
                runOnUiThread {
                    showLoading()
                }
                checkPurchaseHistory()
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // When purchases are present, the token of the first one is added to both the log and
            // the feedback text.
            var genericPurchaseError = "Im trying to buy subscription. Got Purchase error: User cancelled purchase with token "
            val feedbackRequest = FeedbackRequest().apply {  }
            if (purchases != null) {
                addFirebaseLog(genericPurchaseError +purchases[0].purchaseToken)
                feedbackRequest.feedback = "Im trying to buy subscription query. Got Purchase error: User cancelled purchase with token "+purchases[0].purchaseToken
            } else {
                genericPurchaseError = "Im trying to buy subscription. Got Purchase error: User cancelled purchase"
                addFirebaseLog(genericPurchaseError)
                feedbackRequest.feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(feedbackRequest)

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            val genericPurchaseError = "Im trying to buy subscription. Got Purchase error: Card declined"
            addFirebaseLog(genericPurchaseError)
            val errorLog = FeedbackRequest().apply {
                feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(errorLog)
            // Of the error codes, only ERROR shows the user a message; the others only log and
            // send feedback.
            Toasty.error(this, "Card declined", Toast.LENGTH_SHORT).show();
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            val genericPurchaseError = "Im trying to buy subscription. Got Purchase error: Billing unavailable"
            addFirebaseLog(genericPurchaseError)
            val errorLog = FeedbackRequest().apply {
                feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(errorLog)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            val genericPurchaseError = "Im trying to buy subscription. Got Purchase error: Feature not supported"
            addFirebaseLog(genericPurchaseError)
            val errorLog = FeedbackRequest().apply {
                feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(errorLog)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            val genericPurchaseError = "Im trying to buy subscription. Got Purchase error: Item unavailable"
            addFirebaseLog(genericPurchaseError)
            val errorLog = FeedbackRequest().apply {
                feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(errorLog)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            val genericPurchaseError = "Im trying to buy subscription. Got Purchase error: Service Disconnected"
            addFirebaseLog(genericPurchaseError)
            val errorLog = FeedbackRequest().apply {
                feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(errorLog)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            val genericPurchaseError = "Im trying to buy subscription. Got Purchase error: Network Error"
            addFirebaseLog(genericPurchaseError)
            val errorLog = FeedbackRequest().apply {
                feedback = genericPurchaseError
            }
            viewModel.sendFeedBack(errorLog)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            // Sends the billing debug message as feedback, and no Firebase log is written.
            val errorLog = FeedbackRequest().apply {
                feedback = "Im trying to buy subscription. Got Purchase error: ${billingResult.debugMessage}"
            }
            viewModel.sendFeedBack(errorLog)
        }
    }

    /**
     * Needs the subscription details already loaded; a tap before the subscription query returns
     * throws at the !!. It always uses the first offer and its token.
     */
    private fun continuePurchaseForSubscription() {
        val offerToken =  skuDetailHashMap[RalberiaApplication.getSkuData("subscription")!!]!!
            .subscriptionOfferDetails!!.get(0).offerToken


        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(skuDetailHashMap[RalberiaApplication.getSkuData("subscription")]!!)
                    // to get an offer token, call ProductDetails.subscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    .setOfferToken(offerToken)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()

        // The purchase outcome arrives later through onPurchaseUpdateListener, not as a return
        // value.
        billingClient!!.launchBillingFlow(this, billingFlowParams)


    }

    /**
     * Adds the current subscription purchases to purchaseHistory and inspects them; because the
     * list is only appended, entries from an earlier call stay first.
     */
    private fun checkPurchaseHistory(){
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()
        ) { billingResult, list ->
            purchaseHistory.addAll(list)
            checkForPurchaseInfo()
        }
    }

    /**
     * Only the first purchase is examined. A purchased one is reported with the same query-id rule
     * as a live purchase. Pending or state 4 hides the loading state and tells the user to wait.
     * Any other state leaves the loading state on.
     */
    private fun checkForPurchaseInfo(){
        if (purchaseHistory.isNotEmpty()) {
            val purchase = purchaseHistory.get(0)
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                this.purchase = purchase
                if(query_id>0) {
                    continueSubscribedQuery(purchase.purchaseToken,purchase.skus[0] )
                }
                else {
                    continueSubscribedWithoutQuery(purchase.purchaseToken,purchase.skus[0] )
                }
            } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                hideLoading()
                Toast.makeText(this, "Waiting for payment completion.", Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Reports a subscription purchase linked to the query in query_id. Success or failure comes
     * back as a view state handled in observeApiData, and the catch covers only building and
     * sending the request.
     */
    private fun continueSubscribedQuery(purchase: String, sku_id: String) {
        addFirebaseLog("Im trying to buy subscription. With purchase token $purchase and product id: $query_id consume success");
        try {
            val androidSubscriptionPurchaseRequest = AndroidSubscriptionPurchaseRequest()
            androidSubscriptionPurchaseRequest.query_id=query_id
            androidSubscriptionPurchaseRequest.sku=sku_id
            androidSubscriptionPurchaseRequest.purchase_token=purchase
            androidSubscriptionPurchaseRequest.app_package_name=this.applicationContext.packageName
            viewModel.addSubscribePurchaseTokenToQuery(androidSubscriptionPurchaseRequest)
        } catch (e: Exception) {
            hideLoading()
            addFirebaseLog("Im trying to buy subscription. With purchase token $purchase error while parsing amount")
            val errorLog = FeedbackRequest().apply {
                this.feedback = "Im trying to buy subscription. With purchase token $purchase error while parsing amount "
            }

            viewModel.sendFeedBack(errorLog)
        }
    }

    /**
     * Same report as continueSubscribedQuery, but query_id is not set on the request, so no query
     * is linked.
     */
    private fun continueSubscribedWithoutQuery(purchase: String, sku_id: String) {
        addFirebaseLog("Im trying to buy subscription. With purchase token $purchase and product id: $query_id consume success");
        try {
            val androidSubscriptionPurchaseRequest = AndroidSubscriptionPurchaseRequest()
            androidSubscriptionPurchaseRequest.sku=sku_id
            androidSubscriptionPurchaseRequest.purchase_token=purchase
            androidSubscriptionPurchaseRequest.app_package_name=this.applicationContext.packageName
            viewModel.addSubscribePurchaseTokenToQuery(androidSubscriptionPurchaseRequest)
        } catch (e: Exception) {
            hideLoading()
            addFirebaseLog("Im trying to buy subscription. With purchase token $purchase error while parsing amount")
            val errorLog = FeedbackRequest().apply {
                this.feedback = "Im trying to buy subscription. With purchase token $purchase error while parsing amount "
            }

            viewModel.sendFeedBack(errorLog)
        }
    }

    /**
     * Reacts to view-model states. Any of the three token-success states leads to the success
     * screen; an error hides the loading state and shows the error sheet; the SKU list and profile
     * states store the results that gotoSuccessScreen asked for.
     */
    private fun observeApiData() {
        viewModel.uiState().observe(this) {
            if (it is SubscriptionViewState.AddSubscribedPurchaseTokenSuccess) {
                gotoSuccessScreen()

            }
            if (it is SubscriptionViewState.AddConsumablePurchaseTokenSuccess) {
                gotoSuccessScreen()

            }

            if (it is SubscriptionViewState.AddNonQuerySubscribedPurchaseTokenSuccess) {
                gotoSuccessScreen()

            }

            if (it is SubscriptionViewState.SubscriptionError) {
                hideLoading()
                showErrorDialog(it.message)

            } else if (it is SubscriptionViewState.SKUListSuccess) {
                RalberiaApplication.setSkuListResponse(it.userModel)
            }      else if(it is SubscriptionViewState.ProfileDetailSuccess) {
                (it.profile).customer_type = "subscribed"

                // Each preference is written with its own edit and asynchronous apply.
                PreferencesHelper.preferences.edit().putInt("_query_credit", (it.profile).query_credit).apply()

                PreferencesHelper.preferences.edit().putInt("_query_count", (it.profile).query_count).apply()

                PreferencesHelper.preferences.edit().putString("_profile_data", Gson().toJson(it.profile)).apply()
                PreferencesHelper.preferences.edit().putBoolean("_is_active",
                    (it.profile ).active).apply()
            }
        }

    }

    /**
     * Waits 4 seconds, then asks for the SKU list and profile; 7 seconds after the call it hides
     * the loading state and opens the gold screen. The handlers are created on the main thread
     * here, since the observer runs there.
     */
    private fun gotoSuccessScreen() {
        Handler().postDelayed(Runnable {
            // This method will be executed once the timer is over
            viewModel.getSkuList()
            viewModel.getProfile()
        }, 4000)

        Handler().postDelayed(Runnable {
            // This method will be executed once the timer is over
            hideLoading()

            val intent = Intent(this, QueryInfoGoldActivity::class.java)
            // The gold screen's RESULT_OK then returns the purchase to this screen's caller and
            // closes it.
            startForSubscriptionResult.launch(intent)
        }, 7000)

    }

    /**
     * Shows the error text in a bottom sheet. Contact opens feedback and closes this screen. Close
     * only dismisses the sheet and leaves the purchase screen open.
     */
    private fun showErrorDialog(message: String) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg);
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up);

        // The layout must contain these three views; a missing one throws at the !!.
        val ic_close: ImageView = bottomSheetDialog.findViewById(R.id.ic_close)!!;
        val btn_contact: Button = bottomSheetDialog.findViewById(R.id.btn_contact)!!;
        val tv_info: TextView = bottomSheetDialog.findViewById(R.id.tv_info)!!;

        tv_info.text = message
        btn_contact.setOnClickListener {

            startActivity(Intent(this, FeedbackActivity::class.java));
            bottomSheetDialog.dismiss()
            this.finish()
        }

        ic_close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show();
    }

}
