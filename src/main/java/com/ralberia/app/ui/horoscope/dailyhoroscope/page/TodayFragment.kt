/*
 * Shows today's horoscope to a signed-in user and offers a one-time in-app tip product for
 * purchase; otherwise it shows a sign-in text and an ask-query button. On resume the fragment
 * binds to BillingClientService. When the connection comes up it takes the service's billing
 * client, registers itself as the purchase listener and queries the tip product's details, which
 * add the price to the donation message. The donate button launches the billing flow with those
 * details. Results return through onPurchaseUpdateListener, which reports outcomes through
 * viewModel.sendFeedBack and passes purchased or pending purchases to continueQuery. The view
 * model's UI state only drives the loading indicator.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope.page

import android.app.ProgressDialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseFragment
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.FragmentDailyHoroscopeTodayBinding
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.DailyHoroscopeResponse
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeState
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeViewModel
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.service.PurchaseResponseListener
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * The horoscope arrives through the constructor property today, which onObserve reads to choose
 * between showing its text and showing the sign-in prompt.
 */
@AndroidEntryPoint(BaseFragment::class)
class TodayFragment(var today: DailyHoroscopeResponse? = null) :
        Hilt_TodayFragment<FragmentDailyHoroscopeTodayBinding, DailyHoroscopeViewModel>(), PurchaseResponseListener {

    /**
     * Set only in the product-details callback in initpaymentflow; continuePurchase and the catch
     * branch of continueQuery read it with !!, so both rely on that query having succeeded first.
     */
    var donationSkuDetail: ProductDetails? = null
    /**
     * Set in onServiceConnected and cleared on disconnect; onDestroy checks it to decide whether
     * to detach the listener and unbind.
     */
    private var mService: BillingClientService? = null
    /**
     * Taken from the service on connection; continuePurchase, initpaymentflow and the re-query
     * branches all use it with !!, so they assume the service has already connected.
     */
    private var billingClient: BillingClient? = null
    var donationPurchase: Purchase? = null
    /**
     * Created anew each time initpaymentflow runs for a signed-in user, and dismissed once the
     * product query finishes or cannot start.
     */
    var dialog: ProgressDialog? = null

    /**
     * Held only while attached, and only when the host is a DailyHoroscopeActivity; the ask-query
     * click uses a safe call, so it does nothing under any other host.
     */
    var mActivity: DailyHoroscopeActivity? = null

    override fun getFragmentViewModel(): DailyHoroscopeViewModel =
            ViewModelProvider(this)[DailyHoroscopeViewModel::class.java]

    override fun getViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup?
    ): FragmentDailyHoroscopeTodayBinding {
        return FragmentDailyHoroscopeTodayBinding.inflate(inflater, container, false)
    }

    /**
     * Starts the state observer, then picks a layout. Without a stored auth token, or with a token
     * but no horoscope text, it shows the static sign-in text and the ask-query button and hides
     * the donation views. Only a non-null today.today.horoscope shows the donation message, the
     * donate button and the horoscope text.
     */
    override fun onObserve() {
        onObserverApi()
        // getString returns the given default when the key is absent, so a missing token takes the
        // same branch as a stored one equal to that default.
        if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
            binding.paraDailyHoroscopeToday.text = getString(R.string.no_signin_daily_horoscope_static_data)
            binding.tvDonationMessage.visibility = View.GONE
            binding.btnDonateForHoroscope.visibility = View.GONE
            binding.btnAskFirstQuery.visibility = View.VISIBLE
        } else {
            // When signed in, today is null if the horoscope could not be fetched or the fragment
            // was recreated. A missing horoscope is shown the same way as the signed-out case.
            if (today?.today?.horoscope == null) {
                binding.paraDailyHoroscopeToday.text = getString(R.string.no_signin_daily_horoscope_static_data)
                binding.tvDonationMessage.visibility = View.GONE
                binding.btnDonateForHoroscope.visibility = View.GONE
                binding.btnAskFirstQuery.visibility = View.VISIBLE
            } else {
                binding.tvDonationMessage.visibility = View.VISIBLE
                binding.btnDonateForHoroscope.visibility = View.VISIBLE
                binding.btnAskFirstQuery.visibility = View.GONE
                // The null check above guarantees the horoscope is present here, so the !! on
                // today holds.
                binding.paraDailyHoroscopeToday.text = today!!.today.horoscope
            }
        }

        // Both listeners are set whatever the visibility chosen above; only the visible button can
        // be clicked.
        binding.btnAskFirstQuery.setOnClickListener {
            mActivity?.gotoAskQuery()
        }
        binding.btnDonateForHoroscope.setOnClickListener {
            continuePurchase()
        }


    }

    /**
     * Binds on every resume with BIND_AUTO_CREATE, so the service is created if it is not running.
     * Each time onServiceConnected fires, initpaymentflow runs again, with its dialog and product
     * query.
     */
    override fun onResume() {
        val intent = Intent(requireContext(), BillingClientService::class.java)
        requireContext().bindService(intent, mConnection, Context.BIND_AUTO_CREATE)
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener is cleared before unbinding so the service stops calling back into this
        // fragment; after onServiceDisconnected has nulled mService, this block is skipped.
        if (mService != null) {
            mService!!.setPurchaseListener(null)
            requireContext().unbindService(mConnection)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DailyHoroscopeActivity) {
            mActivity = context
        }

    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * LoadingNotification shows the loading indicator. Error, Success, FeedbackSuccess and
     * AddConsumablePurchaseTokenSuccess hide it, and any other state is ignored. Observing with
     * viewLifecycleOwner stops updates when the view is destroyed.
     */
    fun onObserverApi() {
        viewModel.uiState().observe(viewLifecycleOwner) {
            when (it) {
                is DailyHoroscopeState.Error -> {
                    hideLoading()
                }
                is DailyHoroscopeState.LoadingNotification -> {
                    showLoading()
                }

                is DailyHoroscopeState.Success -> {
                    hideLoading()
                }
                is DailyHoroscopeState.FeedbackSuccess -> {
                    hideLoading()
                }
                is DailyHoroscopeState.AddConsumablePurchaseTokenSuccess -> {
                    hideLoading()
                }
                else -> {}
            }
        }
    }


    /**
     * Handles service connection
     */
    private val mConnection = object : ServiceConnection {
        // The binder is cast to BillingClientService.LocalBinder, so this works only with that
        // service's local binder. The order matters: billingClient must be set before
        // initpaymentflow reads it with !!, and registering the listener routes purchase results
        // to onPurchaseUpdateListener.
        override fun onServiceConnected(className: ComponentName, service: IBinder) {
            mService = (service as BillingClientService.LocalBinder).service
            billingClient = mService!!.billingClientInstance
            mService!!.setPurchaseListener(this@TodayFragment)
            initpaymentflow()
        }

        override fun onServiceDisconnected(arg0: ComponentName) {
            // Only the service reference is cleared; billingClient keeps the last instance it was
            // given.
            mService = null
        }
    }

    /**
     * Builds a billing flow for the single product whose details initpaymentflow fetched and
     * launches it on the host activity. The outcome arrives later in onPurchaseUpdateListener, not
     * as a result here.
     */
    private fun continuePurchase() {
        val billingFlowParamsProduct = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(donationSkuDetail!!).build()
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(billingFlowParamsProduct)).build()
        billingClient!!.launchBillingFlow(
            requireActivity(),
            billingFlowParams
        )
    }

    /**
     * Purchase listener
     */

    override fun onPurchaseUpdateListener(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // With OK and a non-null list, each purchase is examined. Each listed failure code sends
        // its own feedback message, and DEVELOPER_ERROR and ITEM_ALREADY_OWNED also re-query owned
        // in-app purchases. Response codes not listed here are ignored.
        if (billingResult.responseCode == BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                // Compares only the first sku. A PURCHASED tip shows loading and continues. A
                // purchase whose state is PENDING or 4 continues without the loading indicator,
                // whatever its product. PURCHASED purchases of other products fall through with no
                // action.
                if (purchase.skus[0] == RalberiaApplication.getSkuData("tip-horoscope") && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    showLoading()
                    continueQuery(purchase = purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    continueQuery(purchase = purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    val feedbackRequest = FeedbackRequest()

                    feedbackRequest.feedback =
                        "Im trying to buy tip for horoscope. Got Purchase response: " + "unspecified"

                    viewModel.sendFeedBack(feedbackRequest)
                }
            }
        } else if (billingResult.responseCode == BillingResponseCode.USER_CANCELED) {
            // On cancel, the first purchase's token is added to the message when a list is
            // present.
            val feedbackRequest = FeedbackRequest()
            // Handle an error caused by a user cancelling the purchase flow
            if (purchases != null) {
                feedbackRequest.feedback =
                    "Im trying to Tip for horoscope. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"

            } else {
                feedbackRequest.feedback =
                    "Im trying to Tip for horoscope. Got Purchase error: User cancelled purchase"

            }

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingResponseCode.ERROR) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Card declined"

            viewModel.sendFeedBack(feedbackRequest)

            // ERROR is the only failure code that also shows a toast; the other codes are reported
            // to the server without telling the user.
            Toasty.error(requireContext(), "Card declined", Toast.LENGTH_SHORT).show()
        } else if (billingResult.responseCode == BillingResponseCode.BILLING_UNAVAILABLE) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Billing unavailable"

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingResponseCode.FEATURE_NOT_SUPPORTED) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Feature not supported"

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingResponseCode.ITEM_UNAVAILABLE) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Item unavailable"

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingResponseCode.SERVICE_DISCONNECTED) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Service Disconnected"

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingResponseCode.NETWORK_ERROR) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Network Error"

            viewModel.sendFeedBack(feedbackRequest)
        } else if (billingResult.responseCode == BillingResponseCode.DEVELOPER_ERROR) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback =
                "Im trying to buy tip for horoscope. Got Purchase error: ${billingResult.debugMessage}"

            viewModel.sendFeedBack(feedbackRequest)
            // After reporting the debug message, owned in-app purchases are fetched only to report
            // whether the tip is already owned or pending; this branch never calls continueQuery.
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
            billingClient!!.queryPurchasesAsync(
                params.build()
            ) { billingResult, purchases ->
                for (purchase in purchases) {
                    // Matches on products[0], the same first-item rule used above.
                    if (purchase.products[0] == RalberiaApplication.getSkuData("tip-horoscope")) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            val feedbackRequest = FeedbackRequest()

                            feedbackRequest.feedback = "Im trying to buy already owned item Tip for horoscope. "

                            viewModel.sendFeedBack(feedbackRequest)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            val feedbackRequest = FeedbackRequest()

                            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Pending"

                            viewModel.sendFeedBack(feedbackRequest)
                        }
                    }
                }
            }

        } else if (billingResult.responseCode == BillingResponseCode.ITEM_ALREADY_OWNED) {
            // An already-owned PURCHASED tip still goes to continueQuery so its token reaches the
            // view model. A pending one is reported, and the user is told to wait.
            val params = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP)
            billingClient!!.queryPurchasesAsync(
                params.build()
            ) { billingResult, purchases ->
                for (purchase in purchases) {
                    if (purchase.products[0] == RalberiaApplication.getSkuData("tip-horoscope")) {
                        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                            continueQuery(purchase = purchase)
                        } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                            val feedbackRequest = FeedbackRequest()

                            feedbackRequest.feedback = "Im trying to buy Tip for horoscope. Got Purchase error: Pending"

                            viewModel.sendFeedBack(feedbackRequest)

                            Toasty.info(requireContext(), "Waiting for payment completion.", Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Reports the orderId, then builds the request from the configured tip SKU, the purchase token
     * and the app's package name and hands it to the view model. Its
     * AddConsumablePurchaseTokenSuccess state hides the loading shown before the call.
     */
    private fun continueQuery(purchase: Purchase) {
        val feedbackRequest = FeedbackRequest()

        feedbackRequest.feedback =
            "Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId}."

        viewModel.sendFeedBack(feedbackRequest)
        // Any exception while building or submitting the request leads to a second feedback
        // message that includes the product's formatted price.
        try {
            val consumableRequest = AndroidConsumableRequest()

            consumableRequest.sku = RalberiaApplication.getSkuData("tip-horoscope")

            consumableRequest.purchase_token = purchase.purchaseToken

            // requireActivity throws when the fragment is detached, which sends control into the
            // catch below.
            consumableRequest.app_package_name = requireActivity().packageName

            viewModel.addConsumablePurchaseTokenToQuery(consumableRequest)

        } catch (ex: Exception) {
            val feedbackRequest = FeedbackRequest()

            feedbackRequest.feedback =
                "Im trying to buy Vedic Mantra. With purchase token ${purchase.orderId} error while parsing amount ${donationSkuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice}"

            viewModel.sendFeedBack(feedbackRequest)
        }
    }

    /**
     * Does nothing for a signed-out user. Otherwise it shows a non-cancelable dialog, and the
     * dialog is dismissed in the query callback, in the catch, or at once when the client is not
     * ready.
     */
    fun initpaymentflow(){

        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            dialog = ProgressDialog(requireContext())
            dialog!!.setMessage("Fetching data")
            dialog!!.setCancelable(false)
            dialog!!.show()
            Log.d("TAG", "Starting setup.")
            // Readiness is checked only once; a client that is not ready is not retried here, so
            // the price stays off the message until the next connection.
            if (billingClient!!.isReady) {
                try {
                    val skuList = ArrayList<QueryProductDetailsParams.Product>()
                    skuList.add(
                        QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(RalberiaApplication.getSkuData("tip-horoscope")!!)
                        .setProductType(BillingClient.ProductType.INAPP).build())
                    val querySkuDetailsParams =
                        QueryProductDetailsParams.newBuilder().setProductList(skuList)
                            .build()
                    billingClient!!.queryProductDetailsAsync(
                        querySkuDetailsParams
                    ) { billingResult, skuDetailsList ->
                        requireActivity().runOnUiThread {
                            // The callback posts to the UI thread before touching the dialog and
                            // the binding, since both are views.
                            if (dialog!!.isShowing) dialog!!.dismiss()
                            if (billingResult.responseCode == BillingResponseCode.OK && skuDetailsList.isNotEmpty()) {
                                for (i in skuDetailsList.indices) {
                                    // Only the entry matching the tip SKU is kept. Its price is
                                    // appended to the message's current text, so "Tip" with
                                    // formatted price "$1.99" becomes "Tip ($1.99)".
                                    if (skuDetailsList[i].productId == RalberiaApplication.getSkuData("tip-horoscope")!!) {
                                        donationSkuDetail = skuDetailsList[i]
                                        val priceLifetime: String =
                                            binding.tvDonationMessage.text.toString() + " (" + donationSkuDetail!!.oneTimePurchaseOfferDetails!!.formattedPrice + ")"
                                        binding.tvDonationMessage.setText(priceLifetime)
                                    }
                                }
                            }
                        }
                    }
                } catch (ex: java.lang.Exception) {
                    // Covers only building and sending the query; exceptions thrown later inside
                    // the callback are not caught here.
                    ex.printStackTrace()
                    dialog!!.dismiss()
                }
            } else {
                dialog!!.dismiss()
                Log.e("Error", "Billing Client not ready")
            }
        }
    }
}
