/*
 * Supplies CreationExtras for creating a ViewModel. The given producer is used only when it exists
 * and returns non-null. If the producer is absent or returns null, the activity's default
 * ViewModel creation extras are used instead.
 */
package com.ralberia.app.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class MainActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activity: ComponentActivity
) : Function0<CreationExtras?> {
    override fun invoke(): CreationExtras {
        var creationExtras: CreationExtras? = null
        if(extrasProducer != null) {
            creationExtras = extrasProducer.invoke()
            if (creationExtras != null) {
                return creationExtras
            }
        }
        // This fallback also covers a producer that exists but yields null.
        creationExtras = activity.defaultViewModelCreationExtras
        return creationExtras
    }
}
