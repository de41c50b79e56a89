/*
 * Shows a birthday puja offer screen and sells it as a one-time in-app product through Google Play
 * Billing. onObserve reads the stored profile to build the birthday countdown and description
 * text, and subscribes to the view model's state. On each resume the activity binds to
 * BillingClientService; once connected it takes the service's BillingClient, registers itself as
 * purchase listener and queries product details for query_id, which then wires the order button.
 * Purchase results come back through the connection object, which reports each outcome as feedback
 * and, for a completed purchase, passes the token to the view model; a success state marks the
 * puja paid in preferences.
 */
package com.ralberia.app.ui.birthdayPuja

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityBirthdayPujaBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

@AndroidEntryPoint(BaseActivity::class)
class BirthdayPujaActivity :
    Hilt_BirthdayPujaActivity<ActivityBirthdayPujaBinding, BirthdayPujaViewModel>() {

    /**
     * The JvmName renames the generated getter so it does not clash on the JVM with the
     * getViewModel() override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: BirthdayPujaViewModel by viewModels()

    override fun getViewModel(): BirthdayPujaViewModel {
        return viewModel
    }
    /**
     * Assigned only in onServiceConnected; loadAllSKUs and the ITEM_ALREADY_OWNED branch read it,
     * and both run only after the service has connected.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Null until the service connects and again after it disconnects; onDestroy checks it to
     * decide whether to unbind.
     */
    private var mService: BillingClientService? = null
    private var shouldReload: Boolean = false
    /**
     * Built in onObserve, then loadAllSKUs appends the store price; it stays empty when no profile
     * is stored.
     */
    private var bdayText: String = ""

    var purchaseHistory: ArrayList<Purchase> = ArrayList()

    /**
     * Product id looked up under "birthday-puja"; it stays empty when no profile is stored, so
     * product queries and purchase matching then compare against an empty id.
     */
    private var query_id = ""

    /**
     * Keyed by product id from the details response; read when launching the billing flow and in
     * continueQuery.
     */
    var skuDetailHashMap = hashMapOf<String, ProductDetails>()

    override fun getViewBinding() =
        ActivityBirthdayPujaBinding.inflate(layoutInflater)

    override fun onObserve() {
        observeApiData()
        // Gson returns null for an empty string, so a missing saved profile leads to the else
        // branch below.
        val profileData = Gson().fromJson(
            PreferencesHelper.preferences.getString("_profile_data", "")!!,
            ProfileData::class.java
        )
        if (profileData != null) {
            // The !! throws if the application has no id for "birthday-puja".
            query_id = RalberiaApplication.getSkuData("birthday-puja")!!
            val bdayDaysCount =
                AppUtils.bdayDaysCount(profileData.date_time_of_birth)
            // A count of 12 shows "Birthday in 12 days"; a count of zero or less shows the
            // greeting instead.
            if (bdayDaysCount > 0) {
                binding.tvBdayTitle.text =
                    "Birthday in $bdayDaysCount days"
            } else {
                binding.tvBdayTitle.text = "Happy birthday to you."
            }
            AppUtils.formatBday(
                profileData.date_time_of_birth!!
            )
            // No price is in this text yet; loadAllSKUs adds it once product details arrive.
            bdayText = "${
                resources.getString(R.string.birthday_puja_txt)
            } your birthday."
        } else {
            // Without a profile both views are hidden; loadAllSKUs may still set the price text
            // later, but it stays invisible.
            binding.tvBdayTitle.visibility = View.GONE
            binding.tvBirthdayPujaPrice.visibility = View.GONE
        }


        binding.imgClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
    }

    fun observeApiData() {
        // Only the success and two error states are handled; any other state is ignored.
        viewModel.uiState()
            .observe(this) {
                when (it) {
                    is BirthdayPujaState.AddConsumablePurchaseTokenSuccess -> {
                        binding.btnOrderBirthdayPuja.visibility = View.GONE
                        // The order button checks this flag and shows the already-purchased dialog
                        // instead of starting billing again.
                        PreferencesHelper.preferences.edit()
                            .putBoolean("_is_birthday_puja_paid", true)
                            .apply()
                        showSuccessDialog()
                    }

                    is BirthdayPujaState.Error -> {
                        showSnackBar(it.message)
                    }

                    is BirthdayPujaState.SubscriptionError -> {
                        hideLoading()
                        showErrorDialog(it.message)
                    }

                    else -> {}
                }
            }
    }

    /**
     * Bottom sheet for subscription errors; its contact button opens the feedback screen and
     * closes the sheet.
     */
    private fun showErrorDialog(message: String) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.subscription_error_pop_up)
        val ivClose: ImageView = dialog.findViewById(R.id.ic_close)!!
        val contactUs: Button = dialog.findViewById(R.id.btn_contact)!!
        val tv_info: TextView = dialog.findViewById(R.id.tv_info)!!
        tv_info.text = message
        contactUs.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            dialog.dismiss()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onResume() {
        super.onResume()
        // Binds on every resume; BIND_AUTO_CREATE creates the service if needed, and the
        // connection callbacks then load product details.
        bindService(
            Intent(this, BillingClientService::class.java),
            mConnection as ServiceConnection,
            BIND_AUTO_CREATE
        )
    }

    override fun onBackPressed() {
        // The result tells the calling screen whether to reload; this screen never sets
        // shouldReload itself.
        if (shouldReload) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * One object acts as both service connection and purchase listener, so the service can deliver
     * purchase updates straight to this screen once it is registered in onServiceConnected.
     */
    private val mConnection = object : ServiceConnection, PurchaseResponseListener {

        override fun onServiceConnected(className: ComponentName, binder: IBinder) {
            // The cast assumes the service returns its LocalBinder; any other binder type throws
            // ClassCastException.
            mService = (binder as BillingClientService.LocalBinder).service
            billingClient = mService!!.billingClientInstance
            mService!!.setPurchaseListener(this)
            // Product details are queried only here, after billingClient has been assigned.
            loadAllSKUs()
        }

        override fun onServiceDisconnected(className: ComponentName) {
            mService = null
        }

        // Each response code maps to a feedback message sent through the view model. An OK result
        // with a null purchase list matches no branch and is dropped.
        override fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: List<Purchase>?) {
            when {
                billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null -> {
                    for (purchase in purchases){
                        // Only the first product of each purchase is compared. A matching
                        // purchased item is forwarded only when its order id begins with "GPA";
                        // other ids are skipped silently, and a null order id throws.
                        if (purchase.products[0] == query_id && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            if (purchase.orderId!!.startsWith("GPA")) {
                                val feedbackRequest = FeedbackRequest()
                                feedbackRequest.feedback = "Im trying to buy birthday puja. With purchase token ${purchase.orderId}"
                                viewModel.sendFeedBack(feedbackRequest)
                                continueQuery(purchase)
                            }
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to buy birthday puja.Got Purchase response: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                            Toasty.info(
                                this@BirthdayPujaActivity,
                                "Waiting for payment completion.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED -> {
                    // Handle an error caused by a user cancelling the purchase flow.
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy birthday puja. Got Purchase error: User cancelled purchase"
                    viewModel.sendFeedBack(feedbackRequest)
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy birthday puja. Got Purchase error: Billing unavailable"
                    viewModel.sendFeedBack(feedbackRequest)
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED -> {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy birthday puja. Got Purchase error: Feature not supported"
                    viewModel.sendFeedBack(feedbackRequest)
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy birthday puja. Got Purchase error: Item unavailable"
                    viewModel.sendFeedBack(feedbackRequest)
                }
                billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy birthday puja. Got Purchase error: service disconnected"
                    viewModel.sendFeedBack(feedbackRequest)
                }
                // When Play reports the item as already owned, the owned in-app purchases are
                // queried again and the matching one is resumed, so a purchase that was never sent
                // on can still be completed.
                billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                    val params = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.ProductType.INAPP)
                    billingClient.queryPurchasesAsync(
                        params.build()
                    ) { _, purchasesResult ->
                        // Resume the owned purchase of this product
                        for (purchase in purchasesResult){
                            // As in the OK branch, only the first product id of each purchase is
                            // compared with query_id.
                            if (purchase.products[0] == query_id) {
                                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                    if (purchase.orderId!!.startsWith("GPA")) {
                                        // Unlike the OK branch, no feedback is sent before this
                                        // call, but continueQuery sends its own.
                                        continueQuery(purchase)
                                    }
                                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                                    val feedbackRequest = FeedbackRequest()
                                    feedbackRequest.feedback = "Im trying to buy birthday puja.Got Purchase response: Pending"
                                    viewModel.sendFeedBack(feedbackRequest)
                                    Toasty.info(
                                        this@BirthdayPujaActivity,
                                        "Waiting for payment completion.",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            // Clearing the listener before unbinding stops the service from calling back into this
            // destroyed activity.
            mService!!.setPurchaseListener(null)
            unbindService(mConnection)
        }
    }

    /**
     * Expression-bodied if: when the client is not ready it only prints a message, and the order
     * button is left without a click listener.
     */
    private fun loadAllSKUs() = if (billingClient.isReady) {
        val params = QueryProductDetailsParams.newBuilder()
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        productList.add(
            QueryProductDetailsParams.Product.newBuilder().setProductId(query_id)
                .setProductType(BillingClient.ProductType.INAPP).build()
        )
        params.setProductList(productList)
        billingClient.queryProductDetailsAsync(
            params.build(),
            object : ProductDetailsResponseListener {
                override fun onProductDetailsResponse(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
                    // Billing callbacks can arrive off the main thread, so all view updates here
                    // are posted to the UI thread.
                    runOnUiThread {
                        // On a failed or empty response the button gets no click listener, so
                        // tapping it does nothing.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                            Log.e("Price text: ", bdayText)
                            for (skuDetails in skuDetailsList) {
                                skuDetailHashMap[skuDetails.productId] = skuDetails
                            }
                            if (skuDetailHashMap.isNotEmpty() && skuDetailHashMap[query_id] != null) {
                                val localAmount =
                                    skuDetailHashMap[query_id]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                                // The contains check stops the price being added twice when the
                                // query runs again after a later resume: "... your birthday."
                                // becomes "... your birthday. ($4.99)" once and then stays the
                                // same.
                                if (!bdayText.contains(localAmount))
                                    bdayText += " ($localAmount)"
                            }
                            binding.tvBirthdayPujaPrice.text = bdayText
                            binding.btnOrderBirthdayPuja.setOnClickListener {
                                val token = PreferencesHelper.preferences.getString("auth_token", "")
                                // No stored auth token means the user is not signed in, so the
                                // sign-in or profile dialog is shown instead of billing.
                                if (token == "") {
                                    showSignInSignupDialog()
                                } else {
                                    val isPaid = PreferencesHelper.preferences.getBoolean(
                                        "_is_birthday_puja_paid",
                                        false
                                    )
                                    // The outcome of the launched flow arrives later in
                                    // onPurchaseUpdateListener through the service.
                                    if (!isPaid) {
                                        val billingFlowParams =
                                            BillingFlowParams.newBuilder()
                                                .setProductDetailsParamsList(
                                                    listOf(
                                                        BillingFlowParams.ProductDetailsParams.newBuilder()
                                                            .setProductDetails(
                                                                skuDetailHashMap[query_id]!!
                                                            ).build()
                                                    )
                                                )
                                                .build()
                                        billingClient.launchBillingFlow(
                                            this@BirthdayPujaActivity,
                                            billingFlowParams
                                        )
                                    }else{
                                        showPujaAlreadyPurchaseDialog()
                                    }
                                }
                            }
                        }
                    }
                }
            })
    } else {
        println("Billing Client not ready")
    }

    /**
     * Logs the attempt, sends feedback, then hands the sku, purchase token and package name to the
     * view model; success comes back as AddConsumablePurchaseTokenSuccess in observeApiData.
     */
    private fun continueQuery(newPurchase: Purchase) {
        addFirebaseLog("Im trying to buy birthday puja. With purchase token ${newPurchase.purchaseToken} and product id: ${RalberiaApplication.getSkuData("transit")!!}")
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.feedback = "Im trying to buy birthday puja. With purchase token ${newPurchase.orderId}"
        viewModel.sendFeedBack(feedbackRequest)
        // Read only by the catch block, to put the store price into the error messages.
        val skuDetails = skuDetailHashMap[RalberiaApplication.getSkuData("birthday-puja")!!]
        // The catch covers building the request and the view model call.
        try {
            val consumableRequest = AndroidConsumableRequest()
            consumableRequest.sku = RalberiaApplication.getSkuData("birthday-puja")!!
            consumableRequest.purchase_token = newPurchase.purchaseToken
            consumableRequest.app_package_name = applicationContext.packageName
            viewModel.addConsumablePurchaseTokenToQuery(consumableRequest)
        } catch (e: Exception) {
            addFirebaseLog("Im trying to buy birthday puja. With purchase token ${newPurchase.orderId} error while parsing amount ${skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val errorFeedbackRequest = FeedbackRequest()
            errorFeedbackRequest.feedback = "Im trying to buy birthday puja. With purchase token ${newPurchase.orderId} error while parsing amount ${skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice}"
            viewModel.sendFeedBack(errorFeedbackRequest)
        }
    }

    /**
     * Registered in a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED.
     */
    val startForResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only an OK result from login or profile completion restarts the screen; a cancelled
            // result leaves it unchanged.
            restartCurrentActivity()
        }
    }

    /**
     * Starting a new instance and finishing this one reruns onObserve and the billing setup with
     * the updated preferences.
     */
    private fun restartCurrentActivity() {
        startActivity(Intent(this, BirthdayPujaActivity::class.java))
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Both action buttons launch through startForResult, so returning with RESULT_OK restarts this
     * screen.
     */
    private fun showSignInSignupDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.popup_compulsory_sign_in_complete_message)
        val ivClose: ImageView = dialog.findViewById(R.id.ic_close)!!
        val btnCompleteBirthProfile: Button =
            dialog.findViewById(R.id.btn_complete_birth_profile)!!
        val btnSignIn: Button = dialog.findViewById(R.id.btn_sign_in)!!
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        btnCompleteBirthProfile.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        btnSignIn.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        dialog.show()
    }

    /**
     * Shown from the success state, after the order button is hidden and the paid flag is stored.
     */
    private fun showSuccessDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.birthday_puja_success_popup)
        val ivClose: ImageView = dialog.findViewById(R.id.ic_close)!!
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Shown when the paid flag is already set, instead of launching another billing flow.
     */
    private fun showPujaAlreadyPurchaseDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.birthday_puja_already_purchase_popup)
        val ivClose: ImageView = dialog.findViewById(R.id.ic_close)!!
        ivClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Used for BirthdayPujaState.Error messages, shown with white text on a red background.
     */
    private fun showSnackBar(message: String) {
        Snackbar.make(
            binding.root,
            message,
            Snackbar.LENGTH_LONG
        ).setBackgroundTint(resources.getColor(R.color.red)).setTextColor(
            resources.getColor(
                R.color.white
            )
        ).show()
    }
}
