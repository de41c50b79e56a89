/*
 * Launcher screen that chooses between the sign-in options, the profile screens and the home.
 * initView binds ProfileViewModel, registers this activity as its navigator so the view model can
 * call back openNextScreen, openPreviousScreen, openHome and showError, and subscribes to the SKU
 * state of SplashViewModel. It stores the FCM token and, one second later, reads the saved auth
 * token to either show the options panel or start the profile fetches. openHome loads the SKU list
 * before leaving, and the observer calls openHome again once the list arrives. onActivityResult
 * handles request code 101 from the sign-up and login screens and request code 100 from the in-app
 * update flow.
 */
package com.ralberia.app.ui.splash

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProviders
import app.binding.OptionsBindingBase
import com.ralberia.app.R
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.app.ui.welcome.ActivityWelcome
import com.ralberia.base.base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import profile.ProfileNavigator
import profile.ProfileViewModel
import com.google.android.gms.tasks.Task

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity<OptionsBindingBase>(), ProfileNavigator {
    /**
     * Both bindings are set in initView, so any use before initView runs throws an
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : OptionsBindingBase
    private lateinit var mViewModel : ProfileViewModel
    private val skuViewModel: SplashViewModel by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.layout_splash
    }

    override fun initView(mViewDataBinding: ViewDataBinding?) {
        this.mBinding = mViewDataBinding as OptionsBindingBase
        mViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        mBinding.setViewModel(mViewModel)
        mViewModel.setNavigator(this)
        // On success the list is cached first, so the openHome call that follows passes its null
        // check instead of requesting the list again; an error only shows a toast.
        skuViewModel.uiState().observe(this) {
            if (it is SplashState.SKUListSuccess) {
                RalberiaApplication.setSkuListResponse(it.userModel)
                openHome()
            } else if (it is SplashState.Error) showError(it.message)
        }

        fetchFcmToken()
        mViewModel.checkIndianCountry(this)

        // The auth check is posted 1000 ms later to the looper of the thread that runs initView.
        Handler().postDelayed({
            checkAuthAndNavigate()
        },1000)
    }

    /**
     * A new manager is created on every checkForUpdate call, which means on every onResume.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    private fun checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(baseContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            // Both conditions must hold: an update is available and the IMMEDIATE type is allowed.
            // Any other case only logs.
            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                startUpdateFlow(appUpdateManager, appUpdateInfoTask)
                Log.d("TAG", "Update available")
            } else {
                Log.d("TAG", "No Update available")
            }
        }
    }

    private fun startUpdateFlow(manager: AppUpdateManager, info: Task<AppUpdateInfo>) {
        // getResult is read only from inside the success listener, so the task has already
        // completed. Request code 100 sends the outcome to the 100 branch of onActivityResult.
        if ((info.getResult().updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE || info.getResult().updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) && info.getResult().isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
            manager.startUpdateFlowForResult(info.getResult(), AppUpdateType.IMMEDIATE, this, 100)
        }
    }

    private fun checkAuthAndNavigate(){
        // A missing key and a stored empty string both give "", and either one leaves the user on
        // the options panel.
        val token = AppPreferences.sharedPreferences().getString("auth_token", "")
        if (token == "")
            mBinding.llOption.visibility = View.VISIBLE
        else {
            mViewModel.fetchProfile()
            mViewModel.fetchBirthdayPujaStatus()
        }
    }

    fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // A failed token fetch is dropped without a message or a retry.
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result!!
                val msg = getString(R.string.fcm_token, token)
                Log.d("FCM TOKEN", msg)
                val editor = AppPreferences.sharedPreferences().edit()
                editor.putString("_fcm_token", token)
                // apply saves the token under _fcm_token without blocking this thread.
                editor.apply()
            }
    }

    override fun onResume() {
        super.onResume()
        checkForUpdate()
    }

    // Sign-up and sign-in end with RESULT_OK, on which the launcher opens the home (onActivityResult).
    override fun openNextScreen() {
        // Both screens use request code 101, so onActivityResult handles their results the same
        // way.
        startActivityForResult(Intent(this, CompleteBirthProfileActivity::class.java), 101)
    }

    override fun openPreviousScreen() {
        startActivityForResult(Intent(this, LoginActivity::class.java), 101)
    }

    override fun openHome() {
        // The home reads the SKU list as soon as it resumes: it is loaded first.
        if (RalberiaApplication.skuListResponse == null) {
            skuViewModel.getSkuList()
            return
        }
        // The extras are read here because the local val intent below shadows the activity's own
        // intent property.
        val extras = intent.extras
        startService(Intent(this, BillingClientService::class.java))
        // The welcome pages come once between the launcher and the home; their Continue opens the home.
        val welcomeShown = AppPreferences.preferences.getBoolean("_is_welcome_shown", false)
        // For example, a stored flag of false opens ActivityWelcome, and true, or a later run
        // after it has been set, opens MainActivityNew.
        val intent = Intent(this, if (welcomeShown) MainActivityNew::class.java else ActivityWelcome::class.java)
        // notification_code is passed on, and IS_FROM_SPLASH asks the home for the in-app messages.
        intent.putExtra("IS_FROM_SPLASH", true)
        // Only a String extra is forwarded. Without the key, the new intent carries only
        // IS_FROM_SPLASH.
        if (extras != null && extras.containsKey("notification_code"))
            intent.putExtra("notification_code", extras.getString("notification_code"))
        startActivity(intent)
        // The splash is finished so that Back from the next screen does not return to it.
        finish()
    }

    override fun showError(message: String) {
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Any result other than RESULT_OK from the sign-up or login screens leaves the splash
            // as it is.
            101 -> if (resultCode == RESULT_OK) openHome()
            100 -> {
                // Result codes not listed here fall through without a toast.
                when (resultCode) {
                    RESULT_OK -> {
                        Toast.makeText(baseContext, R.string.toast_updated, Toast.LENGTH_SHORT).show()
                    }
                    RESULT_CANCELED -> {
                        Toast.makeText(baseContext, R.string.toast_cancelled, Toast.LENGTH_SHORT).show()
                    }
                    // In-app update failed
                    1 -> {
                        Toast.makeText(baseContext, R.string.toast_failed, Toast.LENGTH_SHORT).show()
                    }
                }
                // The superclass is called only for request code 100; results for 101 and for
                // unknown codes stop in this method.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
