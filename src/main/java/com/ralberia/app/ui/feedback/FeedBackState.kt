/*
 * Sealed set of results the feedback screen can observe: plain success, an error message, a
 * purchase-token success carrying its response, or a subscription error.
 */
package com.ralberia.app.ui.feedback

import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse

sealed class FeedBackState {
    object Success : FeedBackState();
    data class Error(val message: String) : FeedBackState()
    data class AddConsumablePurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse) :
        FeedBackState()

    data class SubscriptionError(val message: String) : FeedBackState()
}
