/*
 * Mirrors the stages of the SKU-by-query-id flow on viewModel.uiState. It shows QueryInProgress
 * while loading, SkuByQueryIdSuccess with the response, or QueryError on failure.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.SkuByQueryIdResponse

import kotlinx.coroutines.flow.FlowCollector

class SkuByQueryIdCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<SkuByQueryIdResponse>> {
    override suspend fun emit(value: DataState<SkuByQueryIdResponse>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.SkuByQueryIdSuccess(value.data)
            }
            is DataState.Error-> {
                // Failures go to QueryError rather than Error, the same state the query-asking
                // collectors use.
                viewModel.uiState.value = QueryViewState.QueryError(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
                viewModel.uiState.value = QueryViewState.QueryInProgress
            }
        }
    }
}
