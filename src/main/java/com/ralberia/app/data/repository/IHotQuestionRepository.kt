/*
 * Declares fetching hot questions for a given device type, streamed as DataState of
 * HotQuestionResponse.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.HotQuestionResponse

import kotlinx.coroutines.flow.Flow

interface IHotQuestionRepository {
    suspend fun getHotQuestion(deviceType: String): Flow<DataState<HotQuestionResponse>>
}
