package com.ralberia.app.ui.dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.Handler
import android.os.IBinder
import android.util.Log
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

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {

    private var billingClient: BillingClient? = null
    private var mListener: OnFaqSelectedListener? = null
    private lateinit var mQueryAdapter: QueryAdapterNew
    private var mService: BillingClientService? = null
    private var notificaton_code = 0
    private var pagePerCount = 0
    private var shouldReload = false
    private var updateViewOnly = false

    private var isSubscribed = false
    private var queries = ArrayList<QueryDetail>()
    private var savedQueries = ArrayList<QueryDetail>()
    private var selected_position = -1
    private var isInBackground = false

    private var query_id = ""

    private var maxLength = 300

    private var skuDetailHashMap: HashMap<String, ProductDetails?> =
        HashMap<String, ProductDetails?>()
    private var queryStr: String = ""
    private var purchaseHistory = ArrayList<Purchase?>()

    private var selected_query_id = -1

    private var selected_sku_id: String? = null

    private var isNotificationPopupShown = false
    private var isPrevouslyHistoryCalled = false

    /**
     * Launchers are created as property initializers so they are registered before the activity
     * reaches STARTED, which registerForActivityResult requires.
     */
    private var startForResultNotifHoroscope: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            loadAllSKUs()

            // SKUs are reloaded whatever the result. A non-OK result empties the list and resets
            // paging to page 1.
            if (result.resultCode == RESULT_OK) {
                slideUp()
            } else {
                mQueryAdapter.clearData()
                page = 1
            }
        }

    /**
     * Binding to BillingClientService supplies the BillingClient. Until onServiceConnected runs,
     * mService and billingClient stay null.
     */
    private val mConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BillingClientService.LocalBinder
            mService = binder.getService()
            billingClient = mService!!.getBillingClientInstance()
            setPurchaseListener(this@MainActivityNew)
            // Products and purchases are only loaded for a signed-in user
            val authToken = PreferencesHelper.preferences.getString("auth_token", "")
            // checkIntent runs even when no auth token is stored, so intent handling does not
            // depend on billing data.
            if (!authToken.equals("")) {
                loadAllSKUs()
                loadAllSubsSKUs()
                checkPurchaseHistory()
            }
            checkIntent()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only mService is cleared; billingClient keeps the instance taken from the service.
            mService = null
        }
    }

    private val requestPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            val editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_notification_allowed", true)
            editor.apply()
        } else {
            // The enable dialog appears at most once per activity instance, but the toast and the
            // stored false flag repeat on every denial.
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
    private val startForProfileResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // A successful profile result relaunches this screen and finishAffinity closes
                // every activity below it in the task, so no stale copy remains.
                val i = Intent(this@MainActivityNew, MainActivityNew::class.java)
                startActivity(i)
                finishAffinity()
            }
        }

    private val startForSubscriptionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            this.setPurchaseListener(this)

            if (result.resultCode == RESULT_OK) {

                loadAllSKUs()

                slideDown()
                // Purchase history is re-read 1.5 s after a successful subscription rather than at
                // once, and only after slideDown has started; isSubscribed is set right away,
                // before that check runs.
                Handler().postDelayed({ checkPurchaseHistory() }, 1500)

                isSubscribed = true

            } else {

                showLoading()
                // On a cancelled subscription, a SKU chosen earlier becomes the query_id and the
                // pending query resumes. Without one, the SKU is fetched again from
                // selected_query_id.
                if (selected_sku_id != null && selected_sku_id!!.isNotEmpty()) {
                    query_id = selected_sku_id!!
                    Log.e("TAG", selected_sku_id!!)
                    slideDown()
                    Handler().postDelayed({ continueQuery(queryStr) }, 500)
                } else {
                    viewModel.getSkuByQueryId(selected_query_id)
                }
            }
        }

    private val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK) {

                // With no pending query text, the screen is rebuilt from scratch instead of
                // continuing a query.
                if (queryStr.isNotEmpty()) {

                    shouldReload = true
                    continueQuery(queryStr)

                } else {
                    restartCurrentActivity()
                }

            }
        }

    private val startForOfferResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            loadAllSKUs()

            if (result.resultCode == RESULT_OK) {

                // SKU_ID, CATEGORY and QUERY must all be present to place the offer query.
                // Otherwise the list is emptied and paging restarts at page 1.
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

    private val startForHotQuestionResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->

            if (result.resultCode == RESULT_OK) {

                loadAllSKUs()

                // All four extras lead to a hot-question query. With only SKU_ID, CATEGORY and
                // QUERY it falls back to an offer query. With any of those missing, the list is
                // cleared and paging restarts.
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
                    // A missing or non-int HOT_QUESTION_ID reads as 0.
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

    private val startForResultIdea: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                if (result.data!!.hasExtra("QUERY")) {
                    // This local queryStr shadows the field, so the field keeps its old value and
                    // startForResult still sees that value.
                    val queryStr = result.data!!.getStringExtra("QUERY")
                    // The extend-length checkbox is read before the text is replaced and written
                    // back afterwards, so the user's choice survives the setText call.
                    val isExtendChecked: Boolean = binding.chkExtendLength.isChecked
                    // If the message panel is already open, it only gets focus and the keyboard.
                    // Otherwise the text is filled in and the panel slides up.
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

    private var mLayoutManager: LinearLayoutManager? = null

    /**
     * Paging starts at 1, and every list reset sets it back to 1.
     */
    private var page = 1

    private var isQueryExtendedSelected = false

    override val viewModel: QueryViewModel by viewModels()

}
