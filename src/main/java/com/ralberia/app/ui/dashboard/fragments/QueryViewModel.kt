/*
 * Exposes UI-facing operations for queries, profiles, feedback, in-app messages, purchase tokens
 * and SKU lists, each of which starts a coroutine in viewModelScope and collects a repository
 * flow. Each flow is collected by a dedicated collector object that receives this view model, so
 * results come back through that collector rather than as return values. Coroutines are cancelled
 * when the view model is cleared. No call waits for or cancels an earlier one, so repeated calls
 * run side by side and their collectors may finish in any order.
 */
package com.ralberia.app.ui.dashboard.fragments

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.HotQuestionQueryPlaceRequest
import com.ralberia.app.model.PlaceQueryWithCreditRequest
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.RateQueryRequest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Hilt injects the three repositories: in-app messages and SKU lists go through splashRepository,
 * feedback through feedbackRepository, and every other call through repository.
 */
@HiltViewModel
class QueryViewModel @Inject constructor(
    var repository: QueryRepository,
    var feedbackRepository: FeedbackRepository,
    var splashRepository: SplashRepository
) : BaseViewModel<QueryViewState>() {

    fun getInAppMessagesList() {
        viewModelScope.launch {
            splashRepository
                .getInAppMessageList()
                .collect(InAppMessagesListCollector(this@QueryViewModel))
        }

    }

    /**
     * The fixed "android-lite" string is always sent as the third argument alongside the caller's
     * message id and response.
     */
    fun respondInAppMessage(id: Int, response: String) {
        viewModelScope.launch {
            splashRepository
                .getInAppMessageAction(id, response, "android-lite")
                .collect(RespondInAppMessageCollector(this@QueryViewModel))
        }
    }

    fun askQueryWithCredit(request: AskWithQueryCreditRequest) {
        viewModelScope.launch {
            repository.askQueryWithCredit(request)
                .collect(AskQueryWithCreditCollector(this@QueryViewModel))
        }
    }

    /**
     * The same Purchase goes to the repository call and to the collector, so the collector can act
     * on that purchase once the flow emits.
     */
    fun askPaidQuery(request: AskQuery, purchase: Purchase) {
        viewModelScope.launch {
            repository.askPaidQuery(request, purchase)
                .collect(AskPaidQueryCollector(this@QueryViewModel, purchase))
        }
    }

    /**
     * The page number is passed through unchanged; this method does no paging logic or bounds
     * checking itself.
     */
    fun getQueryHistories(page: Int) {
        viewModelScope.launch {
            repository.getQueryHistories(page)
                .collect(QueryHistoriesCollector(this@QueryViewModel))
        }
    }

    /**
     * The collector receives the detail, the rating and the list position, so it can relate the
     * result to the matching item; a stale position after list changes would point at a different
     * item.
     */
    fun rateAnswer(queryRate: RateQueryRequest, queryDetail: QueryDetail, position: Int) {
        viewModelScope.launch {
            repository.rateAnswer(queryRate)
                .collect(RateAnswerCollector(queryDetail, queryRate, this@QueryViewModel, position))
        }
    }

    /**
     * Only the id is sent to the repository; the position goes solely to the collector to identify
     * the list row.
     */
    fun deleteQuery(id: Int, position: Int) {
        viewModelScope.launch {
            repository.deleteQuery(id)
                .collect(DeleteQueryCollector(this@QueryViewModel, position))
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            repository.getProfile()
                .collect(ProfileCollector(this@QueryViewModel))
        }
    }
    /**
     * Makes the same repository call as getProfile; the two methods differ only in which collector
     * handles the emitted profile.
     */
    fun getViewOnlyProfile() {
        viewModelScope.launch {
            repository.getProfile()
                .collect(ViewOnlyProfileCollector(this@QueryViewModel))
        }
    }

    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request)
                .collect(SendFeedBackCollector(this@QueryViewModel))
        }
    }

    /**
     * Like askPaidQuery, the Purchase is passed to both the repository and the collector.
     */
    fun doBirthdayPuja(request: DoBirthdayPujaRequest, purchase: Purchase) {
        viewModelScope.launch {
            repository.doBirthdayPuja(request, purchase)
                .collect(DoBirthdayPujaCollector(this@QueryViewModel, purchase))
        }
    }

    fun placeQuery(request: QueryPlaceRequest) {
        viewModelScope.launch {
            repository.placeQuery(request)
                .collect(PlaceQueryCollector(this@QueryViewModel))
        }
    }

    /**
     * Uses the same repository call as placeQuery, with a different collector handling the result.
     */
    fun placeOfferQuery(request: QueryPlaceRequest) {
        viewModelScope.launch {
            repository.placeQuery(request)
                .collect(PlaceOfferQueryCollector(this@QueryViewModel))
        }
    }

    fun placeHotQuestionQuery(request: HotQuestionQueryPlaceRequest) {
        viewModelScope.launch {
            repository.placeHotQuestionQuery(request)
                .collect(PlaceHotQuestionQueryCollector(this@QueryViewModel))
        }
    }

    fun placeCreditedQuery(request: PlaceQueryWithCreditRequest) {
        viewModelScope.launch {
            repository.placeQueryWithCredit(request)
                .collect(PlaceCreditedQueryCollector(this@QueryViewModel))
        }
    }

    /**
     * Consumable and subscription tokens use separate repository calls and separate collectors.
     */
    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            repository.sendConsumablePurchaseToken(request)
                .collect(AddConsumablePurchaseTokenCollector(this@QueryViewModel))
        }
    }

    fun addSubscribePurchaseTokenToQuery(request: AndroidSubscriptionPurchaseRequest) {
        viewModelScope.launch {
            repository.sendSubscribePurchaseToken(request)
                .collect(AddSubscribePurchaseTokenCollector(this@QueryViewModel))
        }
    }

    fun getSkuList() {
        viewModelScope.launch {
            splashRepository
                .getSkuList()
                .collect(SkuListCollector(this@QueryViewModel))
        }
    }

    /**
     * Only the query id is sent; the collector receives no id, so overlapping calls cannot be told
     * apart by it.
     */
    fun getSkuByQueryId(queryId: Int)
    {
        viewModelScope.launch {
            repository
                .getSkuByQueryId(queryId)
                .collect(SkuByQueryIdCollector(this@QueryViewModel))
        }
    }

}
