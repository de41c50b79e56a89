/*
 * Collects the paid query flow for one Purchase and reports each step on viewModel.uiState through
 * postValue, where the other collectors assign value directly. The purchase travels with the
 * success state, so whatever observes it can still reach the purchase.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.android.billingclient.api.Purchase
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail

import kotlinx.coroutines.flow.FlowCollector

class AskPaidQueryCollector(
    private val viewModel: QueryViewModel,
    private val purchase: Purchase
) :
    FlowCollector<DataState<QueryDetail>> {
    override suspend fun emit(value: DataState<QueryDetail>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.postValue(QueryViewState.AskPaidQuerySuccess(value.data,purchase))
            }
            is DataState.Error-> {
                // The order id is appended with no separator, so the message "timeout" and order
                // id "X1" become "timeoutX1".
                viewModel.uiState.postValue(
                    QueryViewState
                        .QueryError((value.exception.message ?: value.exception.toString())+purchase.orderId))
            }
            is DataState.Loading-> {
                viewModel.uiState.postValue(QueryViewState.QueryInProgress)
            }
        }
    }
}
