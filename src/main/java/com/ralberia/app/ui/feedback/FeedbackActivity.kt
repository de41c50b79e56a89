/*
 * Shows a customer-care screen where the user either submits written feedback through the view
 * model or hands the text to an e-mail app. onObserve first subscribes to the view model's state.
 * It then picks the mode from the stored auth token and profile flag, and wires the buttons. The
 * send button reads the mode back from the no-login view's visibility, so that visibility links
 * setup and clicks. A successful submission clears the field and opens a bottom sheet, and an
 * error shows a red snackbar.
 */
package com.ralberia.app.ui.feedback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.databinding.ActivityCustomerCareBinding
import com.ralberia.app.model.FeedbackRequest
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class FeedbackActivity : Hilt_FeedbackActivity<ActivityCustomerCareBinding, FeedbackViewModel>() {
    private val viewModelLazy by viewModels<FeedbackViewModel>()
    /**
     * Holds the latest validation error: validate() sets it and the send handler shows it on the
     * field.
     */
    var message = ""


    override fun getViewModel(): FeedbackViewModel {
        return viewModelLazy
    }

    override fun getViewBinding(): ActivityCustomerCareBinding {
        return ActivityCustomerCareBinding.inflate(layoutInflater)
    }

    override fun onObserve() {
        observeApiData()
        // A missing or empty token counts as logged out and shows the no-login notice, the same as
        // the flagged-profile case.
        if (PreferencesHelper.preferences.getString("auth_token", "") != "") {
            // Logged-in users without a completed signup profile still go through e-mail support
            if (!PreferencesHelper.preferences.getBoolean("_profile_without_login_signup", false)) {
                binding.tvNoLogin.visibility = View.GONE
                binding.tvFeedbackInfo.visibility = View.VISIBLE
            } else {
                binding.tvNoLogin.visibility = View.VISIBLE
                binding.tvFeedbackInfo.visibility = View.GONE
            }
        } else {
            binding.tvNoLogin.visibility = View.VISIBLE
            binding.tvFeedbackInfo.visibility = View.GONE
        }
        binding.icBack.setOnClickListener {
            finish()
        }
        binding.tvSend.setOnClickListener {
            // The mode is not stored separately, so anything that changes tvNoLogin's visibility
            // also changes what this button does.
            if (binding.tvNoLogin.visibility == View.VISIBLE){
                sendEmail()
            } else {
                // Only valid text reaches the view model; the result comes back through
                // observeApiData.
                if (validate()) {
                    val request = FeedbackRequest()
                    request.feedback = binding.edtFeedback.text.toString()
                    getViewModel().sendFeedBack(request)
                } else {
                    binding.edtFeedback.error = message
                }
            }

        }

    }

    fun validate(): Boolean {
        if (binding.edtFeedback.text.toString().isEmpty()) {
            message = getString(R.string.empty_feedback)
            return false
        } else if (binding.edtFeedback.text.toString().length < 30) {
            message = getString(R.string.invalid_feedback_length)
            return false
        }
        return true
    }

    private fun sendEmail() {
        // The mailto selector limits the chooser to apps that handle mailto, while the ACTION_SEND
        // intent carries the recipient, subject and text as extras.
        val selectorIntent = Intent(Intent.ACTION_SENDTO)
        // Each part is encoded so spaces or '&' in the feedback cannot break the URI query.
        selectorIntent.data = Uri.parse(
            "mailto:" + Uri.encode("support@mail.example") + "?subject=" + Uri.encode(
                "Need customer care support"
            ) + "&body=" + Uri.encode(
                binding.edtFeedback.text.toString()
            )
        )
        val emailIntent = Intent(Intent.ACTION_SEND)
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf<String>("support@mail.example"))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Need customer care support")
        emailIntent.putExtra(Intent.EXTRA_TEXT, binding.edtFeedback.text.toString())
        emailIntent.selector = selectorIntent
        try {
            // The field is cleared before the chooser opens; the text was already copied into both
            // intents, so the mail keeps it.
            binding.edtFeedback.setText("")
            startActivity(Intent.createChooser(emailIntent, "Send mail.."))
        } catch (e: ActivityNotFoundException) {
            // This is reached when no installed app handles the intent.
            showSnackBar("There are no email clients installed.")
        }
    }

    private fun showSnackBar(message: String) = Snackbar.make(
        binding.root,
        message,
        Snackbar.LENGTH_LONG
    ).setBackgroundTint(
        resources.getColor(R.color.red)
    ).setTextColor(resources.getColor(R.color.white)).show()


    private fun observeApiData() {
        // Passing the activity as lifecycle owner means states arrive only while it is active;
        // states other than Success and Error are ignored.
        getViewModel().uiState().observe(this) { state ->
            when (state) {
                is FeedBackState.Success -> {
                    showFeedbackSubmitSuccess()
                }
                is FeedBackState.Error -> {
                    showSnackBar(state.message)
                }
                else -> {}
            }
        }
    }

    private fun showFeedbackSubmitSuccess() {
        binding.edtFeedback.setText("")
        val dialog = BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        dialog.setContentView(R.layout.popup_customer_care_message_submit)
        // The !! throws if the popup layout has no ic_close view.
        dialog.findViewById<ImageView>(R.id.ic_close)!!.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
}
