/*
 * Supplies the second welcome page: it inflates WelcomeFragmentTwoBinding and observes nothing.
 * Its SplashViewModel comes from ViewModelProvider(this), so that instance is scoped to this
 * fragment and separate from the activity's.
 */
package com.ralberia.app.ui.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ralberia.app.base.BaseFragment
import com.ralberia.app.databinding.WelcomeFragmentTwoBinding
import com.ralberia.app.ui.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WelcomeFragmentTwo  : Hilt_WelcomeFragmentTwo<WelcomeFragmentTwoBinding, SplashViewModel>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WelcomeFragmentTwoBinding.inflate(inflater, container, false)
    override fun onObserve() {
    }
    override fun getFragmentViewModel(): SplashViewModel {
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }
}
