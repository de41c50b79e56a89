/*
 * Writes the plain query placement result to viewModel.uiState, either as PlaceQuerySuccess
 * carrying the QueryDetail or as Error with the exception text. Loading sets no progress state.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail

import kotlinx.coroutines.flow.FlowCollector

class PlaceQueryCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<QueryDetail>> {
    override suspend fun emit(value: DataState<QueryDetail>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.PlaceQuerySuccess(value.data)
            }
            is DataState.Error-> {
                viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
            }
        }
    }
}
