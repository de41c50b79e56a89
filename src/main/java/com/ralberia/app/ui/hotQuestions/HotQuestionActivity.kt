/*
 * Shows a list of hot questions, fetched through the view model and put into the RecyclerView once
 * the UI state reports success. A user counts as signed in when the "auth_token" preference is
 * non-empty. Signed-in users who tap a question open a detail screen, and guests get a sign-in or
 * complete-profile sheet instead. The detail screen's result and the order button both pass SKU
 * id, category and query extras back to the caller through setResult before finishing. Each
 * onResume binds the billing service, and once it connects for a signed-in user, details for one
 * in-app product are cached in skuDetailHashMap.
 */
package com.ralberia.app.ui.hotQuestions

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.activity.viewModels
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityComicInsightBinding
import com.ralberia.app.model.HotQuestionModel
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity
import com.ralberia.app.ui.service.BillingClientService
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation names BaseActivity, and the class extends the generated Hilt_HotQuestionActivity,
 * which carries the binding and view-model type arguments.
 */
@AndroidEntryPoint(BaseActivity::class)
class HotQuestionActivity : Hilt_HotQuestionActivity<ActivityComicInsightBinding, HotQuestionViewModel>(),
    OnHotQuestionClickedListener {

    /**
     * Assigned in onObserve, so reading it before then throws.
     */
    private lateinit var mHotQuestionLayoutManager: LinearLayoutManager
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, and onDestroy checks it
     * to decide whether to unbind.
     */
    private var mService: BillingClientService? = null
    /**
     * Comes from the bound service, and loadAllSKUs dereferences it with !!, so that call must
     * wait for the connection.
     */
    private var billingClient: BillingClient? = null
    private var hotQuestionAdapter: HotQuestionAdapter? = null
    private var feedbackText = "Im trying to buy divisional chart "
    /**
     * Keyed by productId and rebuilt only when a query returns OK with a non-empty list; a failed
     * or empty result leaves the old entries.
     */
    var skuDetailHashMap = HashMap<String, ProductDetails>()
    private val mConnection = object : ServiceConnection {

        override fun onServiceConnected(
            className: ComponentName,
            service: IBinder
        ) {
            // The cast holds only for an in-process bind that returns BillingClientService's
            // LocalBinder.
            val binder = service as BillingClientService.LocalBinder
            mService = binder.service
            billingClient = mService!!.getBillingClientInstance()
            // Guests, whose token is empty, skip the product query.
            val token = PreferencesHelper.preferences.getString("auth_token", "")
            if (token != "") {
                loadAllSKUs()
            }
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            mService = null
        }
    }

    /**
     * Serves the login and complete-profile screens, and a RESULT_OK restarts the app at the
     * dashboard.
     */
    val startForResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            restartCurrentActivity()
        }
    }

    /**
     * Both branches make the same two calls, so a cancelled subscription flow reloads the sku list
     * and profile just as a completed one does.
     */
    val startForSubscriptionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.getSkuList()
            viewModel.getProfile()
        }else{
            viewModel.getSkuList()
            viewModel.getProfile()
        }
    }

    /**
     * Passes the detail screen's intent up only when it carries all three extras, SKU_ID, QUERY
     * and CATEGORY. For example, data with SKU_ID and QUERY but no CATEGORY makes the caller get
     * RESULT_OK with no data. Any non-OK result keeps this screen open.
     */
    val startForHotQuestionDetail = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            if (result.data != null) {
                if (result.data!!.hasExtra("SKU_ID")) {
                    if (result.data!!.hasExtra("QUERY")) {
                        if(result.data!!.hasExtra("CATEGORY"))
                            setResult(Activity.RESULT_OK, result.data)
                        else
                            setResult(Activity.RESULT_OK)
                    } else{
                        setResult(Activity.RESULT_OK)
                    }
                }else
                    setResult(Activity.RESULT_OK)
            }else
                setResult(Activity.RESULT_OK)
            // The transition override follows finish, so the bottom-down animation is used as this
            // screen exits.
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
    }

    /**
     * Renames the generated getter so it does not clash on the JVM with the overridden
     * getViewModel().
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: HotQuestionViewModel by viewModels()

    override fun getViewModel(): HotQuestionViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityComicInsightBinding {
        return ActivityComicInsightBinding.inflate(layoutInflater)
    }

    /**
     * Wires up the observer and the click handlers here, but the list adapter is only set later,
     * when the success state arrives.
     */
    override fun onObserve() {
        observeApiData()
        viewModel.hotQuestion()

        mHotQuestionLayoutManager = LinearLayoutManager(this)
        binding.rvHotQueswtions.layoutManager = mHotQuestionLayoutManager

        binding.imgClose.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }

        binding.tvDiscount.setOnClickListener {
            startForSubscriptionResult.launch(Intent(this, SubscriptionInfoActivity::class.java))
        }

        // Returns a fixed product: the SKU id is looked up from the category key and sent with
        // that category and a prefilled query, and no purchase starts here.
        binding.btnOrderNow.setOnClickListener {
            feedbackText = "Im trying to buy divisional chart "
            val intent = Intent()
            intent.putExtra("SKU_ID", RalberiaApplication.getSkuData("report-from-senior-guru"))
            intent.putExtra("CATEGORY", "report-from-senior-guru")
            intent.putExtra("QUERY", "Could you please check my specialized divisional charts - Navamsha(D9), Dashamsha (D10), Hora(D2) and Saptamsha (D7) to provide me a deeper insight report about my love and relational life, career and prominence, wealth and finances, children and progeny?")
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }


    /**
     * The service is bound again on every resume, and BIND_AUTO_CREATE creates it if it is not
     * running.
     */
    override fun onResume() {
        bindService(Intent(this, BillingClientService::class.java), mConnection, BIND_AUTO_CREATE)

        // An empty token means a guest, and guests always see the discount entry point.
        val token = PreferencesHelper.preferences.getString("auth_token", "")

        if (token != "") {

            val profileJson =
                PreferencesHelper.preferences.getString("_profile_data", "")
            val gson = Gson()
            val profileData = gson.fromJson(profileJson, ProfileData::class.java)

            // Only the customer_type "subscribed" hides the discount view, and any other value
            // shows it.
            if (profileData.customer_type == "subscribed") {
                binding.tvDiscount.visibility = View.GONE
            } else {
                binding.tvDiscount.visibility = View.VISIBLE
            }

        } else {
            binding.tvDiscount.visibility = View.VISIBLE
        }

        super.onResume()
    }


    /**
     * Back acts like the close button, reporting RESULT_OK with no data.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mService != null)
            unbindService(mConnection)
    }

    /**
     * Queries only when the client reports it is ready; otherwise it prints a message and does
     * nothing else.
     */
    private fun loadAllSKUs() = if (billingClient!!.isReady) {
        try {
            val productList: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
            // If getSkuData has no mapping, the !! inside this builder throws, and the catch below
            // logs it.
            productList.add(
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(RalberiaApplication.getSkuData("report-from-senior-guru")!!)
                    .setProductType(
                        BillingClient.ProductType.INAPP
                    )
                    .build()
            )

            val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                .setProductList(productList)
                .build()
            // The map update is posted to the UI thread, so the cache is only ever written there.
            billingClient!!.queryProductDetailsAsync(queryProductDetailsParams) { billingResult1, productDetailsList1 ->
                runOnUiThread {
                    if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK && productDetailsList1.isNotEmpty()) {
                        // Clearing first means the map holds just the products from the latest
                        // successful query.
                        skuDetailHashMap.clear()
                        for (productDetails in productDetailsList1) {
                            skuDetailHashMap[productDetails.productId] = productDetails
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
     * Runs when a row is tapped, since this activity is passed to the adapter as its listener.
     */
    override fun gotoDetail(question: HotQuestionModel) {
        if(PreferencesHelper.preferences.getString("auth_token", "") == "")
            showSignInSignupDialog()
        else{
            val intent = Intent(this, HotQuestionDetailActivity::class.java)
            // The question is sent as JSON under "HOT_QUESTION" for the detail screen to read
            // back.
            intent.putExtra("HOT_QUESTION", Gson().toJson(question))
            startForHotQuestionDetail.launch(intent)
        }
    }

    private fun observeApiData() {
        viewModel.uiState().observe(this) { state ->
            when (state) {
                is HotQuestionState.Error -> {
                    hideLoading()
                }
                is HotQuestionState.LoadingNotification -> {
                    showLoading()
                }
                is HotQuestionState.HotQuestionSuccess -> {
                    hideLoading()
                    // A null response keeps the previous adapter. A null question list is still
                    // given to the adapter, but the RecyclerView is hidden.
                    if (state.hotQuestionResponse != null){
                        hotQuestionAdapter = HotQuestionAdapter(this, state.hotQuestionResponse.hot_questions, this)
                        binding.rvHotQueswtions.adapter = hotQuestionAdapter

                        if (state.hotQuestionResponse.hot_questions != null){
                            binding.rvHotQueswtions.visibility = View.VISIBLE
                        }else{
                            binding.rvHotQueswtions.visibility = View.GONE
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Both actions launch through startForResult, so a successful sign-in or profile completion
     * ends with the restart to the dashboard.
     */
    private fun showSignInSignupDialog() {
        val approveDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        approveDialog.setContentView(R.layout.popup_sign_in_complete_birth_profile)
        // The !! calls require the popup layout to contain all three ids, or opening the sheet
        // throws.
        val closeBtn = approveDialog.findViewById<ImageView>(R.id.ic_close)!!
        val completeBirthProfile =
            approveDialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val btnSignIn = approveDialog.findViewById<Button>(R.id.btn_sign_in)!!

        closeBtn.setOnClickListener {
            approveDialog.dismiss()
        }

        completeBirthProfile.setOnClickListener {
            approveDialog.dismiss()
            val intent = Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        btnSignIn.setOnClickListener {
            approveDialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        approveDialog.show()
    }

    /**
     * finishAffinity closes this activity and those below it in the task, leaving the newly
     * started dashboard with a flag that marks where it came from.
     */
    private fun restartCurrentActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
        intent.putExtra("IS_FROM_HOT_QUESTION", true)
        startActivity(intent)
        this.finishAffinity()
    }
}
