package com.ralberia.app.ui.dashboard

import android.content.SharedPreferences
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.adapter.QueryAdapterNew
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.dashboard.fragments.QueryViewState
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew :
    Hilt_MainActivityNew<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {

    private lateinit var mQueryAdapter: QueryAdapterNew

    // A rating above 4 asks once for a Play Store review; a rating below 4 asks for feedback.
    private fun onRateQuerySuccess(state: QueryViewState.RateQuerySuccess) {
        mQueryAdapter.updateData(state.queryDetail, state.position)
        binding.rvQuery.scrollToPosition(state.position)
        // A rating of exactly 4 shows neither dialog. Once the flag is set, ratings above 4 also
        // show nothing, because the fallback branch only covers ratings below 4.
        if (state.queryDetail.rating > 4 && !PreferencesHelper.preferences.getBoolean(
                "_is_inapp_rate_showd", false
            )
        ) {
            showRateUsInPlayStoreDialog()
            // The flag is set whether or not the user completes the review, so the review prompt
            // is never offered again.
            val editor: SharedPreferences.Editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_inapp_rate_showd", true)
            editor.apply()
        } else if (state.queryDetail.rating < 4) {
            showSendFeedbackDialog()
        }
    }

}
