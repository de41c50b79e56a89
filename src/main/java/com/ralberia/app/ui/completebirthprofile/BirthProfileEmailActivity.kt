/*
 * Screen for completing a birth profile with email: it inflates the
 * ActivityBirthProfileWithEmailBinding layout and supplies CompleteBirthProfileViewModel through
 * its getViewModel and getViewBinding overrides.
 */
package com.ralberia.app.ui.completebirthprofile

import androidx.activity.viewModels
import com.ralberia.app.base.BaseActivity
import com.ralberia.app.databinding.ActivityBirthProfileWithEmailBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class BirthProfileEmailActivity : Hilt_BirthProfileEmailActivity<ActivityBirthProfileWithEmailBinding,CompleteBirthProfileViewModel>(){

    /**
     * Created on first access and scoped to this activity's ViewModelStore, so the same instance
     * survives configuration changes.
     */
    private val lazyViewModel: CompleteBirthProfileViewModel by viewModels()
    override fun getViewModel(): CompleteBirthProfileViewModel {
        return lazyViewModel
    }

    override fun onObserve() {

    }

    override fun getViewBinding(): ActivityBirthProfileWithEmailBinding {
        return ActivityBirthProfileWithEmailBinding.inflate(layoutInflater);
    }
}
