/*
 * Feeds the credit-based query flow into viewModel.uiState and handles all three DataState cases.
 * Loading shows QueryInProgress, success hands over the QueryDetail as AskQuerySuccess, and
 * failure becomes QueryError.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail

import kotlinx.coroutines.flow.FlowCollector

class AskQueryWithCreditCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<QueryDetail>> {
    override suspend fun emit(value: DataState<QueryDetail>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.AskQuerySuccess(value.data)
            }
            is DataState.Error-> {
                // An exception without a message, such as a bare IOException, yields its class
                // name through toString.
                viewModel.uiState.value = QueryViewState.QueryError(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
                viewModel.uiState.value = QueryViewState.QueryInProgress
            }
        }
    }
}
