/*
 * Gives dialog fragments a shared base that builds the view model and view binding in
 * onCreateView. It removes the title bar and window background and makes the dialog
 * non-cancelable. It then calls onObserve and returns the binding root. onStart sizes the window
 * to 85% of the device width and 90% of the value from RalbeRiaLiteUtils.getHeight.
 */
package com.ralberia.app.base

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.ralberia.app.utils.RalbeRiaLiteUtils
import com.ralberia.app.utils.DeviceUtil

abstract class BaseDialogFragment<B : ViewBinding, VM : ViewModel> : DialogFragment() {
    lateinit var binding: B
    lateinit var viewModel: VM

    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun getDialogViewModel(): VM
    abstract fun onObserve()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view model is assigned before the binding, and both exist before onObserve runs.
        viewModel = getDialogViewModel()
        binding = getViewBinding(inflater, container)
        // Relies on the fragment being shown as a dialog, since dialog is dereferenced with !!.
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        onObserve()
        return binding.root
    }

    fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onStart() {
        super.onStart()
        val height =
            RalbeRiaLiteUtils.getHeight(requireActivity() /* Activity context */) * 0.90
        val width = DeviceUtil.getWidth(requireContext()) * 0.85
        // Example: width 1080 and height value 2000 give a 918 by 1800 window; toInt drops any
        // fraction.
        dialog!!.window!!.setLayout(width.toInt(), height.toInt())
    }

}
