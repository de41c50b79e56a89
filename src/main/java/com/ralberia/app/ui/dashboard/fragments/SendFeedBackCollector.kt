/*
 * Reports the result of sending feedback on the view model's uiState: Success becomes
 * FeedbackSuccess, and Error becomes FeedbackError with the exception message, or its toString
 * when the message is null.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import kotlinx.coroutines.flow.FlowCollector

class SendFeedBackCollector(
    private val viewModel: QueryViewModel
) : FlowCollector<DataState<String>> {

    override suspend fun emit(value: DataState<String>) {
        if (value is DataState.Success) {
            viewModel.uiState.value =  QueryViewState.FeedbackSuccess
        } else  if (value is DataState.Error){
            viewModel.uiState.value =  QueryViewState.FeedbackError(value.exception.message ?: value.exception.toString())
        }
    }
}
