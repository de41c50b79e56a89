package com.ralberia.app.ui.dashboard

import android.app.AlertDialog
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.transition.Slide
import android.transition.TransitionManager
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.activity.viewModels
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.HotQuestionQueryPlaceRequest
import com.ralberia.app.model.PlaceQueryWithCreditRequest
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.SavedQuery
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {
    override val viewModel: QueryViewModel by viewModels()

    private var billingClient: BillingClient? = null
    private var isQueryExtendedSelected = false
    private lateinit var mQueryAdapter: QueryAdapterNew
    private val purchaseHistory: ArrayList<Purchase> = ArrayList()
    private var shouldReload = false
    private var selected_position = -1
    private var query_id = ""
    private val skuDetailHashMap = HashMap<String, ProductDetails>()


    private fun resendSaveQueryForPurchaseFlow(savedQuery: SavedQuery) {
        slideDown()
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_pending_popup)
        val close = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)
        val retry = bottomSheetDialog.findViewById<Button>(R.id.btn_retry)
        close!!.setOnClickListener {
            bottomSheetDialog.dismiss()
            // When shouldReload is set, closing the sheet rebuilds the activity instead of just
            // dismissing it.
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        retry!!.setOnClickListener {
            // Throws if the saved query has no id. The special id below re-checks the extension
            // box so the retried query keeps its length option.
            query_id = savedQuery.query_id!!
            binding.edtQuery.setText(savedQuery.askQuery!!.query)
            if (query_id == "is_extended_query_selected") binding.chkExtendLength.isChecked = true
            for (purchase1 in purchaseHistory) {
                if (purchase1.purchaseToken == savedQuery.askQuery!!.payment_transaction_code) {
                    break
                }
            }
            // Flags the row at selected_position as in progress; this stays -1 until a row has
            // been selected.
            mQueryAdapter.setQueryProgressStatus(true, selected_position)
            bottomSheetDialog.dismiss()
        }
        // A dialog shown on a destroyed activity has no valid window, so showing it is skipped.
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

    private fun slideUp() {
        val slide = Slide(80)
        slide.duration = 300
        slide.addTarget(binding.llMessage)
        TransitionManager.beginDelayedTransition(binding.parent, slide)
        binding.llMessage.visibility = View.VISIBLE
        binding.cvQuery.visibility =View.GONE
        binding.rlBottomMenu.visibility =View.GONE
        binding.edtQuery.requestFocus()

        // The keyboard request is deferred 200 ms, after the focus request above.
        Handler().postDelayed({ showSoftKeyboard(binding.edtQuery) }, 200)
    }

    private fun slideDown() {
        val slide = Slide(80)
        slide.duration = 300
        slide.addTarget(binding.llMessage)
        TransitionManager.beginDelayedTransition(binding.parent, slide)
        // Views are swapped 100 ms after the transition begins, whereas slideUp swaps them at
        // once.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.llMessage.visibility = View.GONE
            binding.cvQuery.visibility = View.VISIBLE
            binding.rlBottomMenu.visibility = View.VISIBLE

        }, 100)
    }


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

    private fun askWithQueryCredit(query: String) {
        // An empty query is not sent; the error is shown on the input field instead.
        if (query.isNotEmpty()) {
            val request = AskWithQueryCreditRequest()
            request.query = query

            viewModel.askQueryWithCredit(request)
        } else
            binding.edtQuery.error = "Please enter your query"
    }


    /**
     * Credited queries are always sent as extended and for a senior astrologer, whatever the
     * checkbox says.
     */
    private fun askWithQueryCreditNew(query: String) {
        if (query.isNotEmpty()) {
            val request = PlaceQueryWithCreditRequest()
            request.query = query
            request.for_senior_astrologer = "yes"
            request.set_extension("yes")
            viewModel.placeCreditedQuery(request)
        } else
            binding.edtQuery.error = "Please enter your query"
    }



    /**
     * Holds the last text passed to continueQuery.
     */
    private var queryStr=""
    private fun continueQuery(query: String) {
        queryStr =query
        // Any positive stored credit count routes the query to the credited request; a missing key
        // reads as 0 and falls through to the paid path.
        if (PreferencesHelper.preferences.getInt("_query_credit", 0) > 0)
            askWithQueryCreditNew(query)
        else
            placeQuery(query)
    }

    private fun placeQuery(query: String) {
        val request = QueryPlaceRequest()
        request.query = query
        // Records the checkbox state at send time, so later changes to the box do not alter it.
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
     * Offer queries are always extended and for a senior astrologer; the category decides the
     * offer.
     */
    private fun placeQueryForOffers(query: String, category:String) {
        val request = QueryPlaceRequest()
        request.query = query
        request.set_extension("yes")
        request.for_senior_astrologer = "yes"
        request.category=category
        viewModel.placeOfferQuery(request)
    }

    /**
     * Same fixed options as offer queries, plus the id of the chosen hot question.
     */
    private fun placeQueryForHotQuestion(query: String, category:String,hot_question_id:Int) {
        val request = HotQuestionQueryPlaceRequest()
        request.query = query
        request.hot_question_id=hot_question_id
        request.set_extension("yes")
        request.for_senior_astrologer = "yes"
        request.category=category
        viewModel.placeHotQuestionQuery(request)
    }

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

    private fun continuePurchaseForSubscription(){

        // Needs an entry under this key with at least one subscription offer; an empty offer list
        // throws at index 0.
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


    private fun strikeThroughText(discountPrice: String, price: String) {
        val black = ForegroundColorSpan(resources.getColor(android.R.color.black))
        val primaryText = discountPrice
        val spannableString = SpannableStringBuilder(primaryText)
        // This span is set before the newline is appended, and EXCLUSIVE_EXCLUSIVE keeps later
        // appended text from taking the black colour.
        spannableString.setSpan(black, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.append("\n")
        val strike = StrikethroughSpan()
        spannableString.append(price)
        // The strike range is counted back from the end so it covers only the appended price. E.g.
        // discountPrice "$5" (2 chars) and price "$10" (3 chars) give a length of 6 after the
        // newline, so the strike covers 3..6.
        spannableString.setSpan(
            strike, spannableString.length - price.length, spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)


        val credit = PreferencesHelper.preferences.getInt("_query_credit", 0)
        // BufferType.EDITABLE lets the TextView keep the spans built above.
        binding.tvPrice.setText(spannableString, TextView.BufferType.EDITABLE)
        binding.tvQueryPrice.text = discountPrice
        // The shown credit count comes from the same preference key used by continueQuery,
        // defaulting to 0.
        binding.tvQueryCredit.text = getString(R.string.available_queries)+" "+credit
        // With a discounted price shown, the extension option is hidden and the credit count is
        // shown in its place.
        binding.chkExtendLength.visibility=View.GONE
        binding.tvQueryCredit.visibility=View.VISIBLE
    }


}
