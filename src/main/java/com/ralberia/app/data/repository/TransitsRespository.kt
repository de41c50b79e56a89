/*
 * Loads transit data for a timezone string through ApiService and exposes it as a flow: Loading
 * first, then Success or Error. A 401 response instead wipes preferences and the session and emits
 * nothing further.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.TransitsResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class TransitsRespository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(), ITransitsRepository {

    /**
     * The flow is cold, so the request is made on each collection rather than when this suspend
     * function returns.
     */
    override suspend fun getTransit(timezone: String): Flow<DataState<TransitsResponse>> =
        flow {

            emit(DataState.Loading)


            // Exceptions from the call are printed and emitted as an Error state.
            try {
                val response = apiService.getTransit(timezone)
                when {
                    response.isSuccessful -> {
                        emit(DataState.Success(response.body()!!))
                    }
                    response.code() == 401 -> {
                        PreferencesHelper.removeAll()
                        SessionManager.clearSession()

                    }
                    else -> {
                        // For non-401 failures, the message that parseError extracts with the
                        // injected Retrofit becomes the message of the Error's exception.
                        val error = parseError(retrofit,response)
                        emit(DataState.Error(Exception(error.message)))

                    }

                }
            }catch (e:Exception){
                e.printStackTrace()
                emit(DataState.Error(e))
            }
        }
}
