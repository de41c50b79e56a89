/*
 * Acts as the navigator for SettingsViewModel. initView gets the view model, binds it to the
 * layout and registers this activity with it. After that, the view model's calls to the navigator
 * methods open the about or privacy screens, open external web links, show a rate-app dialog, or
 * close the screen.
 */
package com.ralberia.app.ui.settings

import android.content.Intent
import android.net.Uri
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import com.ralberia.app.R
import com.ralberia.base.base.BaseActivity
import databinding.SettingsBinding
import dialog.RateAppDialog
import settings.SettingsNavigator
import settings.SettingsViewModel

class SettingsActivity : BaseActivity<SettingsBinding>(), SettingsNavigator{

    private lateinit var mBinding: SettingsBinding
    private lateinit var mViewModel: SettingsViewModel


    override fun openAboutUs() {
        startActivity(Intent(this, AboutUsActivity::class.java))
    }

    override fun openPrivacyPolicy() {
        startActivity(Intent(this, PrivacyPolicyActivity::class.java))
    }

    override fun initView(mViewDataBinding: ViewDataBinding) {
        mBinding = mViewDataBinding as SettingsBinding


        // ViewModelProviders.of(this) scopes the view model to this activity, so the same instance
        // survives configuration changes. initView registers each newly created activity as its
        // navigator.
        mViewModel = ViewModelProviders.of(this).get(SettingsViewModel::class.java)
        mBinding.setViewModel(mViewModel)

        mViewModel.setNavigator(this)
    }

    override fun openWebsite() {
        // The VIEW action with an http URI lets any installed app that can handle the link open
        // it.
        startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://vendor.example/app/home.php")))
    }

    override fun openCompanionApp() {
        startActivity(Intent("android.intent.action.VIEW", Uri.parse("http://partner.example/companionapp")))
    }

    override fun closeScreen() {
        finish()
    }

    override fun showRateAppDialog() {
        RateAppDialog(this).show(supportFragmentManager, "RateAppDialog")
    }

    override fun getLayoutId(): Int
        = R.layout.layout_settings
}
