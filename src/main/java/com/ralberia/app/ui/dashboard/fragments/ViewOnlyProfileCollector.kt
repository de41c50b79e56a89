/*
 * Follows the same steps as ProfileCollector but emits ViewOnlyProfileDetailSuccess, so observers
 * can tell this result apart from ProfileDetailSuccess. Errors and Loading leave viewModel.uiState
 * as it was.
 */
package com.ralberia.app.ui.dashboard.fragments

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.ProfileData

import kotlinx.coroutines.flow.FlowCollector

class ViewOnlyProfileCollector(private val viewModel: QueryViewModel) :
    FlowCollector<DataState<ProfileData>> {
    override suspend fun emit(value: DataState<ProfileData>) {
        when(value){
            is DataState.Success-> {
                viewModel
                    .uiState.value = QueryViewState.ViewOnlyProfileDetailSuccess(value.data)

            }
            is DataState.Error-> {

            }
            is DataState.Loading-> {
            }
        }
    }
}
