/*
 * Hides loading, then branches on the activity's subscription flag. A subscribed user goes
 * straight on with the purchase. Otherwise SubscriptionInfoActivity opens with the selected query
 * id as "QUERY_ID", launched through the activity's result launcher with a slide-up animation.
 */
package com.ralberia.app.ui.dashboard

import android.content.Intent
import com.ralberia.app.R

class MainActivityNewObserveApiDataSubscriptionRunnable(private val activity: MainActivityNew) :
    Runnable {
    override fun run() {
        activity.hideLoading()
        if (activity.isSubscribed) {
            activity.continuePurchase()
        } else {
            val subscriptionIntent =
                Intent(activity, SubscriptionInfoActivity::class.java)
            subscriptionIntent.putExtra("QUERY_ID", activity.selected_query_id)
            activity.startForSubscriptionResult.launch(subscriptionIntent)
            activity.overridePendingTransition(R.anim.bottom_up, R.anim.nothing)
        }
    }
}
