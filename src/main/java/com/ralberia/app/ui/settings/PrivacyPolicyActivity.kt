/*
 * Shows a fixed web page in a WebView with a progress bar. The bar is hidden once loading reports
 * completion, and a back button finishes the activity.
 */
package com.ralberia.app.ui.settings

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import com.ralberia.app.R
import com.ralberia.base.base.BaseActivity
import app.binding.AbstractWebBinding

class PrivacyPolicyActivity: BaseActivity<AbstractWebBinding>(){

    private lateinit var mBinding: AbstractWebBinding

    override fun initView(mViewDataBinding: ViewDataBinding) {
        mBinding = mViewDataBinding as AbstractWebBinding
        mBinding.lifecycleOwner = this

        mBinding.webView.loadUrl("http://legal.example/terms_and_conditions")
        // The chrome client is attached after loadUrl has already started. Only a progress value
        // of exactly 100 hides the bar, so the bar stays visible if loading never reaches 100.
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    mBinding.progressBar.visibility = View.GONE
                }
            }
        }

        mBinding.backButton.setOnClickListener { v -> onCloseClicked(v) }
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    override fun getLayoutId(): Int
        = R.layout.layout_privacy_policy
}
