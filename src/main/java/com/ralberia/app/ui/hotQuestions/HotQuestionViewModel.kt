/*
 * Exposes hot-question, feedback, query-placing, profile, purchase-token and SKU-list operations
 * to the UI. Each public method starts a coroutine in viewModelScope that collects one repository
 * flow. Each method turns every DataState it handles into a HotQuestionState subtype and writes it
 * to the uiState inherited from BaseViewModel. Loading emissions never change the state. Because
 * all methods write the same uiState, observers see whichever flow emitted last when calls
 * overlap.
 */
package com.ralberia.app.ui.hotQuestions

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.HotQuestionRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import com.ralberia.app.model.QueryPlaceRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HotQuestionViewModel @Inject constructor(
    var hotQuestionrepository: HotQuestionRepository,
    var queryRepository: QueryRepository,
    var splashRepository: SplashRepository,
    var feedbackRepository: FeedbackRepository
) : BaseViewModel<HotQuestionState>() {

    fun hotQuestion() {
        viewModelScope.launch {
            // A fixed string argument is passed instead of a caller-supplied value. Collection
            // lasts until the flow completes or viewModelScope is cancelled when the view model is
            // cleared.
            hotQuestionrepository.getHotQuestion("android-lite").collect {
                // Error text falls back to exception.toString() when the message is null, so an
                // exception without a message still yields at least its class name.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.HotQuestionSuccess(it.data)
                    is DataState.Error -> uiState.value = HotQuestionState.Error(it.exception.message ?: it.exception.toString())
                    is DataState.Loading -> {
                    }
                }
            }
        }

    }

    fun sendFeedBack(request: FeedbackRequest){
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect {
                // Feedback failures go to FeedbackError rather than the generic Error, letting the
                // UI tell them apart. The else branch only absorbs Loading.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.FeedbackSuccess
                    is DataState.Error -> uiState.value = HotQuestionState.FeedbackError(it.exception.message ?: it.exception.toString())
                    else -> { }
                }
            }
        }
    }

    fun placeQuery(request: QueryPlaceRequest) {
        viewModelScope.launch {
            queryRepository.placeQuery(request).collect {
                // A successful placement carries the repository's returned data into
                // PlaceQuerySuccess, while failures share the generic Error state.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.PlaceQuerySuccess(it.data)
                    is DataState.Error -> uiState.value = HotQuestionState.Error(it.exception.message ?: it.exception.toString())
                    is DataState.Loading -> { }
                }
            }
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            queryRepository.getProfile().collect {
                // Profile errors are dropped, so a failed fetch leaves uiState holding whatever
                // value it had before.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.ProfileDetailSuccess(it.data)
                    is DataState.Loading -> {

                    }
                    is DataState.Error -> {}
                }
            }
        }
    }


    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            queryRepository.sendConsumablePurchaseToken(request).collect {
                // Both purchase-token calls report failures through SubscriptionError, kept
                // separate from the generic Error state.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.AddConsumablePurchaseTokenSuccess(it.data)
                    is DataState.Error -> uiState.value = HotQuestionState.SubscriptionError(it.exception.message ?: it.exception.toString())
                    is DataState.Loading -> { }
                }
            }
        }
    }


    fun addSubscribePurchaseTokenToQuery(request: AndroidSubscriptionPurchaseRequest) {
        viewModelScope.launch {
            queryRepository.sendSubscribePurchaseToken(request).collect {
                // Success maps to a state distinct from the consumable case, so the UI can tell
                // which kind of token was accepted.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.AddNonQuerySubscribedPurchaseTokenSuccess(it.data)
                    is DataState.Error -> uiState.value = HotQuestionState.SubscriptionError(it.exception.message ?: it.exception.toString())
                    is DataState.Loading -> { }
                }
            }
        }
    }

    fun getSkuList() {
        viewModelScope.launch {
            splashRepository.getSkuList().collect {
                // SKU list failures reuse the generic Error state, also used by hotQuestion and
                // placeQuery.
                when (it) {
                    is DataState.Success -> uiState.value = HotQuestionState.SKUListSuccess(it.data)
                    is DataState.Error -> uiState.value = HotQuestionState.Error(it.exception.message ?: it.exception.toString())
                    is DataState.Loading -> { }
                }
            }
        }
    }

}
