/*
 * Collects birth-time rectification details about the user or about someone else, places them as a
 * server query, and charges for it through Google Play Billing, reporting most billing outcomes
 * back as feedback messages. Control runs from the Send button through validate and placeQuery to
 * the view model; the observer in observeApiData reacts to PlaceQuerySuccess by storing the query
 * id and launching the billing flow. BillingClientService delivers the purchase result to
 * onPurchaseUpdateListener, which calls continueQuery to attach the purchase token to the stored
 * query id. The billing fields stay null until the service connects, and skuDetailHashMap is
 * filled asynchronously after that. A purchase can only start once both exist.
 */
package com.ralberia.app.ui.offers

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityBirthTimeRectificationBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.BirthTimeRectificationData
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Form for a birth time rectification request. The flow is: validate the form, place the query on
 * the server, buy the one-time product that the SKU list gives for birth-time-rectification, then
 * send the purchase token together with the query id. The form draft is kept in preferences under
 * _birth_time_rectification.
 */
@AndroidEntryPoint(BaseActivity::class)
class BirthTimeRectificationActivity : Hilt_BirthTimeRectificationActivity<ActivityBirthTimeRectificationBinding, QueryViewModel>(), PurchaseResponseListener {

    /**
     * Resolved lazily by the androidx viewModels delegate and scoped to this activity, so all
     * calls below share one instance and its state survives configuration changes.
     */
    private val queryViewModel: QueryViewModel by viewModels()
    /**
     * Every view model call in this class goes through this getter, so placing the query, sending
     * feedback and attaching the token all hit the same instance and feed the same uiState stream.
     */
    override fun getViewModel(): QueryViewModel = queryViewModel


    override fun getViewBinding(): ActivityBirthTimeRectificationBinding {
        return ActivityBirthTimeRectificationBinding.inflate(layoutInflater)
    }
    /**
     * Stays null until onServiceConnected copies it from the bound service. loadAllSKUs,
     * continuePurchase and the purchase callbacks dereference it with !!, so they require that
     * connection to have happened first.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set on connect and cleared on disconnect. onResume and onDestroy test it for null to tell
     * whether the service is currently bound.
     */
    private var mService: BillingClientService? = null

    /**
     * Registers the state observer first, then sets the default radio choice, restores any saved
     * draft into the inputs, and finally attaches the click and radio listeners.
     */
    override fun onObserve() {
        observeApiData()
        // The radio listener is attached further down, so checking rbForMe here does not run it.
        // The panel visibility and price text are left as they were until the user changes the
        // choice.
        binding.rbForMe.isChecked = true
        // A null string means no draft was ever saved under this key, so the inputs keep their
        // empty state.
        if (PreferencesHelper.getPreferences().getString("_birth_time_rectification", null)!=null) {
            // Gson can return null here, for example for an empty stored string, which is why the
            // result is checked before use.
            val data: BirthTimeRectificationData? = Gson().fromJson(
                PreferencesHelper.getPreferences().getString("_birth_time_rectification", null),
                BirthTimeRectificationData::class.java
            )
            if (data != null) {
                // Both sets of fields are restored. onPause fills only the set of the panel that
                // was visible, so the other set receives whatever the stored object held for those
                // fields.
                binding.edtOtherRelationship.setText(data.theirRelative)
                binding.edtOtherParents.setText(data.theirParents)
                binding.edtOtherHobbies.setText(data.theirHobbies)
                binding.edtOtherEvents.setText(data.theirEvents)
                binding.edtOtherTentative.setText(data.theirTentative)
                binding.edtOtherCareer.setText(data.theirCareer)
                binding.edtOtherPhysicalAttr.setText(data.theirAttributes)
                binding.edtOtherBirthMarks.setText(data.theirBirthMark)

                binding.edtRelationship.setText(data.relative)
                binding.edtParents.setText(data.parents)
                binding.edtHobbies.setText(data.hobbies)
                binding.edtEvents.setText(data.events)
                binding.edtTentative.setText(data.tentative)
                binding.edtCareer.setText(data.career)
                binding.edtPhysicalAttr.setText(data.attributes)
                binding.edtBirthMarks.setText(data.birthMark)
            }
        }
        // finish() still runs onPause, so the current inputs are saved as a draft even when the
        // screen is closed.
        binding.imgClose.setOnClickListener {
            finish()
        }
        // Only the query is placed here. The purchase starts later, from the PlaceQuerySuccess
        // branch of the observer, after the server has returned a query id.
        binding.btnSendNow.setOnClickListener {
            if(validate()) {
                placeQuery(getQueryTxt())
            }
        }
        // Runs on each change of choice and rebuilds the price text. If getSkuData returns null,
        // let skips the map lookup, so skuDetails is null and the price falls back to empty.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, i ->
            val skuDetails = RalberiaApplication.getSkuData("birth-time-rectification")?.let { skuDetailHashMap[it] }
            // Before the products load there is no price yet, so the text goes without it.
            val price: String = skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
            // i is the id of the newly checked button. The extra isChecked tests mean a branch
            // only acts when that button really is the checked one.
            when (i) {
                R.id.rb_for_me -> {
                    if(binding.rbForMe.isChecked) {
                        binding.rlMe.visibility = View.VISIBLE
                        binding.rlOthers.visibility = View.GONE
                        binding.tvPrice.text = "Senior Guru will analyse the information you provide and rectify your birth time. $price"
                    }
                }
                R.id.rb_for_other -> {
                    if(binding.rbForOther.isChecked) {
                        binding.rlMe.visibility = View.GONE
                        binding.rlOthers.visibility = View.VISIBLE
                        binding.tvPrice.text = "Senior Guru will analyse the information you provide and rectify their birth time. $price"
                    }
                }
            }
        }
    }
    /**
     * Observed with this activity as the lifecycle owner, so states arrive only while it is
     * started and the observer is removed when it is destroyed.
     */
    fun observeApiData() {
        getViewModel().uiState().observe(this, Observer {
            when (it) {
                is QueryViewState.AskPaidQuerySuccess -> {
                    hideLoading()
                    showQuerySuccessDialog()
                }
                is QueryViewState.PlaceQuerySuccess -> {
                    hideLoading()
                    // Must be stored before continuePurchase. The purchase result arrives later
                    // through a callback, and continueQuery reads this field to send it as
                    // query_id.
                    this.selected_query_id = it.userModel.id
                    // Requires skuDetailHashMap to already hold the product's details. Its !!
                    // lookup fails if loadAllSKUs has not completed.
                    continuePurchase()
                }
                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    hideLoading()
                    showQuerySuccessDialog()
                }
                is QueryViewState.QueryInProgress -> {
                    showLoading()
                }
                is QueryViewState.Error -> {
                    hideLoading()
                }
                is QueryViewState.SubscriptionError -> {
                    hideLoading()
                    showErrorDialog(it.message)
                }
                is QueryViewState.QueryError -> {
                    hideLoading()
                    addFirebaseLog((("Im trying to rectify birth time. With purchase token " + it.message) + " error from server"))
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = ("Im trying to rectify birth time. With purchase token " + it.message) + " error from server"
                    getViewModel().sendFeedBack(feedbackRequest)
                }
                else -> {}
            }
        })
    }

    /**
     * Builds a new draft object from the visible panel only and overwrites the stored JSON. Fields
     * from the hidden panel's earlier draft are therefore dropped. For example, saving while the
     * others panel is showing keeps only the their* fields.
     */
    override fun onPause() {
        super.onPause()
        var data = BirthTimeRectificationData()
        if(binding.rlMe.visibility == View.VISIBLE) {
            data.birthMark = binding.edtBirthMarks.text.toString()
            data.attributes = binding.edtPhysicalAttr.text.toString()
            data.career = binding.edtCareer.text.toString()
            data.events = binding.edtEvents.text.toString()
            data.hobbies = binding.edtHobbies.text.toString()
            data.parents = binding.edtParents.text.toString()
            data.tentative = binding.edtTentative.text.toString()
            data.relative = binding.edtRelationship.text.toString()
        } else {
            data.theirBirthMark = binding.edtOtherBirthMarks.text.toString()
            data.theirAttributes = binding.edtOtherPhysicalAttr.text.toString()
            data.theirCareer = binding.edtOtherCareer.text.toString()
            data.theirEvents = binding.edtOtherEvents.text.toString()
            data.theirHobbies = binding.edtOtherHobbies.text.toString()
            data.theirParents = binding.edtOtherParents.text.toString()
            data.theirTentative = binding.edtOtherTentative.text.toString()
            data.theirRelative = binding.edtOtherRelationship.text.toString()
        }
        // apply() writes the preferences asynchronously, so onPause does not block on disk.
        val editor = PreferencesHelper.getPreferences().edit()
        editor.putString("_birth_time_rectification", Gson().toJson(data))
        editor.apply()
    }

    /**
     * Checks only the panel selected by rbForMe, in a fixed order: tentative, hobbies, career,
     * relationship, birth marks, events, physical attributes, parents. It stops at the first empty
     * field, marks it with an error and focuses it. isEmpty is used, so a field holding only
     * spaces passes.
     */
    private fun validate(): Boolean {
        if(binding.rbForMe.isChecked){
            if(binding.edtTentative.text.toString().isEmpty()){
                binding.edtTentative.error = "Please fill this info"
                binding.edtTentative.requestFocus()
                return false
            }
            if(binding.edtHobbies.text.toString().isEmpty()){
                binding.edtHobbies.error = "Please fill this info"
                binding.edtHobbies.requestFocus()
                return false
            }
            if(binding.edtCareer.text.toString().isEmpty()){
                binding.edtCareer.error = "Please fill this info"
                binding.edtCareer.requestFocus()
                return false
            }
            if(binding.edtRelationship.text.toString().isEmpty()){
                binding.edtRelationship.error = "Please fill this info"
                binding.edtRelationship.requestFocus()
                return false
            }
            if(binding.edtBirthMarks.text.toString().isEmpty()){
                binding.edtBirthMarks.error = "Please fill this info"
                binding.edtBirthMarks.requestFocus()
                return false
            }
            if(binding.edtEvents.text.toString().isEmpty()){
                binding.edtEvents.error = "Please fill this info"
                binding.edtEvents.requestFocus()
                return false
            }
            if(binding.edtPhysicalAttr.text.toString().isEmpty()){
                binding.edtPhysicalAttr.error = "Please fill this info"
                binding.edtPhysicalAttr.requestFocus()
                return false
            }
            if(binding.edtParents.text.toString().isEmpty()){
                binding.edtParents.error = "Please fill this info"
                binding.edtParents.requestFocus()
                return false
            }
        } else {
            if(binding.edtOtherTentative.text.toString().isEmpty()){
                binding.edtOtherTentative.error = "Please fill this info"
                binding.edtOtherTentative.requestFocus()
                return false
            }
            if(binding.edtOtherHobbies.text.toString().isEmpty()){
                binding.edtOtherHobbies.error = "Please fill this info"
                binding.edtOtherHobbies.requestFocus()
                return false
            }
            if(binding.edtOtherCareer.text.toString().isEmpty()){
                binding.edtOtherCareer.error = "Please fill this info"
                binding.edtOtherCareer.requestFocus()
                return false
            }
            if(binding.edtOtherRelationship.text.toString().isEmpty()){
                binding.edtOtherRelationship.error = "Please fill this info"
                binding.edtOtherRelationship.requestFocus()
                return false
            }
            if(binding.edtOtherBirthMarks.text.toString().isEmpty()){
                binding.edtOtherBirthMarks.error = "Please fill this info"
                binding.edtOtherBirthMarks.requestFocus()
                return false
            }
            if(binding.edtOtherEvents.text.toString().isEmpty()){
                binding.edtOtherEvents.error = "Please fill this info"
                binding.edtOtherEvents.requestFocus()
                return false
            }
            if(binding.edtOtherPhysicalAttr.text.toString().isEmpty()){
                binding.edtOtherPhysicalAttr.error = "Please fill this info"
                binding.edtOtherPhysicalAttr.requestFocus()
                return false
            }
            if(binding.edtOtherParents.text.toString().isEmpty()){
                binding.edtOtherParents.error = "Please fill this info"
                binding.edtOtherParents.requestFocus()
                return false
            }
        }
        // Reached only when all eight fields of the active panel are non-empty.
        return true
    }

    /*
        billing service connection
     */
    private val mConnection: ServiceConnection = object : ServiceConnection {
        // The cast requires the binder to come from this process's BillingClientService. The
        // client must be stored before loadAllSKUs runs, because that method reads billingClient.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            val binder = service as BillingClientService.LocalBinder
            mService = binder.service
            billingClient = mService!!.getBillingClientInstance()
            // Registering here covers the first onResume, when mService was still null and the
            // registration there was skipped.
            setPurchaseListener(this@BirthTimeRectificationActivity)
            loadAllSKUs()
        }

        // Only the service reference is cleared. billingClient keeps the instance obtained on
        // connect.
        override fun onServiceDisconnected(name: ComponentName) {
            mService = null
        }
    }

    /**
     * Does nothing while the service is not connected. In that case the listener is registered
     * later, in onServiceConnected.
     */
    fun setPurchaseListener(purchaseResponseListener: PurchaseResponseListener?) {
        if (mService != null) {
            mService!!.setPurchaseListener(purchaseResponseListener)
        }
    }

    /**
     * Binds on every resume. On a later resume mService is usually already set, so the listener is
     * registered again at once instead of waiting for a new connection callback.
     */
    override fun onResume() {
        bindService(
            Intent(this, BillingClientService::class.java), mConnection,
            BIND_AUTO_CREATE
        )
        if (mService != null) mService!!.setPurchaseListener(this)
        super.onResume()
    }

    /**
     * Unbinds only when a connection is recorded. If the service had disconnected, mService is
     * null and no unbind call is made.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (mService != null) {
            unbindService(mConnection)
        }
    }

    /**
     * Product details keyed by productId. loadAllSKUs fills it, and the radio listener,
     * continuePurchase and continueQuery read it using the id from getSkuData.
     */
    var skuDetailHashMap = java.util.HashMap<String, ProductDetails>()

    /**
     * Does nothing beyond a console line when the client is not ready, leaving the map empty. A
     * later continuePurchase then fails its lookup. The query asks for the single in-app product
     * that the SKU list gives for this label.
     */
    private fun loadAllSKUs() {
        if (billingClient!!.isReady) {
            try {
                val productList = listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(RalberiaApplication.getSkuData("birth-time-rectification")!!)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )

                // Build the QueryProductDetailsParams.
                val queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
                    .setProductList(productList)
                    .build()

                // The result is moved to the UI thread before the map and tvPrice are touched,
                // since both are also used from UI callbacks.
                billingClient!!.queryProductDetailsAsync(queryProductDetailsParams)
                { billingResult: BillingResult, list: List<ProductDetails> ->
                    this@BirthTimeRectificationActivity.runOnUiThread {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            // An empty result leaves the previous map contents and price text
                            // unchanged.
                            if (list.isEmpty()) {
                                // Nothing to show
                            } else {
                                // The map is cleared only once a non-empty result has arrived, so
                                // a failed or empty reload does not wipe details loaded earlier.
                                skuDetailHashMap.clear()
                                list.forEach {

                                    skuDetailHashMap[it.productId] = it
                                }
                                val skuDetails = skuDetailHashMap[RalberiaApplication.getSkuData("birth-time-rectification")!!]
                                val price: String = skuDetails?.oneTimePurchaseOfferDetails?.formattedPrice!!
                                binding.tvPrice.text = "Senior Guru will analyse the information you provide and rectify your birth time. $price"
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else println("Billing Client not ready")
    }

    /**
     * Builds the numbered message sent as the query. The numbering follows its own order:
     * tentative, physical attributes, birth marks, events, relationship, career, hobbies, parents.
     * For example, the me panel yields a heading line followed by "1. <tentative>" through "8.
     * <parents>", one item per line with no trailing newline.
     */
    private fun getQueryTxt(): String {
        val txt: String
        if(binding.rbForOther.isChecked) {
            txt = "I want to rectify the birth time for others. Here are their information:\n" +
                    "1. ${binding.edtOtherTentative.text}\n" +
                    "2. ${binding.edtOtherPhysicalAttr.text}\n" +
                    "3. ${binding.edtOtherBirthMarks.text}\n" +
                    "4. ${binding.edtOtherEvents.text}\n" +
                    "5. ${binding.edtOtherRelationship.text}\n" +
                    "6. ${binding.edtOtherCareer.text}\n" +
                    "7. ${binding.edtOtherHobbies.text}\n" +
                    "8. ${binding.edtOtherParents.text}"
        } else {
            txt = "I want to rectify the birth time for me. Here are the information:\n" +
                    "1. ${binding.edtTentative.text}\n" +
                    "2. ${binding.edtPhysicalAttr.text}\n" +
                    "3. ${binding.edtBirthMarks.text}\n" +
                    "4. ${binding.edtEvents.text}\n" +
                    "5. ${binding.edtRelationship.text}\n" +
                    "6. ${binding.edtCareer.text}\n" +
                    "7. ${binding.edtHobbies.text}\n" +
                    "8. ${binding.edtParents.text}"
        }
        return txt
    }

    /**
     * Wraps the single product's details in flow params and launches the Play purchase sheet over
     * this activity. The outcome does not return here; it arrives later through the service in
     * onPurchaseUpdateListener.
     */
    private fun continuePurchase() {
        val productPurchaseParams =
            BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(skuDetailHashMap[RalberiaApplication.getSkuData("birth-time-rectification")!!]!!)
                .build()

        val productPurchaseParamsList: List<BillingFlowParams.ProductDetailsParams> = listOf(productPurchaseParams)
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productPurchaseParamsList)
            .build()

        billingClient!!.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Branches on the response code. On OK, each purchase of this product in the PURCHASED state
     * sends feedback with its order id, shows the loader and resumes through continueQuery.
     * Pending and unspecified states are only logged and sent as feedback. Each other listed error
     * code sends a feedback message; only ERROR also shows a toast. DEVELOPER_ERROR and
     * ITEM_ALREADY_OWNED instead look up existing purchases to resume.
     */
    override fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Only the first SKU of each purchase is compared, so a purchase counts as this
                // product when its first entry matches the id from getSkuData.
                if (purchase.skus[0] == RalberiaApplication.getSkuData("birth-time-rectification")!! &&
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                ) {
                    // This feedback is sent before continueQuery, so it reaches the view model
                    // ahead of the token request.
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "I have buy rectify birth time. Could you provide me the auspicious day for the Puja. Order ID: ${purchase.orderId}"
                    getViewModel().sendFeedBack(feedbackRequest)
                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING ||
                    purchase.purchaseState == 4
                ) {
                    addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase response: Pending")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase response: Pending"
                    getViewModel().sendFeedBack(feedbackRequest)
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase response: unspecified")
                    val feedbackRequest = FeedbackRequest()
                    feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase response: unspecified"
                    getViewModel().sendFeedBack(feedbackRequest)
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            val feedbackRequest = FeedbackRequest()
            if(purchases != null) {
                addFirebaseLog((("Im trying to buy rectify birth time. " +
                        "Got Purchase error: User cancelled purchase") + " with token ") + purchases[0].purchaseToken)
                feedbackRequest.feedback = (("Im trying to buy rectify birth time. " +
                        "Got Purchase error: User cancelled purchase") + " with token ") + purchases[0].purchaseToken
            } else {
                addFirebaseLog(("Im trying to buy rectify birth time. " + "Got Purchase error: User cancelled purchase"))
                feedbackRequest.feedback = ("Im trying to buy rectify birth time. " + "Got Purchase error: User cancelled purchase")
            }
            getViewModel().sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Card declined")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Card declined"
            getViewModel().sendFeedBack(feedbackRequest)
            Toasty.error(this, "Card declined", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.BILLING_UNAVAILABLE) {
            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Billing unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Billing unavailable"
            getViewModel().sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Feature not supported")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Feature not supported"
            getViewModel().sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_UNAVAILABLE) {
            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Item unavailable")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Item unavailable"
            getViewModel().sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.SERVICE_DISCONNECTED) {
            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Service Disconnected")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Service Disconnected"
            getViewModel().sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.NETWORK_ERROR) {
            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Network Error")
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Network Error"
            getViewModel().sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.DEVELOPER_ERROR) {
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: " + billingResult.debugMessage
            getViewModel().sendFeedBack(feedbackRequest)
            // The lambda's billingResult shadows the outer one, and its response code is not
            // checked; the returned list is scanned directly.
            billingClient!!.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, mutableList ->
                for (purchase in mutableList) {
                    // Unlike the OK branch, this check reads products rather than skus, but it
                    // still compares only the first entry.
                    if (purchase.products[0] == RalberiaApplication.getSkuData("birth-time-rectification")!!) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("Im trying to buy already owned item yearly horoscope. ")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to buy already owned item yearly horoscope. "
                            getViewModel().sendFeedBack(feedbackRequest)
                            showLoading()
                            continueQuery(purchase);

                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING ||
                            purchase.purchaseState == 4
                        ) {
                            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Pending"
                            getViewModel().sendFeedBack(feedbackRequest)
                        }
                    }
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            billingClient!!.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, mutableList ->
                for (purchase in mutableList) {
                    if (purchase.products[0] == RalberiaApplication.getSkuData("birth-time-rectification")!!) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            addFirebaseLog("Im trying to buy already owned item yearly horoscope. ")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to buy already owned item yearly horoscope. "
                            getViewModel().sendFeedBack(feedbackRequest)
                            continueQuery(purchase);

                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING ||
                            purchase.purchaseState == 4
                        ) {
                            addFirebaseLog("Im trying to buy rectify birth time. " + "Got Purchase error: Pending")
                            val feedbackRequest = FeedbackRequest()
                            feedbackRequest.feedback = "Im trying to buy rectify birth time. Got Purchase error: Pending"
                            getViewModel().sendFeedBack(feedbackRequest)
                            Toasty.info(this, "Waiting for payment completion.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    private fun consumePurchase(purchase: Purchase) {
        val consumeParams = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        billingClient!!.consumeAsync(consumeParams
        ) { billingResult, purchaseToken ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                continueQuery(purchase)
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
                hideLoading()
                addFirebaseLog(("Im trying to buy rectify birth time. Got Consume error: " + billingResult.debugMessage))
                val feedbackRequest = FeedbackRequest()
                feedbackRequest.feedback = ("Im trying to buy rectify birth time. Got Consume error: " + billingResult.debugMessage)
                getViewModel().sendFeedBack(feedbackRequest)
                this@BirthTimeRectificationActivity.runOnUiThread {
                    checkForPurchaseConsumeState(purchase)
                }
            }
        }
    }

    private fun checkForPurchaseConsumeState(purchase: Purchase) {
        billingClient!!.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()) { billingResult, mutableList ->
            val purchaseHistoryRecordList =
                mutableList
            var ownedAlready = false
            var recordToConsume: Purchase? = null
            purchaseHistoryRecordList.forEach {
                if (it.purchaseToken == purchase.purchaseToken) {
                    ownedAlready = true
                    recordToConsume = it
                }
            }
            if (ownedAlready) {
                consumePurchase(recordToConsume!!)
            }
        }
    }

    /**
     * Hides the ask-another button. Only the close icon finishes the activity, and finishing still
     * runs onPause, so the form's draft stays saved. Dismissing the sheet any other way leaves the
     * form open.
     */
    private fun showQuerySuccessDialog() {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.query_place_success_popup)
        val closeIcon: ImageButton = dialog.findViewById(R.id.ic_close)!!
        val btnAskAnother: Button = dialog.findViewById(R.id.btn_ask_another)!!
        btnAskAnother.visibility = View.GONE
        closeIcon.setOnClickListener {
            dialog.dismiss()
            finish()
        }
        dialog.show()
    }

    /**
     * Sends a fixed category and "no" for both flags. Only the query text changes between
     * requests. The reply comes back through uiState, where PlaceQuerySuccess starts the purchase.
     */
    private fun placeQuery(query: String) {
        val placeQueryRequest = QueryPlaceRequest()
        placeQueryRequest.query = (query)
        placeQueryRequest._extension = ("no")
        placeQueryRequest.category = ("birth-time-rectification")
        placeQueryRequest.for_senior_astrologer = ("no")
        getViewModel().placeQuery(placeQueryRequest)
    }


    /**
     * Stays -1 until a PlaceQuerySuccess arrives. continueQuery sends whatever it holds, so a
     * purchase resumed before any query is placed in this activity sends -1.
     */
    var selected_query_id: Int = -1

    /**
     * Attaches a completed purchase to the stored query. It logs the token and product id, sends
     * feedback with the order id, then asks the view model to send query id, sku, token and
     * package name. No consume call is made here. The reply arrives as
     * AddConsumablePurchaseTokenSuccess, which shows the success sheet.
     */
    private fun continueQuery(purchase: Purchase) {
        val purchaseToken: String = purchase.purchaseToken
        // The SKU list's product id for the birth-time-rectification label, the same id the
        // products are loaded and bought under. It is both the map key for skuDetail and the sku
        // sent to the server.
        val sku: String = RalberiaApplication.getSkuData("birth-time-rectification")!!
        val skuDetail: ProductDetails? = skuDetailHashMap[sku]
        addFirebaseLog((("Im trying to buy birthtime rectification. " +
                "With purchase token " + purchaseToken) + " and product id: ") + sku + " consume success")
        val feedbackRequest = FeedbackRequest()
        feedbackRequest.feedback = (("Im trying to buy birthtime rectification. " +
                "With purchase token " + purchase.orderId) + " consume success")
        getViewModel().sendFeedBack(feedbackRequest)
        try {
            val consumableRequest = AndroidConsumableRequest()
            consumableRequest.query_id = (selected_query_id)
            consumableRequest.sku = (RalberiaApplication.getSkuData("birth-time-rectification")!!)
            consumableRequest.purchase_token = (purchase.purchaseToken)
            // The app's own package name is sent alongside the token, taken from
            // applicationContext.
            consumableRequest.app_package_name = (applicationContext.packageName)
            getViewModel().addConsumablePurchaseTokenToQuery(consumableRequest)
        } catch (e: Exception) {
            addFirebaseLog((("Im trying to buy birthtime rectification. " +
                    "With purchase token " +
                    purchase.orderId) + " error while parsing amount " +
                    skuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice))
            val feedbackRequest = FeedbackRequest()
            feedbackRequest.feedback = ((("Im trying to buy birthtime rectification. " +
                    "With purchase token " +
                    purchase.orderId) + " error while parsing amount " +
                    skuDetail.oneTimePurchaseOfferDetails!!.formattedPrice))
            getViewModel().sendFeedBack(feedbackRequest)

        }
    }

    /**
     * Shows the server's message in a sheet. Contact opens FeedbackActivity and dismisses the
     * sheet, while close only dismisses it, so in both cases this activity stays open underneath.
     */
    private fun showErrorDialog(errorMessage: String) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.subscription_error_pop_up)
        val closeIcon: ImageView = dialog.findViewById(R.id.ic_close)!!
        val btnContact: Button = dialog.findViewById(R.id.btn_contact)!!
        val tvInfo: TextView = dialog.findViewById(R.id.tv_info)!!
        tvInfo.text = errorMessage

        btnContact.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            dialog.dismiss()
        }

        closeIcon.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
