/*
 * Sends a paid question through apiService.askQuery as a cold Flow, so each collection makes a new
 * request. It emits Loading first, then one Success or Error. A 401 response clears stored
 * preferences and the session but emits nothing after Loading. Any thrown exception is caught and
 * emitted as Error.
 */
package com.ralberia.app.data.repository

import com.android.billingclient.api.Purchase
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.QueryDetail
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class BirthTimeRectificationRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(),
    IBirthTimeRectificationRepository {


    override suspend fun askPaidQuery(
        request: AskQuery,
        purchase: Purchase
    ): Flow<DataState<QueryDetail>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiService.askQuery(request)
            if (response.isSuccessful) {
                // If the body is null, this cast throws, and the catch below turns that into an
                // Error.
                emit(DataState.Success(response.body() as QueryDetail))
            } else if (response.code() == 401) {
                // Unauthorized: wipe stored data and end the session
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                // Every non-401 failure becomes an Error carrying the message that parseError
                // extracts using retrofit.
                val result = parseError(retrofit, response)
                emit(DataState.Error(Exception(result.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }
}
