/*
 * Loads the splash screen's data by turning four repository flows into SplashState values. Each
 * public method launches its own coroutine in viewModelScope, collects one flow, and writes each
 * Success or Error emission to the uiState inherited from BaseViewModel. Any other DataState is
 * ignored. All four methods write the same uiState, so calls made together race, and an observer
 * sees only the latest value.
 */
package com.ralberia.app.ui.splash

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.SplashRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(var repository: SplashRepository) :
    BaseViewModel<SplashState>() {


    fun getPujaDetail() {
        viewModelScope.launch {
            // Collection stops when the ViewModel is cleared, because viewModelScope is cancelled
            // then.
            repository.getPujaDetail().collect { state ->
                if (state is DataState.Success) {
                    uiState.value = SplashState.PujaDetailSuccess(state.data)
                } else if (state is DataState.Error) {
                    // The error text falls back to the exception's toString when message is null,
                    // so SplashState.Error always gets a non-null string.
                    uiState.value =
                        SplashState.Error(state.exception.message ?: state.exception.toString())
                }

            }
        }
    }

    fun getCountry() {
        viewModelScope.launch {
            repository.getCountry().collect { state ->
                if (state is DataState.Success) {
                    uiState.value = SplashState.CountrySuccess(state.data)
                } else if (state is DataState.Error) {
                    // Country lookup failed: treat the user as not Indian
                    val editor = PreferencesHelper.preferences.edit()
                    // Only the failure path writes this flag. A successful lookup leaves any
                    // earlier stored value as it was.
                    editor.putBoolean("_is_indian", false)
                    editor.apply()
                    uiState.value =
                        SplashState.Error(state.exception.message ?: state.exception.toString())
                }

            }
        }
    }

    fun getProfileDetail() {
        viewModelScope.launch {
            repository.getProfileDetail().collect { state ->
                if (state is DataState.Success) {
                    uiState.value = SplashState.ProfileSuccess(state.data)
                } else if (state is DataState.Error) {
                    uiState.value =
                        SplashState.Error(state.exception.message ?: state.exception.toString())
                }
            }
        }
    }

    fun getSkuList() {
        viewModelScope.launch {
            // Each call starts a new collector, so calling twice gives two concurrent collections
            // that both write uiState.
            repository.getSkuList().collect { state ->
                if (state is DataState.Success) {
                    uiState.value = SplashState.SKUListSuccess(state.data)
                } else if (state is DataState.Error) {
                    uiState.value =
                        SplashState.Error(state.exception.message ?: state.exception.toString())
                }

            }
        }
    }
}
