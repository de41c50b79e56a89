/*
 * Shows the terms and conditions page in a web view under a fixed title, hides the progress bar
 * once the page reports full progress, and closes the screen when the back button is tapped.
 */
package com.ralberia.app.ui.signup

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.databinding.ViewDataBinding
import app.binding.AbstractWebBinding
import com.ralberia.app.R
import com.ralberia.base.base.BaseActivity

class TermsNConditionActivity : BaseActivity<AbstractWebBinding>() {
    private lateinit var mBinding : AbstractWebBinding

    override fun getLayoutId(): Int {
        return R.layout.layout_privacy_policy
    }

    override fun initView(mViewDataBinding: ViewDataBinding?) {
        // The cast relies on the base class passing the binding inflated from getLayoutId; any
        // other binding type throws a ClassCastException here.
        mBinding = mViewDataBinding as AbstractWebBinding
        mBinding.lifecycleOwner = this

        mBinding.titleText.text = "Terms and Condition"

        mBinding.webView.loadUrl("http://app.example/terms_and_conditions")

        mBinding.webView.webChromeClient = object : WebChromeClient(){
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                // Intermediate progress values leave the bar showing, so it disappears only once
                // loading reports completion.
                if (newProgress == 100)
                    mBinding.progressBar.visibility = View.GONE
            }
        }
        mBinding.backButton.setOnClickListener {
            finish()
        }
    }
}
