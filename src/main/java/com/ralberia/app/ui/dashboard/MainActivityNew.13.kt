package com.ralberia.app.ui.dashboard

import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.core.content.edit
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.InAppMessageData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.SkuByIdResponseData
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.InAppMessageDialog
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

@AndroidEntryPoint
class MainActivityNew : Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(), OnQuerySelectionListener,
    PurchaseResponseListener, OnInAppRespondListener {

    private var selected_sku_id: String? = null
    /**
     * Holds a sku id despite its name. An empty string means no sku has been picked.
     */
    private var query_id: String = ""
    private lateinit var mQueryAdapter: QueryAdapterNew

    private fun observeApiData() {
        // Bound to this activity's lifecycle. States are delivered only while it is started, and
        // the observer is removed on destroy.
        getViewModel().uiState().observe(this) {
            when (it) {

                is QueryViewState.AskQuerySuccess -> {
                    hideLoading()
                    setQueryExtendedSelected(true)
                    binding.edtQuery.setText("")
                    // Each edit{} block applies asynchronously by default, but the in-memory
                    // preferences update at once. A read right after an edit, such as the
                    // _query_count one below, therefore sees the new value.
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
                    // Read-then-write increment. A missing key counts as 0, so the first success
                    // stores 1, and a stored 4 becomes 5.
                    val _query_count = PreferencesHelper.preferences.getInt("_query_count", 0) + 1
                    PreferencesHelper.preferences.edit{
                        putInt("_query_count", _query_count)
                    }

                    // The server must send meta on a successful query, or !! throws and none of
                    // the later steps run. The stored credit is replaced with the server value,
                    // not adjusted locally.
                    val credit = it.userModel.meta!!
                    val query_credit = credit.query_credit
                    PreferencesHelper.preferences.edit{
                        putInt("_query_credit", query_credit)
                    }
                    updateView()
                    showQuerySuccessDialog()
                }
                is QueryViewState.PlaceQuerySuccess -> {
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

                    setSelected_query_id(it.userModel.id)
                    // query_id holds the sku chosen in SkuByQueryIdSuccess, not a query id. It is
                    // empty after any purchase-token or paid-query success clears it.
                    setSelected_sku_id(query_id)

                    // An empty adapter means this is the first query, so the new-user layout is
                    // swapped for the list and the adapter is attached before any rows are added.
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
                            query.footer = true
                            query.notification = false
                            // The connect footer is added before the notification footer, so when
                            // both apply they appear in that order after the query row.
                            mQueryAdapter.addFooterQuery(query)
                            binding.rvQuery.scrollToPosition(0)
                        }
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                val query = QueryDetail()
                                query.footer = true
                                query.notification = true
                                mQueryAdapter.addFooterQuery(query)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        // Counts the footer rows the empty-list branch would add under the same
                        // preference checks: 0, 1 or 2. For example, notification footer eligible
                        // plus connect footer eligible gives 2. The count is passed to addData so
                        // the adapter can place the new query relative to those footers.
                        var isNotificationShown = 0
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                isNotificationShown = 1
                            }
                        }
                        val profileWithSignupNoEmail = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
                        if (profileWithSignupNoEmail && RalberiaApplication.shouldShowConnect()){
                            isNotificationShown += 1
                        }
                        // Marks the new row "inprogress" locally until the delayed user refresh
                        // brings the server state.
                        it.userModel.status = "inprogress"
                        mQueryAdapter.addData(it.userModel, isNotificationShown)
                    }

                    showLoading()
                    // Handler() binds to the main looper because LiveData observers run there.
                    // After 3000 ms it refreshes the logged-in user, so credits and the new row's
                    // status are re-read from the server. showLoading() just above stays up until
                    // a later state hides it.
                    Handler().postDelayed({
                        getViewModel().getLoggedInUser()
                    }, 3000)
                    checkSavedText()
                }
                is QueryViewState.PlaceOfferQuerySuccess -> {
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

                    setSelected_query_id(it.userModel.id)
                    setSelected_sku_id(query_id)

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
                            query.footer = true
                            query.notification = false
                            mQueryAdapter.addFooterQuery(query)
                            binding.rvQuery.scrollToPosition(0)
                        }
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)
                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                val query = QueryDetail()
                                query.footer = true
                                query.notification = true
                                mQueryAdapter.addFooterQuery(query)
                                binding.rvQuery.scrollToPosition(0)
                            }
                        }
                    } else {
                        val isNotificationAllowed = PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)
                        var isNotificationShown = 0
                        if (!isNotificationAllowed) {
                            val notificationPermissionAsked =
                                PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false)

                            if (notificationPermissionAsked && RalberiaApplication.shouldShowNotificationEnable()){
                                isNotificationShown = 1
                            }
                        }
                        val profileWithSignupNoEmail = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
                        if (profileWithSignupNoEmail && RalberiaApplication.shouldShowConnect()){
                            isNotificationShown += 1
                        }
                        it.userModel.status = "inprogress"
                        mQueryAdapter.addData(it.userModel, isNotificationShown)
                    }

                    showLoading()
                    Handler().postDelayed({
                        getViewModel().getLoggedInUser()
                    }, 3000)
                    checkSavedText()
                }
                is QueryViewState.AddConsumablePurchaseTokenSuccess -> {
                    hideLoading()
                    // Clears the sku so a later PlaceQuerySuccess does not pass this purchase's
                    // sku to setSelected_sku_id.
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
                    // Only the consumable path resets paging to page 1 and rebuilds the list. The
                    // subscription paths below just update counters and show the dialog.
                    setPage(1)
                    setUpList()
                }
                is QueryViewState.AddSubscribedPurchaseTokenSuccess -> {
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
                    // Same increment as the other success paths. A missing key gives 1.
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
                    hideLoading()
                    binding.swiperefresh.isRefreshing = false
                    setQueryListAdapter(it.queryResponse)
                    // The query response must carry meta and pagination, or !! throws after the
                    // adapter has already been filled. The total drives the page count.
                    setPagePerCount(it.queryResponse.meta!!.pagination!!.total)
                }
                is QueryViewState.DeleteQuerySuccess -> {
                    hideLoading()
                    // Removes by the position the view model reports, so that position must still
                    // match the adapter's current order.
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
                    // The SKU list is stored application-wide before loadAllSKUs() runs.
                    RalberiaApplication.setSkuListResponse(it.userModel)
                    loadAllSKUs()
                }
                is QueryViewState.QueryError -> {
                    hideLoading()
                    // The same message goes to the log and to the feedback request. Here
                    // it.message is the text reported as the purchase token.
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
                    val inAppDataList: ArrayList<InAppMessageData>? = it.inAppMessages.data
                    // data must be non-null or !! throws. An empty list shows nothing, and only
                    // the first message is ever shown.
                    if (!inAppDataList!!.isEmpty()){
                        InAppMessageDialog(this, inAppDataList.get(0), this).show(supportFragmentManager, "In-App Message popup")
                    }
                }
                is QueryViewState.SkuByQueryIdSuccess -> {
                    hideLoading()
                    // Requires the response data to hold at least one element whose type is
                    // SkuByIdResponseData. An empty list throws IndexOutOfBoundsException and a
                    // different type throws ClassCastException. Only the first entry is used.
                    setSelected_sku_id((it.userModel.data.get(0) as SkuByIdResponseData).sku)
                    // The sku must be stored before continuePurchase() runs. The !! throws if the
                    // getter returns null.
                    query_id = getSelected_sku_id()!!
                    continuePurchase()
                }
            }
        }
    }

}
