/*
 * Asks the activity's view model to reload the SKU list, then the profile.
 */
package com.ralberia.app.ui.dashboard

class MainActivityNewStartForSubscriptionResultRefreshRunnable(private val activity: MainActivityNew) :
    Runnable {
    override fun run() {
        activity.viewModel.getSkuList()
        activity.viewModel.getProfile()
    }
}
