/*
 * Runs profile, feedback, purchase-token and SKU requests against three injected repositories and
 * turns each result into a SubscriptionViewState written to the shared uiState from BaseViewModel.
 * Each public method launches its own coroutine and collects the repository flow, mapping
 * DataState.Success and DataState.Error and ignoring any other emission. Because every call writes
 * the same uiState, concurrent calls overwrite each other and the observer sees whichever emission
 * arrived last.
 */
package com.ralberia.app.ui.dashboard.fragments

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    var repository : QueryRepository,
    var feedbackRepository: FeedbackRepository,
    var splashRepository: SplashRepository
    ) : BaseViewModel<SubscriptionViewState>() {
    
    
    fun getProfile() {
        // viewModelScope cancels this collection when the ViewModel is cleared, so results
        // arriving after that never reach uiState.
        viewModelScope.launch {
            repository.getProfile().collect { dataState ->
                when(dataState){
                    is DataState.Success -> uiState.value = SubscriptionViewState.ProfileDetailSuccess(dataState.data)
                    is DataState.Error -> {}
                    else -> {}
                }
            }
        }
    }

    fun sendFeedBack(request: FeedbackRequest){
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect {
                when(it){
                    is DataState.Success -> uiState.value = SubscriptionViewState.FeedbackSuccess
                    is DataState.Error -> uiState.value = SubscriptionViewState.FeedbackError(it.exception.message ?: it.exception.toString())
                    else ->{}

                }

            }
        }
    }

    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            repository.sendConsumablePurchaseToken(request).collect {
                when (it) {
                    is DataState.Success -> uiState.value =
                        SubscriptionViewState.AddConsumablePurchaseTokenSuccess(it.data)
                    is DataState.Error -> uiState.value =
                        SubscriptionViewState.SubscriptionError(it.exception.message ?: it.exception.toString())
                    else -> {}

                }
            }
        }
    }

    fun addSubscribePurchaseTokenToQuery(request: AndroidSubscriptionPurchaseRequest) {
        viewModelScope.launch {
            repository.sendSubscribePurchaseToken(request).collect {
                when (it) {
                    is DataState.Success -> uiState.value =
                        SubscriptionViewState.AddNonQuerySubscribedPurchaseTokenSuccess(it.data)
                    is DataState.Error -> uiState.value =
                        SubscriptionViewState.SubscriptionError(it.exception.message ?: it.exception.toString())
                    else -> {}

                }
            }
        }
    }

    fun getSkuList() {
        viewModelScope.launch {
            splashRepository.getSkuList().collect {
                when (it) {
                    is DataState.Success -> uiState.value =
                        SubscriptionViewState.SKUListSuccess(it.data)
                    is DataState.Error -> uiState.value =
                        SubscriptionViewState.Error(it.exception.message ?: it.exception.toString())
                    else -> {}

                }
            }
        }
    }
    
}
