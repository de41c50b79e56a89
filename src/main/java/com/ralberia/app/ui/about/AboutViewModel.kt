/*
 * Empty Hilt-injected view model that ties the about screen's base to AboutState.
 */
package com.ralberia.app.ui.about

import com.ralberia.app.base.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AboutViewModel @Inject constructor(): BaseViewModel<AboutState>() {
}
