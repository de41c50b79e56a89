/*
 * Declares the weekly horoscope and profile fetches, each streamed as DataState;
 * HoroscopeRepository emits Loading first, then Success or Error.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.GetWeeklyHoroscopeResponse
import com.ralberia.app.model.ProfileData

import kotlinx.coroutines.flow.Flow

interface IHoroscopeRepository {
    suspend fun getHoroscope(): Flow<DataState<GetWeeklyHoroscopeResponse>>
    suspend fun getProfile(): Flow<DataState<ProfileData>>
}
