/*
 * Supplies the activity's default ViewModelProvider.Factory on demand, reading it from the
 * activity each time invoke runs rather than at construction.
 */
package com.ralberia.app.ui.completebirthprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class CompleteBirthProfileActivitySpecialInlinedViewModelsDefault1(private val activity:
    ComponentActivity) : Function0<ViewModelProvider.Factory> {
  override operator fun invoke(): ViewModelProvider.Factory  {
    return activity.defaultViewModelProviderFactory
  }
}
