/*
 * Runs the main query screen: it shows the user's query history in a reversed RecyclerView, lets
 * them write a query in a panel that slides up from the bottom, and pays for it through Google
 * Play Billing, using the BillingClient held by a bound BillingClientService. Once the service
 * connects, product details are fetched into skuDetailHashMap. The ask button leads to
 * continueQuery, which either spends a query credit or places a query whose PlaceQuerySuccess
 * state later starts the purchase. Billing results arrive in onPurchaseUpdateListener, which sends
 * the purchase token to the server through the view model; success states in observeApiData then
 * update SharedPreferences and reload history from page 1. Fields such as query_id,
 * selected_query_id, selected_sku_id, selected_position and page carry one purchase across these
 * asynchronous callbacks, and prepareView must have created mQueryAdapter before any list state
 * arrives.
 */
package com.ralberia.app.ui.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.OnFaqSelectedListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import android.os.Looper
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.hotQuestions.HotQuestionActivity
import com.ralberia.app.ui.offers.OffersActivity
import com.ralberia.app.ui.quote.QuoteActivity
import com.ralberia.app.ui.specialoffer.SpecialOfferActivity
import com.ralberia.app.utils.AppUtils
import com.google.gson.Gson
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.HashMap
import java.util.Locale
import android.text.InputFilter
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.RalberiaApplication
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.ralberia.app.ui.about.AboutActivity
import com.ralberia.app.ui.profile.BirthProfileActivity
import android.app.AlertDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.core.content.edit
import androidx.core.view.isVisible
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SavedQuery
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.horoscope.WeeklyHoroscopeActivity
import com.ralberia.app.ui.notification.NotificationActivity
import com.google.gson.reflect.TypeToken
import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import com.ralberia.app.ui.birthdayPuja.BirthdayPujaActivity
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity
import com.ralberia.app.ui.transits.TransitsActivity
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import android.content.SharedPreferences
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AskQuery
import java.lang.reflect.Type
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.model.InAppMessageData
import com.ralberia.app.model.SkuByIdResponseData
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.splash.InAppMessageDialog
import com.ralberia.app.model.GetQueriesResponse
import android.widget.ImageButton
import android.widget.TextView
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.feedback.FeedbackActivity
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.transition.Slide
import android.transition.TransitionManager
import com.android.billingclient.api.BillingFlowParams
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.HotQuestionQueryPlaceRequest
import com.ralberia.app.model.PlaceQueryWithCreditRequest
import com.ralberia.app.model.QueryPlaceRequest
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.ralberia.app.ui.offers.BirthTimeRectificationActivity
import com.ralberia.app.ui.offers.NavagrahaPujaActivity
import com.ralberia.app.ui.romancecompatibility.RomanceCompatibilityActivity

/**
 * Lists the user's queries and handles the in-app purchase results for them.
 * Dashboard screen that also handles purchase checks and actions chosen from in-app messages.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivityNew : Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {

    /**
     * Stays null until onServiceConnected copies it from the bound service. loadAllSubsSKUs,
     * checkPurchaseHistory, continuePurchase and the billing retries dereference it with !!, so
     * they may only run after the connection is made. loadAllSKUs checks it with a safe call
     * instead.
     */
    private var billingClient: BillingClient? = null
    private var mListener: OnFaqSelectedListener? = null
    /**
     * Assigned twice in prepareView. The second instance, backed by the queries list and shown
     * with the reversed layout manager, is the one the rest of the screen adds to and clears.
     * Because it is lateinit, result callbacks that clear it need prepareView to have run first.
     */
    private lateinit var mQueryAdapter: QueryAdapterNew
    private var mService: BillingClientService? = null
    /**
     * Parsed from the string extra notification_code in checkIntent. Any non-zero value is passed
     * to redirectScreen, which sets it back to 0 afterwards.
     */
    private var notificaton_code = 0
    /**
     * Total count from the last history response's pagination, compared with
     * mQueryAdapter.itemCount to decide whether another page exists. For example, a total of 45
     * with 20 rows loaded lets pull-to-refresh ask for the next page, while 45 rows loaded stops
     * it.
     */
    private var pagePerCount = 0
    /**
     * Set only when a signed-out user's kept text is sent after sign-in. The success, pending and
     * still-in-progress dialogs then restart the activity when closed, so the screen is rebuilt
     * for the signed-in state.
     */
    private var shouldReload = false
    /**
     * Tells prepareProfileData whether the profile was fetched only to refresh the view. True
     * suppresses opening the free-query info screen; false lets that screen open and this activity
     * finish.
     */
    private var updateViewOnly = false

    /**
     * True when the stored or fetched profile has customer_type "subscribed". onResendQuery uses
     * it to skip the subscription screen and go straight to fetching the SKU for a resend.
     */
    var isSubscribed = false
    /**
     * Backing list handed to the QueryAdapterNew that prepareView creates second.
     */
    private var queries = ArrayList<QueryDetail>()
    /**
     * Local rows for queries whose payment is still pending. continueQuery(Purchase) removes the
     * row whose purchase_token matches the completed purchase.
     */
    private var savedQueries = ArrayList<QueryDetail>()
    /**
     * A value of -1 means no row is selected.
     * Adapter row whose purchase is in progress; -1 when none.
     */
    private var selected_position = -1
    private var isInBackground = false

    /**
     * Empty means no query SKU chosen yet.
     * Product id of the query being bought; empty when no purchase is in progress.
     * Holds a sku id despite its name. An empty string means no sku has been picked.
     */
    private var query_id = ""

    /**
     * Limit for the query text, used by both the input filter and the length counter.
     * Defaults to 300; raised to 500 for the extended option or when credits remain.
     */
    private var maxLength = 300

    /**
     * Maps a product id to its ProductDetails. Both asynchronous product queries fill it entry by
     * entry, and nothing here removes entries. While it is empty, the ask button only reloads
     * products and sends nothing. continuePurchase needs an entry for query_id to exist.
     */
    private var skuDetailHashMap: HashMap<String, ProductDetails> =
        HashMap<String, ProductDetails>()
    /**
     * Query text kept while a signed-out user goes through sign-in, so startForResult can send it
     * afterwards. checkSavedText also overwrites it with the saved draft, and continueQuery stores
     * here the text it sends.
     */
    private var queryStr: String = ""
    /**
     * Subscription purchases returned by checkPurchaseHistory. It is cleared before each query and
     * refilled from the billing callback, so it is briefly empty while a query is in flight.
     */
    private var purchaseHistory = ArrayList<Purchase>()

    /**
     * Server id of the query awaiting payment. It is set from PlaceQuerySuccess,
     * PlaceOfferQuerySuccess or a resend, and sent as the request's query_id when a one-time
     * purchase token is attached.
     */
    var selected_query_id = -1

    /**
     * SKU of the query awaiting payment. It is null before any placement and an empty string when
     * a resend goes through the subscription screen. Otherwise it is copied from query_id or from
     * the SKU lookup by query id.
     */
    private var selected_sku_id: String? = null

    /**
     * Keeps the notification sheet from reappearing on repeated denials within this activity
     * instance; the denial toast still shows each time.
     */
    private var isNotificationPopupShown = false
    /**
     * Becomes true once the user taps retry in the pending dialog. From then on, a pending
     * purchase shows the still-in-progress dialog instead of the retry dialog.
     */
    private var isPrevouslyHistoryCalled = false

    /**
     * Shared by the daily horoscope, weekly horoscope, notification and in-app message routes.
     * Products are reloaded on every return. RESULT_OK opens the query panel; any other result
     * empties the list and resets paging to 1, without requesting page 1 again here.
     */
    private var startForResultNotifHoroscope: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            loadAllSKUs()

            if (result.resultCode == RESULT_OK) {
                slideUp()
            } else {
                mQueryAdapter.clearData()
                page = 1
            }
        }

    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            // The binder must be BillingClientService's LocalBinder; any other binder type makes
            // this cast throw ClassCastException.
            val binder = service as BillingClientService.LocalBinder
            mService = binder.service
            billingClient = mService!!.getBillingClientInstance()
            // Registers this activity with the service so purchase updates arrive in
            // onPurchaseUpdateListener.
            setPurchaseListener(this@MainActivityNew)
            // Products and purchases are only loaded for a signed-in user
            val authToken = PreferencesHelper.preferences.getString("auth_token", "")
            // An empty auth_token means signed out. Then no product, subscription or purchase
            // request is made, though checkIntent below still runs.
            if (!authToken.equals("")) {
                loadAllSKUs()
                loadAllSubsSKUs()
                checkPurchaseHistory()
            }
            // Intent extras are handled only once the service is connected, so routes such as the
            // offers screen return to a screen whose billing client is already set.
            checkIntent()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the service reference is dropped; billingClient keeps the instance taken at
            // connection time.
            mService = null
        }
    }

    /**
     * Receives the POST_NOTIFICATIONS answer requested by openSetting and stores it under
     * _is_notification_allowed.
     */
    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            val editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_notification_allowed", true)
            editor.apply()
        } else {
            // The explanation sheet appears on the first denial only; later denials skip it but
            // still store false and show the toast.
            if (!isNotificationPopupShown)
                showNotificationEnableDialog()
            isNotificationPopupShown = true
            val editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_notification_allowed", false)
            editor.apply()
            Toasty.error(
                this,
                "Please grant notification permission inorder to receive new updates from us",
                Toasty.LENGTH_SHORT
            ).show()
        }
    }
    /**
     * On RESULT_OK, starts a fresh MainActivityNew, and finishAffinity closes this instance and
     * the activities below it in the task. The new instance therefore starts with a clean back
     * stack.
     */
    private val startForProfileResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                val i = Intent(this@MainActivityNew, MainActivityNew::class.java)
                startActivity(i)
                finishAffinity()
            }
        }

    /**
     * Launched by onResendQuery with SubscriptionInfoActivity and the QUERY_ID extra. The listener
     * is registered again first, so billing results of any purchase started next reach this
     * activity.
     */
    val startForSubscriptionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            this.setPurchaseListener(this)

            if (result.resultCode == RESULT_OK) {

                // After a successful subscription, products are reloaded and the panel is closed.
                // 1500 ms later, both the subscription check and the refresh runnable run on the
                // main thread. isSubscribed is set at once, so later resends skip the subscription
                // screen.
                loadAllSKUs()

                slideDown()
                Handler().postDelayed({ checkPurchaseHistory() }, 1500)
                // The SKU list and the profile (now subscribed) are fetched again.
                Handler().postDelayed(MainActivityNewStartForSubscriptionResultRefreshRunnable(this), 1500)

                isSubscribed = true

            } else {

                // The loading indicator stays until a later state, such as SkuByQueryIdSuccess or
                // an error, hides it.
                showLoading()
                // On a cancelled subscription, a SKU chosen earlier becomes the query_id and the
                // placed query is paid for. Without one, the SKU is fetched again from
                // selected_query_id.
                if (selected_sku_id != null && selected_sku_id!!.isNotEmpty()) {
                    query_id = selected_sku_id!!
                    Log.e("TAG", selected_sku_id!!)
                    slideDown()
                    // The runnable runs 500 ms later on the main thread, with query_id already set
                    // to the SKU chosen earlier.
                    Handler().postDelayed(MainActivityNewStartForSubscriptionResultContinueRunnable(this), 500)
                } else {
                    // Without a SKU, the server is asked for it. SkuByQueryIdSuccess then sets
                    // query_id and selected_sku_id and starts the purchase.
                    viewModel.getSkuByQueryId(selected_query_id)
                }
            }
        }

    /**
     * Shared by the sign-in, complete-birth-profile and connect-email screens; any result other
     * than RESULT_OK is ignored.
     */
    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK) {

                // With text kept from before sign-in, the query is sent at once, and shouldReload
                // makes the next dialog restart the activity. With no text, the activity restarts
                // immediately so it redraws for the new account.
                if (queryStr.isNotEmpty()) {

                    shouldReload = true
                    continueQuery(queryStr)

                } else {
                    restartCurrentActivity()
                }

            }
        }

    /**
     * Result of the offers screen. Products are reloaded whatever the result, but only RESULT_OK
     * is acted on.
     */
    private val startForOfferResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            loadAllSKUs()

            if (result.resultCode == RESULT_OK) {

                // All three extras must be present. For example, SKU_ID, CATEGORY and QUERY from
                // an offer make SKU_ID the product to buy for the placed query. If any extra is
                // missing, the list is emptied and paging goes back to 1.
                if (result.data != null && result.data!!.hasExtra("SKU_ID") && result.data != null && result.data!!.hasExtra(
                        "CATEGORY"
                    ) && result.data != null && result.data!!.hasExtra("QUERY")
                ) {

                    slideDown()
                    query_id = result.data!!.getStringExtra("SKU_ID")!!
                    val category = result.data!!.getStringExtra("CATEGORY")!!
                    val query = result.data!!.getStringExtra("QUERY")!!
                    showLoading()
                    // The query is placed 1000 ms later on the main thread, and
                    // PlaceOfferQuerySuccess handles the server's answer.
                    Handler().postDelayed({ placeQueryForOffers(query, category) }, 1000)

                } else {
                    mQueryAdapter.clearData()
                    page = 1
                }
            }
        }

    /**
     * Same handling as the offers result, except that products are reloaded only on RESULT_OK.
     */
    private val startForTransitResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK) {

                loadAllSKUs()

                if (result.data != null && result.data!!.hasExtra("SKU_ID") && result.data != null && result.data!!.hasExtra(
                        "CATEGORY"
                    ) && result.data != null && result.data!!.hasExtra("QUERY")
                ) {

                    slideDown()
                    query_id = result.data!!.getStringExtra("SKU_ID")!!
                    val category = result.data!!.getStringExtra("CATEGORY")!!
                    val query = result.data!!.getStringExtra("QUERY")!!
                    showLoading()
                    Handler().postDelayed({ placeQueryForOffers(query, category) }, 1000)

                } else {
                    mQueryAdapter.clearData()
                    page = 1
                }
            }
        }

    /**
     * Result of the hot-question screen. With HOT_QUESTION_ID among the extras, the query goes out
     * as a hot-question request. With only SKU_ID, CATEGORY and QUERY, it falls back to the offer
     * request. With fewer extras, the list is emptied and paging is reset.
     */
    private val startForHotQuestionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK) {

                loadAllSKUs()

                if (result.data != null && result.data!!.hasExtra("SKU_ID") && result.data != null && result.data!!.hasExtra(
                        "CATEGORY"
                    ) && result.data != null && result.data!!.hasExtra("QUERY") && result.data != null && result.data!!.hasExtra(
                        "HOT_QUESTION_ID"
                    )
                ) {

                    slideDown()
                    query_id = result.data!!.getStringExtra("SKU_ID")!!
                    val category = result.data!!.getStringExtra("CATEGORY")!!
                    val query = result.data!!.getStringExtra("QUERY")!!
                    // A missing id would read as 0, but this branch is reached only when the extra
                    // exists.
                    val hot_question_id = result.data!!.getIntExtra("HOT_QUESTION_ID", 0)
                    showLoading()
                    Handler().postDelayed(
                        { placeQueryForHotQuestion(query, category, hot_question_id) },
                        1000
                    )

                } else {

                    if (result.data != null && result.data!!.hasExtra("SKU_ID") && result.data != null && result.data!!.hasExtra(
                            "CATEGORY"
                        ) && result.data != null && result.data!!.hasExtra("QUERY")
                    ) {

                        slideDown()
                        query_id = result.data!!.getStringExtra("SKU_ID")!!
                        val category = result.data!!.getStringExtra("CATEGORY")!!
                        val query = result.data!!.getStringExtra("QUERY")!!
                        showLoading()
                        Handler().postDelayed({ placeQueryForOffers(query, category) }, 1000)

                    } else {
                        mQueryAdapter.clearData()
                        page = 1
                    }
                }
            }
        }

    // Launches the ideas-on-what-to-ask screen.
    private val startForResultIdea: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A RESULT_OK from the idea screen must carry a data intent, or the !! throws.
                // Results without QUERY change nothing.
                if (result.data!!.hasExtra("QUERY")) {
                    val queryStr = result.data!!.getStringExtra("QUERY")
                    // The extended option is read before the text is replaced and written back
                    // afterwards, so the chosen length option survives the new text.
                    val isExtendChecked: Boolean = binding.chkExtendLength.isChecked
                    // If the panel is already open, only the cursor, focus and keyboard need
                    // setting. Otherwise slideUp opens the panel, focuses the field and shows the
                    // keyboard 200 ms later.
                    if (binding.llMessage.visibility == View.VISIBLE) {
                        binding.edtQuery.setText(queryStr)
                        binding.edtQuery.setSelection(queryStr!!.length)
                        binding.edtQuery.requestFocus()
                        showSoftKeyboard(binding.edtQuery)
                    } else {
                        binding.edtQuery.setText(queryStr)
                        binding.edtQuery.setSelection(queryStr!!.length)
                        slideUp()
                    }
                    binding.chkExtendLength.isChecked = isExtendChecked
                }
            }
        }

    /**
     * With both stackFromEnd and reverseLayout set, adapter position 0 is drawn at the bottom, so
     * the many scrollToPosition(0) calls show the bottom of the list.
     */
    private lateinit var mLayoutManager: LinearLayoutManager

    /**
     * Paging starts at 1, and every list reset sets it back to 1.
     * History page to load next; starts at 1 and is reset to 1 whenever the list is cleared.
     */
    private var page = 1

    /**
     * Chooses which regular product applies: true selects the extended SKU, false the regular one.
     * checkSavedText loads it from is_extended_query_selected, the ask button sets it from the
     * checkbox, and AskQuerySuccess forces it to true.
     */
    private var isQueryExtendedSelected = false

    // Not private: the runnables read it. Internal, so its getter does not clash with getViewModel().
    internal val viewModel: QueryViewModel by viewModels()

    /**
     * Handles extras from the launching intent. notification_code must be a numeric string,
     * because toInt throws otherwise.
     */
    private fun checkIntent() {
        val extras = intent.extras
        if (extras != null) {
            if (extras.containsKey("IS_FROM_SPLASH")) {
                if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
                    // In-app messages are fetched only when a signed-in user arrives from the
                    // splash screen. InAppMessageListSuccess then shows the first message.
                    viewModel.getInAppMessagesList()
                }

            }
            if (extras.containsKey("notification_code")) {
                notificaton_code =
                    extras.getString("notification_code")!!.toInt()
                // Codes 105 and 106 store the query_credit extra as the credit count, 104 opens
                // the quote screen and 107 the offers screen. None of these codes matches anything
                // in redirectScreen.
                if (notificaton_code == 105 || notificaton_code == 106) {
                    if (extras.containsKey("query_credit")) {
                        val query_credit: String =
                            extras.getString("query_credit")!!
                        PreferencesHelper.preferences.edit()
                            .putInt("_query_credit", query_credit.toInt())
                            .apply()
                    }
                } else if (notificaton_code == 104) {
                    val i = Intent(this, QuoteActivity::class.java)
                    startActivity(i)
                } else if (notificaton_code == 107) {
                    val i = Intent(this, OffersActivity::class.java)
                    startForOfferResult.launch(i)
                }
            }

        }

        // Every non-zero code also goes through redirectScreen, which opens screens for 101, 102,
        // 103 and 109 and then resets the code.
        if (notificaton_code != 0) {
            redirectScreen(notificaton_code)
        }
    }
    override fun getViewModel(): QueryViewModel {
        return viewModel
    }

    override fun getViewBinding(): QueryScreenActivityBinding {
        return QueryScreenActivityBinding.inflate(layoutInflater)
    }

    /**
     * Sets up the screen in order. The observer goes first so the SKU list response can reach
     * loadAllSKUs. prepareView then builds the adapter and input handling, before the birthday
     * icon, the bottom menu and the launch extras are handled.
     */
    override fun onObserve() {
        observeApiData()
        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            // The SKUListSuccess state stores this response and then runs loadAllSKUs.
            viewModel.getSkuList()

        }
        prepareView()


        // Birthday Views
if (PreferencesHelper.preferences.getString("auth_token", "") != ""){

    // The birthday icon follows the cached profile's date_time_of_birth, parsed as yyyy-MM-dd
    // HH:mm:ss. AppUtils.isToday selects the popup icon; isBdayIn15Days selects the plain icon
    // with a count from bdayDaysCount; any other date gets the plain icon alone.
    val gson = Gson()
    val profileData = gson.fromJson(
        PreferencesHelper.preferences.getString("_profile_data", "")!!,
        ProfileData::class.java
    )

    // No cached profile yet (checkProfile fetches it): fromJson("") gives null.
    if (profileData != null && profileData.date_time_of_birth!=null){
        val format: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        try {
            var mDate: java.util.Date? = format.parse(profileData.date_time_of_birth!!)

            if (AppUtils.isToday(mDate!!.time)) {
                binding.imgBirthdayPop.visibility = View.VISIBLE
                binding.imgBirthday.visibility = View.GONE
                binding.tvCount.visibility= View.GONE
            }else if(AppUtils.isBdayIn15Days(mDate.time)) {

                binding.imgBirthdayPop.visibility = View.GONE
                binding.imgBirthday.visibility = View.VISIBLE
                binding.tvCount.visibility= View.VISIBLE
                binding.tvCount.text= AppUtils.bdayDaysCount(profileData.date_time_of_birth!!).toString()

            } else {

                binding.imgBirthdayPop.visibility = View.GONE
                binding.imgBirthday.visibility = View.VISIBLE
                binding.tvCount.visibility= View.GONE
            }

        } catch (e: ParseException) {
            // A date in another format leaves the icons as the layout defines them.
            e.printStackTrace()
        }

    }

}else {


        // Signed-out users get the plain icon with no count.
        binding.imgBirthdayPop.visibility = View.GONE
        binding.imgBirthday.visibility = View.VISIBLE
        binding.tvCount.visibility = View.GONE
    }
        handleBottomNavigationClicks()

        // At most one of these screens opens. Only the offers route uses a result launcher, so
        // only an offer bought there returns here with a query to place.
        if (intent.hasExtra("IS_FROM_OFFER")) {
            val i = Intent(this, OffersActivity::class.java)
            startForOfferResult.launch(i)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }else if (intent.hasExtra("IS_FROM_SPECIAL_OFFER")) {
            val i = Intent(this, SpecialOfferActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }else if (intent.hasExtra("IS_FROM_HOT_QUESTION")) {
            val i = Intent(this, HotQuestionActivity::class.java)
            startActivity(i)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)

        }

        // The panel opens 1000 ms later on the main looper, after the synchronous setup above has
        // finished.
        if (intent.hasExtra("WRITE_QUERY")){
            Handler(Looper.getMainLooper()).postDelayed({
                slideUp()
            },1000)
        }

    }


    /**
     * Requests details for the single subscription product. On an OK result, it merges them into
     * skuDetailHashMap, where continuePurchaseForSubscription looks them up. billingClient is
     * dereferenced with !!, so it must already be set.
     */
    private fun loadAllSubsSKUs() {
        if (billingClient!!.isReady) {
            try {
                val productList = arrayListOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId("access_to_pro_senior_guru")
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )

                val billingParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                billingClient!!.queryProductDetailsAsync(billingParams) {billingResult, productDetailsList ->
                    runOnUiThread {
                        // Runs inside runOnUiThread, so the shared map is only written on the main
                        // thread. A non-OK result or an empty list leaves the map unchanged.
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            if (productDetailsList.isNotEmpty()) {
                                for (productDetails in productDetailsList) {
                                    skuDetailHashMap[productDetails.getProductId()] = productDetails
                                }
                                Log.e("Tag", skuDetailHashMap.toString())
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * Requests details for 16 one-time products whose ids come from getSkuData by category key,
     * then refreshes the price and credit views. If any key gives null, the !! throws inside the
     * try, the exception is printed and nothing is requested.
     */
    private fun loadAllSKUs() {
        // Same readiness rule as the subscription query: without a ready client (or before the
        // service is bound) nothing is requested.
        if (billingClient?.isReady == true) {
            if (!PreferencesHelper.getPreferences().getString("auth_token", "").equals("")) {
                try {
                    val productList = arrayListOf(
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("regular-query")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("regular-extended-query")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("birthday-puja")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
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
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("transit")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("lucky-gemstone")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("personalized-vedic-mantra")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("hot-questions")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("tip-horoscope")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build(),
                        QueryProductDetailsParams.Product.newBuilder()
                            .setProductId(RalberiaApplication.getSkuData("report-from-senior-guru")!!)
                            .setProductType(BillingClient.ProductType.INAPP)
                            .build()
                    )

                    val billingParams = QueryProductDetailsParams.newBuilder()
                        .setProductList(productList)
                        .build()

                    // A non-OK result or an empty list leaves the map and the views as they were.
                    billingClient!!.queryProductDetailsAsync(billingParams) {billingResult, productDetailsList ->
                        runOnUiThread {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                if (productDetailsList.isNotEmpty()) {
                                    for (productDetails in productDetailsList) {
                                        skuDetailHashMap[productDetails.getProductId()] = productDetails
                                    }
                                    // With credits, the price shows $0.00 with the credit count,
                                    // and the extended checkbox is hidden. When the free-query
                                    // flag is also set, the bonus panel shows $0.00 above the
                                    // struck-through regular price.
                                    val queryCredit = PreferencesHelper.getPreferences().getInt("_query_credit", 0)
                                    if (queryCredit > 0) {
                                            binding.tvQueryPrice.setText("$0.00")
                                            binding.tvQueryCredit.text = getString(R.string.available_queries) + " " + queryCredit
                                            binding.tvQueryCredit.visibility = View.VISIBLE
                                            binding.chkExtendLength.visibility = View.GONE
                                            val isFirstQueryAdded = PreferencesHelper.get("_is_free_query_added", false)!!
                                            if (isFirstQueryAdded) {
                                                binding.llBonusQueryInfo.visibility = View.VISIBLE
                                                val sku = RalberiaApplication.getSkuData("regular-query")!!
                                                if (skuDetailHashMap != null && skuDetailHashMap[sku] != null) {
                                                    val priceAmountMicros =
                                                        skuDetailHashMap[sku]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                                                    var discountPrice = "$0.00"
                                                    strikeThroughText(discountPrice, priceAmountMicros!!)
                                                }
                                            } else {
                                                binding.tvPrice.setText("")
                                            }
                                        }
                                        else {
                                            // Without credits, a default SKU is chosen only when
                                            // none is set, so a SKU from an offer or a resend is
                                            // kept. The price shown below follows the extended
                                            // option, not query_id.
                                            if (query_id.equals("")) {
                                                if (isQueryExtendedSelected) {
                                                    query_id = RalberiaApplication.getSkuData("regular-extended-query")!!
                                                } else {
                                                    query_id = RalberiaApplication.getSkuData("regular-query")!!
                                                }
                                            }

                                            val skuID: String
                                            if (isQueryExtendedSelected){
                                                skuID = RalberiaApplication.getSkuData("regular-extended-query")!!
                                            } else {
                                                skuID = RalberiaApplication.getSkuData("regular-query")!!
                                            }
                                            // An empty map or a missing product shows an empty
                                            // price.
                                            val priceAmountMicros =
                                                if (skuDetailHashMap.isNotEmpty() && skuDetailHashMap[skuID] != null) skuDetailHashMap[skuID]!!.oneTimePurchaseOfferDetails!!.formattedPrice else ""
                                            Log.e("Price text: ", priceAmountMicros.toString())
                                            binding.tvPrice.setText(priceAmountMicros)
                                            binding.tvQueryPrice.setText(priceAmountMicros)
                                            // The length filter and counter are reapplied with the
                                            // current maxLength, 300 or 500.
                                            binding.edtQuery.setFilters(
                                                arrayOf<InputFilter>(
                                                    InputFilter.LengthFilter(
                                                        maxLength
                                                    )
                                                )
                                            )
                                            binding.tvMaxLength.text =
                                                binding.edtQuery.text.length.toString() + "/" + maxLength.toString()
                                            binding.tvQueryCredit.visibility = View.GONE
                                            binding.chkExtendLength.visibility = View.VISIBLE
                                            val auth_token = PreferencesHelper.get<String>("auth_token", "")
                                            // Price labels are blanked again for a signed-out
                                            // user.
                                            if (auth_token.equals("")) {
                                                binding.tvPrice.setText("")
                                                binding.tvQueryPrice.setText("")
                                            }
                                        }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Log.e("Error: ", "Not logged in")
            }
        } else {
            println("Billing Client not ready")
        }
    }

// prepareView builds and wires the query screen: the list adapter and layout manager, the
// banners and info panels, the query text field with its length limit, and the buttons that
// submit or navigate.

    private fun prepareView() {
        // A saved draft is restored with the cursor at its end. The extended option defaults to
        // true when nothing has been stored.
        binding.tvQueryCredit.visibility = View.VISIBLE
        val query_ =
            PreferencesHelper.getPreferences().getString(
                "_query_txt",
                ""
            )

        val isQueryExtended =
            PreferencesHelper.getPreferences().getBoolean(
                "is_extended_query_selected",
                true
            )

        if (!query_.equals("", true)) {
            binding.chkExtendLength.isChecked = isQueryExtended
            binding.edtQuery.setText(query_)
            binding.edtQuery.setSelection(query_!!.length)
            binding.chkExtendLength.isEnabled = true
            // An extended draft longer than 300 characters locks the checkbox, because unchecking
            // it would cut the text to 300 characters.
            if (isQueryExtended) {
                if (query_.length > 300) {
                    binding.chkExtendLength.isEnabled = false
                }

            }
        } else {
            binding.chkExtendLength.isChecked = isQueryExtended
            binding.edtQuery.setText("")
        }
        // This first adapter and layout manager are replaced further down, before any data
        // arrives.
        mQueryAdapter =
            QueryAdapterNew(this, ArrayList(), this)
        binding.rvQuery.layoutManager =
            LinearLayoutManager(
                this,
                RecyclerView.VERTICAL,
                true
            )
        binding.rvQuery.adapter = mQueryAdapter
        // Pull-to-refresh loads the next page only while the server total exceeds the rows in the
        // adapter, a count that includes footer rows. Otherwise the spinner stops at once.
        binding.swiperefresh.setOnRefreshListener {
            binding.swiperefresh.isRefreshing = true
            if (pagePerCount > mQueryAdapter.itemCount) {
                page++
                viewModel.getQueryHistories(page)
            } else {
                binding.swiperefresh.isRefreshing = false
            }
        }
        binding.imgBonusClos.setOnClickListener {
            binding.llBonusQueryInfo.visibility = View.GONE
        }
        binding.llBonusQueryInfo.setOnClickListener {
            slideUp()
        }
        // Hiding the connect banner also turns off the application-wide flag, so every
        // shouldShowConnect check in this screen hides it as well.
        binding.imgConnectLater.setOnClickListener {
            binding.llNoSignupInfo.visibility = View.GONE
            if (RalberiaApplication.shouldShowConnect()) {
                RalberiaApplication.setShouldShowConnect(false)
            }
        }
        binding.btnClaimFirstQuery.setOnClickListener {
            showSignInSignupDialog()
        }
        // A profile made without email goes to the connect-email screen; otherwise the sign-in
        // choice is offered.
        binding.llNoSignupInfo.setOnClickListener {
            val withOutEmailSignUp = PreferencesHelper.getPreferences().getBoolean(
                "_profile_with_signup_no_email",
                false
            )
            if (withOutEmailSignUp) {
                showConnectEmail()
            } else {
                showSignInSignupDialog()
            }

        }
        binding.llNoNotificationEnableInfo.setOnClickListener {
            AppUtils.openNotificationSettings(this)

        }
        binding.imgLaterNotif.setOnClickListener {
            binding.llNoNotificationEnableInfo.visibility = View.GONE
            if (RalberiaApplication.shouldShowNotificationEnable()) {
                RalberiaApplication.setShouldShowNotificationEnable(false)
            }
        }
        binding.cvLogo.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    AboutActivity::class.java
                )
            )
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }
        // Signed-out users get the sign-in choice instead of the profile screen.
        binding.cvProfile.setOnClickListener {
            val token = PreferencesHelper.getPreferences().getString(
                "auth_token",
                ""
            )

            if (token.equals("")) {
                showSignInSignupDialog()
            } else {
                startActivity(
                    Intent(
                        this,
                        BirthProfileActivity::class.java
                    )
                )
                overridePendingTransition(
                    R.anim.bottom_up,
                    R.anim.nothing
                )
            }
        }

        // updateView sets prices and credit from preferences and loaded products before the second
        // adapter is created.
        updateView()


        val token = PreferencesHelper.getPreferences().getString(
            "auth_token",
            ""
        )

        // A signed-in profile whose _is_active flag is false gets the non-cancelable dialog that
        // leads to the birth profile screen.
        if (!token.equals("") && !PreferencesHelper.getPreferences().getBoolean("_is_active", false)) {
            showDialog()
        }

        mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.stackFromEnd =
            true
        mLayoutManager.reverseLayout =
            true
        binding.rvQuery.setLayoutManager(mLayoutManager)
        mQueryAdapter =
            QueryAdapterNew(this, queries, this)
        binding.rvQuery.setAdapter(mQueryAdapter)
        page = 1
        binding.edtQuery.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))

        // Every toggle stores the choice and switches the limit between 500 and 300. query_id
        // switches to the matching SKU only when one is already picked. The price is refreshed
        // only when there are no credits, read from skuDetailHashMap under query_id.
        binding.chkExtendLength.setOnCheckedChangeListener { buttonView, isChecked ->
            val queryCredit =
                PreferencesHelper.getPreferences().getInt(
                    "_query_credit",
                    0
                )

            val editor = PreferencesHelper.getPreferences().edit()
            editor.putBoolean(
                "is_extended_query_selected",
                isChecked
            )
            editor.apply()

            val amt: String

            if (isChecked) {
                maxLength = 500
                binding.edtQuery.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                if (!query_id.equals("")) {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-extended-query"
                        )!!
                }

                binding.tvMaxLength.text =
                    binding.edtQuery.text.length.toString() + "/500"
                // For example, with no credits, query_id set to the extended SKU and its details
                // loaded, both price labels show that product's formatted price. Without those
                // details, the labels are cleared.
                if (queryCredit == 0) {
                    amt = if (skuDetailHashMap.get(query_id) != null) {
                        val skuDetails =
                            skuDetailHashMap.get(query_id)
                        skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice!!
                    } else {
                        ""
                    }
                    binding.tvPrice.text = amt
                    binding.tvQueryPrice.text = amt

                }


            } else {


                if (isQueryExtendedSelected) {
                    isQueryExtendedSelected = false

                }
                // Unchecking clears isQueryExtendedSelected and returns the limit to 300
                // characters.
                maxLength = 300
                binding.edtQuery.filters =
                    arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                if (!query_id.equals("")) {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-query"
                        )!!

                }
                // Switching back to the short limit cuts longer text. For example, a 420-character
                // draft keeps its first 300 characters.
                if (binding.edtQuery.getText().length > 300) {
                    binding.edtQuery.setText(
                        binding.edtQuery.getText().toString().substring(0, 300)
                    )
                }
                binding.tvMaxLength.text =
                    binding.edtQuery.getText().length.toString() + "/300"
                // In this branch, a missing product leaves the previous price on screen, whereas
                // the checked branch clears it.
                if (queryCredit == 0) {

                    if (skuDetailHashMap.get(query_id) != null) {
                        val skuDetails =
                            skuDetailHashMap.get(query_id)
                        amt = skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice!!
                        binding.tvQueryPrice.text = amt
                        binding.tvPrice.text = amt
                    }
                }

            }
        }
        // Keeps the counter in step with the text. While the extended option is on, it locks the
        // checkbox whenever more than 300 characters are typed.
        binding.edtQuery.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    val value =
                        if (binding.chkExtendLength.isChecked) "/500" else "/300"
                    // For example, 120 characters with the checkbox on show 120/500.
                    binding.tvMaxLength.text = s.length.toString() + value
                }

                override fun afterTextChanged(s: Editable) {
                    if (binding.chkExtendLength.isChecked) {
                        if (s.length > 300) {
                            binding.chkExtendLength.isEnabled = false

                        } else {
                            binding.chkExtendLength.isEnabled = true

                        }

                    }
                }
            }
        )
        // Empty text shows an error. Otherwise the SKU is chosen from the checkbox and the choice
        // is stored. A signed-out user keeps the text and gets the sign-in choice. A signed-in
        // user needs loaded products; if none are loaded, products are reloaded and nothing is
        // sent. The panel closes in every non-empty case.
        binding.btnAskguru.setOnClickListener {


            if (binding.edtQuery.getText().toString().length == 0) {
                binding.edtQuery.error = "Please enter your query"
            } else {
                isQueryExtendedSelected =
                    binding.chkExtendLength.isChecked
                if (isQueryExtendedSelected) {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-extended-query"
                        )!!

                } else {
                    query_id =
                        RalberiaApplication.getSkuData(
                            "regular-query"
                        )!!

                }
                val isChecked = binding.chkExtendLength.isChecked

                val editor = PreferencesHelper.getPreferences().edit()
                editor.putBoolean(
                    "is_extended_query_selected",
                    isChecked
                )
                editor.apply()

                val token = PreferencesHelper.getPreferences().getString(
                    "auth_token",
                    ""
                )

                if (token.equals("")) {
                    queryStr = binding.edtQuery.getText().toString()
                    showSignInSignupDialog()
                } else {
                    if (skuDetailHashMap.isNotEmpty()) {
                        // The raw text was non-empty above, so text made only of spaces fails here
                        // with the same error.
                        if (binding.edtQuery.getText().toString().trim()
                                .length > 0
                        ) {

                            if (binding.edtQuery.getText().toString()
                                    .trim().length < 30
                            ) {
                                showMinQueryLenDialog()
                            } else {
                                continueQuery(binding.edtQuery.getText().toString())
                            }

                        } else {
                            binding.edtQuery.setError(
                                "Please enter your query"
                            )
                        }
                    } else {
                        loadAllSKUs()
                    }
                }
                slideDown()
            }
        }




        // Tapping the collapsed query bar opens the panel for signed-in users. Signed-out users
        // keep their text for after sign-in.
        binding.cvQuery.setOnClickListener {

            val token =
                PreferencesHelper.getPreferences().getString(
                    "auth_token",
                    ""
                )

            if (token.equals("")) {
                queryStr = binding.edtQuery.getText().toString()
                showSignInSignupDialog()
            } else {
                slideUp()
            }


        }
        // Closing saves the draft so prepareView and checkSavedText can restore it later.
        binding.imgClose.setOnClickListener {
            val query = binding.edtQuery.getText().toString()

            val editor = PreferencesHelper.getPreferences().edit()
            editor.putString(
                "_query_txt",
                query
            )
            editor.apply()
            binding.edtQuery.clearFocus()
            hideKeyboard(binding.edtQuery)
            slideDown()
        }


        // Both idea buttons use the same launcher, whose result fills the query field.
        binding.imgIdeaToAsk.setOnClickListener {
            startForResultIdea.launch(
                Intent(
                    this,
                    IdesOnWhatToAsk::class.java
                )
            )
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )

        }
        binding.btnIdeasWhatToAsk.setOnClickListener {
            startForResultIdea.launch(
                Intent(
                    this,
                    IdesOnWhatToAsk::class.java
                )
            )
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }


    }


    /**
     * Binds the billing service on every resume. mService is still null on the first resume, so
     * the listener is set in onServiceConnected instead. Profile and notification state are
     * refreshed next, and signed-out users get their panels set up here.
     */
    override fun onResume() {

        isInBackground =false
        val mIntent = Intent(this, BillingClientService::class.java)
        bindService(mIntent, mConnection, Context.BIND_AUTO_CREATE)
        mService?.setPurchaseListener(this)
        checkProfile()
        checkNotificationInfo()
        if(PreferencesHelper.preferences.getString("auth_token","").equals("")){
            setUpList()
        }
        super.onResume()
    }

    /**
     * With the panel open, Back saves the draft and the extended option and closes the panel
     * instead of leaving the screen.
     */
    override fun onBackPressed() {
        if(binding.llMessage.isVisible){
            val query_data = binding.edtQuery.text.toString()
            PreferencesHelper.preferences.edit{putString("_query_txt",query_data)}
              val isExtendedSelected = binding.chkExtendLength.isChecked
            PreferencesHelper.preferences.edit{putBoolean("is_extended_query_selected",isExtendedSelected)}
            binding.edtQuery.clearFocus()
            hideKeyboard(binding.edtQuery)
            slideDown()
        }else{
            super.onBackPressed()
        }
    }
    /**
     * The keyboard is requested only when the view takes focus.
     */
    fun showSoftKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * Focus is requested before hiding, and hiding is skipped if the view cannot take focus.
     */
    fun hideKeyboard(view: View) {
        if (view.requestFocus()) {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    override fun rateQuery(request: RateQueryRequest, queryDetail: QueryDetail, position: Int) {
       val mRequest = FeedbackRequest()
        mRequest.feedback = "I have rated the answer "+request.rating+" stars"
        viewModel.sendFeedBack(mRequest)
        viewModel.rateAnswer(request,queryDetail,position)
    }

    override fun onDeleteQuery(queryId: Int, position: Int) {
        viewModel.deleteQuery(queryId,position)
    }

    /**
     * Retries a query whose payment was pending. Saved queries are read from _saved_query_data, a
     * JSON map from purchase token to SavedQuery. With no saved data, or no entry for the row's
     * token, nothing happens.
     */
    override fun onQueryResend(query: QueryDetail, position: Int) {
        val savedQueryData = PreferencesHelper.preferences.getString("_saved_query_data",null)
        if(savedQueryData!=null){
            val savedQueryMapType = object : TypeToken<HashMap<String, SavedQuery>>() {}.type
            val hashMap = Gson().fromJson<HashMap<String, SavedQuery>>(savedQueryData,savedQueryMapType)
            if(hashMap.containsKey(query.purchase_token)){
                // The row position is kept so the retry can show progress on it and later billing
                // results can turn that progress off.
                selected_position = position
                resendSaveQueryForPurchaseFlow(hashMap[query.purchase_token]!!)
            }
        }
    }
    /**
     * Special queries and subscribers fetch the SKU for this query and go to purchase. Others see
     * the subscription screen first with selected_sku_id cleared, so a cancel there fetches the
     * SKU by query id.
     */
    override fun onResendQuery(query: QueryDetail, position: Int) {
       selected_query_id = query.id
        if (query.is_special_query.equals("yes") || isSubscribed){
            viewModel.getSkuByQueryId(selected_query_id)
        }else{
            selected_sku_id = ""
            val mIntent = Intent(this, SubscriptionInfoActivity::class.java)
            mIntent.putExtra("QUERY_ID", selected_query_id)
            startForSubscriptionResult.launch(mIntent)
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            ) } }
    /**
     * The connect result goes through startForResult, which either sends a kept query or restarts
     * the activity.
     */
    override fun onConnectCLicked() {
        startForResult.launch(Intent(this,ConnectEmailActivity::class.java))
        overridePendingTransition(
            R.anim.bottom_up,
            R.anim.nothing
        )
    }
    /**
     * Dismisses the connect footer row. When notifications are off and the notification footer is
     * still wanted, the row removed is at position 1; otherwise it is at position 0. The flag is
     * cleared first so the footer is not added again.
     */
    override fun onConnectLaterClicked() {
        if(RalberiaApplication.shouldShowConnect){
            RalberiaApplication.shouldShowConnect = false
            val isNotificationEnable = AppUtils.isNotificationEnabled(this)
            if(!isNotificationEnable){
                if(RalberiaApplication.shouldShowNotificationEnable){
                    mQueryAdapter.removeData(1)
                }else{
                    mQueryAdapter.removeData(0)
                    binding.rvQuery.requestFocus()
                }
            }else{
                mQueryAdapter.removeData(0)
            }
            // Layout and scroll are posted to the main thread after the removal.
            runOnUiThread {
                binding.rvQuery.requestLayout()
                binding.rvQuery.scrollToPosition(0)
            } } }
    override fun onNotificationEnableClicked() {
        AppUtils.openNotificationSettings(this)
    }
    /**
     * Clears the flag and removes the row at position 0, where this handler expects the
     * notification footer.
     */
    override fun onNotificationEnableLaterClicked() {
        RalberiaApplication.shouldShowNotificationEnable = false
        runOnUiThread {
            mQueryAdapter.removeData(0)
            mQueryAdapter.notifyDataSetChanged()
        } }
    fun showDialog() {

        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle("Sky Reading")
        alertDialogBuilder.setCancelable(false)
        alertDialogBuilder.setMessage("We humbly request you to use your original profile as you already are assigned with a dedicated Astrologer. Using single profile that you have already registered with and using our premium service would support us. This would help us make precise predictions for you as well. Thank you.")
        alertDialogBuilder.setPositiveButton("OK"
        ) { dialogInterface, _ ->
            dialogInterface.dismiss()
            startActivity(Intent(this, BirthProfileActivity::class.java))
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }

        alertDialogBuilder.create().show()
    }


    /**
     * Saves the draft and the extended option whenever the screen leaves the foreground, so
     * prepareView can restore them.
     */
    override fun onPause() {
        super.onPause()
        isInBackground =true
        val query_data = binding.edtQuery.text.toString()
        PreferencesHelper.preferences.edit{putString("_query_txt",query_data)}
        val isExtendedSelected = binding.chkExtendLength.isChecked
        PreferencesHelper.preferences.edit{putBoolean("is_extended_query_selected",isExtendedSelected)}
    }

    /**
     * Unbinds only while mService is set.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * A null listener is ignored, as is any call made before the service connects.
     */
    fun setPurchaseListener(listener: PurchaseResponseListener?){
        listener?.let { mService?.setPurchaseListener(it) }
    }

    // 101: weekly horoscope, 102/103: chat notifications, 109: special offers
    private fun redirectScreen(notification_code: Int) {
        // Opens the screen for a notification code on the main thread, then resets the code so it
        // is not handled twice; unmatched codes are only reset.
        runOnUiThread {
            when (notification_code) {
                101 -> {
                    startForResultNotifHoroscope.launch(
                        Intent(
                            this,
                            WeeklyHoroscopeActivity::class.java
                        )
                    )

                }
                102,
                103 -> {
                    startForResultNotifHoroscope.launch(
                        Intent(
                            this,
                            NotificationActivity::class.java
                        )
                    )
                }
                109 -> {
                    val specialOfferIntent = Intent(this, SpecialOfferActivity::class.java)
                    startActivity(specialOfferIntent)
                    overridePendingTransition(
                        R.anim.bottom_up,
                        R.anim.nothing
                    )

                }
            }
            notificaton_code =0

        }


    }

    @SuppressLint("MissingPermission", "ClickableViewAccessibility")
    fun handleBottomNavigationClicks() {
        // The subscription card is hidden here, though it keeps its click handler.
        binding.cvAccessProGuru.visibility = View.GONE
        binding.cvAccessProGuru.setOnClickListener {
            continuePurchaseForSubscription()
        }

        binding.cvSpecialOffer.setOnClickListener {
            query_id = ""
            startActivity(Intent(this@MainActivityNew,
                SpecialOfferActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        binding.cvHotQuestion.setOnClickListener {
            query_id = ""
            // Hot questions require a signed-in user.
            if (PreferencesHelper.preferences.getString("auth_token", "").equals("")) {
                showSignInSignupDialog()
            } else {
                startForHotQuestionResult.launch(Intent(this@MainActivityNew,
                    HotQuestionActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }

        binding.cvTransit.setOnClickListener {
            query_id = ""
            startForTransitResult.launch(Intent(this@MainActivityNew, TransitsActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvBirthday.setOnClickListener {
            startActivity(Intent(this@MainActivityNew, BirthdayPujaActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvHoroscope.setOnClickListener {
            query_id = ""
            // The horoscope and notification screens share this launcher.
            startForResultNotifHoroscope.launch(Intent(this@MainActivityNew, DailyHoroscopeActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvNotification.setOnClickListener {
            startForResultNotifHoroscope.launch(Intent(this@MainActivityNew, NotificationActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvDailyQuotes.setOnClickListener {
            startActivity(Intent(this@MainActivityNew, QuoteActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        binding.cvQuotes.setOnClickListener {
            startActivity(Intent(this@MainActivityNew, QuoteActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvOffers.setOnClickListener {
            query_id = ""
            startForOfferResult.launch(Intent(this@MainActivityNew, OffersActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    /**
     * As in NotificationActivity: for a signed-in user, stores whether notifications are on, and
     * offers to turn them on while that was not asked yet.
     */
    private fun checkNotificationInfo() {
        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            if (!AppUtils.isNotificationEnabled(this)) {
                PreferencesHelper.preferences.edit {
                    putBoolean("_is_notification_allowed", false)
                }
                if (!PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)) {
                    showNotificationEnableDialog()
                }
            } else {
                PreferencesHelper.preferences.edit {
                    putBoolean("_is_notification_allowed", true)
                }
            }
        }
    }

    /**
     * Bottom sheet about notifications. Both buttons mark the permission as asked, which stops
     * checkNotificationInfo from showing it again. Closing refreshes the view; allowing goes to
     * openSetting.
     */
    private fun showNotificationEnableDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.allow_notification_pop_up)
        val ic_close = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btn_allow = bottomSheetDialog.findViewById<Button>(R.id.btn_allow)!!
        ic_close.setOnClickListener {
            val editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_notification_permission_asked", true)
            editor.apply()
            updateView()
            bottomSheetDialog.dismiss()
        }
        btn_allow.setOnClickListener {
            val editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_notification_permission_asked", true)
            editor.apply()
            openSetting()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


    /**
     * From API 33 (TIRAMISU), the runtime POST_NOTIFICATIONS permission is requested; older
     * versions open the notification settings instead.
     */
    fun openSetting() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        else
            AppUtils.openNotificationSettings(this)

    }

    /**
     * finishAffinity closes this instance and the activities below it, leaving only the new one.
     */
    private fun restartCurrentActivity(){
        startActivity(Intent(this@MainActivityNew, MainActivityNew::class.java))
        finishAffinity()
    }




    /**
     * Loads the saved draft into queryStr and the saved extended option, which defaults to true,
     * into isQueryExtendedSelected. updateView calls it before choosing prices and limits.
     */
    private fun checkSavedText() {
        val queryTxt = PreferencesHelper.preferences.getString("_query_txt", "")!!
        val isExtended = PreferencesHelper.preferences.getBoolean("is_extended_query_selected", true)
        queryStr = queryTxt
        isQueryExtendedSelected = isExtended
    }

    /**
     * Offered once, after a rating above 4. The rate button starts the in-app review.
     */
    private fun showRateUsInPlayStoreDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.bottomsheet_rate_app)
        val rank_dialog_button = bottomSheetDialog.findViewById<Button>(R.id.rank_dialog_button)!!
        val cancel_button = bottomSheetDialog.findViewById<Button>(R.id.cancel_button)!!
        rank_dialog_button.setOnClickListener {
            launchPlayStore()
            bottomSheetDialog.dismiss()
        }
        cancel_button.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


    /**
     * Launches the Google Play in-app review flow
     */
    private fun launchPlayStore() {
        // Review info is requested first, and the review flow can launch only on success. A failed
        // task and a failure listener each show a toast.
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo? = task.result
                val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo!!)
                flow.addOnCompleteListener { _ ->
                }
            } else {
                // There was some problem, log or handle the error code.
                task.exception!!.printStackTrace()
                Toast.makeText(
                    this,
                    "In-App Request Failed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }.addOnFailureListener { e ->
            e.printStackTrace()
            Toast.makeText(
                this,
                "In-App Request Failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }


    //Display query credit or latest price to user
    fun updateView(){
        // Skipped once the activity is destroyed, since delayed callbacks and dialog buttons can
        // still call it.
        if(!isDestroyed) {
            checkSavedText()
            // Check user has any Query credits or not
            val credit = PreferencesHelper.preferences.getInt("_query_credit", 0)
            // With credits, the count is shown, the extended option is hidden and 500 characters
            // are allowed. For example, 2 credits show the available-queries text followed by 2,
            // with a 500 limit.
            if(credit>0){
                binding.tvQueryCredit.text = getString(R.string.available_queries) + " "+credit
                binding.tvQueryCredit.visibility = View.VISIBLE
                binding.chkExtendLength.visibility = View.GONE
                val isFreeQueryAdded = PreferencesHelper.preferences.getBoolean("_is_free_query_added", false)
                // The bonus panel shows only for the free query. The struck price is the regular
                // or the extended product, as chosen, if its details are loaded.
                if(isFreeQueryAdded){
                    binding.llBonusQueryInfo.visibility = View.VISIBLE
                    binding.tvFirstQuery.setText(R.string.first_query_bonus_msg)
                    // Show the regular price (standard or extended) struck through
                    val regularSkuKey = if (isQueryExtendedSelected)
                        RalberiaApplication.getSkuData("regular-extended-query")!!
                    else
                        RalberiaApplication.getSkuData("regular-query")!!

                    if(skuDetailHashMap[regularSkuKey] != null) {
                        val formattedPrice = skuDetailHashMap[regularSkuKey]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        strikeThroughText("$0.00", formattedPrice)
                    }

                    // Check and show notification enable option to user
                    val notificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                    // When notifications are off, a user who was already asked sees the banner;
                    // otherwise checkNotificationInfo may show the sheet.
                    if (!notificationAllowed) {
                        val notificationAsked = PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                        if (notificationAsked)
                            binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                        else
                            checkNotificationInfo()
                    } else
                        binding.llNoNotificationEnableInfo.visibility = View.GONE

                } else {
                    binding.llBonusQueryInfo.visibility = View.GONE
                }

                // Set 500 characters limit if user has Query credits remaining.
                binding.chkExtendLength.setChecked(true)
                maxLength = 500
                binding.edtQuery.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                binding.tvMaxLength.text = "${binding.edtQuery.text.length}/$maxLength"
            } else {
                // Without credits, a signed-in user sees the price of the selected product, the
                // extended option and a limit of 500 or 300 to match it.
                binding.llBonusQueryInfo.visibility = View.GONE
                // Show price to user if he don't have any Query credit
                if(PreferencesHelper.preferences.getString("auth_token", "") != "") {
                    // query_id is set only once, when the SKU list is there; toggling the extended
                    // option later does not change it here.
                    if (query_id == "") {
                        query_id = if (isQueryExtendedSelected)
                            RalberiaApplication.getSkuData("regular-extended-query") ?: ""
                        else
                            RalberiaApplication.getSkuData("regular-query") ?: ""
                    }
                    var price=""
                    // Prices change only after product details have loaded; before that, the
                    // labels keep their text.
                    if(!skuDetailHashMap.isEmpty()){
                        val productId = if (isQueryExtendedSelected)
                            RalberiaApplication.getSkuData("regular-extended-query")!!
                        else
                            RalberiaApplication.getSkuData("regular-query")!!
                        if(skuDetailHashMap[productId] != null) {
                            price = skuDetailHashMap[productId]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        }
                        binding.tvPrice.text = price
                        binding.tvQueryPrice.text = price
                    }

                    binding.chkExtendLength.setChecked(isQueryExtendedSelected)

                    // Set user Query limit according to user current pricing option.
                    maxLength = if (isQueryExtendedSelected)
                        500
                    else
                        300

                    binding.edtQuery.filters = arrayOf(InputFilter.LengthFilter(maxLength))
                    binding.tvMaxLength.text = "${binding.edtQuery.text.length}/$maxLength"

                    binding.tvQueryCredit.visibility = View.GONE
                    binding.chkExtendLength.visibility = View.VISIBLE
                    binding.tvQueryPrice.visibility = View.VISIBLE
                    binding.tvPrice.visibility = View.VISIBLE
                    checkNotificationInfo()
                }
            }
        }
    }


    /**
     * Stores the fetched profile in preferences, refreshes the view and then decides what follows.
     * For example, credit 1 and count 0 mark the free query as added unless the duplication flag
     * is critical. A fetch that is not view-only then opens the Indian or non-Indian free-query
     * screen and finishes this activity.
     */
    private fun prepareProfileData(mProfile: ProfileData) {
        Log.e("Profile","Success")

        isSubscribed = (mProfile.customer_type == "subscribed")

        PreferencesHelper.preferences.edit().putInt("_query_credit", mProfile.query_credit).apply()
        PreferencesHelper.preferences.edit().putInt("_query_count", mProfile.query_count).apply()
        PreferencesHelper.preferences.edit().putString("_profile_data", Gson().toJson(mProfile)).apply()
        PreferencesHelper.preferences.edit().putBoolean("_is_active", mProfile.active).apply()
        if(mProfile.zodiac != null) {
            PreferencesHelper.preferences.edit().putInt("_zodiac_id", mProfile.zodiac!!.id).apply()
        }
        val name = mProfile.first_name +" "+ mProfile.last_name
        PreferencesHelper.preferences.edit().putString("_user_name", name).apply()
        updateView()
        if(mProfile.query_credit ==1 && mProfile.query_count==0) {
            if (mProfile.duplication_flag != null && mProfile.duplication_flag!!.lowercase() == "critical") {
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
            }else{
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", true).apply()
            }
            if(!updateViewOnly) {
                val isIndian = PreferencesHelper.preferences.getBoolean("_is_indian", false)
                startActivity(
                    Intent(this, if (isIndian) FreeQueryInfoForIndianActivity::class.java else FreeQueryInfoForNonIndianActivity::class.java)
                )
                finish()
            }
        }else{
            // Any other credit and count clear the free-query flag. For a profile made without
            // email, the list is shown, except when credit and count are both 0, the stored count
            // is below 1 and the flag is not critical: then the profile is fetched again after
            // 3000 ms.
            PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
            val isSignUpSubscription = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
            if (isSignUpSubscription) {
                if (mProfile.query_credit == 0 && mProfile.query_count == 0) {
                    if (PreferencesHelper.preferences.getInt("_query_count", 0) >= 1) {
                        setUpList()
                    }else{
                        if(mProfile.duplication_flag == null || mProfile.duplication_flag?.lowercase() != "critical") {
                            // Fetch the profile again after a short delay
                            Handler(Looper.getMainLooper()).postDelayed({
                                viewModel.getProfile()
                            }, 3000)
                        }
                    }
                } else {
                    setUpList()
                }
            }
        }
    }

    /**
     * Stores the profile values in preferences, refreshes the view and decides whether
     * the free query flag is set.
     */
    private fun prepareViewOnlyProfileData(profileData: ProfileData) {
        isSubscribed = profileData.customer_type == "subscribed"
        PreferencesHelper.preferences.edit().putInt("_query_credit", profileData.query_credit).apply()
        PreferencesHelper.preferences.edit().putInt("_query_count", profileData.query_count).apply()
        PreferencesHelper.preferences.edit().putString("_profile_data", Gson().toJson(profileData)).apply()
        PreferencesHelper.preferences.edit().putBoolean("_is_active", profileData.active).apply()
        if (profileData.zodiac != null) {
            PreferencesHelper.preferences.edit().putInt("_zodiac_id", profileData.zodiac!!.id).apply()
        }
        PreferencesHelper.preferences.edit()
            .putString("_user_name", "${profileData.first_name} ${profileData.last_name}").apply()
        updateView()
        // Credit 1 with count 0 is the free-query case. A critical flag clears the flag and
        // returns early.
        if (profileData.query_credit == 1 && profileData.query_count == 0) {
            // A "critical" duplication flag withholds the free query
            if (profileData.duplication_flag != null &&
                profileData.duplication_flag!!.lowercase() == "critical"
            ) {
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
                return
            }
            PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", true).apply()
        } else {
            PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
        }
    }

    /**
     * Sends the subscription SKU, token and package name through the view model. If building the
     * request throws, a log entry and a feedback message quote the token and the product's price.
     */
    private fun continueSubscribedWithoutQuery(purchase: String, selected_sku:String) {
        val productDetails = skuDetailHashMap[selected_sku]
        try{
            val iapData = AndroidSubscriptionPurchaseRequest()
            iapData.sku = selected_sku
            iapData.purchase_token = purchase
            iapData.app_package_name = applicationContext.packageName

            viewModel.addSubscribePurchaseTokenToQuery(iapData)

        }
        catch (e:Exception){
            addFirebaseLog("Im trying to buy subscription. With purchase token $purchase error while parsing amount ${productDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val feedBackRequest = FeedbackRequest()
            feedBackRequest.feedback = "Im trying to buy subscription. With purchase token $purchase error while parsing amount ${productDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}"
            viewModel.sendFeedBack(feedBackRequest)
        }
    }


    /**
     * Attaches a completed one-time purchase to the query placed earlier. Any locally saved
     * pending row with the same token is first dropped from savedQueries; if several match, the
     * last one is removed.
     */
    private fun continueQuery(purchase: Purchase) {
        var trashQueryToDelete: QueryDetail? = null
        for (qr in savedQueries) {
            if (qr.purchase_token == purchase.purchaseToken) {
                trashQueryToDelete = qr
            }
        }
        if (trashQueryToDelete != null) {
            savedQueries.remove(trashQueryToDelete)
        }
        val skuDetails = skuDetailHashMap[query_id]

        try {
            val androidConsumableRequest = AndroidConsumableRequest()
            // Inside run, the request is the receiver, so query_id here is the request's field,
            // set from selected_query_id, not the activity's SKU field.
            androidConsumableRequest.run {
                query_id = selected_query_id
                sku = selected_sku_id
                purchase_token = purchase.purchaseToken
                app_package_name = applicationContext.packageName
            }
            // AddConsumablePurchaseTokenSuccess then clears query_id, counts the query and reloads
            // the list from page 1.
            viewModel.addConsumablePurchaseTokenToQuery(androidConsumableRequest)


        } catch (e: Exception) {

            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. With purchase token ${purchase.orderId} error while parsing amount ${skuDetails!!.oneTimePurchaseOfferDetails!!.formattedPrice}")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. With purchase token ${purchase.orderId} error while parsing amount ${skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice}"
            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    /**
     * Keeps a query whose payment is pending. It is shown as a footer row and saved under its
     * purchase token in _saved_query_data, so onQueryResend can retry it later; the query field is
     * cleared at the end. Requires details for query_id in skuDetailHashMap.
     */
    fun savePurchasePendingQuery(purchaseToken: String) {
        val skuDetails = skuDetailHashMap[query_id]
        // Saving the query locally
        val askQuery = AskQuery()
        askQuery.run {
            query = binding.edtQuery.text.toString()
            currency = skuDetails!!.oneTimePurchaseOfferDetails!!.priceCurrencyCode
            // The paid amount keeps only the digits and dots of the formatted price, so "$4.99"
            // becomes 4.99.
            paid_amount = skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice.replace(
                "[^\\.0123456789]".toRegex(),
                ""
            ).replace(",", "").toFloat()
            payment_method = "in-app"
            payment_transaction_code = purchaseToken
            for_senior_astrologer = "no"
        }

        val savedQuery = SavedQuery()
        savedQuery.askQuery = askQuery
        savedQuery.query_id = query_id

        val queryDetail = QueryDetail()
        queryDetail.query = savedQuery.askQuery!!.query
        queryDetail.query_id = savedQuery.query_id
        queryDetail.purchase_token = purchaseToken
        queryDetail.isCompleted = false
        savedQueries.add(queryDetail)
        mQueryAdapter.addFooterQuery(queryDetail)

        // The saved map is read, extended and written back whole. A new token adds an entry; an
        // existing token replaces its entry.
        val json = PreferencesHelper.getPreferences().getString("_saved_query_data", null)
        if (json != null) {
            val type: Type = object : TypeToken<HashMap<String, SavedQuery>>() {}.type
            val savedQueriesByToken: HashMap<String, SavedQuery> =
                Gson().fromJson(json, type)
            savedQueriesByToken[purchaseToken] = savedQuery
            val editor: SharedPreferences.Editor = PreferencesHelper.getPreferences().edit()
            editor.putString("_saved_query_data", Gson().toJson(savedQueriesByToken))
            editor.apply()
        } else {
            val spPendingQueryData: HashMap<String, SavedQuery> = HashMap()
            spPendingQueryData[purchaseToken] = savedQuery
            val editor: SharedPreferences.Editor = PreferencesHelper.getPreferences().edit()
            editor.putString("_saved_query_data", Gson().toJson(spPendingQueryData))
            editor.apply()
        }
        binding.edtQuery.setText("")


    }

    // Reacts to billing purchase results: continues paid queries, reports errors as feedback
    // and refreshes the query history.
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Code 0 is BillingResponseCode.OK. Each purchase is checked on its own: a purchased one
        // whose first SKU equals query_id is attached to its query, and pending or unspecified
        // ones are kept for a later retry.
        if (billingResult.responseCode == 0 && purchases != null) {

            for (purchase in purchases) {


                if (purchase.skus[0] == query_id && (purchase).purchaseState == Purchase.PurchaseState.PURCHASED) {

                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4 || purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    query_id = ""
                // Without a selected row, the pending purchase is saved as a new local query. With
                // a selected row, only that row's progress indicator is turned off.
                if (selected_position != -1) {
                    mQueryAdapter.setQueryProgressStatus(false, selected_position)
                } else {

                    savePurchasePendingQuery(purchase.purchaseToken)

                }

                selected_position = -1
                // The first pending result offers a retry; after a retry, it shows the
                // still-in-progress message instead.
                if(isPrevouslyHistoryCalled) {
                    //Show Query Still Pending Dialog
                    showQueryStillInProgressDialog()
                }else{
                    //Show Reconnect Dialog
                    showQueryPendingDialog()
                }
            }
            }
        } else if (billingResult.responseCode == 1) {

            //user cancelled the purchase
            query_id = ""
            // Code 1 is BillingResponseCode.USER_CANCELED. The cancel is reported as feedback,
            // naming the first purchase's token when there is one, and the list reloads from page
            // 1.
            val feedbackRequest = FeedbackRequest()


            if (purchases != null) {

                addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                feedbackRequest.feedback =
                    "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
            } else {
                addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase")
                feedbackRequest.feedback =
                    "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase"
            }

            viewModel.sendFeedBack(feedbackRequest)
            showLoading()
            mQueryAdapter.clearData()

            page = 1
            viewModel.getQueryHistories(page)

        } else if (billingResult.responseCode == 6) {

            // Code 6 is BillingResponseCode.ERROR, shown to the user as a declined card. Like the
            // other failures below, it clears query_id, sends feedback and reloads page 1.
            query_id = ""
            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Card declined")
            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Card declined"

            viewModel.sendFeedBack(feedbackRequest)
            Toasty.error(this, "Card declined", Toast.LENGTH_SHORT).show()

            mQueryAdapter.clearData()
            showLoading()
            page = 1
            viewModel.getQueryHistories(page)

        } else if (billingResult.responseCode == 3) {
            // Code 3 is BillingResponseCode.BILLING_UNAVAILABLE.
            query_id = ""
            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Billing unavailable")
            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Billing unavailable"

            viewModel.sendFeedBack(feedbackRequest)

            mQueryAdapter.clearData()
            showLoading()
            page = 1
            viewModel.getQueryHistories(page)

        } else if (billingResult.responseCode == -2) {
            // Code -2 is BillingResponseCode.FEATURE_NOT_SUPPORTED.
            query_id = ""
            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Feature not supported")
            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Feature not supported"

            viewModel.sendFeedBack(feedbackRequest)

            mQueryAdapter.clearData()
            showLoading()
            page = 1
            viewModel.getQueryHistories(page)

        } else if (billingResult.responseCode == 4) {
            // Code 4 is BillingResponseCode.ITEM_UNAVAILABLE.
            query_id = ""
            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Item unavailable")
            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Item unavailable"

            viewModel.sendFeedBack(feedbackRequest)

            mQueryAdapter.clearData()
            showLoading()
            page = 1
            viewModel.getQueryHistories(page)

        } else if (billingResult.responseCode == -1) {
            // Code -1 is BillingResponseCode.SERVICE_DISCONNECTED.
            query_id = ""
            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Service Disconnected")
            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Service Disconnected"

            viewModel.sendFeedBack(feedbackRequest)

            mQueryAdapter.clearData()
            showLoading()
            page = 1
            viewModel.getQueryHistories(page)

        }else if (billingResult.responseCode == 12) {
            // Code 12 is BillingResponseCode.NETWORK_ERROR.
            query_id = ""

            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Network Error")

            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Network Error"

            viewModel.sendFeedBack(feedbackRequest)

            mQueryAdapter.clearData()
            showLoading()
            page = 1
            viewModel.getQueryHistories(page)

        }else if (billingResult.responseCode == 5) {
            // Code 5 is BillingResponseCode.DEVELOPER_ERROR. The selected row stops showing
            // progress, the feedback carries the debug message, and the owned one-time purchases
            // are then looked up.
            query_id = ""

            if (selected_position != -1) {
                mQueryAdapter.setQueryProgressStatus(false, selected_position)
            }

            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: ${billingResult.debugMessage}"

            viewModel.sendFeedBack(feedbackRequest)
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchaseHistoryRecordList ->

                for (purchase in purchaseHistoryRecordList) {


                    // Only purchases whose first product equals query_id are handled. Purchased
                    // ones are reported; pending ones are saved for retry when no row is selected.
                    if (purchase.products[0] == query_id) {

                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                            addFirebaseLog("Im trying to buy already owned item ${binding.tvQueryPrice.text} query. ")

                            val feedbackRequest = FeedbackRequest()


                            feedbackRequest.feedback =
                                "Im trying to buy already owned item ${binding.tvQueryPrice.text} query. "

                            viewModel.sendFeedBack(feedbackRequest)


                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {

                            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Pending")

                            val feedbackRequest = FeedbackRequest()


                            feedbackRequest.feedback =
                                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Pending"

                            viewModel.sendFeedBack(feedbackRequest)
                            if(selected_position == -1){
                                //To get the list of queries for the purchase purchaseToken
                                savePurchasePendingQuery(purchase.purchaseToken)
                            }

                            // Field and dialog work goes through runOnUiThread, because this runs
                            // inside the billing callback.
                            runOnUiThread {

                                selected_position = -1
                                if(isPrevouslyHistoryCalled) {
                                    //Show Query Still Pending Dialog
                                    showQueryStillInProgressDialog()
                                }else{
                                    //Show Reconnect Dialog
                                    showQueryPendingDialog()
                                }
                            }
                        }
                    }
                }
            }


        } else if (billingResult.responseCode == 7) {

            // Code 7 is BillingResponseCode.ITEM_ALREADY_OWNED. The owned-item dialog shows, and
            // an owned purchase of query_id is attached to the query as if it had just been
            // bought.
            if (selected_position != -1) {
                mQueryAdapter.setQueryProgressStatus(false, selected_position)
            }

            showQueryAlreadyOwnedDialog()
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchaseHistoryRecordList ->

                for (purchase in purchaseHistoryRecordList) {


                    if (purchase.products[0] == query_id) {

                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {

                            addFirebaseLog("Im trying to buy already owned item ${binding.tvQueryPrice.text} query. ")

                            val feedbackRequest = FeedbackRequest()


                            feedbackRequest.feedback =
                                "Im trying to buy already owned item ${binding.tvQueryPrice.text} query. "

                            viewModel.sendFeedBack(feedbackRequest)
                            // Continuing with the owned purchase reuses the normal attach path and
                            // its success state.
                            continueQuery(purchase)

                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {

                            addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Pending")

                            val feedbackRequest = FeedbackRequest()


                            feedbackRequest.feedback =
                                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: Pending"

                            viewModel.sendFeedBack(feedbackRequest)

                            if(selected_position == -1){
                                //To get the list of queries for the purchase purchaseToken
                                savePurchasePendingQuery(purchase.purchaseToken)
                            }
                            if(isPrevouslyHistoryCalled) {
                                //Show Query Still Pending Dialog
                                showQueryStillInProgressDialog()
                            }else{
                                //Show Reconnect Dialog
                                showQueryPendingDialog()
                            }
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
     * Chooses which panels and which list are visible, then loads history. Signed out: only the
     * new-user panel. Signed in with credit and no queries asked: the bonus panel with the struck
     * regular price. Signed in with an empty adapter: the sign-up info, plus bonus and connect
     * banners for the free query. Otherwise: the list with its refresh control.
     */
    fun setUpList() {
        val tempToken = PreferencesHelper.preferences.getString("auth_token", "")
        if (tempToken == "") {
            binding.llNewUser.visibility = View.VISIBLE
            binding.llLoginSignupInfo.visibility = View.GONE
            binding.llNoNotificationEnableInfo.visibility = View.GONE
            binding.llNoSignupInfo.visibility = View.GONE
            binding.llBonusQueryInfo.visibility = View.GONE
            binding.rvQuery.visibility = View.GONE
            binding.swiperefresh.visibility = View.GONE
            binding.tvPrice.visibility = View.GONE
        } else {
            updateView()
            binding.llNoSignupInfo.visibility = View.GONE
            binding.llNoNotificationEnableInfo.visibility = View.GONE
            binding.llBonusQueryInfo.visibility = View.GONE
            if (
                (PreferencesHelper.preferences.getInt("_query_credit", 0) > 0) &&
                (PreferencesHelper.preferences.getInt("_query_count", 0) == 0)
            ) {
                // A default regular SKU is chosen only when none is set.
                if (query_id == "") {
                    query_id = RalberiaApplication.getSkuData("regular-query")!!
                }
                if (skuDetailHashMap[RalberiaApplication.getSkuData("regular-query")] != null) {
                    val productDetails: ProductDetails =
                        skuDetailHashMap[RalberiaApplication.getSkuData("regular-query")]!!
                    val price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                    strikeThroughText("$0.00", price)
                    binding.tvQueryPrice.text = "$0.00"
                    val finalQueryCredit = PreferencesHelper.preferences.getInt("_query_credit", 0)
                    binding.tvQueryCredit.text =
                        getString(R.string.available_queries) + " " + finalQueryCredit
                    binding.tvQueryCredit.visibility = View.VISIBLE
                }
                binding.llBonusQueryInfo.visibility = View.VISIBLE
                binding.tvFirstQuery.setText(R.string.first_query_bonus_msg)
            } else if (mQueryAdapter.itemCount == 0) {
                binding.llLoginSignupInfo.visibility = View.VISIBLE
                binding.llNewUser.visibility = View.GONE
                binding.tvQueryCredit.visibility = View.GONE
                if (
                    PreferencesHelper.preferences.getBoolean("_is_free_query_added", false)
                ) {
                    binding.llBonusQueryInfo.visibility = View.VISIBLE
                    if (skuDetailHashMap[query_id] != null) {
                        val productDetails: ProductDetails = skuDetailHashMap[query_id]!!
                        val price = productDetails.oneTimePurchaseOfferDetails!!.formattedPrice
                        strikeThroughText("$0.00", price)
                    }
                    if (RalberiaApplication.shouldShowConnect()) {
                        binding.llNoSignupInfo.visibility = View.VISIBLE
                    } else {
                        binding.llNoSignupInfo.visibility = View.GONE
                    }
                }
                binding.rvQuery.visibility = View.GONE
                binding.swiperefresh.visibility = View.GONE
            } else {
                checkNotificationInfo()
                binding.llLoginSignupInfo.visibility = View.GONE
                binding.llNewUser.visibility = View.GONE
                binding.rvQuery.visibility = View.VISIBLE
                binding.swiperefresh.visibility = View.VISIBLE
            }
            // Later pages are only requested while the last page came back full
            if (page > 1) {
                // For example, on page 3 with a total of 60 and 40 rows loaded, the page is
                // requested; with 60 rows loaded, nothing is sent.
                if (pagePerCount > mQueryAdapter.itemCount) {
                    viewModel.getQueryHistories(page)
                }
            } else {
                viewModel.getQueryHistories(page)
            }
        }
    }


    /**
     * A single observer handles every view-model state. Each branch updates preferences, views and
     * the purchase fields, and branches that touch the list assume prepareView has set the
     * adapter.
     */
    private fun observeApiData() {
        getViewModel().uiState().observe(this) {
            when (it) {

                is QueryViewState.AskQuerySuccess -> {
                    // A query paid with credit. The draft and flags are cleared, the local count
                    // goes up by one, and the credit is taken from the response's meta, which must
                    // be present.
                    hideLoading()
                    isQueryExtendedSelected = true
                    binding.edtQuery.setText("")
                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("is_extended_query_selected", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putString("_query_txt", "")
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("is_query_paid", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }
                    val _query_count = PreferencesHelper.preferences.getInt("_query_count", 0) + 1
                    PreferencesHelper.preferences.edit{
                        putInt("_query_count", _query_count)
                    }

                    val credit = it.userModel.meta!!
                    val query_credit = credit.query_credit
                    PreferencesHelper.preferences.edit{
                        putInt("_query_credit", query_credit)
                    }
                    updateView()
                    showQuerySuccessDialog()
                }
                is QueryViewState.PlaceQuerySuccess -> {
                    // A newly placed query that still needs payment. Its id and the current SKU
                    // are stored for the purchase that follows.
                    hideLoading()
                    binding.edtQuery.setText("")
                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putString("_query_txt", "")
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("is_query_paid", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }
                    val credit = it.userModel.meta!!
                    val query_credit = credit.query_credit
                    PreferencesHelper.preferences.edit{
                        putInt("_query_credit", query_credit)
                    }

                    updateView()

                    selected_query_id = it.userModel.id
                    selected_sku_id = query_id

                    // With an empty adapter, the new query becomes the only row, and the connect
                    // and notification footers are added when wanted. Otherwise it is added
                    // together with footerCount, the number of footer rows shown; for example,
                    // both footers shown give footerCount 2.
                    if (mQueryAdapter.itemCount == 0) {
                        binding.llNewUserScroll.visibility = View.GONE
                        binding.rvQuery.visibility = View.VISIBLE
                        binding.swiperefresh.visibility = View.VISIBLE
                        val queryDTO = ArrayList<QueryDetail>()
                        queryDTO.add(it.userModel)
                        binding.rvQuery.adapter = mQueryAdapter
                        mQueryAdapter.updateData(queryDTO)
                        binding.rvQuery.scrollToPosition(0)
                        val profileWithSignupNoEmail = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
                        if (profileWithSignupNoEmail && RalberiaApplication.shouldShowConnect()){
                            val query = QueryDetail()
                            query.isFooter = true
                            query.isNotification = false
                            mQueryAdapter.addFooterQuery(query)
                            binding.rvQuery.scrollToPosition(0)
                        }
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                val query = QueryDetail()
                                query.isFooter = true
                                query.isNotification = true
                                mQueryAdapter.addFooterQuery(query)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        var footerCount = 0
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                footerCount = 1
                            }
                        }
                        val profileWithSignupNoEmail = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
                        if (profileWithSignupNoEmail && RalberiaApplication.shouldShowConnect()){
                            footerCount += 1
                        }
                        // The new row is marked inprogress before it is added.
                        it.userModel.status = "inprogress"
                        mQueryAdapter.addData(it.userModel, footerCount)
                    }

                    showLoading()
                    // Handler() binds to the main looper because LiveData observers run there.
                    // After 3000 ms the placed query is paid for: subscribers go straight to the
                    // purchase, others see the subscription screen first. showLoading() just above
                    // stays up until then.
                    Handler().postDelayed(MainActivityNewObserveApiDataSubscriptionRunnable(this), 3000)
                    checkSavedText()
                }
                is QueryViewState.PlaceOfferQuerySuccess -> {
                    // Same as PlaceQuerySuccess for offer and hot-question placements, except that
                    // the draft and the paid flag are kept and a different runnable follows after
                    // 3000 ms.
                    hideLoading()
                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }

                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }

                    val credit = it.userModel.meta!!
                    val query_credit = credit.query_credit
                    PreferencesHelper.preferences.edit{
                        putInt("_query_credit", query_credit)
                    }

                    updateView()

                    selected_query_id = it.userModel.id
                    selected_sku_id = query_id

                    if (mQueryAdapter.itemCount == 0) {
                        binding.llNewUserScroll.visibility = View.GONE
                        binding.rvQuery.visibility = View.VISIBLE
                        binding.swiperefresh.visibility = View.VISIBLE
                        val queryDTO = ArrayList<QueryDetail>()
                        queryDTO.add(it.userModel)
                        binding.rvQuery.adapter = mQueryAdapter
                        mQueryAdapter.updateData(queryDTO)
                        binding.rvQuery.scrollToPosition(0)
                        val profileWithSignupNoEmail = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
                        if (profileWithSignupNoEmail && RalberiaApplication.shouldShowConnect()){
                            val query = QueryDetail()
                            query.isFooter = true
                            query.isNotification = false
                            mQueryAdapter.addFooterQuery(query)
                            binding.rvQuery.scrollToPosition(0)
                        }
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                val query = QueryDetail()
                                query.isFooter = true
                                query.isNotification = true
                                mQueryAdapter.addFooterQuery(query)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        var footerCount = 0
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)

                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                footerCount = 1
                            }
                        }
                        val profileWithSignupNoEmail = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
                        if (profileWithSignupNoEmail && RalberiaApplication.shouldShowConnect()){
                            footerCount += 1
                        }
                        it.userModel.status = "inprogress"
                        mQueryAdapter.addData(it.userModel, footerCount)
                    }

                    showLoading()
                    Handler().postDelayed(MainActivityNewObserveApiDataContinueRunnable(this), 3000)
                    checkSavedText()
                }
                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    // Purchase token accepted: query_id is cleared, the local count is increased
                    // and the list is reloaded from page 1 through setUpList.
                    hideLoading()
                    query_id = ""
                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }
                    updateView()
                    val _query_count = PreferencesHelper.preferences.getInt("_query_count", 0) + 1
                    PreferencesHelper.preferences.edit{
                        putInt("_query_count", _query_count)
                    }
                    showQuerySuccessDialog()
                    page = 1
                    setUpList()
                }
                is QueryViewState.AddSubscribedPurchaseTokenSuccess -> {
                    // Subscription token attached to a query: the same bookkeeping without
                    // setUpList; showQuerySuccessDialog reloads page 1.
                    hideLoading()
                    query_id = ""
                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }

                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }
                    updateView()
                    val _query_count = PreferencesHelper.preferences.getInt("_query_count", 0) + 1
                    PreferencesHelper.preferences.edit{
                        putInt("_query_count", _query_count)
                    }
                    showQuerySuccessDialog()
                }
                is QueryViewState.AddNonQuerySubscribedPurchaseTokenSuccess -> {
                    hideLoading()
                    query_id = ""

                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }

                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }
                    updateView()
                    val _query_count = PreferencesHelper.preferences.getInt("_query_count", 0) + 1
                    PreferencesHelper.preferences.edit{
                        putInt("_query_count", _query_count)
                    }
                    showQuerySuccessDialog()
                }
                is QueryViewState.AskPaidQuerySuccess -> {
                    // Paid query accepted: the draft is cleared, credit is updated from meta,
                    // subscriptions are checked again and the count is raised.
                    hideLoading()
                    query_id = ""
                    PreferencesHelper.preferences.edit{
                        putBoolean("_is_free_query_added", false)
                    }
                    PreferencesHelper.preferences.edit{
                        putString("_query_txt", "")
                    }
                    PreferencesHelper.preferences.edit{
                        putBoolean("is_query_paid", false)
                    }

                    PreferencesHelper.preferences.edit{
                        putBoolean("_has_indian_asked_first_query", true)
                    }

                    val credit = it.userModel.meta!!
                    val query_credit = credit.query_credit
                    PreferencesHelper.preferences.edit{
                        putInt("_query_credit", query_credit)
                    }
                    checkPurchaseHistory()
                    updateView()
                    val count = PreferencesHelper.preferences.getInt("_query_count", 0)
                    PreferencesHelper.preferences.edit{
                        putInt("_query_count", count + 1)
                    }
                    showQuerySuccessDialog()
                }
                is QueryViewState.RateQuerySuccess -> {
                    hideLoading()
                    onRateQuerySuccess(it)
                }
                is QueryViewState.GetQuerySuccess -> {
                    // pagePerCount is set after the rows, from the response's pagination total,
                    // which must be present.
                    hideLoading()
                    binding.swiperefresh.isRefreshing = false
                    setQueryListAdapter(it.queryResponse)
                    pagePerCount = it.queryResponse.meta!!.pagination!!.total
                }
                is QueryViewState.DeleteQuerySuccess -> {
                    hideLoading()
                    // Removes the row at the position passed to onDeleteQuery.
                    mQueryAdapter.removeData(it.position)
                    Toasty.success(
                        this,
                        "Query Deleted",
                        Toast.LENGTH_SHORT
                    ).show()
                }

                is QueryViewState.ProfileDetailSuccess -> {
                    prepareProfileData(it.profile)
                }
                is QueryViewState.ViewOnlyProfileDetailSuccess -> {
                    prepareViewOnlyProfileData(it.profile)
                }
                is QueryViewState.QueryInProgress -> {
                    showLoading()
                }
                is QueryViewState.Error -> {
                    hideLoading()
                }
                is QueryViewState.SKUListSuccess ->{
                    // The SKU list is stored in the application class, then loadAllSKUs requests
                    // the product details.
                    RalberiaApplication.setSkuListResponse(it.userModel)
                    loadAllSKUs()
                }
                is QueryViewState.QueryError -> {
                    hideLoading()
                    addFirebaseLog(
                        "Im trying to buy " + binding.tvQueryPrice.text + " query. With purchase token " + it.message + " error from server"
                    )
                    val request = FeedbackRequest()
                    request.feedback = "Im trying to buy " + binding.tvQueryPrice.text + " query. With purchase token " + it.message + " error from server"
                    getViewModel().sendFeedBack(request)
                    showQueryPlaceFailedDialog()
                }
                is QueryViewState.BirthdayPujaSuccess ->{

                }
                is QueryViewState.InAppMessageListSuccess -> {
                    // Only the first in-app message is shown; its chosen action comes back through
                    // onResponded. data must not be null.
                    val inAppDataList: ArrayList<InAppMessageData>? = it.inAppMessages.data
                    if (!inAppDataList!!.isEmpty()){
                        InAppMessageDialog(this, inAppDataList.get(0), this).show(supportFragmentManager, "In-App Message popup")
                    }
                }
                is QueryViewState.SkuByQueryIdSuccess -> {
                    hideLoading()
                    // Requires the response data to hold at least one element. An empty list
                    // throws IndexOutOfBoundsException. Only the first entry is used.
                    selected_sku_id = it.userModel.data.get(0).sku
                    query_id = selected_sku_id!!
                    continuePurchase()
                }
                else -> {
                    // Feedback, in-app response and subscription states need nothing here.
                }
            }
        }
    }


    // A rating above 4 asks once for a Play Store review; a rating below 4 asks for feedback.
    private fun onRateQuerySuccess(state: QueryViewState.RateQuerySuccess) {
        // The row is updated in place. A rating of exactly 4 triggers neither dialog, and the
        // review offer is remembered under _is_inapp_rate_showd.
        mQueryAdapter.updateData(state.queryDetail, state.position)
        binding.rvQuery.scrollToPosition(state.position)
        if (state.queryDetail.rating > 4 && !PreferencesHelper.preferences.getBoolean(
                "_is_inapp_rate_showd", false
            )
        ) {
            showRateUsInPlayStoreDialog()
            val editor: SharedPreferences.Editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_inapp_rate_showd", true)
            editor.apply()
        } else if (state.queryDetail.rating < 4) {
            showSendFeedbackDialog()
        }
    }


    /**
     * Page 1 replaces the adapter content and re-adds the footers; later pages are appended. An
     * empty page 1 with an empty adapter shows the new-user panels and hides the list; an empty
     * later page changes nothing.
     */
    private fun setQueryListAdapter(queryListResponseData: GetQueriesResponse) {
        if (queryListResponseData.queries!!.isNotEmpty()) {
            binding.llNewUserScroll.visibility = View.GONE
            binding.rvQuery.visibility = View.VISIBLE
            binding.swiperefresh.visibility = View.VISIBLE
            if (page == 1) {
                mQueryAdapter.clearData()
                mQueryAdapter.updateData(queryListResponseData.queries!!)
                binding.rvQuery.adapter = mQueryAdapter
                binding.rvQuery.scrollToPosition(0)
                // Footer row prompting the user to connect an account
                if (PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false) && RalberiaApplication.shouldShowConnect()) {
                    var connectFooter: QueryDetail = QueryDetail()
                    connectFooter.isFooter = true
                    connectFooter.isNotification = false
                    mQueryAdapter.addFooterQuery(connectFooter)
                    binding.rvQuery.scrollToPosition(0)
                }
                if (!PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)) {
                    // Footer row prompting the user to enable notifications
                    if (PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false) && RalberiaApplication.shouldShowNotificationEnable()) {
                        var notificationFooter: QueryDetail = QueryDetail()
                        notificationFooter.isFooter = true
                        notificationFooter.isNotification = true
                        mQueryAdapter.addFooterQuery(notificationFooter)
                        binding.rvQuery.scrollToPosition(0)
                    }
                }
            } else {
                mQueryAdapter.addData(queryListResponseData.queries!!)
                binding.rvQuery.scrollToPosition(0)
            }
        } else {
            if (page == 1) {
                if (mQueryAdapter.itemCount == 0) {
                    binding.llNewUserScroll.visibility = View.VISIBLE
                    binding.llLoginSignupInfo.visibility = View.VISIBLE
                    if (PreferencesHelper.preferences.getBoolean(
                            "_is_free_query_added", false
                        )
                    ) {
                        binding.llBonusQueryInfo.visibility = View.VISIBLE
                        if (RalberiaApplication.shouldShowConnect()) {
                            binding.llNoSignupInfo.visibility = View.VISIBLE
                        } else {
                            binding.llNoSignupInfo.visibility = View.GONE
                        }
                        if (!PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)) {
                            if (PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)) {
                                binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                            } else {
                                binding.llNoNotificationEnableInfo.visibility = View.GONE
                            }
                        }
                    }
                    binding.rvQuery.visibility = View.GONE
                    binding.swiperefresh.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Uses the cached profile when there is one: it sets the subscription state, shows the list or
     * schedules a profile fetch, then requests a view-only profile. Without a cache, a signed-in
     * user gets a full profile fetch, which may open the free-query screen.
     */
    private fun checkProfile() {
        val userProfile = PreferencesHelper.getPreferences().getString("_profile_data", "")!!
        if (userProfile.isNotEmpty()) {
            val gson = Gson()
            val userProfileData = gson.fromJson(
                PreferencesHelper.getPreferences().getString("_profile_data", "") as String,
                ProfileData::class.java
            )
            isSubscribed = userProfileData.customer_type == "subscribed"
            if (PreferencesHelper.getPreferences().getString("auth_token","") != "") {
                val userSignupRedirect =
                    PreferencesHelper.getPreferences().getBoolean("_profile_with_signup_no_email", false)
                if (userSignupRedirect) {
                    if (userProfileData.query_credit == 0 && userProfileData.query_count == 0) {
                        if (PreferencesHelper.getPreferences().getInt("_query_count", 0) >= 1) {
                            setUpList()
                        } else run {
                            // A critical duplication flag shows the list at once; otherwise a full
                            // profile fetch runs after 3000 ms.
                            if (userProfileData.duplication_flag != null) {
                                if (userProfileData.duplication_flag == null || userProfileData.duplication_flag!!.lowercase(
                                        Locale.ROOT
                                    ) == "critical"
                                ) {
                                    setUpList()
                                    return@run
                                }
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                updateViewOnly = false
                                viewModel.getProfile()
                            }, 3000)
                        }
                    } else {
                        setUpList()
                    }
                } else {
                    setUpList()
                }
                // A view-only refresh follows in every signed-in case, and
                // prepareViewOnlyProfileData handles it without leaving the screen.
                updateViewOnly = true
                viewModel.getViewOnlyProfile()
            }
        } else if (PreferencesHelper.getPreferences().getString("auth_token","") != "") {
            updateViewOnly = false
            viewModel.getProfile()
        }
    }

    /**
     * Offered after a rating below 4.
     */
    private fun showSendFeedbackDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_feedback_popup)
        val cancel = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val sendFeedback = bottomSheetDialog.findViewById<Button>(R.id.btn_feedback)!!
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        sendFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    /**
     * Both options use startForResult, so a kept query is sent after either one succeeds.
     */
    private fun showSignInSignupDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_sign_in_complete_birth_profile)
        val cancel = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val completeBirthProfile = bottomSheetDialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val signIn = bottomSheetDialog.findViewById<Button>(R.id.btn_sign_in)!!
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        completeBirthProfile.setOnClickListener {
            bottomSheetDialog.dismiss()
            val intent = Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        signIn.setOnClickListener {
            bottomSheetDialog.dismiss()

            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        bottomSheetDialog.show()
    }

    private fun showConnectEmail() {
        val intent = Intent(this, ConnectEmailActivity::class.java)
        startForResult.launch(intent)
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * Reloads history from page 1 with the page total reset, closes the panel and shows the
     * success sheet. A stored count above 1 shows the 2-hour message; otherwise the first-query
     * message appears.
     */
    private fun showQuerySuccessDialog() {
        page = 1
        pagePerCount = 0
        viewModel.getQueryHistories(page)
        slideDown()
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_success_popup)
        val cancel = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)!!
        val askAnother = bottomSheetDialog.findViewById<Button>(R.id.btn_ask_another)!!
        val signInDes = bottomSheetDialog.findViewById<TextView>(R.id.tv_sign_des)!!
        if (PreferencesHelper.getPreferences().getInt("_query_count",0) > 1) {
            signInDes.text =
                "Your query has been sent to your dedicated Guru and will be answered in 2 hours."
        } else {
            signInDes.text =
                "Your query has been sent to your dedicated Guru and will be answered in 6 hours.\n" + "\n" + "Would you like to ask another query and get both answers within 2 hours?"
        }
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        askAnother.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
            slideUp()
        }
        bottomSheetDialog.show()
    }

    /**
     * Shown when payment stays pending. Retry sets isPrevouslyHistoryCalled and checks
     * subscriptions again. The sheet is not shown once the activity is destroyed.
     */
    private fun showQueryPendingDialog() {
        slideDown()
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_pending_popup)
        val cancel = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)!!
        val retry = bottomSheetDialog.findViewById<Button>(R.id.btn_retry)!!
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        retry.setOnClickListener {
            bottomSheetDialog.dismiss()
            isPrevouslyHistoryCalled = true
            checkPurchaseHistory()
        }
        if (!isDestroyed) {
            bottomSheetDialog.show()
        }
    }


    /**
     * Retry restores the saved SKU and text and ticks the extended option for the extended SKU. It
     * then looks for the saved token among the subscription purchases and the owned one-time
     * purchases, and attaches the first match through continueQuery.
     */
    private fun resendSaveQueryForPurchaseFlow(savedQuery: SavedQuery) {
        slideDown()
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_pending_popup)
        val close = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)
        val retry = bottomSheetDialog.findViewById<Button>(R.id.btn_retry)
        close!!.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        retry!!.setOnClickListener {
            query_id = savedQuery.query_id!!
            binding.edtQuery.setText(savedQuery.askQuery!!.query)
            if (query_id == RalberiaApplication.getSkuData("regular-extended-query")) binding.chkExtendLength.isChecked = true
            selected_sku_id = query_id
            // purchaseHistory holds the subscriptions; the saved query was paid with a one-time
            // product, so the owned one-time purchases are searched too.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()
            ) { _, owned ->
                runOnUiThread {
            for (purchase1 in purchaseHistory + owned) {
                if (purchase1.purchaseToken == savedQuery.askQuery!!.payment_transaction_code) {
                    continueQuery(purchase1)
                    break
                }
            }
                }
            }
            // Progress shows on the row at once, before the asynchronous lookup returns.
            mQueryAdapter.setQueryProgressStatus(true, selected_position)
            bottomSheetDialog.dismiss()
        }
        if (!isDestroyed) {
            bottomSheetDialog.show()
        }
    }

    private fun showQueryStillInProgressDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_still_in_pending_popup)
        val close = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)
        close!!.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        bottomSheetDialog.show()
    }

    /**
     * Retry sends the current field text again through continueQuery, which either spends a credit
     * or places a new query.
     */
    private fun showQueryPlaceFailedDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_error_popup)
        val close = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)
        val retry = bottomSheetDialog.findViewById<Button>(R.id.btn_retry)
        close!!.setOnClickListener { bottomSheetDialog.dismiss() }
        retry!!.setOnClickListener {
            bottomSheetDialog.dismiss()
            continueQuery(binding.edtQuery.text.toString())
        }
        bottomSheetDialog.show()
    }

    private fun showQueryAlreadyOwnedDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_already_owned_popup)
        val close = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)
        val ok = bottomSheetDialog.findViewById<Button>(R.id.btn_ok)
        close!!.setOnClickListener { bottomSheetDialog.dismiss() }
        ok!!.setOnClickListener { bottomSheetDialog.dismiss() }
        bottomSheetDialog.show()
    }

    /**
     * Animates the panel in from the bottom over 300 ms, hides the collapsed bar and the bottom
     * menu, and shows the keyboard 200 ms later.
     */
    private fun slideUp() {
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 300
        slide.addTarget(binding.llMessage)
        TransitionManager.beginDelayedTransition(binding.parent, slide)
        binding.llMessage.visibility = View.VISIBLE
        binding.cvQuery.visibility =View.GONE
        binding.rlBottomMenu.visibility =View.GONE
        binding.edtQuery.requestFocus()

        Handler().postDelayed({ showSoftKeyboard(binding.edtQuery) }, 200)
    }

    /**
     * The views are hidden 100 ms after the transition starts, on the main looper.
     */
    private fun slideDown() {
        val slide = Slide(Gravity.BOTTOM)
        slide.duration = 300
        slide.addTarget(binding.llMessage)
        TransitionManager.beginDelayedTransition(binding.parent, slide)
        Handler(Looper.getMainLooper()).postDelayed({
            binding.llMessage.visibility = View.GONE
            binding.cvQuery.visibility = View.VISIBLE
            binding.rlBottomMenu.visibility = View.VISIBLE

        }, 100)
    }


    /**
     * Confirms a short query: the positive button sends it anyway, and Edit leaves it for changes.
     */
    private fun showMinQueryLenDialog() {
        AlertDialog.Builder(this)
            .setTitle("Query Success")
            .setMessage(R.string.minimum_query_length_txt)
            .setPositiveButton(android.R.string.yes) { dialog, which ->
                continueQuery(binding.edtQuery.text.toString())
                dialog.dismiss()
            }
            .setNegativeButton("Edit") { dialog, which ->
                dialog.dismiss()
            }
            .show()
    }

    /**
     * Sends the text as a credit request through askQueryWithCredit; empty text shows the field
     * error.
     */
    private fun askWithQueryCredit(query: String) {
        if (query.isNotEmpty()) {
            val request = AskWithQueryCreditRequest()
            request.query = query

            viewModel.askQueryWithCredit(request)
        } else
            binding.edtQuery.error = "Please enter your query"
    }


    /**
     * Credit requests go out marked for a senior astrologer and as an extension; empty text shows
     * the field error.
     */
    private fun askWithQueryCreditNew(query: String) {
        if (query.isNotEmpty()) {
            val request = PlaceQueryWithCreditRequest()
            request.query = query
            request.for_senior_astrologer = "yes"
            request.is_extension = "yes"
            viewModel.placeCreditedQuery(request)
        } else
            binding.edtQuery.error = "Please enter your query"
    }




    /**
     * With any stored credit, a credit is spent; with 0 credits, the query is placed for payment.
     * Either way, the text is kept in queryStr.
     */
    private fun continueQuery(query: String) {
        queryStr =query
        if (PreferencesHelper.preferences.getInt("_query_credit", 0) > 0)
            askWithQueryCreditNew(query)
        else
            placeQuery(query)
    }

    /**
     * The category and extension flag follow the checkbox; for example, checked gives category
     * regular-extended-query and extension yes. PlaceQuerySuccess then handles the answer.
     */
    private fun placeQuery(query: String) {
        val request = QueryPlaceRequest()
        request.query = query
        isQueryExtendedSelected=binding.chkExtendLength.isChecked
        if (binding.chkExtendLength.isChecked) {
            request.set_extension("yes")
            request.category = "regular-extended-query"
        } else {
            request.set_extension("no")
            request.category = "regular-query"
        }
        request.for_senior_astrologer = "no"
        viewModel.placeQuery(request)
    }

    /**
     * Offer queries always go out as extension yes and for a senior astrologer, with the category
     * from the offer screen.
     */
    private fun placeQueryForOffers(query: String, category:String) {
        val request = QueryPlaceRequest()
        request.query = query
        request.set_extension("yes")
        request.for_senior_astrologer = "yes"
        request.category=category
        viewModel.placeOfferQuery(request)
    }

    private fun placeQueryForHotQuestion(query: String, category:String,hot_question_id:Int) {
        val request = HotQuestionQueryPlaceRequest()
        request.query = query
        request.hot_question_id=hot_question_id
        request.is_extension = "yes"
        request.for_senior_astrologer = "yes"
        request.category=category
        viewModel.placeHotQuestionQuery(request)
    }

    /**
     * Starts the Play purchase flow for query_id. It needs billingClient and details for query_id
     * in skuDetailHashMap, and the result comes back in onPurchaseUpdateListener.
     */
    internal fun continuePurchase() {
        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetailHashMap[query_id]!!)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Buys the single subscription product with its first offer token; its details must have been
     * loaded by loadAllSubsSKUs.
     */
    private fun continuePurchaseForSubscription(){

        val productDetails = skuDetailHashMap["access_to_pro_senior_guru"]!!
        // getSubscriptionOfferDetails() returns a list of subscription offers for that product.
        var offerToken = productDetails.subscriptionOfferDetails!![0].offerToken

        val productDetailsParamsList = listOf(
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetailHashMap["access_to_pro_senior_guru"]!!)
                // the first available subscription offer is used
                .setOfferToken(offerToken)
                .build()
        )

        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .build()
        billingClient!!.launchBillingFlow(this, billingFlowParams)

    }


    /**
     * Shows the discount price above the struck-through original in tvPrice. For example, $0.00
     * and $4.99 give $0.00, a line break and $4.99, 11 characters in all, with black over 0 to 5
     * and strikethrough over 6 to 11. It also shows the credit count and hides the extended
     * option.
     */
    private fun strikeThroughText(discountPrice: String, price: String) {
        val black = ForegroundColorSpan(resources.getColor(android.R.color.black))
        val spannableString = SpannableStringBuilder(discountPrice)
        spannableString.setSpan(black, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append("\n")
        val strike = StrikethroughSpan()
        spannableString.append(price)
        spannableString.setSpan(
            strike, spannableString.length - price.length, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val credit = PreferencesHelper.preferences.getInt("_query_credit", 0)
        binding.tvPrice.setText(spannableString, TextView.BufferType.EDITABLE)
        binding.tvQueryPrice.text = discountPrice
        binding.tvQueryCredit.text = getString(R.string.available_queries)+" "+credit
        binding.chkExtendLength.visibility=View.GONE
        binding.tvQueryCredit.visibility=View.VISIBLE
    }



    /**
     * Adds or removes the notification footer at position 0 to match the stored permission state.
     * When the list is empty or the adapter is not yet created, it toggles the banner instead.
     */
    private fun manageNotificationBanner() {
        if (!PreferencesHelper.getPreferences().getBoolean("_is_notification_allowed", false)) {
            if (PreferencesHelper.getPreferences().getBoolean("_is_notification_permission_asked", false)
                && PreferencesHelper.getPreferences().getString("auth_token", "") != ""
            ) {
                if (::mQueryAdapter.isInitialized) {
                    if (mQueryAdapter.itemCount > 0) {
                        if (mQueryAdapter.getItemAtPosition(0).isFooter) {
                            if (!mQueryAdapter.getItemAtPosition(0).isNotification
                                && RalberiaApplication.shouldShowNotificationEnable()
                            ) {
                                val queryDetail = QueryDetail()
                                queryDetail.isFooter = true
                                queryDetail.isNotification = true
                                mQueryAdapter.addFooterQuery(queryDetail)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        } else {
                            if (RalberiaApplication.shouldShowNotificationEnable()) {
                                val queryDetail = QueryDetail()
                                queryDetail.isFooter = true
                                queryDetail.isNotification = true
                                mQueryAdapter.addFooterQuery(queryDetail)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                    }
                } else {
                    binding.llNoNotificationEnableInfo.visibility = View.VISIBLE
                }
            }
        } else {
            if (PreferencesHelper.getPreferences().getString("auth_token", "") != "") {
                if (::mQueryAdapter.isInitialized) {
                    if (mQueryAdapter.itemCount > 0) {
                        if (mQueryAdapter.getItemAtPosition(0).isFooter) {
                            if (mQueryAdapter.getItemAtPosition(0).isNotification) {
                                mQueryAdapter.removeData(0)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        binding.llNoNotificationEnableInfo.visibility = View.GONE
                    }
                } else {
                    binding.llNoNotificationEnableInfo.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Looks up the current subscription purchases. Each one not yet acknowledged is sent to the
     * server without a query, using its first SKU.
     */
    private fun checkPurchaseHistory() {
        purchaseHistory.clear()
        billingClient!!.queryPurchasesAsync(
            QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.SUBS).build()
        ) { billingResult, list ->
            purchaseHistory.addAll(list)
            if (purchaseHistory.isNotEmpty()) {
                // Unacknowledged subscriptions are continued without a query
                purchaseHistory.forEach {
                    if (!it.isAcknowledged) {
                        val purchaseToken = it.purchaseToken
                        continueSubscribedWithoutQuery(
                            purchaseToken,
                            it.skus[0]
                        )
                    }
                }
            }
        }
    }



    /**
     * Handles a tapped in-app message. The answer is reported with the message id and action, then
     * action_url picks a screen; the ask-guru value and any unlisted value open nothing.
     */
    override fun onResponded(
        id: Int,
        action: String,
        action_url: String
    ) {
        getViewModel().respondInAppMessage(id, action)
        when (action_url) {
            //navagrahapuja
            "ralberia://navagrahapuja" -> {
                val intent = Intent(this, NavagrahaPujaActivity::class.java)
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP

                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            "ralberia://birthdaypuja" -> {
                val intent = Intent(this, BirthdayPujaActivity::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //horoscope
            "ralberia://horoscope" -> {
                startForResultNotifHoroscope.launch(
                    Intent(this, DailyHoroscopeActivity::class.java)
                )
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //quote
            "ralberia://quote" -> {
                startActivity(Intent(this, QuoteActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //ralberia://offers
            "ralberia://offers" -> {
                startForOfferResult.launch(Intent(this, OffersActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //notifications
            "ralberia://notifications" -> {
                startForResultNotifHoroscope.launch(Intent(this, NotificationActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //ralberia://writesomething
            "ralberia://writesomething" -> {
                startActivity(Intent(this, FeedbackActivity::class.java))
            }

            //askguru
            "ralberia://askguru" -> {
            }


            //ralberia://romancecompatibility
            "ralberia://romancecompatibility" -> {
                val intent = Intent(this, RomanceCompatibilityActivity::class.java)
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP

                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }

            //ralberia://birthtimerectification
            "ralberia://birthtimerectification" -> {
                val intent = Intent(this, BirthTimeRectificationActivity::class.java)
                intent.flags = FLAG_ACTIVITY_SINGLE_TOP

                startActivity(intent)
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }
    }

}
