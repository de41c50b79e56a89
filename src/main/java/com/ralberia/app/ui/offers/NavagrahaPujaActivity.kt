/*
 * Runs an in-app offer screen for a single one-time product and drives its purchase through the
 * Play Billing client held by a bound BillingClientService. On each resume the activity binds the
 * service. Once connected, it registers itself as the purchase listener and queries the product
 * details, caching them in skuDetailHashMap and showing the formatted price. The buy button
 * launches the billing flow from that cache, and results come back through
 * onPurchaseUpdateListener, which reports most outcomes as feedback messages and passes a
 * completed purchase's token to the view model. Owned purchases found by a re-query are consumed,
 * with a retry when consumption returns ERROR; view-model states drive the loader, snackbar and
 * error sheet.
 */
package com.ralberia.app.ui.offers

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.util.Log
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityNavagrahaPujaBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.feedback.FeedBackState
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.feedback.FeedbackViewModel
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Hosts the screen and serves as the PurchaseResponseListener that the billing service calls after
 * launchBillingFlow.
 */
@AndroidEntryPoint(BaseActivity::class)
class NavagrahaPujaActivity : Hilt_NavagrahaPujaActivity<ActivityNavagrahaPujaBinding, FeedbackViewModel>(),
    PurchaseResponseListener {

    /**
     * The JvmName gives the delegated property's getter a different JVM name, so it does not clash
     * with the getViewModel override below, which returns this same instance.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModels<FeedbackViewModel>()

    /**
     * Taken from the service on connect. Every billing call in this class dereferences it with !!,
     * so those calls throw if made before onServiceConnected.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set on connect and cleared on disconnect; onDestroy checks it to decide whether to unbind.
     */
    private var mService: BillingClientService? = null
    /**
     * Product details keyed by product id, refilled after each successful, non-empty details
     * query. continuePurchase starts a flow only when the configured puja id has an entry here.
     */
    var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()

    override fun getViewModel(): FeedbackViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityNavagrahaPujaBinding {
        return ActivityNavagrahaPujaBinding.inflate(layoutInflater)
    }

    /**
     * Registers the state observer and the close, buy and video click handlers.
     */
    override fun onObserve() {
        observeApiData()

        binding.imgClose.setOnClickListener {
            finish()
        }

        // Tapping buy before the product details have loaded does nothing, because
        // continuePurchase checks the cache first.
        binding.btnBuyPuja.setOnClickListener {
            continuePurchase()
        }

        binding.tvNavagrahaYoutube.setOnClickListener {
            openYoutubeLink()
        }
    }

    /**
     * Maps view-model states to UI. Each handled state hides the loader raised by showLoading
     * after a purchase or consume, and any other state is ignored.
     */
    fun observeApiData() {
        viewModel.uiState().observe(this) {
            when (it) {
                is FeedBackState.Success -> {
                    hideLoading()
                }

                is FeedBackState.Error -> {
                    hideLoading()
                    showSnackBar(it.message)
                }

                is FeedBackState.SubscriptionError -> {
                    hideLoading()
                    // Subscription errors open the bottom sheet with a contact button instead of
                    // showing a snackbar.
                    showErrorDialog(it.message)
                }

                is FeedBackState.AddConsumablePurchaseTokenSuccess -> {
                    hideLoading()
                }

                else -> Unit
            }
        }
    }

    /**
     * Shows a long snackbar over the root view, using the red background and white text colour
     * resources.
     */
    private fun showSnackBar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(
                resources.getColor(R.color.red)
            )
            .setTextColor(
                resources.getColor(R.color.white)
            )
            .show()
    }

    /**
     * Product loading waits on this callback. Once the binder arrives, the activity takes the
     * service's billing client, registers itself for purchase updates and then queries the product
     * details.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The cast expects the service to return its LocalBinder, which it can only do for a
            // bind within the same process.
            mService = (service as BillingClientService.LocalBinder).service
            billingClient = mService!!.billingClientInstance
            setPurchaseListener(this@NavagrahaPujaActivity)

            loadAllSKUs()
        }

        override fun onServiceDisconnected(name: ComponentName) {
            // Only the service reference is dropped; billingClient keeps the last client it was
            // given.
            mService = null
        }
    }

    /**
     * With no bound service, the call does nothing.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener) {
        mService?.setPurchaseListener(listener)
    }

    /**
     * Binds on every resume. On the first resume mService is still null, so registration happens
     * in onServiceConnected; later resumes re-register this activity immediately with the
     * already-connected service.
     */
    override fun onResume() {
        val billingServiceIntent = Intent(this, BillingClientService::class.java)
        bindService(billingServiceIntent, mConnection, BIND_AUTO_CREATE)
        mService?.setPurchaseListener(this)
        super.onResume()
    }

    /**
     * Unbinds only while a service reference is held, so a bind that never connected, or one that
     * has disconnected, is not unbound here.
     */
    override fun onDestroy() {
        super.onDestroy()
        mService?.let {
            unbindService(mConnection)
        }
    }

    /**
     * Queries details for the puja id only when the client reports it is ready. Otherwise it
     * prints a message, no price is shown, and the buy button stays inert until the next
     * connection runs this again.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            // getSkuData maps the key to a product id. If it returns null, the !! throws inside
            // the try, and the catch prints and logs the exception.
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(RalberiaApplication.getSkuData("navagraha-puja")!!)
                    .setProductType(BillingClient.ProductType.INAPP).build()
            )
            val params = QueryProductDetailsParams.newBuilder()
                .setProductList(productList).build()

            // The results are applied inside runOnUiThread, so the map and the price view are only
            // touched on the main thread.
            billingClient!!.queryProductDetailsAsync(params, ProductDetailsResponseListener { billingResult, skuDetailsList ->
                runOnUiThread {
                    // A failed or empty result leaves the previous cache and the price text
                    // unchanged.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
                        skuDetailHashMap.clear()
                        for (subscriptionPlan in skuDetailsList) {
                            skuDetailHashMap[subscriptionPlan.productId] = subscriptionPlan
                        }
                        // The price is the formatted one-time offer price of the entry for the
                        // configured id, appended to the fixed sentence shown below.
                        var price = skuDetailHashMap[RalberiaApplication.getSkuData("navagraha-puja")!!]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        binding.navagrahaPrice.text = "Your Navagraha Puja will be performed on the next auspicious day at RalbeRia premise. $price"
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
            Log.e("Error: ", e.message ?: e.toString())
        }
    } else {
        println("Billing Client not ready")
    }

    /**
     * Handles purchase results from the service. An OK result walks every returned purchase. Each
     * error code handled here is sent as a feedback message, and most are also written as a log
     * entry. DEVELOPER_ERROR and ITEM_ALREADY_OWNED re-query owned in-app purchases to find and
     * consume the puja purchase; codes without a branch are ignored.
     */
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases!=null) {
            for (purchase in purchases) {
                // A purchase counts as the puja only when its first sku equals the configured id
                // and its state is PURCHASED; anything else falls through to the state checks
                // below.
                if (purchase.skus[0] as String == RalberiaApplication.getSkuData("navagraha-puja")!!
                    && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val request = FeedbackRequest()
                    request.feedback = "I have booked Navagraha Puja for me. Could you provide me the auspicious day for the Puja. Order ID: ${purchase.orderId}"

                    // The booking message carries the order id. The loader shown next stays up
                    // until a view-model state hides it.
                    viewModel.sendFeedBack(request)
                    showLoading()

                    // continueQuery passes the token to the view model; this path does not consume
                    // the purchase.
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4){
                    addFirebaseLog("Im trying to book navagraha puj. Got Purchase response: Pending")
                    val request = FeedbackRequest()
                    request.feedback = "Im trying to book navagraha puja. Got Purchase response: Pending"
                    viewModel.sendFeedBack(request)

                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    addFirebaseLog("Im trying to book navagraha puja. Got Purchase response: unspecified")
                    val request = FeedbackRequest()
                    request.feedback = "Im trying to book navagraha puja. Got Purchase response: unspecified"
                    viewModel.sendFeedBack(request)
                }

            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // When a purchase list is present, the token of its first purchase is added to the
            // cancel report.
            val request = FeedbackRequest()
            if (purchases != null) {
                addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                request.feedback = "Im trying to book navagraha puja. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
            } else {
                addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: User cancelled purchase")
                request.feedback = "Im trying to book navagraha puja. Got Purchase error: User cancelled purchase"
            }
            viewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Card declined")
            val request = FeedbackRequest()
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: Card declined"
            viewModel.sendFeedBack(request)
            // Of the error branches, only ERROR also shows a toast to the user.
            Toasty.error(this, "Card declined").show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Billing unavailable")
            val request = FeedbackRequest()
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: Billing unavailable"
            viewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Feature not supported")
            val request = FeedbackRequest()
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: Feature not supported"
            viewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Item unavailable")
            val request = FeedbackRequest()
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: Item unavailable"
            viewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Service Disconnected")
            val request = FeedbackRequest()
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: Service Disconnected"
            viewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Network Error")
            val request = FeedbackRequest()
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: Network Error"
            viewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            val request = FeedbackRequest()
            // The billing library's debug message is forwarded unchanged.
            request.feedback = "Im trying to book navagraha puja. Got Purchase error: ${billingResult.debugMessage}"
            viewModel.sendFeedBack(request)
            // Same owned-purchase scan as the ITEM_ALREADY_OWNED branch below, except that this
            // one shows the loader before consuming and shows no toast for pending purchases.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(),
                PurchasesResponseListener { billingResult, list ->
                    for (purchase in list) {
                        // Matching reads products[0], so a purchase is matched by its first
                        // product only.
                        if ((purchase.products[0] as String).equals(RalberiaApplication.getSkuData("navagraha-puja")!!)) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                addFirebaseLog("Im trying to buy already owned item yearly horoscope. ")
                                val request = FeedbackRequest()
                                request.feedback =
                                    "Im trying to buy already owned item yearly horoscope. "
                                viewModel.sendFeedBack(request)

                                showLoading()
                                // If consumption returns OK, consumePurchase ends by showing the
                                // success sheet.
                                consumePurchase(purchase)
                            } else if(purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4){
                                addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Pending")
                                val request = FeedbackRequest()
                                request.feedback = "Im trying to book navagraha puja. Got Purchase error: Pending"
                                viewModel.sendFeedBack(request)
                            }
                        }
                    }
                })
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // The store reports the item as already owned, so the owned list is scanned for it. A
            // purchased copy is consumed so it can be bought again, and a pending copy produces a
            // toast.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build(),
                PurchasesResponseListener { billingResult, list ->
                    for (purchase in list) {
                        if ((purchase.products[0] as String).equals(RalberiaApplication.getSkuData("navagraha-puja")!!)) {
                            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                addFirebaseLog("Im trying to buy already owned item yearly horoscope. ")
                                val request = FeedbackRequest()
                                request.feedback =
                                    "Im trying to buy already owned item yearly horoscope. "
                                viewModel.sendFeedBack(request)

                                consumePurchase(purchase)

                            } else if(purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4){
                                addFirebaseLog("Im trying to book navagraha puja. Got Purchase error: Pending")
                                val request = FeedbackRequest()
                                request.feedback = "Im trying to book navagraha puja. Got Purchase error: Pending"
                                viewModel.sendFeedBack(request)

                                Toasty.info(this@NavagrahaPujaActivity, "Waiting for payment completion.", Toasty.LENGTH_LONG).show()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Builds the flow from the cached details of the configured id. The outcome arrives later
     * through onPurchaseUpdateListener, via the service.
     */
    private fun continuePurchase() {
        if (skuDetailHashMap[RalberiaApplication.getSkuData("navagraha-puja")!!] != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(
                        skuDetailHashMap[RalberiaApplication.getSkuData(
                            "navagraha-puja")!!]!!
                    )
                    .build()
            )
            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()

            // The returned BillingResult is not read; outcomes are handled only in the listener.
            billingClient!!.launchBillingFlow(this, billingFlowParams)
        }
    }


    /**
     * Consumes by purchase token. OK shows the success sheet, and ERROR reports the debug message
     * and re-checks the purchase. Other codes have no branch.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()

        billingClient!!.consumeAsync(consumeParams) { billingResult, purchaseToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                showNavagrahaPujaSubmitSuccess()

            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                hideLoading()
                addFirebaseLog("Im trying to book navagraha puja. Got Consume error: ${billingResult.debugMessage}")
                val request = FeedbackRequest()
                request.feedback = "Im trying to book navagraha puja. Got Consume error: ${billingResult.debugMessage}"
                viewModel.sendFeedBack(request)
                runOnUiThread {
                    // The re-check is posted to the UI thread. If the token is still among the
                    // owned purchases, the consume is retried, and this repeats for as long as
                    // consumption returns ERROR.
                    checkForPurchaseConsumeState(purchase)
                }
            }
        }
    }


    /**
     * Looks for the given token among the current in-app purchases and, when found, consumes the
     * fresh Purchase object from that list. When the token is absent, nothing more happens.
     */
    private fun checkForPurchaseConsumeState(purchase: Purchase) {
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build(),
            PurchasesResponseListener { billingResult, list ->
                var isPurchaseFound = false
                var consumePurchase: Purchase? = null
                for (purch in list) {
                    // If the list holds duplicate tokens, the last match wins.
                    if (purch.purchaseToken == purchase.purchaseToken) {
                        isPurchaseFound = true
                        consumePurchase = purch
                    }
                }
                if (isPurchaseFound) {
                    consumePurchase(consumePurchase!!)
                }
            })
    }


    /**
     * Opens the fixed video in the YouTube app when an activity in that package resolves the
     * intent; otherwise it opens the link in any app that handles it.
     */
    private fun openYoutubeLink() {
        val packageManager: PackageManager = packageManager
        val i = Intent(Intent.ACTION_VIEW)
        i.data = Uri.parse("https://youtu.be/8-G5gVdyOno?si=pxuc5agr2tNF1L58")
        i.setPackage("com.google.android.youtube")
        // On newer Android versions, queryIntentActivities is limited by package visibility rules.
        // The list can therefore be empty even when the app is installed, which leads to the
        // fallback.
        val list = packageManager.queryIntentActivities(i, 0)
        if (list.size > 0) {
            startActivity(i)
        } else {
            // Youtube app is not installed.
            // Open the video in any other app that can view it.
            val i2 = Intent(
                Intent.ACTION_VIEW, Uri.parse("https://youtu.be/8-G5gVdyOno?si=pxuc5agr2tNF1L58")
            )
            startActivity(i2)
        }
    }


   /**
    * Shows the purchase-success bottom sheet. Its layout must contain the close icon, because the
    * lookup uses !!.
    */
   private fun showNavagrahaPujaSubmitSuccess() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.navagraha_puja_purchase_success)

        val btnClose = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!

        btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    /**
     * Sends a feedback message, then passes the sku, purchase token and package name to
     * addConsumablePurchaseTokenToQuery. The observer hides the loader on the
     * AddConsumablePurchaseTokenSuccess state.
     */
    private fun continueQuery(purchase: Purchase) {

        addFirebaseLog("Im trying to buy navagrahapuja. With purchase token ${purchase.purchaseToken}")
        val request = FeedbackRequest()
        request.feedback = "Im trying to buy navagraha puja. With purchase token ${purchase.orderId}"
        viewModel.sendFeedBack(request)

        // Used only to build the message in the catch block.
        val thisProductDetails = skuDetailHashMap[RalberiaApplication.getSkuData("navagraha-puja")!!]

        try {
            val request = AndroidConsumableRequest()
            request.sku = RalberiaApplication.getSkuData("navagraha-puja")!!
            request.purchase_token = purchase.purchaseToken
            request.app_package_name = applicationContext.packageName

            viewModel.addConsumablePurchaseTokenToQuery(request)
        } catch (e: Exception) {
            addFirebaseLog("Im trying to buy navagraha puja. With purchase token ${purchase.orderId} error while parsing amount ${thisProductDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val request = FeedbackRequest()
            request.feedback = "Im trying to buy navagraha puja. With purchase token ${purchase.orderId} error while parsing amount ${thisProductDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}"

            viewModel.sendFeedBack(request)
        }
    }

    /**
     * Shows the subscription-error sheet with the given message. Its contact button opens
     * FeedbackActivity and dismisses the sheet, and its close icon only dismisses it.
     */
    private fun showErrorDialog(message: String) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up)

        val btnClose = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btnContact = bottomSheetDialog.findViewById<Button>(R.id.btn_contact)!!
        val tvInfo = bottomSheetDialog.findViewById<TextView>(R.id.tv_info)!!

        tvInfo.text = message

        btnContact.setOnClickListener {
            val intent = Intent(this, FeedbackActivity::class.java)
            startActivity(intent)
            bottomSheetDialog.dismiss()
        }

        btnClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }
}
