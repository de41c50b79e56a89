/*
 * Shows one in-app message as a rounded image inside a dialog and reports how the user answered
 * it. onObserve sets up the image and two click handlers: tapping the image reports "accepted"
 * with the message's action URL, while the close button reports "rejected" with an empty URL, and
 * both then dismiss.
 */
package com.ralberia.app.ui.splash

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.ralberia.app.base.BaseDialogFragment
import com.ralberia.app.databinding.LayoutInappMsgDialogBinding
import com.ralberia.app.model.InAppMessageData
import com.ralberia.app.ui.dashboard.fragments.QueryViewModel
import com.bumptech.glide.Glide
import com.google.android.material.shape.CornerFamily
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseDialogFragment::class)
class InAppMessageDialog(
    private var mContext: Context? = null,
    private val mInAppMessage: InAppMessageData? = null,
    private val mListener: OnInAppRespondListener? = null
) :
    Hilt_InAppMessageDialog<LayoutInappMsgDialogBinding, QueryViewModel>() {

    /**
     * Scoped to this dialog's own ViewModelStore, so the view model lives and is cleared with the
     * dialog.
     */
    override fun getDialogViewModel(): QueryViewModel =
        ViewModelProvider(this as ViewModelStoreOwner)[QueryViewModel::class.java]

    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?):
            LayoutInappMsgDialogBinding =
        LayoutInappMsgDialogBinding.inflate(inflater, container, false)

    override fun onObserve() {
        // Recreated by the system (rotation, process restore), the dialog has no message: it
        // closes, and the home, connecting to billing again, asks for its messages anew.
        if (mInAppMessage == null) {
            dismiss()
            return
        }
        // Rebuilds the current shape model so only the four corner radii change, each rounded by
        // 20.
        binding.imgInappMessage.shapeAppearanceModel =
            binding.imgInappMessage.shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, 20f)
                .setTopRightCorner(CornerFamily.ROUNDED, 20f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 20f)
                .setBottomLeftCorner(CornerFamily.ROUNDED, 20f)
                .build()
        // Uses the fragment's context when none was passed in; the URL is a fixed storage prefix
        // followed by the message's image_url.
        Glide.with(mContext ?: requireContext())
            .load("https://storage.example/profile-pics/original/" + mInAppMessage.image_url)
            .into(binding.imgInappMessage)
        binding.imgClose.setOnClickListener {
            // The listener is optional; with none set, the dialog still closes.
            mListener?.onResponded(mInAppMessage.id, "rejected", "")
            dismiss()
        }
        binding.imgInappMessage.setOnClickListener {
            mListener?.onResponded(mInAppMessage.id, "accepted", mInAppMessage.action_url)
            dismiss()
        }
    }
}
