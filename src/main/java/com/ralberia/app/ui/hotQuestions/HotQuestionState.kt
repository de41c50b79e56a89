/*
 * Describes each outcome the hot-questions screen can show: placing free or paid queries, SKU
 * lists, purchase-token registration, feedback, notification loading, hot-question lists and
 * profile loading. Because the class is sealed, every subtype is declared here, so a `when` over a
 * state can cover all cases without an else branch.
 */
package com.ralberia.app.ui.hotQuestions

import com.android.billingclient.api.Purchase
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.HotQuestionResponse
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.SKUListResponse

sealed class HotQuestionState {
    data class QueryError(val message: String) : HotQuestionState()
    data class SKUListSuccess(val userModel: SKUListResponse) : HotQuestionState()
    data class PlaceQuerySuccess(val userModel: QueryDetail) : HotQuestionState()
    /**
     * Pairs the placed query with its billing Purchase; purchase is a var, so it can be replaced
     * after the state is built.
     */
    data class AskPaidQuerySuccess(
        val userModel: QueryDetail,
        var purchase: Purchase
    ) : HotQuestionState()
    object QueryInProgress : HotQuestionState()

    data class AddSubscribedPurchaseTokenSuccess(
        val data: AndroidSubscriptionPurchaseResponse
    ) : HotQuestionState()

    /**
     * Holds a plain String, unlike the other two token-success states, which carry the response
     * model.
     */
    data class AddNonQuerySubscribedPurchaseTokenSuccess(val data:String) : HotQuestionState()

    data class AddConsumablePurchaseTokenSuccess(
        val data: AndroidSubscriptionPurchaseResponse
    ) : HotQuestionState()


    data class SubscriptionError(val message: String) : HotQuestionState()
    data class FeedbackError(val message: String) : HotQuestionState()
    object FeedbackSuccess : HotQuestionState()
    object LoadingNotification : HotQuestionState()
    data class HotQuestionSuccess(var hotQuestionResponse: HotQuestionResponse) : HotQuestionState()

    data class Error(var message: String) : HotQuestionState()
    data class Success(var message: String) : HotQuestionState()
    data class ProfileDetailSuccess(
        val profile: ProfileData
    ) : HotQuestionState()
}
