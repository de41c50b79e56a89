/*
 * Hides the loading indicator, then continues the purchase on MainActivityNew.
 */
package com.ralberia.app.ui.dashboard

class MainActivityNewObserveApiDataContinueRunnable(private val activity: MainActivityNew) :
    Runnable {
    override fun run() {
        activity.hideLoading()
        activity.continuePurchase()
    }
}
