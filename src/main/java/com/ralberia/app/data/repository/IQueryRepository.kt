/*
 * Declares the query-related operations a repository provides: asking paid or credit-based
 * questions, ordering a birthday puja, loading the profile, deleting and rating queries, paging
 * through history, and sending Play Billing purchase tokens to the server. Every member returns a
 * Flow of DataState, so callers collect the flow and react to each state it emits rather than
 * receiving one value. Some members are suspend functions and others are not, so only the suspend
 * ones need a coroutine just to obtain the flow.
 */
package com.ralberia.app.data.repository

import com.android.billingclient.api.Purchase
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.AndroidConsumableRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseRequest
import com.ralberia.app.model.AndroidSubscriptionPurchaseResponse
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.AskWithQueryCreditRequest
import com.ralberia.app.model.BaseResponse
import com.ralberia.app.model.DoBirthdayPujaRequest
import com.ralberia.app.model.GetQueriesResponse
import com.ralberia.app.model.HotQuestionQueryPlaceRequest
import com.ralberia.app.model.PlaceQueryWithCreditRequest
import com.ralberia.app.model.ProfileData
import com.ralberia.app.model.QueryDetail
import com.ralberia.app.model.QueryPlaceRequest
import com.ralberia.app.model.RateQueryRequest
import com.ralberia.app.model.SkuByQueryIdResponse
import kotlinx.coroutines.flow.Flow

interface IQueryRepository {
    /**
     * Takes the Play Billing Purchase along with the question, so the question is tied to a
     * completed purchase.
     */
    suspend fun askPaidQuery(
        request: AskQuery,
        purchase: Purchase,
    ): Flow<DataState<QueryDetail>>

    /**
     * Has the same parameter types as askPaidQuery but is not a suspend function.
     */
    fun askPaidQuery2(
        query: AskQuery,
        purchase: Purchase,
    ): Flow<DataState<QueryDetail>>

    suspend fun askQueryWithCredit(request: AskWithQueryCreditRequest): Flow<DataState<QueryDetail>>

    suspend fun doBirthdayPuja(
        request: DoBirthdayPujaRequest,
        purchase: Purchase,
    ): Flow<DataState<BaseResponse>>

    suspend fun getProfile(): Flow<DataState<ProfileData>>

    suspend fun deleteQuery(id: Int): Flow<DataState<String>>

    suspend fun rateAnswer(queryRate: RateQueryRequest): Flow<DataState<String>>

    /**
     * The page number selects which slice of the query history is returned.
     */
    suspend fun getQueryHistories(page: Int): Flow<DataState<GetQueriesResponse>>

    fun placeQuery(query: QueryPlaceRequest): Flow<DataState<QueryDetail>>

    fun placeHotQuestionQuery(query: HotQuestionQueryPlaceRequest): Flow<DataState<QueryDetail>>

    fun placeQueryWithCredit(query: PlaceQueryWithCreditRequest): Flow<DataState<QueryDetail>>

    fun sendSubscribePurchaseToken(query: AndroidSubscriptionPurchaseRequest): Flow<DataState<String>>

    /**
     * Unlike sendNonQueryConsumablePurchaseToken, this emits a typed purchase response instead of
     * a String.
     */
    fun sendConsumablePurchaseToken(query: AndroidConsumableRequest): Flow<DataState<AndroidSubscriptionPurchaseResponse>>

    fun getSkuByQueryId(queryId: Int): Flow<DataState<SkuByQueryIdResponse>>

    fun sendNonQueryConsumablePurchaseToken(query: AndroidConsumableRequest): Flow<DataState<String>>
}
