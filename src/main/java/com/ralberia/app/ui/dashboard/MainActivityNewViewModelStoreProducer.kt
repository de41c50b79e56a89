/*
 * Returns the activity's ViewModelStore, read on each call, so ViewModels live in that activity's
 * store.
 */
package com.ralberia.app.ui.dashboard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class MainActivityNewViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore?> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
