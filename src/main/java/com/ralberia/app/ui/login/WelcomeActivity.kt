/*
 * Shows the welcome layout, and when its action button is tapped it opens MainScreen and finishes
 * itself.
 */
package com.ralberia.app.ui.login

import android.content.Intent
import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralberia.app.R
import com.ralberia.app.ui.home.MainScreen
import com.ralberia.base.base.BaseActivity
import app.binding.ButtonBindingBase

class WelcomeActivity : BaseActivity<ButtonBindingBase>() {

    private lateinit var mBinding: ButtonBindingBase

    private fun navigateToMainScreen(view: View) {
        startActivity(Intent(this, MainScreen::class.java))
        // Finishing here keeps the welcome screen off the back stack, so Back from MainScreen does
        // not return to it.
        finish()
    }

    override fun initView(mViewDataBinding: ViewDataBinding) {
        mBinding = mViewDataBinding as ButtonBindingBase
        mBinding.lifecycleOwner = this

        mBinding.btnAction.setOnClickListener { v -> navigateToMainScreen(v)}
    }

    override fun getLayoutId(): Int
        = R.layout.layout_welcome
}
