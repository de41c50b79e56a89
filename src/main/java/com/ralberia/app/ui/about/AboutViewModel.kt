package com.ralberia.app.ui.about

import com.ralberia.app.base.BaseViewModel
import javax.inject.Inject

/**
 * Holds no state of its own; it supplies the view-model type the activity's base class requires.
 */
class AboutViewModel @Inject constructor(): BaseViewModel<AboutState>() {
}
