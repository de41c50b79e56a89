package com.ralberia.app.ui.splash

import android.content.Intent
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import app.binding.OptionsBindingBase
import com.ralberia.app.R
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.service.BillingClientService
import com.ralberia.base.base.BaseActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.messaging.FirebaseMessaging
import com.ralberia.app.base.PreferencesHelper as AppPreferences
import profile.ProfileNavigator
import profile.ProfileViewModel
import com.google.android.gms.tasks.Task as PlayTask

class SplashActivity : BaseActivity<OptionsBindingBase>(), ProfileNavigator {
    private lateinit var mBinding : OptionsBindingBase
    private lateinit var mViewModel : ProfileViewModel

    override fun getLayoutId(): Int {
        return R.layout.layout_splash
    }

    override fun initView(mViewDataBinding: ViewDataBinding?) {
        this.mBinding = mViewDataBinding as OptionsBindingBase
        mViewModel = ViewModelProviders.of(this).get(ProfileViewModel::class.java)
        mBinding.setViewModel(mViewModel)
        mViewModel.setNavigator(this)

        fetchFcmToken()
        mViewModel.checkIndianCountry(this)

        // Auth is checked one second after start, while the FCM token and country checks run
        // without waiting for it.
        Handler().postDelayed({
            checkAuthAndNavigate()
        },1000)
    }

    private lateinit var appUpdateManager: AppUpdateManager

    private fun checkForUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(baseContext)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        appUpdateInfoTask.addOnSuccessListener {
            if (it.updateAvailability() == 2 && it.isUpdateTypeAllowed(0)) {
                // startUpdateFlow reads getResult() again from the same task, which has already
                // completed because this runs in its success listener.
                startUpdateFlow(appUpdateManager, appUpdateInfoTask)
                Log.d("TAG", "Update available")
            } else {
                Log.d("TAG", "No Update available")
            }
        }
    }

    private fun startUpdateFlow(manager: AppUpdateManager, info: PlayTask<AppUpdateInfo>) {
        if ((info.getResult().updateAvailability() == 2 || info.getResult().updateAvailability() == 3) && info.getResult().isUpdateTypeAllowed(1)) {
            // Request code 100 must match the branch in onActivityResult, or the result toasts
            // never show.
            manager.startUpdateFlowForResult(info.getResult(), 1, this, 100)
        }
    }

    private fun checkAuthAndNavigate(){
        val token = AppPreferences.sharedPreferences().getString("auth_token", "")
        // A missing key also reads as "", so a first launch shows the options rather than fetching
        // a profile.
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
                    // On failure the previously stored token is left as it was.
                    return@addOnCompleteListener
                }
                // Get new FCM registration token
                val token = task.result!!
                val msg = getString(R.string.fcm_token, token)
                Log.d("FCM TOKEN", msg)
                // apply() writes in the background, so a read right after this may still see the
                // old value.
                val editor = AppPreferences.sharedPreferences().edit()
                editor.putString("_fcm_token", token)
                editor.apply()
            }
    }

    override fun onResume() {
        super.onResume()
        // The update check runs on every resume, including the return from the update flow, and
        // builds a new manager each time.
        checkForUpdate()
    }

    override fun openNextScreen() {
        startActivity(Intent(this, CompleteBirthProfileActivity::class.java))
        finish()
    }

    override fun openPreviousScreen() {
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    override fun openHome() {
        // Extras are read first because the local `intent` below shadows the activity's intent.
        val extras = intent.extras
        startService(Intent(this, BillingClientService::class.java))
        val intent = Intent(this, MainActivityNew::class.java)
        // Only notification_code is passed on to MainActivityNew, and other extras are dropped.
        if (extras != null && extras.containsKey("notification_code"))
            intent.putExtra("notification_code", extras.getString("notification_code"))
        startActivity(intent)
        finish()
    }

    override fun showError(message: String) {
        Toast.makeText(baseContext, message, Toast.LENGTH_SHORT).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            100 -> {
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
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
