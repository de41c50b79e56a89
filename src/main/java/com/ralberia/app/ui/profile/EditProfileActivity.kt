/*
 * Collects a text entry and sends it as a FeedbackRequest through FeedbackViewModel once it passes
 * a length check. If the entry fails the check, the reason is shown as an inline error on the
 * field. The view model's UI state drives the result: Success opens a bottom sheet, and Error
 * shows a red snackbar. onObserve attaches the state observer before the click listeners. The
 * message field passes the failure reason from validate to the send handler.
 */
package com.ralberia.app.ui.profile

import android.widget.ImageView
import androidx.activity.viewModels
import com.ralberia.app.R
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityEditMyBirthBinding
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.ui.feedback.FeedBackState
import com.ralberia.app.ui.feedback.FeedbackViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class EditProfileActivity :
    Hilt_EditProfileActivity<ActivityEditMyBirthBinding, FeedbackViewModel>() {
    public override fun getViewBinding(): ActivityEditMyBirthBinding =
        ActivityEditMyBirthBinding.inflate(layoutInflater)

    private val feedbackViewModel: FeedbackViewModel by viewModels()
    override fun getViewModel(): FeedbackViewModel = feedbackViewModel

    /**
     * The observer is registered before the send listener is attached, so a state change from any
     * send is handled.
     */
    override fun onObserve() {
        observeApiData()
        binding.tvSend.setOnClickListener {
            if (validate()) {
                val request = FeedbackRequest()
                request.feedback = binding.edtFeedback.text.toString()
                getViewModel().sendFeedBack(request)
            } else {
                // Shows the reason that validate stored just before returning false.
                binding.edtFeedback.error = message
            }
        }
        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Holds the reason for the latest failed validate call. It is read only by the send handler,
     * so it is meaningful only right after validate returns false.
     */
    var message: String = ""
    fun validate(): Boolean {
        // Worked cases: an empty field gives empty_edit_info, a 10-character entry gives
        // invalid_profile_edit_length, and 15 or more characters returns true.
        if (binding.edtFeedback.text.toString().length == 0) {
            message =getString(R.string.empty_edit_info)
            return false
        } else if (binding.edtFeedback.text.toString().length < 15) {
            message = getString(R.string.invalid_profile_edit_length)
            return false
        }
        return true
    }

    private fun showSnackBar(message: String) {
        Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
            .setBackgroundTint(
                resources.getColor(
                    R.color.red,
                    null
                )
            ).setTextColor(resources.getColor(R.color.white, null)).show()
    }

    private fun observeApiData() {
        // The observer is tied to this activity's lifecycle, and any state other than Success or
        // Error is ignored.
        getViewModel().uiState().observe(this) { state ->
            when (state) {
                is FeedBackState.Success -> {
                    showFeedbackSubmitSuccess()
                }
                is FeedBackState.Error -> showSnackBar(state.message)
                else -> {}
            }
        }
    }

    private fun showFeedbackSubmitSuccess() {
        val bottomSheetDialog =
            BottomSheetDialog(this, R.style.BottomSheetDialogThemeDarkBg)
        bottomSheetDialog.setContentView(R.layout.popup_edit_my_birth)

        // The !! throws a NullPointerException if the inflated layout has no ic_close view.
        val btnContinue = bottomSheetDialog.findViewById<ImageView>(R.id.ic_close)!!

        btnContinue.setOnClickListener {
            bottomSheetDialog.dismiss()
        }

        bottomSheetDialog.show()
    }


}
