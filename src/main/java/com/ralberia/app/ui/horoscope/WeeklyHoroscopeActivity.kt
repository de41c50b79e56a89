/*
 * Shows the weekly horoscope for the user's sign and offers a one-time donation through Google
 * Play Billing. onObserve picks the starting layout from the stored auth token and cached profile,
 * then asks the view model for either the profile or the horoscope, and observeApiData reacts to
 * the states that come back. On resume the activity binds BillingClientService; once connected it
 * takes the service's BillingClient, registers itself as the purchase listener and calls
 * initpaymentflow to load the donation product. Tapping donate launches the billing flow. Purchase
 * updates arrive in onPurchaseUpdateListener, which reports outcomes through sendFeedBack and
 * consumes completed donations so the product can be bought again.
 */
package com.ralberia.app.ui.horoscope

import android.app.Activity
import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.SharedPreferences
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityWeeklyHoroscopeBinding
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * The generic parameters tie the base class to the generated binding and the weekly view model.
 * PurchaseResponseListener lets BillingClientService deliver billing results here once
 * setPurchaseListener has been called in onServiceConnected.
 */
@AndroidEntryPoint(BaseActivity::class)
class WeeklyHoroscopeActivity : Hilt_WeeklyHoroscopeActivity<ActivityWeeklyHoroscopeBinding, WeeklyHoroscopeViewModel>(),
    PurchaseResponseListener {

    /**
     * Id of the donation product. It is used to query product details and to pick this donation
     * out of every in-app purchase that queryPurchasesAsync returns.
     */
    private val product_id = "donate_horoscope"
    /**
     * Starts empty and is replaced either from the "_profile_data" JSON in onObserve or by a
     * ProfileDetailSuccess state. Its zodiac decides whether a horoscope is requested at all.
     */
    var profileData: ProfileData = ProfileData()
    /**
     * Set while the service is connected and cleared on disconnect. onDestroy checks it before
     * clearing the listener and unbinding.
     */
    private var mService: BillingClientService? = null
    /**
     * Progress dialog shown while product details load. initpaymentflow creates a new one on each
     * call.
     */
    var dialog: ProgressDialog? = null
    /**
     * Copied from the bound service, so every billing call below assumes onServiceConnected has
     * already run.
     */
    private var billingClient: BillingClient?=null
    /**
     * Stays null until the details query returns a product whose id equals product_id. Until then
     * the donate button does nothing. informServerAboutDonation later reads its formatted price.
     */
    var donationSkuDetail: ProductDetails? = null
    /**
     * Filled by checkPurchaseHistory when the store still lists a donation in the purchased state.
     */
    var donationPurchase: Purchase? = null
    /**
     * Receives the result of the sign-in, birth-profile and connect-email screens. Only RESULT_OK
     * restarts the app at the dashboard; a cancel or any other code leaves this screen as it is.
     */
    val startForResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            restartCurrentActivity()
        }
    }

    /**
     * Defines callbacks for service binding,
     * passed to bindService()
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        // Runs when a bind completes. The cast holds only for an in-process service that returns
        // its LocalBinder. The listener is set before initpaymentflow, so purchase updates from
        // the flow it enables reach this activity.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder: BillingClientService.LocalBinder = service as BillingClientService.LocalBinder
            mService = binder.getService()
            billingClient = mService!!.billingClientInstance
            mService!!.setPurchaseListener(this@WeeklyHoroscopeActivity)
            initpaymentflow()

        }

        // Only drops the service reference; billingClient keeps the instance it already copied.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * The JvmName gives the property getter its own JVM name, because the override getViewModel()
     * below already takes the name the property would get.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: WeeklyHoroscopeViewModel by viewModels()

    override fun getViewModel(): WeeklyHoroscopeViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityWeeklyHoroscopeBinding {
        return ActivityWeeklyHoroscopeBinding.inflate(layoutInflater)
    }

    /**
     * Registers the state observer first, so it is in place before any request below. It then sets
     * the layout for signed-out or signed-in users and wires the close, query and donate buttons.
     */
    override fun onObserve() {

        observeApiData()


        // An empty or missing auth token means no signed-in user. Static text replaces the
        // prediction, the donation area and date are hidden, and btnQuery is offered to lead to
        // sign-in.
        if (PreferencesHelper.preferences
                .getString("auth_token", "") == "") {
            binding.desWeeklyHoroscope
                .text = getString(R.string.no_signin_weekly_horoscope_static_data)
            binding.tvRegisterMessage.visibility = View.VISIBLE
            binding.llDonation.visibility = View.GONE
            binding.llRegisterInfo.visibility = View.VISIBLE
            binding.tvHoroscopeDate.visibility = View.GONE
            binding.btnQuery.visibility = View.VISIBLE
        } else {
            binding.llDonation.visibility = View.VISIBLE
            binding.llRegisterInfo.visibility = View.GONE
            binding.rlNotLoggedInMessage.visibility = View.GONE
            binding.btnQuery.visibility = View.VISIBLE
            // A cached profile with a non-zero zodiac id loads the horoscope at once. With no
            // cache, or a zodiac that is null or 0, the profile is fetched first and the same test
            // runs again in ProfileDetailSuccess.
            val profileDataStr = PreferencesHelper.preferences
                .getString("_profile_data", "")
            if (profileDataStr != "") {
                // For example, a cached profile with zodiac id 5 hides btnQuery and calls
                // getHoroscope, while zodiac id 0 calls getProfile instead.
                profileData = Gson().fromJson(profileDataStr, ProfileData::class.java)
                if ((profileData.zodiac?.id ?: 0) != 0) {
                    binding.btnQuery.visibility = View.GONE
                    viewModel.getHoroscope()
                } else {
                    viewModel.getProfile()
                }
            } else {
                viewModel.getProfile()
            }
        }

        // Closes the screen and plays the bottom_down exit animation instead of the default
        // transition.
        binding.imgClose.setOnClickListener {
            finish()
            this.overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        // The token is read again on each tap. Signed-out users get the sign-in sheet; signed-in
        // users return RESULT_OK to the caller and close this screen.
        binding.btnQuery.setOnClickListener {
            if (PreferencesHelper.preferences
                    .getString("auth_token", "") == "") {
                showSignInSignupDialog()
            } else {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // The null check means launchBillingFlow is never reached before product details have
        // loaded.
        binding.btnDonate.setOnClickListener {
            if (donationSkuDetail != null) {
                continuePurchase()
            }
        }

    }

    /**
     * BIND_AUTO_CREATE creates the service if it is not running. The billing client and purchase
     * listener are then delivered through mConnection.
     */
    override fun onResume() {
        val intent = Intent(this, BillingClientService::class.java)
        bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        super.onResume()
    }

    /**
     * Clears the listener before unbinding so the service keeps no callback into this destroyed
     * activity. Both steps are skipped when no connection was made.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            mService!!.setPurchaseListener(null)
            unbindService(mConnection)
        }
    }

    /**
     * Maps each view model state onto the screen. Error is ignored, so a failed request leaves
     * whatever text is already showing.
     */
    private fun observeApiData() {
        viewModel.uiState().observe(this) { state ->
            when (state) {
                is WeeklyHoroscopeState.Success -> {
                    val userModel = state.userModel
                    // The prediction is shown only while the profile has a zodiac. AppUtils
                    // formats the week label from horoscope_week.
                    if (profileData.zodiac != null) {
                        binding.tvHoroscopeDate.visibility = View.VISIBLE
                        binding.tvHoroscopeDate
                            .text = AppUtils.getHoroscopeDayTxt(userModel.data!!.horoscope_week!!)
                        // The sign comes from the stored "_zodiac_id", not from profileData. Ids 1
                        // to 12 map to aries to pisces, e.g. id 3 shows horoscope.gemini.prediction.
                        // Any other id leaves the current text unchanged.
                        val zodiac_id: Int = PreferencesHelper.preferences
                            .getInt("_zodiac_id", 0)
                        when (zodiac_id) {
                            1 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.aries!!.prediction
                            2 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.taurus!!.prediction
                            3 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.gemini!!.prediction
                            4 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.cancer!!.prediction
                            5 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.leo!!.prediction
                            6 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.virgo!!.prediction
                            7 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.libra!!.prediction
                            8 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.scorpio!!.prediction
                            9 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.sagittarius!!.prediction
                            10 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.capricorn!!.prediction
                            11 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.aquarius!!.prediction
                            12 -> binding.desWeeklyHoroscope
                                .text = userModel.data!!.horoscope!!.pisces!!.prediction
                        }
                    }
                }
                is WeeklyHoroscopeState.Error -> {}
                is WeeklyHoroscopeState.FeedbackSuccess -> {
                    hideLoading()
                }
                is WeeklyHoroscopeState.ProfileDetailSuccess -> {
                    profileData = state.profile
                    if ((profileData.zodiac?.id ?: 0) != 0) {
                        binding.btnQuery.visibility = View.GONE
                        viewModel.getHoroscope()
                    } else {
                        binding.tvHoroscopeDate.visibility = View.GONE
                        binding.desWeeklyHoroscope
                            .text = getString(R.string.weekly_horoscope_static_data)
                    }
                }
            }
        }
    }

    /**
     * Wraps the single loaded product in billing flow params and opens the store's purchase
     * screen. The outcome comes back later through onPurchaseUpdateListener, not as a return
     * value.
     */
    private fun continuePurchase(){
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(donationSkuDetail!!)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }
    /**
     * Handles the result of the billing flow, chosen by response code. Outcomes are reported to
     * the server through sendFeedBack and usually also through addFirebaseLog. Response codes not
     * listed here cause no action.
     */
    override fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // purchaseState 1 is Purchase.PurchaseState.PURCHASED. Only then, and only for the
                // donation product, is the purchase consumed, with loading shown until the consume
                // callback hides it.
                if (purchase.skus[0] == product_id && purchase.purchaseState == 1) {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to donate for horoscope. With purchase token ${purchase.orderId}"
                    viewModel.sendFeedBack(feedbackRequest)
                    showLoading()
                    consumePurchase(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    addFirebaseLog("Im trying to donate for horoscope. Got Purchase response: Pending")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase response: Pending"
                    viewModel.sendFeedBack(feedbackRequest)
                } else if (purchase.purchaseState == 0) {
                    addFirebaseLog("Im trying to donate for horoscope. Got Purchase response: unspecified")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase response: unspecified"
                    viewModel.sendFeedBack(feedbackRequest)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val feedbackRequest = FeedbackRequest()
            if (purchases != null) {
                addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
            } else {
                addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: User cancelled purchase")
                feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: User cancelled purchase"
            }

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Card declined")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Card declined"
            viewModel.sendFeedBack(feedbackRequest)
            Toasty.error(this@WeeklyHoroscopeActivity, "Card declined", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Billing unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Billing unavailable"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Feature not supported")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Feature not supported"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Item unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Item unavailable"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Service Disconnected")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Service Disconnected"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Network Error")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Network Error"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: ${billingResult.debugMessage}"
            viewModel.sendFeedBack(feedbackRequest)
            // The callback's billingResult parameter shadows the outer one and is not checked. An
            // empty list does nothing.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, list ->
                for (purchase in list) {
                    if (purchase.products[0] == product_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("Im trying to donate for horoscope. Got already owned")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to donate for horoscope. Got already owned"
                            viewModel.sendFeedBack(feedbackRequest)
                            showLoading()
                            consumePurchase(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                        }
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, list ->
                for (purchase in list) {
                    if (purchase.products[0] == product_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("Im trying to donate for horoscope. Got already owned")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to donate for horoscope. Got already owned"
                            viewModel.sendFeedBack(feedbackRequest)
                            consumePurchase(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog("Im trying to donate for horoscope. Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to donate for horoscope. Got Purchase error: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                            Toasty.info(this@WeeklyHoroscopeActivity, "Waiting for payment completion.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the donation product's details behind a non-cancelable progress dialog. When the
     * client is not ready, only an error is logged and no query is sent.
     */
    fun initpaymentflow() {
        dialog = ProgressDialog(this@WeeklyHoroscopeActivity)
        dialog!!.setMessage("Fetching data")
        dialog!!.setCancelable(false)
        dialog!!.show()
        Log.d("TAG", "Starting setup.")
        if (billingClient!!.isReady) {
            try {
                val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
                productList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(product_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()
                // UI work and the purchase history check are posted with runOnUiThread, because
                // the details callback may arrive on another thread.
                billingClient!!.queryProductDetailsAsync(
                    queryProductDetailsParams
                ) { billingResult, skuDetailsList ->
                    runOnUiThread {
                        checkPurchaseHistory()
                        if (dialog!!.isShowing) {
                            dialog!!.dismiss()
                        }
                        // Response code 0 is BillingResponseCode.OK. Any other code, or an empty
                        // list, leaves donationSkuDetail null and the donate button inert.
                        if (billingResult.responseCode == 0) {
                            if (skuDetailsList.isNotEmpty()) {
                                // Process the result
                                for (skudetails in skuDetailsList) {
                                    if (skudetails.productId == product_id) {
                                        donationSkuDetail = skudetails
                                        // Appends the store's formatted price to the current
                                        // message. For example, a message "Support us" with price
                                        // "$0.99" becomes "Support us ($0.99)". Each successful
                                        // query appends to the text that is already there.
                                        binding.tvDonationMessage.text = binding.tvDonationMessage.text.toString()+" ("+donationSkuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice+")"
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else {
            Log.e("Error", "Billing Client not ready")
        }
    }

    /**
     * Scans existing in-app purchases. A purchased donation (state 1) is stored in
     * donationPurchase, and a pending purchase of any product shows a waiting toast.
     */
    private fun checkPurchaseHistory() {
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build())
            { billingResult, list ->
            for (purchase in list) {
                if (purchase.purchaseState == 1) {
                    if (purchase.products[0] == product_id) {
                        donationPurchase = purchase
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    Toast.makeText(
                        this, "Waiting for payment completion.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    /**
     * Only order ids that start with "GPA" are reported; any other id returns without a request.
     * The message reads donationSkuDetail, so product details must already have loaded.
     */
    private fun informServerAboutDonation(purchase: Purchase) {
        if (purchase.orderId!!.startsWith("GPA")) {
            showLoading()
            val feedbackRequest = FeedbackRequest()
            val formatstext = String.format(
                "I have made a donation of (%s) and the transaction ID is %s",
                donationSkuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice,
                purchase.orderId
            )
            feedbackRequest.feedback = formatstext
            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    /**
     * Consumes by purchase token. Code 0 (OK) hides loading, reports success and then informs the
     * server about the donation. Code 6 (BillingResponseCode.ERROR) re-queries purchases and
     * retries while the token is still listed.
     */
    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient!!.consumeAsync(consumeParams,
            ConsumeResponseListener { billingResult, s ->
                if (billingResult.responseCode == 0) {
                    hideLoading()
                    addFirebaseLog("Im trying to donate for horoscope. With purchase token ${purchase.orderId} consume success")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to donate for horoscope. With purchase token ${purchase.orderId} consume success"
                    viewModel.sendFeedBack(feedbackRequest)
                    informServerAboutDonation(purchase)
                } else if (billingResult.responseCode == 6) {
                    hideLoading()
                    addFirebaseLog("Im trying to donate for horoscope. Got Consume error: ${billingResult.debugMessage}")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to donate for horoscope. Got Consume error: ${billingResult.debugMessage}"
                    viewModel.sendFeedBack(feedbackRequest)
                    // A further code 6 result repeats this check, so the retries continue until
                    // the consume succeeds or the token is no longer listed.
                    runOnUiThread { checkForPurchaseConsumeState(purchase) }
                }
            })
    }

    /**
     * Matches by purchase token rather than by product id, so only the same transaction is
     * retried. The fresh Purchase from the list is passed on, not the old object.
     */
    private fun checkForPurchaseConsumeState(purchase: Purchase) {
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.ProductType.INAPP)
            .build())
            { billingResult, list ->
            var purchasepending = false
            var purchaseToConsume: Purchase? = null
            for (purchase1 in list) {
                if (purchase1.purchaseToken == purchase.purchaseToken) {
                    purchasepending = true
                    purchaseToConsume = purchase1
                }
            }
            // The purchase is still listed, so it has not been consumed yet
            if (purchasepending) {
                consumePurchase(purchaseToConsume!!)
            }
        }
    }

    /**
     * Cancel clears shouldShowNotificationEnableInHoroscope on RalberiaApplication. Allow records
     * "_is_notification_permission_asked" in preferences, then opens notification settings.
     */
    private fun showNotificationEnableDialog() {
        val bottomSheetDialog = BottomSheetDialog(this@WeeklyHoroscopeActivity,  R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.allow_notification_pop_up)
        // Both views must exist in the inflated layout; otherwise the !! throws when the sheet is
        // built.
        val cancelButton = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val okButton = bottomSheetDialog.findViewById<Button>(R.id.btn_allow)!!
        cancelButton.setOnClickListener { v: View? ->
            RalberiaApplication.shouldShowNotificationEnableInHoroscope = false
            bottomSheetDialog.dismiss()
        }
        okButton.setOnClickListener { v: View? ->
            val preferenceEditor: SharedPreferences.Editor = PreferencesHelper.preferences.edit()
            preferenceEditor.putBoolean("_is_notification_permission_asked", true)
            preferenceEditor.apply()
            openSetting()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Delegates to AppUtils.openNotificationSettings, with this activity as the context.
     */
    fun openSetting() {
        AppUtils.openNotificationSettings(this@WeeklyHoroscopeActivity)
    }

    /**
     * Offers either sign-in or birth profile completion. Both screens launch through
     * startForResult, so a RESULT_OK from either one restarts the app at the dashboard.
     */
    private fun showSignInSignupDialog() {
        val bottomSheetDialog = BottomSheetDialog(this@WeeklyHoroscopeActivity,  R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_compulsory_sign_in_complete_message)
        val cancelButton = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btnCompleteBirthProfile = bottomSheetDialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val btnSignIn = bottomSheetDialog.findViewById<Button>(R.id.btn_sign_in)!!
        cancelButton.setOnClickListener { v: View? -> bottomSheetDialog.dismiss() }
        btnCompleteBirthProfile.setOnClickListener { v: View? ->
            bottomSheetDialog.dismiss()
            val intent = Intent(this@WeeklyHoroscopeActivity, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        btnSignIn.setOnClickListener { v: View? ->
            bottomSheetDialog.dismiss()
            val intent = Intent(this@WeeklyHoroscopeActivity, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        bottomSheetDialog.show()
    }

    /**
     * Launches email connection with the same result handling and slide-up animation as the
     * sign-in screens.
     */
    private fun showConnectEmail(){
        val intent = Intent(this@WeeklyHoroscopeActivity, ConnectEmailActivity::class.java)
        startForResult.launch(intent)
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }
    /**
     * Starts the dashboard. finishAffinity also finishes this activity and the activities below it
     * that share its affinity.
     */
    private fun restartCurrentActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
        startActivity(intent)
        finishAffinity()
    }
}
