/*
 * Routes the hot question placement result into viewModel.uiState. Success uses
 * PlaceOfferQuerySuccess, which PlaceOfferQueryCollector also sets, failure uses Error, and
 * Loading leaves the state unchanged.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QueryDetail

import kotlinx.coroutines.flow.FlowCollector

class PlaceHotQuestionQueryCollector(private val viewModel: QueryViewModel) :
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
