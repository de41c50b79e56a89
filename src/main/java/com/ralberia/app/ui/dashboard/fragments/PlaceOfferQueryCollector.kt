/*
 * Writes the offer query placement result to viewModel.uiState as PlaceOfferQuerySuccess or Error.
 * Loading is ignored, so any earlier state stays until a result arrives.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail

import kotlinx.coroutines.flow.FlowCollector

class PlaceOfferQueryCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<QueryDetail>> {
    override suspend fun emit(value: DataState<QueryDetail>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.PlaceOfferQuerySuccess(value.data)
            }
            is DataState.Error-> {
                viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
            }
        }
    }
}
