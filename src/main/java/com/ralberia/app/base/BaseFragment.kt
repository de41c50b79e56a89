/*
 * Gives fragments a shared base that keeps the host activity from onAttach to onDetach and uses it
 * to build a loader dialog. onCreateView sets the view model, then the binding, then the dialog.
 * It calls onObserve last, so subclasses can use all three there. showLoading and hideLoading
 * reuse that one dialog.
 */
package com.ralberia.app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class BaseFragment<B : ViewBinding, VM : ViewModel> : Fragment() {

    lateinit var binding: B
    open lateinit var viewModel: VM
    private var customDialog: CustomDialog? = null
    private var mActivity: FragmentActivity? = null


    abstract fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?): B
    abstract fun getFragmentViewModel(): VM
    abstract fun onObserve()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel = getFragmentViewModel()
        binding = getViewBinding(inflater, container)
        // onAttach runs before onCreateView in the fragment lifecycle, so mActivity is set when
        // this dereferences it.
        customDialog = CustomDialog(mActivity!!, true)
        onObserve()
        return binding.root
    }


    fun showToastMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mActivity = activity
    }

    override fun onDetach() {
        // Drops the activity reference once the fragment is detached from it.
        mActivity = null
        super.onDetach()
    }

    /**
     * Only valid after onCreateView, because customDialog stays null until then and the !! would
     * throw.
     */
    protected fun showLoading() {
        if (customDialog!!.window != null) {
            customDialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
            customDialog!!.show()
        }
    }

    protected fun hideLoading() {
        customDialog!!.cancel()
    }
}
