package com.ralberia.app.ui.dashboard

import android.view.View
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew :
    Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {
    private var page: Int = 1
    private lateinit var mQueryAdapter: QueryAdapterNew
    private var queries: ArrayList<QueryDetail> = ArrayList()

    /**
     * Page 1 replaces the list and re-attaches the adapter, and later pages append to it. An empty
     * page after the first changes nothing on screen.
     */
    private fun setQueryListAdapter(queryListResponseData: GetQueriesResponse) {
        // queries must be non-null, because the !! throws if the response has no list.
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
                    // A row with footer = true and notification = false is the connect prompt,
                    // while notification = true marks the enable-notifications prompt. Both can be
                    // added to the same list.
                    var isEmailVerified: QueryDetail = QueryDetail()
                    isEmailVerified.footer = true
                    isEmailVerified.notification = false
                    mQueryAdapter.addFooterQuery(isEmailVerified)
                    binding.rvQuery.scrollToPosition(0)
                }
                // The notification prompt appears only once permission has been asked and
                // notifications are still not allowed.
                if (!PreferencesHelper.preferences.getBoolean("_is_notification_allowed", false)) {
                    // Footer row prompting the user to enable notifications
                    if (PreferencesHelper.preferences.getBoolean("_is_notification_permission_asked", false) && RalberiaApplication.shouldShowNotificationEnable()) {
                        var isEmailVerified: QueryDetail = QueryDetail()
                        isEmailVerified.footer = true
                        isEmailVerified.notification = true
                        mQueryAdapter.addFooterQuery(isEmailVerified)
                        binding.rvQuery.scrollToPosition(0)
                    }
                }
            } else {
                mQueryAdapter.addData(queryListResponseData.queries!!)
                binding.rvQuery.scrollToPosition(0)
            }
        } else {
            if (page == 1) {
                // The adapter is not cleared on an empty first page, so any rows it still holds
                // stay visible and the onboarding views stay hidden.
                if (mQueryAdapter.itemCount == 0) {
                    binding.llNewUserScroll.visibility = View.VISIBLE
                    binding.llLoginSignupInfo.visibility = View.VISIBLE
                    // The bonus, connect and notification hints only appear when a free query has
                    // been added.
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
}
