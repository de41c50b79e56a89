/*
 * Maps each DataState from an in-app message response flow onto the view model's uiState and
 * passes the success payload through, while states other than Success and Error leave uiState
 * unchanged.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import kotlinx.coroutines.flow.FlowCollector

class RespondInAppMessageCollector(private val viewModel: QueryViewModel) : FlowCollector<DataState<String>> {

    override suspend fun emit(value: DataState<String>) {
        if (value is DataState.Success) {
            viewModel.uiState.value = QueryViewState.InAppMessageRespondSuccess(value.data)
        } else  if (value is DataState.Error){
            viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
        }
    }
}
