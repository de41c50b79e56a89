/*
 * Supplies the first welcome page: it inflates WelcomeFragmentOneBinding and observes nothing. Its
 * SplashViewModel comes from ViewModelProvider(this), so that instance is scoped to this fragment
 * and separate from the activity's.
 */
package com.ralberia.app.ui.welcome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ralberia.app.base.BaseFragment
import com.ralberia.app.databinding.WelcomeFragmentOneBinding
import com.ralberia.app.ui.splash.SplashViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class WelcomeFragmentOne : Hilt_WelcomeFragmentOne<WelcomeFragmentOneBinding, SplashViewModel>() {
    override fun getViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        WelcomeFragmentOneBinding.inflate(inflater, container, false)
    override fun onObserve() {
    }
    override fun getFragmentViewModel(): SplashViewModel {
        return ViewModelProvider(this)[SplashViewModel::class.java]
    }
}
