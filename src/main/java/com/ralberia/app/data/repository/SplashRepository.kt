/*
 * Wraps six backend calls as cold flows, each emitting Loading first and then at most one Success
 * or Error built from the Retrofit response. Every flow takes the same path: it calls one
 * ApiService method, emits the body on a successful status, turns other statuses into an Error
 * through parseError from BaseApiResponse, and catches any thrown exception as an Error. All calls
 * except the country lookup handle a 401 by clearing stored preferences and the session, and in
 * that branch the flow completes after Loading with no further value. No request is sent until a
 * collector collects the returned flow.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.CountryData
import com.ralberia.app.model.InAppMessageResponse
import com.ralberia.app.model.PendingBirthdayPujaModel
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.SKUListResponse

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import okhttp3.ResponseBody

import retrofit2.Retrofit

/**
 * The Retrofit instance is used only as the argument to parseError, for responses whose status is
 * not successful.
 */
class SplashRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(), ISplashRepository {

    override suspend fun getPujaDetail(): Flow<DataState<PendingBirthdayPujaModel>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiService.getPujaDetails()
            if (response.isSuccessful) {
                // The body is asserted non-null, so an empty successful body throws a
                // NullPointerException that the catch below turns into an Error.
                emit(DataState.Success(response.body()!!))
            } else if (response.code() == 401) {
                // On 401 both stored preferences and the session are cleared, and collectors see
                // only Loading followed by completion.
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val error = parseError(retrofit, response)
                // Only the parsed message is kept, so the HTTP status code is not carried into the
                // emitted Error.
                emit(DataState.Error(Exception(error.message)))
            }
        } catch (e: Exception) {
            // Network failures, the non-null assertion and parse failures all end here, each
            // producing exactly one Error after Loading.
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Unlike the other calls, this one has no 401 branch, so an unauthorized status goes through
     * parseError like any other failure.
     */
    override suspend fun getCountry(): Flow<DataState<CountryData>> = flow {
        emit(DataState.Loading)
        try {
            val response = apiService.getCountry("http://ip-api.com/json")
            if (response.isSuccessful) {
                emit(DataState.Success(response.body()!!))
            } else {
                val error = parseError(retrofit, response)
                emit(DataState.Error(Exception(error.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun getProfileDetail(): Flow<DataState<ProfileData>> = flow {
        emit(DataState.Loading)
        try {
            // A missing stored id falls back to an empty string, so this assertion does not throw
            // on absence, and the empty id is passed to getProfileDetail unchanged.
            val advertising_id = PreferencesHelper.preferences.getString("_advertising_id", "")!!
            val response = apiService.getProfileDetail(advertising_id)
            if (response.isSuccessful) {
                emit(DataState.Success(response.body()!!))
            } else if (response.code() == 401) {
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val error = parseError(retrofit, response)
                emit(DataState.Error(Exception(error.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun getSkuList(): Flow<DataState<SKUListResponse>> = flow {
        emit(DataState.Loading)
        try {
            PreferencesHelper.preferences.getString("_advertising_id", "")
            val response = apiService.getSkuList("android-lite")
            if (response.isSuccessful) {
                emit(DataState.Success(response.body()!!))
            } else if (response.code() == 401) {
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val error = parseError(retrofit, response)
                emit(DataState.Error(Exception(error.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun getInAppMessageList(): Flow<DataState<InAppMessageResponse>> = flow {
        emit(DataState.Loading)
        try {
            PreferencesHelper.preferences.getString("_advertising_id", "")
            val response = apiService.getInAppMessages("android-lite")
            if (response.isSuccessful) {
                emit(DataState.Success(response.body()!!))
            } else if (response.code() == 401) {
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val error = parseError(retrofit, response)
                emit(DataState.Error(Exception(error.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    /**
     * Sends the message id, action and device type; a successful call yields the fixed text
     * "Success" rather than anything from the response body.
     */
    override suspend fun getInAppMessageAction(
        id: Int,
        action: String,
        device_type: String
    ): Flow<DataState<String>> = flow {
        emit(DataState.Loading)
        try {
            PreferencesHelper.preferences.getString("_advertising_id", "")
            val response = apiService.respondInAppMessage(
                id,
                action,
                device_type
            )
            if (response.isSuccessful) {
                response.body() as ResponseBody
                // Collectors receive the same constant on every successful status, so they cannot
                // tell different server replies apart.
                emit(DataState.Success("Success"))
            } else if (response.code() == 401) {
                PreferencesHelper.removeAll()
                SessionManager.clearSession()
            } else {
                val error = parseError(retrofit, response)
                emit(DataState.Error(Exception(error.message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }
}
