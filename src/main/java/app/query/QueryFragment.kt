/*
 * Lets the user type a question, pay for it through Google Play Billing or with a stored credit,
 * and browse a paginated history of past questions. The host MainScreen supplies the
 * BillingClient. Once bound, product details for "regularquery" and "extendedquery" are fetched
 * into skuDetailsByType, which drives the price label and decides whether asking is possible at
 * all. A question goes from onAskClicked through launchBillingFlow to onPurchasesUpdated (or to
 * handlePurchases when the item is already owned), which builds an AskQuery for the view model;
 * its callbacks then clear the draft, consume the purchase and reload history. queryType and
 * maxLength are switched by the extended-length checkbox, and SharedPreferences keys carry the
 * draft text, credit count and paid flag between calls.
 */
package app.query

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.ralberia.app.R
import app.binding.AbstractAskQueryBinding as QueryMainFragmentBinding
import app.ids.ViewIds
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.base.base.BaseFragment
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import app.query.QueryAdapter as QueryHistoryAdapter
import es.dmoral.toasty.Toasty

/**
 * Implements the result, action, purchase and question callbacks, so every asynchronous answer
 * comes back to this one fragment. The binding and viewModel fields are set in initView, so any
 * method that touches them needs initView to have run first.
 */
class QueryFragment : BaseFragment<QueryMainFragmentBinding>(), QueryResultCallback, QueryActionListener,
    PurchaseCallback, QuestionCallback {

    /**
     * Taken from MainScreen.billingData in bindMainScreen. queryProductDetails, launchBillingFlow
     * and acknowledgePurchase all use it, so each needs bindMainScreen to have run; reading an
     * unset lateinit throws.
     */
    private lateinit var billingClient: BillingClient
    private lateinit var binding: QueryMainFragmentBinding
    private lateinit var viewModel: QueryViewModel
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Product id currently selected, either "regularquery" or "extendedquery". It is the key into
     * skuDetailsByType, the product that is bought, the id matched against incoming purchases, and
     * the source of for_senior_astrologer.
     */
    private var queryType = "regularquery"
    /**
     * Next page to request. The observer stores the server's current_page plus one after each
     * load, and the acknowledgement handlers reset it to 1 so showQueries replaces the list
     * instead of appending.
     */
    private var currentPage = 1
    /**
     * Total item count from the server's pagination; onRefresh fetches more only while the adapter
     * holds fewer items than this.
     */
    private var totalCount: Int = 0
    /**
     * Character limit applied to queryEdit through an InputFilter: 300 for a regular query, 500
     * while the extended checkbox is checked.
     */
    private var maxLength = 300
    /**
     * Host activity, held between onAttach and onDetach; its billingData is the shared
     * BillingClient, and it receives this fragment as billing listener.
     */
    private var mainScreen:MainScreen? = null

    /**
     * Product details keyed by product id, filled by onProductDetails. While the map is empty the
     * price shows without an amount and onAskClicked does nothing.
     */
    private val skuDetailsByType = HashMap<String, ProductDetails>()

    /**
     * If the host's billing client is not there yet, binding is retried once after 2000 ms.
     * bindMainScreen reads billingData with !!, so it still has to be non-null by then.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is MainScreen) {
            mainScreen = context
            if (mainScreen!!.billingData == null) {
                Handler().postDelayed({
                    bindMainScreen()
                }, 2000)
            } else {
                bindMainScreen()
            }
        }
    }

    /**
     * Clears the listener registered in bindMainScreen, then the host reference; onResume and
     * bindMainScreen both read mainScreen.
     */
    override fun onDetach() {
        super.onDetach()
        mainScreen!!.addBillingListener(null)
        mainScreen = null
    }

    /**
     * Saves the draft under "_query_txt". restoreQueryText reads it back whenever
     * refreshPriceAndLimit runs, and the purchase and credit callbacks clear it after a successful
     * ask.
     */
    override fun onPause() {
        super.onPause()
        val query = binding.queryEdit.text.toString()
        val editor = AppPreferences.preferences().edit()
        editor.putString("_query_txt", query)
        editor.apply()
    }

    /**
     * Rebinds billing on every resume, with the same 2000 ms retry as onAttach, so the listener
     * and product details are set up again each time the fragment returns.
     */
    override fun onResume() {
        super.onResume()
        if (mainScreen!!.billingData == null) {
            Handler().postDelayed({
                bindMainScreen()
            }, 2000)
        } else {
            bindMainScreen()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.query_main_fragment
    }

    /**
     * Order matters here: binding and viewModel are assigned first because every later step uses
     * them. refreshPriceAndLimit restores the saved draft before the text watcher is attached, so
     * that restore does not pass through the watcher.
     */
    override fun initView(mRootView: View, mViewDataBinding: ViewDataBinding) {
        this.binding = mViewDataBinding as QueryMainFragmentBinding
        // The factory ignores modelClass and always builds a QueryViewModel; the unchecked cast
        // holds because get asks only for QueryViewModel.
        this.viewModel = ViewModelProviders.of(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = QueryViewModel() as T
        }).get(QueryViewModel::class.java)
        this.binding.lifecycleOwner = this;
        // Registers the fragment as navigator, which is how view model results reach the callback
        // methods below.
        this.viewModel.setNavigator(this)

        this.refreshPriceAndLimit()

        // A false or missing "_is_active" flag shows the non-cancelable profile notice, whose OK
        // button sends the user back home.
        if(!AppPreferences.preferences().getBoolean("_is_active", false)) {
            this.showProfileNotice()
        }

        // Default 300-character limit; onExtendedToggled swaps this filter when the checkbox
        // changes.
        binding.queryEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        binding.extendLengthCheck.setOnCheckedChangeListener(this::onExtendedToggled)

        // Keeps the counter label current. Only onTextChanged does any work, showing for example
        // "42/500" when extended is checked and "42/300" otherwise.
        binding.queryEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.maxLengthText.text = "${s!!.length}${if (binding.extendLengthCheck.isChecked) "/500" else "/300"}"
            }
        })
        // With reverseLayout, adapter position 0 is drawn at the bottom and later positions stack
        // above it.
        this.layoutManager = LinearLayoutManager(this.context);
        this.layoutManager.stackFromEnd = true
        this.layoutManager.reverseLayout = true
        binding.historyList.layoutManager = this.layoutManager
        // First load requests page 1; the observer from observeQueries renders it and advances
        // currentPage.
        this.viewModel.fetchQueries(currentPage)
        // Pull-to-refresh loads the next page rather than reloading page 1; see onRefresh.
        binding.swipeRefresh.setOnRefreshListener(this::onRefresh)
        binding.ideaButton.setOnClickListener(this::onIdeaClicked)
        binding.askButton.setOnClickListener(this::onAskClicked)

        // observeQueries uses viewLifecycleOwner, which exists only once the fragment has a view,
        // so it is called last.
        this.observeQueries()
    }

    /**
     * Reloads the draft, then resets the price label and length controls from the stored credit.
     * With any credit the label reads "<price> Free" and the extended checkbox is hidden. With
     * none, the type goes back to regular, and the label gets the product's formatted price once
     * product details have arrived. Called from initView and after each successful ask.
     */
    fun refreshPriceAndLimit() {
        if(!this.isDetached) {
            this.restoreQueryText()
            val credit:Int = AppPreferences.preferences().getInt("_query_credit", 0)
            if(credit > 0) {
                binding.creditInfoText.text = "${requireContext().getString(R.string.query_price)} Free"
                binding.extendLengthCheck.visibility = View.GONE
            } else {
                queryType = "regularquery"
                var priceText = requireContext().getString(R.string.query_price)
                binding.creditInfoText.setText(priceText)
                // Until onProductDetails fills the map, the label stays as the bare price string
                // set just above.
                if (!skuDetailsByType.isEmpty()) {
                    if (skuDetailsByType[queryType] != null) {
                        val amount: String = skuDetailsByType[queryType]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                        priceText += " $amount"
                    }
                    Log.e("Price text: ", priceText)
                    binding.creditInfoText.text = priceText
                }
                binding.queryEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                // the binding's root: this runs in initView too, before the fragment has its view
                val tv = binding.root.findViewById<TextView>(ViewIds.tv_max_length)
                // Resets the counter to the regular limit, for example "120/300". Unchecking the
                // box below fires onExtendedToggled(false) only if it was checked, which restores
                // the 300 filter and trims longer text.
                tv!!.text = "${binding.queryEdit.text.length}/300"
                binding.extendLengthCheck.isChecked = false
                binding.extendLengthCheck.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Takes the host's BillingClient, registers this fragment for purchase updates and requests
     * product details. After onDetach, mainScreen is null and nothing happens.
     */
    private fun bindMainScreen() {
        if (mainScreen != null) {
            this.billingClient = mainScreen!!.billingData!!
            mainScreen!!.addBillingListener(this)
            this.queryProductDetails()
        }
    }

    /**
     * Copies the saved draft into the edit box; an empty or missing draft clears the box instead.
     */
    private fun restoreQueryText() {
        val storedQuery = AppPreferences.preferences().getString("_query_txt", "")
        if (!storedQuery.equals("", true)) {
            binding.queryEdit.setText(storedQuery)
        } else {
            binding.queryEdit.setText("")
        }
    }
    /**
     * Checking switches to the "extendedquery" product with a 500-character limit. Unchecking goes
     * back to "regularquery" and 300, cutting a 450-character draft down to its first 300. The
     * price label is rewritten only when there is no stored credit.
     */
    private fun onExtendedToggled(button: CompoundButton, flag: Boolean) {
        var credit:Int = AppPreferences.preferences().getInt("_query_credit", 0)
        if(flag) {
            maxLength = 500
            binding.queryEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            queryType = "extendedquery"
            binding.maxLengthText.text = "${binding.queryEdit.text.length}/500"
            if(credit == 0) {
                var priceText = requireContext().getString(R.string.query_price)
                if(skuDetailsByType != null && skuDetailsByType[queryType] != null) {
                    val amount:String = skuDetailsByType[queryType]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                    priceText += " $amount"
                }
                binding.creditInfoText.setText(priceText)
            }
        } else {
            maxLength = 300
            binding.queryEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
            queryType = "regularquery"
            // A LengthFilter only limits new input, so text already past 300 characters has to be
            // cut by hand.
            if(binding.queryEdit.text.length > 300) {
                binding.queryEdit.setText(binding.queryEdit.text.toString().substring(0, 300))
            }
            binding.maxLengthText.text = "${binding.queryEdit.text.length}/300"
            if(credit == 0) {
                var priceText = requireContext().getString(R.string.query_price)
                if(skuDetailsByType != null && skuDetailsByType[queryType] != null) {
                    val amount:String = skuDetailsByType[queryType]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                    priceText += " $amount"
                    binding.creditInfoText.setText(priceText)
                }
            }
        }
    }

    /**
     * Loads the page held in currentPage, which the observer has already set to one past the last
     * page loaded, but only while the adapter holds fewer than totalCount items; otherwise it just
     * stops the spinner. Example: after page 1 with 10 items and a total of 25, currentPage is 2
     * and a refresh fetches page 2.
     */
    private fun onRefresh() {
        binding.swipeRefresh.isRefreshing = true
        val count:Int = (binding.queryAdapter as QueryHistoryAdapter).itemCount
        if(totalCount > count) {
            this.viewModel.fetchQueries(currentPage)
        } else {
            binding.swipeRefresh.isRefreshing = false
        }
    }


    /**
     * Requests details for both product ids as in-app products in one call; the results arrive in
     * onProductDetails. If the client is not ready nothing is requested, so the price amount
     * appears only after a later bindMainScreen, for example from onResume. bindMainScreen ignores
     * the Any return value.
     */
    @SuppressLint("SetTextI18n")
    private fun queryProductDetails(): Any {
        return if (billingClient.isReady) {
            try {
                val productList1: ArrayList<QueryProductDetailsParams.Product> = ArrayList()
                productList1.add(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("extendedquery")
                        .setProductType(BillingClient.ProductType.INAPP).build()
                )
                productList1.add(
                    QueryProductDetailsParams.Product.newBuilder().setProductId("regularquery")
                        .setProductType(BillingClient.ProductType.INAPP).build()
                )
                val productDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(productList1).build()

                billingClient.queryProductDetailsAsync(productDetailsParams, this::onProductDetails)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("Error: ", e.message ?: e.toString())
            }
        } else {
            println("Billing Client not ready")
        }
    }

    /**
     * Stores each returned product by id, then applies the same credit and price logic as
     * refreshPriceAndLimit. A non-OK result or an empty list leaves both the map and the label as
     * they were.
     */
    private fun onProductDetails(billingResult: BillingResult, skuDetailsList: MutableList<ProductDetails>) {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && !skuDetailsList.isEmpty()) {
            for (skuDetails in skuDetailsList) {
                // Keyed by productId, so a repeated details request replaces entries instead of
                // adding duplicates.
                skuDetailsByType[skuDetails.productId] = skuDetails
            }

            val credit:Int = AppPreferences.preferences().getInt("_query_credit", 0)
            if(credit > 0) {
                binding.creditInfoText.setText("${requireContext().getString(R.string.query_price)} Free")
                binding.extendLengthCheck.visibility = View.GONE
            } else {
                queryType = "regularquery"
                var priceText = requireContext().getResources().getString(R.string.query_price)
                if (!skuDetailsByType.isEmpty() && skuDetailsByType[queryType] != null) {
                    val amount: String = skuDetailsByType[queryType]!!.oneTimePurchaseOfferDetails!!.formattedPrice
                    priceText += " $amount"
                }
                Log.e("Price text: ", priceText)
                binding.creditInfoText.text = priceText
                binding.queryEdit.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                binding.maxLengthText.text = "${binding.queryEdit.text.length}/300"
                binding.extendLengthCheck.isChecked = false
                binding.extendLengthCheck.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Clears the loading indicator and the refresh spinner, then shows the message. onFailure
     * below does the same but leaves the spinner alone.
     */
    override fun onError(message: String) {
        loadingObservable.value = false;
        binding.swipeRefresh.isRefreshing = false
        Toasty.error(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onFailure(message: String) {
        loadingObservable.value = false;
        Toasty.error(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Runs after a paid query is accepted. It clears the saved draft and sets "is_query_paid" to
     * false, so handlePurchases will consume an owned purchase instead of resubmitting it. It also
     * sets the first-query flag, consumes the purchase and refreshes the price.
     */
    override fun onPurchaseVerified(purchase: Purchase) {
        val editor = AppPreferences.preferences().edit()
        editor.putString("_query_txt", "")
        editor.apply()
        loadingObservable.value = false;
        val editor1 = AppPreferences.preferences().edit()
        editor1.putBoolean("is_query_paid", false)
        editor1.apply()
        val editor2 = AppPreferences.preferences().edit()
        editor2.putBoolean("_has_indian_asked_first_query", true)
        editor2.apply()
        // Consuming lets the same product be bought for the next question. Until then Play reports
        // it as already owned, which routes onPurchasesUpdated to handlePurchases.
        this.acknowledgePurchase(purchase)
        this.refreshPriceAndLimit()
        // The OK button reloads history from page 1 so the new question appears.
        AlertDialog.Builder(activity)
            .setTitle(R.string.query_success)
            .setMessage(R.string.thank_you_msg_for_paid_query)
            .setPositiveButton(android.R.string.ok) { dialog, whichButton -> this.onPaidQueryAcknowledged(dialog,whichButton)
            }
            .show()
    }

    /**
     * Resets paging so showQueries replaces the adapter's list with page 1 instead of appending to
     * it.
     */
    private fun onPaidQueryAcknowledged(di:DialogInterface, id:Int) {
        this.currentPage = 1
        this.totalCount = 0
        this.viewModel.fetchQueries(1)
        di.dismiss()
    }

    override fun onPurchaseError(message: String) {
        loadingObservable.value = false;
        Toasty.error(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Same clean-up as onPurchaseVerified, for a question paid with stored credit; there is no
     * purchase to consume. refreshPriceAndLimit then reads whatever credit count is stored now.
     */
    override fun onCreditPurchased() {
        val editor = AppPreferences.preferences().edit()
        editor.putString("_query_txt", "")
        editor.apply()
        loadingObservable.value = false;
        val editor1 = AppPreferences.preferences().edit()
        editor1.putBoolean("is_query_paid", false)
        editor1.apply()
        val editor2 = AppPreferences.preferences().edit()
        editor2.putBoolean("_has_indian_asked_first_query", true)
        editor2.apply()
        this.refreshPriceAndLimit()
        AlertDialog.Builder(activity)
            .setTitle(R.string.query_success)
            .setMessage(R.string.thank_you_msg_of_query_credit)
            .setPositiveButton(android.R.string.ok) { dialog, whichButton -> this.onCreditQueryAcknowledged(dialog,whichButton)
            }
            .show()
    }

    /**
     * Same paging reset as onPaidQueryAcknowledged, so the new question shows at the top of a
     * fresh page 1.
     */
    private fun onCreditQueryAcknowledged(di:DialogInterface, id:Int) {
        this.currentPage = 1
        this.totalCount = 0
        this.viewModel.fetchQueries(1)
        di.dismiss()
    }


    /**
     * Used by focusQueryInput right after focus is requested; SHOW_IMPLICIT marks the request as
     * not explicitly asked for by the user.
     */
    private fun showKeyboard() {
        val inputMethodManager = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.showSoftInput(binding.queryEdit, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Non-cancelable, so the only way out is OK, which closes the dialog and resets the host to
     * its home screen.
     */
    fun showProfileNotice() {
        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setTitle("Star Guide")
        alertDialog.setCancelable(false)
        alertDialog.setMessage("We humbly request you to use your original profile as you already are assigned with a dedicated " +
                "Astrologer. Using single profile that you have already registered with and using our premium service would support us. " +
                "This would help us make precise predictions for you as well. Thank you.")
        alertDialog.setPositiveButton(
            "OK"
        ) { dialog, which ->
            onLimitNoticeOk(dialog,which)
        }
        val alertDialog1: AlertDialog = alertDialog.create()
        alertDialog1.show()
    }

    private fun onLimitNoticeOk(di: DialogInterface, id: Int) {
        di.dismiss()
        (activity as MainScreen).resetToHome()
    }

    /**
     * Updates the row in place. A rating above 4 shows the store review prompt once;
     * "_is_inapp_rate_showd" is written right after, so later high ratings skip it.
     */
    override fun onQueryRated(query: QueryDetail, position: Int) {
        binding.queryAdapter!!.updateItem(query, position)
        if (query.rating > 4) {
            if(!AppPreferences.preferences().getBoolean("_is_inapp_rate_showd", false)) {
                showRateDialog()
                val editor = AppPreferences.preferences().edit()
                editor.putBoolean("_is_inapp_rate_showd", true)
                editor.apply()
            }
        }
    }

    /**
     * Completes a deletion started in onQueryDelete by removing the row at the position that was
     * passed along.
     */
    override fun onQueryDeleted(position: Int) {
        loadingObservable.value = false;
        binding.queryAdapter!!.removeItem(position)
        Toasty.success(requireContext(), "Query Deleted", Toast.LENGTH_SHORT).show()
    }

    /**
     * Shows loading and asks the view model to delete; the position travels with the request and
     * comes back in onQueryDeleted.
     */
    override fun onQueryDelete(queryId: Int, position: Int) {
        loadingObservable.value = true;
        this.viewModel.deleteQuery(queryId,position)
    }

    /**
     * Forwards to the view model; the rated query and its position return through onQueryRated.
     */
    override fun submitRating(request: RateQueryRequest, query: QueryDetail, position: Int) {
        this.viewModel.rateQuery(request, query, position)
    }

    /**
     * Opens this app's listing through the market: scheme. If no app handles that scheme, a toast
     * is shown instead.
     */
    private fun openStoreListing() {
        val uri: Uri = Uri.parse("market://details?id=" + requireActivity().getPackageName())
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Rate opens the store listing and Cancel only closes; both handlers dismiss the dialog.
     */
    private fun showRateDialog() {
        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(context)
        alertDialog.setTitle("StarGuide")
        alertDialog.setMessage("It seems you love our services. Would you please review our app in Play Store? Thank you.")
        alertDialog.setPositiveButton(
            "Rate"
        ) { dialog, which ->
            onRateConfirmed(dialog,which)
        }
        alertDialog.setNegativeButton(
            "Cancel"
        ) { dialog, which -> onCancelClicked(dialog,which)
        }
        val alertDialog1: AlertDialog = alertDialog.create()
        alertDialog1.show()
    }

    /**
     * Replaces the draft with the picked suggestion. The text watcher updates the counter, and the
     * length filter still applies, so a suggestion longer than maxLength is cut.
     */
    override fun onQuestionSelected(question: String) {
        binding.queryEdit.setText(question)
    }


    /**
     * An empty page hides the list and shows the empty layout, on any page. Otherwise the adapter
     * is created on first data, replaced while currentPage is still 1, and appended to for later
     * pages. currentPage is checked before the observer advances it, so a reset to 1 leads to a
     * replacement.
     */
    private fun showQueries(queryListResponseData: ArrayList<QueryDetail>) {
        val isNotEmpty:Boolean = !queryListResponseData.isEmpty()
        if(isNotEmpty){
            binding.emptyHistoryLayout.visibility = View.GONE;
            binding.historyList.visibility = View.VISIBLE;
            binding.swipeRefresh.visibility = View.VISIBLE;
            if(binding.queryAdapter == null) {
                binding.queryAdapter = QueryHistoryAdapter(requireContext(), queryListResponseData, this);
                binding.historyList.scrollToPosition(0);
            } else if(currentPage == 1) {
                (binding.queryAdapter as QueryHistoryAdapter).setQueries(queryListResponseData)
                binding.historyList.scrollToPosition(0);
            } else {
                (binding.queryAdapter as QueryHistoryAdapter).addQueries(queryListResponseData);
            }
        } else {
            binding.emptyHistoryLayout.visibility = View.VISIBLE;
            binding.historyList.visibility = View.GONE;
            binding.swipeRefresh.visibility = View.GONE;
        }
    }

    /**
     * Each non-null response clears the loading states and renders the queries, then stores
     * current_page + 1 and the total. Example: a response for page 2 with a total of 35 leaves
     * currentPage 3 and totalCount 35. queries, meta and pagination are read with !!.
     */
    fun observeQueries() {
        this.viewModel.queryResponse().observe(viewLifecycleOwner, Observer {
            if(it == null) {
                return@Observer
            }
            val queryListResponse = it;
            loadingObservable.value = false;
            binding.swipeRefresh.isRefreshing = false
            this.showQueries(queryListResponse.queries!!)
            this.setCurrentPage(queryListResponse.meta!!.pagination!!.current_page+1)
            this.setTotalCount(queryListResponse.meta!!.pagination!!.total);
        })
    }
    /**
     * Opens the store listing, then closes the dialog.
     */
    private fun onRateConfirmed(di: DialogInterface, id: Int) {
        this.openStoreListing()
        di.dismiss()
    }

    private fun onCancelClicked(di: DialogInterface, id: Int) {
        di.dismiss()
    }

    /**
     * Passes this fragment to the suggestions dialog, so the chosen text arrives in
     * onQuestionSelected.
     */
    private fun onIdeaClicked(v:View) {
        val fragment = IdeaDialogFragment(this);
        fragment.show(childFragmentManager, "Idea on what to ask frag")
    }

    /**
     * Does nothing until product details have loaded, even when a credit would pay. A blank
     * trimmed draft shows an inline error; 1 to 29 trimmed characters ask for confirmation first;
     * 30 or more go straight to launchBillingFlow. Example: "  hi  " trims to 2 characters and
     * shows the dialog.
     */
    private fun onAskClicked(v:View) {
        if(!skuDetailsByType.isEmpty()) {
            if (binding.queryEdit.text.toString().trim().length > 0) {
                if (binding.queryEdit.text.toString().trim().length < 30) {
                    showMinimumLengthDialog();
                } else {
                    this.launchBillingFlow()
                }
            } else {
                binding.queryEdit.setError("Please enter your query")
            }
        }
    }


    /**
     * Yes goes ahead and pays despite the short text; Edit only closes the dialog so the user can
     * keep typing.
     */
    private fun showMinimumLengthDialog() {
        AlertDialog.Builder(activity)
            .setTitle(R.string.query_success)
            .setMessage(R.string.minimum_query_length_txt)
            .setPositiveButton(android.R.string.yes) {
                    dialog, whichButton -> onMinimumLengthConfirmed(dialog,whichButton)
            }
            .setNegativeButton("Edit") {dialog, whichButton -> onEditClicked(dialog,whichButton)
            }
            .show()
    }

    private fun onEditClicked(di: DialogInterface, id: Int) {
        di.dismiss()
    }

    private fun onMinimumLengthConfirmed(di: DialogInterface, id: Int) {
        this.launchBillingFlow()
        di.dismiss()
    }

    /**
     * A stored credit takes priority: the question is sent with the credit and no billing flow
     * starts. Otherwise the product for the current queryType is bought, with the result arriving
     * in onPurchasesUpdated; this expects skuDetailsByType to hold an entry for queryType.
     */
    private fun launchBillingFlow() {
        val credit:Int = AppPreferences.preferences().getInt("_query_credit", 0)
        if(credit > 0) {
            this.submitQuery()
        } else {
            val skuDetails: ProductDetails = skuDetailsByType[queryType]!!
            val productList = listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(skuDetails).build())
            val billingParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()
            billingClient.launchBillingFlow(requireActivity(), billingParams)
        }
    }

    /**
     * Submits only purchases whose first product id equals the current queryType and whose state
     * is PURCHASED, building an AskQuery from the draft text, currency, price and order id.
     * Pending purchases only show a warning. ITEM_ALREADY_OWNED leads to a query of owned
     * purchases, ERROR shows a toast, and other codes are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        val responseCode = billingResult.responseCode

        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            for (purchase in purchases) {
                var sku:String = purchase.skus[0]
                if (sku == queryType && purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    // Set before the server call; onPurchaseVerified and onCreditPurchased set it
                    // back to false, and handlePurchases reads it to decide between resubmitting
                    // and consuming.
                    val editor = AppPreferences.preferences().edit()
                    editor.putBoolean("is_query_paid", true)
                    editor.apply()
                    val skuDetails: ProductDetails = skuDetailsByType[queryType]!!
                    val paidQuery = AskQuery()
                    paidQuery.query = binding.queryEdit.text.toString()
                    paidQuery.currency = skuDetails.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                    // Strips everything except digits and dots before parsing; for example
                    // "$12.50" becomes "12.50" and then 12.5.
                    paidQuery.paid_amount = Regex("[^\\.0123456789]").replace(skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice, "").replace(",", "").toFloat()
                    paidQuery.payment_method = "in-app"
                    paidQuery.payment_transaction_code = purchase.orderId
                    // Extended purchases are sent as "yes", regular ones as "no".
                    paidQuery.for_senior_astrologer = if (queryType == "extendedquery") "yes" else "no"
                    this.viewModel.submitPaidQuery(paidQuery, purchase)
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    // Purchase state 4 is treated like a pending payment as well
                    Toasty.warning(requireContext(), "Waiting for payment completion.", Toast.LENGTH_LONG).show();
                }
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            // Nothing to do when the user cancels the purchase
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) {
            // Re-reads owned in-app purchases, so an earlier unconsumed one is resubmitted or
            // consumed in handlePurchases.
            this.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(), this::handlePurchases)
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.ERROR) {
            Toasty.error(requireContext(), "Card declined", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handles owned purchases of the current queryType. If "is_query_paid" is true or unset, a
     * submission was started but not yet cleared by a success callback, so it is resubmitted with
     * the current draft text. If it is false, the purchase is only consumed. billingResult is not
     * read.
     */
    private fun handlePurchases(billingResult: BillingResult, purchasesResult: MutableList<Purchase>) {
        for(purchase in purchasesResult) {
            var sku:String = purchase.products[0]
            if(sku == queryType) {
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                    if (AppPreferences.preferences().getBoolean("is_query_paid", true)) {
                        val editor = AppPreferences.preferences().edit()
                        editor.putBoolean("is_query_paid", true)
                        editor.apply()
                        val skuDetails: ProductDetails? = skuDetailsByType[queryType]
                        val paidQuery = AskQuery()
                        paidQuery.query = binding.queryEdit.text.toString()
                        paidQuery.currency = skuDetails!!.oneTimePurchaseOfferDetails!!.priceCurrencyCode
                        paidQuery.paid_amount = Regex("[^\\.0123456789]").replace(skuDetails.oneTimePurchaseOfferDetails!!.formattedPrice, "").replace(",", "").toFloat()
                        paidQuery.payment_method = "in-app"
                        paidQuery.payment_transaction_code = purchase.orderId
                        paidQuery.for_senior_astrologer = if (queryType == "extendedquery") "yes" else "no"
                        this.viewModel.submitPaidQuery(paidQuery, purchase)
                    } else {
                        this.acknowledgePurchase(purchase)
                    }
                } else if (purchase.purchaseState == Purchase.PurchaseState.PENDING || purchase.purchaseState == 4) {
                    // Purchase state 4 is treated like a pending payment as well
                    Toasty.warning(requireContext(), "Waiting for payment completion.", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    // Consumes the purchase so the query product can be bought again
    private fun acknowledgePurchase(purchase: Purchase) {
        // Consuming needs only the purchase token; the result goes to onPurchaseAcknowledged.
        val consumeParams = ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.purchaseToken)
                        .build()
        billingClient.consumeAsync(consumeParams, this::onPurchaseAcknowledged)
    }

    private fun onPurchaseAcknowledged(billingResult: BillingResult, purchaseToken: String) {
        // The consume result is not used
    }

    /**
     * Sends the untrimmed text with the stored credit; trimming only decides whether anything was
     * typed. Loading is set before the call and cleared by the result callbacks.
     */
    private fun submitQuery() {
        val typeQuery = binding.queryEdit.text.toString().trim()
        if (typeQuery.length > 0) {
            val request = AskWithQueryCreditRequest()
            request.query = binding.queryEdit.text.toString()
            loadingObservable.value = true
            this.viewModel.askWithCredit(request)
        } else {
            binding.queryEdit.setError("Please enter your query")
        }
    }

    /**
     * Requests focus before asking for the keyboard, because showSoftInput acts on the view that
     * is to receive input.
     */
    fun focusQueryInput() {
        binding.queryEdit.requestFocus()
        this.showKeyboard()
    }

    /**
     * Called by the observer with the next page to load.
     */
    fun setCurrentPage(currentPage: Int) {
        this.currentPage = currentPage
    }

    fun setTotalCount(totalCount: Int) {
        this.totalCount = totalCount
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
