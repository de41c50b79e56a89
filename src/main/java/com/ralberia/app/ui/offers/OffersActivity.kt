/*
 * Shows a catalogue of paid astrology readings and either hands the chosen horoscope back to the
 * calling screen or opens a detail screen for the other offers. Every tile first checks the stored
 * auth token and shows a sign-in sheet if it is empty. Horoscope tiles end the activity with
 * SKU_ID, CATEGORY and QUERY extras. The other tiles go through startForOfferDetail, which
 * forwards the child screen's result. When the billing service binds, product details are loaded
 * into skuDetailHashMap; a purchase update then reports feedback and calls continueQuery, which
 * sends the purchase token to the server through the view model.
 */
package com.ralberia.app.ui.offers

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.text.format.DateFormat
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
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityOffersBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.ui.chakrahealing.ChakraHealingActivity
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.luckyGemstone.LuckyGemstoneActivity
import com.ralberia.app.ui.romancecompatibility.RomanceCompatibilityActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.vedicMantra.VedicMantraActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.util.Calendar
import java.util.Date

@AndroidEntryPoint(BaseActivity::class)
class OffersActivity : Hilt_OffersActivity<ActivityOffersBinding, QueryViewModel>(),
    PurchaseResponseListener {
    /**
     * Product details keyed by productId, filled only by loadAllSKUs and read by continuePurchase
     * and continueQuery. It stays empty until the billing service has connected and the user has a
     * non-empty auth token.
     */
    var skuDetailHashMap = HashMap<String, ProductDetails>()
    /**
     * Returns the same lazily created instance that observeApiData observes, so the base class and
     * this screen share one view model.
     */
    override fun getViewModel(): QueryViewModel {
        return queryViewModel
    }

    /**
     * Created on first access by the viewModels() delegate and scoped to this activity, so it
     * survives configuration changes.
     */
    private val queryViewModel: QueryViewModel by viewModels()
    /**
     * Inflates a new binding from layoutInflater each time it is called.
     */
    override fun getViewBinding(): ActivityOffersBinding {
        return ActivityOffersBinding.inflate(layoutInflater)
    }

    /**
     * Starts observing view-model state first, then works out the three date labels once. The
     * click listeners capture those labels, so they stay fixed until the activity is created
     * again, even across a month boundary.
     */
    override fun onObserve() {
        observeApiData()
        // Calendar.MONTH counts from zero, so "< Calendar.MAY" means January to April, which keep the current
        // year. From May on, the yearly tile names the next year. For example, month index 2
        // (March) shows the current year, while index 5 (June) shows the current year + 1.
        val currentYear =
            if (Calendar.getInstance().get(Calendar.MONTH) < Calendar.MAY)
                Calendar.getInstance().get(Calendar.YEAR)
            else
                Calendar.getInstance().get(Calendar.YEAR) + 1
        // android.text.format.DateFormat with "MMMM" gives the full month name in the default
        // locale, e.g. "March".
        val currentMonth =
            DateFormat.format("MMMM", Date()) as String
        val calendar = Calendar.getInstance()
        calendar.time = Date()
        // Calendar.add rolls into the next year and clamps the day. For example, December 15 gives
        // January of the following year, and January 31 gives the last day of February, so the
        // label is always the next calendar month.
        calendar.add(Calendar.MONTH, 1)
        val nextMonth = DateFormat.format("MMMM", calendar.time) as String
        // Each label puts a line break before the word Horoscope, so the tile text shows on two
        // lines.
        binding.tvYearlyHoroscope.text = "$currentYear Yearly\nHoroscope"
        binding.tvThisMth.text = "$currentMonth \nHoroscope"
        binding.tvNextMth.text = "$nextMonth \nHoroscope"
        // Close reports RESULT_OK with no data, so the caller sees success but finds no SKU_ID
        // extra.
        binding.imgClose.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        // Next-month tile. getString falls back to "", so a missing token key and an empty token
        // both count as signed out and show the sign-in sheet instead.
        binding.imgNextMth.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                // Looks up the store product id for this category. It is put into the result under
                // SKU_ID next to the category and the question text, and setResult must run before
                // finish for the caller to get them.
                query_id =
                    RalberiaApplication.getSkuData("monthly-horoscope-next-month")
                feedbackText = "Im trying to buy next month horoscope."
                selected_query = "What is my monthly horoscope reading for $nextMonth ?"
                // The intent has no component; it only carries data back through setResult.
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "monthly-horoscope-next-month")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Same flow as the next-month tile, but with the current month's name and the this-month
        // category.
        binding.imgThisMth.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                query_id =
                    RalberiaApplication.getSkuData("monthly-horoscope-this-month")
                feedbackText = "Im trying to buy this month horoscope."
                selected_query = "What is my monthly horoscope reading for $currentMonth ?"
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "monthly-horoscope-this-month")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Same as the yearly card below. The question is the insight_guru_txt string, a space, the
        // year label computed above, and a full stop.
        binding.btnHoroscopeOrder.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                selected_query =
                    getString(R.string.insight_guru_txt) + " " + currentYear + "."
                query_id = RalberiaApplication.getSkuData("yearly-horoscope")
                feedbackText = "Im trying to buy yearly horoscope."
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "yearly-horoscope")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Opens the detail screen through startForOfferDetail so its result can be forwarded to
        // this screen's caller. FLAG_ACTIVITY_SINGLE_TOP stops a second copy being created if that
        // screen is already on top.
        binding.btnAstrologicalRemedy.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, NavagrahaPujaActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                // Plays the slide-up animation for the screen just launched; it has to follow the
                // launch call.
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        // Same gated launch as above, but for the birth time rectification screen.
        binding.btnBirthRectification.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, BirthTimeRectificationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        // Card twin of btnHoroscopeOrder; it builds the same question and returns the same three
        // extras.
        binding.cvYearlyHoroscope.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                selected_query =
                    getString(R.string.insight_guru_txt) + " " + currentYear + "."
                query_id = RalberiaApplication.getSkuData("yearly-horoscope")
                feedbackText = "Im trying to buy yearly horoscope."
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "yearly-horoscope")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Card twin of the imgThisMth tile, with identical extras.
        binding.cvThisMonthHoroscope.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                selected_query = "What is my monthly horoscope reading for $currentMonth ?"
                query_id =
                    RalberiaApplication.getSkuData("monthly-horoscope-this-month")
                feedbackText = "Im trying to buy this month horoscope."
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "monthly-horoscope-this-month")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Card twin of the imgNextMth tile, with identical extras.
        binding.cvNextMonthHoroscope.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                selected_query = "What is my monthly horoscope reading for $nextMonth ?"
                query_id =
                    RalberiaApplication.getSkuData("monthly-horoscope-next-month")
                feedbackText = "Im trying to buy next month horoscope."
                val intent = Intent()
                intent.putExtra("SKU_ID", query_id)
                intent.putExtra("CATEGORY", "monthly-horoscope-next-month")
                intent.putExtra("QUERY", selected_query)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        // Card twin of btnAstrologicalRemedy; both open NavagrahaPujaActivity.
        binding.cvNavagrahaPuja.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, NavagrahaPujaActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        // Card twin of btnBirthRectification.
        binding.cvBirthtimeRectification.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, BirthTimeRectificationActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        // The remaining cards follow the same pattern: check sign-in, then open their own detail
        // screen through startForOfferDetail.
        binding.cvChakraBalance.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, ChakraHealingActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        binding.cvRomanceCompatibility.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, RomanceCompatibilityActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        binding.cvPersonalVedicMantra.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, VedicMantraActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
        binding.cvLuckyGems.setOnClickListener {
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token == "")
                showSignInSignupDialog()
            else {
                val intent = Intent(this, LuckyGemstoneActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                startForOfferDetail.launch(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
    }

    /**
     * Back behaves exactly like the close button: it returns RESULT_OK with no data and plays the
     * slide-down exit.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. Whether it is non-null also
     * decides whether onDestroy unbinds.
     */
    private var mService: BillingClientService? = null
    /**
     * Taken from the bound service and never cleared. loadAllSKUs, continuePurchase and the
     * purchase callbacks all dereference it with !!, so they need the service to have connected
     * first or they throw NullPointerException.
     */
    private var billingClient: BillingClient? = null
    /**
     * Runs after a successful sign-in or profile completion. It starts MainActivityNew with
     * IS_FROM_OFFER=true and calls finishAffinity, which closes this activity and the ones below
     * it in the task.
     */
    private fun restartCurrentActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
        intent.putExtra("IS_FROM_OFFER", true)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * Question text set by the horoscope tiles.
     */
    private var selected_query: String = ""
    /**
     * Server id of the placed query. It is -1 until a PlaceQuerySuccess state arrives, and that
     * value is what continueQuery sends if none did.
     */
    private var selected_query_id: Int = -1
    /**
     * Copy of query_id taken when the query was placed, and sent as the sku in the consumable
     * request.
     */
    private var selected_sku_id: String? = null
    /**
     * Launches the store purchase sheet for a product that loadAllSKUs has already fetched. If the
     * id has no entry in the map, it returns without launching and without telling the user. The
     * outcome of the flow arrives later in onPurchaseUpdateListener through the service listener.
     */
    private fun continuePurchase(sku_id: String) {
        if (skuDetailHashMap[sku_id] != null) {
            val productDetailsParamsList = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(skuDetailHashMap[sku_id]!!)
                    .build()
            )

            val billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .build()
            // The BillingResult returned here is not examined; success or failure is handled only
            // by the purchase listener.
            billingClient!!.launchBillingFlow(
                this,
                billingFlowParams
            )
        }
    }

    /**
     * Turns view-model states into UI. In-progress shows the loader, and most other states hide
     * it. States not listed fall into the empty else branch.
     */
    private fun observeApiData() {
        queryViewModel.uiState().observe(this) { uiState ->
            when (uiState) {
                is QueryViewState.AskQuerySuccess -> {
                    // Clears the feedback prefix so that later log lines do not carry the previous
                    // selection's text.
                    feedbackText = ""
                    hideLoading()
                }
                is QueryViewState.AskPaidQuerySuccess -> {
                    feedbackText = ""
                    // A paid query has succeeded; the success sheet is shown before the loader is
                    // hidden.
                    showQuerySuccessDialog()
                    hideLoading()
                }
                is QueryViewState.QueryInProgress -> {
                    showLoading()
                }
                is QueryViewState.Error -> {
                    hideLoading()
                }
                is QueryViewState.QueryError -> {
                    hideLoading()
                    // The server message is put after the words "With purchase token", and the
                    // same text goes both to the Firebase log and to the feedback endpoint.
                    addFirebaseLog("$feedbackText With purchase token ${uiState.message} error from server")
                    val request = FeedbackRequest()
                    request.feedback = "$feedbackText With purchase token ${uiState.message} error from server"
                    queryViewModel.sendFeedBack(request)
                }
                is QueryViewState.PlaceQuerySuccess -> {
                    hideLoading()
                    // Order matters here. The query id is stored, then query_id is copied into
                    // selected_sku_id, then the purchase is launched. If query_id is null, the !!
                    // throws before the billing flow starts.
                    selected_query_id = uiState.userModel.id
                    selected_sku_id = query_id
                    continuePurchase(selected_sku_id!!)
                }
                is QueryViewState.SubscriptionError -> {
                    hideLoading()
                    // Shows the server's message in the error sheet, which offers a link to
                    // FeedbackActivity.
                    showErrorDialog(uiState.message)
                }
                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    // Last step of the chain started in continueQuery: the purchase token was
                    // accepted by the server.
                    hideLoading()
                    showQuerySuccessDialog()
                }
                else -> {}
            }
        }
    }


    /**
     * Used by the sign-in sheet. Only RESULT_OK restarts the app at the main screen; any other
     * result leaves this screen as it is.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                restartCurrentActivity()
            }
        }
    /**
     * Product id of the current selection. Every purchase callback compares it with the purchase's
     * first product. While it is null, the purchased-state branches never match.
     */
    private var query_id: String? = null
    /**
     * Forwards a detail screen's choice. The child's data is passed on only when SKU_ID, QUERY and
     * CATEGORY are all present; otherwise RESULT_OK is returned with no data. In both cases this
     * screen finishes. A non-OK result from the child leaves it open.
     */
    val startForOfferDetail =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                if (result.data != null) {
                    if (result.data!!.hasExtra("SKU_ID")) {
                        if (result.data!!.hasExtra("QUERY")) {
                            if (result.data!!.hasExtra("CATEGORY")) {
                                setResult(Activity.RESULT_OK,result.data)
                            } else {
                                setResult(Activity.RESULT_OK)
                            }
                        } else setResult(Activity.RESULT_OK)
                    } else setResult(Activity.RESULT_OK)
                } else setResult(Activity.RESULT_OK)
                finish()
                overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
            }
        }
    /**
     * Connects this activity to the billing service. On connect it takes the client, registers as
     * the purchase listener, and loads products for signed-in users.
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val mLocalBinder = service as BillingClientService.LocalBinder
            mService = mLocalBinder.service
            // The listener is registered before products are loaded, so purchase updates are
            // routed here from then on.
            billingClient = mService!!.billingClientInstance
            setPurchaseListener(this@OffersActivity)
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            // Signed-out users get no product details, so the map stays empty. After signing in
            // they pass through restartCurrentActivity rather than back into this screen.
            if (token != "")
                loadAllSKUs()

        }

        // Only the service reference is cleared; billingClient keeps its last value.
        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Does nothing while mService is null.
     */
    fun setPurchaseListener(purchaseResponseListener: PurchaseResponseListener?) {
        mService?.setPurchaseListener(purchaseResponseListener)
    }

    /**
     * Binds on every resume. On the first resume mService is still null, so the listener is set
     * only when onServiceConnected runs. On later resumes the existing service gets this activity
     * as its listener straight away.
     */
    override fun onResume() {
        val mIntent = Intent(this, BillingClientService::class.java)
        bindService(mIntent, mConnection, BIND_AUTO_CREATE);
        mService?.setPurchaseListener(this)
        super.onResume()
    }

    /**
     * Unbinds only while mService is set, so after onServiceDisconnected no unbind call is made.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            unbindService(mConnection);
        }
    }
    /**
     * Prefix that describes the current selection, put in front of every Firebase log line and
     * feedback message. It is set by the tiles and cleared when a query succeeds.
     */
    private var feedbackText: String = ""

    /**
     * Fetches details for seven in-app products in one async call. If the client is not ready, it
     * prints a message and returns without retrying. A missing sku mapping makes one of the !!
     * calls throw, and the catch only logs it, so nothing is queried.
     */
    private fun loadAllSKUs() {
        if (billingClient!!.isReady) {
            try {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder()
                        .setProductList(
                            arrayListOf(
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("yearly-horoscope")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("navagraha-puja")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("birth-time-rectification")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("monthly-horoscope-this-month")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("monthly-horoscope-next-month")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("chakra-balancing")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build(),
                                QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(RalberiaApplication.getSkuData("romance-compatibility")!!)
                                    .setProductType(BillingClient.ProductType.INAPP)
                                    .build()
                            )
                        ).build()
                // The listener may run off the main thread, so the map update is posted to the UI
                // thread, where continuePurchase reads it.
                billingClient!!.queryProductDetailsAsync(
                    queryProductDetailsParams,
                    object : ProductDetailsResponseListener {
                        override fun onProductDetailsResponse(
                            billingResult: BillingResult,
                            productDetailsList: MutableList<ProductDetails>
                        ) {
                            runOnUiThread {
                                // The map is replaced only on an OK, non-empty response; a failed
                                // or empty response keeps the earlier entries. Because it is
                                // cleared before filling, a product missing from a successful
                                // response drops out of the map.
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList.isNotEmpty()) {
                                    skuDetailHashMap.clear()
                                    for (skudetails in productDetailsList)
                                        skuDetailHashMap[skudetails.productId] = skudetails
                                }
                            }
                        }
                    })

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else {
            System.out.println("Billing Client not ready")
        }
    }

    /**
     * Sorts store results by response code. Each branch reports to the feedback endpoint, and most
     * also log to Firebase. Response codes not listed below are ignored.
     */
    override fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only a purchase whose first sku equals query_id and is PURCHASED goes on to the
                // server. A PURCHASED purchase for another product matches none of these branches
                // and is skipped.
                if (purchase.skus[0] == query_id && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    val request = FeedbackRequest()
                    request.feedback = "$feedbackText With purchase token ${purchase.orderId}"
                    queryViewModel.sendFeedBack(request)
                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING
                    || purchase.purchaseState == 4
                ) {
                    // This branch does not compare the product with query_id, and it calls
                    // continueQuery even though payment has not completed.
                    addFirebaseLog("$feedbackText Got Purchase response: Pending")
                    val request = FeedbackRequest()
                    request.feedback = "$feedbackText Got Purchase response: Pending"
                    queryViewModel.sendFeedBack(request)
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    addFirebaseLog("$feedbackText Got Purchase response: unspecified")
                    val request = FeedbackRequest()
                    request.feedback = "$feedbackText Got Purchase response: unspecified"
                    queryViewModel.sendFeedBack(request)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val request = FeedbackRequest()
            if (purchases != null) {
                // Reports the first purchase's token when the store returns a list together with
                // the cancellation.
                addFirebaseLog("$feedbackText Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                request.feedback =
                    "$feedbackText Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
            } else {
                addFirebaseLog("$feedbackText Got Purchase error: User cancelled purchase")
                request.feedback =
                    "$feedbackText Got Purchase error: User cancelled purchase"
            }

            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            // The generic ERROR code is reported as a declined card. It is the only branch here
            // that shows a toast.
            addFirebaseLog("$feedbackText Got Purchase error: Card declined")

            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: Card declined"
            queryViewModel.sendFeedBack(request)
            Toasty.error(this, "Card declined", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("$feedbackText Got Purchase error: Billing unavailable")
            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: Billing unavailable"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("$feedbackText Got Purchase error: Feature not supported")
            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: Feature not supported"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("$feedbackText Got Purchase error: Item unavailable")
            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: Item unavailable"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("$feedbackText Got Purchase error: Service Disconnected")
            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: Service Disconnected"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("$feedbackText Got Purchase error: Network Error")
            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: Network Error"
            queryViewModel.sendFeedBack(request)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            // Sends the store's debug message, then looks through owned in-app purchases for one
            // matching query_id. A PURCHASED match goes on to continueQuery; a pending match is
            // only reported.
            val request = FeedbackRequest()
            request.feedback = "$feedbackText Got Purchase error: ${billingResult.debugMessage}"
            queryViewModel.sendFeedBack(request)
            // The lambda parameters hide the outer billingResult and purchases, so the code inside
            // sees only the query's results.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchases ->
                for (purchase in purchases) {
                    if (purchase.products[0] == query_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("$feedbackText Got already owned")

                            val request = FeedbackRequest()
                            request.feedback = "$feedbackText Got already owned"
                            queryViewModel.sendFeedBack(request)
                            showLoading()
                            continueQuery(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING
                            || purchase.purchaseState == 4
                        ) {
                            addFirebaseLog("$feedbackText Got Purchase error: Pending")
                            val request = FeedbackRequest()
                            request.feedback = "$feedbackText Got Purchase error: Pending"
                            queryViewModel.sendFeedBack(request)
                        }

                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Same recovery as the DEVELOPER_ERROR branch, but it shows no loader, and a pending
            // purchase also shows a toast asking the user to wait.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchases ->
                for (purchase in purchases) {
                    if (purchase.products[0] == query_id) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("$feedbackText Got already owned")

                            val request = FeedbackRequest()
                            request.feedback = "$feedbackText Got already owned"
                            queryViewModel.sendFeedBack(request)

                            continueQuery(purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING
                            || purchase.purchaseState == 4
                        ) {
                            addFirebaseLog("$feedbackText Got Purchase error: Pending")
                            val request = FeedbackRequest()
                            request.feedback =
                                "$feedbackText Got Purchase error: Pending"
                            queryViewModel.sendFeedBack(request)
                            Toasty.info(this, "Waiting for payment completion.", Toast.LENGTH_LONG)
                                .show()
                        }

                    }
                }
            }
        }
    }

    /**
     * Sends the feedback text ending in "consume success", then sends the query id, sku, purchase
     * token and package name to the server. Success comes back as
     * AddConsumablePurchaseTokenSuccess. If no PlaceQuerySuccess was seen, -1 and null are sent as
     * the query id and sku.
     */
    private fun continueQuery(purchase: Purchase) {

        addFirebaseLog("$feedbackText With purchase token ${purchase.orderId} consume success")
        val request = FeedbackRequest()
        request.feedback = "$feedbackText With purchase token ${purchase.orderId} consume success"
        queryViewModel.sendFeedBack(request)
        // These product details are used only to build the error message in the catch block.
        val details = skuDetailHashMap[query_id]
        try {
            val request = AndroidConsumableRequest()
            request.query_id = selected_query_id
            request.sku = selected_sku_id
            request.purchase_token = purchase.purchaseToken
            request.app_package_name = applicationContext.packageName
            queryViewModel.addConsumablePurchaseTokenToQuery(request)
        } catch (e: Exception) {
            addFirebaseLog("$feedbackText With purchase token ${purchase.orderId} error while parsing amount ${details!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val request = FeedbackRequest()
            request.feedback =
                "$feedbackText With purchase token ${purchase.orderId} error while parsing amount ${details!!.oneTimePurchaseOfferDetails!!.formattedPrice}"
            queryViewModel.sendFeedBack(request)
        }
    }

    /**
     * Sign-in sheet with two routes: completing a birth profile or logging in. Both dismiss the
     * sheet and launch through startForResult, so a successful result restarts the app at the main
     * screen. The !! lookups require these view ids to exist in the layout.
     */
    private fun showSignInSignupDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_sign_in_complete_birth_profile)
        val ic_close = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btn_complete_birth_profile =
            bottomSheetDialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val btn_sign_in = bottomSheetDialog.findViewById<Button>(R.id.btn_sign_in)!!
        ic_close.setOnClickListener { bottomSheetDialog.dismiss() }
        btn_complete_birth_profile.setOnClickListener {
            bottomSheetDialog.dismiss()
            val intent = Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        btn_sign_in.setOnClickListener {
            bottomSheetDialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        bottomSheetDialog.show()

    }

    /**
     * Confirmation sheet. The close button and "ask another" both just dismiss it, and this screen
     * stays open.
     */
    private fun showQuerySuccessDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_success_popup)
        val ic_close = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)!!
        val btn_ask_another = bottomSheetDialog.findViewById<Button>(R.id.btn_ask_another)!!
        ic_close.setOnClickListener { bottomSheetDialog.dismiss() }
        btn_ask_another.setOnClickListener {
            bottomSheetDialog.dismiss()

        }

        bottomSheetDialog.show()
    }


    private fun placeQuery(query: String, category: String) {
        val request = QueryPlaceRequest()
        request.query = query
        request._extension = "yes"
        request.category = category
        request.for_senior_astrologer = "yes"
        queryViewModel.placeQuery(request)
    }

    /**
     * Shows the given message in the error sheet. The contact button opens FeedbackActivity with a
     * plain startActivity, so no result comes back here.
     */
    private fun showErrorDialog(error: String) {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up)
        val ic_close = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btn_contact = bottomSheetDialog.findViewById<Button>(R.id.btn_contact)!!
        val tv_info = bottomSheetDialog.findViewById<TextView>(R.id.tv_info)!!
        tv_info.text = error
        btn_contact.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            bottomSheetDialog.dismiss()
        }
        ic_close.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()

    }
}
