/*
 * Shows one hot question passed in as JSON and runs the in-app purchase flow for it through a
 * bound billing service. onResume binds the service; once connected, the activity takes the shared
 * BillingClient, registers itself as purchase listener and looks up product details for query_id,
 * and a found product is what enables the Ask button. Purchase results arrive in
 * onPurchaseUpdateListener, which hands a matching purchased token to the view model. The view
 * model's states, observed in observeApiData, drive loading, dialogs and preference updates, and a
 * result launcher handles tokens returned from a subscription screen.
 */
package com.ralberia.app.ui.hotQuestions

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
import android.widget.Toast
import androidx.activity.result.ActivityResult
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
import com.ralberia.app.databinding.ActivityHotQuestionDetailBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.HotQuestionModel
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Extends the Hilt base for BaseActivity and implements PurchaseResponseListener, which lets the
 * billing service deliver purchase results to this activity.
 */
@AndroidEntryPoint(BaseActivity::class)
class HotQuestionDetailActivity :
    Hilt_HotQuestionDetailActivity<ActivityHotQuestionDetailBinding, HotQuestionViewModel>() ,
    PurchaseResponseListener{
    /**
     * Filled in onObserve from the HOT_QUESTION extra; the Ask handler dereferences it with !!, so
     * the screen has to be opened with that extra.
     */
    var hotQuestion: HotQuestionModel?=null
    /**
     * Renames the JVM getter of this property so it does not clash with the overridden
     * getViewModel() below, which returns it.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: HotQuestionViewModel by viewModels()
    /**
     * Set only in the loadAllSKUs callback, when a returned product's id equals query_id; Ask
     * checks it for null, while continuePurchase and the QueryError branch dereference it.
     */
    var skuDetail: ProductDetails? = null
    /**
     * Taken from the bound service in onServiceConnected and null until then; loadAllSKUs,
     * continuePurchase and the owned-purchase lookups use it with !!.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set when the service connects and cleared on disconnect; onDestroy unbinds only while it is
     * non-null.
     */
    private var mService: BillingClientService? = null
    /**
     * Empty while no SKU is registered under "hot-questions" (the SKU list not loaded yet); no
     * product then loads and Ask shows "Billing client is not ready". The value is replaced
     * by the SKU returned from the subscription screen, and every later product lookup and
     * purchase match then uses the replacement.
     */
    private var query_id = RalberiaApplication.getSkuData("hot-questions") ?: ""
    /**
     * Stays -1 until a PlaceQuerySuccess state stores the server's id; continueQuery sends
     * whatever value it holds at that moment.
     */
    var selected_query_id:Int= -1;

    /**
     * Prefix shared by the feedback and log messages built in the purchase callbacks.
     */
    var feedbackTxt = " I am trying to buy a hot question with purchase token"
    override fun getViewModel() = viewModel

    override fun getViewBinding(): ActivityHotQuestionDetailBinding =
        ActivityHotQuestionDetailBinding.inflate(layoutInflater)

    /**
     * Registers the state observer, reads the question and wires the buttons. Ask does not start
     * billing here: it returns RESULT_OK with SKU_ID, HOT_QUESTION_ID, CATEGORY and QUERY to the
     * caller, and only after a product for query_id has been found.
     */
    override fun onObserve() {
        observeApiData()
        // Only parses the model; setUpView in onResume draws it once it is non-null.
        if (intent.hasExtra("HOT_QUESTION")) {
             hotQuestion = Gson().fromJson(intent.getStringExtra("HOT_QUESTION"), HotQuestionModel::class.java)
        }
        binding.icClose.setOnClickListener {
            finish()
        }
        binding.btnAskGuru.setOnClickListener {
            if(skuDetail!=null) {
                val data = Intent()
                data.putExtra("SKU_ID", query_id)
                data.putExtra("HOT_QUESTION_ID", hotQuestion!!.id)
                data.putExtra("CATEGORY", "hot-questions")
                data.putExtra("QUERY", hotQuestion!!.query)
                setResult(Activity.RESULT_OK, data)
                finish()
            }else{
                Toasty.error(
                    this@HotQuestionDetailActivity,
                    "Billing client is not ready", Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Finishes without setting a result, so the caller gets RESULT_CANCELED unless a result was
     * set earlier.
     */
    override fun onBackPressed() {
        finish()
    }


    /**
     * Copies title, description and query text into the views and has Glide load the image from a
     * remote path built from hotQuestion.image.
     */
    private fun setUpView(hotQuestion: HotQuestionModel){
        binding.tvTitle.text = hotQuestion.title
        binding.tvDetailPara.text = hotQuestion.description
        Glide.with(this).load("https://storage.example/app-media/profile-pics/original/${hotQuestion.image}").into(binding.imgHotQuestion)
        binding.questionForGuru.text = hotQuestion.query
    }
    /**
     * Launches the billing flow for the single product in skuDetail; the outcome comes back
     * asynchronously through the service to onPurchaseUpdateListener. It is reached from
     * PlaceQuerySuccess after selected_query_id is stored, so the purchase can later be attached
     * to that query.
     */
    private fun continuePurchase(){
        val productDetailsParamsList =
            listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    // retrieve a value for "productDetails" by calling queryProductDetailsAsync()
                    .setProductDetails(skuDetail!!)
                    .build()
            )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()


        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }
    /**
     * Maps each view model state to UI work and preference writes; states not listed fall through
     * to the empty else.
     */
    private fun observeApiData(){
        viewModel.uiState().observe(this) {
            when (it) {
                is HotQuestionState.ProfileDetailSuccess -> {
                    // Caches the fetched profile as JSON under _profile_data; getProfile calls in
                    // the subscription branches lead here.
                    PreferencesHelper.preferences.edit().putString("_profile_data", Gson().toJson(it.profile)).apply()
                }

                is HotQuestionState.Error -> {
                    hideLoading()


                }

                is HotQuestionState.QueryInProgress -> {
                    showLoading()
                }

                is HotQuestionState.PlaceQuerySuccess -> {

                    hideLoading()
                    // Order matters: the id must be stored before the purchase starts, because
                    // continueQuery reads it when the purchase completes.
                    selected_query_id = it.userModel.id
                    continuePurchase()
                }

                is HotQuestionState.SubscriptionError -> {
                    hideLoading()
                    showErrorDialog(it.message)
                }

                is HotQuestionState.AskPaidQuerySuccess -> {
                    hideLoading()
                    PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
                    PreferencesHelper.preferences.edit().putString("_query_txt", "").apply()
                    PreferencesHelper.preferences.edit().putBoolean("is_query_paid", false).apply()
                    PreferencesHelper.preferences.edit().putBoolean("_has_indian_asked_first_query", true).apply()
                    val count = PreferencesHelper.preferences.getInt("_query_credit", 0)+1
                    PreferencesHelper.preferences.edit().putInt("_query_count", count).apply()
                    showQuerySuccessDialog()
                }
                is HotQuestionState.QueryError -> {
                    hideLoading()
                    addFirebaseLog(
                        "Im trying to buy " + skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice + " query. With purchase token "+
                                it.message + " error from server"
                    )
                    getViewModel().sendFeedBack(FeedbackRequest().apply {
                        feedback = "Im trying to buy " + skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice + " query. With purchase token "+
                                it.message + " error from server"
                    })
                    showQueryPlaceFailedDialog()
                }

                is HotQuestionState.AddConsumablePurchaseTokenSuccess -> {
                    showQuerySuccessDialog()
                    hideLoading()

                }

                is HotQuestionState.SKUListSuccess -> {
                    // Keeps the fetched SKU list on the application object, refreshed through
                    // getSkuList from the subscription result.
                    RalberiaApplication.skuListResponse = it.userModel
                }
                is HotQuestionState.AddSubscribedPurchaseTokenSuccess ->{
                    hideLoading()
                    getViewModel().getProfile()
                    PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
                    PreferencesHelper.preferences.edit().putString("_query_txt", "").apply()
                    PreferencesHelper.preferences.edit().putBoolean("is_query_paid", false).apply()
                    PreferencesHelper.preferences.edit().putBoolean("_has_indian_asked_first_query", true).apply()
                }
                is  HotQuestionState.AddNonQuerySubscribedPurchaseTokenSuccess ->{
                    hideLoading()
                    getViewModel().getProfile()
                    PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
                    PreferencesHelper.preferences.edit().putString("_query_txt", "").apply()
                    PreferencesHelper.preferences.edit().putBoolean("is_query_paid", false).apply()
                    PreferencesHelper.preferences.edit().putBoolean("_has_indian_asked_first_query", true).apply()
                }

                else -> {}
            }
        }

    }
    /**
     * Registered as a property initializer, since activity result launchers must be registered
     * before the activity reaches STARTED. On RESULT_OK carrying both SKU_ID and PURCHASE_TOKEN,
     * query_id switches to the returned SKU, the SKU list is refetched and the token is sent as a
     * subscribed query; a result lacking either extra does nothing, and any other result code
     * refetches the SKU list and profile.
     */
    val startForSubscriptionResult =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    if (result.data!!.hasExtra("SKU_ID") && result.data!!.hasExtra("PURCHASE_TOKEN")) {
                        query_id = result.data!!.getStringExtra("SKU_ID")!!
                        val purchaseToken = result.data!!.getStringExtra("PURCHASE_TOKEN")!!
                        getViewModel().getSkuList()
                        continueSubscribedQuery(purchaseToken)
                    }
                }
            } else {
                getViewModel().getSkuList()
                getViewModel().getProfile()
            }
        }

    /**
     * Called by the billing service after a purchase flow. On OK, each purchase whose first SKU
     * equals query_id and is purchased is reported and sent on through continueQuery; pending or
     * state 4 and unspecified purchases are only reported, and a purchased item with another SKU
     * matches no branch and is skipped. Every other listed response code is logged and reported,
     * and only ERROR also shows a toast.
     */
    override fun onPurchaseUpdateListener(billingResult: BillingResult,purchases:List<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                if (purchase.skus[0] == query_id && purchase.purchaseState == Purchase.PurchaseState.PURCHASED ) {
                    getViewModel().sendFeedBack(FeedbackRequest().apply {
                        feedback = "$feedbackTxt With purchase token ${purchase.orderId}"
                    })
                    showLoading()
                    continueQuery(purchase)
                }else if( purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    getViewModel().sendFeedBack(FeedbackRequest().apply {
                        feedback = "$feedbackTxt Got Purchase response: Pending"
                    })
                }else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE){
                    getViewModel().sendFeedBack(FeedbackRequest().apply {
                        feedback = "$feedbackTxt Got Purchase response: unspecified"
                    })
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // With a purchase list present the message includes the token of its first element;
            // otherwise a generic cancel message is sent.
            if(purchases != null){
                addFirebaseLog(
                    "$feedbackTxt Got Purchase error: User cancelled purchase with token ${purchases!![0].purchaseToken}"
                )
                getViewModel().sendFeedBack(FeedbackRequest().apply {
                    feedback = "$feedbackTxt Got Purchase error: User cancelled purchase with token ${purchases!![0].purchaseToken}"
                })
            }else{
                addFirebaseLog(
                    "$feedbackTxt Got Purchase error: User cancelled purchase"
                )
                getViewModel().sendFeedBack(FeedbackRequest().apply {
                    feedback = "$feedbackTxt Got Purchase error: User cancelled purchase"
                })

            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog(
                "$feedbackTxt Got Purchase error: Card declined"
            )
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: Card declined"
            })
            Toasty.error(
                this,
                "Card declined", Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog(
                "$feedbackTxt Got Purchase error: Billing unavailable"
            )
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: Billing unavailable"
            })
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Feature not supported")
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: Feature not supported"
            })
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Item unavailable")
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: Item unavailable"
            })
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Service Disconnected")
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: Service Disconnected"
            })
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("$feedbackTxt Got Purchase error: Network Error")
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: Network Error"
            })
        } else if ( billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt Got Purchase error: ${billingResult.debugMessage}"
            })
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, purchasesResult ->
                for (purchase in purchasesResult) {
                    if (purchase.products[0] == query_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            getViewModel().sendFeedBack(FeedbackRequest().apply {
                                feedback = "$feedbackTxt Got already owned"
                            })
                            showLoading()
                            continueQuery(purchase)

                        }else if( purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            getViewModel().sendFeedBack(FeedbackRequest().apply {
                                feedback = "$feedbackTxt Got Purchase error: Pending"
                            })
                        }

                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, purchasesResult ->
                for (purchase in purchasesResult) {
                    if (purchase.products[0] == query_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            getViewModel().sendFeedBack(FeedbackRequest().apply {
                                feedback = "$feedbackTxt Got already owned"
                            })
                            showLoading()
                            continueQuery(purchase)

                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            getViewModel().sendFeedBack(FeedbackRequest().apply {
                                feedback = "$feedbackTxt Got Purchase error: Pending"
                            })
                            Toasty.info(
                                this,
                                "Waiting for payment completion.",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }

    }
    /**
     * Runs only while the billing client is ready, otherwise it prints a message and skuDetail
     * stays null, so Ask keeps showing its toast. It requests in-app product details for query_id
     * alone and assigns the result on the UI thread, where the Ask handler reads it; synchronous
     * exceptions are logged.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            val productList = ArrayList<QueryProductDetailsParams.Product>()
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(query_id)
                .setProductType(BillingClient.ProductType.INAPP)
                .build())
            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) {
                    billingResult,
                    skuDetailsList ->
                runOnUiThread {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
                    ) {
                        if (
                            skuDetailsList.isNotEmpty()) {
                            for (skuItem in skuDetailsList) {
                                // Only the product whose id equals query_id is taken, and an empty
                                // or failed reply leaves skuDetail unchanged.
                                if(skuItem.productId == query_id){
                                    skuDetail = skuItem
                                }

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

    /**
     * Binds the service on every resume. The listener call here takes effect only when a
     * connection already exists; on the first resume mService is still null, and
     * onServiceConnected registers the listener instead.
     */
    override fun onResume() {
        val serviceIntent = Intent(this, BillingClientService::class.java)
        bindService(serviceIntent, mConnection, BIND_AUTO_CREATE)
        mService?.setPurchaseListener(this@HotQuestionDetailActivity)
        if(hotQuestion!= null){
            setUpView(hotQuestion!!)
        }
        super.onResume()
    }
    /**
     * Unbinds only while a connection is recorded, since mService is null before connect and after
     * disconnect.
     */
    override fun onDestroy() {
        if (mService != null) {
            unbindService(mConnection)
        }
        super.onDestroy()
    }

    /**
     * Does nothing while the service is not connected.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener){
        mService?.setPurchaseListener(listener)
    }
    /**
     * Sends the purchase token with selected_query_id, the package name and the SKU currently
     * registered under "hot-questions" (not query_id) to the view model; the reply returns as
     * AddConsumablePurchaseTokenSuccess or QueryError. The log line carries the purchase token,
     * the feedback line the order id.
     */
    private fun continueQuery( purchase: Purchase){
        addFirebaseLog(
            "$feedbackTxt With purchase token ${purchase.purchaseToken} and product id: ${RalberiaApplication.getSkuData("hot-questions")!!} consume success"
        )
        getViewModel().sendFeedBack(FeedbackRequest().apply {
            feedback = "$feedbackTxt With purchase token ${purchase.orderId} consume success"
        })
        // consume and go for new query.
        val productDetails = skuDetail
        // The catch covers only exceptions thrown while building or sending the request, and its
        // messages read the formatted price from skuDetail.
        try {
            getViewModel().addConsumablePurchaseTokenToQuery(
                AndroidConsumableRequest().apply {
                    query_id = selected_query_id
                    sku =RalberiaApplication.getSkuData("hot-questions")!!
                    purchase_token = purchase.purchaseToken
                    app_package_name = applicationContext.packageName
                }
            )
        } catch (e: Exception) {
            addFirebaseLog(
                "$feedbackTxt With purchase token ${purchase.orderId} error while parsing amount ${productDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}"
            )
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback = "$feedbackTxt With purchase token ${purchase.orderId} error while parsing amount ${productDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}"
            })

        }
    }
    /**
     * Close reports RESULT_OK and finishes; "ask another" finishes without setting a new result.
     */
    private fun showQuerySuccessDialog() {
        val dialog = BottomSheetDialog(this,R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.query_place_success_popup)
        val icClose = dialog.findViewById<ImageButton>(R.id.ic_close)
        val btnAskAnother = dialog.findViewById<Button>(R.id.btn_ask_another)
        icClose!!.setOnClickListener {
            dialog.dismiss()
            setResult(Activity.RESULT_OK)
            finish()
        }
        btnAskAnother!!.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }
    /**
     * Close only dismisses the sheet and keeps the screen open; retry dismisses it and finishes
     * the activity.
     */
    private fun showQueryPlaceFailedDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.query_place_error_popup)
        val icClose = dialog.findViewById<ImageButton>(R.id.ic_close)
        val btnRetry = dialog.findViewById<Button>(R.id.btn_retry)
        icClose!!.setOnClickListener { dialog.dismiss() }
        btnRetry!!.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Sends the token returned from the subscription screen together with query_id, which the
     * result handler has just set to that screen's SKU, and the package name; the reply arrives
     * through the observed states.
     */
    private fun continueSubscribedQuery(purchaseToken: String){
        getViewModel().sendFeedBack(FeedbackRequest().apply {
            feedback =
                "Im trying to buy subscribe query. With purchase token $purchaseToken consume success"
        })
        try {
            val request = AndroidSubscriptionPurchaseRequest()
            request.sku = query_id
            request.purchase_token = purchaseToken
            request.app_package_name = packageName
            getViewModel().addSubscribePurchaseTokenToQuery(request)

        } catch (e: Exception) {
            getViewModel().sendFeedBack(FeedbackRequest().apply {
                feedback =
                    "Im trying to buy subscription. With purchase token $purchaseToken error while parsing data"
            })
        }
    }

    /**
     * On connect, casts the binder to the service's LocalBinder, which holds only for a binding in
     * the same process, then stores the service and its billing client, registers this activity as
     * listener and loads the product. billingClient must be set before loadAllSKUs, which
     * dereferences it.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BillingClientService.LocalBinder
            mService = binder.getService()
            billingClient = mService!!.billingClientInstance
            setPurchaseListener(this@HotQuestionDetailActivity)
            loadAllSKUs()
        }

        // Clears only the service reference; billingClient keeps pointing at the client obtained
        // earlier.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Shows the SubscriptionError message in a sheet; contact opens the feedback screen and close
     * just dismisses it.
     */
    private fun showErrorDialog( errorMessage: String) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.subscription_error_pop_up)
        val icClose = dialog.findViewById<ImageView>(R.id.ic_close)
        val btnContact = dialog.findViewById<Button>(R.id.btn_contact)
        val tvInfo = dialog.findViewById<TextView>(R.id.tv_info)
        tvInfo!!.text = errorMessage
        btnContact!!.setOnClickListener {
            startActivity(Intent(this@HotQuestionDetailActivity, FeedbackActivity::class.java))
            dialog.dismiss()
        }
        icClose!!.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }
}
