/*
 * Shows four transit sections (happening today, upcoming, current conjunctions, recent) to a
 * signed-in user, or a sign-in prompt when no auth token is stored. onObserve registers the state
 * observer, wires the buttons, attaches a layout manager to each RecyclerView and requests data
 * for the device time zone. observeApiData then turns each non-null list in a Success state into
 * an adapter. Item taps come back through gotoDetail, and the detail screen's result decides
 * whether this screen closes and what it hands back to its caller.
 */
package com.ralberia.app.ui.transits

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityTransitsBinding
import com.ralberia.app.model.Data
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import com.ralberia.app.ui.dashboard.MainActivityNew
import com.ralberia.app.ui.transits.adapter.TransitCurrentConjunctionAdapter
import com.ralberia.app.ui.transits.adapter.TransitRecentAdapter
import com.ralberia.app.ui.transits.adapter.TransitTodayAdapter
import com.ralberia.app.ui.transits.adapter.TransitUpcomingAdapter
import com.ralberia.app.utils.DeviceUtil
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class TransitsActivity : Hilt_TransitsActivity<ActivityTransitsBinding, TransitsViewModel>(),
    OnTransitClickedListener {
    /**
     * A property named viewModel would compile to a getter called getViewModel(), clashing on the
     * JVM with the override below, so the getter is renamed.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: TransitsViewModel by viewModels()
    /**
     * Adapters and layout managers stay null until onObserve or a Success state creates them.
     */
    private var todayAdapter: TransitTodayAdapter? = null
    private var upcomingAdapter: TransitUpcomingAdapter? = null
    private var currentConjunctionAdapter: TransitCurrentConjunctionAdapter? = null
    private var recentAdapter: TransitRecentAdapter? = null
    private var mTodayLayoutManager: LinearLayoutManager? = null
    private var mUpcomingLayoutManager: LinearLayoutManager? = null
    private var mCurrentConjunctionLayoutManager: LinearLayoutManager? = null
    private var mRecentLayoutManager: LinearLayoutManager? = null
    /**
     * Handles the result of the login and complete-birth-profile screens; on RESULT_OK the whole
     * task restarts at the dashboard so screens reload with the new sign-in state.
     */
    val startForResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            if (resultCode == RESULT_OK) {
                restartCurrentActivity()
            }
        }

    /**
     * Handles the result of TransitsDetailActivity; a cancelled result leaves this screen open.
     */
    val startForTransitDetail =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val resultCode = result.resultCode
            if (resultCode == RESULT_OK) {
                // The detail's data is passed on only when SKU_ID, QUERY and CATEGORY are all
                // present; with any of them missing the caller gets a bare RESULT_OK.
                if (result.data != null && result.data!!.hasExtra("SKU_ID") &&
                    result.data!!.hasExtra("QUERY") && result.data!!.hasExtra(
                        "CATEGORY"
                    )
                ) {
                    setResult(RESULT_OK, result.data)
                } else {
                    setResult(RESULT_OK)
                }
                finish()
                // Called after finish() so the exit plays the slide-down animation instead of the
                // default one.
                overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
            }
        }

    override fun getViewModel(): TransitsViewModel {
        return viewModel
    }

    override fun getViewBinding(): ActivityTransitsBinding {
        return ActivityTransitsBinding.inflate(layoutInflater)
    }

    /**
     * Runs the whole screen setup: observing, button wiring and, for signed-in users, the data
     * request.
     */
    override fun onObserve() {
        val context: Context = this
        observeApiData()

        binding.icClose.setOnClickListener {
            setResult(RESULT_OK)
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }

        // The empty-string default makes an absent token count as signed out, in which case the
        // main layout is hidden and no request is made.
        val authToken = PreferencesHelper.preferences.getString("auth_token", "")
        if (authToken.equals("", ignoreCase = false)) {
            binding.llNoSignin.visibility = View.VISIBLE
            binding.llMain.visibility = View.GONE
        } else {
            binding.llNoSignin.visibility = View.GONE
            binding.llMain.visibility = View.VISIBLE
            // Each RecyclerView gets its own manager here, before any adapter is attached in
            // observeApiData, because a RecyclerView without a layout manager does not lay out
            // rows.
            mTodayLayoutManager = LinearLayoutManager(context)
            mUpcomingLayoutManager = LinearLayoutManager(context)
            mCurrentConjunctionLayoutManager = LinearLayoutManager(context)
            mRecentLayoutManager = LinearLayoutManager(context)
            binding.rcHappeningTransit.layoutManager = mTodayLayoutManager
            binding.rcUpcomingTransit.layoutManager = mUpcomingLayoutManager
            binding.rcCurrentConjunction.layoutManager = mCurrentConjunctionLayoutManager
            binding.rcTransitRecent.layoutManager = mRecentLayoutManager
            // The results arrive later as a state in observeApiData rather than as a return value.
            viewModel.getTransit(DeviceUtil.deviceTimeZoneID())
        }

        binding.btnAskGuru.setOnClickListener {
            // The token is read again at click time; a signed-in user closes this screen with
            // QUERY=true so the caller can open the question flow.
            val authTkn = PreferencesHelper.preferences.getString("auth_token", "")
            if (authTkn.equals("", ignoreCase = false)) {
                showSignInSignupDialog()
            } else {
                val intent = Intent()
                intent.putExtra("QUERY", true)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
    }

    /**
     * Back behaves like the close icon: RESULT_OK plus the slide-down animation.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    /**
     * Builds a bottom sheet with close, complete-birth-profile and sign-in options; both action
     * buttons launch through startForResult, so finishing either flow with RESULT_OK restarts the
     * app at the dashboard.
     */
    private fun showSignInSignupDialog() {
        val activity = this
        val dialog = BottomSheetDialog(activity, R.style.BottomSheetDialogThemeDarkBg)

        dialog.setContentView(R.layout.popup_compulsory_sign_in_complete_message)

        // The !! assertions require the popup layout to contain all three views; a missing id
        // throws when the sheet is built.
        val icClose = dialog.findViewById<ImageView>(R.id.ic_close)!!
        val btnCompleteBirthProfile = dialog.findViewById<Button>(R.id.btn_complete_birth_profile)!!
        val btnSignIn = dialog.findViewById<Button>(R.id.btn_sign_in)!!

        icClose.setOnClickListener {
            dialog.dismiss()
        }
        btnCompleteBirthProfile.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, CompleteBirthProfileActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }

        btnSignIn.setOnClickListener {
            dialog.dismiss()
            val intent = Intent(activity, LoginActivity::class.java)
            startForResult.launch(intent)
            overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
        dialog.show()
    }

    /**
     * Error and LoadingNotification only toggle the loading indicator; Success fills the four
     * sections independently.
     */
    private fun observeApiData() {
        viewModel.uiState().observe(this) { state: TransitsState? ->
            if (state is TransitsState.Error) {
                hideLoading()
            } else if (state is TransitsState.LoadingNotification) {
                showLoading()
            } else if (state is TransitsState.Success) {
                hideLoading()
                // A null list hides both the section title and its RecyclerView, while an empty
                // non-null list still gets an adapter and simply shows no rows.
                if (state.userModel.transit_happening_today.data != null) {
                    // The activity is passed twice, first as a context and then as the
                    // OnTransitClickedListener that receives item taps.
                    todayAdapter = TransitTodayAdapter(
                        this,
                        state.userModel.transit_happening_today.data as ArrayList<Data>,
                        this
                    )
                    binding.rcHappeningTransit.adapter = todayAdapter
                } else {
                    binding.tvHappeningTransit.visibility = View.GONE
                    binding.rcHappeningTransit.visibility = View.GONE
                }
                if (state.userModel.upcoming_transits.data != null) {
                    upcomingAdapter = TransitUpcomingAdapter(
                        this,
                        state.userModel.upcoming_transits.data as ArrayList<Data>,
                        this
                    )
                    binding.rcUpcomingTransit.adapter = upcomingAdapter
                } else {
                    binding.upcomingTransit.visibility = View.GONE
                    binding.rcUpcomingTransit.visibility = View.GONE
                }
                if (state.userModel.current_conjunctions.data != null) {
                    currentConjunctionAdapter = TransitCurrentConjunctionAdapter(
                        this, state.userModel.current_conjunctions.data as ArrayList<Data>, this
                    )
                    binding.rcCurrentConjunction.adapter = currentConjunctionAdapter
                } else {
                    binding.tvCurrentConjunction.visibility = View.GONE
                    binding.rcCurrentConjunction.visibility = View.GONE
                }
                if (state.userModel.recent_transits.data != null) {
                    recentAdapter = TransitRecentAdapter(
                        this,
                        state.userModel.recent_transits.data as ArrayList<Data>,
                        this
                    )
                    binding.rcTransitRecent.adapter = recentAdapter
                } else {
                    binding.tvTransitRecent.visibility = View.GONE
                    binding.rcTransitRecent.visibility = View.GONE
                }
            }
        }
    }

    /**
     * finishAffinity closes this activity and those below it in the task, so the dashboard starts
     * fresh instead of returning to stale screens.
     */
    private fun restartCurrentActivity() {
        val intent = Intent(this, MainActivityNew::class.java)
        startActivity(intent)
        finishAffinity()
    }

    /**
     * The tapped item travels to the detail screen as a Gson JSON string under the "Transit" extra
     * rather than as a Parcelable.
     */
    override fun gotoDetail(transit: Data) {
        val intent = Intent(this, TransitsDetailActivity::class.java)
        intent.putExtra("Transit", Gson().toJson(transit))
        startForTransitDetail.launch(intent)
    }
}
