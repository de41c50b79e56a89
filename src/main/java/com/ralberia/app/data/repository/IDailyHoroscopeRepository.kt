/*
 * Declares a request that posts a timezone and streams the DailyHoroscopeResponse as DataState
 * updates.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.DailyHoroscopeResponse

import kotlinx.coroutines.flow.Flow

interface IDailyHoroscopeRepository {
    suspend fun postDailyHoroscope(timezone: String): Flow<DataState<DailyHoroscopeResponse>>
}
