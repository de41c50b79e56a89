/*
 * Declares a paid query call that takes an AskQuery plus its billing Purchase and streams the
 * QueryDetail result as DataState.
 */
package com.ralberia.app.data.repository

import com.android.billingclient.api.Purchase
import com.ralberia.app.data.api.DataState
import com.ralberia.app.model.AskQuery
import com.ralberia.app.model.QueryDetail

import kotlinx.coroutines.flow.Flow

interface IBirthTimeRectificationRepository {
    suspend fun askPaidQuery(request: AskQuery, purchase: Purchase): Flow<DataState<QueryDetail>>
}
