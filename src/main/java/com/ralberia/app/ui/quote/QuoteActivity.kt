/*
 * Shows the daily quote screen. For a signed-in user it asks the view model for quotes and renders
 * each QuoteState it observes; otherwise it shows a text whose tappable spans lead to the login
 * and birth profile screens. The same text view doubles as the error message area, so it and the
 * quote view are switched together in every branch. Two cards open other apps by package name,
 * falling back to their store page. Closing, by button or by back, finishes with a slide-down exit
 * animation.
 */
package com.ralberia.app.ui.quote

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityDailyQuotesBinding
import com.ralberia.app.ui.completebirthprofile.CompleteBirthProfileActivity
import com.ralberia.app.ui.completebirthprofile.LoginActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * The annotation's argument names the real superclass, and Hilt generates Hilt_QuoteActivity on
 * top of BaseActivity so dependencies are injected before use.
 */
@AndroidEntryPoint(BaseActivity::class)
class QuoteActivity : Hilt_QuoteActivity<ActivityDailyQuotesBinding, QuoteViewModel>() {

    /**
     * Renaming the getter keeps the property from clashing on the JVM with the getViewModel()
     * override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: QuoteViewModel by viewModels()

    override fun getViewModel(): QuoteViewModel = viewModel

    override fun getViewBinding(): ActivityDailyQuotesBinding =
        ActivityDailyQuotesBinding.inflate(layoutInflater)

    override fun onObserve() {
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayShowTitleEnabled(true)
        // Observation starts here, before the quote request further down is made.
        observeApiData()
        binding.collapsingToolbar.isTitleEnabled = true
        binding.imgClose.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
        }
        // An absent or empty stored auth token counts as signed out: the prompt is shown, the
        // quote hidden, and no request is sent.
        if (PreferencesHelper.preferences.getString("auth_token", "") == "") {
            binding.desSignInCompleteRequest.visibility = View.VISIBLE
            binding.tvQuotes.visibility = View.GONE
        } else {
            viewModel.getQuotes()
            binding.desSignInCompleteRequest.visibility = View.GONE
            binding.tvQuotes.visibility = View.VISIBLE
        }

        val text = getString(R.string.quotes_if_not_login_txt)
        val ss = SpannableString(text)

        // Opens the login screen when the sign-in part of the text is tapped
        val clickableLogin: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val loginIntent = Intent(this@QuoteActivity, LoginActivity::class.java)
                startActivity(loginIntent)

            }
        }

        // Opens the birth profile screen when the profile part of the text is tapped
        val clickableCompleteReq: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

                val completeReq = Intent(this@QuoteActivity, CompleteBirthProfileActivity::class.java);
                startActivity(completeReq)
            }
        }
        // These are character offsets into the string resource, so they must move if its wording
        // changes; setSpan throws if an end lies past the text's length.
        ss.setSpan(clickableLogin, 40, 49, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(clickableCompleteReq, 92, 116, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.desSignInCompleteRequest.text = ss
        // Without LinkMovementMethod the text view would not deliver taps to the ClickableSpans.
        binding.desSignInCompleteRequest.movementMethod = LinkMovementMethod.getInstance()

        binding.cvAds.setOnClickListener {
            openOtherApps("com.ralberia.astropod")
        }
        binding.cvRalberiaPremium.setOnClickListener {
            openOtherApps("com.whiterabbit.mypocketastrologer.ralberia")
        }
    }

    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun observeApiData() {
        viewModel.uiState().observe(this, Observer {
            when (it) {
                is QuoteState.LoadingQuote -> {
                    showLoading()
                }
                is QuoteState.Error -> {
                    hideLoading()
                    binding.tvQuotes.visibility = View.GONE
                    binding.desSignInCompleteRequest.visibility = View.VISIBLE
                    // A fixed message replaces the spannable text, so the tappable spans are gone
                    // from the view after an error.
                    binding.desSignInCompleteRequest.text = "Quote is not available for today."
                }
                is QuoteState.Success -> {
                    hideLoading()
                    binding.tvQuotes.visibility = View.VISIBLE
                    // Renders the quote, a blank line, then the author.
                    binding.tvQuotes.text = it.userModel.quote + "\n\n By: " + it.userModel.author
                    binding.desSignInCompleteRequest.visibility = View.GONE
                }
            }
        })
    }

    /**
     * Opens the installed app with the given package name, or its store page when the package
     * manager cannot find it.
     */
    private fun openOtherApps(packagename: String) {
        val launchIntent: Intent?
        var app: ApplicationInfo? = null
        try {
            // Throws NameNotFoundException when the package is not installed, leaving app null so
            // the store branch runs.
            app = packageManager.getApplicationInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (app == null) {
            val marketIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(
                    "https://play.google.com/store/apps/details?id=" +
                            packagename)
            )
            startActivity(marketIntent)
        } else {
            launchIntent =
                    packageManager.getLaunchIntentForPackage(packagename)
            startActivity(launchIntent)
        }
    }
}
