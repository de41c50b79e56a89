/*
 * Defines the closed set of outcomes that query-related calls can report. The cases cover
 * progress, successes carrying response models or Play Billing purchases, and several error kinds
 * carrying only a message. Because the class is sealed, a when over it can be exhaustive, so
 * adding a case forces every such when to handle it.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.android.billingclient.api.Purchase
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.InAppMessageResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.SKUListResponse
import com.ralberia.app.model.SkuByQueryIdResponse

sealed class QueryViewState {
    /**
     * A singleton with no payload, so every progress signal is the same instance and equal to the
     * last one.
     */
    object QueryInProgress : QueryViewState()
    data class PlaceQuerySuccess(val userModel: QueryDetail) : QueryViewState()
    data class PlaceOfferQuerySuccess(val userModel: QueryDetail) : QueryViewState()
    data class SubscriptionError(val message: String) : QueryViewState()
    data class QueryError(val message: String) : QueryViewState()
    data class SKUListSuccess(val userModel: SKUListResponse) : QueryViewState()
    data class SkuByQueryIdSuccess(val userModel: SkuByQueryIdResponse) : QueryViewState()
    data class AddSubscribedPurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse) :
        QueryViewState()
    data class AddNonQuerySubscribedPurchaseTokenSuccess(val data: String) : QueryViewState()
    /**
     * Error, QueryError, SubscriptionError and FeedbackError each hold just a message but are
     * distinct types, so a when tells them apart by type, not by text.
     */
    data class Error(val message: String) : QueryViewState()
    data class AddConsumablePurchaseTokenSuccess(val data: AndroidSubscriptionPurchaseResponse) :
        QueryViewState()

    data class BirthdayPujaSuccess(val purchase: Purchase) : QueryViewState()

    data class InAppMessageListSuccess(val inAppMessages: InAppMessageResponse) :
        QueryViewState()

    data class InAppMessageRespondSuccess(val message: String) : QueryViewState()

    data class FeedbackError(val message: String) : QueryViewState()

    object FeedbackSuccess : QueryViewState()

    data class ProfileDetailSuccess(val profile: ProfileData) : QueryViewState()
    data class ViewOnlyProfileDetailSuccess(val profile: ProfileData) : QueryViewState()

    data class GetQuerySuccess(val queryResponse: GetQueriesResponse) :
        QueryViewState()

    data class DeleteQuerySuccess(val position: Int) : QueryViewState()

    data class AskQuerySuccess(val userModel: QueryDetail) : QueryViewState()

    data class RateQuerySuccess(val queryDetail: QueryDetail, val position: Int) : QueryViewState()

    /**
     * purchase is a var, so unlike the other fields it can be reassigned after construction. It
     * still takes part in the generated equals and hashCode, so reassigning it changes both.
     */
    data class AskPaidQuerySuccess(val userModel: QueryDetail, var purchase: Purchase) :
        QueryViewState()
}
