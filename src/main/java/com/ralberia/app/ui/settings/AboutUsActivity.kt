/*
 * Shows the about-us layout. In initView the binding comes from the base class, and a click on the
 * toolbar icon finishes the activity.
 */
package com.ralberia.app.ui.settings

import android.view.View
import androidx.databinding.ViewDataBinding
import com.ralberia.app.R
import com.ralberia.base.base.BaseActivity
import app.binding.ToolbarLayoutBinding

class AboutUsActivity : BaseActivity<ToolbarLayoutBinding>(){

    private lateinit var mBinding: ToolbarLayoutBinding


    override fun initView(mViewDataBinding: ViewDataBinding){
        mBinding = mViewDataBinding as ToolbarLayoutBinding
        mBinding.lifecycleOwner = this


        mBinding.icon.setOnClickListener { v -> onCloseClicked(v) }
    }

    private fun onCloseClicked(v: View) {
        finish()
    }


    override fun getLayoutId(): Int
        = R.layout.layout_about_us
}
