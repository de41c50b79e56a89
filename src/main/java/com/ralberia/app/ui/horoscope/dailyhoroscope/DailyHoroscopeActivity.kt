/*
 * Shows a two-page Today/Tomorrow horoscope pager with tabs, on a screen that closes with a
 * slide-down animation. onObserve first subscribes to the view model's state and then branches on
 * the stored auth token. With no token it builds the pages at once without data. Otherwise it
 * requests the horoscope for the device time zone, and the observer builds the pages when a
 * Success or Error state arrives. gotoAskQuery either returns RESULT_OK to the caller or, for a
 * signed-out user, opens a bottom sheet that launches profile completion or login; an OK result
 * from either starts the dashboard and finishes this task's activities.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityDailyHoroscopeBinding
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.horoscope.dailyhoroscope.adapter.DailyHoroscopeViewPagerAdapter
import com.ralberia.app.ui.horoscope.dailyhoroscope.page.TodayFragment
import com.ralberia.app.ui.horoscope.dailyhoroscope.page.TomorrowFragment
import com.ralberia.app.utils.DeviceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class DailyHoroscopeActivity :
    Hilt_DailyHoroscopeActivity<ActivityDailyHoroscopeBinding, DailyHoroscopeViewModel>() {
    /**
     * Assigned only on the signed-in branch of onObserve; reading it before that assignment throws
     * because it is lateinit.
     */
    lateinit var timezone: String

    /**
     * Registered as a property initializer because the Activity Result API requires registration
     * before the activity reaches STARTED. Any result other than RESULT_OK, such as the user
     * backing out, leaves this screen unchanged.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                restartCurrentActivity()
            }
        }

    /**
     * The JvmName gives the delegated property's getter a different JVM name, so it does not clash
     * with the getViewModel() override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel by viewModels<DailyHoroscopeViewModel>()

    override fun getViewModel(): DailyHoroscopeViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityDailyHoroscopeBinding {
        return ActivityDailyHoroscopeBinding.inflate(layoutInflater)
    }

    override fun onObserve() {
        // Subscribing before the branch below lets the state produced by the signed-in request
        // reach observeApiData.
        observeApiData()
        binding.icClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }

        // Without an auth token the pages are shown without horoscope data
        if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
            val fragmentList =
                arrayListOf<Fragment>(
                    TodayFragment(null),
                    TomorrowFragment(null)
                )
            val pagerAdapter = DailyHoroscopeViewPagerAdapter(
                this,
                this,
                fragmentList
            )

            val titleList = listOf<String>("Today", "Tomorrow")

            binding.vpDailyHoroscope.adapter = pagerAdapter
            // Setting the limit to the list size (2) keeps both pages alive, so switching tabs
            // does not recreate a fragment.
            binding.vpDailyHoroscope.offscreenPageLimit = fragmentList.size

            TabLayoutMediator(binding.tlDailyHoroscope, binding.vpDailyHoroscope) { tab, position ->
                tab.text = titleList[position]
            }.attach()
            // Swiping is disabled, so pages change only by tapping a tab.
            binding.vpDailyHoroscope.isUserInputEnabled = false
        } else {
            timezone = DeviceUtil.deviceTimeZoneID();
            // The response comes back through uiState and is handled in observeApiData.
            viewModel.postDailyHoroscope(timezone)
        }
    }

    /**
     * Matches the close button, so leaving with back plays the same slide-down animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun observeApiData() {
        viewModel.uiState().observe(this) { state ->
            when (state) {
                is DailyHoroscopeState.Success, is DailyHoroscopeState.Error -> {
                    // Each Success state builds new fragments and a new adapter, replacing
                    // whatever pages were shown before. Without horoscope data (Error) the pages
                    // are shown empty, as on the signed-out path.
                    val horoscope = (state as? DailyHoroscopeState.Success)?.userModel
                    val fragmentList =
                        arrayListOf<Fragment>(
                            TodayFragment(horoscope),
                            TomorrowFragment(horoscope)
                        )

                    val titleList = listOf<String>("Today", "Tomorrow")

                    binding.vpDailyHoroscope.adapter =
                        DailyHoroscopeViewPagerAdapter(this, this, fragmentList)
                    binding.vpDailyHoroscope.offscreenPageLimit = fragmentList.size

                    // A new mediator is attached for each new adapter so the tabs match the
                    // current pages; titleList index 0 is Today and 1 is Tomorrow, following the
                    // order of fragmentList.
                    TabLayoutMediator(
                        binding.tlDailyHoroscope,
                        binding.vpDailyHoroscope
                    ) { tab, position ->
                        tab.text = titleList[position]
                    }.attach()
                    binding.vpDailyHoroscope.isUserInputEnabled = false
                }

                else -> {}
            }
        }
    }

    /**
     * With a token, RESULT_OK goes back to the activity that started this screen for a result;
     * without one, the user is asked to sign in first.
     */
    fun gotoAskQuery() {
        if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
            showSignInSignupDialog()
        } else {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    private fun showSignInSignupDialog() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_compulsory_sign_in_complete_message)
        // The !! assertions require the layout to contain these ids; a missing view throws
        // NullPointerException while the dialog is being set up.
        val closeButton = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val completeBirthDetailsButton =
            bottomSheetDialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val signInButton =
            bottomSheetDialog.findViewById<Button>(R.id.btn_sign_in)!!

        closeButton.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        // Both launch buttons dismiss the sheet first so it is not left open behind the launched
        // screen, and both share startForResult, so either success leads to
        // restartCurrentActivity.
        completeBirthDetailsButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            val intent = Intent(this, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }
        signInButton.setOnClickListener {
            bottomSheetDialog.dismiss()
            val intent = Intent(this, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(
                R.anim.bottom_up,
                R.anim.nothing
            )
        }
        bottomSheetDialog.show()
    }

    /**
     * finishAffinity closes this activity and those below it in the task with the same affinity,
     * leaving the newly started dashboard as the remaining screen.
     */
    private fun restartCurrentActivity() {
        startActivity(Intent(this, MainActivityNew::class.java))
        finishAffinity()
    }
}
