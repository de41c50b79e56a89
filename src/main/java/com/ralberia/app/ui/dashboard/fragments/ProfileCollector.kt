/*
 * Publishes fetched ProfileData to viewModel.uiState as ProfileDetailSuccess. Error and Loading
 * values are consumed with no state change, so after a failed fetch observers keep whatever state
 * was there before.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.ProfileData

import kotlinx.coroutines.flow.FlowCollector

class ProfileCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<ProfileData>> {
    override suspend fun emit(value: DataState<ProfileData>) {
        when(value){
            is DataState.Success-> {
                viewModel
                    .uiState.value = QueryViewState.ProfileDetailSuccess(value.data)

            }
            is DataState.Error-> {

            }
            is DataState.Loading-> {
            }
        }
    }
}
