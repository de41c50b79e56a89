/*
 * Fetches the weekly horoscope and the profile from the API, each as a cold flow that repeats its
 * request on every collection. Both emit Loading, then one Success with the body or one Error. A
 * 401 instead clears stored preferences and the session and ends the flow after Loading. Other
 * failed responses become an Error via parseError with the injected Retrofit, and thrown
 * exceptions are printed and emitted as Error.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.ProfileData

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import retrofit2.Retrofit

class HoroscopeRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
) : BaseApiResponse(), IHoroscopeRepository {

    override suspend fun getHoroscope(): Flow<DataState<GetWeeklyHoroscopeResponse>> = flow {
        emit(DataState.Loading)
        try {
            val appUrl = "https://api-host.example/api/horoscopes/weekly";
            val response = apiService.getWeeklyHoroscope(appUrl);
            if (response.isSuccessful) {
                // A null body throws here, and the catch below emits it to collectors as an
                // Error.
                emit(DataState.Success(response.body()!!))
            } else if (response.code() == 401) {
                /** unauthorized: clear stored preferences and session */
                PreferencesHelper.removeAll();
                SessionManager.clearSession()
            } else {
                // The parsed error's message is rewrapped in a plain Exception, so collectors get
                // only its text, not its original type.
                emit(DataState.Error(Exception(parseError(retrofit, response).message)))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emit(DataState.Error(e))
        }
    }

    override suspend fun getProfile(): Flow<DataState<ProfileData>> = flow {
        emit(DataState.Loading)
        try {
            // The advertising id stored in preferences is the only argument to the profile
            // request; a missing entry falls back to an empty string rather than failing.
            val advertiserID = PreferencesHelper.getPreferences().getString("_advertising_id", "")!!
            val response = apiService.getProfileDetail(advertiserID);
            if (response.isSuccessful) {
                // Where getHoroscope uses !!, this cast fails on a null body instead; either way
                // the catch emits an Error.
                emit(DataState.Success(response.body() as ProfileData))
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
