/*
 * Relays the birthday puja request result to viewModel.uiState. Success is tied to the Purchase
 * passed in rather than to the BaseResponse body, failures become a generic Error, and Loading is
 * ignored.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.android.billingclient.api.Purchase
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.BaseResponse

import kotlinx.coroutines.flow.FlowCollector

class DoBirthdayPujaCollector(
    private val viewModel: QueryViewModel,
    private val purchase: Purchase
) :
    FlowCollector<DataState<BaseResponse>> {
    override suspend fun emit(value: DataState<BaseResponse>) {
        when(value){
            is DataState.Success-> {
                // The response body is dropped, and only the purchase is forwarded.
                viewModel.uiState.value = QueryViewState.BirthdayPujaSuccess(purchase)
            }
            is DataState.Error-> {
                viewModel.uiState.value = QueryViewState.Error(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
            }
        }
    }
}
