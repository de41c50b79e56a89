/*
 * Supplies CreationExtras for building a view model: the extrasProducer's result when it gives
 * one, otherwise the activity's default creation extras.
 */
package com.ralberia.app.ui.completebirthprofile

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CompleteBirthProfileActivitySpecialInlinedViewModelsDefault3(private val extrasProducer:
    (() -> CreationExtras?)?, private val activity: ComponentActivity) : Function0<CreationExtras>
    {
  override operator fun invoke(): CreationExtras  {
      // A missing producer and a producer that returns null both fall back to the default extras.
      if(extrasProducer!=null)
          extrasProducer.invoke()?.let { return it }
      return activity.defaultViewModelCreationExtras

  }
}
