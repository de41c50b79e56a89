/*
 * Publishes the SKU list response to viewModel.uiState, either as SKUListSuccess or as Error with
 * the exception text. Any other DataState falls to the else branch and changes nothing.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.SKUListResponse

import kotlinx.coroutines.flow.FlowCollector

class SkuListCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<SKUListResponse>> {
    override suspend fun emit(value: DataState<SKUListResponse>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value = QueryViewState.SKUListSuccess(value.data)
            }
            is DataState.Error-> {
                // A null exception message is replaced by the exception's toString.
                viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
            }
            else -> {
                // Loading leaves uiState unchanged.
            }
        }
    }
}
