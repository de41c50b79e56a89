/*
 * Turns the repository's quote stream into QuoteState values for the screen. getQuotes launches a
 * coroutine in viewModelScope, so collection stops when the ViewModel is cleared, and writes each
 * DataState it collects into uiState as the matching QuoteState. Each call starts a new collection
 * of its own.
 */
package com.ralberia.app.ui.quote

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.QuotesRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class QuoteViewModel @Inject constructor(
    var repository: QuotesRepository
) : BaseViewModel<QuoteState>() {

    fun getQuotes() {
        viewModelScope.launch {
            repository.getQuotes().collect {
                when (it) {
                    is DataState.Success -> {
                        // The wrapped data is passed straight through as the success state's
                        // model.
                        uiState.value = QuoteState.Success(it.data)
                    }
                    is DataState.Error -> {
                        // Uses the exception's message, or its description when it carries none.
                        uiState.value = QuoteState.Error(it.exception.message ?: it.exception.toString())
                    }
                    is DataState.Loading -> {
                        uiState.value = QuoteState.LoadingQuote
                    }
                }
            }
        }
    }
}
