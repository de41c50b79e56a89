/*
 * Turns repository flows into screen states for the daily horoscope screen. Each public method
 * launches a coroutine in viewModelScope, collects one repository flow, and writes a
 * DailyHoroscopeState into the uiState inherited from BaseViewModel. Success and error emissions
 * replace that state, and loading emissions are ignored, so no loading state is ever published.
 * The calls are independent and may overlap, so whichever flow emits last decides what the screen
 * sees. Failed purchase-token calls report SubscriptionError while the other failures report
 * Error, which lets the screen tell billing failures apart.
 */
package com.ralberia.app.ui.horoscope.dailyhoroscope

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.DailyHoroscopeRepository
import com.ralberia.app.data.repository.FeedbackRepository
import com.ralberia.app.data.repository.QueryRepository
import com.ralberia.app.data.repository.SplashRepository
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.FeedbackRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hilt injects four repositories. Each method uses exactly one of them: the horoscope repository,
 * feedback, query (purchase tokens and profile) or splash (SKU list).
 */
@HiltViewModel
class DailyHoroscopeViewModel @Inject constructor(
    var repository: DailyHoroscopeRepository,
    var feedbackRepository: FeedbackRepository,
    var queryRepository: QueryRepository,
    var splashRepository: SplashRepository
) : BaseViewModel<DailyHoroscopeState>() {


    /**
     * The timezone string goes straight to the repository. On failure the message falls back to
     * exception.toString() when message is null, so an exception without a message still yields
     * non-null text, such as its class name.
     */
    fun postDailyHoroscope(timezone: String) {
        viewModelScope.launch {
            repository.postDailyHoroscope(timezone).collect { dataState ->
                when (dataState) {
                    is DataState.Success -> {
                        uiState.value = DailyHoroscopeState.Success(userModel = dataState.data)
                    }

                    is DataState.Error -> {
                        uiState.value = DailyHoroscopeState.Error(
                            message = dataState.exception.message ?: dataState.exception.toString()
                        )
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Success publishes the FeedbackSuccess object, which carries no data, so the screen only
     * learns that the send finished. Failures share the generic Error state with the other
     * non-billing calls.
     */
    fun sendFeedBack(request: FeedbackRequest) {
        viewModelScope.launch {
            feedbackRepository.sendFeedback(request).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        uiState.value = DailyHoroscopeState.FeedbackSuccess
                    }

                    is DataState.Error -> {
                        uiState.value = DailyHoroscopeState.Error(
                            message = state.exception.message ?: state.exception.toString()
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Unlike the feedback and horoscope calls, a failure here publishes SubscriptionError, and
     * Loading is matched explicitly rather than through else.
     */
    fun addSubscribePurchaseTokenToQuery(request: AndroidSubscriptionPurchaseRequest) {
        viewModelScope.launch {
            queryRepository.sendSubscribePurchaseToken(request).collect { state ->
                when (state) {
                    is DataState.Success -> {
                        uiState.value =
                            DailyHoroscopeState.AddNonQuerySubscribedPurchaseTokenSuccess(
                                state.data
                            )
                    }

                    is DataState.Error -> {
                        uiState.value = DailyHoroscopeState.SubscriptionError(
                            message = state.exception.message ?: state.exception.toString()
                        )
                    }

                    is DataState.Loading -> {

                    }
                }
            }
        }
    }

    /**
     * Follows the same pattern as the subscription call, but takes a consumable request and
     * publishes its success data as AddConsumablePurchaseTokenSuccess.
     */
    fun addConsumablePurchaseTokenToQuery(request: AndroidConsumableRequest) {
        viewModelScope.launch {
            queryRepository.sendNonQueryConsumablePurchaseToken(request)
                .collect { state ->
                    when (state) {
                        is DataState.Success -> {
                            uiState.value =
                                DailyHoroscopeState.AddConsumablePurchaseTokenSuccess(
                                    data = state.data
                                )
                        }

                        is DataState.Error -> {
                            uiState.value = DailyHoroscopeState.SubscriptionError(
                                message = state.exception.message ?: state.exception.toString()
                            )
                        }

                        is DataState.Loading -> {}
                    }
                }
        }
    }

    /**
     * The SKU list from the splash repository is published through a field named userModel.
     */
    fun getSkuList() {
        viewModelScope.launch {
            splashRepository.getSkuList().collect { dataState ->
                when (dataState) {
                    is DataState.Success -> {
                        uiState.value = DailyHoroscopeState.SKUListSuccess(
                            userModel = dataState.data
                        )
                    }

                    is DataState.Error -> {
                        uiState.value = DailyHoroscopeState.Error(
                            message = dataState.exception.message ?: dataState.exception.toString()
                        )
                    }

                    else -> {}
                }

            }
        }
    }

    /**
     * Errors are dropped here, so a failed profile load leaves uiState at whatever another call
     * last set.
     */
    fun getProfile() {
        viewModelScope.launch {
            queryRepository.getProfile().collect { dataState ->
                when (dataState) {
                    is DataState.Success -> {
                        uiState.value =
                            DailyHoroscopeState.ProfileDetailSuccess(profile = dataState.data)
                    }

                    is DataState.Error -> {
                    }

                    else -> {}
                }

            }
        }
    }
}
