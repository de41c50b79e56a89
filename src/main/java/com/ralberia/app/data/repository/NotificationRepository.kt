package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.MessageResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class NotificationRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit) : BaseApiResponse(),INotificationRepository {

    /**
     * Loading is always emitted first. On a 401 response, preferences and the session are cleared
     * and the flow ends with neither Success nor Error. An exception ends it with Error.
     */
    override suspend fun getNotification():Flow<DataState<MessageResponse>> = flow {
        emit(DataState.Loading)

        try {
           val response= apiService.getMessages()
            if (response.isSuccessful){
                // A successful response with a null body makes !! throw, and the catch below
                // reports that as Error.
                response.body()!!.let { emit(DataState.Success(it)) }
            } else if (response.code() == 401) {
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            }
            else{
                val error = parseError(retrofit,response)
                emit(DataState.Error(Exception(error.message)))
            }
        }
        catch (e:Exception){
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }
}
