/*
 * Collects a chakra-report request, either for the current user or for another person described in
 * a form, and then either returns it to the calling screen or carries out a one-time in-app
 * purchase for it. On resume the activity binds to BillingClientService, takes its BillingClient,
 * registers itself as the purchase listener and loads product details into skuDetailHashMap. A
 * PlaceQuerySuccess state from QueryViewModel stores the query id and launches the billing flow.
 * Purchase results come back through onPurchaseUpdateListener, which sends the purchase token to
 * the server through continueQuery. Almost every step also sends a FeedbackRequest prefixed with
 * feedbackText, so the server gets a trail of the purchase.
 */
package com.ralberia.app.ui.chakrahealing

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.IBinder
import android.util.Log
import android.view.View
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
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityChakraHealingBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.ui.completebirthprofile.CountryListPopUp
import com.ralberia.app.ui.completebirthprofile.OnCountrySelectedListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.util.Calendar
import java.util.HashMap

/**
 * Hilt injection entry point whose base is BaseActivity; it also implements the billing service's
 * purchase callback and the country picker's selection callback.
 */
@AndroidEntryPoint(BaseActivity::class)
class ChakraHealingActivity : Hilt_ChakraHealingActivity<ActivityChakraHealingBinding, QueryViewModel>(), PurchaseResponseListener,
    OnCountrySelectedListener {
    /**
     * Reason for the last failed isValid check, shown in the error toast; it keeps its old text
     * once validation passes.
     */
    private var message = ""
    /**
     * Prefix put in front of every feedback and log message in this screen; set when the offer is
     * accepted and cleared after AskPaidQuerySuccess.
     */
    private var feedbackText = ""
    /**
     * Bound billing service; null until onServiceConnected runs and again after
     * onServiceDisconnected.
     */
    private var mService: BillingClientService? = null
    private var billingClient: BillingClient? = null
    /**
     * Query text built by isValid; empty until validation has passed once.
     */
    private var selected_query = ""
    /**
     * Server id of the placed query, set on PlaceQuerySuccess; stays -1 until then and is sent
     * as-is in the consumable request.
     */
    var selected_query_id = -1
    /**
     * Product details keyed by product id, filled by loadAllSKUs; continuePurchase does nothing
     * for an id that has no entry here.
     */
    var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()
    /**
     * Renames the JVM getter so the property's getViewModel() does not clash with the overriding
     * getViewModel() function below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: QueryViewModel by viewModels()

    override fun getViewModel(): QueryViewModel {
        return viewModel
    }

    /**
     * Inflates a new binding each time it is called, so the base class is expected to call it once
     * and keep the result.
     */
    override fun getViewBinding(): ActivityChakraHealingBinding {
        return ActivityChakraHealingBinding.inflate(layoutInflater)
    }

    /**
     * Wires all the view listeners and the state observer; it runs before the default radio
     * selection, so that selection already goes through the listener.
     */
    override fun onObserve() {
        observeApiData()
        // Opens an external product page with ACTION_VIEW, which hands it to whatever app handles
        // web links.
        binding.tvChakraHealingQuestion.setOnClickListener {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://vendor.example/shop/chakraandhealing/chakra-and-healing.html")
                )
            )
        }
        // Cancels without returning data and slides the screen down, the same as onBackPressed.
        binding.imgClose.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        binding.tvDate.setOnClickListener {
            chooseDob()
        }
        binding.tvTime.setOnClickListener {
            chooseTob()
        }
        // The activity is passed as the listener, so the chosen country comes back through
        // onCountrySelected.
        binding.tvCountry.setOnClickListener {
            CountryListPopUp(
                this,
                AppUtils.countryList,
                this
            ).show(supportFragmentManager, "Country List")
        }
        // On a valid form, returns SKU_ID, CATEGORY and the built QUERY to the caller with
        // RESULT_OK and closes; no purchase starts in this path.
        binding.btnOffer.setOnClickListener {
            if (isValid()) {
                feedbackText = "Im try to buy chakra healing "
                val intent = Intent()
                // The !! throws a NullPointerException if getSkuData has no value for this
                // category.
                intent.putExtra("SKU_ID", RalberiaApplication.getSkuData("chakra-balancing")!!)
                intent.putExtra("CATEGORY", "chakra-balancing")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            } else {
                Toasty.error(
                    this@ChakraHealingActivity,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Shows the other-person form only for "for other" and hides it for "for me"; the
        // isChecked checks ignore calls where the id is not the checked button.
        binding.radioGroup1.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_for_me -> {
                    if (binding.rbForMe.isChecked) {
                        binding.rlForm.visibility = View.GONE
                    }
                }

                R.id.rb_for_other -> {
                    if (binding.rbForOther.isChecked) {
                        binding.rlForm.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Setting this after the listener is attached fires the listener, so the form starts
        // hidden.
        binding.rbForMe.isChecked = true
    }

    /**
     * When "for other" is checked, requires name, country, city, date, time and gender in that
     * order, sets message to the first missing one and returns false. When the form is valid it
     * sets selected_query and returns true. In "for me" mode no fields are checked.
     */
    fun isValid(): Boolean {
        if (binding.rbForOther.isChecked) {
            val fullName: String = binding.edtFullName.text.toString()
            val dob: String = binding.tvDate.text.toString()
            val tob: String = binding.tvTime.text.toString()
            val pob_country: String = binding.tvCountry.text.toString()
            val pob_city: String = binding.tvCity.text.toString()


            // Empty country and empty city both give the same birth-place message, so the user
            // cannot tell which one is missing.
            if (fullName.trim().isEmpty()) {
                message = "Please enter the name of the person"
                return false
            }
            if (pob_country.trim().isEmpty()) {
                message = "Please enter the birth place of the person"
                return false
            }
            if (pob_city.trim().isEmpty()) {
                message = "Please enter the birth place of the person"
                return false
            }

            if (dob.trim().isEmpty()) {
                message = "Please enter the date of birth of the person"
                return false
            }
            if (tob.trim().isEmpty()) {
                message = "Please enter the time of birth of the person"
                return false
            }
            // Passes only if one of the two gender buttons is checked.
            if (binding.rbFemale.isChecked || binding.rbMale.isChecked) {
            } else {
                message = "Please select gender"
                return false
            }
            // Gender is "Female" only when female is checked and male is not; otherwise it is
            // "Male". Example: Ana, female, 1990-03-05, 9:05:00, accurate time, Lima, Peru ends in
            // "Ana, Female, DOB:1990-03-05, TOB: 9:05:00, Birth time: Accurate, POB: Lima, Peru".
            selected_query =
                "Will you prepare a detailed Chakra report indicating my weak, strong, balanced and unbalanced chakras?" +
                        " Also provide the remedies for each unbalanced Chakra for:\n" +
                        fullName + ", " + (if (!binding.rbMale.isChecked && binding.rbFemale.isChecked) "Female" else "Male") +
                        ", " + "DOB:" + dob + ", " + "TOB: " + tob + ", " + "Birth time: " + (if (binding.cbTimeAccurate.isChecked) "Accurate" else "Inaccurate") +
                        ", " + "POB: " + pob_city + ", " + pob_country
        } else if (binding.rbForMe.isChecked) {
            // Fixed text with no personal details, because the report is for the user themself.
            selected_query =
                "Will you prepare a detailed Chakra report for me indicating my weak, strong, balanced and unbalanced chakras? Also provide me the remedies for each unbalanced Chakra."

        }

        return true
    }

    /**
     * Shows a date picker limited to today or earlier and writes the choice to tvDate as
     * yyyy-MM-dd.
     */
    fun chooseDob() {
        val c = Calendar.getInstance()
        val mMonth = c[Calendar.MONTH]
        val mDay = c[Calendar.DAY_OF_MONTH]
        // Opens on year 2000 but with today's month and day.
        val datePickerDialog = DatePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog,
            { datePicker, year, month, dayOfMonth ->
                var month = month
                // DatePicker months run from 0, so March comes in as 2 and becomes "03". With day
                // 5 the text is "2000-03-05".
                month++
                var input_month = month.toString()
                if (input_month.length == 1) {
                    input_month = "0$input_month"
                }
                var input_day = dayOfMonth.toString()
                if (input_day.length == 1) {
                    input_day = "0$input_day"
                }
                binding.tvDate.setText("$year-$input_month-$input_day")
            },
            2000,
            mMonth,
            mDay
        )
        // Sets the latest selectable date to the current moment, so birth dates cannot lie in the
        // future.
        datePickerDialog.datePicker.maxDate = c.timeInMillis
        datePickerDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        datePickerDialog.show()
    }

    /**
     * Shows a 24-hour time picker that opens at 11:12 and writes the choice to tvTime as H:mm:00.
     */
    fun chooseTob() {
        val timePickerDialog: TimePickerDialog
        val hour = 11
        val minute = 12
        timePickerDialog = TimePickerDialog(
            this,
            android.R.style.Theme_Holo_Light_Dialog,
            { view, hourOfDay, minutes ->
                var input_minute: String? = minutes.toString()
                if (input_minute!!.length == 1) {
                    input_minute = "0$input_minute"
                }
                // Only the minutes are padded: 9 h 5 min gives "9:05:00", while 14 h 30 min gives
                // "14:30:00".
                binding.tvTime.setText("$hourOfDay:$input_minute:00")
            },
            hour,
            minute,
            true
        )
        timePickerDialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        timePickerDialog.show()
    }

    /**
     * Maps each QueryViewModel state to UI work; states not listed here are ignored.
     */
    fun observeApiData() {
        viewModel.uiState().observe(this) { uiState ->
            when (uiState) {
                is QueryViewState.AskPaidQuerySuccess -> {
                    // Clears the prefix so later feedback for this screen no longer carries the
                    // purchase text.
                    feedbackText = ""
                    showPurchaseSubmitSuccess()
                    hideLoading()
                }

                is QueryViewState.Error -> {
                    hideLoading()
                }

                is QueryViewState.SubscriptionError -> {
                    hideLoading()
                    // Shows the server message in the subscription error sheet, which offers a
                    // link to FeedbackActivity.
                    showErrorDialog(uiState.message)
                }

                is QueryViewState.QueryError -> {
                    hideLoading()
                    // Here the state's message is logged in the place of a purchase token, and the
                    // same text is also sent as feedback.
                    addFirebaseLog(feedbackText + " With purchase token " + uiState.message + " error from server")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback =
                        feedbackText + " With purchase token " + uiState.message + " error from server"
                    viewModel.sendFeedBack(feedbackRequest)

                }

                is QueryViewState.PlaceQuerySuccess -> {
                    hideLoading()
                    // Keeps the query id for continueQuery and then launches the billing flow for
                    // the chakra product.
                    selected_query_id = uiState.userModel.id
                    continuePurchase(
                        RalberiaApplication.getSkuData(
                            "chakra-balancing"
                        )!!
                    )

                }

                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    showPurchaseSubmitSuccess()
                    hideLoading()
                }

                else -> {}
            }
        }
    }


    /**
     * Same cancel result and exit animation as the close button.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Forwards the listener to the bound service; does nothing while the service is not connected.
     */
    fun setPurchaseListener(purchaseResponseListener: PurchaseResponseListener?) {
        if (mService != null) {
            mService!!.setPurchaseListener(purchaseResponseListener)
        }
    }

    /**
     * Binds on every resume; on the first resume mService is still null, so the listener is
     * registered later in onServiceConnected.
     */
    override fun onResume() {
        bindService(
            Intent(this, BillingClientService::class.java),
            mConnection,
            BIND_AUTO_CREATE
        )
        // On later resumes the service is already bound, so the listener is registered again right
        // away.
        if (mService != null) {
            mService!!.setPurchaseListener(this)
        }
        super.onResume()
    }

    /**
     * Starts the billing flow for one cached product; the result arrives later in
     * onPurchaseUpdateListener.
     */
    private fun continuePurchase(productId: String) {
        // Returns silently if loadAllSKUs has not stored details for this id yet, for example
        // while the client is not ready.
        if (skuDetailHashMap[productId] == null) return
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                // retrieve a value for "productDetails" by calling queryProductDetailsAsync
                .setProductDetails(skuDetailHashMap[productId]!!)
                .build()
        )
        val billingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParamsList)
                .build()
        // Safe call: nothing launches while billingClient is null.
        billingClient?.launchBillingFlow(this@ChakraHealingActivity, billingFlowParams)
    }

    /**
     * Unbinds only if a connection was made; if the service disconnected earlier, mService is null
     * and no unbind happens.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * Binding callback that gives the activity its service, its billing client and its product
     * details; later calls here depend on this order.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, iBinder: IBinder) {
            var binder = iBinder as BillingClientService.LocalBinder
            mService = binder.service
            billingClient = mService!!.billingClientInstance
            setPurchaseListener(this@ChakraHealingActivity)
            // Runs after billingClient is set, because loadAllSKUs dereferences it with !!.
            loadAllSKUs()
        }

        // Only clears the service; the billingClient reference is kept.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Queries the chakra in-app product when the client is ready; otherwise prints a message and
     * the map stays as it is.
     */
    private fun loadAllSKUs() =
        if (billingClient!!.isReady()) {
            try {
                val productList =
                    mutableListOf<QueryProductDetailsParams.Product>()
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(RalberiaApplication.getSkuData("chakra-balancing")!!).setProductType(BillingClient.ProductType.INAPP)
                    .build()
                productList.add(product)
                val params = QueryProductDetailsParams.newBuilder().setProductList(productList)
                // The callback runs off the UI thread, so the map and label updates are posted
                // with runOnUiThread.
                billingClient!!.queryProductDetailsAsync(params.build()) { billingResult, skuDetailsList ->
                    runOnUiThread {
                        // The map is cleared only on an OK result with items; a failed or empty
                        // reply keeps the earlier entries.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                            skuDetailHashMap.clear()
                            for (skuDetails in skuDetailsList) {
                                if (skuDetails.productId == RalberiaApplication.getSkuData("chakra-balancing")!!) {
                                    // Label text is the localized prefix plus the store's
                                    // formatted price; the !! throws if the product has no
                                    // one-time offer.
                                    var price =
                                        resources.getString(R.string.des_chakra_healing_guru_price) + " " +
                                                skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                                    binding.desChakraHealingGuruPrice.text = price
                                }
                                // Every returned product is cached, not only the one whose price
                                // is shown.
                                skuDetailHashMap[skuDetails.productId] = skuDetails

                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // An exception thrown while the request is being built is printed and logged; the
                // async callback runs outside this try.
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else {
            // Prints to standard output, not to Logcat under a tag.
            println("Billing Client not ready")
        }

    /**
     * Callback for purchase results from the billing service. It branches on the response code and
     * sends feedback for each case, and it hands completed chakra purchases to continueQuery.
     */
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Checks only the first product of each purchase; a purchased chakra item shows
                // the loader and continues to the server.
                if (purchase.skus[0] == RalberiaApplication.getSkuData("chakra-balancing")!! && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback =
                        feedbackText + " With purchase token " + purchase.orderId
                    viewModel.sendFeedBack(feedbackRequest)
                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4 || purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    // This branch does not check the product id, and it applies to any purchase in
                    // state PENDING, 4 or UNSPECIFIED. Only UNSPECIFIED_STATE is labelled
                    // "unspecified"; the rest are labelled "Pending".
                    addFirebaseLog((if (purchase.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        feedbackText + " Got Purchase response: Pending"
                    }

                    else{
                        feedbackText + " Got Purchase response: unspecified"
                    }))
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = if (purchase.purchaseState != Purchase.PurchaseState.UNSPECIFIED_STATE) {
                        feedbackText + " Got Purchase response: Pending"
                    }  else {
                        feedbackText + " Got Purchase response: unspecified"
                    }
                    viewModel.sendFeedBack(feedbackRequest)
                }

            }

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // When purchases are given, the token of the first one is added to the cancel
            // feedback.
            val feedbackRequest = FeedbackRequest()
            if (purchases != null){
                addFirebaseLog(feedbackText + " Got Purchase error: User cancelled purchase with token " + purchases!![0].purchaseToken)
                feedbackRequest.feedback =
                    feedbackText + " Got Purchase error: User cancelled purchase with token " + purchases!![0].purchaseToken

            }
            else{
                addFirebaseLog(feedbackText + " Got Purchase error: User cancelled purchase")
                feedbackRequest.feedback =
                    feedbackText + " Got Purchase error: User cancelled purchase"
            }

            viewModel.sendFeedBack(feedbackRequest)
            // Handle an error caused by a user cancelling the purchase flow.
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            // The generic ERROR code is reported to the user and to the server as a declined card.
            addFirebaseLog(feedbackText + " Got Purchase error: Card declined")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: Card declined"
            viewModel.sendFeedBack(feedbackRequest)
            Toasty.error(
                this@ChakraHealingActivity,
                "Card declined",
                Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            // The next four codes each log and send one fixed message, with no UI feedback.
            addFirebaseLog(feedbackText + " Got Purchase error: Billing unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: Billing unavailable"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog(feedbackText + " Got Purchase error: Feature not supported")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: Feature not supported"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog(feedbackText + " Got Purchase error: Item unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: Item unavailable"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog(feedbackText + " Got Purchase error: Service Disconnected")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: Service Disconnected"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog(feedbackText + " Got Purchase error: Network Error")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: Network Error"
            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            // Sends the library's debug message, then looks up owned in-app purchases to recover a
            // chakra purchase that may already exist.
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " Got Purchase error: " + billingResult.debugMessage
            viewModel.sendFeedBack(feedbackRequest)
            // The inner billingResult shadows the outer one and is not checked; an owned purchase
            // is handled the same way as a new one.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, purchasesResult ->
                for (purchase: Purchase in purchasesResult) {
                    // Matches on the first product id of each owned purchase.
                    if (purchase.products[0] == RalberiaApplication.getSkuData("chakra-balancing")!!) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog(feedbackText + " Got already owned")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback =
                                feedbackText + " Got already owned"
                            viewModel.sendFeedBack(feedbackRequest)
                            showLoading()
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog(feedbackText + " Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback =
                                feedbackText + " Got Purchase error: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                        }
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same recovery as DEVELOPER_ERROR, but it shows no loader before continueQuery and
            // tells the user when payment is still pending.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            ) { billingResult, purchasesResult ->
                for (purchase: Purchase in purchasesResult) {
                    if (purchase.products[0] == RalberiaApplication.getSkuData("chakra-balancing")!!) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog(feedbackText + " Got already owned")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback =
                                feedbackText + " Got already owned"
                            viewModel.sendFeedBack(feedbackRequest)
                            // Uses selected_query_id as it stands; it is -1 if no
                            // PlaceQuerySuccess arrived in this activity.
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            addFirebaseLog(feedbackText + " Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback =
                                feedbackText + " Got Purchase error: Pending"
                            viewModel.sendFeedBack(feedbackRequest)
                            // Long toast, because the purchase can only be finished outside the
                            // app.
                            Toasty.info(
                                this@ChakraHealingActivity,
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
     * Success sheet shown after the paid query or the consumable token is accepted; its close icon
     * only dismisses it.
     */
    private fun showPurchaseSubmitSuccess() {
        val bottomSheetDialog = BottomSheetDialog(
            this@ChakraHealingActivity,
            R.style.BottomSheetDialogThemeDarkBg
        )
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_chakra_healing)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        closeButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Called by the country popup; writes the name that isValid later reads.
     */
    override fun onCountrySelected(country: String) {
        binding.tvCountry.setText(country)
    }

    /**
     * Sends selected_query as a chakra-balancing query with both flags set to "yes"; success
     * arrives as PlaceQuerySuccess, which starts the purchase.
     */
    private fun placeQuery() {
        var queryPlaceRequest = QueryPlaceRequest()
        queryPlaceRequest.query = selected_query
        queryPlaceRequest._extension = "yes"
        queryPlaceRequest.category = "chakra-balancing"
        queryPlaceRequest.for_senior_astrologer = "yes"
        viewModel.placeQuery(queryPlaceRequest)

    }

    /**
     * Reports the purchase and then asks the view model to attach its token to the placed query;
     * success comes back as AddConsumablePurchaseTokenSuccess.
     */
    private fun continueQuery(purchase: Purchase) {
        //Call consume response
        addFirebaseLog(feedbackText + " With purchase token " + purchase.purchaseToken + " and product id: " + RalberiaApplication.getSkuData(
            "transit"
        )!!)
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.feedback =
            feedbackText + " With purchase token " + purchase.orderId
        viewModel.sendFeedBack(feedbackRequest)
        // Read before the try only so the catch block can add the price to its message.
        var skuDetails =
            skuDetailHashMap.get(RalberiaApplication.getSkuData("chakra-balancing")!!)
        try {
            var saveConsumableRequest = AndroidConsumableRequest()
            // Links the token to the query id stored on PlaceQuerySuccess, and adds the SKU and
            // the app's package name.
            saveConsumableRequest.query_id = selected_query_id
            saveConsumableRequest.sku = RalberiaApplication.getSkuData("chakra-balancing")!!
            saveConsumableRequest.purchase_token = purchase.purchaseToken
            saveConsumableRequest.app_package_name = getApplicationContext().getPackageName()
            // Any exception thrown while building or sending the request goes to the catch below.
            viewModel.addConsumablePurchaseTokenToQuery(saveConsumableRequest)

        } catch (e: Exception) {
            // The catch dereferences the cached details with !!, so it throws itself if the
            // product was never loaded.
            addFirebaseLog(
                feedbackText + " With purchase token " + purchase.orderId + " error while parsing amount " + skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice
            )
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                feedbackText + " With purchase token " + purchase.orderId + " error while parsing amount " + skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice
            viewModel.sendFeedBack(feedbackRequest)
        }

    }

    /**
     * Fills the error sheet's info text with the given message and wires its two buttons.
     */
    @SuppressLint("CutPasteId")
    private fun showErrorDialog(message: String) {
        val bottomSheetDialog = BottomSheetDialog(
            this,
            R.style.BottomSheetDialogThemeDarkBg
        )
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up)
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val contactSupport = bottomSheetDialog.findViewById<Button>(R.id.btn_contact)!!
        var title = bottomSheetDialog.findViewById<TextView>(R.id.tv_info)!!
        title.text = message
        // Contact opens the feedback screen and closes the sheet; the close icon only closes it.
        contactSupport.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            bottomSheetDialog.dismiss()
        }
        closeButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }
}
