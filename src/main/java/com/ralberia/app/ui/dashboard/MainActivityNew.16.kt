package com.ralberia.app.ui.dashboard

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import com.ralberia.app.R
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.ConnectEmailActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

// This file shows part 17 of 19 of the MainActivityNew class. This part holds the
// profile check and the feedback, sign-in, query success and pending dialogs.
// Members used here and declared in other parts:
//   fun setUpdateViewOnly(updateViewOnly: Boolean)
//   fun getViewModel(): QueryViewModel
//   private fun restartCurrentActivity()
//   fun setUpList()
//   private fun slideUp()
//   private fun slideDown()
//   private fun checkPurchaseHistory()
@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(), OnQuerySelectionListener,
    PurchaseResponseListener, OnInAppRespondListener {

    private var isPrevouslyHistoryCalled = false
    private var isSubscribed = false
    private var pagePerCount = 0
    private var shouldReload = false
    private var updateViewOnly = false

    private var page: Int = 1
    private lateinit var startForResult: ActivityResultLauncher<Intent>

    private fun checkProfile() {
        // A missing or empty cached profile means the user has no local profile yet, which sends
        // control to the branch at the bottom that fetches it.
        val userProfile = PreferencesHelper.getPreferences().getString("_profile_data", "")!!
        if (userProfile.isNotEmpty()) {
            val gson = Gson()
            val userProfileData = gson.fromJson(
                PreferencesHelper.getPreferences().getString("_profile_data", "") as String,
                ProfileData::class.java
            )
            // The match is exact and case-sensitive, so only the literal "subscribed" sets the
            // flag.
            isSubscribed = userProfileData.customer_type == "subscribed"
            // Without an auth token nothing is refreshed and the list is not set up; only
            // isSubscribed has changed.
            if (PreferencesHelper.getPreferences().getString("auth_token","") != "") {
                val userSignupRedirect =
                    PreferencesHelper.getPreferences().getBoolean("_profile_with_signup_no_email", false)
                if (userSignupRedirect) {
                    // This branch matters only when the user has neither query credit nor any
                    // query count on the profile.
                    if (userProfileData.query_credit == 0 && userProfileData.query_count == 0) {
                        // A locally recorded query count of at least 1 is enough to show the list,
                        // even when the profile reports zero.
                        if (PreferencesHelper.getPreferences().getInt("_query_count", 0) >= 1) {
                            setUpList()
                        } else run {
                            // A duplication_flag of "critical", in any letter case, shows the list
                            // at once and skips the delayed profile fetch below.
                            if (userProfileData.duplication_flag != null) {
                                if (userProfileData.duplication_flag == null || userProfileData.duplication_flag!!.lowercase(
                                        Locale.ROOT
                                    ) == "critical"
                                ) {
                                    setUpList()
                                    return@run
                                }
                            }
                            Handler(Looper.getMainLooper()).postDelayed({
                                setUpdateViewOnly(false)
                                viewModel.getProfile()
                            }, 3000)
                        }
                    } else {
                        setUpList()
                    }
                } else {
                    setUpList()
                }
                // This is set before the request so the response is treated as view-only. It runs
                // on every path that has a token.
                updateViewOnly = true
                viewModel.getViewOnlyProfile()
            }
        } else if (PreferencesHelper.getPreferences().getString("auth_token","") != "") {
            updateViewOnly = false
            viewModel.getProfile()
        }
    }

    private fun showSendFeedbackDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_feedback_popup)
        // A missing view in the layout throws here rather than showing a half-wired dialog.
        val cancel = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val sendFeedback = bottomSheetDialog.findViewById<Button>(R.id.btn_feedback)!!
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        sendFeedback.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

    private fun showSignInSignupDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_sign_in_complete_birth_profile)
        val cancel = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val completeBirthProfile = bottomSheetDialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val signIn = bottomSheetDialog.findViewById<Button>(R.id.btn_sign_in)!!
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        completeBirthProfile.setOnClickListener {
            // The sheet is dismissed before the launch so it is not left over the returning
            // screen.
            bottomSheetDialog.dismiss()
            val intent = Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        signIn.setOnClickListener {
            bottomSheetDialog.dismiss()

            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        bottomSheetDialog.show()
    }

    private fun showConnectEmail() {
        val intent = Intent(this, ConnectEmailActivity::class.java)
        startForResult.launch(intent)
        overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
    }

    private fun showQuerySuccessDialog() {
        // Paging is reset so the history reloads from page 1 and includes the new query.
        page = 1
        pagePerCount = 0
        viewModel.getQueryHistories(page)
        slideDown()
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_success_popup)
        val cancel = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)!!
        val askAnother = bottomSheetDialog.findViewById<Button>(R.id.btn_ask_another)!!
        val signInDes = bottomSheetDialog.findViewById<TextView>(R.id.tv_sign_des)!!
        // A count of 2 or more gets the 2-hour text. A count of 0 or 1 gets the 6-hour text plus
        // the offer to ask again.
        if (PreferencesHelper.getPreferences().getInt("_query_count",0) > 1) {
            signInDes.text =
                "Your query has been sent to your dedicated Guru and will be answered in 2 hours."
        } else {
            signInDes.text =
                "Your query has been sent to your dedicated Guru and will be answered in 6 hours.\n" + "\n" + "Would you like to ask another query and get both answers within 2 hours?"
        }
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        askAnother.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
            // slideUp still runs after a restart request, because restartCurrentActivity does not
            // end this handler.
            slideUp()
        }
        bottomSheetDialog.show()
    }

    private fun showQueryPendingDialog() {
        slideDown()
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.query_place_pending_popup)
        val cancel = bottomSheetDialog.findViewById<ImageButton>(R.id.ic_close)!!
        val retry = bottomSheetDialog.findViewById<Button>(R.id.btn_retry)!!
        cancel.setOnClickListener {
            bottomSheetDialog.dismiss()
            if (shouldReload) {
                restartCurrentActivity()
            }
        }
        retry.setOnClickListener {
            bottomSheetDialog.dismiss()
            // The flag is set before checkPurchaseHistory so it is already true when that check
            // runs.
            isPrevouslyHistoryCalled = true
            checkPurchaseHistory()
        }
        // Showing a dialog needs a live activity window, and this may be reached after the
        // activity is destroyed.
        if (!isDestroyed) {
            bottomSheetDialog.show()
        }
    }
}
