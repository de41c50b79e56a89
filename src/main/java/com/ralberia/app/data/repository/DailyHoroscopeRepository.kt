/*
 * Posts the caller's timezone to apiService.postDailyHoroscope inside a cold Flow, so each
 * collection makes a new call. Collectors always see Loading first. A successful response gives
 * Success with the body, other failures give Error, and a 401 wipes preferences and the session
 * without a final emission. Any exception is caught and emitted as Error.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.DailyHoroscopeResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class DailyHoroscopeRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(),
    IDailyHoroscopeRepository {
    override suspend fun postDailyHoroscope(timezone: String): Flow<DataState<DailyHoroscopeResponse>> =
        flow {
            emit(DataState.Loading)
            try {
                val response = apiService.postDailyHoroscope(timezone)
                if (response.isSuccessful) {
                    // An empty successful body makes the !! throw, and the catch emits that as
                    // Error.
                    emit(DataState.Success(response.body()!!))
                } else if (response.code() == 401) {
                    // Unauthorized: wipe stored data and end the session
                    PreferencesHelper.removeAll()
                    // Nothing is emitted after this, so collectors are left with Loading as the
                    // last state.
                    SessionManager.clearSession()
                } else {
                    val result = parseError(retrofit, response)
                    emit(DataState.Error(Exception(result.message)))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }
}
