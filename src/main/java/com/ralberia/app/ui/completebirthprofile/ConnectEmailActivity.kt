/*
 * Links an email and password to the current account, then refreshes the cached account data. The
 * user's input is checked on the device first, and a valid request is sent through the view model.
 * The result comes back through its uiState. A LoginSuccess stores the account flags and, for an
 * active user, asks for the profile. The ProfileSuccess that follows caches the profile and closes
 * the screen with RESULT_OK. The message field is shared: isValid writes it and the save click
 * handler reads it.
 */
package com.ralberia.app.ui.completebirthprofile

import android.app.Activity
import android.util.Patterns
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.edit
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.databinding.ActivityConnectEmailBinding
import com.ralberia.app.model.LinkEmailRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.util.Locale

/**
 * A screen that links an email and password to the current account.
 */
@AndroidEntryPoint(BaseActivity::class)
class ConnectEmailActivity : Hilt_ConnectEmailActivity<ActivityConnectEmailBinding,CompleteBirthProfileViewModel>() {
    /**
     * View Model Instances
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: CompleteBirthProfileViewModel by viewModels()

    /**
     * String  Variables
     */
    private var message:String = ""
    /********************************************************Override and Inherited Methods*******************************************************/
    override fun getViewModel(): CompleteBirthProfileViewModel = viewModel

    override fun getViewBinding(): ActivityConnectEmailBinding = ActivityConnectEmailBinding.inflate(layoutInflater)

    /**
     * Sets up both click listeners and subscribes to the view model state, so observeApiData is
     * registered from here alone.
     */
    override fun onObserve(){
        binding.icBack.setOnClickListener {
            finish()
            // Called after finish so the screen leaves with the slide-down animation instead of
            // the default transition.
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)

        }
        binding.tvSave.setOnClickListener {
            if (isValid()){

                continueLink()
            }else{
                // message holds the reason from the isValid call that just failed.
                Toasty.error(this,message,Toast.LENGTH_SHORT).show()
            }

                  }
        observeApiData()
    }

    /********************************************************UI and Background Methods*******************************************************/
    fun isValid():Boolean{
        val email = binding.etEmail.text.toString().trim()
        val password = binding.tvPassword.text.toString().trim()
        val confirmpassword = binding.tvPasswordConfirm.text.toString().trim()
        return if (email.isEmpty()) {
            message = getString(R.string.empty_email)
            false
        } else if (password.isEmpty()) {
            message = getString(R.string.empty_password)
            false
        } else if (confirmpassword.isEmpty()) {
            message = getString(R.string.empty_confirm_password)
            false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            message = getString(R.string.invalid_email)
           false
        } else if (password.length < 6) {
            message = getString(R.string.password_min_length)
            false
        } else if (confirmpassword.length < 6) {
            message = getString(R.string.password_min_length)
            false
        }
        else if (password.trim() != confirmpassword.trim()){
            message = getString(R.string.password_not_match)
            false
        }
        else{
            true
        }
    }
    /********************************************************Api Call Functions*******************************************************/
    private fun continueLink() {
        val data = LinkEmailRequest()
        // The email is lowercased with the default locale so the request does not depend on how it
        // was typed, while the password at the next step is sent as typed.
        data.email = binding.etEmail.text.toString().trim().lowercase(Locale.getDefault())

        data.password = binding.tvPassword.text.toString()
        viewModel.linkEmail(data)
    }
    private fun observeApiData(){
        // The observer is tied to this activity's lifecycle, and states other than the three
        // handled ones are ignored.
        viewModel.uiState().observe(this) { state ->
            when (state) {
                is LoginState.LoginSuccess -> loginSuccess(state.response)
                is LoginState.Error -> Toasty.error(this,state.message,Toast.LENGTH_SHORT).show()
                is LoginState.ProfileSuccess -> profileSuccess(state.response)
                else -> {}


            }
        }
    }
    /********************************************************Helper Methods*******************************************************/
    fun loginSuccess(response: LogInResponse) {
        /**
         * To save whether user is blocked or not
         */
        val isActive: Boolean = response.active
        // Each edit block is applied on its own; the core-ktx edit extension applies
        // asynchronously by default.
        PreferencesHelper.preferences.edit { putBoolean("_is_active", isActive) }

        val queryCredit: Int = response.query_credit
        PreferencesHelper.preferences.edit {
            putInt("_query_credit", queryCredit)
        }
        PreferencesHelper.preferences.edit {
            putBoolean(
                "_is_fcm_token_send",
                true
            )
        }
        /**
         * To clear SignUp Bit as user is on SignIn Side of App
         */
        PreferencesHelper.preferences.edit {
            // Both profile-without-full-account flags are cleared now that the account has a
            // linked email.
            putBoolean(
                "_profile_without_login_signup",
                false
            )
        }
        PreferencesHelper.preferences.edit {
            putBoolean(
                "_profile_with_signup_no_email",
                false
            )
        }

        // The zodiac id is written only when present, so a null zodiac leaves any earlier stored
        // id in place.
        if (response.zodiac != null) {
            val zodiacID: Int = response.zodiac!!.id
            PreferencesHelper.preferences.edit { putInt("_zodiac_id", zodiacID) }

        }
        // An active user triggers getProfile, whose ProfileSuccess state reaches profileSuccess. A
        // blocked user goes to SessionManager.userBlocked and this screen stays open.
        if (response.active) {
            viewModel.getProfile()
        } else {
            SessionManager.userBlocked()
        }
    }
    fun profileSuccess(profileData: ProfileData) {
        // Overwrites the credit stored by loginSuccess with the profile's value.
        PreferencesHelper.preferences.edit {
            putInt(
                "_query_credit",
                profileData.query_credit
            )
        }

        // The free-query flag is true only when credit is 1, count is 0 and duplication_flag is
        // not "critical" in any letter case. For example, credit 1, count 0 and flag "CRITICAL"
        // gives false, while a null flag gives true.
        if (profileData.query_credit == 1 && profileData.query_count == 0) {
            val flag: String? = profileData.duplication_flag
            if (flag != null && flag.lowercase() == "critical") {
                PreferencesHelper.preferences.edit {
                    putBoolean(
                        "_is_free_query_added",
                        false
                    )
                }
            } else {
                PreferencesHelper.preferences.edit {
                    putBoolean(
                        "_is_free_query_added",
                        true
                    )
                }
            }
        } else {
            PreferencesHelper.preferences.edit {
                putBoolean(
                    "_is_free_query_added",
                    false
                )
            }
        }

        // The whole profile is cached as a Gson JSON string under one key.
        val json = Gson().toJson(profileData)
        PreferencesHelper.preferences.edit { putString("_profile_data", json) }

        PreferencesHelper.preferences.edit { putBoolean("_is_active", profileData.active) }
        if (profileData.zodiac != null) {
            PreferencesHelper.preferences.edit {
                putInt(
                    "_zodiac_id",
                    profileData.zodiac!!.id
                )
            }
        }
        PreferencesHelper.preferences.edit {
            putString(
                "_user_name",
                profileData.first_name + " " + profileData.last_name
            )
        }

        // RESULT_OK tells the calling screen that linking and the profile refresh both finished.
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)

    }
}
