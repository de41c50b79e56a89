/*
 * Declares a single operation that loads a quote as a Flow of DataState.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QuoteModel
import kotlinx.coroutines.flow.Flow

interface IQuotesRepository {
    suspend fun getQuotes(): Flow<DataState<QuoteModel>>
}
