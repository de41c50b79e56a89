/*
 * Turns repository flows for transits, feedback, paid and placed queries, the profile, purchase
 * tokens and the SKU list into TransitsState values on the single uiState inherited from
 * BaseViewModel. Each public method launches a coroutine, collects one repository flow and maps
 * each emission to a matching state. Because every method writes to the same uiState, whichever
 * emission arrives last is what observers see, even if calls overlap. askPaidQuery alone runs in
 * GlobalScope and writes through postValue. The rest run in viewModelScope and set the value
 * directly.
 */
package com.ralberia.app.ui.transits

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.data.repository.TransitsRespository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.SKUListResponse
import com.ralberia.app.model.TransitsResponse
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@HiltViewModel
class TransitsViewModel @Inject constructor(
    var repository: TransitsRespository,
    var queryRepository: QueryRepository,
    var splashRepository: SplashRepository,
    var feedbackRepository: FeedbackRepository
) :
    BaseViewModel<TransitsState>() {
    /**
     * Only Success and Error emissions change state. Any other emission is ignored, so the
     * previous state stays visible while the request is pending.
     */
    fun getTransit(timezone: String) {
        viewModelScope.launch {
            repository.getTransit(timezone).collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.Success(response.data)
                    }
                    is DataState.Error -> {
                        // An error without a message is shown by its description.
                        uiState.value =
                            TransitsState.Error(response.exception.message ?: response.exception.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Success carries no payload, and failures use FeedbackError rather than the generic Error
     * state, so feedback results stay distinct from transit loading results.
     */
    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.FeedbackSuccess
                    }
                    is DataState.Error -> {
                        uiState.value =
                            TransitsState.FeedbackError(response.exception.message ?: response.exception.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * GlobalScope ties this collection to no view model lifetime, so it keeps running after the
     * view model is cleared. The purchase is carried through to the success state alongside the
     * response data.
     */
    fun askPaidQuery(request: AskQuery, purchase: Purchase) {
        GlobalScope.launch {
            queryRepository.askPaidQuery(request, purchase).collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.postValue(
                            TransitsState.AskPaidQuerySuccess(
                                response.data, purchase
                            )
                        )
                    }
                    is DataState.Error -> {
                        // The order id is appended with no separator. For example, an exception
                        // message "Timeout" with order id "A1" posts "TimeoutA1".
                        uiState.postValue(
                            TransitsState.QueryError((response.exception.message ?: response.exception.toString()) + purchase.orderId)
                        )
                    }
                    is DataState.Loading -> {
                        // This is the only method that reports progress. The other methods ignore
                        // anything that is neither Success nor Error.
                        uiState.postValue(TransitsState.QueryInProgress)
                    }
                }
            }
        }
    }

    /**
     * Failures here reuse the generic Error state from getTransit, so an observer cannot tell from
     * the state alone which call failed.
     */
    fun placeQuery(request: QueryPlaceRequest) {
        viewModelScope.launch {
            queryRepository.placeQuery(request).collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.PlaceQuerySuccess(
                            response.data
                        )

                    }
                    is DataState.Error -> {
                        uiState.value = TransitsState.Error(
                            response.exception.message ?: response.exception.toString()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Only Success is handled. On an error the state is left unchanged and nothing reports the
     * failure.
     */
    fun getProfile() {
        viewModelScope.launch {
            queryRepository.getProfile().collect { profile ->
                when (profile) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.ProfileDetailSuccess(profile.data)
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * A failed consumable token upload is reported as SubscriptionError, the same state used by
     * the subscription token path.
     */
    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            queryRepository.sendConsumablePurchaseToken(request).collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.AddConsumablePurchaseTokenSuccess(
                            response.data
                        )

                    }
                    is DataState.Error -> {
                        uiState.value = TransitsState.SubscriptionError(
                            response.exception.message ?: response.exception.toString()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Success maps to AddNonQuerySubscribedPurchaseTokenSuccess with the server response. Errors
     * share SubscriptionError with the consumable path.
     */
    fun addSubscribePurchaseTokenToQuery(request: AndroidSubscriptionPurchaseRequest) {
        viewModelScope.launch {
            queryRepository.sendSubscribePurchaseToken(request).collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.AddNonQuerySubscribedPurchaseTokenSuccess(
                            response.data
                        )

                    }
                    is DataState.Error -> {
                        uiState.value = TransitsState.SubscriptionError(
                            response.exception.message ?: response.exception.toString()
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * The SKU list comes from splashRepository rather than queryRepository. Its failures use the
     * generic Error state.
     */
    fun getSkuList() {
        viewModelScope.launch {
            splashRepository.getSkuList().collect { response ->
                when (response) {
                    is DataState.Success -> {
                        uiState.value = TransitsState.SKUListSuccess(
                            response.data
                        )
                    }
                    is DataState.Error -> {
                        uiState.value = TransitsState.Error(
                            response.exception.message ?: response.exception.toString()
                        )
                    }
                    else -> {}
                }
            }
        }
    }
}
