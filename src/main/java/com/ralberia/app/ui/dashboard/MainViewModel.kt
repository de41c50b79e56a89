/*
 * Turns the repository's in-app message results into MainState values: each getInAppMessagesList
 * call collects the repository's DataState stream and writes successes and errors to uiState.
 */
package com.ralberia.app.ui.dashboard

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.SplashRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MainViewModel @Inject constructor(repository: SplashRepository) : BaseViewModel<MainState>() {

    var repository = repository

    fun getInAppMessagesList() {
        // Runs in viewModelScope, so collection stops when the view model is cleared; each call
        // launches its own collector, so repeated calls run side by side.
        viewModelScope.launch {
            repository.getInAppMessageList().collect { dataState ->
                when (dataState) {
                    is DataState.Success -> {
                        // Each emitted success replaces the previous state, so the last emission
                        // wins.
                        uiState.value = MainState.InAppMessageListSuccess(dataState.data)
                    }

                    is DataState.Error -> {
                        // Falls back to the exception's description when it carries no message.
                        uiState.value = MainState.Error(dataState.exception.message ?: dataState.exception.toString())
                    }
                    else -> {
                        // other states leave the UI state unchanged
                    }
                }
            }
        }
    }
}
