/*
 * Turns each DataState from the consumable purchase token flow into a QueryViewState on the shared
 * viewModel.uiState. Success carries the response data, an error carries a text message, and
 * Loading changes nothing.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse

import kotlinx.coroutines.flow.FlowCollector

class AddConsumablePurchaseTokenCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<AndroidSubscriptionPurchaseResponse>> {
    override suspend fun emit(value: DataState<AndroidSubscriptionPurchaseResponse>) {
        when(value){
            is DataState.Success-> {
                viewModel.uiState.value =
                    QueryViewState.AddConsumablePurchaseTokenSuccess(value.data)
            }
            is DataState.Error-> {
                // A null exception message falls back to toString, so the error state still gets
                // non-empty text.
                viewModel.uiState.value =
                    QueryViewState.SubscriptionError(value.exception.message ?: value.exception.toString())
            }
            is DataState.Loading-> {
            }
        }
    }
}
