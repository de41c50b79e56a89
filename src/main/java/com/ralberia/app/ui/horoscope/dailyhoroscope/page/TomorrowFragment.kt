/*
 * Shows tomorrow's horoscope, which is passed in through the constructor, and decides on every
 * resume how to show it. Signed-out users and users with no horoscope see a fixed placeholder.
 * Subscribed users see the plain text. Other users see a blurred copy until they watch a rewarded
 * ad to the end. Sign-in and subscription state are read from shared preferences. The unlock
 * button opens the subscription screen, and a returned SKU and purchase token go to the view
 * model. observeApiData reacts to the resulting states by caching the profile, resetting query
 * keys and revealing the text.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope.page

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.BlurMaskFilter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.edit
import androidx.lifecycle.ViewModelProvider

import com.ralberia.app.RalberiaApplication
import com.ralberia.app.R
import com.ralberia.app.base.BaseFragment
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.FragmentDailyHoroscopeTommorowBinding
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.DailyHoroscopeResponse
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.ui.dashboard.SubscriptionInfoActivity
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeActivity
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeState
import com.ralberia.app.ui.horoscope.dailyhoroscope.DailyHoroscopeViewModel
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

/**
 * The horoscope lives only in this instance's constructor property, not in fragment arguments.
 * mActivity, rewardedAd and query_id are state shared between the lifecycle callbacks and the
 * click and ad listeners.
 */
@AndroidEntryPoint(BaseFragment::class)
class TomorrowFragment(var tomorrow: DailyHoroscopeResponse? = null) :
    Hilt_TomorrowFragment<FragmentDailyHoroscopeTommorowBinding, DailyHoroscopeViewModel>() {

    /**
     * Set only when the host is a DailyHoroscopeActivity and cleared in onDetach. While it is
     * null, the ask-query button does nothing.
     */
    var mActivity: DailyHoroscopeActivity? = null
    /**
     * Holds the last ad delivered by the load in onResume, and is null before that or after a
     * failed load. The watch-ad click only logs while it is null.
     */
    private var rewardedAd: RewardedAd? = null

    /**
     * Empty until a subscription result arrives. It must be set before continueSubscribedQuery,
     * which copies it into the request's sku.
     */
    var query_id: String = ""

    override fun getFragmentViewModel(): DailyHoroscopeViewModel {
        // Passing this fragment as owner scopes the view model to this page, so its states are not
        // shared with the host activity.
        return ViewModelProvider(this)[DailyHoroscopeViewModel::class.java]
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDailyHoroscopeTommorowBinding {
        // False because the fragment framework attaches the returned view to the container itself.
        return FragmentDailyHoroscopeTommorowBinding.inflate(inflater, container, false)
    }

    override fun onObserve() {
        // The watch-ad button starts visible but disabled, and only onAdLoaded enables it, so it
        // cannot be tapped before an ad exists.
        binding.btnWatchAnAd.visibility = View.VISIBLE
        binding.btnWatchAnAd.isEnabled = false
        // The observer is tied to viewLifecycleOwner, so this needs the fragment's view to exist
        // already.
        observeApiData()

        binding.btnAskFirstQuery.setOnClickListener {
            mActivity?.gotoAskQuery()
        }
        binding.btnUnlockForever.setOnClickListener {
            // The outcome of the subscription screen is handled by startForSubscriptionResult
            // below.
            startForSubscriptionResult.launch(
                Intent(
                    requireContext(),
                    SubscriptionInfoActivity::class.java
                )
            )
        }

    }

    override fun onResume() {
        super.onResume()
        Log.e("TAG", "Resume called")
        // A missing key yields the default "", so both a missing token and an empty token count as
        // signed out.
        if (PreferencesHelper.preferences.getString("auth_token", "")
                .equals("")
        ) {
            binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
            binding.paraDailyHoroscopeTommorow.visibility = View.GONE
            binding.paraDailyHoroscopeTommorowMain.text =
                getString(R.string.no_signin_daily_horoscope_static_data)
            binding.rlAds.visibility = View.GONE
            binding.btnAskFirstQuery.visibility = View.VISIBLE
        } else {
            // Relies on the profile JSON that observeApiData stores under _profile_data on
            // ProfileDetailSuccess being present whenever a token exists.
            val profileData: ProfileData = Gson().fromJson(
                PreferencesHelper.preferences.getString("_profile_data", "")!!,
                ProfileData::class.java
            )
            // Only the exact value "subscribed" counts. Any other customer_type takes the ad-gated
            // path.
            val isSubscribed = profileData.customer_type == "subscribed"

            // tomorrow is null if the horoscope could not be fetched or the fragment was recreated;
            // that is shown as no horoscope.
            if (tomorrow?.tomorrow?.horoscope == null) {
                binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
                binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
                binding.paraDailyHoroscopeTommorowMain.text =
                    getString(R.string.no_signin_daily_horoscope_static_data)
                binding.rlAds.visibility = View.GONE
                binding.paraDailyHoroscopeTommorow.visibility = View.GONE
                binding.btnAskFirstQuery.visibility = View.VISIBLE
            } else {
                // Default for a present horoscope. The subscribed and ad branches below then
                // override these visibilities.
                binding.rlAds.visibility = View.VISIBLE
                binding.btnAskFirstQuery.visibility = View.GONE
                if (isSubscribed) {
                    binding.rlAds.visibility = View.GONE
                    binding.btnUnlockForever.visibility = View.GONE
                    binding.btnWatchAnAd.visibility = View.GONE
                    binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
                    binding.paraDailyHoroscopeTommorow.visibility = View.GONE
                } else {
                    // Runs on every resume for non-subscribers, so coming back to the page
                    // requests a fresh ad and replaces rewardedAd on success.
                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(
                        requireContext(),
                        requireContext().getString(R.string.tomorrow_horoscope_app_id),
                        adRequest,
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.d("TAG", adError.toString())
                                rewardedAd = null
                                // The callback can arrive after the view is destroyed. Returning
                                // here keeps binding and the context from being touched then.
                                if (view == null) return
                                Toast.makeText(
                                    requireContext(),
                                    "Ads are not available right now. Please try again later",
                                    Toast.LENGTH_SHORT
                                ).show()
                                rewardedAd = null
                            }

                            // The loaded ad is kept even without a view, but the button is only
                            // enabled if the view still exists.
                            override fun onAdLoaded(ad: RewardedAd) {
                                Log.d("TAG", "Ad was loaded.")
                                rewardedAd = ad
                                if (view == null) return
                                binding.btnWatchAnAd.visibility = View.VISIBLE
                                binding.btnWatchAnAd.isEnabled = true
                            }
                        })

                    // The listener is set again on each resume. It reads rewardedAd when clicked,
                    // so it always uses the latest loaded ad.
                    binding.btnWatchAnAd.setOnClickListener {
                        rewardedAd?.let { ad ->
                            ad.show(requireActivity(), OnUserEarnedRewardListener { rewardItem ->
                                // Handle the reward.
                                Log.d("TAG", "User earned the reward.")
                                // The key carries no date or horoscope id. Once it is true, every
                                // later resume takes the unblurred branch below.
                                PreferencesHelper.preferences.edit {
                                    putBoolean("_has_tomorrow_video_watched", true)
                                }

                                // Reveals the text at once inside the reward callback, without
                                // waiting for the next onResume.
                                binding.rlAds.visibility = View.GONE
                                binding.paraDailyHoroscopeTommorow.visibility = View.GONE
                                binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE

                            })
                        } ?: run {
                            Log.d("TAG", "The rewarded ad wasn't ready yet.")
                        }
                    }
                    // Example: a non-subscriber with the flag unset gets Main GONE and the blurred
                    // view VISIBLE with ads. With the flag set, the plain Main view shows and the
                    // ads are hidden.
                    if (PreferencesHelper.preferences.getBoolean(
                            "_has_tomorrow_video_watched",
                            false
                        )
                    ) {
                        binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
                        binding.paraDailyHoroscopeTommorow.visibility = View.GONE
                        binding.rlAds.visibility = View.GONE
                    } else {
                        binding.paraDailyHoroscopeTommorowMain.visibility = View.GONE
                        binding.paraDailyHoroscopeTommorow.visibility = View.VISIBLE
                        binding.rlAds.visibility = View.VISIBLE
                    }
                }
                // Both views get the same text. Which one is visible decides whether the reader
                // sees it plain or blurred.
                binding.paraDailyHoroscopeTommorowMain.text = tomorrow!!.tomorrow.horoscope
                binding.paraDailyHoroscopeTommorow.text = tomorrow!!.tomorrow.horoscope
                // BlurMaskFilter is not drawn under hardware acceleration, so this view is
                // switched to a software layer for the blur to take effect.
                binding.paraDailyHoroscopeTommorow.setLayerType(
                    View.LAYER_TYPE_SOFTWARE,
                    null
                )
                // A 20-pixel NORMAL blur smears the glyphs until they are unreadable while keeping
                // the shape and length of the text.
                val filter = BlurMaskFilter(20f, BlurMaskFilter.Blur.NORMAL)
                binding.paraDailyHoroscopeTommorow.paint.maskFilter = filter
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Other hosts leave mActivity null, so the ask-query action silently does nothing for
        // them.
        if (context is DailyHoroscopeActivity) {
            mActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        mActivity = null
    }

    /**
     * Registered as a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    val startForSubscriptionResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Cancelled results, results with no data, and results missing either extra are
            // ignored. Only RESULT_OK with both SKU_ID and PURCHASE_TOKEN goes on.
            result.data?.let { data ->
                if (data.hasExtra("SKU_ID")) {
                    if (data.hasExtra("PURCHASE_TOKEN")) {
                        val skuId = data.getStringExtra("SKU_ID")
                        query_id = skuId!!
                        val purchaseToken = data.getStringExtra("PURCHASE_TOKEN")
                        // Refreshes the SKU list, which the SKUListSuccess branch stores app-wide
                        // through RalberiaApplication.
                        viewModel.getSkuList()
                        // query_id has been assigned just above, and continueSubscribedQuery reads
                        // it to build the request.
                        continueSubscribedQuery(purchaseToken!!)
                    }
                }
            }
        }

    }

    fun observeApiData() {
        viewModel.uiState().observe(viewLifecycleOwner) {
            // A plain Error only clears the loading indicator and shows no message.
            // SubscriptionError also opens the error sheet.
            if (it is DailyHoroscopeState.Error) {
                hideLoading()
            } else if (it is DailyHoroscopeState.SubscriptionError) {
                hideLoading()
                showErrorDialog(it.message)
            } else if (it is DailyHoroscopeState.LoadingNotification) {
                showLoading()
            } else if (it is DailyHoroscopeState.Success) {
                hideLoading()
            } else if (it is DailyHoroscopeState.ProfileDetailSuccess) {
                // Caches the profile in several keys. _profile_data is the JSON that onResume
                // parses to decide whether the user is subscribed.
                val userModel = it.profile
                PreferencesHelper.preferences.edit {
                    putInt(
                        "_query_credit",
                        userModel.query_credit
                    )
                }
                PreferencesHelper.preferences.edit {
                    putInt(
                        "_query_count",
                        userModel.query_count
                    )
                }
                val userModelJson = Gson().toJson(userModel)
                PreferencesHelper.preferences.edit {
                    putString(
                        "_profile_data",
                        userModelJson
                    )
                }
                PreferencesHelper.preferences.edit {
                    putBoolean(
                        "_is_active",
                        userModel.active
                    )
                }
                // The zodiac id is written only when a zodiac is present, so any earlier stored
                // value stays otherwise.
                if (userModel.zodiac != null) {
                    PreferencesHelper.preferences.edit {
                        putInt(
                            "_zodiac_id",
                            userModel.zodiac!!.id
                        )
                    }
                }
                val userName = userModel.first_name + " " + userModel.last_name
                PreferencesHelper.preferences.edit {
                    putString(
                        "_user_name",
                        userName
                    )
                }
            } else if (it is DailyHoroscopeState.SKUListSuccess) {
                // Stores the SKU list requested in the subscription result handler.
                RalberiaApplication.setSkuListResponse(it.userModel)
            } else if (it is DailyHoroscopeState.AddSubscribedPurchaseTokenSuccess) {
                // The purchase was accepted, so the text is unlocked now. getProfile then leads to
                // ProfileDetailSuccess, which rewrites _profile_data so later resumes see the new
                // customer_type.
                hideLoading()
                viewModel.getProfile()
                binding.rlAds.visibility = View.GONE
                binding.paraDailyHoroscopeTommorow.visibility = View.GONE
                binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
                binding.btnUnlockForever.visibility = View.GONE

                // Clears the free-query flag, the stored query text and the paid flag, and marks
                // _has_indian_asked_first_query as true.
                PreferencesHelper.preferences.edit {
                    putBoolean("_is_free_query_added", false)
                }
                PreferencesHelper.preferences.edit {
                    putString("_query_txt", "")
                }
                PreferencesHelper.preferences.edit {
                    putBoolean("is_query_paid", false)
                }

                PreferencesHelper.preferences.edit {
                    putBoolean("_has_indian_asked_first_query", true)
                }

            } else if (it is DailyHoroscopeState.AddNonQuerySubscribedPurchaseTokenSuccess) {
                // Handled exactly like AddSubscribedPurchaseTokenSuccess: the profile is
                // refreshed, the text revealed, the unlock button hidden and the same query keys
                // reset.
                hideLoading()
                viewModel.getProfile()
                binding.rlAds.visibility = View.GONE
                binding.paraDailyHoroscopeTommorow.visibility = View.GONE
                binding.paraDailyHoroscopeTommorowMain.visibility = View.VISIBLE
                binding.btnUnlockForever.visibility = View.GONE

                PreferencesHelper.preferences.edit {
                    putBoolean("_is_free_query_added", false)
                }
                PreferencesHelper.preferences.edit {
                    putString("_query_txt", "")
                }
                PreferencesHelper.preferences.edit {
                    putBoolean("is_query_paid", false)
                }

                PreferencesHelper.preferences.edit {
                    putBoolean("_has_indian_asked_first_query", true)
                }

            }
        }
    }

    /**
     * Sends a feedback record with the token first, then asks the view model to register the
     * purchase with the SKU from query_id, the token and this app's package name.
     */
    private fun continueSubscribedQuery(purchaseToken: String) {
        val feedbackRequest =
            FeedbackRequest()
        feedbackRequest.feedback =
            "Im trying to buy subscribe query. With purchase token " + purchaseToken + " consume success"
        viewModel.sendFeedBack(
            feedbackRequest
        )
        // requireActivity throws if the fragment is detached. Any exception while building or
        // sending the request is reported as a second feedback record instead of being rethrown.
        try {
            val addQueryRequest =
                AndroidSubscriptionPurchaseRequest()
            addQueryRequest.sku = query_id
            addQueryRequest.purchase_token = purchaseToken
            addQueryRequest.app_package_name = requireActivity().packageName
            viewModel.addSubscribePurchaseTokenToQuery(
                addQueryRequest
            )
        } catch (exception: Exception) {
            val feedbackRequest =
                FeedbackRequest()
            feedbackRequest.feedback =
                "Im trying to buy subscription. With purchase token " + purchaseToken + " error while parsing data"
            viewModel.sendFeedBack(
                feedbackRequest
            )
        }
    }

    /**
     * Opened for SubscriptionError. The layout must contain all three ids, or the non-null
     * assertions throw.
     */
    private fun showErrorDialog(message: String?) {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.subscription_error_pop_up)


        val imageViewCross = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!
        val buttonContact = bottomSheetDialog.findViewById<Button>(R.id.btn_contact)!!
        val tvInfo = bottomSheetDialog.findViewById<TextView>(R.id.tv_info)!!

        // A null message leaves the info text empty.
        tvInfo.text = message

        buttonContact.setOnClickListener {
            // Contact opens the feedback screen and closes the sheet. The close icon only
            // dismisses it.
            startActivity(Intent(requireContext(), FeedbackActivity::class.java))
            bottomSheetDialog.dismiss()
        }


        imageViewCross.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()
    }

}
