package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.HotQuestionResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Retrofit

/**
 * This follows the same flow shape as HoroscopeRepository: Loading, then Success or Error, and
 * nothing more on 401; a thrown exception is emitted as Error.
 */
class HotQuestionRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(), IHotQuestionRepository {

    override suspend fun getHotQuestion(deviceType: String): Flow<DataState<HotQuestionResponse>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiService.getHotQuestions(deviceType);
            if (response.isSuccessful) {
                // Casting a null body throws, and the catch below emits that as Error.
                emit(DataState.Success(response.body() as HotQuestionResponse))
            } else if (response.code() == 401) {
                /** unauthorized: clear stored preferences and session */
                PreferencesHelper.removeAll();
                SessionManager.clearSession()
            } else {
                emit(DataState.Error(Exception(parseError(retrofit, response).message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

}
