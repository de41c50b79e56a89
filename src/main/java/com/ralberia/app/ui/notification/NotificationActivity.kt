/*
 * Shows one of two lists in a collapsing-toolbar screen: server notifications for a signed-in
 * user, or a fixed list of reviews otherwise. onObserve sets up the toolbar, layout managers and
 * close and call-center buttons, and subscribes to the view model's state; onResume then picks
 * which section is visible and requests notifications. On start it checks whether system
 * notifications are enabled, stores the result in preferences, and may offer a bottom sheet that
 * leads to the settings screen. Closing by back press, the close icon or onClicked uses the same
 * slide-down animation.
 */
package com.ralberia.app.ui.notification

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.content.edit
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityNotificationBinding
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.utils.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NotificationActivity : Hilt_NotificationActivity<ActivityNotificationBinding, NotificationViewModel>(),
    OnAskGuruClicked {

    /**
     * Renames the JVM getter of this property so it does not clash with the getViewModel()
     * override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: NotificationViewModel by viewModels()

    override fun getViewModel(): NotificationViewModel = viewModel

    private lateinit var mNotificationLayoutManager: LinearLayoutManager
    private lateinit var mReviewLayoutManager: LinearLayoutManager
    /**
     * Stays null until the first Success state arrives; onResume uses that to request
     * notifications only once, and the observer uses it to choose between creating and updating
     * the adapter.
     */
    private var notificationListAdapter: NotificationAdapter? = null
    private var reviewAdapter: ReviewAdapter? = null
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    override fun getViewBinding(): ActivityNotificationBinding =
        ActivityNotificationBinding.inflate(layoutInflater)

    override fun onStart() {
        super.onStart()
        // The empty-string default treats a missing token the same as an empty one, so only a
        // stored non-empty token counts as signed in.
        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            checkNotificationInfo()
        }
    }

    override fun onObserve() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        binding.collapsingToolbar.isTitleEnabled = true
        mNotificationLayoutManager = LinearLayoutManager(this)
        mReviewLayoutManager = LinearLayoutManager(this)
        binding.rvNotification.setLayoutManager(mNotificationLayoutManager)
        binding.rvReviews.setLayoutManager(mReviewLayoutManager)
        observeApiData()

        binding.imgClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        binding.imgCallCenter.setOnClickListener {
            startActivity(Intent(this, FeedbackActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // A stored token is not enough: when the profile-without-login flag is set, the screen
        // falls back to the review list.
        if (PreferencesHelper.preferences.getString("auth_token", "") != "" && !PreferencesHelper.preferences.getBoolean(
                "_profile_without_login_signup",
                false
            )
        ) {
            supportActionBar!!.title = resources.getString(R.string.notifications)
            binding.collapsingToolbar.title = resources.getString(R.string.notifications)
            binding.rlNotification.visibility = View.VISIBLE
            binding.rlReviews.visibility = View.GONE

            // Once an adapter exists, later resumes do not request the list again.
            if (notificationListAdapter == null)
                viewModel.getNotifications()
        } else {
            supportActionBar!!.title =
                resources.getString(R.string.testimonials_amp_reviews)
            binding.collapsingToolbar.title =
                resources.getString(R.string.testimonials_amp_reviews)
            binding.rlNotification.visibility = View.GONE
            binding.rlReviews.visibility = View.VISIBLE
            loadUserReview()
        }
    }

    private fun observeApiData() {
        // The observer is bound to this activity's lifecycle, so state changes are delivered only
        // while it is started.
        viewModel.uiState().observe(this) {
            when (it) {
                is NotificationState.Error -> hideLoading()
                is NotificationState.LoadingNotification -> showLoading()
                is NotificationState.Success -> {
                    hideLoading()
                    // The first Success builds the adapter with this activity as its click
                    // callback; later ones pass the new messages to updateData. In both cases a
                    // null message list throws.
                    if (notificationListAdapter == null) {
                        notificationListAdapter = NotificationAdapter(
                            this,
                            it.userModel.messages!!, this@NotificationActivity
                        )
                        binding.rvNotification.adapter = notificationListAdapter

                    } else {
                        notificationListAdapter!!.updateData(it.userModel.messages!!)
                    }
                }
            }
        }

    }

    private fun loadUserReview() {
        // Runs on every resume in the review branch, so it builds a new adapter and a new layout
        // manager each time. This replaces the review layout manager set in onObserve.
        val adapter = ReviewAdapter(this, AppUtils.getReviewList())
        binding.rlReviews.visibility = View.VISIBLE
        binding.rvReviews.layoutManager = LinearLayoutManager(this)
        binding.rvReviews.adapter = adapter
        binding.rvReviews.smoothScrollToPosition(0)
    }

    override fun onClicked() {
        // The caller receives RESULT_OK before the screen closes.
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun checkNotificationInfo() {
        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            // The stored allowed flag follows the system setting on each start, so it changes
            // after the user returns from the settings screen.
            if (!AppUtils.isNotificationEnabled(this)) {
                PreferencesHelper.preferences.edit {
                    putBoolean("_is_notification_allowed", false)
                }
                // The prompt is shown only while the application-level flag allows it.
                if (RalberiaApplication.shouldShowNotificationEnableInNotification()) {
                    showNotificationEnableDialog()
                }
            } else {
                PreferencesHelper.preferences.edit {
                    putBoolean("_is_notification_allowed", true)
                }
            }
        }
    }

    private fun showNotificationEnableDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)

        bottomSheetDialog.setContentView(R.layout.allow_notification_pop_up)
        val ivClose =
            bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)
        val btnAllow = bottomSheetDialog.findViewById<Button>(R.id.btn_allow)

        ivClose!!.setOnClickListener {
            // Closing the sheet turns that flag off, which stops the prompt from appearing on
            // later starts.
            RalberiaApplication.setShouldShowNotificationEnableInNotification(false)
            bottomSheetDialog.dismiss()
        }

        btnAllow!!.setOnClickListener {
            // Marks the permission as asked before sending the user to the settings screen.
            PreferencesHelper.preferences.edit {
                putBoolean("_is_notification_permission_asked", true)
            }
            openSetting()
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }

    fun openSetting() {
        AppUtils.openNotificationSettings(this)
    }
}
