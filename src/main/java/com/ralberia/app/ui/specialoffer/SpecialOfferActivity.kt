/*
 * Sells three in-app products through the Play Billing client taken from a bound
 * BillingClientService, and sends each purchase outcome to the server through the view model.
 * onResume binds the service. Once it connects, the activity registers itself as the purchase
 * listener and queries product details, which fill skuDetailHashMap and the button prices. A
 * button tap writes the chosen product into query_id, feedbackText, success_message and
 * selected_query, then launches the billing flow. onPurchaseUpdateListener reads those same fields
 * to match and describe the result. A matched purchase is consumed, continueQuery asks the view
 * model to credit it, and the QuerySuccess state shows a sheet built from success_message.
 */
package com.ralberia.app.ui.specialoffer

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivitySpecialOfferBinding
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Hilt generates Hilt_SpecialOfferActivity as a subclass of BaseActivity, and this activity
 * extends that generated class so that its injected members, such as the view model factory, are
 * available.
 */
@AndroidEntryPoint(BaseActivity::class)
class SpecialOfferActivity : Hilt_SpecialOfferActivity<ActivitySpecialOfferBinding, SpecialOfferViewModel>(),
    PurchaseResponseListener {

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected; onDestroy unbinds
     * only while this is non-null.
     */
    private var mService: BillingClientService? = null
    /**
     * Taken from the service on connection; every billing call below dereferences it with !!, so
     * those paths assume the service has connected first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Product id of the offer currently being bought, set by the button handler just before
     * launching the flow. The purchase callbacks compare the first product of each purchase
     * against it; it stays null until the first tap.
     */
    private var query_id: String? = null
    /**
     * Prefix for every log line and feedback message in the purchase flow; QuerySuccess resets it
     * to an empty string.
     */
    private var feedbackText: String = ""
    /**
     * Text sent with sendQueryFeedBack after a successful consume, asking the server to credit the
     * purchase.
     */
    private var selected_query: String = ""
    /**
     * Message shown in the success sheet on QuerySuccess, then cleared.
     */
    private var success_message: String = ""

    /**
     * Product details keyed by product id, filled by loadAllSKUs; continuePurchase needs the
     * tapped product's entry to be present here.
     */
    var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            // The cast assumes the service hands back its LocalBinder, which exposes the service
            // instance directly.
            val binder: BillingClientService.LocalBinder =
                iBinder as BillingClientService.LocalBinder
            mService = binder.service
            billingClient = mService!!.billingClientInstance
            // Registration and the product query wait for this callback because billingClient is
            // only available from this point on.
            setPurchaseListener(this@SpecialOfferActivity)
            // If the client is not ready yet, loadAllSKUs only prints a message, so the map stays
            // empty and the buttons keep their layout text.
            loadAllSKUs()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // billingClient keeps its previous reference here; only the service reference is
            // dropped.
            mService = null
        }
    }

    /**
     * Renaming the generated getter avoids a JVM signature clash with the getViewModel() override
     * below, which would otherwise have the same name.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: SpecialOfferViewModel by viewModels()

    override fun getViewModel(): SpecialOfferViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivitySpecialOfferBinding {
        return ActivitySpecialOfferBinding.inflate(layoutInflater)
    }

    /**
     * Wires the state observer, shows the stored query credit and attaches a handler to each offer
     * button.
     */
    override fun onObserve() {
        observeApiData()

        // The credit is read once here, and a missing key shows 0. Nothing in this file writes it
        // after a purchase.
        val queryCredit = PreferencesHelper.preferences.getInt("_query_credit", 0)
        binding.availableQueriesData.text = queryCredit.toString()

        // Closing returns RESULT_OK, the same as the back button, so the caller handles both exits
        // alike.
        binding.imgClose.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }

        binding.btnOffer5Queries.setOnClickListener {
            // A missing token and an empty token both count as signed out, because the default is
            // the empty string.
            if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
                showSignInSignupDialog()
            } else {
                // All four fields must be set before continuePurchase, because the asynchronous
                // purchase callbacks read them later to match and label the result.
                query_id = "5_queries_to_guru"
                feedbackText = "Im trying to buy 5 queries special offer."
                success_message =
                    "Offer Purchase success.\nYou shall be provided with the offered free queries in few minutes."
                selected_query = "I have bought 5 queries. Please credit me 5 queries."
                continuePurchase("5_queries_to_guru")
            }
        }

        binding.btnOffer10Queries.setOnClickListener {
            if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
                showSignInSignupDialog()
            } else {
                query_id = "10_queries_to_guru"
                feedbackText = "Im trying to buy 10 queries special offer."
                success_message =
                    "Offer Purchase success.\nYou shall be provided with the offered free queries in few minutes."
                selected_query = "I have bought 10 queries. Please credit me 10 queries."
                continuePurchase("10_queries_to_guru")
            }
        }

        // This offer takes its success text from a string resource, and loadAllSKUs does not put
        // its price on btnOrderNow.
        binding.btnOrderNow.setOnClickListener {
            if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
                showSignInSignupDialog()
            } else {
                query_id = "navagraha_shanti_puja"
                feedbackText = "Im trying to buy navagraha shati puja."
                success_message =
                    resources.getString(R.string.des_bottom_sheet_special_offer)
                selected_query = "I have bought navagraha puja. Please credit 6 queries."
                continuePurchase("navagraha_shanti_puja")
            }
        }
    }

    /**
     * Mirrors the close button: it returns RESULT_OK and uses the same exit animation.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Opens MainActivityNew flagged as coming from this screen. finishAffinity then closes this
     * activity and those below it in the same task.
     */
    private fun restartCurrentActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
        intent.putExtra("IS_FROM_SPECIAL_OFFER", true)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Registered as a field initializer so it exists before the activity is started, which the
     * Activity Result API requires. Only RESULT_OK from the login or profile screen leads to the
     * dashboard restart.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                restartCurrentActivity()
            }
        }

    /**
     * Requires loadAllSKUs to have stored details for productId and the service to have connected;
     * otherwise one of the !! operators throws.
     */
    private fun continuePurchase(productId: String) {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetailHashMap[productId]!!)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        // The returned BillingResult is not checked. The outcome is handled in
        // onPurchaseUpdateListener, the callback this activity registers with the service.
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    private fun observeApiData() {
        // QuerySuccess and QueryError come from the credit request made in continueQuery. Error
        // covers other requests and only hides the loader.
        viewModel.uiState().observe(this) { uiState ->
            when (uiState) {
                is SpecialOfferState.Success -> {
                }

                is SpecialOfferState.QuerySuccess -> {
                    // feedbackText and success_message are cleared after use, so logs from any
                    // later purchase lack a product prefix until another button is tapped.
                    feedbackText = "";
                    showPurchaseSubmitSuccess(success_message);
                    success_message = ""
                    hideLoading()
                }

                is SpecialOfferState.Error -> {
                    hideLoading()
                }

                is SpecialOfferState.QueryError -> {
                    hideLoading()
                    // The error message sits in the position where the purchase token appears in
                    // other reports, so this line matches their format.
                    addFirebaseLog(
                        feedbackText + " With purchase token " + uiState.message + " error from server"
                    )
                    var feedBackRequest = FeedbackRequest()
                    feedBackRequest.feedback =
                        feedbackText + " With purchase token " + uiState.message + " error from server"
                    viewModel.sendFeedBack(feedBackRequest)
                }
            }
        }
    }

    /**
     * A safe call: it does nothing while the service is not connected.
     */
    fun setPurchaseListener(purchaseResponseListener: PurchaseResponseListener) {
        mService?.setPurchaseListener(purchaseResponseListener)
    }

    override fun onResume() {
        val intent = Intent(this, BillingClientService::class.java)
        // Binds on every resume, and BIND_AUTO_CREATE starts the service if needed. On the first
        // resume mService is still null, so the next line only takes effect on later resumes;
        // onServiceConnected registers the listener in any case.
        bindService(intent, mConnection, BIND_AUTO_CREATE)
        mService?.setPurchaseListener(this)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding without a live connection is skipped by this null check.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * An expression body, so the if/else is the whole function and it returns Unit. Nothing is
     * queried when the client is not ready.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            val productList = mutableListOf<QueryProductDetailsParams.Product>()

            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("5_queries_to_guru")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("10_queries_to_guru")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("navagraha_shanti_puja")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            )

            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()

            // The callback is posted to the UI thread because it writes button text and the shared
            // map.
            billingClient!!.queryProductDetailsAsync(params) { billingResult, skuDetailsList ->
                runOnUiThread {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        // The map is cleared only when the result is OK and non-empty, so an empty
                        // or failed response leaves earlier entries in place.
                        if (skuDetailsList.isNotEmpty()) {
                            skuDetailHashMap.clear()
                            for (productDetails in skuDetailsList) {

                                // Only the two query offers get a price label. Every returned
                                // product, navagraha_shanti_puja included, is still stored in the
                                // map below.
                                when (productDetails.productId) {
                                    "5_queries_to_guru" -> {
                                        // The !! relies on INAPP products carrying one-time offer
                                        // details.
                                        binding.btnOffer5Queries.text =
                                            productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                                    }

                                    "10_queries_to_guru" -> {
                                        binding.btnOffer10Queries.text =
                                            productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                                    }

                                    else -> {}
                                }
                                skuDetailHashMap[productDetails.productId] = productDetails
                            }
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

    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // purchases may be null even with OK, so both conditions are needed before iterating.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Example: after the 10-query tap, query_id is "10_queries_to_guru", so a
                // PURCHASED purchase whose first sku equals it is reported with its orderId, the
                // loader is shown, and the purchase is consumed. A purchased item for another
                // product matches none of these branches.
                if (purchase.skus[0] == query_id && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    var feedBackRequest = FeedbackRequest();
                    feedBackRequest.feedback =
                        feedbackText + " With purchase token " + purchase.orderId
                    viewModel.sendFeedBack(feedBackRequest);
                    showLoading()
                    consumePurchase(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    addFirebaseLog(feedbackText + " Got Purchase response: Pending")
                    var feedBackRequest = FeedbackRequest();
                    feedBackRequest.feedback = feedbackText + " Got Purchase response: Pending"
                    viewModel.sendFeedBack(feedBackRequest);
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    addFirebaseLog(feedbackText + " Got Purchase response: unspecified")
                    var feedBackRequest = FeedbackRequest();
                    feedBackRequest.feedback = feedbackText + " Got Purchase response: unspecified"
                    viewModel.sendFeedBack(feedBackRequest);
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            var feedBackRequest = FeedbackRequest();
            // The token is read from the first purchase only when the list is non-null; otherwise
            // the report omits it.
            if (purchases != null) {
                addFirebaseLog(
                    feedbackText + " Got Purchase error: User cancelled purchase with token " + purchases[0].purchaseToken
                )
                feedBackRequest.feedback =
                    feedbackText + " Got Purchase error: User cancelled purchase with token " + purchases[0].purchaseToken
            } else {
                addFirebaseLog(feedbackText + " Got Purchase error: User cancelled purchase")
                feedBackRequest.feedback =
                    feedbackText + " Got Purchase error: User cancelled purchase"
            }
            viewModel.sendFeedBack(feedBackRequest);
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog(feedbackText + " Got Purchase error: Item unavailable")
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: Item unavailable"
            viewModel.sendFeedBack(feedBackRequest);
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog(feedbackText + " Got Purchase error: Card declined")
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: Card declined"
            viewModel.sendFeedBack(feedBackRequest);
            // This branch reports the generic ERROR code to the user as a declined card.
            Toasty.error(this, "Card declined", Toasty.LENGTH_SHORT).show();
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog(feedbackText + " Got Purchase error: Feature not supported")
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: Feature not supported";
            viewModel.sendFeedBack(feedBackRequest);
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog(feedbackText + " Got Purchase error: Billing unavailable")
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: Billing unavailable";
            viewModel.sendFeedBack(feedBackRequest);
        } else if (billingResult.responseCode
            == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
        ) {
            addFirebaseLog(feedbackText + " Got Purchase error: Service Disconnected")
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: Service Disconnected";
            viewModel.sendFeedBack(feedBackRequest);
        } else if (billingResult.responseCode
            == BillingClient.BillingResponseCode.NETWORK_ERROR
        ) {
            addFirebaseLog(feedbackText + " Got Purchase error: Network Error")
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: Network Error";
            viewModel.sendFeedBack(feedBackRequest);
        } else if (billingResult.responseCode
            == BillingClient.BillingResponseCode.DEVELOPER_ERROR
        ) {
            // Reports the debug message, then looks up owned INAPP purchases and consumes the one
            // for query_id, the same as the already-owned path. Unlike that path, it also shows
            // the loader.
            var feedBackRequest = FeedbackRequest();
            feedBackRequest.feedback = feedbackText + " Got Purchase error: " + billingResult.debugMessage;
            viewModel.sendFeedBack(feedBackRequest);
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchasesResult ->
                for (purchase in purchasesResult) {
                    // Matches on the first product of each owned purchase only.
                    if (purchase.products[0] == query_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog(feedbackText + " Got already owned")
                            var feedBackRequest = FeedbackRequest();
                            feedBackRequest.feedback = feedbackText + " Got already owned";
                            viewModel.sendFeedBack(feedBackRequest)
                            showLoading()
                            consumePurchase(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog(feedbackText + " Got Purchase error: Pending")
                            var feedBackRequest = FeedbackRequest();
                            feedBackRequest.feedback = feedbackText + " Got Purchase error: Pending";
                            viewModel.sendFeedBack(feedBackRequest);
                        }
                    }
                }
            }
        } else if (billingResult.responseCode
            == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED
        ) {
            // An earlier purchase that was not consumed blocks buying the product again. Finding
            // it here and consuming it lets continueQuery credit it and frees the product for
            // purchase.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchasesResult ->
                for (purchase in purchasesResult) {
                    if (purchase.products[0] == query_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog(feedbackText + " Got already owned")
                            var feedBackRequest = FeedbackRequest();
                            feedBackRequest.feedback = feedbackText + " Got already owned";
                            viewModel.sendFeedBack(feedBackRequest)
                            // The loader is not shown on this path, though a consume error still
                            // calls hideLoading.
                            consumePurchase(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog(feedbackText + " Got Purchase error: Pending")
                            var feedBackRequest = FeedbackRequest();
                            feedBackRequest.feedback = feedbackText + " Got Purchase error: Pending";
                            viewModel.sendFeedBack(feedBackRequest);
                            Toasty.info(this, "Waiting for payment completion.", Toasty.LENGTH_LONG)
                                .show();
                        }
                    }
                }
            }
        }
    }

    /**
     * Consuming a one-time product makes it purchasable again. Only OK and ERROR are handled; any
     * other response code leads to no action here.
     */
    private fun consumePurchase(purchase: Purchase) {
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.consumeAsync(params) { billingResult, purchaseToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // The credit request is sent only after consumption succeeds, so a product that
                // was not consumed is never credited.
                continueQuery(purchase)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                hideLoading()
                addFirebaseLog(feedbackText + " Got Consume error: " + billingResult.debugMessage)
                var feedBackRequest = FeedbackRequest()
                feedBackRequest.feedback =
                    feedbackText + " Got Consume error: " + billingResult.debugMessage;
                viewModel.sendFeedBack(feedBackRequest);
                // The recheck starts from the UI thread. Each further ERROR repeats the check, so
                // retries continue until consume succeeds, another code comes back, or the token
                // is no longer owned.
                runOnUiThread {
                    checkForPurchaseConsumeState(purchase, null)
                }
            }
        }
    }

    /**
     * Reports the successful consume, then sends selected_query as the credit request. The view
     * model's QuerySuccess or QueryError state finishes the flow.
     */
    private fun continueQuery(purchase: Purchase) {
        addFirebaseLog(feedbackText + " With purchase token " + purchase.orderId + " consume success")
        var feedBackRequest = FeedbackRequest()
        feedBackRequest.feedback =
            feedbackText + " With purchase token " + purchase.orderId + " consume success"
        viewModel.sendFeedBack(feedBackRequest);
        // skuDetail is used only in the catch block, to include the price in the error report.
        val skuDetail = query_id?.let { skuDetailHashMap.get(it) };
        // The catch covers only exceptions thrown synchronously by sendQueryFeedBack; its report
        // dereferences skuDetail and its offer details with !!.
        try {
            var feedBackRequest = FeedbackRequest()
            feedBackRequest.feedback = selected_query;
            viewModel.sendQueryFeedBack(feedBackRequest);
        } catch (e: Exception) {
            addFirebaseLog(
                feedbackText + " With purchase token " + purchase.orderId + " error while parsing amount " + skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice
            )
            var feedBackRequest = FeedbackRequest()
            feedBackRequest.feedback =
                feedbackText + " With purchase token " + purchase.orderId + " error while parsing amount " + skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice;
            viewModel.sendFeedBack(feedBackRequest);
        }
    }

    /**
     * Re-reads owned INAPP purchases to see whether the failed consume still left this token
     * owned.
     */
    private fun checkForPurchaseConsumeState(purchase: Purchase, askquery: AskQuery?) {
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        ) { billingResult, purchasesResult ->
            var isConsumed = false
            var updatedPurchase: Purchase? = null
            for (purchase1: Purchase in purchasesResult) {
                if (purchase1.purchaseToken == purchase.purchaseToken) {
                    // The flag is set when the token is still among owned purchases, meaning it
                    // was not consumed; the consume is then retried with the fresh Purchase
                    // object.
                    isConsumed = true
                    updatedPurchase = purchase1
                }
            }
            if (isConsumed) {
                consumePurchase(updatedPurchase!!)
            }
        }
    }

    /**
     * Shown to signed-out users in place of the purchase. Both action buttons launch through
     * startForResult, so a RESULT_OK from either screen restarts to the dashboard.
     */
    private fun showSignInSignupDialog() {
        val successDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        successDialog.setContentView(R.layout.popup_sign_in_complete_birth_profile)
        val closeBtn: ImageView =
            successDialog.findViewById(R.id.ic_close)!!
        val btnCompleteBirthProfile: Button =
            successDialog.findViewById(R.id.btn_complete_birth_profile)!!
        val btnSignIn: Button =
            successDialog.findViewById(R.id.btn_sign_in)!!
        closeBtn.setOnClickListener {
            successDialog.dismiss()
        }
        btnCompleteBirthProfile.setOnClickListener {
            successDialog.dismiss()
            val intent =
                Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        btnSignIn.setOnClickListener {
            successDialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        successDialog.show()
    }

    @Suppress("DEPRECATION")
    private fun showQuerySuccessDialog() {
        val successDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        successDialog.setContentView(R.layout.query_place_success_popup)
        val closeBtn: ImageButton =
            successDialog.findViewById(R.id.ic_close)!!
        val btnAsk: Button =
            successDialog.findViewById(R.id.btn_ask_another)!!
        closeBtn.setOnClickListener {
            successDialog.dismiss()
        }
        btnAsk.setOnClickListener {
            successDialog.dismiss()
        }
        successDialog.show()
    }

    @Suppress("DEPRECATION")
    private fun showPurchaseSubmitSuccess(message: String) {
        val successDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)

        successDialog.setContentView(R.layout.bottom_sheet_special_offer)
        val closeBtn: ImageView =
            successDialog.findViewById(R.id.ic_close)!!
        val tvMessage: TextView =
            successDialog.findViewById(R.id.tv_message)!!

        tvMessage.text = message;
        closeBtn.setOnClickListener {
            successDialog.dismiss()
        }
        successDialog.show()
    }
}
