/*
 * Passes a successful GetQueriesResponse to viewModel.uiState as GetQuerySuccess. Errors and
 * Loading are swallowed, so observers keep their last state when the request fails.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.GetQueriesResponse

import kotlinx.coroutines.flow.FlowCollector

class QueryHistoriesCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<GetQueriesResponse>> {
    override suspend fun emit(value: DataState<GetQueriesResponse>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.GetQuerySuccess(value.data)
            }
            is DataState.Error-> {
            }
            is DataState.Loading-> {
            }
        }
    }
}
