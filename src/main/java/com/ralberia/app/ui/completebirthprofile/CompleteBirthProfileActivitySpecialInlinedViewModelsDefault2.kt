/*
 * Supplies the activity's ViewModelStore on demand, reading it from the activity each time invoke
 * runs.
 */
package com.ralberia.app.ui.completebirthprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class CompleteBirthProfileActivitySpecialInlinedViewModelsDefault2(private val activity:
    ComponentActivity) : Function0<ViewModelStore> {
  override operator fun invoke(): ViewModelStore  {
    return activity.viewModelStore
  }
}
