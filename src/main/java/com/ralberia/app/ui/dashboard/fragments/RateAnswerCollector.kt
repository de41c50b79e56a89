/*
 * Turns each DataState from a rate-query flow into a QueryViewState on the view model's uiState,
 * updating the passed QueryDetail before it reports success.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.RateQueryRequest
import kotlinx.coroutines.flow.FlowCollector

class RateAnswerCollector(private val queryDetail : QueryDetail, private val queryRate : RateQueryRequest, private val viewModel: QueryViewModel,private val position:Int) : FlowCollector<DataState<String>> {

    override suspend fun emit(value: DataState<String>) {
        if (value is DataState.Success) {
            // The rating is stored in the shared QueryDetail before the success state is emitted,
            // so observers get the updated item with its list position.
            queryDetail.rating = queryRate.rating.toInt()
            viewModel.uiState.value = QueryViewState.RateQuerySuccess(queryDetail,position)
        } else  if (value is DataState.Error){
            viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
        }
        else if(value is DataState.Loading){
            viewModel.uiState.value = QueryViewState.QueryInProgress
        }
    }
}
