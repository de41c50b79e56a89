/*
 * Signs a user in with email and password, then caches the account and profile in preferences and
 * closes with RESULT_OK. A tap on sign-in runs isValid, then continueLogin. continueLogin fetches
 * a push token first if none is cached, then calls viewModel.doLogin. The uiState observer sends
 * LoginSuccess to loginSuccess, which asks for the profile when the account is active.
 * ProfileSuccess then goes to profileSuccess, which stores profile fields and finishes the screen
 * after a delay. The message field carries the validation error from isValid to the click handler.
 * The sign-in button stays disabled while a request is pending.
 */
package com.ralberia.app.ui.completebirthprofile

import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.util.Log
import android.util.Patterns
import android.widget.Toast
import androidx.activity.viewModels
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.databinding.ActivitySignInPageBinding
import com.ralberia.app.model.LogInRequest
import com.ralberia.app.model.LogInResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.utils.DeviceUtil
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.util.Locale

/**
 * Hilt generates Hilt_LoginActivity, which extends BaseActivity, and this class inherits from it
 * so injection happens before onCreate.
 */
@AndroidEntryPoint(BaseActivity::class)
class LoginActivity : Hilt_LoginActivity<ActivitySignInPageBinding, CompleteBirthProfileViewModel>() {

    /**
     * Renaming the getter keeps the delegated property from clashing with the getViewModel()
     * override on the JVM.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: CompleteBirthProfileViewModel by viewModels()
    /**
     * Set by isValid on each failed check and read right after by the click handler.
     */
    private var message = ""

    override fun getViewModel(): CompleteBirthProfileViewModel = viewModel

    override fun getViewBinding(): ActivitySignInPageBinding {
        return ActivitySignInPageBinding.inflate(layoutInflater)
    }

    /**
     * The observer is registered before any click can send a request. That way the LoginState
     * results of that request are not missed.
     */
    override fun onObserve() {
        observeApiData()
        binding.btnSignIn.setOnClickListener {
            showLoading()
            // Disabling the button prevents duplicate sign-ins. Every failure and success path
            // below turns it back on, except the SKU result.
            binding.btnSignIn.isEnabled = false
            hideKeyboard()
            if (isValid()) {
                continueLogin()
            } else {
                hideLoading()
                binding.btnSignIn.isEnabled = true
                Toasty.error(this, message, Toast.LENGTH_SHORT).show()
            }

        }
        binding.icBack.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        binding.tvForgetPassword.setOnClickListener {

            startActivity(
                Intent(
                    Intent.ACTION_VIEW, Uri.parse("https://app.example/forgot-password")
                )
            )
        }
    }

    /**
     * The checks run in order and the first one that fails sets message. For example, a blank
     * email with a short password reports empty_email, not the length error.
     */
    fun isValid(): Boolean {
        val emailId = binding.edtEmail.text.toString()
        val password = binding.edtPassword.text.toString()

        if (emailId.trim().isEmpty()) {
            message = getString(R.string.empty_email)
            return false
        } else if (password.trim().isEmpty()) {
            message = getString(R.string.empty_password)
            return false
        } else if (!Patterns.EMAIL_ADDRESS.matcher(emailId.trim()).matches()) {
            message = getString(R.string.invalid_email)
            return false
        } else if (password.trim().length < 6) {
            message = getString(R.string.password_min_length)
            return false
        }
        return true
    }

    private fun continueLogin() {
        binding.edtEmail.clearFocus()
        binding.edtPassword.clearFocus()

        val logInRequest = LogInRequest().apply {
            device_id = DeviceUtil.getUniqueId(this@LoginActivity) + "-lite"
            device_type = "android"
            // ROOT locale keeps lowercasing independent of the device language, so a Turkish
            // locale cannot change how "I" maps.
            email = binding.edtEmail.text.toString().trim().lowercase(Locale.ROOT)
            password = binding.edtPassword.text.toString()
        }
        val token = PreferencesHelper.read("_fcm_token", "")
        // An empty cached token means none is stored yet. The login is then sent only from the
        // asynchronous token callback.
        if (token == "") getFCMtoken(logInRequest)
        else {
            logInRequest.apply { notification_token = token }
            viewModel.doLogin(logInRequest)
        }
    }

    /**
     * On failure no login is sent; loading and the button are restored, and a snackbar appears
     * only if the exception has a message. On success the token is cached, so the next sign-in
     * skips this fetch.
     */
    fun getFCMtoken(logInRequest: LogInRequest) {

            FirebaseMessaging.getInstance().token
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    hideLoading()
                    binding.btnSignIn.isEnabled = true
                    task.exception?.localizedMessage?.let { showSnackBar(it) }
                    return@OnCompleteListener
                }

                val token: String = task.result!!
                val msg = getString(R.string.fcm_token, token)
                Log.d("FCM TOKEN", msg)
                PreferencesHelper.write("_fcm_token", token)
                logInRequest.apply { notification_token = token }
                viewModel.doLogin(logInRequest)
            })
        }

    private fun observeApiData() {
        viewModel.uiState().observe(this) {
            when (it) {
                is LoginState.LoginSuccess -> {
                    hideLoading()
                    binding.btnSignIn.isEnabled = true
                    // The SKU list is requested alongside the login handling. Its result arrives
                    // later as SKUListSuccess and is stored on the application.
                    viewModel.getSkuList()
                    loginSuccess(it.response)
                }

                is LoginState.Error -> {
                    hideLoading()
                    binding.btnSignIn.isEnabled = true
                    showSnackBar(it.message)
                }

                is LoginState.ProfileSuccess -> {
                    hideLoading()
                    binding.btnSignIn.isEnabled = true
                    profileSuccess(it.response)
                }

                is LoginState.SKUListSuccess -> {
                    hideLoading()
                    RalberiaApplication.setSkuListResponse(it.userModel)
                }

                else -> {}
            }

        }
    }

    private fun showSnackBar(message: String) {
        Snackbar.make(
            binding.root, message, Snackbar.LENGTH_LONG
        ).setBackgroundTint(resources.getColor(R.color.red)).setTextColor(
            resources.getColor(
                R.color.white
            )
        ).show()
    }

    /**
     * An inactive account is handed to SessionManager.userBlocked and no profile is requested, so
     * the screen does not close itself on this path.
     */
    fun loginSuccess(response: LogInResponse) {
        PreferencesHelper.write("auth_token", response.meta!!.access_token)
        PreferencesHelper.write("_is_active", response.active)
        PreferencesHelper.write("_query_credit", response.query_credit)
        PreferencesHelper.write("_is_fcm_token_send", true)
        PreferencesHelper.write("_profile_without_login_signup", false)
        PreferencesHelper.write("_profile_with_signup_no_email", false)
        if (response.zodiac!=null)
            PreferencesHelper.write("_zodiac_id", response.zodiac!!.id)
        if (response.active) {
            viewModel.getProfile()
        } else {
            SessionManager.userBlocked()
        }

    }

    private fun profileSuccess(profileData: ProfileData) {
        PreferencesHelper.write("_query_credit", profileData.query_credit)

        // The free-query flag is true only when credit is 1, count is 0 and duplication_flag is
        // not "critical" in any case. With flag "Critical" it is false; with a null flag it is
        // true.
        if (profileData.query_credit == 1 && profileData.query_count == 0) {
                if (profileData.duplication_flag != null && profileData.duplication_flag!!.lowercase(Locale.ROOT) == "critical") {
                    PreferencesHelper.write("_is_free_query_added", false)
                } else {
                    PreferencesHelper.write("_is_free_query_added", true)
                }
            } else PreferencesHelper.write("_is_free_query_added", false)


        // The profile's active and zodiac values overwrite those written earlier from the login
        // response.
        PreferencesHelper.write("_profile_data", Gson().toJson(profileData))
        PreferencesHelper.write("_is_active", profileData.active)
        if (profileData.zodiac!=null)
            PreferencesHelper.write("_zodiac_id", profileData.zodiac!!.id)
        PreferencesHelper.write(
            "_user_name",
            profileData.first_name + " " + profileData.last_name
        )

        // Loading is shown again for the 1.5 second pause before the screen closes.
        showLoading()
        Handler().postDelayed({
            restartCurrentActivity()
        }, 1500L)
    }

    /**
     * RESULT_OK tells the caller that sign-in finished. The exit animation matches the back
     * button.
     */
    private fun restartCurrentActivity() {
        hideLoading()
        setResult(RESULT_OK)
        finish() // Close the current activity
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

}
