/*
 * Fetches today's quote through ApiService as a flow of DataState. Successful responses, 401
 * responses and other HTTP errors each map to a different outcome, and a 401 wipes stored
 * preferences and the session.
 */
package com.ralberia.app.data.repository

import com.ralberia.app.base.PreferencesHelper
import com.ralberia.app.base.session.SessionManager
import com.ralberia.app.data.api.ApiService
import com.ralberia.app.data.api.BaseApiResponse
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.QuoteModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Retrofit

class QuotesRepository @Inject constructor(
    private val apiService: ApiService,
    private val retrofit: Retrofit
):BaseApiResponse(),IQuotesRepository
{

    // Emits Loading first, then Success or Error; on a 401 nothing follows
    // Loading.
    override suspend fun getQuotes():Flow<DataState<QuoteModel>> = flow {
        emit(DataState.Loading)
        try{

            val response = apiService.getTodaysQuote()
            when  {
                response.isSuccessful ->  {
                    // body()!! throws if a successful response has no body, and the catch below
                    // turns that into an Error state.
                    emit(DataState.Success(response.body()!!))
                }
                response.code() == 401 ->{
                    PreferencesHelper.removeAll()
                    SessionManager.clearSession()
                }
                else -> {
                    // Other codes, such as 500, go through parseError with the injected Retrofit,
                    // and its message becomes the message of the Error's exception.
                    val apiError = parseError(retrofit,response)
                    emit(DataState.Error(Exception(apiError.message)))
                }
            }

        }catch (e:Exception){
      e.printStackTrace()
            emit(DataState.Error(e))
        }

    }

}
