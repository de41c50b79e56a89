/*
 * Defines the closed set of results a subscription screen can receive, so a `when` over them can
 * cover every case; each success case carries its payload and each failure case carries a message.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse

sealed class SubscriptionViewState {

    data class SKUListSuccess(val userModel: SKUListResponse) : SubscriptionViewState()
    data class AddConsumablePurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse) :
        SubscriptionViewState()

    data class AddSubscribedPurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse) :
        SubscriptionViewState()

    /**
     * Unlike the two cases above, this one carries a plain String rather than a purchase response.
     */
    data class AddNonQuerySubscribedPurchaseTokenSuccess(val data: String) :
        SubscriptionViewState()

    data class ProfileDetailSuccess(val profile: ProfileData) :
        SubscriptionViewState()

    /**
     * A singleton with no payload, so every feedback success is the same instance.
     */
    object FeedbackSuccess : SubscriptionViewState()
    /**
     * Distinct error types let a consumer tell feedback, subscription and other failures apart by
     * type alone.
     */
    data class FeedbackError(val message: String) : SubscriptionViewState()
    data class SubscriptionError(val message: String) : SubscriptionViewState()


    data class Error(val message: String) : SubscriptionViewState()
}
