/*
 * Publishes the in-app message list on viewModel.uiState when the flow succeeds and an Error state
 * when it fails. Every other value falls to the else branch and leaves the state untouched.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.InAppMessageResponse

import kotlinx.coroutines.flow.FlowCollector

class InAppMessagesListCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<InAppMessageResponse>> {
    override suspend fun emit(value: DataState<InAppMessageResponse>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.InAppMessageListSuccess(value.data)
            }
            is DataState.Error-> {
                // This uses the same fallback as the other collectors: a null message is replaced
                // by the exception's toString.
                viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
            }
            else -> {
                // Loading leaves uiState unchanged.
            }
        }
    }
}
