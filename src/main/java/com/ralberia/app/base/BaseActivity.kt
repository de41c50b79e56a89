/*
 * Gives activities a shared base that inflates a view binding, owns one loader dialog and offers
 * keyboard and crash-log helpers. onCreate calls getViewBinding, sets its root as content, creates
 * the loader dialog and only then calls onObserve, so observers can already use binding and the
 * loader. showLoading and hideLoading show and cancel that same dialog.
 */
package com.ralberia.app.base

import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import com.google.firebase.crashlytics.FirebaseCrashlytics

abstract class BaseActivity<B : ViewBinding, VM : ViewModel> : AppCompatActivity() {
    lateinit var binding: B
    private lateinit var mCustomLoaderDialog: CustomDialog


    abstract fun getViewBinding(): B
    abstract fun getViewModel(): VM
    abstract fun onObserve()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = getViewBinding()
        setContentView(binding.root)
        // The dialog is created with the flag set to true, and it is lateinit, so calling
        // showLoading or hideLoading before onCreate throws.
        mCustomLoaderDialog = CustomDialog(this, true)
        onObserve()
    }

    fun showLoading() {
        // A destroyed activity can't host a dialog, so nothing is shown; any exception from
        // showing is printed, not rethrown.
        if (!isDestroyed) {
            try {
                if (mCustomLoaderDialog.window != null) {
                    mCustomLoaderDialog.window!!
                        .setBackgroundDrawableResource(android.R.color.transparent)
                    mCustomLoaderDialog.show()
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun hideLoading() {
        mCustomLoaderDialog.cancel()
    }


    fun hideKeyboard() {
        // Nothing happens when no view has focus; otherwise that view's window token identifies
        // the keyboard to hide.
        currentFocus?.let { view ->
            val imm =
                getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    /**
     * The message is wrapped in a new Exception so Crashlytics records it as a non-fatal error.
     */
    fun addFirebaseLog(message: String) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.recordException(java.lang.Exception(message))
    }

}
