/*
 * Collects a second person's birth details for a romance compatibility report and ties that form
 * to Play Billing and the query view model. The offer button runs isValid, which builds a query
 * sentence; the button then hands that sentence back to the calling screen with the product id and
 * category, and closes. Separately, onResume binds BillingClientService, and the connection
 * callback takes its BillingClient, registers this activity as purchase listener and loads product
 * details into skuDetailHashMap, which continuePurchase and continueQuery read later. View-model
 * states drive the purchase chain: a placed query stores its id and launches billing, a bought
 * product goes through continueQuery, and success states show a bottom sheet. Most billing
 * outcomes are also reported as feedback text prefixed by feedbackText.
 */
package com.ralberia.app.ui.romancecompatibility

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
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
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityRomanceCompatibilityBinding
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

@AndroidEntryPoint(BaseActivity::class)
class RomanceCompatibilityActivity : Hilt_RomanceCompatibilityActivity<ActivityRomanceCompatibilityBinding, QueryViewModel>(),
    PurchaseResponseListener,
    OnCountrySelectedListener {


    /**
     * Taken from the bound service in onServiceConnected and null until then; the !! uses in
     * loadAllSKUs, continuePurchase and the purchase callbacks depend on that connection having
     * happened first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set on connect and cleared on disconnect; onResume and onDestroy test it to decide whether
     * to re-register the listener or unbind.
     */
    private var mService: BillingClientService? = null
    /**
     * Holds the text of the first failed check from isValid, shown in a toast when the offer
     * button is tapped with incomplete fields.
     */
    private var message = ""
    /**
     * Prefix for every feedback and log string in the billing paths; set when the offer is tapped,
     * and set to empty by both success states in observeApiData.
     */
    private var feedbackText: String = ""
    /**
     * Full query sentence built by isValid and returned to the caller as the QUERY extra.
     */
    private var selected_query = ""
    /**
     * Product details keyed by product id, filled by loadAllSKUs; continuePurchase needs the
     * romance-compatibility entry to be present, or its !! throws.
     */
    var skuDetailHashMap: HashMap<String, ProductDetails> = HashMap()
    /**
     * Stays -1 until a PlaceQuerySuccess state stores the server's query id; continueQuery sends
     * whatever value it holds at that moment.
     */
    var selected_query_id = -1
    private val mConnection: ServiceConnection = object : ServiceConnection {
        // when connected, we'll set the reference to our service and set the purchase listener to us
        override fun onServiceConnected(className: ComponentName, service: IBinder) { // cast the IBinder and get the BillingClientService instance
            // The cast expects the service to hand back its LocalBinder, which gives direct access
            // to the service instance.
            val binder = service as BillingClientService.LocalBinder
            mService = binder.getService()
            billingClient = mService!!.billingClientInstance
            // Registration and the product lookup must wait for this callback, because bindService
            // in onResume returns before the connection exists.
            setPurchaseListener(this@RomanceCompatibilityActivity)
            loadAllSKUs()
        }


        // Only mService is cleared here; billingClient keeps the instance taken at connect time.
        override fun onServiceDisconnected(arg0: ComponentName) { // reset the reference when disconnected
            mService = null
        }
    }

    override fun getViewModel(): QueryViewModel {
        return queryViewModel
    }

    /**
     * The viewModels delegate creates this lazily on first access and keeps it across
     * configuration changes; getViewModel hands the base class this same instance.
     */
    private val queryViewModel: QueryViewModel by viewModels<QueryViewModel>()

    override fun getViewBinding(): ActivityRomanceCompatibilityBinding {
        return ActivityRomanceCompatibilityBinding.inflate(layoutInflater)
    }

    /**
     * Starts observing view-model states, then wires the close, date, time, country and offer
     * handlers.
     */
    override fun onObserve() {
        observeApiData()
        binding.imgClose.setOnClickListener {
            finish()
        }

        binding.tvDate.setOnClickListener {
            chooseDob()
        }

        binding.tvTime.setOnClickListener {
            chooseTob()
        }

        // The popup reports the choice back through onCountrySelected, because this activity is
        // passed in as its listener.
        binding.tvCountry.setOnClickListener {
            val countrySelectionListBottmSheet =
                CountryListPopUp(this, AppUtils.countryList, this)
            countrySelectionListBottmSheet.show(
                supportFragmentManager,
                "Country List"
            )
        }

        // The offer does not start billing itself: with valid fields it returns the product id,
        // category and built query to the caller as RESULT_OK extras and closes this screen.
        binding.btnOffer.setOnClickListener {
            if (isValid()) {
                feedbackText = "Im try to buy romance compatibility "
                val i = Intent()
                // Throws if getSkuData has no value for this key.
                val skuId = RalberiaApplication.getSkuData("romance-compatibility")!!
                i.putExtra("SKU_ID", skuId)
                i.putExtra("CATEGORY", "romance-compatibility")
                i.putExtra("QUERY", selected_query)
                setResult(RESULT_OK, i)
                finish()

            } else {
                Toasty.error(
                    this,
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }


    /**
     * Checks fields in a fixed order (name, country, city, date, time, gender) and stops at the
     * first failure, storing its text in message; only when every check passes is selected_query
     * rebuilt. Trimming with it <= ' ' strips spaces and control characters, so a name of only
     * spaces counts as empty. Country and city failures share the same message.
     */
    fun isValid(): Boolean {
        val name: String = binding.edtFullName.text.toString()
        val date: String = binding.tvDate.text.toString()
        val time: String = binding.tvTime.text.toString()
        val country: String = binding.tvCountry.text.toString()
        val city: String = binding.tvCity.text.toString()

        if (name.trim { it <= ' ' }.isEmpty()) {
            message = "Please enter the name of the person"
            return false
        } else if (country.trim { it <= ' ' }.isEmpty()) {
            message = "Please enter the birth place of the person"
            return false
        } else if (city.trim { it <= ' ' }.isEmpty()) {
            message = "Please enter the birth place of the person"
            return false
        } else if (date.trim { it <= ' ' }.isEmpty()) {
            message = "Please enter the date of birth of the person"
            return false
        } else if (time.trim { it <= ' ' }.isEmpty()) {
            message = "Please enter the time of birth of the person"
            return false
        } else if (!binding.rbFemale.isChecked && !binding.rbMale.isChecked){
            message = "Please select gender"
            return false
        }

        // Female only when the female button is checked and male is not; the check above
        // guarantees one of them is checked, so every other case is written as Male.
        var femaleStatus = !binding.rbMale.isChecked && binding.rbFemale.isChecked
        // With all fields filled, the tail reads like ", Female, DOB:1995-03-07, TOB: 9:05:00,
        // Birth time: Accurate, POB: city, country", where the accuracy word comes from the
        // checkbox.
        val query =
            "Will you provide me a Romance Compatibility Analysis Report with compatibility assessments and insights into the dynamics of a relationship, providing a roadmap for navigating challenges and amplifying shared strengths with $name, ${if (femaleStatus) "Female" else "Male"}, DOB:$date, TOB: $time, Birth time: ${if (binding.cbTimeAccurate.isChecked) "Accurate" else "Inaccurate"}, POB: $city, $country"
        selected_query = query
        return true
    }

    @SuppressLint("SetTextI18n")
    fun chooseDob() {
        // The picker opens at year 2000 with today's month and day; only the month and day come
        // from this calendar.
        val mcurrentDate = Calendar.getInstance()

        val datePickerDialog = DatePickerDialog(
            this, android.R.style.Theme_Holo_Light_Dialog,
            { _, selectedYear, selectedMonth, selectedDay ->
                // Display Selected date in TextView
                var month = (selectedMonth + 1).toString()
                // The month arrives zero-based and was shifted by one above; single-digit values
                // get a leading zero here, and for the day below, so year 1995, month index 2, day
                // 7 is written as 1995-03-07.
                month = if (month.length == 1) "0$month" else month
                var day = selectedDay.toString()
                day = if (day.length == 1) "0$day" else day
                binding.tvDate.setText("${selectedYear}-$month-$day")

            }, 2000, mcurrentDate[Calendar.MONTH],
            mcurrentDate[Calendar.DAY_OF_MONTH]
        )
        // Caps selection at the current moment, so no future birth date can be chosen.
        datePickerDialog.datePicker.maxDate = mcurrentDate.timeInMillis
        datePickerDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        datePickerDialog.show()
    }

    @SuppressLint("SetTextI18n")
    fun chooseTob() {

        // A 24-hour picker that opens at 11:12.
        TimePickerDialog(
            this, android.R.style.Theme_Holo_Light_Dialog,
            { _, hourOfDay, minute ->
                var minuteText = minute.toString()
                // Only minutes are padded, hours are not: 9 h 5 min becomes 9:05:00, 14 h 30 min
                // becomes 14:30:00, and seconds are always written as 00.
                minuteText = if (minuteText.length == 1) "0$minuteText" else minute.toString()
                binding.tvTime.setText("$hourOfDay:$minuteText:00")

            }, 11, 12, true
        ).apply {
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            show()
        }
    }


    /**
     * Maps each QueryViewState to a UI reaction; every listed branch hides the loading indicator,
     * and states not listed fall into the empty else.
     */
    @SuppressLint("SetTextI18n")
    fun observeApiData() {

        queryViewModel.uiState().observe(this) {
            when (it) {
                is QueryViewState.AskPaidQuerySuccess -> {
                    // Both success states clear feedbackText before showing the confirmation
                    // sheet.
                    feedbackText = ""
                    showPurchaseSubmitSuccess()
                    hideLoading()
                }

                is QueryViewState.PlaceQuerySuccess -> {
                    hideLoading()
                    // Stored before billing starts, so continueQuery can attach the purchase token
                    // to this query id.
                    selected_query_id = it.userModel.id
                    // Relies on loadAllSKUs having cached this product's details, since
                    // continuePurchase looks them up by this id.
                    continuePurchase(RalberiaApplication.getSkuData("romance-compatibility")!!)
                }

                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    feedbackText = ""
                    showPurchaseSubmitSuccess()
                    hideLoading()
                }

                is QueryViewState.Error -> {
                    hideLoading()
                }

                is QueryViewState.QueryError -> {
                    hideLoading()
                    // Server errors are both logged and sent as feedback, with the server message
                    // placed after the words "With purchase token".
                    addFirebaseLog("$feedbackText With purchase token ${it.message} error from server")
                    val request = FeedbackRequest()
                    request.setFeedback("$feedbackText With purchase token ${it.message} error from server")
                    queryViewModel.sendFeedBack(request)
                }

                is QueryViewState.SubscriptionError -> {
                    hideLoading()
                    // Shows the server's message in a sheet that offers a route to
                    // FeedbackActivity.
                    showErrorDialog(it.message)
                }

                else -> {

                }
            }
        }
    }

    /**
     * Back also finishes with RESULT_OK but sets no extras, unlike the offer button, and replaces
     * the exit animation with the two app animations.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Does nothing while no service is bound, because of the safe call.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener) {
        mService?.setPurchaseListener(listener)
    }

    /**
     * Binds the billing service and registers this activity as its purchase listener.
     */
    override fun onResume() {
        // Runs on every resume; BIND_AUTO_CREATE creates the service if needed, and the real setup
        // happens later in onServiceConnected.
        bindService(
            Intent(this, BillingClientService::class.java), mConnection, BIND_AUTO_CREATE
        )
        // On later resumes, when a connection already exists, re-registers at once instead of
        // waiting for the callback.
        if (mService != null) {
            mService?.setPurchaseListener(this@RomanceCompatibilityActivity)
        }
        super.onResume()
    }

    /**
     * Launches the billing flow for the given product.
     */
    private fun continuePurchase(productId: String) {
        // Builds a one-product request from the cached details; the outcome of the flow arrives
        // later in onPurchaseUpdateListener through the service's listener.
        val productList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetailHashMap[productId]!!)
                .build()
        )

        val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productList)
            .build()
        // Passes this activity so the billing UI can be shown on top of it.
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinds only after a connection was seen, since unbindService throws
        // IllegalArgumentException for a connection that is not registered.
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * Expression-bodied if/else: it queries details for the single romance-compatibility product
     * only when the client reports ready, and otherwise just prints a message.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            val productList: MutableList<QueryProductDetailsParams.Product> = ArrayList()
            val skuId = RalberiaApplication.getSkuData("romance-compatibility")!!
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                .setProductId(skuId)
                .setProductType(BillingClient.ProductType.INAPP)
                .build())
            val queryProductDetailsParams =
                QueryProductDetailsParams.newBuilder().setProductList(productList).build()
            // The response is handled inside runOnUiThread, so the price label and the map are
            // touched on the main thread.
            billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult, productDetails ->
                runOnUiThread {
                    // A failed or empty result leaves the previous map untouched, while a good
                    // result replaces its whole content.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetails.isNotEmpty()) {
                        skuDetailHashMap.clear()
                        for (skuDetail in productDetails) {
                            if (skuDetail.productId == RalberiaApplication.getSkuData("romance-compatibility")!!) {
                                // For the matching product, the label reads the string resource, a
                                // space, then the formatted price; the !! expects one-time offer
                                // details, which this INAPP query asks for.
                                val priceText =
                                    resources.getString(R.string.des_romance_compability_guru_price)
                                val price =
                                    skuDetail.oneTimePurchaseOfferDetails!!.formattedPrice
                                binding.desGuruPrice.text = priceText + " " + price
                            }
                            skuDetailHashMap[skuDetail.productId] = skuDetail
                        }
                    }
                }

            }

        } catch (ex: java.lang.Exception) {
            // Failures while building or sending the query are only logged, and no retry follows.
            ex.printStackTrace()
            Log.e("Error: ", ex.message ?: ex.toString())
        }
    } else {
        println("Billing Client not ready")
    }

    /**
     * Receives purchase outcomes from the service and branches on the response code. Only the OK,
     * DEVELOPER_ERROR and ITEM_ALREADY_OWNED paths can reach continueQuery, and response codes not
     * listed here are ignored.
     */
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult, purchases: MutableList<Purchase>?
    ) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only the first sku of each purchase is compared, and only state 1 for this
                // product goes on to continueQuery; states 2 or 4 are reported as Pending and
                // state 0 as unspecified, whatever the product.
                if (purchase.skus[0] == RalberiaApplication.getSkuData("romance-compatibility")!! && purchase.purchaseState == 1) {
                    val feedbackBody = FeedbackRequest()
                    feedbackBody.setFeedback("$feedbackText With purchase token ${purchase.orderId}")
                    queryViewModel.sendFeedBack(feedbackBody)
                    // The loading indicator stays up until one of the states observed in
                    // observeApiData hides it.
                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == 2 || purchase.purchaseState == 4) {
                    addFirebaseLog("$feedbackText Got Purchase response: Pending")
                    val feedbackBody = FeedbackRequest()
                    feedbackBody.setFeedback("$feedbackText Got Purchase response: Pending")
                    queryViewModel.sendFeedBack(feedbackBody)
                } else if (purchase.purchaseState == 0) {
                    addFirebaseLog("$feedbackText Got Purchase response: unspecified")
                    val feedbackBody = FeedbackRequest()
                    feedbackBody.setFeedback("$feedbackText Got Purchase response: unspecified")
                    queryViewModel.sendFeedBack(feedbackBody)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val feedbackBody = FeedbackRequest()
            if (purchases != null) {
                // When a list is present, only the first purchase's token is quoted.
                addFirebaseLog("$feedbackText Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                feedbackBody.setFeedback("$feedbackText Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
            } else {
                addFirebaseLog("$feedbackText Got Purchase error: User cancelled purchase")
                feedbackBody.setFeedback("$feedbackText Got Purchase error: User cancelled purchase")
            }
            queryViewModel.sendFeedBack(feedbackBody)

        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog("$feedbackText Got Purchase error: Card declined")
            val feedbackBody = FeedbackRequest()
            feedbackBody.setFeedback("$feedbackText Got Purchase error: Card declined")
            queryViewModel.sendFeedBack(feedbackBody)
            // Among the direct error branches, this is the only one that also shows a toast.
            Toasty.error(
                this, "Card declined", Toast.LENGTH_SHORT
            ).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("$feedbackText Got Purchase error: Billing unavailable")
            val feedbackBody = FeedbackRequest()
            feedbackBody.setFeedback("$feedbackText Got Purchase error: Billing unavailable")
            queryViewModel.sendFeedBack(feedbackBody)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("$feedbackText Got Purchase error: Feature not supported")
            val feedbackBody = FeedbackRequest()
            feedbackBody.setFeedback("$feedbackText Got Purchase error: Feature not supported")
            queryViewModel.sendFeedBack(feedbackBody)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("$feedbackText Got Purchase error: Item unavailable")
            val feedbackBody = FeedbackRequest()
            feedbackBody.setFeedback("$feedbackText Got Purchase error: Item unavailable")
            queryViewModel.sendFeedBack(feedbackBody)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("$feedbackText Got Purchase error: Service Disconnected")
            val feedbackBody = FeedbackRequest()
            feedbackBody.setFeedback("$feedbackText Got Purchase error: Service Disconnected")
            queryViewModel.sendFeedBack(feedbackBody)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("$feedbackText Got Purchase error: Network Error")
            val feedbackBody = FeedbackRequest()
            feedbackBody.setFeedback("$feedbackText Got Purchase error: Network Error")
            queryViewModel.sendFeedBack(feedbackBody)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            val feedbackBody = FeedbackRequest()
            // Reports the library's debug message, then re-reads owned in-app purchases and
            // resumes any state-1 purchase of this product. This works like the ITEM_ALREADY_OWNED
            // path below, but also shows the loading indicator.
            feedbackBody.setFeedback("$feedbackText Got Purchase error: " + billingResult.debugMessage)
            queryViewModel.sendFeedBack(feedbackBody)
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { _, purchases ->
                for (purchase in purchases) {
                    if (purchase.products[0] == RalberiaApplication.getSkuData("romance-compatibility")!!) {
                        if (purchase.purchaseState
                            == 1
                        ) {
                            addFirebaseLog("$feedbackText Got already owned")
                            val feedbackBody = FeedbackRequest()
                            feedbackBody.setFeedback("$feedbackText Got already owned")
                            queryViewModel.sendFeedBack(feedbackBody)
                            showLoading()
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == 2 || purchase.purchaseState == 4) {
                            addFirebaseLog("$feedbackText Got Purchase error: Pending")
                            val feedbackBody = FeedbackRequest()
                            feedbackBody.setFeedback("$feedbackText Got Purchase error: Pending")
                            queryViewModel.sendFeedBack(feedbackBody)
                        }
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Looks up existing in-app purchases. A matching one in state 1 is passed to
            // continueQuery so its token is attached to the query, while one in state 2 or 4 gets
            // a waiting toast.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { _, purchases ->
                for (purchase in purchases) {
                    if (purchase.products[0] == RalberiaApplication.getSkuData("romance-compatibility")!!) {
                        if (purchase.purchaseState
                            == 1
                        ) {
                            addFirebaseLog("$feedbackText Got already owned")
                            val feedbackBody = FeedbackRequest()
                            feedbackBody.setFeedback("$feedbackText Got already owned")
                            queryViewModel.sendFeedBack(feedbackBody)
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == 2 || purchase.purchaseState == 4) {
                            addFirebaseLog("$feedbackText Got Purchase error: Pending")
                            val feedbackBody = FeedbackRequest()
                            feedbackBody.setFeedback("$feedbackText Got Purchase error: Pending")
                            queryViewModel.sendFeedBack(feedbackBody)
                            Toasty.info(
                                this, "Waiting for payment completion.", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }


        }
    }

    @SuppressLint("SetTextI18n")
    private fun showPurchaseSubmitSuccess() {
        // Confirmation sheet; the layout must contain ic_close, or the !! throws.
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.bottom_sheet_romance_compatibility)
        dialog.findViewById<ImageView>(R.id.ic_close)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Callback from CountryListPopUp that fills the country field with the chosen name.
     */
    override fun onCountrySelected(country: String) {
        binding.tvCountry.setText(country)
    }

    private fun placeQuery(query: String) {
        // Sends the query with its extension, category and for_senior_astrologer values; success
        // comes back as PlaceQuerySuccess, which stores the id and launches the purchase.
        val placeQueryBody = QueryPlaceRequest()
        placeQueryBody.setQuery(query)
        placeQueryBody.set_extension("yes")
        placeQueryBody.setCategory("romance-compatibility")
        placeQueryBody.setFor_senior_astrologer("yes")
        queryViewModel.placeQuery(placeQueryBody)

    }


    private fun continueQuery(purchase: Purchase) {
        // Reports consumption first, then asks the view model to attach the token, sku, package
        // name and selected_query_id to the server query; success comes back as
        // AddConsumablePurchaseTokenSuccess.
        addFirebaseLog(
            "$feedbackText" + "With purchase token " + purchase.purchaseToken +
                    " and product id: ${RalberiaApplication.getSkuData("romance-compatibility")!!}" + " consume success"
        )
        val feedBackRequest = FeedbackRequest()
        feedBackRequest.setFeedback("$feedbackText" + "With purchase token " + purchase.orderId + " consume success")
        queryViewModel.sendFeedBack(feedBackRequest)

        // Looked up only for the catch branch, whose !! needs skuDetailHashMap to hold this
        // product.
        val detail = skuDetailHashMap[RalberiaApplication.getSkuData("romance-compatibility")!!]
        try {
            val consumableRequest = AndroidConsumableRequest()
            consumableRequest.setQuery_id(selected_query_id)
            consumableRequest.setSku(RalberiaApplication.getSkuData("romance-compatibility")!!)
            consumableRequest.setPurchase_token(purchase.purchaseToken)
            consumableRequest.setApp_package_name(applicationContext.packageName)
            queryViewModel.addConsumablePurchaseTokenToQuery(consumableRequest)
        } catch (e: Exception) {
            addFirebaseLog(
                "$feedbackText" + "With purchase token " + purchase.orderId + " error while parsing amount " + detail!!.oneTimePurchaseOfferDetails!!.formattedPrice
            )
            val feedBackRequest = FeedbackRequest()
            feedBackRequest.setFeedback("$feedbackText" + "With purchase token " + purchase.orderId + " error while parsing amount " + detail.oneTimePurchaseOfferDetails!!.formattedPrice)
            queryViewModel.sendFeedBack(feedBackRequest)
        }
    }

    private fun showErrorDialog(message: String) {
        // Error sheet: shows the given text, and its contact button opens FeedbackActivity and
        // dismisses the sheet, while the close icon only dismisses it.
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.subscription_error_pop_up)
        val close = dialog.findViewById<ImageView>(R.id.ic_close)!!
        val contact = dialog.findViewById<Button>(R.id.btn_contact)!!
        val tvInfo = dialog.findViewById<TextView>(R.id.tv_info)!!
        tvInfo.text = message
        contact.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            dialog.dismiss()
        }
        close.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
