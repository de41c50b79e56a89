/*
 * Sends feedback and consumable purchase tokens through two repositories, and turns each returned
 * DataState flow into a FeedBackState on uiState. Each call launches a coroutine in
 * viewModelScope, which is cancelled along with the ViewModel. The coroutine collects the flow and
 * writes a Success or Error state. Loading emissions change nothing, so the previous state stays
 * visible.
 */
package com.ralberia.app.ui.feedback

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.FeedbackRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class FeedbackViewModel @Inject constructor(
    var repository: FeedbackRepository,
    var queryRepository: QueryRepository
) : BaseViewModel<FeedBackState>() {

    /**
     * Calls are not serialized: each one starts its own collection, and whichever flow emits last
     * sets uiState.
     */
    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            repository.sendFeedback(request = request).collect {
                when (it) {
                    is DataState.Success -> {
                        uiState.value = FeedBackState.Success
                    }
                    is DataState.Error -> {
                        // A null exception message falls back to toString, so the Error text is
                        // never null.
                        uiState.value = FeedBackState.Error(
                            it.exception.message ?: it.exception.toString()
                        )
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }

    }

    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            queryRepository.sendConsumablePurchaseToken(request).collect {
                when (it) {
                    is DataState.Success -> {
                        uiState.value = FeedBackState.AddConsumablePurchaseTokenSuccess(it.data)
                    }
                    is DataState.Loading -> {

                    }

                    is DataState.Error -> {
                        // Token failures map to SubscriptionError rather than Error, so observers
                        // can tell them apart from feedback failures.
                        uiState.value = FeedBackState.SubscriptionError(
                            it.exception.message ?: it.exception.toString()
                        )
                    }
                }
            }
        }
    }
}
