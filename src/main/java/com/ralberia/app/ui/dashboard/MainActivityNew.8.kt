package com.ralberia.app.ui.dashboard

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {

    private var isSubscribed = false
    private var updateViewOnly = false

    private fun prepareProfileData(mProfile: ProfileData) {
        Log.e("Profile","Success")

        // Any customer_type other than "subscribed", including null, marks the user as not
        // subscribed.
        isSubscribed = (mProfile.customer_type == "subscribed")

        PreferencesHelper.preferences.edit().putInt("_query_credit", mProfile.query_credit).apply()
        PreferencesHelper.preferences.edit().putInt("_query_count", mProfile.query_count).apply()
        PreferencesHelper.preferences.edit().putString("_profile_data", Gson().toJson(mProfile)).apply()
        PreferencesHelper.preferences.edit().putBoolean("_is_active", mProfile.active).apply()
        if(mProfile.zodiac != null) {
            PreferencesHelper.preferences.edit().putInt("_zodiac_id", mProfile.zodiac!!.id).apply()
        }
        val name = mProfile.first_name +" "+ mProfile.last_name
        PreferencesHelper.preferences.edit().putString("_user_name", name).apply()
        updateView()
        // Exactly one credit with no queries used is the free-query case; any other combination
        // takes the else branch and clears the free-query flag.
        if(mProfile.query_credit ==1 && mProfile.query_count==0) {
            // The duplication flag is compared case-insensitively; a "critical" flag records the
            // free query as not added.
            if (mProfile.duplication_flag != null && mProfile.duplication_flag!!.lowercase() == "critical") {
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
            }else{
                PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", true).apply()
            }
            // When updateViewOnly is true, the view is refreshed but the activity neither
            // navigates nor finishes.
            if(!updateViewOnly) {
                startActivity(
                    Intent(this, FreeQueryInfoForNonIndianActivity::class.java)
                )
                finish()
            }
        }else{
            PreferencesHelper.preferences.edit().putBoolean("_is_free_query_added", false).apply()
            // Without this preference set, the else branch only clears the free-query flag and
            // sets up no list.
            val isSignUpSubscription = PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)
            if (isSignUpSubscription) {
                if (mProfile.query_credit == 0 && mProfile.query_count == 0) {
                    if (PreferencesHelper.preferences.getInt("_query_count", 0) >= 1) {
                        setUpList()
                    }else{
                        // With zero credit and zero count, the profile is requested again after
                        // 3000 ms unless the flag is critical.
                        if(mProfile.duplication_flag == null || mProfile.duplication_flag?.lowercase() != "critical") {
                            // Fetch the profile again after a short delay
                            Handler(Looper.getMainLooper()).postDelayed({
                                viewModel.getProfile()
                            }, 3000)
                        }
                    }
                } else {
                    setUpList()
                }
            }
        }
    }
}
