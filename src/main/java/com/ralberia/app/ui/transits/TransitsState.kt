/*
 * Defines the closed set of outcomes the transits UI can receive: loading and in-progress markers,
 * successes carrying their loaded model, and errors carrying a message string.
 */
package com.ralberia.app.ui.transits

import com.android.billingclient.api.Purchase
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.SKUListResponse
import com.ralberia.app.model.TransitsResponse

/**
 * Being sealed, a when expression over these states can be exhaustive without an else branch, so
 * adding a subclass forces every such expression to handle it.
 */
sealed class TransitsState {
    object LoadingNotification : TransitsState()
    data class ProfileDetailSuccess(val profile: ProfileData): TransitsState()
    data class Success(val userModel : TransitsResponse) : TransitsState()
    data class Error(val message:String) : TransitsState()
    data class SubscriptionError(val message:String) : TransitsState()
    object QueryInProgress: TransitsState()
    data class PlaceQuerySuccess(val userModel : QueryDetail): TransitsState()
    /**
     * Purchase is a var included in equals and hashCode, so reassigning it changes this state's
     * equality.
     */
    data class AskPaidQuerySuccess(val userModel : QueryDetail, var purchase: Purchase): TransitsState()
    data class QueryError(val message:String) : TransitsState()
    data class FeedbackError(val message:String) : TransitsState()
    data class AddConsumablePurchaseTokenSuccess(val data : AndroidSubscriptionPurchaseResponse) : TransitsState()

    data class AddSubscribedPurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse): TransitsState()

    /**
     * Holds a plain String, unlike the two token successes above, which hold a response model.
     */
    data class AddNonQuerySubscribedPurchaseTokenSuccess(val data: String): TransitsState()

    data class SKUListSuccess(val userModel: SKUListResponse): TransitsState()

    object FeedbackSuccess: TransitsState()
}
