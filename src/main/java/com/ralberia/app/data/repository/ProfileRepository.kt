/*
 * Loads the profile and places a birthday puja order through ApiService, and wraps each call in a
 * cold flow, so the request runs only when a caller collects it. Both methods handle the response
 * the same way: a successful body is emitted as Success. A 401 clears stored preferences and the
 * session without emitting anything more. Other codes go through parseError, inherited from
 * BaseApiResponse, using the injected Retrofit, and become an Error. Thrown exceptions are caught
 * and emitted as Error.
 */
package com.ralberia.app.data.repository

import com.android.billingclient.api.Purchase
import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.ProfileData
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class ProfileRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
):BaseApiResponse(),IProfileRepository {

    /**
     * This follows the same pattern as getNotification: Loading first, then Success or Error. A
     * 401 response ends the flow with nothing further emitted; an exception ends it with Error.
     */
    override suspend fun getProfile(): Flow<DataState<ProfileData>> = flow {
        emit(DataState.Loading)
        try {
            // An empty string is the default when no advertising id is stored, so a missing key
            // still sends a value.
            val advertisingId: String? = PreferencesHelper.getPreferences().getString("_advertising_id", "")
            // If the read gives null, the !! throws and the catch below turns that into an Error.
            val response = apiService.getProfileDetail(advertisingId!!)
            if (response.isSuccessful) {
                // The cast throws on a null body, and that exception is caught and emitted as an Error.
                emit(DataState.Success(response.body() as ProfileData))
            } else {
                if (response.code() == 401) {
                    // Preferences are cleared first and the session second, so both are reset
                    // before the flow completes without a result.
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    // The parsed error's message is wrapped in a new Exception, so callers get the
                    // same Error shape as for thrown failures.
                    val error = parseError(retrofit, response)
                    emit(DataState.Error(Exception(error.message)))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun doBirthdayPuja(
        request: DoBirthdayPujaRequest,
        purchase: Purchase
    ): Flow<DataState<BaseResponse>> = flow {
        emit(DataState.Loading)
        try {
            // Only the request is sent to the API here.
            val response = apiService.doBirthdayPuja(request)

            if (response.isSuccessful) {
                // As in getProfile, a null body makes this cast throw, and the catch emits that as
                // an Error.
                emit(DataState.Success(response.body() as BaseResponse))
            } else {
                if (response.code() == 401) {
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                } else {
                    val error = parseError(retrofit, response)
                    emit(DataState.Error(Exception(error.message)))
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

}
