/*
 * Shows a subscription info screen that closes with a slide-down animation, either from the close
 * button or from back. A connect-email row is shown only when a non-empty auth token is stored and
 * the no-email signup flag is set. Connect opens ConnectEmailActivity through a result launcher. A
 * RESULT_OK result starts MainActivityNew and finishes this task's stack of activities.
 * startForResult is registered as a property initializer, so it exists before the activity starts.
 */
package com.ralberia.app.ui.profile

import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivitySubscribedRalberiaGoldBinding
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SubscribedInfoActivity :
    Hilt_SubscribedInfoActivity<ActivitySubscribedRalberiaGoldBinding, BirthProfileViewModel>() {

    private val birthProfileViewModel: BirthProfileViewModel by viewModels()
    override fun getViewBinding(): ActivitySubscribedRalberiaGoldBinding =
        ActivitySubscribedRalberiaGoldBinding.inflate(layoutInflater)

    override fun getViewModel(): BirthProfileViewModel = birthProfileViewModel

    override fun onObserve() {

        binding.imgClose.setOnClickListener{
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
       // If the token is missing or empty, llConnect keeps whatever visibility the layout gives
       // it.
       if(PreferencesHelper.preferences.getString("auth_token","")!=""){
           if(PreferencesHelper.preferences.getBoolean("_profile_with_signup_no_email", false)) {
               binding.llConnect.visibility=LinearLayout.VISIBLE
           }else{
               binding.llConnect.visibility=LinearLayout.GONE
           }
       }
        binding.btnConnect.setOnClickListener{
            showConnectEmail()
        }
    }

    /**
     * Mirrors the close button, so back also slides the screen down.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun showConnectEmail() {
        val intent = Intent(this@SubscribedInfoActivity, ConnectEmailActivity::class.java)
        startForResult.launch(intent)
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    /**
     * Registration has to happen before the activity reaches STARTED, which a property initializer
     * guarantees. Any result code other than RESULT_OK leaves this screen open.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                restartCurrentActivity()
            }
        }

    private fun restartCurrentActivity() {
        val intent = Intent(this@SubscribedInfoActivity, MainActivityNew::class.java)
        startActivity(intent)
        // finishAffinity finishes this activity and those below it with the same affinity, so back
        // from MainActivityNew does not return here.
        finishAffinity()
    }
}
