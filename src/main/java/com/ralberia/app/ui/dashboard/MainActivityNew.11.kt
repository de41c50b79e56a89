package com.ralberia.app.ui.dashboard

import android.widget.Toast
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Lists the user's queries and handles the in-app purchase results for them.
 */
@AndroidEntryPoint
class MainActivityNew() :
    Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener,
    PurchaseResponseListener,
    OnInAppRespondListener {

    private var billingClient: BillingClient? = null
    /**
     * Product id of the query being bought; empty when no purchase is in progress.
     */
    private var query_id = ""
    /**
     * Adapter row whose purchase is in progress; -1 when none.
     */
    private var selected_position = -1
    private var isPrevouslyHistoryCalled = false
    /**
     * History page to load next; starts at 1 and is reset to 1 whenever the list is cleared.
     */
    private var page = 1
    private lateinit var mQueryAdapter: QueryAdapterNew





    // Reacts to billing purchase results: continues paid queries, reports errors as feedback
    // and refreshes the query history.
    override fun onPurchaseUpdateListener(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        // Response code 0 is BillingResponseCode.OK. If the purchase list is null, none of the
        // branches below match either, so nothing happens.
        if (billingResult.responseCode == 0 && purchases != null) {

            for (purchase in purchases) {


                // Only the first SKU of each purchase is compared. The query continues only for a
                // completed purchase of the product currently being bought.
                if (purchase.skus[0] == query_id && (purchase).purchaseState == Purchase.PurchaseState.PURCHASED) {

                    showLoading()
                    continueQuery(purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4 || purchase.purchaseState == Purchase.PurchaseState.UNSPECIFIED_STATE) {
                    // Any pending or unspecified purchase clears the product being bought, even
                    // one for another product. State 4 is handled the same as PENDING.
                    query_id = ""
                // With a row selected, only that row's progress indicator is stopped. With none
                // selected (-1), the purchase token is saved instead.
                if (selected_position != -1) {
                    mQueryAdapter.setQueryProgressStatus(false, selected_position)
                } else {

                    savePurchasePendingQuery(purchase.purchaseToken)

                }

                // Reset before the dialog so a later callback is not applied to this row.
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
        } else if (billingResult.responseCode == 1) {

            //user cancelled the purchase
            query_id = ""
            val feedbackRequest = FeedbackRequest()


            // Only the first purchase token is logged when a list is present.
            if (purchases != null) {

                addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}")
                feedbackRequest.feedback =
                    "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase with token ${purchases[0].purchaseToken}"
            } else {
                addFirebaseLog("Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase")
                feedbackRequest.feedback =
                    "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: User cancelled purchase"
            }

            // Every error branch from here on ends the same way: send feedback, clear the list,
            // reset page to 1 and reload history.
            viewModel.sendFeedBack(feedbackRequest)
            showLoading()
            mQueryAdapter.clearData()

            // The adapter was just cleared, so loading has to restart from the first page or
            // earlier entries would be missing.
            page = 1
            viewModel.getQueryHistories(page)

        } else if (billingResult.responseCode == 6) {

            // Code 6 is BillingResponseCode.ERROR. This is the only error branch that also shows a
            // toast.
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
            // Code 3 is BILLING_UNAVAILABLE.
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
            // Code -2 is FEATURE_NOT_SUPPORTED.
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
            // Code 4 is ITEM_UNAVAILABLE.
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
            // Code -1 is SERVICE_DISCONNECTED.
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
            // Code 12 is NETWORK_ERROR.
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
            // Code 5 is DEVELOPER_ERROR. It has no fixed label, so the library's debugMessage is
            // sent as feedback. Unlike the other error branches, history is not reloaded; owned
            // purchases are queried instead.
            query_id = ""

            if (selected_position != -1) {
                mQueryAdapter.setQueryProgressStatus(false, selected_position)
            }

            val feedbackRequest = FeedbackRequest()


            feedbackRequest.feedback =
                "Im trying to buy ${binding.tvQueryPrice.text} query. Got Purchase error: ${billingResult.debugMessage}"

            viewModel.sendFeedBack(feedbackRequest)
            // The callback relies on billingClient already being set; !! throws if it is null.
            billingClient!!.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
            ) { billingResult, purchaseHistoryRecordList ->

                for (purchase in purchaseHistoryRecordList) {


                    // Only the first product of each owned purchase is matched against query_id.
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
                            // As in the OK branch, the token is saved only when no row is
                            // selected.
                            if(selected_position == -1){
                                //To get the list of queries for the purchase purchaseToken
                                savePurchasePendingQuery(purchase.purchaseToken)
                            }

                            // The state reset and the dialog are posted to the main thread from
                            // this callback.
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

            // Code 7 is ITEM_ALREADY_OWNED. The dialog shows right away, then owned purchases are
            // queried. A completed one continues the query instead of being bought again.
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
                            // The owned purchase is used in place of a new one.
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
}
