/*
 * Shows the gold congratulation layout and offers only ways to leave it: the close icon, the
 * continue button and the back key each set RESULT_OK and finish, so the caller gets the same
 * result whichever one is used.
 */
package com.ralberia.app.ui.dashboard.fragments

import androidx.activity.viewModels
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityCongratulationGoldBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class QueryInfoGoldActivity : Hilt_QueryInfoGoldActivity<ActivityCongratulationGoldBinding, SubscriptionViewModel>(){

    var sku_id = ""
    var purchase_token = ""

    /**
     * Renames the property's getter, because its default JVM name getViewModel would clash with
     * the getViewModel override below.
     */
    @get:JvmName("lazyViewModel")
    private val viewModel: SubscriptionViewModel by viewModels()

    override fun getViewModel(): SubscriptionViewModel = viewModel

    override fun getViewBinding(): ActivityCongratulationGoldBinding {
        return ActivityCongratulationGoldBinding.inflate(layoutInflater)
    }

    override fun onObserve() {
        binding.imgClose.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }

        binding.btnContinue.setOnClickListener {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        finish()
    }

}
