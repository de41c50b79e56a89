package com.ralberia.app.ui.dashboard

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.QueryScreenActivityBinding
import com.ralberia.app.ui.birthdayPuja.BirthdayPujaActivity
import com.ralberia.app.ui.dashboard.adapter.OnQuerySelectionListener
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity
import com.ralberia.app.ui.hotQuestions.HotQuestionActivity
import com.ralberia.app.ui.notification.NotificationActivity
import com.ralberia.app.ui.offers.OffersActivity
import com.ralberia.app.ui.quote.QuoteActivity
import com.ralberia.app.ui.service.PurchaseResponseListener
import com.ralberia.app.ui.specialoffer.SpecialOfferActivity
import com.ralberia.app.ui.splash.OnInAppRespondListener
import com.ralberia.app.ui.transits.TransitsActivity
import com.ralberia.app.utils.AppUtils
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MainActivityNew : BaseActivity<QueryScreenActivityBinding, QueryViewModel>(),
    OnQuerySelectionListener, PurchaseResponseListener, OnInAppRespondListener {

    /**
     * These launchers must be registered before the activity is started, as the Activity Result
     * API requires. The click listeners assume they are already initialized.
     */
    private lateinit var startForOfferResult: ActivityResultLauncher<Intent>
    private lateinit var startForTransitResult: ActivityResultLauncher<Intent>
    private lateinit var startForHotQuestionResult: ActivityResultLauncher<Intent>

    private var startForResultNotifHoroscope: ActivityResultLauncher<Intent>? = null


    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    private var query_id = ""
    private var queryStr = ""

    @SuppressLint("MissingPermission", "ClickableViewAccessibility")
    fun handleBottomNavigationClicks() {
        // The card is hidden, but its purchase listener is still attached and runs if it is shown
        // again.
        binding.cvAccessProGuru.visibility = View.GONE
        binding.cvAccessProGuru.setOnClickListener {
            continuePurchaseForSubscription()
        }

        binding.cvSpecialOffer.setOnClickListener {
            // The selected query is cleared before leaving for most screens. Birthday,
            // notification and quote cards keep it.
            query_id = ""
            startActivity(Intent(this@MainActivityNew,
                SpecialOfferActivity::class.java))
            // The new screen slides up while this one stays still.
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        binding.cvHotQuestion.setOnClickListener {
            query_id = ""
            // A missing or empty auth token counts as signed out. Hot questions then prompts
            // sign-in instead of opening.
            if (PreferencesHelper.preferences.getString("auth_token", "").equals("")) {
                showSignInSignupDialog()
            } else {
                startForHotQuestionResult.launch(Intent(this@MainActivityNew,
                    HotQuestionActivity::class.java))
                overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
            }
        }

        binding.cvTransit.setOnClickListener {
            query_id = ""
            startForTransitResult.launch(Intent(this@MainActivityNew, TransitsActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvBirthday.setOnClickListener {
            startActivity(Intent(this@MainActivityNew, BirthdayPujaActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvHoroscope.setOnClickListener {
            query_id = ""
            // The horoscope and notification screens share this nullable launcher. It must be
            // assigned before either card is tapped, or the !! throws.
            startForResultNotifHoroscope!!.launch(Intent(this@MainActivityNew, DailyHoroscopeActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvNotification.setOnClickListener {
            startForResultNotifHoroscope!!.launch(Intent(this@MainActivityNew, NotificationActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvDailyQuotes.setOnClickListener {
            startActivity(Intent(this@MainActivityNew, QuoteActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        binding.cvQuotes.setOnClickListener {
            startActivity(Intent(this@MainActivityNew, QuoteActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        binding.cvOffers.setOnClickListener {
            query_id = ""
            startForOfferResult.launch(Intent(this@MainActivityNew, OffersActivity::class.java))
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }

    private fun showNotificationEnableDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.allow_notification_pop_up)
        // The !! requires the layout to contain both the close and allow views.
        val ic_close = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val btn_allow = bottomSheetDialog.findViewById<Button>(R.id.btn_allow)!!
        ic_close.setOnClickListener {
            val editor = PreferencesHelper.preferences.edit()
            // Both close and allow record that the prompt was already asked, so either choice
            // counts as answered.
            editor.putBoolean("_is_notification_permission_asked", true)
            editor.apply()
            updateView()
            bottomSheetDialog.dismiss()
        }
        btn_allow.setOnClickListener {
            val editor = PreferencesHelper.preferences.edit()
            editor.putBoolean("_is_notification_permission_asked", true)
            editor.apply()
            openSetting()
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


    fun openSetting() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Older
        // versions have no prompt, so the user is sent to the notification settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        else
            AppUtils.openNotificationSettings(this)

    }

    private fun restartCurrentActivity(){
        startActivity(Intent(this@MainActivityNew, MainActivityNew::class.java))
        // The new instance is started before finishAffinity, so it replaces this task's activities
        // and the back stack is reset.
        finishAffinity()
    }


    private var isQueryExtendedSelected = false

    private fun checkSavedText() {
        val queryTxt = PreferencesHelper.preferences.getString("_query_txt", "")!!
        // When nothing was ever saved, the extended query option defaults to selected and the text
        // to empty.
        val isExtended = PreferencesHelper.preferences.getBoolean("is_extended_query_selected", true)
        queryStr = queryTxt
        isQueryExtendedSelected = isExtended
    }

    private fun showRateUsInPlayStoreDialog() {
        val bottomSheetDialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.bottomsheet_rate_app)
        val rank_dialog_button = bottomSheetDialog.findViewById<Button>(R.id.rank_dialog_button)!!
        val cancel_button = bottomSheetDialog.findViewById<Button>(R.id.cancel_button)!!
        rank_dialog_button.setOnClickListener {
            launchPlayStore()
            bottomSheetDialog.dismiss()
        }
        cancel_button.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }


    /**
     * Launches the Google Play in-app review flow
     */
    private fun launchPlayStore() {
        val manager: ReviewManager = ReviewManagerFactory.create(this)
        val request: Task<ReviewInfo> = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo: ReviewInfo? = task.result
                // Completion of this flow does not tell whether a review was actually left, so
                // nothing is done on completion.
                val flow: Task<Void> = manager.launchReviewFlow(this, reviewInfo!!)
                flow.addOnCompleteListener { _ ->
                }
            } else {
                // There was some problem, log or handle the error code.
                task.exception!!.printStackTrace()
                // This also runs when the review request finishes unsuccessfully without an
                // exception reaching the failure listener.
                Toast.makeText(
                    this,
                    "In-App Request Failed",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }.addOnFailureListener { e ->
            e.printStackTrace()
            Toast.makeText(
                this,
                "In-App Request Failed",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
