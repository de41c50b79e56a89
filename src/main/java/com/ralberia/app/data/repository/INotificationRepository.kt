/*
 * Declares fetching notifications, streamed as DataState wrapping a MessageResponse.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.MessageResponse

import kotlinx.coroutines.flow.Flow

interface INotificationRepository {
    suspend fun getNotification(): Flow<DataState<MessageResponse>>
}
