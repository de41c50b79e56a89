/*
 * Loads notifications by collecting the repository's DataState stream in viewModelScope and
 * turning each emission into a NotificationState on uiState. Success carries the response data, an
 * error carries its message or description, and loading maps to LoadingNotification. Each call to
 * getNotifications starts its own collection. That collection lasts until the stream ends or the
 * ViewModel's scope is cancelled.
 */
package com.ralberia.app.ui.notification

import androidx.lifecycle.viewModelScope
import com.ralberia.app.base.BaseViewModel
import com.ralberia.app.data.api.DataState
import com.ralberia.app.data.repository.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class NotificationViewModel @Inject constructor(var  repository: NotificationRepository): BaseViewModel<NotificationState>() {
    fun getNotifications(){
        viewModelScope.launch {
            repository.getNotification().collect{
                when(it)
                {
                        is DataState.Success->{
                        uiState.value = NotificationState.Success(it.data)
                    }
                    is DataState.Error ->{
                        // An exception without a message is shown by its description.
                        uiState.value = NotificationState.Error(it.exception.message ?: it.exception.toString())
                    }
                    is DataState.Loading ->{
                        uiState.value = NotificationState.LoadingNotification

                    }
                }
            }
        }
    }

}
