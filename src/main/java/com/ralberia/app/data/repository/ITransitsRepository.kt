/*
 * Declares one operation that loads transits for a timezone given as a String.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.TransitsResponse
import kotlinx.coroutines.flow.Flow

interface ITransitsRepository {
    suspend fun getTransit(timezone: String): Flow<DataState<TransitsResponse>>
}
