/*
 * Sends feedback requests through the repository and turns each emitted result into a screen
 * state. Both methods make the same repository call and differ only in the pair of states they
 * publish, so the observer can tell the two submissions apart.
 */
package com.ralberia.app.ui.specialoffer

import androidx.lifecycle.viewModelScope

import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.model.FeedbackRequest

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

@HiltViewModel
class SpecialOfferViewModel @Inject constructor(var repository: FeedbackRepository) : BaseViewModel<SpecialOfferState>() {

    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            // Any DataState other than Success or Error leaves uiState as it was.
            repository.sendFeedback(request).collect { state ->
                if (state is DataState.Success) {
                    uiState.value = SpecialOfferState.Success
                } else if (state is DataState.Error) {
                    // Falls back to the exception's toString when its message is null.
                    uiState.value = SpecialOfferState.Error(state.exception.message ?: state.exception.toString())
                }

            }
        }
    }

    fun sendQueryFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            repository.sendFeedback(request).collect { state ->
                if (state is DataState.Success) {
                    uiState.value = SpecialOfferState.QuerySuccess
                } else if (state is DataState.Error) {
                    // Publishes QueryError rather than Error, so this failure stays distinct from
                    // a failed sendFeedBack call.
                    uiState.value = SpecialOfferState.QueryError(state.exception.message ?: state.exception.toString())
                }

            }
        }
    }

}
