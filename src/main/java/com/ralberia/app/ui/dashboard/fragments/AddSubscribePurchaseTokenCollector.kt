/*
 * Maps DataState results of the subscription purchase token flow onto viewModel.uiState. The
 * String payload is wrapped in AddNonQuerySubscribedPurchaseTokenSuccess, and errors are reported
 * as SubscriptionError.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState

import kotlinx.coroutines.flow.FlowCollector

class AddSubscribePurchaseTokenCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<String>> {
    override suspend fun emit(value: DataState<String>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value =
                    QueryViewState.AddNonQuerySubscribedPurchaseTokenSuccess(value.data)
            }
            is DataState.Error-> {
                // Loading does not touch uiState, so the previous state stays in place.
                viewModel.uiState.value =
                    QueryViewState.SubscriptionError(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
            }
        }
    }
}
