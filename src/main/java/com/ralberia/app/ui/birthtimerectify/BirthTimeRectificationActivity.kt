/*
 * Collects answers for a paid birth time rectification request, either about the user or about
 * someone else, and sells the one-time product that pays for it. In onResume the activity binds to
 * BillingClientService. Once connected, it takes the service's BillingClient, registers itself as
 * the purchase listener and queries the product, whose formatted price is then appended to the
 * screen title. Two tabs switch between two copies of the same eight-field form, and the submit
 * path validates only the visible copy before launching the billing flow. Both copies are saved
 * together as one JSON string in preferences on pause and written back into the fields on resume.
 */
package com.ralberia.app.ui.birthtimerectify

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import app.ids.ViewIds
import app.binding.ToolbarBindingBase
import birthtimerectify.BirthTimeRectificationViewModel
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import app.query.PurchaseCallback
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.ralberia.app.R
import com.ralberia.app.model.BirthTimeRectificationData
import com.ralberia.app.ui.query.BillingClientService
import com.ralberia.base.base.BaseActivity
import com.google.gson.Gson

/**
 * Serves as its own click listener for the tabs and buttons, and as the PurchaseCallback that the
 * billing service reports to once setListener has been called.
 */
class BirthTimeRectificationActivity : BaseActivity<ToolbarBindingBase?>(),PurchaseCallback,View.OnClickListener {

    private lateinit var binding: ToolbarBindingBase
    private lateinit var viewModel: BirthTimeRectificationViewModel
    private lateinit var context: Context

    /**
     * Copied from the bound service in onServiceConnected and null before that; every use
     * dereferences it with !!, so billing calls must only run after the connection is made.
     */
    var billingClient: BillingClient? = null
    /**
     * Created anew on each product query and dismissed by applySkuPrice when the query answers; it
     * is not cancellable, so it blocks the screen until then.
     */
    private var progressDialog: ProgressDialog? = null
    var billingService: BillingClientService? = null
    /**
     * Stays null until a product details query returns the "birth_time_rectify" product; the title
     * price and the billing flow both read it.
     */
    private var selectedProduct: ProductDetails? = null

    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(
            componentName: ComponentName,
            iBinder: IBinder
        ) {
            // The cast assumes the service returns its LocalBinder from onBind. Control then
            // passes in order: service, client, listener, query. queryProductDetails dereferences
            // billingClient, so the client must be assigned before the query runs.
            val binder = iBinder as BillingClientService.LocalBinder
            billingService = binder.service
            billingClient = billingService!!.billingClient
            billingService!!.setListener(this@BirthTimeRectificationActivity)
            queryProductDetails()
        }

        // Only the service reference is cleared, so onDestroy then skips unbinding; billingClient
        // keeps pointing at the client it took earlier.
        override fun onServiceDisconnected(componentName: ComponentName) {
            billingService = null
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.birthtime_rectification_layout
    }

    /**
     * Called by BaseActivity with the inflated layout binding. It casts the binding to
     * ToolbarBindingBase, gets the view model scoped to this activity and sets the "me" tab as the
     * initial selection.
     */
    override fun initView(mViewDataBinding: ViewDataBinding) {
        context= this
        binding = mViewDataBinding as ToolbarBindingBase
        viewModel = ViewModelProviders.of(this).get(BirthTimeRectificationViewModel::class.java)
        viewModel.setNavigator(this)
        setSupportActionBar(binding.toolbar)
        binding.layoutNavigation.form.isSelected=true
        binding.layoutSearch.form.isSelected=false

        // The initial state selects the "me" label and shows its container while hiding the
        // "others" one, so it matches what a click on llmy later produces.
        binding.divider.findViewById<TextView>(ViewIds.tv_others).isSelected=false
        binding.divider.findViewById<TextView>(ViewIds.tv_me).isSelected=true
        binding.divider.findViewById<LinearLayout>(ViewIds.llmy).visibility=View.VISIBLE
        binding.divider.findViewById<LinearLayout>(ViewIds.llothers).visibility=View.GONE

        // This is the title without a price; applySkuPrice appends the price after the product
        // query answers.
        binding.tvScreenTitle.text="Could you do a birth time rectification for me?"

        setupClickListeners()
    }

    /**
     * Registers this activity for both tab containers and both buttons; onClick tells them apart
     * by view id.
     */
    fun setupClickListeners() {
        binding.divider.findViewById<LinearLayout>(ViewIds.llmy).setOnClickListener(this)
        binding.divider.findViewById<LinearLayout>(ViewIds.llothers).setOnClickListener(this)

        binding.btnDone.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)


    }
    /**
     * Dispatches on the clicked view's id; the !! means a null view throws, and any id not matched
     * here does nothing.
     */
    override fun onClick(view: View?) {
        when (view!!.id) {
            R.id.back-> finish()
            // Switching to the "me" tab flips the selected state of both tab containers and
            // labels, shows the layoutNavigation form and hides the layoutSearch form.
            R.id.llmy -> {
                binding.divider.findViewById<LinearLayout>(ViewIds.llmy).isSelected=true
                binding.divider.findViewById<LinearLayout>(ViewIds.llothers).isSelected=false

                binding.divider.findViewById<TextView>(ViewIds.tv_others).isSelected=false
                binding.divider.findViewById<TextView>(ViewIds.tv_me).isSelected=true

                binding.layoutNavigation.form.visibility=View.VISIBLE
                binding.layoutSearch.form.visibility=View.GONE

                // The title is rebuilt from the fixed sentence, not appended to the current text,
                // so switching tabs never repeats the price. With a formattedPrice of "$4.99" the
                // title reads "Could you do a birth time rectification for me? ($4.99)".
                var title="Could you do a birth time rectification for me?"
                if (selectedProduct !=null){
                    title="Could you do a birth time rectification for me?" +" ("+selectedProduct!!.oneTimePurchaseOfferDetails!!.formattedPrice+")"
                }
                binding.tvScreenTitle.text=title

            }

            // Mirror of the llmy branch: it selects the "others" tab and shows the layoutSearch
            // form, which is the copy whose answers are saved under the "their" fields.
            R.id.llothers -> {
                binding.divider.findViewById<LinearLayout>(ViewIds.llmy).isSelected=false
                binding.divider.findViewById<LinearLayout>(ViewIds.llothers).isSelected=true

                binding.divider.findViewById<TextView>(ViewIds.tv_others).isSelected=true
                binding.divider.findViewById<TextView>(ViewIds.tv_me).isSelected=false

                binding.layoutNavigation.form.visibility=View.GONE
                binding.layoutSearch.form.visibility=View.VISIBLE

                var title="Could you do a birth time rectification for them?"

                if (selectedProduct !=null){
                    title="Could you do a birth time rectification for them?" +" ("+selectedProduct!!.oneTimePurchaseOfferDetails!!.formattedPrice+")"
                }
                binding.tvScreenTitle.text=title
            }

            // Submitting requires every field of the visible form to be filled. It also needs
            // selectedProduct, which the !! asserts, so the product query must already have
            // succeeded.
            R.id.txt_ask -> {
                if (validateInputs()){
                    val productDetailsParamsList: MutableList<BillingFlowParams.ProductDetailsParams> = ArrayList()
                    productDetailsParamsList.add(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(selectedProduct!!)
                            .build()
                    )
                    val billingFlowParams: BillingFlowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(productDetailsParamsList)
                        .build()
                    // Opens the billing UI for the single product; the result arrives through the
                    // service's listener, which is this activity's onPurchasesUpdated.
                    billingClient!!.launchBillingFlow(this, billingFlowParams)
                }
            }
        }
    }

    /**
     * Checks whichever form is visible, reading layoutNavigation's visibility to decide. Fields
     * are checked in a fixed order: tentative, hobbies, career, relative, birthMark, events,
     * attributes, parents. The first empty one gets an error message and focus, and the method
     * returns false. A field holding only spaces counts as filled because isEmpty, not isBlank, is
     * used.
     */
    private fun validateInputs():Boolean {
            if (binding.layoutNavigation.form.visibility == View.VISIBLE) {

                if (binding.layoutNavigation.tentative.text.toString().isEmpty()){
                    binding.layoutNavigation.tentative.error="Please fill this info"
                    binding.layoutNavigation.tentative.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.hobbies.text.toString().isEmpty()){
                    binding.layoutNavigation.hobbies.error="Please fill this info"
                    binding.layoutNavigation.hobbies.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.career.text.toString().isEmpty()){
                    binding.layoutNavigation.career.error="Please fill this info"
                    binding.layoutNavigation.career.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.relative.text.toString().isEmpty()){
                    binding.layoutNavigation.relative.error="Please fill this info"
                    binding.layoutNavigation.relative.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.birthMark.text.toString().isEmpty()){
                    binding.layoutNavigation.birthMark.error="Please fill this info"
                    binding.layoutNavigation.birthMark.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.events.text.toString().isEmpty()){
                    binding.layoutNavigation.events.error="Please fill this info"
                    binding.layoutNavigation.events.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.attributes.text.toString().isEmpty()){
                    binding.layoutNavigation.attributes.error="Please fill this info"
                    binding.layoutNavigation.attributes.requestFocus()
                    return false
                }

                if (binding.layoutNavigation.parents.text.toString().isEmpty()){
                    binding.layoutNavigation.parents.error="Please fill this info"
                    binding.layoutNavigation.parents.requestFocus()
                    return false
                }
            } else {

                // Same eight checks in the same order, applied to the layoutSearch form used for
                // the "others" tab.
                if (binding.layoutSearch.tentative.text.toString().isEmpty()){
                    binding.layoutSearch.tentative.error="Please fill this info"
                    binding.layoutSearch.tentative.requestFocus()
                    return false
                }

                if (binding.layoutSearch.hobbies.text.toString().isEmpty()){
                    binding.layoutSearch.hobbies.error="Please fill this info"
                    binding.layoutSearch.hobbies.requestFocus()
                    return false
                }

                if (binding.layoutSearch.career.text.toString().isEmpty()){
                    binding.layoutSearch.career.error="Please fill this info"
                    binding.layoutSearch.career.requestFocus()
                    return false
                }

                if (binding.layoutSearch.relative.text.toString().isEmpty()){
                    binding.layoutSearch.relative.error="Please fill this info"
                    binding.layoutSearch.relative.requestFocus()
                    return false
                }

                if (binding.layoutSearch.birthMark.text.toString().isEmpty()){
                    binding.layoutSearch.birthMark.error="Please fill this info"
                    binding.layoutSearch.birthMark.requestFocus()
                    return false
                }

                if (binding.layoutSearch.events.text.toString().isEmpty()){
                    binding.layoutSearch.events.error="Please fill this info"
                    binding.layoutSearch.events.requestFocus()
                    return false
                }

                if (binding.layoutSearch.attributes.text.toString().isEmpty()){
                    binding.layoutSearch.attributes.error="Please fill this info"
                    binding.layoutSearch.attributes.requestFocus()
                    return false
                }

                if (binding.layoutSearch.parents.text.toString().isEmpty()){
                    binding.layoutSearch.parents.error="Please fill this info"
                    binding.layoutSearch.parents.requestFocus()
                    return false
                }

            }
            return true
    }



    /**
     * Shows a blocking progress dialog, then asks the billing client for details of one in-app
     * product. The answer comes back through the async callback to onSkuDetailsResponse. If the
     * client is not ready, the request is skipped and only an error is logged.
     */
    fun queryProductDetails() {
        progressDialog = ProgressDialog(this)
        progressDialog!!.setMessage("Fetching data")
        progressDialog!!.setCancelable(false)
        progressDialog!!.show()
        Log.d("TAG", "Starting setup.")

        // The list holds the one product id, and applySkuPrice later matches the same id string.
        val skuList: MutableList<String> = ArrayList()
        skuList.add("birth_time_rectify")

        // Check if the billing client is ready
        if (billingClient!!.isReady) {
            try {
                val productList = ArrayList<QueryProductDetailsParams.Product>()
                for (sku in skuList) {
                    productList.add(
                            QueryProductDetailsParams.Product.newBuilder()
                                    .setProductId(sku)
                                    .setProductType("inapp").build()
                    )
                }

                val params = QueryProductDetailsParams.newBuilder().setProductList(productList).build()
                // The lambda passes the activity explicitly so the handler can reach its fields.
                billingClient!!.queryProductDetailsAsync(params) { billingResult, skuDetailsList -> onSkuDetailsResponse(this,billingResult, skuDetailsList) }
            } catch (exception: Exception) {
                exception.printStackTrace()
                Log.e("Error: ", exception.message!!)
            }
        } else {
            Log.e("Error", "Billing Client not ready")
        }
    }

    /**
     * The query callback is not guaranteed to arrive on the main thread, so the view updates are
     * posted to the UI thread.
     */
    private fun onSkuDetailsResponse(activity: BirthTimeRectificationActivity,billingResult: BillingResult, skuDetailsList: List<ProductDetails>) {
        activity.runOnUiThread { applySkuPrice(activity,skuDetailsList, billingResult) }
    }

    /**
     * Dismisses the dialog first, whatever the result, so a failed or empty query still unblocks
     * the screen.
     */
    private fun applySkuPrice(activity: BirthTimeRectificationActivity,skuDetailsList: List<ProductDetails>, billingResult: BillingResult) {

        if (activity.progressDialog!!.isShowing) {
            activity.progressDialog!!.dismiss()
        }
        // Checking status of the response and that the list is not empty
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
            for (skuDetails in skuDetailsList) {
                if (skuDetails.productId == "birth_time_rectify"){
                    activity.selectedProduct = skuDetails
                    // Appends the price to whatever title is showing at that moment, for example
                    // "… for me?" becomes "… for me? ($4.99)". The tab handlers rebuild it from
                    // the base sentence afterwards.
                    val title= "${activity.binding.tvScreenTitle.text}"+" (${activity.selectedProduct!!.oneTimePurchaseOfferDetails!!.formattedPrice})"
                    activity.binding.tvScreenTitle.text = title
                }
            }
        }
    }


    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: List<Purchase>?
    ) {

    }


    /**
     * Unbinds only while a service reference is held, that is, after a connection and before any
     * disconnect.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Unbind service here
        if (billingService!=null) {
            unbindService(serviceConnection)
        }
    }

    /**
     * Snapshots both forms into one BirthTimeRectificationData and stores it as JSON under
     * "_birth_time_rectification". Each pause overwrites the previous snapshot.
     */
    override fun onPause() {
        super.onPause()

        val data=BirthTimeRectificationData()

        // Save the form answers so they can be restored in onResume
        run {
            data.birthMark=binding.layoutNavigation.birthMark.text.toString()
            data.attributes=binding.layoutNavigation.attributes.text.toString()
            data.career=binding.layoutNavigation.career.text.toString()
            data.events=binding.layoutNavigation.events.text.toString()
            data.hobbies=binding.layoutNavigation.hobbies.text.toString()
            data.parents=binding.layoutNavigation.parents.text.toString()
            data.tentative=binding.layoutNavigation.tentative.text.toString()
            data.relative=binding.layoutNavigation.relative.text.toString()

        }
        // layoutSearch answers fill the "their"-prefixed fields; onResume reads them back with the
        // same mapping.
        run {
            data.theirBirthMark=binding.layoutSearch.birthMark.text.toString()
            data.theirAttributes=binding.layoutSearch.attributes.text.toString()
            data.theirCareer=binding.layoutSearch.career.text.toString()
            data.theirEvents=binding.layoutSearch.events.text.toString()
            data.theirHobbies=binding.layoutSearch.hobbies.text.toString()
            data.theirParents=binding.layoutSearch.parents.text.toString()
            data.theirTentative=binding.layoutSearch.tentative.text.toString()
            data.theirRelative=binding.layoutSearch.relative.text.toString()
        }
        val gson = Gson()
        val json = gson.toJson(data)

        val preference = AppPreferences.getPreferences().edit()
        preference.putString("_birth_time_rectification", json)
        // apply commits to memory at once and writes to disk in the background, so onResume sees
        // the new value even before the write ends.
        preference.apply()
    }

    /**
     * Binds the billing service on every resume, which triggers a fresh product query once the
     * connection is made, and refills both forms from the saved snapshot.
     */
    override fun onResume() {
        super.onResume()
        bindService(Intent(this, BillingClientService::class.java), serviceConnection, BIND_AUTO_CREATE)
        val preference = AppPreferences.getPreferences()
        val jsonTxt = preference.getString("_birth_time_rectification", null)

        // With no snapshot saved, the preference lookup returns the null default, and the forms
        // keep their current contents.
        if (jsonTxt!=null) {
            val gson = Gson()
            val data: BirthTimeRectificationData = gson.fromJson(jsonTxt, BirthTimeRectificationData::class.java)

            // Restores the "their" fields into layoutSearch and the unprefixed fields into
            // layoutNavigation, the reverse of the mapping in onPause.
            binding.layoutSearch.relative.setText(data.theirRelative)
            binding.layoutSearch.parents.setText(data.theirParents)
            binding.layoutSearch.hobbies.setText(data.theirHobbies)
            binding.layoutSearch.events.setText(data.theirEvents)
            binding.layoutSearch.tentative.setText(data.theirTentative)
            binding.layoutSearch.career.setText(data.theirCareer)
            binding.layoutSearch.attributes.setText(data.theirAttributes)
            binding.layoutSearch.birthMark.setText(data.theirBirthMark)

            binding.layoutNavigation.relative.setText(data.relative)
            binding.layoutNavigation.tentative.setText(data.tentative)
            binding.layoutNavigation.parents.setText(data.parents)
            binding.layoutNavigation.hobbies.setText(data.hobbies)
            binding.layoutNavigation.events.setText(data.events)
            binding.layoutNavigation.career.setText(data.career)
            binding.layoutNavigation.attributes.setText(data.attributes)
            binding.layoutNavigation.birthMark.setText(data.birthMark)
        }
    }
}
