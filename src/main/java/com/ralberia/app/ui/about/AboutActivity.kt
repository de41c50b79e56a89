/*
 * Runs an about screen whose buttons hand the user off to other apps through intents: a mail
 * client or in-app feedback form, the browser, the store listing, or two companion apps. The class
 * gives its base its binding and view model through getViewBinding and getViewModel, and wires
 * every button in onObserve. Closing by the icon or by back finishes with the same slide-down
 * animation pair.
 */
package com.ralberia.app.ui.about

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityWelcomePageBinding
import com.ralberia.app.ui.feedback.FeedbackActivity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AboutActivity : Hilt_AboutActivity<ActivityWelcomePageBinding, AboutViewModel>() {


    /**
     * Renames the property's JVM getter, which would otherwise clash with the getViewModel()
     * override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: AboutViewModel by viewModels()


    /**
     * Hands back the activity-scoped instance the viewModels() delegate creates on first access.
     */
    override fun getViewModel(): AboutViewModel {
        return viewModel
    }

    /**
     * Inflates a new binding on every call, so the caller must keep the one it uses.
     */
    override fun getViewBinding(): ActivityWelcomePageBinding {

        return ActivityWelcomePageBinding.inflate(layoutInflater)

    }

    private fun initBottomSheetBehavior() {
        val mBottomSheetBehavior: BottomSheetBehavior<View> =
            BottomSheetBehavior.from(binding.llMain)
        mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        mBottomSheetBehavior.skipCollapsed = true
        mBottomSheetBehavior
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        finish()
                        overridePendingTransition(0, 0)
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }
            })
    }

    override fun onObserve() {
        binding.apply {


            // Uses the same animation pair as onBackPressed, so both exits slide the screen down.
            icClose.setOnClickListener {

                finish()
                overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
            }

            btnEmail.setOnClickListener {
                // Logged-in users get the in-app feedback form, others an e-mail
                if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
                    startActivity(Intent(this@AboutActivity, FeedbackActivity::class.java))
                } else {
                    sendEmail()
                }
            }

            btnWebsite.setOnClickListener {
                openBrowser()
            }

            eventBtnPrivacyPolicy.setOnClickListener {
                openPrivacyPolicy()
            }

            // openOtherApps launches this package if it is installed, else opens its store page.
            btnMeetCompatible.setOnClickListener {
                openOtherApps("com.ralberia.astropod")
            }

            btnAskGuru.setOnClickListener {
                openOtherApps("com.whiterabbit.mypocketastrologer.ralberia")
            }

            btnRateReview.setOnClickListener {
                // The market: scheme targets this app's own store listing; a toast replaces the
                // crash if no app handles it.
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(this@AboutActivity, " unable to find market app", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    /**
     * super is not called, so back only finishes the activity with the slide-down animation.
     */
    override fun onBackPressed() {
        finish()
        overridePendingTransition(R.anim.nothing, R.anim.bottom_down)
    }

    private fun sendEmail() {
        //send msg to email address
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        selectorIntent.data = Uri.parse(
            "mailto:" + Uri.encode("support@mail.example") +
                    "?subject=" + Uri.encode("Need customer care support") +
                    "&body=" + Uri.encode("")
        )
        // The extras travel on ACTION_SEND, while the mailto selector limits the offered apps to
        // those that handle mailto links.
        val intent = Intent(Intent.ACTION_SEND)
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mail.example"))
        intent.putExtra(Intent.EXTRA_SUBJECT, "Need customer care support")
        intent.putExtra(Intent.EXTRA_TEXT, "")
        intent.selector = selectorIntent
        try {
            // If no app resolves, the ActivityNotFoundException is shown as a snackbar instead.
            startActivity(Intent.createChooser(intent, "Send mail.."))
        } catch (ex: ActivityNotFoundException) {
            showSnackBar("There are no email clients installed.")
        }
    }

    private fun showSnackBar(msg: String) {
        // Anchored to the binding root, with a red background and white text for the error
        // message.
        val snackbar: Snackbar = Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG)
        val snack = snackbar.setBackgroundTint(resources.getColor(R.color.red))
        snack.setTextColor(resources.getColor(R.color.white)).show()
    }

    private fun openBrowser() {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse("https://site.example")
        startActivity(openURL)
    }

    private fun openPrivacyPolicy() {
        val openURL = Intent(Intent.ACTION_VIEW)
        openURL.data = Uri.parse("http://policy.example/terms_and_conditions")
        startActivity(openURL)
    }

    //open compatible and ask app
    private fun openOtherApps(packagename: String) {
        // Stays null when the package is not installed, because NameNotFoundException is caught
        // and only logged.
        var info: ApplicationInfo? = null
        try {
            info = packageManager.getApplicationInfo(packagename, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        // Not installed leads to the store web page for that package; installed launches its entry
        // activity.
        if (info == null) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packagename")
                )
            )
        } else {
            val intent = packageManager.getLaunchIntentForPackage(packagename)
            startActivity(intent)
        }
    }


}
