/*
 * Runs three separate server calls for the birthday puja screen and turns each result into a
 * BirthdayPujaState on the shared uiState. Each method launches a coroutine in viewModelScope,
 * collects its repository flow, and sets uiState on Success or Error, while Loading changes
 * nothing. All three write the same uiState, so overlapping calls replace each other's results.
 */
package com.ralberia.app.ui.birthdayPuja

import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.ProfileRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.FeedbackRequest

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.launch

/**
 * Hilt supplies the three repositories, and each method below uses exactly one of them.
 */
@HiltViewModel
class BirthdayPujaViewModel @Inject constructor(
    var repository: ProfileRepository,
    var feedbackRepository: FeedbackRepository,
    var queryRepository: QueryRepository
) : BaseViewModel<BirthdayPujaState>() {

    /**
     * On success the state carries the same Purchase passed in here, not anything the server
     * returned.
     */
    fun doBirthdayPuja(request: DoBirthdayPujaRequest, purchase: Purchase) {
        viewModelScope.launch {
            // Every emission is handled in turn until the flow ends or viewModelScope is
            // cancelled, so a second Success would post a second state.
            repository.doBirthdayPuja(request,purchase).collect{
                when(it){
                    is DataState.Success -> {
                        uiState.value = (BirthdayPujaState.BirthdayPujaSuccess(purchase))
                    }
                    is DataState.Error -> {
                        // An error without a message is shown by its description.
                        uiState.value = (BirthdayPujaState.Error(it.exception.message ?: it.exception.toString()))
                    }
                    is DataState.Loading -> {

                    }
                }
            }
        }
    }

    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect{
                when(it){
                    is DataState.Success -> {
                        // The feedback response data is dropped, and the screen only gets the
                        // fixed text "success".
                        uiState.value = (BirthdayPujaState.Success("success"))
                    }
                    is DataState.Error -> {
                        uiState.value = (BirthdayPujaState.Error(it.exception.message ?: it.exception.toString()))
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
    }

    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            queryRepository.sendNonQueryConsumablePurchaseToken(request).collect {
                when (it) {
                    is DataState.Success -> {
                        uiState.value = (BirthdayPujaState.AddConsumablePurchaseTokenSuccess(it.data))
                    }
                    is DataState.Error -> {
                        // Token failures use SubscriptionError rather than Error, which keeps them
                        // apart from puja and feedback failures.
                        uiState.value = (BirthdayPujaState.SubscriptionError(it.exception.message ?: it.exception.toString()))
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
    }
}
