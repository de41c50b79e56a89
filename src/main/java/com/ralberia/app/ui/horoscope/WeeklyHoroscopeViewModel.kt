/*
 * Loads the weekly horoscope and the profile, and sends feedback. Each method collects a
 * repository flow inside viewModelScope and turns its DataState values into WeeklyHoroscopeState
 * values on the shared uiState. Loading emissions are dropped, so the screen only sees results.
 * All three methods write the same uiState, so whichever flow emits last decides what is shown; no
 * call order is required.
 */
package com.ralberia.app.ui.horoscope

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.HoroscopeRepository
import com.ralberia.app.model.FeedbackRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class WeeklyHoroscopeViewModel @Inject constructor(
    var repository: HoroscopeRepository,
    var feedbackRepository: FeedbackRepository
) : BaseViewModel<WeeklyHoroscopeState>() {

    fun getHoroscope() {
        viewModelScope.launch {
            // Each call starts a new collector, so calling this twice leaves two collectors that
            // both write uiState.
            repository.getHoroscope().collect {
                when (it) {
                    is DataState.Success -> {
                        uiState.value = WeeklyHoroscopeState.Success(it.data)
                    }
                    is DataState.Error -> {
                        // The message is used when present; a null message falls back to the
                        // exception's toString, so the error text is never null.
                        uiState.value = WeeklyHoroscopeState.Error(it.exception.message ?: it.exception.toString())
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
    }

    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect {
                when (it) {
                    is DataState.Success -> {
                        // FeedbackSuccess carries no data, so any value in the feedback flow's
                        // success is dropped.
                        uiState.value = WeeklyHoroscopeState.FeedbackSuccess
                    }
                    is DataState.Error -> {
                        uiState.value = WeeklyHoroscopeState.Error(it.exception.message ?: it.exception.toString())
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
    }

    fun getProfile() {
        viewModelScope.launch {
            repository.getProfile().collect {
                when (it) {
                    is DataState.Success -> {
                        uiState.value = WeeklyHoroscopeState.ProfileDetailSuccess(it.data)
                    }
                    // Errors and loading states are ignored when fetching the profile
                    is DataState.Error -> {
                    }
                    is DataState.Loading -> {
                    }
                }
            }
        }
    }
}
