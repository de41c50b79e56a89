/*
 * Reports the outcome of deleting one query on viewModel.uiState. The list position given at
 * construction is echoed back in DeleteQuerySuccess in place of the server's String reply.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState

import kotlinx.coroutines.flow.FlowCollector

class DeleteQueryCollector(
    private val viewModel: QueryViewModel,
    private val position: Int
) :
    FlowCollector<DataState<String>> {
    override suspend fun emit(value: DataState<String>) {
        when(value){
            is DataState.Success-> {
                // value.data is not read here, so only position identifies what was deleted.
                viewModel.uiState.value = QueryViewState.DeleteQuerySuccess(position)
            }
            is DataState.Error-> {
                viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
                viewModel.uiState.value = QueryViewState.QueryInProgress
            }
        }
    }
}
