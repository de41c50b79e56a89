/*
 * Declares sending a FeedbackRequest, with the outcome streamed as DataState wrapping a String.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.FeedbackRequest

import kotlinx.coroutines.flow.Flow

interface IFeedbackRepository {

    suspend fun sendFeedback(request: FeedbackRequest): Flow<DataState<String>>

}
