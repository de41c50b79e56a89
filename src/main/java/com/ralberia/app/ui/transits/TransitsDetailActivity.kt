/*
 * Shows one transit reading passed in as JSON and lets the user send its question back to the
 * caller: subscribers see the full text, while other users must watch a rewarded ad to unblur it,
 * and a subscription can be started from here. Each onResume binds BillingClientService; once it
 * connects, the activity takes the service's BillingClient, registers itself for purchase updates
 * and loads ProductDetails for query_id into skuDetail, which the Ask button requires.
 * TransitsViewModel states drive a one-time purchase chain: PlaceQuerySuccess launches the billing
 * flow, the purchase callback hands the token to continueQuery, and
 * AddConsumablePurchaseTokenSuccess shows a success sheet. Nearly every billing outcome is also
 * reported through sendFeedBack and addFirebaseLog.
 */
package com.ralberia.app.ui.transits

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.BlurMaskFilter
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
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
import com.ralberia.app.databinding.ActivityTransitDetailsBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.Data
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Explicit Hilt form: the class extends Hilt_TransitsDetailActivity, which sits between it and
 * BaseActivity and performs injection, so the generic binding and view-model types are given to
 * that superclass.
 */
@AndroidEntryPoint(BaseActivity::class)
class TransitsDetailActivity :
    Hilt_TransitsDetailActivity<ActivityTransitDetailsBinding, TransitsViewModel>(),
    PurchaseResponseListener {
    /**
     * Filled in onObserve from the "Transit" intent extra; onResume builds the view only when it
     * is non-null.
     */
    var transit: Data? = null
    /**
     * Set only by loadAllSKUs when the returned product id equals query_id. It stays null until
     * then, so Ask refuses and continuePurchase cannot run before the details arrive.
     */
    var skuDetail: ProductDetails? = null
    /**
     * Renames the property getter on the JVM so that it does not clash with the overridden
     * getViewModel() method, which has the same JVM signature.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: TransitsViewModel by viewModels()
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected; onDestroy uses it to
     * decide whether to unbind.
     */
    private var mService: BillingClientService? = null
    /**
     * Taken from the bound service; every later call to it uses !! and so assumes the connection
     * has already happened.
     */
    private var billingClient: BillingClient? = null
    /**
     * Empty while no SKU is stored under "transit" (the SKU list not loaded yet): no product
     * details load then, and Ask shows "Billing client is not ready".
     */
    private var query_id: String = RalberiaApplication.getSkuData("transit") ?: ""
    /**
     * Id of the query placed on the server, set by PlaceQuerySuccess and sent with the consumable
     * purchase token; it stays -1 until that state arrives.
     */
    var selected_query_id: Int = -1
    /**
     * Shared prefix of every purchase feedback and log message, so server-side reports read as one
     * sentence.
     */
    var feedbackTxt = " I am trying to buy a transit query with purchase token"
    /**
     * Holds an ad only between onAdLoaded and the next load failure; the Watch button checks it
     * before showing anything.
     */
    private var rewardedAd: RewardedAd? = null


    /**
     * Connection callbacks for BillingClientService; the order in onServiceConnected matters
     * because loadAllSKUs needs billingClient to be set first.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            val binder = service as BillingClientService.LocalBinder
            mService = binder.getService()
            billingClient = mService!!.getBillingClientInstance()
            // Purchase updates from the service are routed to onPurchaseUpdateListener in this
            // activity.
            setPurchaseListener(this@TransitsDetailActivity)
            // Runs on every connect, so skuDetail is refreshed each time onResume binds again.
            loadAllSKUs()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the service reference is cleared; billingClient keeps the last instance.
            mService = null
        }
    }

    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity reaches STARTED.
     */
    val startForSubscriptionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK ){
                // The subscription screen counts as a completed purchase only when it returns both
                // the SKU and the purchase token; any other result just refreshes the SKU list and
                // profile.
                if(result.data != null && result.data!!.hasExtra("SKU_ID") && result.data!!.hasExtra("PURCHASE_TOKEN")) {
                    // Replaces the transit SKU with the subscription SKU. From here on,
                    // continueSubscribedQuery, the Ask button and purchase matching all use this
                    // value.
                    query_id = result.data!!.getStringExtra("SKU_ID")!!
                    val purchaseToken = result.data!!.getStringExtra("PURCHASE_TOKEN")!!
                    viewModel.getSkuList()
                    // Sends the subscription token to the server; the result comes back as
                    // AddSubscribedPurchaseTokenSuccess or SubscriptionError in observeApiData.
                    continueSubscribedQuery(purchaseToken)
                } else {
                    viewModel.getSkuList()
                    viewModel.getProfile()
                }
            }else{
                viewModel.getSkuList()
                viewModel.getProfile()
            }

        }

    override fun getViewModel(): TransitsViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityTransitDetailsBinding {
        return ActivityTransitDetailsBinding.inflate(layoutInflater)
    }

    /**
     * Runs the one-time wiring: it starts observing view-model states, parses the transit and
     * attaches the click handlers. The view itself is filled later, in onResume.
     */
    override fun onObserve() {
        // The Watch button is shown but stays disabled until onAdLoaded enables it.
        binding.btnWatchAnAd.visibility = View.VISIBLE
        binding.btnWatchAnAd.isEnabled = false
        observeApiData()

        if (intent.hasExtra("Transit")) {
            // Gson maps the JSON extra onto Data. A missing extra leaves transit null, so onResume
            // never calls setUpView.
            transit =
                Gson().fromJson(intent.getStringExtra("Transit"), Data::class.java)
        }

        binding.icClose.setOnClickListener {
            finish()
        }

        // Ask does not buy anything here. It returns the SKU, the category "transit" and the query
        // text as RESULT_OK data and closes, and the caller is left to act on them.
        binding.btnAskGuru.setOnClickListener {
            if (skuDetail != null) {
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "transit")
                // transit!! assumes the extra was present, which holds whenever the button is
                // visible, because only setUpView reveals it.
                intent.putExtra("QUERY", transit!!.query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                Toasty.error(this, "Billing client is not ready", Toast.LENGTH_SHORT).show()
            }

        }
        // The subscription screen's result is handled by startForSubscriptionResult above.
        binding.btnUnlockForever.setOnClickListener {
            startForSubscriptionResult.launch(
                Intent(
                    this,
                    SubscriptionInfoActivity::class.java
                )
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Closes without setResult, so the caller receives RESULT_CANCELED unless a result was set
        // earlier.
        finish()
    }


    /**
     * Forwards the listener to the service; it does nothing while no service is bound.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener) {
        mService?.setPurchaseListener(listener)
    }

    /**
     * Fills the text and image from transit, then picks the visibility mode. Subscribers get
     * everything unlocked. Other users get a rewarded ad and a blurred paragraph until the
     * "_has_transit_video_watched" preference is true.
     */
    private fun setUpView(transit: Data) {
        binding.tvTitle.text = transit.title
        binding.tvDetailPara.text = transit.description
        binding.paraTransitDetailBlur.text = transit.description
        // The image URL is a fixed prefix joined with transit.image_url.
        Glide.with(this).load(
            "https://storage.googleapis.com/astro-application/profile-pics/original/" + transit.image_url
        ).into(binding.imgRetrograde)
        binding.questionForGuru.text = transit.query

        val profileDataString = PreferencesHelper.getPreferences(
            "_profile_data", ""
        )

        // Parses the profile JSON that ProfileDetailSuccess caches under "_profile_data"; only
        // customer_type is read here.
        val profileData: ProfileData = Gson().fromJson(profileDataString, ProfileData::class.java)

        // Only the exact string "subscribed" unlocks everything and hides the ad and subscription
        // controls; any other customer_type takes the ad path.
        if (profileData.customer_type == "subscribed") {
            binding.rlAds.visibility = View.GONE
            binding.btnUnlockForever.visibility = View.GONE
            binding.btnWatchAnAd.visibility = View.GONE
            binding.rlMain.visibility = View.VISIBLE
            binding.questionForGuru.visibility = View.VISIBLE
            binding.rlAds.visibility = View.GONE
            binding.btnAskGuru.visibility = View.VISIBLE
            binding.tvDetailPara.visibility = View.VISIBLE
            binding.paraTransitDetailBlur.visibility = View.GONE
        } else {

            val adRequest = AdRequest.Builder().build()

            // A new ad load starts on every setUpView, which means on every onResume for
            // non-subscribers, even when the text is already unlocked.
            RewardedAd.load(
                this,
                getString(R.string.transit_app_id),
                adRequest,
                object : RewardedAdLoadCallback() {
                    // On failure the user gets a toast, and rewardedAd is cleared so a click on
                    // Watch only logs.
                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Log.d("TAG", adError.toString())
                        Toast.makeText(
                            this@TransitsDetailActivity,
                            "Ads are not available right now. Please try again later",
                            Toast.LENGTH_SHORT
                        ).show()

                        rewardedAd = null
                    }

                    // Enabling the button here ties its availability to a loaded ad.
                    override fun onAdLoaded(ad: RewardedAd) {
                        Log.d("TAG", "Ad was loaded.")
                        rewardedAd = ad


                        binding.btnWatchAnAd.visibility = View.VISIBLE
                        binding.btnWatchAnAd.isEnabled = true
                    }
                })

            binding.btnWatchAnAd.setOnClickListener {
                if (rewardedAd != null) {

                    // The reward callback persists the unlock, so later visits take the
                    // hasVideoWatched branch below without another ad.
                    rewardedAd?.show(this) { _ ->
                        // Handle the reward.
                        Log.d("TAG", "User earned the reward.")

                        PreferencesHelper.setPreferences(
                            "_has_transit_video_watched", true
                        )

                        binding.rlAds.visibility = View.GONE
                        binding.rlMain.visibility = View.VISIBLE
                        binding.questionForGuru.visibility = View.VISIBLE
                        binding.paraTransitDetailBlur.visibility = View.GONE
                        binding.tvDetailPara.visibility = View.VISIBLE
                        binding.btnAskGuru.visibility = View.VISIBLE
                    }


                } else {
                    Log.d("TAG", "The rewarded ad wasn't ready yet.")
                }
            }

            val hasVideoWatched = PreferencesHelper.getPreferences(
                "_has_transit_video_watched", false
            )
            // A stored unlock shows the plain paragraph and the Ask button. Otherwise the ad panel
            // and the blurred copy are shown, and the question and the Ask button stay hidden.
            if (hasVideoWatched) {
                binding.rlMain.visibility = View.VISIBLE
                binding.rlAds.visibility = View.GONE
                binding.questionForGuru.visibility = View.VISIBLE
                binding.paraTransitDetailBlur.visibility = View.GONE
                binding.tvDetailPara.visibility = View.VISIBLE
                binding.btnAskGuru.visibility = View.VISIBLE
            } else {
                binding.rlMain.visibility = View.VISIBLE
                binding.rlAds.visibility = View.VISIBLE
                binding.questionForGuru.visibility = View.GONE
                binding.tvDetailPara.visibility = View.GONE
                binding.paraTransitDetailBlur.visibility = View.VISIBLE
                binding.btnAskGuru.visibility = View.GONE
            }
            // The blur mask filter is only drawn on a software layer
            binding.paraTransitDetailBlur.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
            // The blur radius of 20 pixels makes the duplicate paragraph unreadable while keeping
            // its shape.
            val filter = BlurMaskFilter(20F, BlurMaskFilter.Blur.NORMAL)
            binding.paraTransitDetailBlur.paint.maskFilter = filter
        }


    }

    /**
     * Starts the billing UI for the single loaded product. The outcome arrives asynchronously in
     * onPurchaseUpdateListener rather than as a return value.
     */
    private fun continuePurchase() {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetail!!)
                .build()
        )
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Maps each TransitsState emitted by the view model to UI and preference changes; states not
     * listed are ignored.
     */
    private fun observeApiData() {
        viewModel.uiState().observe(this) {
            when (it) {
                is TransitsState.AskPaidQuerySuccess -> {
                    hideLoading()

                    PreferencesHelper.setPreferences("_is_free_query_added", false)

                    PreferencesHelper.setPreferences("_query_txt", "")

                    PreferencesHelper.setPreferences("is_query_paid", false)

                    PreferencesHelper.setPreferences(
                        "_has_indian_asked_first_query", true
                    )
                    // Reads "_query_credit" and stores the value plus one under "_query_count";
                    // for example, a credit of 2 writes a count of 3.
                    var count = PreferencesHelper.getPreferences("_query_credit", 0)
                    count += 1
                    PreferencesHelper.setPreferences("_query_count", count)
                    showQuerySuccessDialog()
                }

                is TransitsState.QueryInProgress -> {
                    showLoading()
                }

                is TransitsState.Error -> hideLoading()

                is TransitsState.SubscriptionError -> {
                    hideLoading()
                    showErrorDialog(it.message)

                }

                is TransitsState.QueryError -> {
                    hideLoading()
                    addFirebaseLog("Im trying to buy ${skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice} query. With purchase token ${it.message} error from server")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy ${skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice} query. With purchase token ${it.message} error from server"
                    viewModel.sendFeedBack(feedbackRequest)
                    showQueryPlaceFailedDialog()
                }

                is TransitsState.ProfileDetailSuccess -> {
                    // Caches the profile JSON that setUpView reads on the next resume to decide
                    // whether the user is subscribed.
                    PreferencesHelper.setPreferences(
                        "_profile_data", Gson().toJson(it.profile)
                    )
                }

                is TransitsState.PlaceQuerySuccess -> {
                    hideLoading()
                    selected_query_id = it.userModel.id
                    continuePurchase()
                }

                is TransitsState.AddConsumablePurchaseTokenSuccess -> {
                    showQuerySuccessDialog()
                    hideLoading()
                }

                is TransitsState.SKUListSuccess -> {
                    // Caches the SKU list in the application; query_id was fixed when the activity
                    // was created, so this refresh does not change it.
                    RalberiaApplication.setSkuListResponse(it.userModel)
                }

                is TransitsState.AddSubscribedPurchaseTokenSuccess -> {
                    hideLoading()
                    viewModel.getProfile()
                    binding.rlAds.visibility = View.GONE
                    PreferencesHelper.setPreferences("_is_free_query_added", false)
                    PreferencesHelper.setPreferences("_query_txt", "")
                    PreferencesHelper.setPreferences("is_query_paid", false)
                    PreferencesHelper.setPreferences(
                        "_has_indian_asked_first_query", true
                    )
                }

                is TransitsState.AddNonQuerySubscribedPurchaseTokenSuccess -> {
                    hideLoading()
                    viewModel.getProfile()
                    binding.rlAds.visibility = View.GONE
                    PreferencesHelper.setPreferences("_is_free_query_added", false)
                    PreferencesHelper.setPreferences("_query_txt", "")
                    PreferencesHelper.setPreferences("is_query_paid", false)
                    PreferencesHelper.setPreferences("_has_indian_asked_first_query", true)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Receives purchase results from BillingClientService. Matching purchases continue through
     * continueQuery, other known outcomes are reported as feedback, and some response codes
     * re-query owned purchases to recover a paid item.
     */
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only the first SKU of each purchase is compared with query_id, and only state 1
                // continues the query. States 2 and 4, and state 0, are reported without any
                // action.
                if ((purchase.skus[0] as String).equals(query_id) && purchase.purchaseState == 1) {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback =
                        "$feedbackTxt With purchase token ${purchase.orderId}"
                    viewModel.sendFeedBack(feedbackRequest)
                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == 2 || purchase.purchaseState == 4) {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback =
                        "$feedbackTxt Got Purchase response: Pending"
                    viewModel.sendFeedBack(feedbackRequest)
                } else if (purchase.purchaseState == 0) {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback =
                        "$feedbackTxt Got Purchase response: unspecified"
                    viewModel.sendFeedBack(feedbackRequest)
                }
            }
        }
        else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                val feedbackRequest = FeedbackRequest()
                if (!purchases.isNullOrEmpty()) {
                    addFirebaseLog("$feedbackTxt Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                    feedbackRequest.feedback =
                        "$feedbackTxt Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
                } else {
                    addFirebaseLog("$feedbackTxt Got Purchase error: User cancelled purchase")
                    feedbackRequest.feedback =
                        "$feedbackTxt Got Purchase error: User cancelled purchase"
                }
                viewModel.sendFeedBack(feedbackRequest)

        } else if (billingResult.responseCode == 6) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Card declined")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: Card declined"
            viewModel.sendFeedBack(feedbackRequest)
            Toasty.error(this, "Card declined", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == 3) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Billing unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: Billing unavailable"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == -2) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Feature not supported")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: Feature not supported"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == 4) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Item unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: Item unavailable"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == -1) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Service Disconnected")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: Service Disconnected"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == 12) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Network Error")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: Network Error"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == 5) {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt Got Purchase error: ${billingResult.debugMessage}"
            viewModel.sendFeedBack(feedbackRequest)

            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { result, purchasesList ->
                for (purchase in purchasesList) {
                    if ((purchase.products[0] as String).equals(query_id)) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "$feedbackTxt Got already owned"
                            viewModel.sendFeedBack(feedbackRequest)
                            showLoading()
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback =
                                "$feedbackTxt Got Purchase error: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                        }
                    }
                }
            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { result, purchasesList ->
                for (purchase in purchasesList) {
                    if ((purchase.products[0] as String).equals(query_id)) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "$feedbackTxt Got already owned"
                            viewModel.sendFeedBack(feedbackRequest)
                            showLoading()
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback =
                                "$feedbackTxt Got Purchase error: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                            Toasty.info(this, "Waiting for payment completion.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }


    /**
     * Queries ProductDetails for the single in-app product query_id and stores the match in
     * skuDetail. When the client is not ready it only prints a message, so skuDetail stays null.
     */
    private fun loadAllSKUs() {
        if (billingClient!!.isReady) {
            try {
                val skuList = ArrayList<QueryProductDetailsParams.Product>()
                skuList.add(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(query_id)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )

                val params = QueryProductDetailsParams.newBuilder().setProductList(skuList).build()

                // The callback is moved onto the UI thread so that skuDetail is written on the
                // same thread that the Ask button reads it from; if several details match, the
                // last one wins.
                billingClient!!.queryProductDetailsAsync(params) { billingResult, skuDetailsList ->
                    runOnUiThread {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (!skuDetailsList.isEmpty()) {
                                for (details in skuDetailsList) {
                                    if (details.productId.equals(query_id)) {
                                        skuDetail = details
                                    }
                                }
                            }
                        }
                    }


                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                Log.e("Error: ", ex.message ?: ex.toString())
            }
        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * Binds on every resume; BIND_AUTO_CREATE starts the service if needed, and loading continues
     * in onServiceConnected.
     */
    override fun onResume() {
        var billingServiceIntent = Intent(this, BillingClientService::class.java)
        bindService(billingServiceIntent, mConnection, BIND_AUTO_CREATE)
        // When a previous binding is still connected, this re-registers the listener at once
        // instead of waiting for the callback.
        mService?.setPurchaseListener(this)
        transit?.let { setUpView(it) }
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // mService is set only after a successful connection, so the unbind happens only when a
        // connection was made.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * Attaches a consumable purchase to the placed query. It logs, sends feedback, then asks the
     * view model to store the token; success arrives as AddConsumablePurchaseTokenSuccess.
     */
    private fun continueQuery(purchase: Purchase) {

        addFirebaseLog(
            "$feedbackTxt With purchase token ${purchase.purchaseToken} and product id: ${
                RalberiaApplication.getSkuData(
                    "transit"
                )!!
            } consume success"
        )
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.feedback =
            "$feedbackTxt With purchase token ${purchase.orderId} consume success"
        viewModel.sendFeedBack(feedbackRequest)


        try {
            viewModel.addConsumablePurchaseTokenToQuery(AndroidConsumableRequest().apply {
                // Inside apply this assigns the request's own query_id, which is filled with the
                // server id from PlaceQuerySuccess, not the activity's SKU string.
                query_id = selected_query_id
                sku = RalberiaApplication.getSkuData("transit")!!
                purchase_token = purchase.purchaseToken
                app_package_name = applicationContext.packageName
            })
        } catch (ex: Exception) {
            addFirebaseLog("$feedbackTxt With purchase token ${purchase.orderId} error while parsing amount ${skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "$feedbackTxt With purchase token ${purchase.orderId} error while parsing amount ${skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice}"
            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    /**
     * Shows the success sheet. Close returns RESULT_OK to the caller, while Ask Another finishes
     * without setting a result.
     */
    private fun showQuerySuccessDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(com.ralberia.app.R.layout.query_place_success_popup)

        val closeBtn: ImageButton = bottomSheetDialog.findViewById(R.id.ic_close)!!
        val askAnother: Button = bottomSheetDialog.findViewById(R.id.btn_ask_another)!!

        closeBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }

        askAnother.setOnClickListener {
            bottomSheetDialog.dismiss()
            finish()

        }

        bottomSheetDialog.show()
    }

    /**
     * Shows the failure sheet. Close only dismisses it and leaves the user on this screen, while
     * Retry finishes the activity.
     */
    private fun showQueryPlaceFailedDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_error_popup)

        val closeBtn: ImageButton = bottomSheetDialog.findViewById(R.id.ic_close)!!
        val askAnother: Button = bottomSheetDialog.findViewById(R.id.btn_retry)!!

        closeBtn.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        askAnother.setOnClickListener {
            bottomSheetDialog.dismiss()
            finish()
        }

        bottomSheetDialog.show()
    }

    /**
     * Sends the token returned by SubscriptionInfoActivity together with the subscription SKU,
     * which was already copied into query_id.
     */
    private fun continueSubscribedQuery(purchaseToken: String) {

        val feedbackRequest = FeedbackRequest()
        feedbackRequest.feedback =
            "Im trying to buy subscribe query. With purchase token $purchaseToken consume success"
        viewModel.sendFeedBack(feedbackRequest)

        try {
            viewModel.addSubscribePurchaseTokenToQuery(AndroidSubscriptionPurchaseRequest().apply {
                // The explicit label picks the activity's SKU string rather than any field of the
                // same name on the request.
                sku = this@TransitsDetailActivity.query_id
                purchase_token = purchaseToken
                app_package_name = packageName
            })
        } catch (ex: Exception) {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "Im trying to buy subscription. With purchase token $purchaseToken error while parsing data"
            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    /**
     * Displays the server's subscription error text and offers to open FeedbackActivity; both
     * buttons dismiss the sheet.
     */
    private fun showErrorDialog(message: String) {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up)
        val closeIv = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val contactBtn = bottomSheetDialog.findViewById<Button>(R.id.btn_contact)!!
        val info = bottomSheetDialog.findViewById<TextView>(R.id.tv_info)!!
        info.text = message
        contactBtn.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            bottomSheetDialog.dismiss()
        }
        closeIv.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }
}
