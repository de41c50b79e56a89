/*
 * Continues the purchase on MainActivityNew and leaves the loading state as it is.
 */
package com.ralberia.app.ui.dashboard

class MainActivityNewStartForSubscriptionResultContinueRunnable(private val activity: MainActivityNew) :
    Runnable {
    override fun run() {
        activity.continuePurchase()
    }
}
